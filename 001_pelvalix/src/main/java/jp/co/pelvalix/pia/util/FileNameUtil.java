/*
 * Picks out file paths whose names need renaming and wraps each one in a FileNameContainer. A path
 * is picked when the converter's contain reports it, when its encoded name collides with an
 * earlier one, or when the converter's checkSpaceOrPeriod reports it. Each method gets its own
 * converter from ConverterCreater.getConverter() and reads names from the input list by index.
 * createNameList gives colliding names "-n" suffixes, and getConvertSameNameList reports every
 * name that this changed. The path helpers catch all exceptions and fall back to the input path.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.stuff.rac.util.RacUtil;

/**
 * <pre>
 * FileNameUtilクラスはファイル名の変換、入力プロジェクト用の処理に係わるUtilクラスです。
 * 以下の機能をもっています。
 * 
 * ・禁則文字リストの取得。
 * ・PunctuateConverterによる文字変換を行ったときに、元の名前からの文字変換を行ったか否かを
 * 判定するリストの作成をします。
 * ・名前が同じようなファイルをペアにして、変換後に同じ名前にならないようなリストを作成します。
 * ・コンバータによるパス作成
 *
 * </pre>
 */
public class FileNameUtil {

    /**
     * Goes between a colliding name's stem and its counter in createNameList.
     */
    private static final String INDEX_SEPARATOR = "-";
    /**
     * createNameList puts the counter before the last occurrence of this in the original name.
     */
    private static final String DOT = ".";

    /**
     * 禁則文字に該当する可能性のある
     * String型のYUIファイルリストを受け取り、
     * 禁則文字についての変換を行ったファイルの情報を
     * listにセットして返します。
     * listの要素は、すべてjp.co.screen.pia.util.
     * FileNameContainerクラスです。
     *
     */
    public static List getProhibitConvertList(List yuiList){
    	
        // リストがnullの場合は空リストを返す
        if (yuiList == null) return new ArrayList();

        int size = yuiList.size();

        FileNameContainer fileName =null;
        String originalPath = null;
        String originalName = null;
        String prohibitConvertName = null;
        // 空リストの生成
        List list = new ArrayList();
        // エンコード用のインスタンスを保持
        ProhibitConverter encoder = ConverterCreater.getConverter();

        // 最終的にできたリストに入れるファイル名文字列
        for(int i = 0; i < size; i++)
        {
            // Every element must be a String path, or the cast throws ClassCastException.
            originalPath = (String)yuiList.get(i);
            originalName = EglUtil.getFileName(originalPath);

            //　禁則文字のチェック
            if(encoder.contain(originalName))
            {
            	// ファイル名を変換
            	prohibitConvertName = encoder.encode(originalName);
            	// An entry is made only for names that contain reports, so the result can be
            	// shorter than the input. It keeps the original path unchanged.
            	fileName = new FileNameContainer();

            	fileName.setOriginalPath(originalPath);
            	fileName.setOriginalName(originalName);

            	fileName.setProhibitConvertName(prohibitConvertName);
            	
            	list.add(fileName);
            }
        }

        return list;
    }

