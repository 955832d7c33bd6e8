/*
 * Maps each process type pair [type, subType] to the category names that pair belongs to, and
 * answers lookups and membership tests against that table. The table is a static HashMap filled
 * once in the static initializer with 37 pairs of the public constant arrays below, and the shown
 * code only reads it afterwards. A null second element in a type pair means the subType equals the
 * type itself. Every query ends in getCategories(String, String), which normalises a null subType
 * and scans the keys comparing contents, because array keys hash by identity. The array overloads
 * only check for a non-null two-element array and delegate; containsTypes and belongsToCategory
 * build on the lookup result.
 */
package jp.co.pelvalix.pia.ticket;

import java.util.HashMap;
import java.util.Iterator;

/**
 * ＜クラス概要＞<br>
 * プロセスとカテゴリーの関係を記述するクラス
 */
public class TicketProcessCategoryMap {
    // processType
    public static final String[] TYPES_INPUT = new String[]{"scr:TrpInterpreting", null};
    public static final String[] TYPES_POLISHEDPDF = new String[]{"scr:PolishedPDF", null};
    public static final String[] TYPES_POLISHEDINPUT = new String[]{"scr:PolishedInput", null};
    /**
     * Shares its first element with TYPES_POLISHEDINPUT and is told apart only by the subType, so
     * ("scr:PolishedInput", null) matches the plain entry and never this one.
     */
    public static final String[] TYPES_MULTICOLORPOLISHEDINPUT = new String[]{"scr:PolishedInput", "scr:MultiColorInput"};
    /**
     * Both Approval keys share the type and differ in their action subType; both are mapped to the
     * same CATEGORIES_CONFIRM array in the static block.
     */
    public static final String[] TYPES_CONFIRM = new String[]{"Approval", "Approval Action"};
    public static final String[] TYPES_MOVE_CONFIRM = new String[]{"Approval", "scr:MoveFile Action"};
    public static final String[] TYPES_DOTTIFFINPUTSETTING = new String[]{"scr:DotTIFFInputSetting", null};
    public static final String[] TYPES_DOTTIFFRECORDING = new String[]{"scr:DotTiffRecording", null};
    public static final String[] TYPES_EMAIL = new String[]{"Delivery", "Delivery Action"};
    public static final String[] TYPES_JOBCLEANUP = new String[]{"scr:JobCleanup", null};
    public static final String[] TYPES_JOBCOPY = new String[]{"scr:JobExporting", null};
    public static final String[] TYPES_JOBREMOVE = new String[]{"scr:JobRemove", null};
    /**
     * Same type as TYPES_LAYOUTIMPOSITION; this entry needs the "scr:FitContentPage" subType,
     * while a null or "scr:LayoutCreation" subType lands on TYPES_LAYOUTIMPOSITION.
     */
    public static final String[] TYPES_LAYOUTCREATION = new String[]{"scr:LayoutCreation", "scr:FitContentPage"};
    public static final String[] TYPES_LAYOUTIMPOSITION = new String[]{"scr:LayoutCreation", null};
    public static final String[] TYPES_LAYOUTPAGEASSIGNING = new String[]{"scr:LayoutPageAssigning", null};
    public static final String[] TYPES_PAGERIP = new String[]{"scr:RipFileOutput", "scr:PageRIP"};
    public static final String[] TYPES_PDFPRINTING = new String[]{"scr:PDFPrinting", null};
    public static final String[] TYPES_PORTABLEJOB = new String[]{"scr:PortableJobOutput", null};
    /**
     * Four entries share "scr:DotTiffOutput"; only TYPES_DOTTIFFOUT, with its null subType,
     * matches a query whose subType is null or "scr:DotTiffOutput".
     */
    public static final String[] TYPES_DOTDCS2 = new String[]{"scr:DotTiffOutput", "scr:DOT-DCS2"};
    public static final String[] TYPES_DOTTIFFOUT = new String[]{"scr:DotTiffOutput", null};
    public static final String[] TYPES_OLSYSTEM = new String[]{"scr:DotTiffOutput", "scr:OLSystem"};
    public static final String[] TYPES_RIPFORRECORDER = new String[]{"scr:DotTiffOutput", "scr:RipforRecorder"};
    public static final String[] TYPES_MONOTIFF = new String[]{"scr:RipFileOutput", "scr:MonoTiff"};
    public static final String[] TYPES_OUTLINEEPS = new String[]{"scr:FileOutput", "scr:OutlineEPS"};
    public static final String[] TYPES_OUTLINEPDF = new String[]{"scr:FileOutput", "scr:OutlinePDF"};
    public static final String[] TYPES_OUTLINEPS = new String[]{"scr:FileOutput", "scr:OutlinePS"};
    public static final String[] TYPES_PPF = new String[]{"scr:PPFOutput", null};
    public static final String[] TYPES_RIPedPDF = new String[]{"scr:RipFileOutput", "scr:RIPedPDF"};
    public static final String[] TYPES_RIPedPS = new String[]{"scr:RipFileOutput", "scr:RIPedPS"};
    /**
     * The bare "scr:RipFileOutput" type resolves here; the other RipFileOutput entries match only
     * when their exact subType is given.
     */
    public static final String[] TYPES_TIFF = new String[]{"scr:RipFileOutput", null};
    public static final String[] TYPES_TIFFIT = new String[]{"scr:RipFileOutput", "scr:TiffIT"};
    public static final String[] TYPES_TP344 = new String[]{"scr:TP344", null};
    public static final String[] TYPES_TRAP = new String[]{"scr:TrpTrapping", null};
    public static final String[] TYPES_JPEG = new String[]{"scr:RipFileOutput", "scr:Jpeg"};
    public static final String[] TYPES_LABPROOFSE_TIFF = new String[]{"scr:LabProofSE", "scr:Tiff"};
    public static final String[] TYPES_LABPROOFSE_DOTTIFF = new String[]{"scr:LabProofSE", "scr:DotTiff"};
    public static final String[] TYPES_EXPOSEDMEDIANOTIFY = new String[]{"scr:ExposedMediaNotify", "scr:ExposedMediaNotify Action"};

