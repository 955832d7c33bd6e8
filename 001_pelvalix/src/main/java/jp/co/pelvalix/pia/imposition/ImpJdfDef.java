/*
 * Gathers the fixed strings and integers used for layout attributes: orientation, pattern format,
 * binding, couple, cutting, layout style and origin location, plus the surface labels used when a
 * JDF is summarised. The arrays group these strings into the allowed value sets for particular
 * attributes, so any code that looks a value up by position depends on their order.
 */
package jp.co.pelvalix.pia.imposition;

/**
 * IJDFliteの定数定義をまとめたクラス 。
 *
 */
public class ImpJdfDef {
    /**
     * These are distinct codes from 1 to 3, so an int field left at its default of 0 matches none
     * of them.
     */
    public static final int NONE      = 1;
    public static final int UNORDERED = 2;
    public static final int ORDERED   = 3;

    /** LcpLayoutクラスのorientationに入る文字列の定義
     */
    public static final String LEFT   = "Left";
    public static final String RIGHT  = "Right";
    public static final String TOP    = "Top";
    public static final String BOTTOM = "Bottom";

    /**
     * ImpLayoutクラスのpatternFormatに入る文字列の定義
     */
    public static final String PATTERN_NORMAL = "Normal";
    public static final String PATTERN_FREE   = "Free";
    public static final String PATTERN_STEP_AND_REPEAT = "StepAndRepeat";

    // JDF Patterns of standard binding
    public static final String FREE1                 = "Free1";
    /**
     * Only PERFECT and SADDLE go into BINDING_TYPE_KEY; the two Free patterns are outside that
     * set.
     */
    public static final String FREE2                 = "Free2";
    public static final String PERFECT               = "Perfect";
    public static final String SADDLE                = "Saddle";
    
    // JDF Patterns of standard couple
    public static final String NORMAL                = "Normal";
    /**
     * NORMAL holds the same text as PATTERN_NORMAL, so comparing strings cannot tell a couple type
     * from a pattern format, and the attribute being read has to decide.
     */
    public static final String REPEATED_SHEET        = "RepeatedSheet";
    public static final String WORK_AND_TURN         = "WorkAndTurn";
    public static final String MULTIWEB              = "MultiWeb";

    //JDF Patterns of standard cutting
    public static final String HORIZONTAL            = "Horizontal";
    /**
     * The cutting directions below, and the layout styles after them, are not grouped into any
     * array.
     */
    public static final String VERTICAL              = "Vertical";

    // JDF Patterns of standard layout styles
    public static final String PLATE                 = "Plate";
    public static final String PAPER                 = "Paper";

    // JDF Patterns of standard location
	public static final String GRIPPERCENTER        = "GripperCenter"; 
	/**
	 * GRIPPERCENTER and CENTER are not hyphenated, and LAYOUT_ORIGIN_KEY leaves both out; it lists
	 * only the nine hyphenated positions.
	 */
	public static final String LEFT_TOP             = "Left-Top";
	public static final String LEFT_CENTER          = "Left-Center";
	public static final String LEFT_BOTTOM          = "Left-Bottom";
	public static final String CENTER_TOP           = "Center-Top";
	public static final String CENTER_CENTER        = "Center-Center";
	public static final String CENTER_BOTTOM        = "Center-Bottom";
	public static final String CENTER               = "Center";
	public static final String RIGHT_TOP            = "Right-Top";
	public static final String RIGHT_CENTER         = "Right-Center";
	/**
	 * LAYOUT_ORIGIN_KEY lists these rows top first, and right to left within each row, so index 0
	 * is Right-Top, index 4 is Center-Center and index 8 is Left-Bottom.
	 */
	public static final String RIGHT_BOTTOM         = "Right-Bottom";
       
    // StandardLayoutOrigin Style
    public static final String[] LAYOUT_ORIGIN_KEY = {
        RIGHT_TOP, CENTER_TOP, LEFT_TOP,
        RIGHT_CENTER, CENTER_CENTER, LEFT_CENTER,
        RIGHT_BOTTOM, CENTER_BOTTOM, LEFT_BOTTOM };

    /**
     * LcpCoupleOrientationクラスのtype属性に入る文字列の定義。 
     * Couple orientation.
     */
    public static final String[] COUPLE_KEY = {
        NORMAL, REPEATED_SHEET, WORK_AND_TURN, MULTIWEB };

    /**
     * LcpBindingOrientationクラスのtype属性に入る文字列の定義
     * Orientation of binding.
     */
    public static final String[] BINDING_DIRECTION_KEY = {
        LEFT,RIGHT,TOP,BOTTOM };
    
    /**
     * ImpLayoutクラスのPatternFormat属性に入る文字列の定義
     */
    public static final String[] PATTERN_FORNAT_KEY = {
    	PATTERN_NORMAL, PATTERN_FREE, PATTERN_STEP_AND_REPEAT };

    /**
     * 製本タイプ
     */
    public static final String[] BINDING_TYPE_KEY = {
        PERFECT,SADDLE };      
    
/*++++++++++++++++++++++++++++++++++++++++++++++
	JDFをまるめる時に使うもの
    +++++++++++++++++++++++++++++++++++++++++++*/    
    
    /** 表 */
    public static final String FRONT = "Front";

    /** 裏 */
    public static final String BACK  = "Back";

    /**表裏全ページ編集可 */
    public static final String EDITABLE = "Editable";
    /**表裏全ページ編集不可 */
    public static final String NOT_EDITABLE = "NotEditable";

    /** 不明なSurface */
    public static final String UN_KNOWN = "Unknown";

    /** 未定義のSurface */
    public static final String UN_DEFINE = "Undefine";
    
}