    /**
     * PunctuateConverterの変換前にすでに
     * 同じ名前になっている可能性のあるリストを作成します。
     *
     */
    public static List getConvertSameNameList(List yuiList){
    	
        // リストがnullの場合は空リストを返す
        if (yuiList == null) return new ArrayList();

        // orgNameList and yuiList share indices, so convertSameNameList[i] lines up with
        // yuiList.get(i) in the loop below.
        int size = yuiList.size();

        String[] orgNameList = new String[size];
        for(int i = 0; i < size; i++)
        {
        	orgNameList[i] = EglUtil.getFileName((String)yuiList.get(i));
        }

        // 変換前の名前のリストに対し、一意な名前にするための作業を行う
        String[] convertSameNameList = createNameList(orgNameList);

        FileNameContainer fileName =null;
        String renamePath = null;
        String originalPath = null;
        String originalName = null;
        String prohibitConvertName = null;
        String convertSameName = null;
        // 空リストの生成
        List list = new ArrayList();
        // エンコード用のインスタンスを保持
        ProhibitConverter encoder = ConverterCreater.getConverter();

        // 最終的にできたリストに入れるファイル名文字列
        for(int i = 0; i < size; i++)
        {
            originalPath = (String)yuiList.get(i);
            // The parent path is worked out for every entry but is used only for entries that get
            // renamed.
            renamePath = getHighPath(originalPath);

            originalName = orgNameList[i];
            convertSameName = convertSameNameList[i];

            //　重複している場合作業
            if(!originalName.equals(convertSameName))
            {
            	// Only names that createNameList changed get here, so the first file of each
            	// colliding group is never listed. For three x.txt files, only the second and
            	// third appear.
            	prohibitConvertName = encoder.encode(originalName);
            	fileName = new FileNameContainer();

            	fileName.setOriginalPath(originalPath);
            	fileName.setOriginalName(originalName);

            	fileName.setConvertSameName(convertSameName);
            	fileName.setProhibitConvertName(prohibitConvertName);
            	// This path joins the parent with the encoded original name. The suffixed name is
            	// encoded on its own into ConvertName.
            	fileName.setProhibitConvertPath(renamePath + prohibitConvertName);
            	fileName.setConvertName(encoder.encode(convertSameName));

            	list.add(fileName);
            }

        }

        return list;
    }

    /**
     * 末尾にピリオド or スペース が含まれているか
     * チェックをしてファイル名の変更リストを作成します。<br>
     * <p>
     * 戻値                                <br>
     * List : 変更のあるファイル一覧のリスト<br>
     * <br>
     * </p>
     * 
     */
    public static List checkSpaceOrPeriod(List list) {

        // 空リストの生成
        List policyList = new ArrayList();
        // エンコード用のインスタンスを保持
        ProhibitConverter encoder = ConverterCreater.getConverter();

        // 最終的にできたリストに入れるファイル名文字列
        String originalName = null;
        String originalPath = null;
        for (int i = 0; i < list.size(); i++) {
            originalPath = (String) list.get(i);
            // This uses the wrapper, so if EglUtil throws, the whole path stands in as the name.
            originalName = getFileName(originalPath);
            // 末尾のピリオド・スペースのチェック
            if(encoder.checkSpaceOrPeriod(originalName)){
                FileNameContainer fileName = new FileNameContainer();

                fileName.setOriginalPath(originalPath);
                fileName.setOriginalName(originalName);

                policyList.add(fileName);
            }
        }

        return policyList;
    }

    /**
     * ファイルパスがURLかローカルかに応じて上位のファイルパスを作成します。<br>
     * 
     * @param original
     *            ファイルパス
     * @return 上位ファイルパス
     */
    public static String getHighPath(String original) {

        String path = original;
        try {
            // The HTTP branch builds the parent from RacUtil helpers and adds a separator. The
            // local branch uses java.io.File.
            if(RacUtil.isHttp(original)) {
                // URLの場合
                path = RacUtil.addSeparator(RacUtil.getHigherURL(original));
            }
            else {
                // ローカルの場合
                File file = new File(original);
                String parent = file.getParent();
                // For example, "/data/a.txt" gives "/data" plus File.separator, and a bare "a.txt"
                // has no parent and gives "". Either way a name can be appended directly.
                path = (parent == null) ? "" : parent + File.separator;
            }
        }
        catch (Exception e) {
        }

        // If anything above threw, path still holds the original input.
        return path;
    }

    /**
     * 文字変換したときのパスを返す。
     * 
     * @param original
     *            ファイルパス
     * @return 文字変換後のファイルパス
     */
    public static String getProhibitConvPath(String original) {
        // Starts as the input, so any exception below returns the path unconverted.
        String path = original;
        try {
            // オリジナルの名前を取得する
            String orgName = EglUtil.getFileName(original);
            // 上位のパスを取得
            String higherName = getHighPath(original);
            // コンバーターのインスタンスを保持
            ProhibitConverter encoder = ConverterCreater.getConverter();
            // 変換上の名前を作成
            String encodedName = encoder.encode(orgName);
            
            // Same joining as ProhibitConvertPath in getConvertSameNameList: parent path plus
            // encoded name.
            path = higherName + encodedName;            
        }

        catch (Exception e) {

        }

        return path;
    }


