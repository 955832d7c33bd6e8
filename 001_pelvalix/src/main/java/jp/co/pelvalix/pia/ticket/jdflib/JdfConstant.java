/*
 * Holds the string names used to read and write JDF elements and attributes. These are plain names
 * such as "Ord" or "Media", names qualified with the scr: prefix such as "scr:PageOrd", a few with
 * the SSi: prefix, the namespace declarations and URIs that go with them, and some shared text
 * pieces. The class has only public static final String fields and no methods. JdfContentObject
 * and JdfCreep import them statically and pass them straight to KElement element and attribute
 * calls. Several strings appear under more than one field name; because the values are equal,
 * those fields can be used interchangeably.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

/**
 * JDFファイルに関する定数を定義する。
 */
public class JdfConstant {

    // [start] インターフェースライブラリ内でで使用する共通の定数
    public static final String AVAILABLE = "Available";
    public static final String UN_AVAILABLE = "Unavailable";
    /**
     * UTF_8 is the charset name in the form Java encoding APIs accept, for example
     * String.getBytes(String) or new String(byte[], String).
     */
    public static final String UTF_8 = "UTF-8";
    /**
     * The value ends with a space, so a name joined after it stays separated: SETNG + "Ord" gives
     * "Don't set Ord".
     */
    public static final String SETNG = "Don't set ";
    /**
     * SLASH, SPACE and HYPHEN further down are single-character separators, kept here so that
     * joined strings use the same characters everywhere.
     */
    public static final String SLASH = "/";
    public static final String SPACE = " ";
    // [end] インターフェースライブラリ内でで使用する共通の定数

