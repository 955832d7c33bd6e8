package jp.co.pelvalix.pia.util;

import java.io.File;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Calendar;

/**
 * ユーティリティ。
 * 主に文字列操作系
 */
public class EglUtil {
    
    // HTTPでパスを区切る
    private static final String PATH_SEPARATOR = "/";
    // DNS
    private static final String KAMMA = ".";
    // HTTPスキーム
    private static final String HTTP_SCHEME = "http://"; 
    // ポートでパスを区切る
    private static final String PORT_SEPARATOR = ":";

    /**
     * コンストラクタ
     * 隠蔽
     */
    private EglUtil() {
        // nop
    }
    /**
     * (boolean)（文字列型）型変換
     *
     * @param str 型変換対象文字列
     * @return 変換後の値
     */
    public static boolean strToboolean(String str) {
        // Boolean.valueOf gives true only for "true" in any letter case; null and every other text
        // give false.
        return Boolean.valueOf(str).booleanValue();
    }

    /**
     * (double)（文字列型）型変換
     *
     * @param str 型変換対象文字列
     * @return 変換後の値、変換できない場合は0
     */
    public static double strTodouble(String str) {
        double intVar = 0;
        try {
            // A null argument or text that is not a number throws here and leaves 0, so "2.5"
            // gives 2.5 while "abc" gives 0.0.
            intVar = Double.valueOf(str).doubleValue();
        } catch (Exception e) {
        }
        return intVar;
    }
    

    /**
     * スキームを除いた[host:port/path]を返す
     * @param url http://を含んだ文字列
     * @return スキームを除いた文字列 、取得できない場合はnull
     */
    public static String getHostDirName(String url) {
        String str = null;
        
        if (url == null || url.equals("")) {
            return null;
        }

        str = url;

        if (str.startsWith(HTTP_SCHEME)) {
            str = str.substring(HTTP_SCHEME.length());
        }
        
        return str;
    }

