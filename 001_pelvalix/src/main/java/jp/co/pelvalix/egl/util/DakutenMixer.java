/*
 * Merges each separated voiced or semi-voiced mark (U+3099, U+309A) into the char before it by
 * NFC-normalizing the pair, so か followed by U+3099 becomes が.
 */
package jp.co.pelvalix.egl.util;

import java.text.Normalizer;

/**
 * 分離した濁点・半濁点(U+3099, U+309A)を直前のかなと合成します(MacのNFD形式のファイル名など)。
 */
public class DakutenMixer {

    public static String mixDakuten(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ((c == '\u3099' || c == '\u309A') && buf.length() > 0) {
                String mixed = Normalizer.normalize("" + buf.charAt(buf.length() - 1) + c, Normalizer.Form.NFC);
                // NFC leaves a pair it cannot compose as two chars, so the mark is appended
                // unchanged; a mark at the very start is also appended unchanged.
                if (mixed.length() == 1) {
                    buf.setCharAt(buf.length() - 1, mixed.charAt(0));
                    continue;
                }
            }
            buf.append(c);
        }
        return buf.toString();
    }
}
