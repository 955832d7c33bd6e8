/*
 * Builds the per-sheet entries (ItemInfoS) that describe a signature imposition, either from a JDF
 * part list through call() or straight from an arbitrary layout's sheets through the Map
 * constructor. call() runs in a fixed order: it converts the parts to sheet references, fills each
 * reference's pattern format from the sheet worker, numbers merge groups into mMergeNo, updates
 * the owning layout, and then builds one item per reference. The items read the shared counters
 * mMergeNo, mNoCount and mLeastPage, so analySigNo must finish before updateItem. Page sizes found
 * while building items are written back into the owning LayoutInfoS.
 */
package jp.co.pelvalix.pia.imposition.sub;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.pia.imposition.ItemInfo;
import jp.co.pelvalix.pia.imposition.VersionInfo;
import jp.co.pelvalix.pia.ticket.impif.ImposedPageCell;
import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.LCPSurface;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.ProofStyle;
import jp.co.pelvalix.pia.ticket.impif.Sheet;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPLayoutPart;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheetRef;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSigGroup;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSignature;

/**
 *SignatureJDFでインポーズ用の情報を保持するクラス<br><br>
 */
public class SignatureInfo implements Cloneable, ImpConstant {

	/**
	 *引用情報 1:1 の関係
	 */
	private LayoutInfoS mLayout = null;

	/**
	 *面情報関連操作オブジェクト
	 */
	private SheetWorker mSheetWorker = null;

	/**
	 *面情報
	 */
	private List mItemInfoList = null;

	/**
	 *テンプレートビューの変更フラグ
	 */
	private boolean mTemplateViewFg = false;

	/**
	 *　面番号をセットするためのカウンタ
	 */
	private int mNoCount = 0;

	/**
	 *　マージ番号をセットするためのカウンタ
	 */
	private int mMergeNo[] = null;
	/**
	 * mMerCount holds the current merge number and mRefCount the next free slot in mMergeNo;
	 * call() resets both to 0 before analySigNo runs.
	 */
	private int mMerCount = 0;
	private int mRefCount = 0;

	/**
	 *　最小ページ数
	 *  フリーインポジションの場合、このページ数を残します
	 */
	private int mLeastPage;


	/**
	 *SignatureInfoコンストラクタ<br><br>
	 *@param layout 本を所有するレイアウト
	 */
	SignatureInfo(LayoutInfoS layout)
	{
		mLayout = layout;
		// The sheet worker comes from the owning layout and is used to resolve each sheet
		// reference to its SheetInfo.
		mSheetWorker = mLayout.getSheetWorker();
	}

	/**
	 *SignatureInfoコンストラクタ<br><br>
	 *TakeInLayout用
	 *@param map Map
	 *@param layout LCPLayout
	 */
	SignatureInfo(Map map,LCPLayout layout)
	{
		// This constructor leaves mLayout and mSheetWorker null, so an instance built here only
		// provides its item list; call() needs the other constructor.
		Layout imLayout = (Layout)map.get("Arbitary");
		// Only the sheets of the first signature are turned into items.
		Sheet[] impSheets = imLayout.getSignature()[0].getSheet();

		mItemInfoList = new ArrayList();
		for(int j=0;j<impSheets.length;j++) {
			ItemInfoS itemInfo = new ItemInfoS();
			// Sheet indices are zero-based and item numbers one-based, so sheet index 0 becomes
			// "1"; the merge number is shifted the same way.
			itemInfo.setNumber(String.valueOf(impSheets[j].getSheetIndex().intValue()+1));
			itemInfo.setGroupNum(0);
			itemInfo.setMergeNo(String.valueOf(impSheets[j].getSheetCombinedIndex().intValue()+1));
			itemInfo.setSigNum(new Integer(1));
			itemInfo.setSingleMerge(false);
			itemInfo.setAutomate(false);

			itemInfo.setPatternFormat(impSheets[j].getWorkStyle());

			String name = imLayout.getName();
			// Keeps the text after the last slash; a name with no slash is kept whole, because
			// lastIndexOf returns -1 and substring(0) is used.
			itemInfo.setTemplateName(name.substring(name.lastIndexOf("/")+1));

			// The plate setting follows the media type of the front-side media part only.
			if(impSheets[j].getMedia().getChildPartByValue("Side","Front").getMediaType().equalsIgnoreCase("Plate")){
				itemInfo.setPlate("true");
				itemInfo.setPlateStyle("Normal");
			}else{
				itemInfo.setPlate("false");
				itemInfo.setPlateStyle(null);
			}
			itemInfo.setDevide("false");

			// Every item gets the same timestamp, taken from the layout's template version.
			itemInfo.setModifyTime(getModifyTime(layout));
			itemInfo.setEdited(false);
			itemInfo.setSamePageSize(true);

			itemInfo.setBasicEditable(false);
			itemInfo.setPlateEditable("Editable");

			mItemInfoList.add(itemInfo);
		}
	}