    /**
     * Category arrays are the map values, and getCategories returns these same array instances, so
     * a caller that writes into a returned array changes what later lookups see.
     */
    public static final String[] CATEGORIES_INPUT = new String[]{"Interpreting"};
    public static final String[] CATEGORIES_POLISHEDPDF = new String[]{"Interpreting", "OutputProcess"};
    public static final String[] CATEGORIES_POLISHEDINPUT = new String[]{"Interpreting", "OutputProcess"};
    public static final String[] CATEGORIES_MULTICOLORPOLISHEDINPUT = new String[]{"Interpreting", "OutputProcess"};
    public static final String[] CATEGORIES_CONFIRM = new String[]{"ActionProcess"};
    /**
     * Where several categories are listed, belongsToCategory checks every element, so their order
     * does not change any result.
     */
    public static final String[] CATEGORIES_DOTTIFFINPUTSETTING = new String[]{"Preinput", "DotTiffInput", "RefusalAction"};
    public static final String[] CATEGORIES_DOTTIFFRECORDING = new String[]{"OutputProcess", "RecorderProcess", "RecorderProcessStandard"};
    public static final String[] CATEGORIES_EMAIL = new String[]{"ActionProcess"};
    public static final String[] CATEGORIES_JOBCLEANUP = new String[]{"PostProcess", "RefusalAction"};
    public static final String[] CATEGORIES_JOBCOPY = new String[]{"PostProcess", "RefusalAction"};
    public static final String[] CATEGORIES_JOBREMOVE = new String[]{"PostProcess", "LastProcess", "RefusalAction"};
    public static final String[] CATEGORIES_LAYOUTCREATION = new String[]{"LayoutCreation", "RefusalAction"};
    public static final String[] CATEGORIES_LAYOUTIMPOSITION = new String[]{"LayoutCreation", "RefusalAction"};
    public static final String[] CATEGORIES_LAYOUTPAGEASSIGNING = new String[]{"LayoutCreation", "RefusalAction"};
    public static final String[] CATEGORIES_PAGERIP = new String[]{"Anonymous"};
    public static final String[] CATEGORIES_PDFPRINTING = new String[]{"PrinterProcess"};
    public static final String[] CATEGORIES_PORTABLEJOB = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_DOTDCS2 = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_DOTTIFFOUT = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_OLSYSTEM = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_RIPFORRECORDER = new String[]{"RipForRecorderProcess"};
    public static final String[] CATEGORIES_MONOTIFF = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_OUTLINEEPS = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_OUTLINEPDF = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_OUTLINEPS = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_PPF = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_RIPedPDF = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_RIPedPS = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_TIFF = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_TIFFIT = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_TP344 = new String[]{"OutputProcess", "RecorderProcess"};
    public static final String[] CATEGORIES_TRAP = new String[]{"Anonymous"};
	public static final String[] CATEGORIES_JPEG = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_LABPROOFSE_TIFF = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_LABPROOFSE_DOTTIFF = new String[]{"OutputProcess"};
    public static final String[] CATEGORIES_EXPOSEDMEDIANOTIFY = new String[]{"OutputExposedMediaProcess", "ActionProcess"};

    /**
     * プロセスタイプとカテゴリをセットするマップを宣言
     */
    private static HashMap mCategoryMap = new HashMap();

