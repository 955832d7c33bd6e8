/*
 * Holds string constants shared by the imposition sub-package: element and attribute names used in
 * JDF tickets, ID prefixes, file and folder path fragments, and values for enumerated settings.
 * Classes reach them unqualified by implementing the interface, as ImpUtil does. Interface fields
 * are implicitly public, static and final, so each value here is a compile-time constant. Changing
 * a value therefore means recompiling every class that reads it.
 */
package jp.co.pelvalix.pia.imposition.sub;

public interface ImpConstant {


    /**
     * Names carrying the scr: prefix belong to the extension namespace that the JDF skeleton below
     * binds to that prefix. Names without the prefix belong to the default JDF namespace.
     */
    public String LCPLAYOUT = "scr:LCPLayout";


    public String ID = "ID";


    public String CLASS = "Class";


    public String PARAMETER = "Parameter";


    public String STATUS = "Status";


    public String AVAILABLE = "Available";


    public String SCRLCPLAYOUTLINK = "scr:LCPLayoutLink";


    /**
     * In JDF, rRef is the attribute through which a link or reference names a resource's ID; RREFS
     * is the form that lists several IDs.
     */
    public String RREF = "rRef";


    public String USAGE = "Usage";


    public String INPUT = "Input";


    public String SCRAUTOSPREADPARAMS = "scr:AutoSpreadParams";


    public String SCRAUTOSPREADPARAMSLINK = "scr:AutoSpreadParamsLink";


    public String PAGEARRANGEENUM = "PageArrangeEnum";


    public String SCRPAGEARRANGEMANNER = "scr:PageArrangeManner";


    public String AUTOSPREAFSW = "AutoSpreadSW";

    public String SCRAUTOSPREADFLAG = "scr:AutoSpreadFlag";

    public String SPREADSW = "SpreadSW";

    public String SCRSPREADHEADANDTAIL = "scr:SpreadHeadAndTail";


    public String SCRPAGEADAPTATIONSCHEME = "scr:PageAdaptationScheme";


    public String PAGEADAPTATIONENUM = "PageAdaptationEnum";


    public String SCRSPREADTHRESHHOID = "scr:SpreadThreshold";


    public String SPREADTHRESHHOLD = "SpreadThreshold";

    public String CURRENT = ".";

    public String PERFECT = "Perfect";

    public String RESOURCEPOOL = "ResourcePool";

    public String UTF8 = "UTF-8";

    /**
     * This is the four-letter text "null", for comparing with written-out values, not a Java null
     * reference.
     */
    public String NULL = "null";

    public String TEMPLATEURL = "scr:TemplateURL";


    public String TOTALSHEETNUM = "scr:TotalSheetNum";


    public String TOTALPAGENUM = "scr:TotalPageNum";


    public String FREE = "Free";


    public String NORMAL = "Normal";


    public String BOOKPAGENUM = "scr:BookPageNum";


    public String BINDINGDIRECTION = "scr:BindingDirection";


    public String PATTERNFORMAT = "scr:PatternFormat";


    public String PAGEDISTRIBUTIONSCHEME = "scr:PageDistributionScheme";


    public String HASCOVER = "scr:HasCover";




    public String DEFAULTPAGESIZE = "scr:DefaultPageSize";


    public String COMMENT = "Comment";


    /**
     * ImpUtil.getLCPSheet looks this element up in the resource pool. A ticket without it is
     * reported as failed by isFailedAddJdf.
     */
    public String LCPSHEET = "scr:LCPSheet";






    /**
     * ID_LCPLAYOUT, ID_AUTOSPREAD and UNIQUE_ID each end with a hyphen, so any text joined after
     * them stays separated from the prefix.
     */
    public String ID_LCPLAYOUT = "LCPLAYOUT-";


    public String ID_AUTOSPREAD = "AUTOSPREAD-";


    public String TRUE = "true";


    public String SIGGROUP = "scr:LCPSigGroup";


    public String SIGNATURE = "scr:LCPSignature";



    public String FALSE = "false";


    public String TEMP_FILE = "temp.jdf";


    public String SIG_JDF = "/signature.jdf";

    public String RREFS = "rRefs";

    public String UNIQUE_ID = "SHEET-";

    public String EQUAL = "=";

    public String X = "x";

    public String LAYOUT_JDF = "/layout.jdf";

    public String SHARP = "#";

    public String RUBBER = "RUBBER";

    public String HTTP = "http://";

    public String SIG = "signature";

    public String IMP = "imposition";

    /**
     * PARTS_TEMPLATES is sixteen characters long. ImpUtil.changeString skips seventeen characters
     * to drop this prefix together with the slash after it.
     */
    public String PARTS_TEMPLATES = "/parts/templates";

    /**
     * SUFFIX_JDF is four characters long, the same length ImpUtil.changeString compares at the end
     * of a path.
     */
    public String SUFFIX_JDF = ".jdf";

    public String SLA_SIG_SLA = "/sig/";

    public String PROGRESS = "progress";

    /**
     * Unlike PARTS_TEMPLATES, PARTS_SIG and PARTS_IMP have no leading slash but do end with one,
     * so they fit after a base ending in a slash and before a file name.
     */
    public String PARTS_SIG = "parts/templates/signature/";

    public String PARTS_IMP = "parts/templates/imposition/";

    public String SLA = "/";

    public String CUSTOM = "カスタム";

    public String PAGESIZE_TABLE = "./../../Src/MainWindow/test/jp/co/pelvalix/pia/mainte/jdf/PageSizeTable.txt";

    /**
     * A minimal ticket skeleton: a Product root with an empty ResourcePool. It declares the
     * default JDF namespace and binds the scr prefix used by the element names above.
     */
    public String JDF = "<?xml version='1.0' encoding='UTF-8' ?>"
            + "<JDF ID='Root' Status='Waiting' Type='Product' Version='1.0' "
            + "xmlns='http://www.cip4.org/JDFSchema_1_1' "
            + "xmlns:scr='http://www.pelvalix.co.jp/JDF/JDFSchema_3_0'>"
            + "<ResourcePool/>" + "</JDF>";




    public String UN_DEFINE = "Undefine";

    public String EDITABLE = "Editable";

    public String NOT_EDITABLE = "NotEditable";

    public String SIG_1X1 = "sig_1x1";

    public String NONE = "None";



    public String UN_ORDERED = "Unordered";



    public String ORDERED = "Ordered";

    public String REPEATED_SHEET = "RepeatedSheet";


    public String WORK_AND_TURN = "WorkAndTurn";

    public String MULTI_WEB = "MultiWeb";

    public String SEPARATED = "Separated";

    public String VERTICAL = "Vertical";

    public String HORIZONTAL = "Horizontal";

    public String SIGNATURE_COLLATION_MARK = "SignatureCollationMark";

    /**
     * PLATE_OUTPUT starts with "./.." and so is relative to the current location, while SIG_PLATE
     * starts with a slash and ends with one.
     */
    public String PLATE_OUTPUT = "./../plate/";

    public String SIG_PLATE = "/sig/plate/";

    public String LAYOUT = "Layout";

    public String ARBITARY = "Arbitary";

    public String FILMOUTPUT = "FilmOutput";

    public String PLATEOUTPUT = "PlateOutput";

    public String DIVIDEDOUTPUT = "DividedOutput";


    public String PJOBOUTPUT = "PjobOutput";

}
