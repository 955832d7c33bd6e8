/*
 * Reads the imposition of a ticket from the root's resource pool and edits it. The constructor
 * gathers the Layout elements that carry a TplUsage, the RunList and the LCPLayout, then hands the
 * layout parts to the signature info, whose result sets the read-failure flag. When a layout is
 * stored under ARBITARY, it also builds a separate layout info and item list, and getLayoutInfo
 * and getItemInfoList return those in preference to the signature's. Editing calls go to the
 * superclass, and each wrapper maps an ImpException to null, false or true. The save-time and
 * grouping checks are gathered into maps keyed by check name.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.pia.imposition.BasicSetter;
import jp.co.pelvalix.pia.imposition.DivideSetter;
import jp.co.pelvalix.pia.imposition.ImpManager;
import jp.co.pelvalix.pia.imposition.ItemInfo;
import jp.co.pelvalix.pia.imposition.LayoutInfo;
import jp.co.pelvalix.pia.imposition.PlateSetter;
import jp.co.pelvalix.pia.imposition.SigSetter;
import jp.co.pelvalix.pia.imposition.VersionInfo;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.TplVersion;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPLayout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLayout;

/**
 * チケットの面付け(scr:LCPLayout と scr:LCPSheet)の編集。
 * JDFRoot の ResourcePool から LCPLayout、LCPSheet、TplUsage のある Layout、マークの RunList を読みます。
 * "Arbitary" の Layout があれば JavaFw のテンプレートです。
 */
public class ImpManagerS extends ButtonAction implements ImpManager, ImpConstant {

	/** TplUsage のある Layout(読んだ順) */
	private List mLayoutList = new ArrayList();
	/** 版情報 */
	private TplVersion mTplVersion;
	/** JDFの展開に失敗したか */
	private boolean mFailedRead = false;
	/** 読んだ時に部品がなかったか */
	private boolean mNewImp;
	/** JavaFw のレイアウト情報 */
	private LayoutInfoS mFwLayoutInfo;
	/** JavaFw の面情報 */
	private List mFwItemList;
	/** 最後の削除で外したロック */
	private List mLockDeleteList = new ArrayList();
	/** ファイルの URL 操作 */
	private AccessControl mAccessory;
	private String mHfJcName;
	private String mOriginalPath;

	/**
	 * @param root ResourcePool に面付けを持つ JDF
	 */
	public ImpManagerS(JDFRoot root) {
		// The sheet worker, layout info and signature info are all built over the same root before
		// the resource pool is read below.
		super(new SignatureInfo(new LayoutInfoS(new SheetWorker(root))));
		JDFResourcePool pool = root.GetResourcePool();
		List layouts = pool.GetChildElementVector(LAYOUT);
		for (int i = 0; i < layouts.size(); i++) {
			JdfLayout layout = new JdfLayout((KElement) layouts.get(i));
			// A layout without a TplUsage is left out of both collections. The list keeps every
			// kept layout in read order, and getLayout counts positions in it.
			if (layout.getTplUsage() != null) {
				mLayoutList.add(layout);
				mLayoutMap.put(layout.getTplUsage(), layout);
			}
		}
		mRunList = pool.GetElement("RunList");

		KElement lcp = pool.GetElement(LCPLAYOUT);
		// With no LCPLayout both flags are set and the method returns here, so mTplVersion stays
		// null and no Java Fw info is built.
		if (lcp == null) {
			mFailedRead = true;
			mNewImp = true;
			return;
		}
		mLCPLayout = new JdfLCPLayout(lcp);
		mTplVersion = mLCPLayout.getTplVersion();
		VersionWorker.setOldTplVersion(mTplVersion);
		mSignature.getLayoutInfo().read(mLCPLayout);
		// The array is copied into an ArrayList because the fixed-size list from Arrays.asList
		// cannot grow or shrink when parts are later added or removed.
		mPartList = new ArrayList(Arrays.asList(mLCPLayout.getLCPLayoutPart()));
		// An LCPLayout with no parts counts as a new imposition. A false result from the signature
		// call marks the read as failed.
		mNewImp = mPartList.isEmpty();
		mFailedRead = !mSignature.call(mPartList);
		// isJavaFwTpl reads mLayoutMap, so this check must come after the layout loop above has
		// filled it.
		if (isJavaFwTpl()) {
			mFwLayoutInfo = new LayoutInfoS(mLayoutMap, mLCPLayout);
			mFwItemList = new SignatureInfo(mLayoutMap, mLCPLayout).getItemInfoList();
		}
	}