	/**
	 *タイムスタンプのフォーマットを行う。
	 *@param layout LCPLayout
	 *@return String
	 */
	String getModifyTime(LCPLayout layout)
	{
		// Formats the version's modified date as year, month, day, hour, minute, second and
		// millisecond digits in the default time zone; the modified date must be non-null for
		// longValue() to succeed.
		VersionInfo version = VersionWorker.makeVersionInfo(layout.getTplVersion());
		Calendar cl = new GregorianCalendar();
		Date d = new Date(version.getModifiedDate().longValue());
		cl.setTime(d);
		int year = cl.get(Calendar.YEAR);
		int month = cl.get(Calendar.MONTH) + 1;
		int date = cl.get(Calendar.DATE);
		int hour = cl.get(Calendar.HOUR_OF_DAY);
		int minute = cl.get(Calendar.MINUTE);
		int second = cl.get(Calendar.SECOND);
		int millisecond = cl.get(Calendar.MILLISECOND);

		String buffer = String.valueOf(year);
		// Prefixing "0" and keeping the last two characters zero-pads the field: month 3 gives
		// "03", month 12 gives "12".
		String temp = "0"+String.valueOf(month);
		buffer += temp.substring(temp.length()-2,temp.length());
		temp = "0"+String.valueOf(date);
		buffer += temp.substring(temp.length()-2,temp.length());
		temp = "0"+String.valueOf(hour);
		buffer += temp.substring(temp.length()-2,temp.length());
		temp = "0"+String.valueOf(minute);
		buffer += temp.substring(temp.length()-2,temp.length());
		temp = "0"+String.valueOf(second);
		buffer += temp.substring(temp.length()-2,temp.length());
		// Milliseconds are padded to three digits: 7 gives "007" and 45 gives "045".
		temp = "00"+String.valueOf(millisecond);
		buffer += temp.substring(temp.length()-3,temp.length());
		return buffer;
	}

	/**
	 *Signature情報から面情報を編集する。
	 *@param sls List
	 *@return boolean
	 */
	boolean call(List sls)
	{
		//Signatureからの情報の取り出し
		java.util.List temp = JdfConverter.changePartToRef(sls);

		//pattern名とServerの持っている情報からフォーマット情報の編集(PatternFormatのセット)
		if(!makeSigPattern(temp)) return false;

		//マージ情報(番号)の編集
		int count = temp.size();
		// One merge slot per sheet reference; analySigNo fills them in the same order in which the
		// converted list holds the references.
		mMergeNo = new int[count];
		mMerCount = 0;
		mRefCount = 0;
		// Starting at MAX_VALUE makes any page index on the first Free-format sheet count as the
		// lowest so far.
		mLeastPage = Integer.MAX_VALUE;
		// The raw parts are walked here, not the converted list, because signature groups and
		// amounts are only visible in the raw parts.
		analySigNo(sls);

		//レイアウト情報(ロード時の内容)の更新
		mLayout.update(temp);

		//面情報の編集(設備面情報をユーザインタフェースに表示するための情報作成)
		updateItem(temp);

		// false comes only from makeSigPattern; in that case neither the layout nor the item list
		// has been touched.
		return true;
	}

	/**
	 *SheetsRefから、ページフォーマットを取得する。
	 *@param sls List
	 *@return boolean
	 */
	boolean makeSigPattern(List sls)
	{
		// Stops at the first reference with no matching sheet, so earlier references keep the
		// pattern format they were already given.
		for(int i=0;i<sls.size();i++){

			SheetRefInfo sri = (SheetRefInfo)sls.get(i);
			SheetInfo si = mSheetWorker.seekingTheSheet(sri);
			if(null == si){
				return false;
			}
			sri.setPatternFormat(si.getPatternFormat());
		}
		return true;
	}