    public static final String RESOURCEUSAGE = "ResourceUsage";
    /**
     * Concatenating two constants makes a compile-time constant, so this equals the literal
     * "scr:ResourceUsage". RESOURCEUSAGE stays available unprefixed for the plain attribute.
     */
    public static final String SCRRESOURCEUSAGE = "scr:" + RESOURCEUSAGE;
    public static final String FILM = "Film";
    public static final String BLEED = "Bleed";
    public static final String SIDE = "Side";
    /**
     * Evaluates to "scr:Side", the same string that SCR_SIDE holds further down.
     */
    public static final String SCRSIDE = "scr:" + SIDE;
    public static final String FRONT = "Front";
    public static final String BACK = "Back";
    /**
     * JdfCreep.create makes new elements with this scr:Creep name, and JdfCreep's accessors read
     * and write INITIALCREEP and TOTALCREEP on them.
     */
    public static final String CREEP = "scr:Creep";
    public static final String INITIALCREEP = "scr:InitialCreep";
    public static final String TOTALCREEP = "scr:TotalCreep";
    public static final String LCPLAYOUT = "scr:LCPLayout";
    public static final String LCPSHEET = "scr:LCPSheet";
    public static final String LCPSIGNATURE = "scr:LCPSignature";
    public static final String LCPSIGGROUP = "scr:LCPSigGroup";
    public static final String DEFAULTPAGESIZE = "scr:DefaultPageSize";
    public static final String MINSIGGROUPINDEX = "scr:MinSigGroupIndex";
    /**
     * RREFS and RREF carry no prefix, unlike most names in this block, so they match only the
     * unqualified attributes.
     */
    public static final String RREFS = "rRefs";
    public static final String TOTALPAGENUM = "scr:TotalPageNum";
    public static final String BOOKPAGENUM = "scr:BookPageNum";
    public static final String FITCONTENTPAGE = "scr:FitContentPage";
    public static final String TEMPLATEURL = "scr:TemplateURL";
    public static final String TOTALSHEETNUM = "scr:TotalSheetNum";
    public static final String BINDINGDIRECTION = "scr:BindingDirection";
    public static final String PATTERNFORMAT = "scr:PatternFormat";
    public static final String HASCOVER = "scr:HasCover";
    public static final String COMMENT = "Comment";
    public static final String PAGEDISTRIBUTIONSCHEME = "scr:PageDistributionScheme";
    public static final String ID = "ID";
    public static final String LCPMARGIN = "scr:LCPMargin";
    /**
     * These four side names are scr:-qualified. Because XML names are compared as whole strings,
     * they do not match an unprefixed Bottom, Left, Right or Top attribute.
     */
    public static final String BOTTOM = "scr:Bottom";
    public static final String LEFT = "scr:Left";
    public static final String RIGHT = "scr:Right";
    public static final String TOP = "scr:Top";
    public static final String LCPSURFACE = "scr:LCPSurface";
    public static final String PROOFSTYLE = "scr:ProofStyle";
    public static final String PLATESTYLE = "scr:PlateStyle";
    /**
     * SCRMAXORD is "scr:MaxOrd", while MAXORD further down is the unprefixed "MaxOrd", so the two
     * address different attributes.
     */
    public static final String SCRMAXORD = "scr:MaxOrd";
    public static final String NUMBERUP = "scr:NumberUp";
    public static final String ORIGINALURL = "scr:OriginalURL";
    /**
     * SIDES and SCR_SIDES both hold "scr:Sides".
     */
    public static final String SIDES = "scr:Sides";
    public static final String TEMPLATEID = "scr:TemplateID";
    public static final String LOCKPAGESIZE = "scr:LockPageSize";
    public static final String LCPSHEETREF = "scr:LCPSheetRef";
    public static final String RREF = "rRef";
    public static final String SEPARATIONLINE = "scr:SeparationLine";
    public static final String IMPOSEDPAGECELL = "scr:ImposedPageCell";
    public static final String GUTTERINFORMATION = "scr:GutterInformation";
    public static final String ACCESSORY = "scr:Accessory";
    public static final String DOTGAIN = "scr:DotGain";
    public static final String PAGEINDEX = "scr:PageIndex";
    /**
     * JdfContentObject reads and writes this attribute as two ints through JdfLibUtil. It is the
     * same string as SCR_PAGE_LOCATION.
     */
    public static final String PAGELOCATION = "scr:PageLocation";
    /**
     * ROTATEDEG and SCR_ROTATE_DEG hold the same "scr:RotateDeg".
     */
    public static final String ROTATEDEG = "scr:RotateDeg";
    public static final String TRIMSIZE = "scr:TrimSize";
    public static final String LAYERTYPE = "scr:LayerType";
    public static final String GUTTERTYPE = "scr:GutterType";
    public static final String LOCATION = "scr:Location";
    public static final String WHITEMARGIN = "scr:WhiteMargin";
    public static final String SHEETCOMBINEDINDEX = "scr:SheetCombinedIndex";
    public static final String WIDTH = "scr:Width";
    public static final String PAGECELLADJUSTMENT = "scr:PageCellAdjustment";
    public static final String PLATESURFACE = "scr:PlateSurface";
    public static final String SHEETINDEX = "scr:SheetIndex";
    public static final String SHIFTBACK = "scr:ShiftBack";
    public static final String WORKSTYLE = "scr:WorkStyle";
    public static final String REPEATED_SHEET_DIRECTION = "scr:RepeatedSheetDirection";
    public static final String SURFACECENTEROFFSET = "scr:SurfaceCenterOffset";
    /**
     * OFFSET and SCR_OFFSET are both "scr:Offset".
     */
    public static final String OFFSET = "scr:Offset";
    public static final String OFFSETCONTROL = "scr:OffsetControl";
    /**
     * SEPARATIONNAME and SCR_SEPARATION_NAME are both "scr:SeparationName".
     */
    public static final String SEPARATIONNAME = "scr:SeparationName";
    public static final String ROTATE = "scr:Rotate";
    public static final String SEPARATIONID = "scr:SeparationID";
    public static final String FINISHEDBOX = "scr:FinishedBox";
    public static final String FINISHEDFRAME = "scr:FinishedFrame";
    public static final String PLATEDETAILS = "scr:PlateDetails";
    public static final String LOCATINGTARGET = "scr:LocatingTarget";
    public static final String TEMPLATENAME = "scr:TemplateName";
    public static final String POSITIONX = "scr:PositionX";
    public static final String POSITIONY = "scr:PositionY";
    public static final String PAPER = "Paper";
    public static final String MEDIA = "Media";
    public static final String PLATE = "Plate";
    public static final String PLATETOPAPER = "scr:PlateToPaper";
    public static final String CENTEROFFSET = "scr:CenterOffset";
    public static final String DIMENSION = "Dimension";
    public static final String MEDIATYPE = "MediaType";
    public static final String GRIPPERDIRECTION = "scr:GripperDirection";
    public static final String GRIPPERWIDTH = "scr:GripperWidth";
    public static final String ORIGINALGRIPPERDIRECTION = "scr:OriginalGripperDirection";
    public static final String ORIGINALGRIPPERWIDTH = "scr:OriginalGripperWidth";
    /**
     * SCRNAME is the qualified "scr:Name", whereas NAME and SCR_NAME further down both hold the
     * unprefixed "Name".
     */
    public static final String SCRNAME = "scr:Name";
    public static final String FILESPEC = "FileSpec";
    public static final String MIMETYPE = "MimeType";
    public static final String APPLICATION = "Application";
    public static final String APPOS = "AppOS";
    public static final String URL = "URL";
    public static final String MARKLOCATION = "scr:MarkLocation";
    public static final String GRIDARRANGEMANNER = "scr:GridArrangeManner";
    public static final String NOMBRE = "scr:Nombre";
    public static final String NORMALACCESSORY = "scr:NormalAccessory";
    public static final String SCRREGISTERMARK = "scr:SCRRegisterMark";
    public static final String CLIPSIZE = "scr:ClipSize";
    /**
     * CLIPBOX is unprefixed and SCRCLIPBOX is qualified, so they name two distinct attributes.
     */
    public static final String CLIPBOX = "ClipBox";
    public static final String SCRCLIPBOX = "scr:ClipBox";
    public static final String ACCESSORYTYPE = "scr:AccessoryType";
    /**
     * DOTGAINURL and SCR_DOTGAIN_URL hold the same "scr:DotGainURL".
     */
    public static final String DOTGAINURL = "scr:DotGainURL";
    public static final String ORIGINAL = "Original";
    public static final String REPLICA = "Replica";