	public boolean isJavaFwTpl() {
		return mLayoutMap.get(ARBITARY) != null;
	}

	public List getLayoutList() {
		return mLayoutList;
	}

	/** TplUsage が usage の index 番目の Layout。なければ null。 */
	private Layout getLayout(String usage, int index) {
		// Matches the usage ignoring case, and count advances only on a match. Example: with
		// usages FILM, PLATE, FILM and index 1, the first FILM compares 0 with 1 and fails, then
		// the second FILM compares 1 with 1 and is returned.
		int count = 0;
		for (int i = 0; i < mLayoutList.size(); i++) {
			Layout layout = (Layout) mLayoutList.get(i);
			if (usage.equalsIgnoreCase(layout.getTplUsage()) && count++ == index) {
				return layout;
			}
		}
		return null;
	}

	public Layout getBasicLayout() {
		return getBasicLayout(0);
	}

	/**
	 * index counts only the layouts of this usage, not all positions in mLayoutList.
	 */
	public Layout getBasicLayout(int index) {
		return getLayout(FILMOUTPUT, index);
	}

	public Layout getPlateLayout() {
		return getPlateLayout(0);
	}

	public Layout getPlateLayout(int index) {
		return getLayout(PLATEOUTPUT, index);
	}

	public Layout getDividedLayout() {
		return getDividedLayout(0);
	}

	public Layout getDividedLayout(int index) {
		return getLayout(DIVIDEDOUTPUT, index);
	}

	public Layout getPjobLayout() {
		return getLayout(PJOBOUTPUT, 0);
	}

	public boolean addPlate(String plateName, String plateURLPath, int[] targetIndex) {
		return super.addPlate(plateName, plateURLPath, targetIndex);
	}

	/**
	 * The argument is used as the plate template path, and the result is 1 when that template
	 * cannot be loaded or has no PlateStyle.
	 */
	public int getErrInPlate(String plateName) {
		return ButtonKeeper.getErrInPlate(plateName);
	}

	/**
	 * プレートが互換性のない設定を持てば 1、それ以外は 0。
	 */
	public int getWarnInPlate(String plateName) {
		// Returns 1 only when the sheet loads, has a PlateStyle, and NotCompatible is
		// Boolean.TRUE. A null NotCompatible counts as compatible.
		LCPSheet sheet = ImpUtil.getLCPSheet(plateName);
		if (sheet != null && sheet.getPlateStyle() != null
				&& Boolean.TRUE.equals(sheet.getPlateStyle().getNotCompatible())) {
			return 1;
		}
		return 0;
	}

	/**
	 * テンプレート sigName が読めなければ、指定した index(Integer)すべて。
	 */
	public List getErrInSig(String sigName, int[] index) {
		List result = new ArrayList();
		// Either every given index is returned or none: the check is on the template as a whole,
		// not on each index.
		if (ImpUtil.isFailedAddJdf(sigName)) {
			for (int i = 0; i < index.length; i++) {
				result.add(Integer.valueOf(index[i]));
			}
		}
		return result;
	}

	/**
	 * 指定した index のうち、ページサイズが揃っていない面の index(Integer)。
	 */
	public List getWarnInSig(int[] info) {
		List result = new ArrayList();
		for (int i = 0; i < info.length; i++) {
			// The indexes refer to getItemInfoList, so they point into the Java Fw list when one
			// exists.
			if (!((ItemInfoS) getItemInfoList().get(info[i])).isSamePageSize()) {
				result.add(Integer.valueOf(info[i]));
			}
		}
		return result;
	}

	public void setUrlAtSettingImp(String aImpositionEditorURL) {
		super.setUrlAtSettingImp(aImpositionEditorURL);
	}

	/**
	 * クリープがなければ 0。
	 */
	public double getAllCreep() {
		LayoutInfoS li = mSignature.getLayoutInfo();
		// The creep flag is compared with "true" ignoring case. A total that is not numeric makes
		// parseDouble throw NumberFormatException.
		if (!li.getCreep().equalsIgnoreCase("true")) {
			return 0;
		}
		return Double.parseDouble(li.getTotalCreep());
	}

