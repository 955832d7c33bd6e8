/*
 * Loads a single-sheet imposition template, either from a JDF file path or from an already parsed
 * JDF node, and exposes its settings through the FlexManager interface. Both loading constructors
 * pass into charge. charge takes the first sheet from SheetWorker, checks that the layout's first
 * sheet reference names that sheet, records the template version, and builds the BasicSetter and
 * PlateSetter that the bleed, film, plate and paper getters delegate to. A failed load sets
 * mIsBadJdfFg and leaves the later fields null, so callers check isFailedReadJdf before using the
 * getters. getCopyList, opeAccessFolder and waitAccessory pass the stored URL on to resource
 * copying and folder access.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.node.JDFNode;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.imposition.BasicSetter;
import jp.co.pelvalix.pia.imposition.FlexManager;
import jp.co.pelvalix.pia.imposition.ImpTopPartner;
import jp.co.pelvalix.pia.imposition.PlateSetter;
import jp.co.pelvalix.pia.imposition.VersionInfo;
import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.LCPSheetRef;
import jp.co.pelvalix.pia.ticket.impif.LCPSignature;
import jp.co.pelvalix.pia.ticket.jdflib.JdfJdf;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPLayout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheetRef;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSignature;
import jp.co.pelvalix.pia.util.DebugLog;

public class FlexManagerS implements FlexManager, ImpTopPartner {

    private SheetWorker mSheetWorker;

    /**
     * Copy source for getCopyList. It stays null unless setURL is called, and when it is null the
     * delivery's delete-all flag is turned off.
     */
    private String mURL;

    /**
     * Set only by the node constructor. After the path constructor it stays null, and getLCPLayout
     * then builds a placeholder layout.
     */
    private LCPLayout mLayout;

    private SheetInfo mSheet;

    /**
     * Set only by the node constructor; otherwise getLCPSheetRefList returns a list holding null.
     */
    private LCPSheetRef mSheetRef;

    private BasicSetter mBasic;

    private PlateSetter mPlate;

    /**
     * True when the file could not be parsed, held no sheet, lacked a layout (node constructor
     * only), or had a layout whose first sheet reference did not match the sheet.
     */
    private boolean mIsBadJdfFg;

    /**
     * Created by opeAccessFolder. While it is still null, waitAccessory reports true.
     */
    private AccessControl mAccessory;

    public FlexManagerS() {
    }

    /**
     * A null path returns before anything is loaded, leaving every field null and isFailedReadJdf
     * false.
     */
    public FlexManagerS(String inURL) {
        DebugLog.getInstance().debugWrite("FlexibleManagerS"
                , "<<< Select_Flexible_Template >>>", "Init");

        if (null == inURL) {
            return;
        }

        JDFDoc root = ImpUtil.getRootForMemory(inURL);
        if (root == null) {
            mIsBadJdfFg = true;
            return;
        }

        charge(root.GetJDFRoot());

        DebugLog.getInstance().debugWrite("FlexibleManagerS"
                , "<<< Select_Flexible_Template >>>", "Beginning");
    }

    public FlexManagerS(JDFNode inRoot) {
        DebugLog.getInstance().debugWrite("FlexibleManagerS"
                , "<<< Load_Flexible_Ticket >>>", "Init");

        if (null == inRoot) {
            return;
        }

        // Unlike the path constructor, this one rejects a ticket without its first layout, because
        // mLayout and mSheetRef are taken from that layout below.
        if (null == new JdfJdf(inRoot).getJdfLCPLayout(1)) {
            mIsBadJdfFg = true;
            return;
        }

        charge(inRoot);
        if (mIsBadJdfFg) {
            return;
        }

        // Read only after charge succeeds. The cast assumes the first layout part is a signature
        // with at least one sheet reference; otherwise a ClassCastException or
        // ArrayIndexOutOfBoundsException follows.
        mLayout = new JdfJdf(inRoot).getJdfLCPLayout(1);

        mSheetRef = ((JdfLCPSignature) mLayout.getLCPLayoutPart()[0])
                .getLCPSheetRef()[0];

        DebugLog.getInstance().debugWrite("FlexibleManagerS"
                , "<<< Load_Flexible_Ticket >>>", "Beginning");
    }

    /**
     * The steps run in order and stop at the first failure, so mBasic and mPlate exist only when
     * every check passed.
     */
    private void charge(JDFNode inRoot) {
        mSheetWorker = new SheetWorker(inRoot);

        if (mSheetWorker.getSheetList().size() == 0) {
            mIsBadJdfFg = true;
            return;
        } else {
            mSheet = (SheetInfo) mSheetWorker.getSheetList().get(0);
        }

        // the layout's first sheet reference must point at the loaded sheet
        if (null != new JdfJdf(inRoot).getJdfLCPLayout(1)) {
            if (!((JdfLCPSignature) (new JdfJdf(inRoot)
                    .getJdfLCPLayout(1)).getLCPLayoutPart()[0])
                    .getLCPSheetRef(0).getRRef().equalsIgnoreCase(
                    mSheet.getID())) {
                mIsBadJdfFg = true;
                return;
            }
        }
        
        // A ticket with a layout hands that layout's template version to VersionWorker; a ticket
        // without one records the new version instead.
        JdfLCPLayout temp = new JdfJdf(inRoot).getJdfLCPLayout(1);
        if (temp != null) {
            VersionWorker.setOldTplVersion(temp.getTplVersion());
        } else {
            VersionWorker.setNewTplVersion();        	
        }

        mBasic = new BasicSetterS(mSheet);

        mPlate = new PlateSetterS(mSheet);
    }

    /**
     * Always returns a one-element list. The delete-all flag is set exactly when a URL was given,
     * and kind 1 and structure "001" are constant.
     */
    public List getCopyList() {
        List result = new ArrayList();

        ResourceDelivery delivery = new ResourceDelivery();
        if (mURL != null) {
            delivery.setAllDeleteFlag(true);
        } else {
            delivery.setAllDeleteFlag(false);
        }

        delivery.setCopyURL(mURL);
        delivery.setKind(1);
        delivery.setStructure("001");

        result.add(delivery);

        return result;
    }

    /**
     * Both version checks read the version stored on the loaded sheet, so they need a successful
     * load.
     */
    public VersionInfo getVersionInfo() {
        return VersionWorker.makeVersionInfo(mSheet.getTplVersion());
    }

    public boolean isVaidVersion() {
        return VersionWorker.isVaidVersion(mSheet.getTplVersion());
    }

    public boolean isAccessoryGathering() {
        return ButtonKeeper.isAccessoryGatheringForRubber(mSheet);
    }

    public int getAccessoryGathering() {
        return ButtonKeeper.getAccessoryGatheringForRubber(mSheet);
    }

    public String getURL() {
        return mURL;
    }

    public void setURL(String inURL) {
        mURL = inURL;
    }

    /**
     * With no stored layout, this builds a one-signature layout and sets both its single sheet
     * reference and the sheet's ID to this class's name, so the reference still matches the sheet.
     * The held sheet is changed as a side effect.
     */
    public LCPLayout getLCPLayout() {
        if (mLayout == null) {
            LCPSignature sig = JdfLCPSignature.create();
            LCPSheetRef ref = JdfLCPSheetRef.create();
            ref.setRRef(this.getClass().getName());
            sig.addLCPSheetRef(ref);
            LCPLayout result = JdfLCPLayout.create();
            result.addLCPLayoutPart(sig);
            mSheet.setID(this.getClass().getName());
            return result;
        }

        return mLayout;
    }

    public JdfLCPSheet getSheet() {
        return mSheet;
    }

    /**
     * Both list getters return single-element lists, matching the one sheet this manager holds.
     */
    public List getLCPSheetList() {
        List result = new ArrayList();

        result.add(mSheet);

        return result;
    }

    public List getLCPSheetRefList() {
        List result = new ArrayList();

        result.add(mSheetRef);

        return result;
    }

    // original URL without its two leading characters and four-character suffix
    public String getName() {
        // For "./abc.jdf" this gives substring(2, 5), which is "abc". The path must be at least
        // six characters long.
        String path = mSheet.getOriginalURL();
        return path.substring(2, path.length() - 4);
    }


    /**
     * Replaces any earlier access control with one built from the current copy list, an empty
     * second list and the given URL, then runs its folder operation.
     */
    public boolean opeAccessFolder(String inURL) {
        mAccessory = new AccessControl(getCopyList()
                , new ArrayList(), inURL);

        return mAccessory.operateFolder();
    }

    public boolean waitAccessory() {
        if (mAccessory == null) {
            return true;
        }

        return mAccessory.waitAccessory();
    }



    public boolean isFailedReadJdf() {
        return mIsBadJdfFg;
    }

    /**
     * The bleed and film getters read mBasic, which exists only after a successful load.
     */
    public double getBleedTop() {
        return mBasic.getBleedTop();
    }

    public double getBleedBottom() {
        return mBasic.getBleedBottom();
    }

    public double getBleedLeft() {
        return mBasic.getBleedLeft();
    }

    public double getBleedRight() {
        return mBasic.getBleedRight();
    }

    public double getFilmTop() {
        return mBasic.getFilmTop();
    }

    public double getFilmBottom() {
        return mBasic.getFilmBottom();
    }

    public double getFilmLeft() {
        return mBasic.getFilmLeft();
    }

    public double getFilmRight() {
        return mBasic.getFilmRight();
    }

    /**
     * The plate and paper sizes are always taken for the surface key "Front00".
     */
    public boolean getCompatible() {
        return mPlate.getCompatible();
    }

    public double[] getPlateSize() {
        return mPlate.getPlateSize("Front00");
    }

    public double[] getPaperSize() {
        return mPlate.getPaperSize("Front00");
    }

}