    /**
     * JdfContentObject.create uses this element name. ORD is unprefixed, while the SPREADINDEX,
     * ISSPREAD, PAGEORD and ASSIGNSTATUS attributes that its accessors use are scr:-qualified.
     */
    public static final String CONTENTOBJECT = "ContentObject";
    public static final String ORD = "Ord";
    public static final String SPREADINDEX = "scr:SpreadIndex";
    public static final String ISSPREAD = "scr:IsSpread";
    public static final String PAGEORD = "scr:PageOrd";
    public static final String ASSIGNSTATUS = "scr:AssignStatus";
    public static final String PLACEDOBJECT = "PlacedObject";
    public static final String CTM = "CTM";
    public static final String TRIMBOX = "scr:TrimBox";
    public static final String MARKOBJECT = "MarkObject";
    public static final String BLEEDBOX = "scr:BleedBox";
    public static final String CLASS = "Class";
    public static final String STATUS = "Status";
    public static final String LAYOUT = "Layout";
    public static final String SIGNATURE = "Signature";
    public static final String SHEET = "Sheet";
    public static final String SURFACE = "Surface";
    public static final String HYPHEN = "-";
    public static final String TRANSFERCURVEPOOL = "TransferCurvePool";
    public static final String NAME = "Name";
    public static final String MAXORD = "MaxOrd";
    public static final String PAPERFRAME = "scr:PaperFrame";
    public static final String SURFACECONTENTSBOX = "SurfaceContentsBox";
    public static final String SIGNATUREINDEX = "scr:SignatureIndex";
    public static final String PARTIDKEYS = "PartIDKeys";
    public static final String TRANSFERCURVESET = "TransferCurveSet";
    public static final String PAPERBOX = "scr:PaperBox";
    public static final String LAYOUTCREATIONPARAMS = "scr:LayoutCreationParams";
    public static final String SCR_SIMPLE_ACCESSORY_FIELD = "scr:SimpleAccessoryField";
    public static final String SCR_REPLACED_TEXT = "scr:ReplacedText";
    public static final String SCR_FIELD_ID = "scr:FieldID";
    public static final String SCR_TEXT_VARIABLE = "scr:TextVariable";
    public static final String SCR_SHEET_INDEX_OFFSET = "scr:SheetIndexOffset";
    public static final String SCR_COLLATION_FIELD = "scr:CollationField";
    /**
     * These two strings equal MACRO_EXPANSION and MACRO_EXPANSION_LINk further down.
     */
    public static final String SCR_MACRO_EXPANSION_PARAMS = "scr:MacroExpansionParams";
    public static final String SCR_MACRO_EXPANSION_PARAMS_LINK = "scr:MacroExpansionParamsLink";
    public static final String SCR_DIRECTORY = "scr:Directory";
    public static final String PARS_DIRECTORY = "scr:PartsDirectory";
    public static final String SCR_OFFSET_CONTROLPOOL = "scr:OffsetControlPool";
    public static final String SCR_EXPOSURE_CONTROL = "scr:ExposureControl";
    public static final String SCR_EXPOSURE_CONTROLPOOL = "scr:ExposureControlPool";
    public static final String SCR_NOMBRE_MACRO = "scr:NombreMacro";
    public static final String SCR_PAGE_NOMBRE_FIELD = "scr:PageNombreField";
    public static final String SCR_FIXED_FILED = "scr:FixedField";
    public static final String SCR_PAGE_INDEX_OFFSET = "scr:PageIndexOffset";
    public static final String SCR_PREFIX = "scr:Prefix";
    public static final String SCR_SURFIX = "scr:Surfix";
    public static final String SCR_SEPARATION_NAME = "scr:SeparationName";
    public static final String SCR_DOTGAIN_URL = "scr:DotGainURL";
    public static final String SCR_NOMBRE_TEXT = "scr:NombreText";
    /**
     * JdfContentObject's clip path accessors use this attribute, together with SCR_CLIP_PATH_ORD
     * below.
     */
    public static final String SCR_CLIP_PATH_URL = "scr:ClipPathURL";
    public static final String SCR_PLATE_FRAME = "scr:PlateFrame";
    public static final String SCR_PLATE_BOX = "scr:PlateBox";
    /**
     * Each ...Link name here is written out in full as a literal rather than built from its base
     * name, so changing a base name leaves its Link name as it was.
     */
    public static final String LAYOUT_LINK = "LayoutLink";
    public static final String PROCESS_USAGE = "ProcessUsage";
    public static final String RUNLIST = "RunList";
    public static final String RUNLIST_LINK = "RunListLink";