	/**
	 * クリープのあるグループのグループ番号(Integer)から全体クリープ量(Double)。
	 */
	public Map getGroupCreep() {
		Map result = new HashMap();
		List refs = getSheetRefList();
		for (int i = 0; i < refs.size(); i++) {
			SheetRefInfo sri = (SheetRefInfo) refs.get(i);
			// Group 0, groups without creep, and totals that are null or the text "null" are
			// skipped. Example: group 2 with total "1.5" puts 2 → 1.5. A repeated group number
			// keeps the later total.
			if (sri.getGroupNum() != 0 && sri.getCreep() && sri.getTotal() != null
					&& !sri.getTotal().equalsIgnoreCase("null")) {
				result.put(Integer.valueOf(sri.getGroupNum()), Double.valueOf(sri.getTotal()));
			}
		}
		return result;
	}

	public List getSheetRefList() {
		// The result is converted from mPartList on each call, so it follows the current parts.
		return JdfConverter.changePartToRef(mPartList);
	}

	public LayoutInfo getLayoutInfo() {
		if (mFwLayoutInfo != null) {
			return mFwLayoutInfo;
		}
		return mSignature.getLayoutInfo();
	}

	public SignatureInfo getSignatureInfo() {
		return mSignature;
	}

	public List getItemInfoList() {
		if (mFwItemList != null) {
			return mFwItemList;
		}
		return mSignature.getItemInfoList();
	}

	public VersionInfo getVersionInfo() {
		return VersionWorker.makeVersionInfo(mTplVersion);
	}

	/**
	 * index 番目のシートの版情報。
	 */
	public VersionInfo getVersionInfo(int aIndex) {
		// aIndex indexes mSheetList, not the face list.
		return VersionWorker.makeVersionInfo(((SheetInfo) mSheetList.get(aIndex)).getTplVersion());
	}

	public void setTplVersion(TplVersion tv) {
		mTplVersion = tv;
	}

	public boolean isVaidVersion() {
		return VersionWorker.isVaidVersion(mTplVersion);
	}

	public LCPLayout getLCPLayout() {
		return mLCPLayout;
	}

	public List getLCPSheetList() {
		return mSheetList;
	}

	public List getLCPSheetRefList() {
		return getSheetRefList();
	}

	public LCPLayout getLCPLayoutForPageProgress() {
		return mSignature.getLayoutInfo().getLCPSheetForPageProgress(getLCPSheetForPageProgress(), this);
	}

	public LCPSheet[] getLCPSheetForPageProgress() {
		// The array is typed LCPSheet, so every element of mSheetList must be an LCPSheet, or
		// toArray throws ArrayStoreException.
		return (LCPSheet[]) mSheetList.toArray(new LCPSheet[mSheetList.size()]);
	}

	public boolean isFailedReadJdf() {
		return mFailedRead;
	}