    /**
     * 変換前のファイル名一覧リストを渡し、変換後に
     * 重複しないようにするためのリストを作成します。<br>
     * オリジナルが変化している可能性があるので、名前は参照で
     * 値はコピーを使用すること
     * 
     * @param original
     *            String[] 変換前の名前一覧
     * @return String[] 変換後の名前一覧
     */
    public static String[] createNameList(String[] original) {
        // 変換後の名前を入れるリスト
        String[] converted = new String[original.length];
        // 変換前後を再予約
        String[] orig = new String[original.length];
        String[] conv = new String[original.length];

        // コンバータのインスタンス
        ProhibitConverter conver = ConverterCreater.getConverter();
        // converted starts as a copy of each original name. orig and conv both hold the encoded
        // names, and collisions are compared on those.
        for (int i = 0; i < original.length; i++) {
            converted[i] = new String(original[i]);
            orig[i] = new String(conver.encode(original[i]));
            conv[i] = new String(conver.encode(original[i]));
        }
        
        // For each name, every index is scanned again. num restarts at 0, so each member of a
        // group gets the same suffix on every pass.
        for(int i = 0; i<original.length; i++) {

            // このファイル名をチェックされる
            String name = orig[i];

            // 変化させたフラグ
            boolean change = true;
            // 変化してからの数を保持するためのカウンタ
            int num = 0;
            // そのファイル名の場合を一つ一つチェック
            for(int j = 0; j<converted.length; j++) {

                // ファイル名が同じかチェック
                if(conv[j].equals(name)) {

                    // 最初に見つかったものはリネームしない
                    if(!change) {

                        // 拡張子を除いたところに
                        int index = original[j].lastIndexOf(DOT);
                        // The suffix goes before the last dot of the original name: three
                        // "x.txt" become "x.txt", "x-0.txt" and "x-1.txt".
                        if(index != -1){
                            
                            // ピリオドの前、後で持ち帰る
                            String pre = original[j].substring(0, index);
                            // last keeps the dot. For example, "a.b.c" splits into "a.b" and ".c",
                            // and ".txt" gives an empty stem and becomes "-0.txt".
                            String last = original[j].substring(index);

                            // -iを付加して新しい名前にする。
                            converted[j] = pre + INDEX_SEPARATOR
                                    + Integer.toString(num) + last;
                        }
                        else {
                            // ".が無い"場合
                            converted[j] = original[j] + INDEX_SEPARATOR + Integer.toString(num);
                        }
                        // Counters run 0, 1, 2 in index order within one collision group.
                        num++;
                    }
                    // The first match, at the lowest index, only clears the flag, so that file
                    // keeps its name.
                    change = false;
                }
            }
        }
        // Same length and order as the input; unchanged names are copies of the originals.
        return converted;
    }

    /**
     * ファイル名を返します。<br>
     * 
     * @param path ファイルパス
     * @return ファイル名単体
     */
    public static String getFileName(String path) {
        // Falls back to the full path if EglUtil.getFileName throws.
        String filename = path;
        try {
            filename = EglUtil.getFileName(path);
        }
        catch (Exception e) {
        }
        return filename;
    }
    
 
    /**
     * すべての禁則文字を象徴するものを返す。
     * 
     * @return 禁則文字の配列
     */
    public static String[] getProhibitStrList() {
        // A converter is obtained on each call, and the array comes straight from it.
        ProhibitConverter conv = ConverterCreater.getConverter();
        return conv.getProhibitStrList();
    }
    
    /**
     * IPをDNS.DOMAINな文字列に変換する
     * @param list URLのリスト
     * @return 変換した要素を加えたリスト
     */
    public static List getIpToDnsList(List list) {
        // 変換リスト
        List ans = new ArrayList();
        String path = null;
        String con = null;
        for (int i = 0; i < list.size(); i++) {
            path = (String) list.get(i);
            
            // DNSネームに変換
            con = EglUtil.changeIpToDns(path);
            // One output per input, in the same order, in a new list.
            ans.add(con);
        }
        return ans;
    }

}