    public static final String MARKS = "Marks";
    public static final String DOCUMENT = "Document";

    public static final String COLOR_POOL = "ColorPool";
    public static final String COLOR_POOL_LINK = "ColorPoolLink";
    public static final String COLOR_POOL_REF = "ColorPoolRef";

    public static final String COLORANT_CONTROL = "ColorantControl";
    public static final String COLORANT_CONTROL_LINK = "ColorantControlLink";
    public static final String COLORANT_ORDER = "ColorantOrder";
    /**
     * DESCRITIVE_NAME and DESCRITIVENAME both hold "DescriptiveName".
     */
    public static final String DESCRITIVE_NAME = "DescriptiveName";
    public static final String BASIC_OUTPUT = "BasicOutput";
    public static final String PLATE_OUTPUT = "PlateOutput";
    public static final String DIVIDE_OUTPUT = "DividedOutput";

    public static final String PJOB_OUTPUT = "PJobOutput";

    /**
     * This is the opening of an XML declaration, so a startsWith check against it tells text that
     * begins with a declaration from text that does not.
     */
    public static final String XML_PREFIX = "<?xml";
    public static final String SCR_CLIP_PATH_ORD = "scr:ClipPathOrd";
    public static final String SCR_IS_OVER_PRINT = "scr:IsOverPrint";
    public static final String SCR_EXPOSURE_ORD = "scr:ExposureOrd";

    // Jdf
    public static final String ROOT = "Root";

    /** Jdf属性定義 */
    public static final String DESCRITIVENAME = "DescriptiveName";
    /**
     * XMLNS, XMLNS_SSI and XMLNS_SCR are namespace declaration attribute names. Names with the
     * SSi: or scr: prefix resolve as namespaced XML only when the matching declaration sits on the
     * element or on an ancestor.
     */
    public static final String XMLNS = "xmlns";
    public static final String SSI_PRESS_RUN = "SSi:PressRunNo";
    public static final String SSI_WORK_STYLE = "SSi:WorkStyle";
    public static final String MEDIAORIGIN = "MediaOrigin";
    public static final String SSI_TRIM = "SSi:TrimBox";
    public static final String AUDIT_POOL = "AuditPool";
    public static final String XMLNS_SSI = "xmlns:SSi";
    public static final String XMLNS_SCR = "xmlns:scr";
    public static final String USAGE = "Usage";
    public static final String INPUT = "Input";
    public static final String PARAMETER = "Parameter";