	/**
	 *自身の面情報リストのアップデート
	 *@param sls List
	 */
	void updateItem(List sls)
	{
		// Replaces the list object rather than clearing it, so a clone that still holds the old
		// list keeps its old items.
		mItemInfoList = new ArrayList();

		// Display numbering restarts at 1 on every update.
		mNoCount = 1;
		for(int i=0;i<sls.size();i++){

			SheetRefInfo sri = (SheetRefInfo)sls.get(i);
			// No null check is needed when called from call(), because makeSigPattern has already
			// confirmed that each reference resolves to a sheet.
			SheetInfo si = mSheetWorker.seekingTheSheet(sri);

			//面情報の編集
			ItemInfoS iis = new ItemInfoS();

			// numberNews reads mMergeNo[i] and pageNews uses i to detect the first sheet, so i
			// must stay the position in sls.
			this.numberNews(sri,iis,i);
			this.naPlaNumNews(si,iis);
			this.devideNews(si,iis);
			this.pageNews(i,si,iis);
			this.groupNews(sri,iis);
			this.templateNews(si,iis);

			//追加項目の設定
			this.upperCompatibleNews(si,iis);
			this.accessoryGathering(si,iis);

			mItemInfoList.add(iis);
		}
	}

	/**
	 *俯瞰画像で表示する用の情報として、マージ番号を算出
	 *@param sls List
	 */
	void analySigNo(List sls)
	{
		// A group passes each of its signatures in order; parts of any other type are skipped.
		for(int i=0;i<sls.size();i++){

			JdfLCPLayoutPart temp = (JdfLCPLayoutPart)sls.get(i);
			if(temp instanceof JdfLCPSigGroup){

				JdfLCPSigGroup temp1 = (JdfLCPSigGroup)temp;
				JdfLCPSignature[] temp2 = (JdfLCPSignature[])temp1.getLCPSignature();

				for(int j=0;j<temp2.length;j++){
					calcuSigNo(temp2[j]);
				}
			}

			else if(temp instanceof JdfLCPSignature){
			//Signature
				JdfLCPSignature temp1 = (JdfLCPSignature)temp;
				calcuSigNo(temp1);
			}
		}
	}

	/**
	 *引数のサインチュアから順番に読み込み、mMerCountで管理。
	 *面の枚数をカウントしつつ、その番号をマージ番号と紐つける。
	 *@param jls JdfLCPSignature
	 */
	void calcuSigNo(JdfLCPSignature jls)
	{
		// Each signature starts at the next merge number.
		mMerCount = ++mMerCount;
		// A signature with no amount counts as one.
		int amou = 1;
		if(jls.getAmount()!=null) {
			amou = jls.getAmount().intValue();
		}
		JdfLCPSheetRef[] jsr = (JdfLCPSheetRef[])jls.getLCPSheetRef();

		for(int i=0;i<jsr.length;i++){

			if(jsr[i].getAmount() != null) {
			}

			// Every sheet reference of the signature gets the signature's first merge number.
			mMergeNo[mRefCount] = mMerCount;
			mRefCount = ++mRefCount;
		}
		// Reserves amount numbers for the signature. For example, with amount 3 and two
		// references, both get 1 and mMerCount becomes 3, so the next signature starts at 4.
		mMerCount = (mMerCount + amou) -1;
	}

	/**
	 *ローカルな面情報のセット
	 *@param sri SheetRefInfo
	 *@param iis ItemInfoS
	 *@param i int
	 */
	void numberNews(SheetRefInfo sri,ItemInfoS iis,int i)
	{
		// A reference with sigNum above 1 reserves a range: with mNoCount 1 and sigNum 3 the item
		// is "1" and the next item is "4". Any other sigNum advances the count by one.
		if(sri.getSigNum().intValue() > 1){
			iis.setNumber(String.valueOf(mNoCount));
			mNoCount += sri.getSigNum().intValue();
		}else{
			iis.setNumber(String.valueOf(mNoCount));
			mNoCount = ++mNoCount;
		}

		// Requires analySigNo to have filled slot i in this same call.
		iis.setMergeNo(String.valueOf(mMergeNo[i]));
		iis.setGroupNum(sri.getGroupNum());
		iis.setSingleMerge(sri.isSingleMerge());
		iis.setSigNum(sri.getSigNum());

		iis.setAutomate(sri.isAutomate());

		iis.setPatternFormat(sri.getPatternFormat());
	}

