/*
 * Holds the settings of one imposition layout as strings and turns them into a new scr:LCPLayout
 * JDF element. Values come from a JdfLCPLayout through read, which runs spreadValue, spreadValue1,
 * spreadValue2 and spreadValue3 in turn, or from the map constructor, which then replaces the
 * sheet, surface and page totals. update recounts those totals from a list of SheetRefInfo
 * entries, looking up each sheet through the shared SheetWorker. getLCPSheetForPageProgress calls
 * buildLayout, whose chain through buildLayout5 writes attributes, a Creep child and RRefs into
 * mJdfLayout, before getFinalShape copies table parts into it, so buildLayout must run first.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.pia.imposition.LayoutInfo;
import jp.co.pelvalix.pia.ticket.impif.Creep;
import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.Sheet;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPLayout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPLayoutPart;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;

class LayoutInfoS implements LayoutInfo, Cloneable, ImpConstant {

    /**
     * Placeholder template name, kept until setTemplateName receives a non-null name;
     * getTemplateURL builds its path from it.
     */
    private String mName = "----------------";
    /**
     * Only tested for null by getTemplateURL; its text never appears in the URL.
     */
    private String mImpName = null;
    
    /**
     * Totals are kept as decimal text; reportTotalFaceSheet, reportTotalPage and the map
     * constructor overwrite them, and setInitNum resets the sheet, page and surface counts to "0"
     * but not mBookPageNum.
     */
    private String mTotalSheetNum = "0";
    private String mTotalPageNum = "0";
    private String mBookPageNum = "0";

    private String mTotalSurfaceNum = "0";

    /**
     * Selects the counting rule in reportTotalPage and what getTotalPageNum and setTotalPageNum
     * act on; "Free" in any case also makes setPatternFormat force the distribution scheme to
     * "Saddle".
     */
    private String mPatternFormat = "Normal";
    private String mBindingDirection = "left";
    private String mPageDistribution = "Perfect";
    private String mHasCover = "false";
    /**
     * Kept as "true" or "false" text; buildLayout3 writes a Creep element only when it equals
     * "true", ignoring case.
     */
    private String mCreep = "false";
    private String mInitialCreep = "0";
    private String mTotalCreep = "0";

    /**
     * Null until set; buildLayout4 writes "0.0 0.0" unless both width and height are set.
     */
    private String mPageSizeW = null;
    private String mPageSizeH = null;

    /**
     * Only the package setters fill these; nothing in this class reads them.
     */
    private String mPageSizeWByAuto = null;
    private String mPageSizeHByAuto = null;

    private String mComment = "";
    
    /**
     * Single RRefs text read from the source layout; buildLayout5 does not use it but builds fresh
     * references from the new sheets.
     */
    private String mRRefs = null;
    private String mMinSigGroup = "0";
    
    private SheetWorker mSheetWorker;

    /**
     * Created by buildLayout and filled by its chain; getFinalShape reads it, so it is null until
     * buildLayout has run.
     */
    private JdfLCPLayout mJdfLayout;

    LayoutInfoS( SheetWorker worker) {
        mSheetWorker = worker;
    }

    /**
     * Reads every field from layout first, then takes the sheet count from the first signature of
     * the "Arbitary" map entry and counts each non-null front or back surface; three sheets of
     * which two have a back give 5 surfaces. mBookPageNum keeps the value read from layout.
     */
    LayoutInfoS(Map arbitaryMap, LCPLayout layout) {
        read( layout);
        Layout arb = (Layout)arbitaryMap.get( "Arbitary");
        Sheet[] sheet = arb.getSignature()[0].getSheet();
        mTotalSheetNum = String.valueOf( sheet.length);
        int temp = 0;

        for( int i = 0; i < sheet.length; i++) {
            if( sheet[i].getFrontSurface() != null) {
                temp++;
            }
            if( sheet[i].getBackSurface() != null) {
                temp++;
            }
        }
        mTotalSurfaceNum = String.valueOf( temp);
        mTotalPageNum = String.valueOf( arb.getBookPageNum().intValue());
    }

    void read( LCPLayout layout) {
        spreadValue( (JdfLCPLayout)layout);
    }
    
    /**
     * The chain calls setPatternFormat (in spreadValue1) before setPageDistributionScheme (in
     * spreadValue2), so the scheme read from the layout replaces the "Saddle" that a Free pattern
     * format sets.
     */
    void spreadValue( JdfLCPLayout jdfLayout) {
        setRRefs( jdfLayout.getRRefsToSingle());
        setMinSigGroup( String.valueOf( jdfLayout.getMinSigGroupIndex()));
        spreadValue1( jdfLayout);
    }

    void spreadValue1( JdfLCPLayout jdfLayout) {
        setTemplateName( jdfLayout.getTemplateName());
        setTotalSheetNum( String.valueOf( jdfLayout.getTotalSheetNum()));
        setPatternFormat( jdfLayout.getPatternFormat());
        mTotalPageNum = String.valueOf( jdfLayout.getTotalPageNum());
        mBookPageNum = String.valueOf( jdfLayout.getBookPageNum());
        spreadValue2( jdfLayout);
    }

    void spreadValue2( JdfLCPLayout jdfLayout) {
        setBindingDirection( jdfLayout.getBindingDirection());
        setPageDistributionScheme( jdfLayout.getPageDistributionScheme());
        setHasCover( String.valueOf( jdfLayout.getHasCover().booleanValue()));
        Creep creep = null;
        // Without a Creep element only the flag becomes "false"; the total and initial creep keep
        // their earlier values.
        if( jdfLayout.getCreep() != null) {
            setCreep( "true");
            creep = jdfLayout.getCreep();
            setTotalCreep( String.valueOf( creep.getTotalCreep()));
            setInitialCreep( String.valueOf( creep.getInitialCreep()));
        } else {
            setCreep( "false");
        }
        spreadValue3( jdfLayout);
    }

    void spreadValue3( JdfLCPLayout jdfLayout) {
        // With no default page size the previous width and height stay; text that does not parse
        // becomes "0.0" inside the setters.
        double[] defaultPage = jdfLayout.getDefaultPageSize();
        if( defaultPage != null) {
            setPageSizeW( String.valueOf( defaultPage[0]));
            setPageSizeH( String.valueOf( defaultPage[1]));
        }

        // A null comment leaves the current one, "" by default.
        if( null != jdfLayout.getComment()) {
            setComment( jdfLayout.getComment());
        }
    }

    /**
     * Sheet and surface totals are counted before pages; both walk the same list and ask
     * mSheetWorker for each sheet.
     */
    void update( List sheetRefList) {
        reportTotalFaceSheet( sheetRefList);
        reportTotalPage( sheetRefList);
    }

    /**
     * Each reference stands for getSigNum copies of its sheet: a 2-surface sheet with sigNum 3 and
     * a 1-surface sheet with sigNum 2 give 8 surfaces and 5 sheets.
     */
    void reportTotalFaceSheet( List sheetRefList) {
        int surfaceNum = 0;
        int sheetNum = 0;
        JdfLCPSheet sheet = null;
        for( int pos = 0; pos < sheetRefList.size(); pos++) {
            SheetRefInfo ref = (SheetRefInfo)sheetRefList.get( pos);
            sheet = (JdfLCPSheet)mSheetWorker.seekingTheSheet( ref );
            surfaceNum = surfaceNum + sheet.getSurfaceNum()*ref.getSigNum().intValue();
            sheetNum = sheetNum + ref.getSigNum().intValue();
        }
        mTotalSurfaceNum = String.valueOf( surfaceNum);
        mTotalSheetNum = String.valueOf( sheetNum);
    }
    
    /**
     * The page count depends on the pattern format: Normal groups or multiplies sheets, Free takes
     * the highest page order over all sheets, and any other format multiplies each sheet's page
     * count by its sigNum. Page orders start at zero, so a sheet holds getMaxOrd()+1 pages.
     */
    void reportTotalPage( List sheetRefList) {
        int sigNum = 0;
        int sum = 0;
        int height = 0;
        JdfLCPSheet sheet = null;
        if( mPatternFormat != null && mPatternFormat.equalsIgnoreCase( "Normal") ) {
            for( int pos = 0; pos < sheetRefList.size(); pos++) {
                SheetRefInfo ref = (SheetRefInfo)sheetRefList.get( pos);
                sheet = (JdfLCPSheet)mSheetWorker.seekingTheSheet( ref );
                int signewOrder = ref.getMergeNum();
                // Non-automated references need members of a merge group to sit next to each
                // other: a group closes when the next entry's merge number differs or the list
                // ends. Merge numbers 1,1,2 with max orders 3,7,5 add 7+1 and then 5+1, giving 14.
                if( !ref.isAutomate() ) {
                    // sheets sharing a merge number form one group; the group adds its highest page order
                    if( pos != sheetRefList.size()-1) {
                        int sigNew = ( (SheetRefInfo)sheetRefList.get( pos + 1)).getMergeNum();
                        if( signewOrder == sigNew) {
                            if( sheet.getMaxOrd() > height)
                                height = sheet.getMaxOrd();
                        }else {
                            if( sheet.getMaxOrd() > height)
                                height = sheet.getMaxOrd();
                            sum = sum + height + 1;
                            height = 0;
                        }
                    } else {
                        if( sheet.getMaxOrd() > height)
                            height = sheet.getMaxOrd();
                        sum = sum + height + 1;
                        height = 0;
                    }
                } else {
                    // Automated references of pattern "Free1" add no pages; others add
                    // (maxOrd+1)*sigNum, so max order 3 with sigNum 2 adds 8.
                    if( ref.getPatternFormat().equalsIgnoreCase( "Free1")){
                        continue;
                    }
                    sigNum = ref.getSigNum();
                    sum = sum + ( sheet.getMaxOrd() + 1) * sigNum;
                }
            }
            // In Normal format the book page count is set to the computed total.
            mTotalPageNum = String.valueOf( sum);
            mBookPageNum = String.valueOf( sum);
        } else if( mPatternFormat != null && mPatternFormat.equalsIgnoreCase( "Free") ) {
            for( int pos = 0; pos < sheetRefList.size(); pos++) {
                SheetRefInfo ref = (SheetRefInfo)sheetRefList.get( pos);
                sheet = (JdfLCPSheet)mSheetWorker.seekingTheSheet( ref );
                if( sheet.getMaxOrd() > height)
                    height = sheet.getMaxOrd();
            }
            // A highest order of 11 gives 12 pages; the book count rises to 12 if it was lower,
            // but a larger count such as 16 is kept.
            int totalpage = height + 1;
            mTotalPageNum = String.valueOf( totalpage);
            if( Integer.valueOf( mBookPageNum).intValue() < totalpage){
                mBookPageNum = String.valueOf( totalpage);
            }
        } else {
            for( int pos = 0; pos < sheetRefList.size(); pos++) {
                SheetRefInfo ref = (SheetRefInfo)sheetRefList.get( pos);
                SheetInfo sheetInfo = mSheetWorker.seekingTheSheet( ref );
                int sigNumInt = ref.getSigNum();
                sum = sum + ( sheetInfo.getMaxOrd() + 1) * sigNumInt;
            }
            mTotalPageNum = String.valueOf( sum);
            mBookPageNum = String.valueOf( sum);
        }
    }

    /**
     * Returns null without building anything when newSheets is null; otherwise the table parts are
     * added to the newly built layout.
     */
    LCPLayout getLCPSheetForPageProgress( LCPSheet[] newSheets, JdfTable table) {
        if( newSheets == null)
            return null;
        buildLayout( newSheets);
        return getFinalShape( table);
    }

    void buildLayout( LCPSheet[] newSheets) {
        // Each call creates a new document and element, replacing any earlier mJdfLayout.
        mJdfLayout = new JdfLCPLayout( new JDFDoc( 0).CreateElement( "scr:LCPLayout"));
        KElement el = mJdfLayout.getJdfElement();
        el.AppendAttribute( "Class", "Parameter");
        el.AppendAttribute( "Status", "Available");
        el.AppendAttribute( "scr:TotalSheetNum", getTotalSheetNum() );
        buildLayout2( el, newSheets);
    }

    void buildLayout2( KElement el, LCPSheet[] newSheets) {
        // Page counts are written from the raw fields, not through the Free mapping of
        // getTotalPageNum, and only when the text from getTotalPageNum is not "null" in any case
        // and a pattern format is set.
        if( !getTotalPageNum().equalsIgnoreCase( "null") && getPatternFormat() != null ) {
            el.AppendAttribute( "scr:BookPageNum", getBookPageNumForSelf() );
            el.AppendAttribute( "scr:TotalPageNum", getTotalPageNumForSelf() );
        }
        buildLayout3( el, newSheets);
    }

    void buildLayout3( KElement el, LCPSheet[] newSheets) {
        // Format, scheme and cover are written only when a binding direction is set; for any
        // scheme other than Perfect the cover attribute is then overwritten with "false".
        if( getBindingDirection() != null ) {
            el.AppendAttribute( "scr:BindingDirection", getBindingDirection() );
            el.AppendAttribute( "scr:PatternFormat", getPatternFormat() );
            el.AppendAttribute( "scr:PageDistributionScheme", getPageDistributionScheme() );
            el.AppendAttribute( "scr:HasCover", getHasCover() );
            if( !getPageDistributionScheme().equalsIgnoreCase("Perfect"))
                el.SetAttribute( "scr:HasCover", "false");
        }

        if( getCreep().equalsIgnoreCase( "true")) {
            KElement elCreep = el.AppendElement( "scr:Creep");
            // Under Perfect distribution the total creep is written as "0.0" whatever value is
            // stored.
            if( getPageDistributionScheme().equalsIgnoreCase("Perfect") ) {
                elCreep.AppendAttribute( "scr:TotalCreep", "0.0");
            } else {
                elCreep.AppendAttribute( "scr:TotalCreep", getTotalCreep() );
            }
            elCreep.AppendAttribute( "scr:InitialCreep", getInitialCreep() );
        }
        buildLayout4( el, newSheets);
    }

    void buildLayout4( KElement el, LCPSheet[] newSheets) {
        String pageSizeW = getPageSizeW();
        String pageSizeH = getPageSizeH();
        // The default size is taken from the stored page size, or "0.0 0.0" when none is stored.
        if( pageSizeW != null && pageSizeH != null) {
            el.AppendAttribute( "scr:DefaultPageSize", pageSizeW + " " + pageSizeH);
        } else {
            el.AppendAttribute( "scr:DefaultPageSize", "0.0 0.0");
        }
        if( getComment() != null) {
            el.AppendAttribute( "Comment", getComment() );
        } else {
            el.AppendAttribute( "Comment", "");
        }

        // The default is "0", so this attribute is written unless the value was set to null.
        if( getMinSigGroup() != null ) {
            el.AppendAttribute( "scr:MinSigGroupIndex", getMinSigGroup() );
        }
        buildLayout5( newSheets);
    }

    /**
     * References are rebuilt from the IDs of newSheets in array order; an empty array gives an
     * empty reference list.
     */
    void buildLayout5( LCPSheet[] newSheets) {
        List newRRefsList = new ArrayList();
        for( int el = 0; el < newSheets.length; el++) {
            newRRefsList.add( newSheets[el].getID());
        }
        String[] newRRefs = (String[])newRRefsList.toArray( new String[newRRefsList.size()]);
        mJdfLayout.setRRefs( newRRefs);
    }

    /**
     * Each part element of table is copied into the layout element in list order, and the result
     * is constructed around that same element held by mJdfLayout.
     */
    JdfLCPLayout getFinalShape( JdfTable table) {
        List jdfTablePartList = table.getPartList();

        KElement layout = mJdfLayout.getJdfElement();
        for( int pos = 0; pos < jdfTablePartList.size(); pos ++) {
            layout.CopyElement( ( (JdfLCPLayoutPart)jdfTablePartList.get( pos)).getJdfElement());
        }
        return new JdfLCPLayout( layout);
    }

    SheetWorker getSheetWorker() {
        return mSheetWorker;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares mJdfLayout and the field values; only
     * the SheetWorker is replaced.
     */
    Object clone( SheetWorker newSheetWorker ) {
        try {
            LayoutInfoS layout = (LayoutInfoS)super.clone();
            layout.mSheetWorker = newSheetWorker;
            return layout;
        } catch( CloneNotSupportedException e) {
            throw new InternalError( e.getMessage() );
        }
    }


    /**
     * Returns null until setImpName gives a non-null name, yet the path uses the template name:
     * name "A" gives "./parts/templates/imposition/A/layout.jdf".
     */
    public String getTemplateURL(){
        if( mImpName != null ) {
            return "./parts/templates/imposition/" + getTemplateName() + "/layout" + ".jdf";
        } else {
            return null;
        }
    }

    /**
     * In Free format the book page count stands for the total; other formats report mTotalPageNum.
     */
    public String getTotalPageNum() {
        if( mPatternFormat != null && mPatternFormat.equalsIgnoreCase( "Free") ) {
            return mBookPageNum;
        } else {
            return mTotalPageNum;
        }
    }

    /**
     * Only Free format stores the value, into mBookPageNum; other formats ignore it.
     */
    public void setTotalPageNum( String pageNum) {
        if( mPatternFormat != null && mPatternFormat.equalsIgnoreCase( "Free")){
            mBookPageNum = pageNum;
        }
    }
    
    /**
     * Returns the computed total whatever the pattern format.
     */
    public String getTotalPageNumByAuto() {
            return mTotalPageNum;
    }
    
    String getTotalPageNumForSelf() {
        return mTotalPageNum;
    }
    
    String getBookPageNumForSelf() {
        return mBookPageNum;
    }

    public String getPageSizeW() {
        return mPageSizeW;
    }

    /**
     * Text that parses as a double, such as "210.5", is stored unchanged; text that does not parse
     * stores "0.0".
     */
    public void setPageSizeW( String pageSizeW) {
        try {
            Double d = Double.valueOf( pageSizeW);
            int i = d.intValue();
            mPageSizeW = pageSizeW;
        } catch( NumberFormatException nfe) {
            mPageSizeW = "0.0";
        }
    }

    public String getPageSizeH() {
        return mPageSizeH;
    }

    public void setPageSizeH( String pageSizeH) {
        try {
            Double d = Double.valueOf( pageSizeH);
            int i = d.intValue();
            mPageSizeH = pageSizeH;
        } catch( NumberFormatException nfe) {
            mPageSizeH = "0.0";
        }
    }

    public String getPageSizeWByAuto() {
        return mPageSizeWByAuto;
    }

    public String getPageSizeHByAuto() {
        return mPageSizeHByAuto;
    }

    void setPageSizeWByAuto( String pageWByAuto) {
        mPageSizeWByAuto = pageWByAuto;
    }

    void setPageSizeHByAuto( String pageHByAuto) {
        mPageSizeHByAuto = pageHByAuto;
    }

    public String getTemplateName() {
        return mName;
    }
    
    /**
     * A null name is ignored, so the previous name stays.
     */
    public void setTemplateName( String name) {
        if( null == name ){
            return;
        }
        mName = name;
    }
    
    public void setImpName( String name) {
        mImpName = name;
    }

    public String getRRefs() {
        return mRRefs;
    }

    public void setRRefs( String sheetRefList) {
        mRRefs = sheetRefList;
    }

    public String getMinSigGroup() {
        return mMinSigGroup;
    }

    public void setMinSigGroup( String index) {
        mMinSigGroup = index;
    }

    public String getTotalSheetNum() {
        return mTotalSheetNum;
    }

    public void setTotalSheetNum( String totalSheetNum) {
        mTotalSheetNum = totalSheetNum;
    }


    public String getTotalSurfaceNum() {
        return String.valueOf( mTotalSurfaceNum);
    }
        
    public void setTotalSurfaceNum( String totalSurNum) {
        mTotalSurfaceNum = totalSurNum;
    }

    public String getPatternFormat() {
        return mPatternFormat;
    }

    /**
     * The "free" match ignores case, so "FREE" also sets the scheme to "Saddle"; a later
     * setPageDistributionScheme call overrides it.
     */
    public void setPatternFormat( String format) {
        mPatternFormat = format;
        if( mPatternFormat != null && mPatternFormat.equalsIgnoreCase("free") ) {
            mPageDistribution = "Saddle";
        }
    }

    public String getBindingDirection() {
        return mBindingDirection;
    }

    public void setBindingDirection( String bindingDir) {
        mBindingDirection = bindingDir;
    }

    public String getPageDistributionScheme() {
        return mPageDistribution;
    }

    public void setPageDistributionScheme( String pageDistribution) {
        mPageDistribution = pageDistribution;
    }

    public String getHasCover() {
        return String.valueOf( mHasCover);
    }

    public void setHasCover( String hasCover) {
        mHasCover = hasCover;
    }

    public String getCreep() {
        return String.valueOf( mCreep);
    }

    public void setCreep( String creep) {
        mCreep = creep;
    }

    public String getInitialCreep() {
        return mInitialCreep;
    }

    public void setInitialCreep( String initialCreep) {
        mInitialCreep = initialCreep;
    }

    public String getTotalCreep() {
        return mTotalCreep;
    }

    public void setTotalCreep( String totalCreep) {
        mTotalCreep = totalCreep;
    }

    public String getComment() {
        return mComment;
    }
    
    public void setComment( String comment) {
        mComment = comment;
    }
    
    
    /**
     * Leaves mBookPageNum untouched, so a Free layout goes on reporting its book page count.
     */
    public void setInitNum() {
        mTotalPageNum = "0";
        mTotalSheetNum = "0";
        mTotalSurfaceNum = "0";
    }
}