    /**
     * These are namespace URI strings. XML namespaces match on the exact URI text, so any change
     * to a character yields a different namespace.
     */
    public static final String CIP4 = "http://www.cip4.org/JDFSchema_1_1";
    public static final String SCREEN = "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0";

    /** 汎用を定義する */
    public static final String MACRO_EXPANSION = "scr:MacroExpansionParams";
    public static final String MACRO_EXPANSION_LINk = "scr:MacroExpansionParamsLink";
    public static final String SCR_AMOUNT = "scr:Amount";
    /**
     * SCR_VERSION and SCR_TPLVERSION both hold "scr:TplVersion".
     */
    public static final String SCR_VERSION = "scr:TplVersion";
    public static final String SCR_EDITABLE = "scr:Editable";
    public static final String SCR_NOT_COMPATIBLE = "scr:NotCompatible";
    /**
     * Same string as SIDES; SCR_SIDE below likewise equals SCRSIDE.
     */
    public static final String SCR_SIDES = "scr:Sides";
    public static final String SCR_AUTOMATED = "scr:Automated";
    public static final String SCR_TPLVERSION = "scr:TplVersion";
    public static final String SCR_CREATOR = "scr:Creator";
    public static final String SCR_CREATED_DATE = "scr:CreatedDate";
    public static final String SCR_MODIFIER = "scr:Modifier";
    public static final String SCR_MODIFIED_DATE = "scr:ModifiedDate";
    public static final String SCR_DARA_SCHEMA = "scr:DataSchema";
    public static final String SCR_ACCESSORY_GATHERING = "scr:AccessoryGathering";
    public static final String SCR_BOTTLING_INFO = "scr:BottlingInfo";
    public static final String SCR_CENTER = "scr:Center";
    public static final String SCR_ROTATE_DEG = "scr:RotateDeg";
    public static final String SCR_COLLATION_CHECKED = "scr:CollationChecked";
    public static final String SCR_COLLATION_LOCATION = "scr:CollationLocation";
    public static final String SCR_PAGE_LOCATION = "scr:PageLocation";
    public static final String SCR_SIDE = "scr:Side";
    public static final String SCR_EDGE = "scr:Edge";
    public static final String SCR_TPLUSAGE = "scr:TplUsage";
    public static final String PAPERINFO = "scr:PaperInfo";

    public static final String SOURCE_CLIP_PATH = "SourceClipPath";
    public static final String SCR_OFFSET = "scr:Offset";
    public static final String SCR_ORIGIN = "scr:Origin";
    public static final String SCR_SOURCE_PAGE_INFO = "scr:SourcePageInfo";
    /**
     * Despite the SCR_ in their field names, SCR_ROTATE, SCR_NAME, SCR_BOX and SCR_IS_SPECIFIED
     * carry no scr: prefix in their values, so they match unqualified attributes.
     */
    public static final String SCR_ROTATE = "Rotate";
    public static final String PAGE_BOX = "PageBox";
    public static final String SCR_NAME = "Name";
    public static final String SCR_BOX = "Box";
    public static final String SCR_IS_SPECIFIED = "IsSpecified";

    public static final String SCR_APPE_QUALITY_CONTROL = "scr:APPEQualityControl";

    /**
     * JdfContentObject reads and writes this attribute as four doubles through JdfLibUtil.
     */
    public static final String CREEPBOX = "scr:CreepBox";

    public static final String PLATEINFO = "scr:PlateInfo";

    public static final String FINISHEDINFO = "scr:FinishedInfo";

    public static final String VERSIONING_INFO = "VersioningInfo";
    public static final String LAYER_VERSIONING = "LayerVersioning";

    public static final String LAYER_COUNT = "LayerCount";
    public static final String LAYER = "Layer";
    public static final String UI_NAME = "UIName";
    public static final String HEX_NAME = "HEXName";

    /**
     * The local names begin in lowercase. XML names are case-sensitive, so "scr:OrgPages" would
     * not match these.
     */
    public static final String SCR_ORG_PAGES = "scr:orgPages";
    public static final String SCR_ORG_NPAGE = "scr:orgNPage";
    public static final String SCR_ORG_LOGICALPAGE = "scr:orgLogicalPage";

}