	/**
	 *ローカルな面情報のセット
	 *@param si SheetInfo
	 *@param iis ItemInfoS
	 */
	void naPlaNumNews(SheetInfo si, ItemInfoS iis)
	{
		// The folder name from the template URL is preferred; the deep signature name is used only
		// when there is no URL.
		if (si.getTemplateURL() != null) {
			iis.setTemplateName(ImpUtil.getSigImpRelativeAsFolderName(si.getTemplateURL()));
		} else {
			iis.setTemplateName(si.getDeepSignatureName());
		}

		if(si.getPlateStyle() != null){
			iis.setPlate("true");
			String work = si.getPlateStyle().getWorkStyle();
			// Only MultiWeb is mapped to Normal; other work styles are shown unchanged.
			if (work.equalsIgnoreCase("MultiWeb"))
				work = "Normal";
			iis.setPlateStyle(work);
		}else{
			iis.setPlate("false");
			iis.setPlateStyle(null);
		}
		int[] numUp = si.getNumberUp();
		// For example, numberUp {4,2} becomes "4X2".
		iis.setArrange(numUp[0]+"X"+numUp[1]);
	}

	/**
	 *ローカルな面情報のセット
	 *@param si SheetInfo
	 *@param iis ItemInfoS
	 */
	void devideNews(SheetInfo si, ItemInfoS iis)
	{
		// Devide stays unset when there is no proof style or no separation line.
		if(si.getProofStyle() != null){
			ProofStyle ps = si.getProofStyle();
			int[] numUp = si.getNumberUp();
			if(ps.getSeparationLine() != null){
				int[] sepa = ps.getSeparationLine();
				// Splitting is "false" when the line is zero on both axes, equals numberUp, or
				// equals numberUp on one axis with zero on the other. With numberUp {4,2}, {4,0}
				// gives "false" and {2,1} gives "true".
				if((sepa[0]==0 && sepa[1]==0) ||
					(sepa[0]==numUp[0] && sepa[1]==numUp[1]) ||
					(sepa[0]==numUp[0] && sepa[1]==0) ||
					(sepa[1]==numUp[1] && sepa[0]==0))
				{
					iis.setDevide("false");
				}else{
					iis.setDevide("true");
				}
			}
		}
	}

	/**
	 *ローカルな面情報のセット
	 *@param i int
	 *@param si SheetInfo
	 *@param iis ItemInfoS
	 */
	void pageNews(int i, SheetInfo si, ItemInfoS iis)
	{
		double[] pageSize = si.getDefaultPageSize();

		LCPSurface front = si.getFrontLCPSurface();
		LCPSurface back = si.getBackLCPSurface();

		iis.setPageSize(pageSize);
		// The flag is reset to true first, so setSamePageSize only has to clear it.
		iis.setSamePageSize(true);
		setSamePageSize(front,back,pageSize,iis);
		// For non-Free layouts, only the first sheet's default page size is written to the layout.
		if (i == 0 &&
		!"Free".equalsIgnoreCase(mLayout.getPatternFormat())) {
			setSize(pageSize);
		}

		// For Free layouts, a sheet overwrites the automatic size whenever one of its cells has a
		// page index lower than any seen before in this call. If sheet 0 holds pages 4 and 5 and
		// sheet 1 holds page 0, sheet 1's size is kept.
		if ("Free".equalsIgnoreCase(mLayout.getPatternFormat())) {
			if(front != null) {
				ImposedPageCell[] imposedPageCell = front.getImposedPageCell();
				for(int k=0;k<imposedPageCell.length;k++) {
					int pageIndex = imposedPageCell[k].getPageIndex();
					if(pageIndex < mLeastPage) {
						setSizeForFree(pageSize);
						mLeastPage = pageIndex;
					}
				}
			}
			if(back != null) {
				ImposedPageCell[] imposedPageCell = back.getImposedPageCell();
				for(int k=0;k<imposedPageCell.length;k++) {
					int pageIndex = imposedPageCell[k].getPageIndex();
					if(pageIndex < mLeastPage) {
						setSizeForFree(pageSize);
						mLeastPage = pageIndex;
					}
				}
			}
		}
	}