    /**
     * スキーム、ディレクトリ、ドットの付いたサフィックスを除いたホスト名を返す
     * @param url 
     * @return ホスト名 取得できない場合はnull
     */
    public static String getHostNameWithoutSuffix(String url) {
        int startIndex = 0, endIndex =0;
        
        if (url == null) {
            return null;
        }
        String host = getHostNameWithoutPort(url);

        InetAddress inetAddress = null;

        try {
            // getByName returns a literal address without a query but asks the name service about
            // a name; a failure is printed and leaves inetAddress null.
            inetAddress = InetAddress.getByName(host);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String ip = (inetAddress == null) ? null : inetAddress.getHostAddress();
        
        // A literal IP address comes back unchanged from getHostAddress. It is then returned whole
        // rather than cut at its first dot. A host that cannot be looked up is cut like any name.
        if (host.equals(ip)) {
            return host;
        }
        
        // ホスト名を取得
        String hostName = getHostName(url);
        endIndex = hostName.indexOf(".");
        startIndex = hostName.indexOf(":");
        if (endIndex == -1 && startIndex > -1) {
            endIndex = startIndex;
        } else if (startIndex == -1 && endIndex > -1) {
            endIndex = endIndex;
        }
        // ドットもコロンも見つからなかった場合
        
        if (endIndex == -1) {
        // ホスト名をそのまま返す
            return hostName;
        }
        // ホスト名のみ返す
        return hostName.substring(0, endIndex);
    }
    
    /**
     * スキーム以外、ポートを含んだURLのホスト名のみ取得する
     *
     * @param url
     *            スキームを含んだURL
     * @return スキーム以外、ポートを含んだURLのホスト名文字列
     */
    public static String getHostName(String url) {
        String hostDirName = null;
        hostDirName = getHostDirName(url);
        if (hostDirName == null) {
            return null;
        }
        String hostName = null;

        int index = hostDirName.indexOf(PATH_SEPARATOR);
        if (index >= 0) {
            hostName = hostDirName.substring(0, index);
        } else {
            hostName = hostDirName;
        }

        return hostName;
    }

    /**
     * URLからIPアドレスを取得する
     * @param url
     * @return ホストのIPアドレス
     */
    public static String getHostIP(String url) {
        String hostIP = null;
        String hostName = null;
        hostName = getHostName(url);
        // The host keeps its port here; changeDnsHostToIp drops it again before the lookup and
        // gives back the name itself when the lookup fails.
        hostIP = changeDnsHostToIp(hostName);
        return hostIP;
    }
    
    /**
     * スキーム以外、ポートを除いたURLのホスト名のみ取得する
     *
     * @param url
     *            スキームを含んだURL
     * @return スキーム以外、ポートを除いたURLのホスト名
     */
    public static String getHostNameWithoutPort(String url) {
        String hostName = null;
        hostName = EglUtil.getHostName(url);
        // getHostName returns null for null or empty text, so this method needs a non-empty url.
        // Only the first colon counts: "host:8080" becomes "host".
        int index = hostName.indexOf(":");
        if (index != -1) {
            hostName = hostName.substring(0, index);
        }
        return hostName;
    }

    /**
     * スキームを含んだURLのディレクトリのみ取得する
     *
     * @param url
     *            スキームを含んだURL
     * @return スキームを含んだURLのディレクトリ
     */
    public static String getDirName(String url) {
        String hostDirName = null;
        String hostName = null;

        hostDirName = EglUtil.getHostDirName(url);
        if (hostDirName == null) {
            return null;
        }

        // hostDirName has no scheme left, so getHostName just cuts it at the first "/" here.
        hostName = EglUtil.getHostName(hostDirName);
        if (hostName == null) {
            return null;
        }

        int index = hostDirName.indexOf(hostName) + hostName.length();
        String dirName = hostDirName.substring(index);
        if (! dirName.endsWith(PATH_SEPARATOR)) {
            dirName += PATH_SEPARATOR;
        }
        return dirName;
    }
    /**
     * パスの末尾のフォルダ名を取得する
     *
     * @param path
     * @return 末尾の名前、pathがnullの場合はnull
     */
    public static String getLastFolderName(String path) {
        if (path == null) {
            return null;
        }
        String str = path;
        try {

            // File.getName gives the last name in the path as this platform parses it, so
            // "logs/app/old" gives "old"; the path is kept when this throws.
            File file = new File(path);
            str = file.getName();
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * パス中のシステム依存の区切り文字を / に置き換える
     *
     * @param path
     * @return 置き換え後のパス、pathがnullの場合はnull
     */
    public static String replacePath(String path) {
        if (path == null) {
            return null;
        }
        String str = path;
        String search = File.separator;
        // Only the first character of File.separator is replaced. Where the separator is "\", the
        // path "C:\log\a" becomes "C:/log/a"; where it is already "/", the replace changes
        // nothing.
        char from = search.toCharArray()[0];
        char to = PATH_SEPARATOR.toCharArray()[0];
        if (path.indexOf(search) > -1) {
            str = str.replace(from, to);
        }
        return str;
    }

    /**
     * ディレクトリを作成する
     *
     * @param path
     * @return 既に存在するか作成できた場合はtrue
     */
    public static boolean mkdir(String path) {
        if (path == null) {
            return false;
        }
        boolean sucess = false;
        String str = path;
        str = replacePath(str);
        File file = new File(str);
        // exists() is also true for an existing plain file, and that case returns true here as
        // well.
        if (file.exists()) {
            return true;
        }
        // mkdirs creates missing parent directories too and returns false when any level cannot be
        // made.
        sucess = file.mkdirs();
        return sucess;
    }

    /**
     * ディレクトリを削除する
     *
     * @param path
     * @return 削除できた場合はtrue
     */
    public static boolean deletedir(String path) {
        if (path == null) {
            return false;
        }
        String str = path;
        str = replacePath(str);
        File file = new File(str);
        if (!file.exists()) {
            return false;
        }
        // File.delete removes a file or an empty directory; a directory that still has entries
        // makes it return false.
        return file.delete();
    }

    /**
     * 末分のファイル名を省略したURLを返す
     *　
     * @param url
     *            スキームを含んだURL
     * @return 最後の / より前の部分、/ がない場合は空文字
     */
    public static String getHigherURL(String url) {
        if (url == null) {
            return "";
        }
        String str = url;
        int lastIndex = url.lastIndexOf(PATH_SEPARATOR);
        if (lastIndex != -1) {
            str = url.substring(0, lastIndex);
        } else {
            str = "";
        }
        return str;
    }

    /**
     *
     * ファイルパスからファイル名を取得する。
     *
     * @param path
     * @return ファイル名、pathがnullの場合はnull
     * @see File#getName()
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        String str = path;
        try {
            // Same rule as getLastFolderName: "dir/a.txt" gives "a.txt".
            File file = new File(path);
            str = file.getName();
        } catch (Exception e) {
        }
        return str;
    }
    
    /**
     * ホストを除いたURLを取得する
     * @param url
     * @return ホストを除いたURL
     */
    public static String getURLWithoutHost(String url) {
        String hostName = EglUtil.getHostName(url);
        if (hostName == null) {
            return url;
        }
        return url.substring((HTTP_SCHEME + hostName).length());
    }

    /**
     * ホストのDNSからIPアドレスに変換し、入れ替えたURLを返す
     *
     * @param url
     * @return 変換後のURL
     */
    public static String changeDnsToIp(String url) {
        String to = null, str = null;
        boolean isHttpScheme = false;
        if (url.indexOf(HTTP_SCHEME) >= 0) {
            isHttpScheme = true;
        }
        InetAddress inetAddress = null;
        try {
            // The port is removed so that only the host name is looked up.
            String hostName = EglUtil.getHostNameWithoutPort(url);
            inetAddress = InetAddress.getByName(hostName);
        } catch (UnknownHostException e) {
            // When the lookup fails, the URL is returned unchanged.
            return url;
        } catch (Exception ex) {
            return url;
        }

        // getHostAddress gives the numeric address as text.
        to = inetAddress.getHostAddress();

        String hoatName = getHostNameWithoutPort(url);
        // ホスト名だけを除いたパスを取得する
        str = url.substring(url.indexOf(hoatName) + hoatName.length());
        StringBuffer ret = new StringBuffer();
        if (isHttpScheme) {
            ret.append(HTTP_SCHEME);
        }
        ret.append(to);
        ret.append(str);
        return ret.toString();
    }

    /**
     * ホストのIPアドレスからDNSに変換し、入れ替えたURLを返す
     * @param url
     *            スキームを含んだURL
     * @return IPからDNSに変換後のスキームの含んだURL
     */
    public static String changeIpToDns(String url) {
        String ipHost = null, str = null;
        boolean isHttpScheme = false;
        if (url.indexOf(HTTP_SCHEME) >= 0) {
            isHttpScheme = true;
        } else {
            return url;
        }

        InetAddress inetAddress = null;
        try {
            inetAddress = InetAddress.getByName(EglUtil.getHostNameWithoutPort(url));
        } catch (UnknownHostException e) {
            return url;
        } catch (Exception ex) {
            return url;
        }

        // For an address given as numbers, getHostName asks the name service for its name and
        // falls back to the numeric text when none is found; a name given as text is returned as
        // it was.
        ipHost = inetAddress.getHostName();
        // ホスト名だけを除いたパスを取得する
        String hoatName = getHostNameWithoutPort(url);
        str = url.substring(url.indexOf(hoatName) + hoatName.length());
        StringBuffer ret = new StringBuffer();
        if (isHttpScheme) {
            ret.append(HTTP_SCHEME);
        }
        ret.append(ipHost);
        ret.append(str);

        return ret.toString();
    }

    /**
     * ホスト名[host.example]をIPアドレスに変換する
     *
     * @param host
     *            ホスト名
     *
     * @return 引数のホストをIPに変換した文字列を返す
     */
    public static String changeDnsHostToIp(String host) {
        InetAddress ia = null;
        // The lookup uses the full host name without its port. A host that cannot be looked up
        // is returned as that name.
        String hoatName = getHostNameWithoutPort(host);
        try {
            ia = InetAddress.getByName(hoatName);
        } catch (UnknownHostException e) {
            return hoatName;
        } catch (Exception e) {
            return hoatName;
        }

        return ia.getHostAddress();
    }

    /**
     * URLからポートを取得する
     *
     * @param url
     * @return ポート番号、指定がない場合や取得できない場合は80
     */
    public static int getPortFromURL(String url) {
        int defaultPort = 80;
        try {
            // Unknown protocols and malformed text throw MalformedURLException and fall through to
            // 80.
            URL u = new URL(url);
            int port = u.getPort();
            if (port == -1) {
                port = defaultPort;
            }
            return port;
        } catch (MalformedURLException e) {
        }

        return defaultPort;
    }

    /**
     * 'セパレータ'の追加
     *
     * @param path
     *            ファイルパス
     * @return
     *      1. \ と書き換え
     *      2. 末分に / がない場合は / を追加
     */
    public static String addSeparator(String path) {
        // Backslashes are replaced before the check, so "C:\log" becomes "C:/log/".
        String str = path.replace('\\', '/');

        try {
            int len = str.length() - 1;
            int lIndex = str.lastIndexOf(PATH_SEPARATOR);

            // An empty path has len and lIndex both -1 and so stays empty.
            if (len != lIndex) {
                str = str + PATH_SEPARATOR;
            }
        } catch (Exception e) {
            str = path;
        }

        return str;
    }

    /**
     * 'セパレータ'の除去
     *
     * @param path
     *            ファイルパス
     * @return
     *      1. \ と書き換え
     *      2. 末分に / がある場合は / を除去
     */
    public static String removeSeparator(String path) {
        String str = path.replace('\\', '/');
        try {
            // Only one trailing "/" is removed: "a//" gives "a/" and "/" gives "". Empty text
            // makes substring throw, so the catch returns it unchanged.
            int len = str.length();
            int index = str.lastIndexOf(PATH_SEPARATOR);
            if (len == index + 1) {
                str = str.substring(0, index);
            }
        } catch (Exception e) {
            str = path;
        }

        return str;
    }

    /**
     * 実行ユーザー名の取得
     * @return ユーザー名
     */
    public static String getUserName() {
        // System.getProperty returns null when the property is not set.
        String userName = System.getProperty("user.name");
        return userName;
    }

    /**
     * 現在時刻の取得
     * @return long	現在時刻
     */
    public static long getTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        // The millisecond count since the epoch does not depend on the calendar's time zone, so it
        // matches System.currentTimeMillis.
        return (calendar).getTimeInMillis();
    }

    /**
     * 現在時刻を文字列で取得
     * @return	String	現在時刻文字列
     */
    public static String getStringTimeInMillis() {
    	Calendar calendar = Calendar.getInstance();
    	// Decimal text of the same count that getTimeInMillis returns.
    	return String.valueOf((calendar).getTimeInMillis());
    }
}