	public boolean isAllAccessGatheringByNone() {
		// Returns true only when no sheet gathers accessories. An empty sheet list gives true here
		// and in isAccessoryGathering.
		for (int i = 0; i < mSheetList.size(); i++) {
			if (ButtonKeeper.isAccessoryGatheringForRubber((SheetInfo) mSheetList.get(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 一つでも None(または未設定)のシートがあれば収集しない。
	 */
	public boolean isAccessoryGathering() {
		for (int i = 0; i < mSheetList.size(); i++) {
			if (!ButtonKeeper.isAccessoryGatheringForRubber((SheetInfo) mSheetList.get(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * テンプレートが読めなければ追加せず true。
	 */
	public boolean add(String aSigRef, String url, int index) {
		// The return value is inverted: true means the template could not be added and nothing was
		// added.
		if (isFailedAddJdf(aSigRef)) {
			return true;
		}
		super.add(aSigRef, url, index);
		return false;
	}

	/**
	 * 消せなければ null。
	 */
	public List delete(int[] index) {
		try {
			// mLockDeleteList is replaced only when delete succeeds. On ImpException the previous
			// list stays and null is returned.
			mLockDeleteList = super.delete(index);
			return mLockDeleteList;
		} catch (ImpException e) {
			return null;
		}
	}

	public List getLockListForNoSetButton() {
		return super.getLockListForNoSetButton();
	}

	public boolean merge(int[] a, boolean isOpen) {
		// Calls the overload that takes a Boolean and returns its negation.
		return !merge(a, Boolean.valueOf(isOpen));
	}

	public boolean group(int startIndex, int finishIndex, String coupleName, boolean isWorkAndTurn,
			double height, double thickness) {
		try {
			// Returns the negation of the superclass result. An ImpException gives true, the same
			// value as a false result from the superclass.
			return !super.group(startIndex, finishIndex, coupleName, isWorkAndTurn, height, thickness);
		} catch (ImpException e) {
			return true;
		}
	}

	public boolean cancel(int[] index) {
		try {
			return !super.cancel(index);
		} catch (ImpException e) {
			return true;
		}
	}

	public boolean copyAdd(int[] index) {
		try {
			return !super.copyAdd(index);
		} catch (ImpException e) {
			return true;
		}
	}

	/**
	 * 動かせれば true。
	 */
	public boolean oneUp(int index) {
		try {
			// Unlike the wrappers above, the superclass result passes through unchanged, and an
			// ImpException gives false.
			return super.oneUp(index);
		} catch (ImpException e) {
			return false;
		}
	}

	/**
	 * 動かせれば true。
	 */
	public boolean oneDown(int index) {
		try {
			return super.oneDown(index);
		} catch (ImpException e) {
			return false;
		}
	}

	/**
	 * index の面の冊数を no にする。
	 */
	public void inputSigNumber(Integer index, int no) {
		// The superclass takes the count first and the index second, so the arguments are swapped
		// here.
		super.inputSigNumber(Integer.valueOf(no), index.intValue());
	}

	public BasicSetter getBasicSetter(int caller) {
		return super.getBasicSetter(caller);
	}

	public PlateSetter getPlateSetter(int caller) {
		return super.getPlateSetter(caller);
	}

	public DivideSetter getDivideSetter(int caller) {
		return super.getDivideSetter(caller);
	}

	public void callSigChange(SigSetter setter, int[] targetIndexes) {
		super.callSigChange(setter, targetIndexes);
	}

	/**
	 * 書けなければ null。
	 */
	public File saveToFolder() {
		try {
			return super.saveToFolder();
		} catch (ImpException e) {
			return null;
		}
	}

	/**
	 * JavaFw のテンプレートは saveToTicketFW で、それ以外は rootNode に LCPLayout を書く。
	 */
	public boolean saveToTicket(TicketProcess tp, JDFRoot jdfRoot, JDFNode rootNode, int loopCnt) {
		// Only the Java Fw path uses jdfRoot. On the other path an ImpException gives false.
		if (isJavaFwTpl()) {
			return saveToTicketFW(tp, jdfRoot, rootNode, loopCnt);
		}
		try {
			return super.saveToTicket(tp, rootNode, loopCnt);
		} catch (ImpException e) {
			return false;
		}
	}

	/**
	 * 追加・削除したシートのテンプレートとプレートを url の /sig/ の下に写す。
	 */
	public boolean opeAccessTpl(String url) {
		// Each call replaces mAccessory, so waitAccessory waits on the latest one.
		mAccessory = new AccessControl(getCopyList(), getPlateInfoList(), url);
		return mAccessory.operateTpl();
	}

	public boolean opeAccessFolder(String dirUrl) {
		mAccessory = new AccessControl(getCopyList(), getPlateInfoList(), dirUrl);
		return mAccessory.operateFolder();
	}

	/**
	 * opeAccessTpl/opeAccessFolder の前は true。
	 */
	public boolean waitAccessory() {
		if (mAccessory == null) {
			return true;
		}
		return mAccessory.waitAccessory();
	}

	/** シートの URL ごとに一つ。消したテンプレートとロックは最初のものが持つ。 */
	private List getCopyList() {
		// Keeps one delivery per distinct sheet URL, in first-seen order, and skips null URLs.
		// Example: URLs a, b, a give two deliveries, a then b.
		List result = new ArrayList();
		List urls = new ArrayList();
		for (int i = 0; i < mSheetList.size(); i++) {
			SheetInfo si = (SheetInfo) mSheetList.get(i);
			if (si.getURL() != null && !urls.contains(si.getURL())) {
				urls.add(si.getURL());
				ResourceDelivery delivery = new ResourceDelivery();
				delivery.setCopyURL(si.getURL());
				delivery.setKind(1);
				delivery.setStructure(si.getDeepSignatureName());
				result.add(delivery);
			}
		}
		// When no sheet has a URL, an empty delivery is added so the deletions and locks below
		// still have one to attach to.
		if (result.isEmpty()) {
			result.add(new ResourceDelivery());
		}
		// Only the first delivery receives the deleted URLs and the locks, so they are passed on
		// once.
		ResourceDelivery first = (ResourceDelivery) result.get(0);
		first.getDeleteURLList().addAll(mDeleteList);
		first.getLockList().addAll(mLockList);
		return result;
	}

	/** プレートを持つシートごとに一つ。削除とロックは最初のものが持つ。 */
	private List getPlateInfoList() {
		// Unlike getCopyList, plate URLs are not deduplicated: each sheet with a plate URL gives
		// its own entry.
		List result = new ArrayList();
		for (int i = 0; i < mSheetList.size(); i++) {
			SheetInfo si = (SheetInfo) mSheetList.get(i);
			if (si.getPlateUrl() != null) {
				PlateInfo pi = new PlateInfo();
				pi.setPlateUrl(si.getPlateUrl());
				pi.setPlateFolder(PlateWorks.getMyFolderNumber(si));
				result.add(pi);
			}
		}
		// With no plates, an empty entry is added to carry the delete and lock lists.
		if (result.isEmpty()) {
			result.add(new PlateInfo());
		}
		PlateInfo first = (PlateInfo) result.get(0);
		first.setPlateDelList(mPlaDeleteList);
		first.setPlateLockList(mPlaLockList);
		return result;
	}

	/**
	 * Free でなければ true。Free は既定のページサイズが縦横とも 0 より大きければ true。
	 */
	public boolean checkFreePageNoPageSize() {
		LayoutInfoS li = mSignature.getLayoutInfo();
		// Matches the pattern format exactly "Free" ignoring case. isFree below matches any format
		// that starts with "free".
		if (!"Free".equalsIgnoreCase(li.getPatternFormat())) {
			return true;
		}
		// Both sizes must be present and greater than 0. Example: "210" and "0" give false. Text
		// that is not numeric throws NumberFormatException.
		return li.getPageSizeW() != null && li.getPageSizeH() != null
				&& Double.parseDouble(li.getPageSizeW()) > 0 && Double.parseDouble(li.getPageSizeH()) > 0;
	}

	/**
	 * Free でなければ true。Free は総ページが面の最大ページ番号から出したページ数以上なら true。
	 */
	public boolean checkFreeTotalPagePageNo() {
		LayoutInfoS li = mSignature.getLayoutInfo();
		if (!"Free".equalsIgnoreCase(li.getPatternFormat())) {
			return true;
		}
		// Both values are parsed as int. Example: a total of 16 against an automatic count of 12
		// passes, and 8 against 12 fails.
		return Integer.parseInt(li.getTotalPageNum()) >= Integer.parseInt(li.getTotalPageNumByAuto());
	}

	public boolean checkSameMaxPageAtMerge(int[] info) {
		List sheets = getSheets(info);
		// Every sheet is compared with the first, so an empty or single selection gives true.
		for (int i = 1; i < sheets.size(); i++) {
			if (((SheetInfo) sheets.get(i)).getMaxOrd() != ((SheetInfo) sheets.get(0)).getMaxOrd()) {
				return false;
			}
		}
		return true;
	}

	public boolean checkSelectedSameSig(int[] info) {
		List sheets = getSheets(info);
		for (int i = 1; i < sheets.size(); i++) {
			// The sheets are compared by identity, so only selections that resolve to the same
			// SheetInfo object pass.
			if (sheets.get(i) != sheets.get(0)) {
				return false;
			}
		}
		return true;
	}

	/** 指定 index の面のシート */
	private List getSheets(int[] index) {
		List refs = getSheetRefList();
		List result = new ArrayList();
		for (int i = 0; i < index.length; i++) {
			// Each index points into the sheet reference list. An index outside its range throws.
			result.add(mSheetWorker.seekingTheSheet((SheetRefInfo) refs.get(index[i])));
		}
		return result;
	}

	/**
	 * 保存前のチェックの名前(String)から結果。
	 */
	public HashMap checkGeneral4OnSaving() {
		// The boolean results are stored as Boolean. The remaining three store a List, a List and
		// an int[].
		HashMap result = new HashMap();
		result.put("checkFreePageNoPageSize", Boolean.valueOf(checkFreePageNoPageSize()));
		result.put("checkFreeTotalPagePageNo", Boolean.valueOf(checkFreeTotalPagePageNo()));
		result.put("checkHasNotCompatible", Boolean.valueOf(checkHasNotCompatible()));
		result.put("checkHasAutoOff", Boolean.valueOf(checkHasAutoOff()));
		result.put("checkCreepNotCompatible", checkCreepNotCompatible());
		result.put("checkAutoOffContinueNumber", checkAutoOffContinueNumber());
		result.put("checkHasFreeSigNotMerge", checkHasFreeSigNotMerge());
		return result;
	}

	/**
	 * グルーピング前のチェックの名前(String)から結果。"isFailedAddJdf" はカバーのテンプレートが読めないか。
	 */
	public HashMap checkGeneral4OnGrouping(int[] index, String url) {
		HashMap result = new HashMap();
		result.put("checkContinueNumber", Boolean.valueOf(checkContinueNumber(index)));
		result.put("checkHasFreeSig", Boolean.valueOf(checkHasFreeSig(index)));
		result.put("checkHasFreeSigNotMergeGroup", Boolean.valueOf(checkHasFreeSigNotMergeGroup(index)));
		result.put("isFailedAddJdf", Boolean.valueOf(ImpUtil.isFailedAddJdf(url)));
		return result;
	}

	/**
	 * クリープのある面のうち、初期・全体クリープが負の面の index(Integer)。
	 */
	public List checkCreepNotCompatible() {
		List result = new ArrayList();
		List items = getItemInfoList();
		for (int i = 0; i < items.size(); i++) {
			ItemInfoS item = (ItemInfoS) items.get(i);
			// A face is reported only when it has creep and either its initial value (getInitail)
			// or its total is negative.
			if (item.getCreep() && (item.getInitail() < 0 || item.getTotal() < 0)) {
				result.add(Integer.valueOf(i));
			}
		}
		return result;
	}

	public boolean checkHasNotCompatible() {
		List items = getItemInfoList();
		for (int i = 0; i < items.size(); i++) {
			if (((ItemInfoS) items.get(i)).getNotCompatible()) {
				return true;
			}
		}
		return false;
	}

	public boolean checkHasAutoOff() {
		// True only when automated and non-automated items are both present. An empty list gives
		// false.
		boolean auto = false;
		boolean off = false;
		List items = getItemInfoList();
		for (int i = 0; i < items.size(); i++) {
			if (((ItemInfo) items.get(i)).isAutomate()) {
				auto = true;
			} else {
				off = true;
			}
		}
		return auto && off;
	}

	/**
	 * 自動でない面のうち、合体番号が前の自動でない面から 2 つ以上飛ぶ面の index(Integer)。
	 */
	public List checkAutoOffContinueNumber() {
		List result = new ArrayList();
		List items = getItemInfoList();
		// The value -1 marks that no non-automated item has been seen yet, so the first one is
		// never reported. Example: merge numbers 1, 2, 4 report the item with 4, since 4 > 2 + 1.
		// A number that goes down is not reported.
		int prev = -1;
		for (int i = 0; i < items.size(); i++) {
			ItemInfoS item = (ItemInfoS) items.get(i);
			if (!item.isAutomate()) {
				int no = Integer.parseInt(item.getMergeNo());
				if (prev != -1 && no > prev + 1) {
					result.add(Integer.valueOf(i));
				}
				prev = no;
			}
		}
		return result;
	}

	public int[] checkHasFreeSigNotMerge() {
		List refs = getSheetRefList();
		List found = new ArrayList();
		for (int i = 0; i < refs.size(); i++) {
			if (isFreeNotMerge((SheetRefInfo) refs.get(i))) {
				found.add(Integer.valueOf(i));
			}
		}
		// The boxed indexes are copied into the int[] that the method returns.
		int[] result = new int[found.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = ((Integer) found.get(i)).intValue();
		}
		return result;
	}

	private boolean isFree(SheetRefInfo sri) {
		String format = mSheetWorker.seekingTheSheet(sri).getPatternFormat();
		// A null format is treated as not free.
		return format != null && format.toLowerCase().startsWith("free");
	}

	private boolean isFreeNotMerge(SheetRefInfo sri) {
		return isFree(sri) && !sri.isMerge();
	}

	/**
	 * index を並べて、間が空かなければ true。
	 */
	public boolean checkContinueNumber(int[] index) {
		// Sorts a copy, so the caller's array keeps its order. Example: {5, 3, 4} sorts to 3, 4, 5
		// and passes, while {1, 3} or a repeated {3, 3} fails. Zero or one index passes.
		int[] sorted = index.clone();
		Arrays.sort(sorted);
		for (int i = 1; i < sorted.length; i++) {
			if (sorted[i] != sorted[i - 1] + 1) {
				return false;
			}
		}
		return true;
	}

	public boolean checkHasFreeSig(int[] targetIndexses) {
		List refs = getSheetRefList();
		for (int i = 0; i < targetIndexses.length; i++) {
			if (isFree((SheetRefInfo) refs.get(targetIndexses[i]))) {
				return true;
			}
		}
		return false;
	}

	public boolean checkHasFreeSigNotMergeGroup(int[] index) {
		List refs = getSheetRefList();
		for (int i = 0; i < index.length; i++) {
			if (isFreeNotMerge((SheetRefInfo) refs.get(index[i]))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 数値として読めない要素(文字列)のリスト。
	 */
	public List checkHasErrorCenterOffSet(List offSet) {
		// A null element becomes the text "null", which fails to parse and so is reported. Spaces
		// around a number are accepted by parseDouble.
		List result = new ArrayList();
		for (Iterator it = offSet.iterator(); it.hasNext();) {
			Object value = it.next();
			try {
				Double.parseDouble(String.valueOf(value));
			} catch (NumberFormatException e) {
				result.add(value);
			}
		}
		return result;
	}

	/**
	 * 面ごとのシートの URL。
	 */
	public List getSigURLPathList() {
		List result = new ArrayList();
		List refs = getSheetRefList();
		for (int i = 0; i < refs.size(); i++) {
			// One URL per face, so faces on the same sheet repeat its URL.
			result.add(mSheetWorker.seekingTheSheet((SheetRefInfo) refs.get(i)).getURL());
		}
		return result;
	}

	/**
	 * 最後の delete で外したロック。
	 */
	public List getLockDeleteList() {
		return mLockDeleteList;
	}

	public boolean isNewImp() {
		return mNewImp;
	}

	public void setHfJcName(String name) {
		mHfJcName = name;
	}

	public void setOriginalPath(String path) {
		mOriginalPath = path;
	}

	/**
	 * 編集ではサムネイルを作らないので null。
	 */
	public String getThumbNailFrontPath() {
		return null;
	}

	/**
	 * 編集ではサムネイルを作らないので null。
	 */
	public String getThumbNailBackPath() {
		return null;
	}

	/**
	 * シート、レイアウト情報、サイン情報、部品、ロックのリストを複製する。
	 */
	public Object clone() {
		try {
			// super.clone copies fields by reference. The sheet worker is cloned first so that the
			// sheet list and layout info of the copy are taken from the new worker. The fields
			// declared in this class, such as mLayoutList and mFwItemList, are not reassigned and
			// stay shared with the original.
			ImpManagerS o = (ImpManagerS) super.clone();
			o.mSheetWorker = (SheetWorker) mSheetWorker.clone();
			o.mSheetList = o.mSheetWorker.getSheetList();
			o.mSignature = (SignatureInfo) mSignature.clone((LayoutInfoS) mSignature.getLayoutInfo().clone(o.mSheetWorker));
			// The parts are converted to references and back, so the copy gets a new part list.
			o.mPartList = JdfConverter.changeRefToPart(JdfConverter.changePartToRef(mPartList));
			o.mLockList = (ArrayList) mLockList.clone();
			o.mTempLockList = (ArrayList) mTempLockList.clone();
			o.mLastLockList = (ArrayList) mLastLockList.clone();
			o.mPlaDeleteList = new ArrayList(mPlaDeleteList);
			o.mPlaLockList = (ArrayList) mPlaLockList.clone();
			o.mPlaTempLoList = (ArrayList) mPlaTempLoList.clone();
			o.mPlaLastLoList = (ArrayList) mPlaLastLoList.clone();
			o.mDeleteList = (ArrayList) mDeleteList.clone();
			// The signature of the copy is called on its own new parts, and the result is not
			// checked.
			o.mSignature.call(o.mPartList);
			return o;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.getMessage());
		}
	}
}