	/**
	 *pageSizeをsizeにも設定する
	 *<br><br>
	 *@param size double[] 設定する用紙サイズ情報
	 */
	private void setSize(double[] size) {
		if(mLayout.getPageSizeW() != String.valueOf(size[0])) {
			mLayout.setPageSizeW(String.valueOf(size[0]));
		}
		if(mLayout.getPageSizeH() != String.valueOf(size[1])) {
			mLayout.setPageSizeH(String.valueOf(size[1]));
		}
	}

	/**
	 *内部情報にフリーpageSizeを設定する
	 *<br><br>
	 *@param size double[] 設定する用紙サイズ情報
	 */
	private void setSizeForFree(double[] size) {
		if(mLayout.getPageSizeWByAuto() != String.valueOf(size[0])) {
			mLayout.setPageSizeWByAuto(String.valueOf(size[0]));
		}
		if(mLayout.getPageSizeHByAuto() != String.valueOf(size[1])) {
			mLayout.setPageSizeHByAuto(String.valueOf(size[1]));
		}
		// When the template view flag is set, the free size also becomes the layout's main page
		// size.
		if(mTemplateViewFg){
			setSize(size);
		}
	}

	/**
	 *samePageSizeのセットと編集
	 *@param front LCPSurface
	 *@param back LCPSurface
	 *@param pageSize double[]
	 *@param iis ItemInfoS
	 */
	private void setSamePageSize(LCPSurface front,LCPSurface back,double[] pageSize,ItemInfoS iis)
	{
		// Each surface is checked on its own; break only leaves the current surface loop. Sizes
		// are compared exactly, with no tolerance.
		if(front != null){
			ImposedPageCell[] imposedPageCell = front.getImposedPageCell();
			for(int j=0;j<imposedPageCell.length;j++)
			{
				double[] trimSize = imposedPageCell[j].getTrimSize();
				if((pageSize[0] != trimSize[0]) || (pageSize[1] != trimSize[1])){
					iis.setSamePageSize(false);
					break;
				}
			}
		}

		if(back != null){
			ImposedPageCell[] imposedPageCell = back.getImposedPageCell();
			for(int j=0;j<imposedPageCell.length;j++)
			{
				double[] trimSize = imposedPageCell[j].getTrimSize();
				if((pageSize[0] != trimSize[0]) || (pageSize[1] != trimSize[1])){
					iis.setSamePageSize(false);
					break;
				}
			}
		}
	}

	/**
	 *ページスキーム、クリープ及び数値関連の情報をセットする
	 *@param sri SheetRefInfo
	 *@param iis ItemInfoS
	 *@exception NumberFormatException 数字の変換失敗
	 */
	void groupNews(SheetRefInfo sri, ItemInfoS iis) throws NumberFormatException
	{
		iis.setPageSheme(sri.getPageScheme());
		iis.setCreep(sri.getCreep());
		// Initial and total are skipped when null, empty or the literal "null"; any other
		// non-numeric text makes Double.valueOf throw NumberFormatException.
		if (sri.getInitial()!=null &&
		!sri.getInitial().equals("") && !sri.getInitial().equalsIgnoreCase("null")) {
			iis.setInitail(Double.valueOf(sri.getInitial()));
		}
		if (sri.getTotal()!=null &&
		!sri.getTotal().equals("") && !sri.getTotal().equalsIgnoreCase("null")) {
			iis.setTotal(Double.valueOf(sri.getTotal()));
		}
	}

	/**
	 *TemplateIDから更新時刻と編集状態をセットする
	 *@param si SheetInfo
	 *@param iis ItemInfoS
	 *@exception NumberFormatException 数字の変換失敗
	 */
	void templateNews(SheetInfo si,ItemInfoS iis) throws NumberFormatException
	{
		if(si.getTemplateID() != null){

			String temp = si.getTemplateID();
			// The template ID is read as "<time>-<count>". For "T-2", modify time "T" is stored
			// with count 2, so the item counts as edited. The ID must contain a hyphen, or the
			// second substring throws.
			int count = Integer.valueOf(temp.substring(temp.indexOf("-")+1)).intValue();
			iis.setModifyTime(temp.substring(0,temp.indexOf("-")));
			// An item is unedited only when its count is 1 and the sheet reports no change.
			if(count == 1 && !si.isChange())
			{
				iis.setEdited(false);
			}else{
				iis.setEdited(true);
			}
		}
	}