    /*
     * マップにデータをセットする
     */
    static {
        // Each put uses the constant array instance as its key. No two keys here have the same
        // pair after null normalisation, so the linear scan finds at most one match and HashMap's
        // unspecified iteration order cannot change a result. A new process type needs its two
        // constants and one put here; no lookup code changes.
        mCategoryMap.put(TYPES_INPUT, CATEGORIES_INPUT);
        mCategoryMap.put(TYPES_POLISHEDPDF, CATEGORIES_POLISHEDPDF);
        mCategoryMap.put(TYPES_POLISHEDINPUT, CATEGORIES_POLISHEDINPUT);
        mCategoryMap.put(TYPES_MULTICOLORPOLISHEDINPUT, CATEGORIES_MULTICOLORPOLISHEDINPUT);
        mCategoryMap.put(TYPES_CONFIRM, CATEGORIES_CONFIRM);
        // TYPES_MOVE_CONFIRM reuses CATEGORIES_CONFIRM, so both keys return the identical array.
        mCategoryMap.put(TYPES_MOVE_CONFIRM, CATEGORIES_CONFIRM);
        mCategoryMap.put(TYPES_DOTTIFFINPUTSETTING, CATEGORIES_DOTTIFFINPUTSETTING);
        mCategoryMap.put(TYPES_DOTTIFFRECORDING, CATEGORIES_DOTTIFFRECORDING);
        mCategoryMap.put(TYPES_EMAIL, CATEGORIES_EMAIL);
        mCategoryMap.put(TYPES_JOBCLEANUP, CATEGORIES_JOBCLEANUP);
        mCategoryMap.put(TYPES_JOBCOPY, CATEGORIES_JOBCOPY);
        mCategoryMap.put(TYPES_JOBREMOVE, CATEGORIES_JOBREMOVE);
        mCategoryMap.put(TYPES_LAYOUTCREATION, CATEGORIES_LAYOUTCREATION);
        mCategoryMap.put(TYPES_LAYOUTIMPOSITION, CATEGORIES_LAYOUTIMPOSITION);
        mCategoryMap.put(TYPES_LAYOUTPAGEASSIGNING, CATEGORIES_LAYOUTPAGEASSIGNING);
        mCategoryMap.put(TYPES_PAGERIP, CATEGORIES_PAGERIP);
        mCategoryMap.put(TYPES_PDFPRINTING, CATEGORIES_PDFPRINTING);
        mCategoryMap.put(TYPES_PORTABLEJOB, CATEGORIES_PORTABLEJOB);
        mCategoryMap.put(TYPES_DOTDCS2, CATEGORIES_DOTDCS2);
        mCategoryMap.put(TYPES_DOTTIFFOUT, CATEGORIES_DOTTIFFOUT);
        mCategoryMap.put(TYPES_OLSYSTEM, CATEGORIES_OLSYSTEM);
        mCategoryMap.put(TYPES_RIPFORRECORDER, CATEGORIES_RIPFORRECORDER);
        mCategoryMap.put(TYPES_MONOTIFF, CATEGORIES_MONOTIFF);
        mCategoryMap.put(TYPES_OUTLINEEPS, CATEGORIES_OUTLINEEPS);
        mCategoryMap.put(TYPES_OUTLINEPDF, CATEGORIES_OUTLINEPDF);
        mCategoryMap.put(TYPES_OUTLINEPS, CATEGORIES_OUTLINEPS);
        mCategoryMap.put(TYPES_PPF, CATEGORIES_PPF);
        mCategoryMap.put(TYPES_RIPedPDF, CATEGORIES_RIPedPDF);
        mCategoryMap.put(TYPES_RIPedPS, CATEGORIES_RIPedPS);
        mCategoryMap.put(TYPES_TIFF, CATEGORIES_TIFF);
        mCategoryMap.put(TYPES_TIFFIT, CATEGORIES_TIFFIT);
        mCategoryMap.put(TYPES_TP344, CATEGORIES_TP344);
        mCategoryMap.put(TYPES_TRAP, CATEGORIES_TRAP);
        mCategoryMap.put(TYPES_JPEG, CATEGORIES_JPEG);
        mCategoryMap.put(TYPES_LABPROOFSE_TIFF, CATEGORIES_LABPROOFSE_TIFF);
        mCategoryMap.put(TYPES_LABPROOFSE_DOTTIFF, CATEGORIES_LABPROOFSE_DOTTIFF);
        mCategoryMap.put(TYPES_EXPOSEDMEDIANOTIFY, CATEGORIES_EXPOSEDMEDIANOTIFY);
    }

