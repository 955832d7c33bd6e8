/*
 * Keeps the account XML on disk only in encrypted form. encryptFile writes a fresh IV and the
 * ciphertext, and decryptFileToByte splits the file the same way to reverse it. isEncryptXml is
 * simply a decryption attempt that succeeds or not, and decryptFile writes the plain result next
 * to the encrypted file. Each operation also has a variant on the default path, and any error
 * becomes null or false instead of an exception.
 */
package jp.co.pelvalix.egl.stuff.ungo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * アカウント情報格納ファイル(ユーザID・パスワードを含むXML)を暗号化して保存し、復号して読み込むクラス.<br>
 * AES(CBC, PKCS5Padding)で暗号化する。ファイルの先頭16バイトはIV、その後ろが暗号文。
 * 鍵はこのクラスの固定値。パスを省略した場合は ./config/users.enc を使用する。
 */
public class EncryptionApp {

    private static final String ENC_XML_PATH = "./config/users.enc";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final byte[] KEY = "pelvalix-cam-key".getBytes(StandardCharsets.US_ASCII);

    private static final int IV_LENGTH = 16;

    public static boolean isEncryptXml() {
        return isEncryptXml(ENC_XML_PATH);
    }

    /**
     * 指定のファイルが存在し、暗号化されたファイルとして復号できるかを判定する。
     */
    public static boolean isEncryptXml(String path) {
        return decryptFileToByte(path) != null;
    }

    public static byte[] decryptFileToByte() {
        return decryptFileToByte(ENC_XML_PATH);
    }

    /**
     * 指定のファイルを復号したバイト列を返す。ファイルがない場合、復号できない場合はnull。
     */
    public static byte[] decryptFileToByte(String path) {
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            // A file of 16 bytes or fewer holds no ciphertext after the IV, so it is rejected
            // before a Cipher is created.
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"),
                    new IvParameterSpec(Arrays.copyOf(data, IV_LENGTH)));
            // Decryption starts at offset 16, so the IV bytes never reach the cipher. A remainder
            // whose length is not a multiple of 16 throws, and null is returned.
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean encryptFile(String text) {
        return encryptFile(text, ENC_XML_PATH);
    }

    /**
     * 文字列(UTF-8)を暗号化して指定のファイルに書き込む。フォルダがなければ作成する。
     */
    public static boolean encryptFile(String text, String path) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new IV on each call makes the same text encrypt to different bytes every time. No
            // IV needs storing elsewhere, since the file carries it.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // copyOf keeps the IV at the front and zero-fills up to the full length, which
            // arraycopy then overwrites: 16 IV bytes plus 32 cipher bytes make 48.
            byte[] data = Arrays.copyOf(iv, IV_LENGTH + enc.length);
            System.arraycopy(enc, 0, data, IV_LENGTH, enc.length);
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * ./config/users.enc を復号し、平文のXMLを同じフォルダの users.xml に書き出す(確認用)。
     * 暗号化ファイルはそのまま残す。復号できない場合は何もしない。
     */
    public static void decryptFile() {
        byte[] xml = decryptFileToByte();
        if (xml == null) {
            return;
        }
        try {
            // Writes to "./config/users.xml". A failed write is ignored, the same as a failed
            // decryption.
            Files.write(new File(ENC_XML_PATH.replace(".enc", ".xml")).toPath(), xml);
        } catch (Exception e) {
            return;
        }
    }
}