	/**
	 *編集可否及び互換性の情報をセットする
	 *@param si SheetInfo
	 *@param iis ItemInfoS
	 */
	void upperCompatibleNews(SheetInfo si,ItemInfoS iis)
	{
		// When no editable value is present, the basic settings default to editable.
		if(si.getEditable() == null) {
			iis.setBasicEditable(true);
		} else {
			iis.setBasicEditable(si.getEditable().booleanValue());
		}
		// "NotEditable" is set only when the plate style exists and explicitly says it is not
		// editable.
		if (null == si.getPlateStyle()) {
			iis.setPlateEditable("Editable");
		} else if (si.getPlateStyle().getEditable() == null){
			iis.setPlateEditable("Editable");
		} else if (si.getPlateStyle().getEditable().booleanValue()){
			iis.setPlateEditable("Editable");
		} else {
			iis.setPlateEditable("NotEditable");
		}

		// The flag is copied from getNotCompatible as it stands, and is false when there is no
		// plate style or no value.
		if (null == si.getPlateStyle()) {
			iis.setCompatible(false);
		} else if (si.getPlateStyle().getNotCompatible() == null){
			iis.setCompatible(false);
		} else {
			iis.setCompatible(si.getPlateStyle().getNotCompatible().booleanValue());
		}
	}

	/**
	 *String表記のAccessoryGatheringを、int表記に<br>
	 *整形する。それを、ItemInfoSにセットする。<br>
	 * @param si SheetInfo
	 * @param iis ItemInfoS
	 */
	void accessoryGathering(SheetInfo si,ItemInfoS iis)
	{
		String am = si.getAccessoryGathering();
		// Case-insensitive mapping: null or None gives 1, Unordered gives 2, Ordered gives 3, and
		// any other text gives 0.
		if(am == null || am.equalsIgnoreCase("None")) {
			iis.setAccessoryGathering(1);
		} else if(am.equalsIgnoreCase("Unordered")) {
			iis.setAccessoryGathering(2);
		} else if(am.equalsIgnoreCase("Ordered")) {
			iis.setAccessoryGathering(3);
		} else {
			iis.setAccessoryGathering(0);
		}
	}

	/**
	 *mTemplateViewFgを設定する
	 *<br><br>
	 *@param fg boolean
	 */
	void setTemplateView(boolean fg) {
		// Only affects later setSizeForFree calls, so it must be set before call() to take effect.
		mTemplateViewFg = fg;
	}


	//ゲッター,セッター及びfactory

	/**
	 *itemInfoListのゲッターに対応する
	 */
	public List getItemInfoList()
	{
		// Returns the live list, which is null until call() or the Map constructor has run.
		return mItemInfoList;
	}

	/**
	 *itemInfoのゲッターに対応する
	 *@param index int 指定する番号
	 */
	public ItemInfo getItemInfo(int index)
	{
		// Throws IndexOutOfBoundsException for an index outside the current list.
		return (ItemInfo)mItemInfoList.get(index);
	}


	/**
	 *clone()メソッドの再定義。<br>
	 */
	public Object clone(LayoutInfoS layout)
	{
		try {
			// super.clone() copies fields shallowly, so the counters and the mMergeNo array are
			// shared, and the copy is then rebound to the given layout and its sheet worker.
			SignatureInfo o = (SignatureInfo)super.clone();
			o.mLayout = layout;
			o.mSheetWorker = layout.getSheetWorker();

			// -----------------------------------
			// ● mItemInfoList　両方で参照を持つ
			// -----------------------------------

			return o;
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this branch is not expected to run; it is turned
			// into an Error rather than a checked exception.
			throw new InternalError(e.getMessage());
		}
	}

	/**
	 *mSheetWorkerを返す
	 *@return SheetWorker
	 */
	SheetWorker getSheetWorker()
	{
		return mSheetWorker;
	}

	/**
	 *mLayoutを返す
	 *@return LayoutInfoS
	 */
	LayoutInfoS getLayoutInfo()
	{
		return mLayout;
	}
}