    /**
     * プロセスタイプが指定カテゴリに属するかを判定する
     * @param type プロセスタイプ [type, subType]
     * @param category 判定するカテゴリ
     * @return 属する場合true。typeの要素数が2でない場合やnullの場合はfalse
     */
    public static boolean belongsToCategory(String[] type, String category) {
        // A one-element array such as {"scr:TP344"} is rejected here rather than read as a null
        // subType; callers must pass {"scr:TP344", null}.
        if (type == null || type.length != 2) return false;
        return belongsToCategory(type[0], type[1], category);
    }

    /**
     * プロセスタイプが指定カテゴリに属するかを判定する
     * @param type プロセスタイプ
     * @param subType サブタイプ（nullの場合はtypeの値を用いる）
     * @param category 判定するカテゴリ
     * @return 属する場合true。categoryがnullの場合や登録されていないタイプの場合はfalse
     */
    public static boolean belongsToCategory(String type, String subType, String category) {
        // categoryがnullの場合はfalse
        if (category == null) return false;
        // プロセスタイプに対応するカテゴリを取得
        String[] categories = getCategories(type, subType);
        // numCategories stays 0 for an unregistered type or a null type, so the loop is skipped
        // and false is returned.
        int numCategories = 0;
        if (categories != null)
            numCategories = categories.length;
        // categoryがcategoriesに含まれるか
        for (int i = 0; i < numCategories; i++) {
            // Exact, case-sensitive match; calling equals on category is possible because it was
            // checked for null above.
            if (category.equals(categories[i]))
                return true;
        }
        // Example: ("scr:JobRemove", null, "LastProcess") finds {"PostProcess", "LastProcess",
        // "RefusalAction"} and returns true, while category "OutputProcess" falls through to here.
        return false;
    }

    /** 
     * プロセスタイプがマップに登録されているかを判定する
     * @param type プロセスタイプ [type, subType]
     * @return 登録されている場合true。typeの要素数が2でない場合やnullの場合はfalse
     */
    public static boolean containsTypes(String[] type) {
        // Same length-2 rule as the other array overloads.
        if (type == null || type.length != 2) return false;
        return containsTypes(type[0], type[1]);
    }

    /**
     * プロセスタイプがマップに登録されているかを判定する
     * @param type プロセスタイプ
     * @param subType サブタイプ（nullの場合はtypeの値を用いる）
     * @return 登録されている場合true
     */
    public static boolean containsTypes(String type, String subType) {
        // Registered exactly when the lookup succeeds; every value put in the static block is a
        // non-null array, so a found key never reads as absent.
        return getCategories(type, subType) != null;
    }

    /**
     * プロセスタイプに対応するカテゴリ配列を返す
     * @param type プロセスタイプ [type, subType]
     * @return カテゴリ配列。typeの要素数が2でない場合やnullの場合、見つからない場合はnull
     */
    public static String[] getCategories(String[] type) {
        // A null or wrong-length array yields null, the same result as an unknown type.
        if (type == null || type.length != 2) return null;
        return getCategories(type[0], type[1]);
    }

    /**
     * プロセスタイプに対応するカテゴリ配列を返す
     * @param type プロセスタイプ
     * @param subType サブタイプ（nullの場合はtypeの値を用いる）
     * @return カテゴリ配列。typeがnullの場合や見つからない場合はnull
     */
    public static String[] getCategories(String type, String subType) {
        // Without this check a null type would also become the normalised subType, and the equals
        // call in the scan would throw NullPointerException.
        if (type == null) return null;

        String processType = type;
        // Example: ("scr:RipFileOutput", null) becomes ("scr:RipFileOutput", "scr:RipFileOutput"),
        // which matches TYPES_TIFF and none of the subtyped RipFileOutput entries.
        String processSubType = (subType == null) ? type : subType;

        String[] typeArray;
        // A linear scan is needed because a freshly built String[] with equal contents has a
        // different identity hash, so mCategoryMap.get on it would return null.
        Iterator iterator = mCategoryMap.keySet().iterator();
        while (iterator.hasNext()) {
            // All keys put in the static block are two-element String arrays, so this cast and the
            // index 1 read below hold.
            typeArray = (String[])iterator.next();
            String targetType = typeArray[0];
            // Applies the same null-to-type rule to the stored key so both sides are compared in
            // the same form.
            String targetSubType = (typeArray[1] == null) ? targetType : typeArray[1];
            // Example: ("scr:DotTiffOutput", "scr:OLSystem") matches TYPES_OLSYSTEM and returns
            // {"OutputProcess"}; ("scr:DotTiffOutput", "scr:Other") matches no key.
            if (type.equals(targetType) && processSubType.equals(targetSubType))
                return (String[])mCategoryMap.get(typeArray);
        }
        // Reached when no key matches; containsTypes and belongsToCategory read this null as "not
        // registered".
        return null;
    }
}
