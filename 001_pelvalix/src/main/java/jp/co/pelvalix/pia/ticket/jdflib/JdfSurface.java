/*
 * Wraps a JDFLib Surface element as the Surface interface, reading and writing its attributes and
 * child elements directly on the wrapped KElement, which is the only state. Getters build new
 * wrapper objects around matching children on every call, and the count and indexed getters query
 * the element again each time instead of caching. List and single-child setters remove the
 * existing children, then append the elements held by the Jdf* wrappers passed in, and reject
 * other implementations of the interfaces with IllegalArgumentException. The static create methods
 * make a fresh Surface element in a new JDFDoc and fill Side, SurfaceContentsBox and ID through
 * the same setters.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.FinishedFrame;
import jp.co.pelvalix.pia.ticket.impif.FinishedInfo;
import jp.co.pelvalix.pia.ticket.impif.GutterInformation;
import jp.co.pelvalix.pia.ticket.impif.PaperFrame;
import jp.co.pelvalix.pia.ticket.impif.PaperInfo;
import jp.co.pelvalix.pia.ticket.impif.PlacedObject;
import jp.co.pelvalix.pia.ticket.impif.PlateFrame;
import jp.co.pelvalix.pia.ticket.impif.PlateInfo;
import jp.co.pelvalix.pia.ticket.impif.Sheet;
import jp.co.pelvalix.pia.ticket.impif.Surface;

/**
 * {@link Surface} のJdfLib実装.<br>
 * 
 * @see Surface
 */
public class JdfSurface extends JdfResource implements Surface {
	
	//======================================================
	// コンストラクタ
	//======================================================
	
	public JdfSurface(KElement element) {
		super(element);
	}
	
	//======================================================
	// クラスメソッド
	//======================================================
	
	/**
	 * 空の{@link Surface}を生成する.<br>
	 * @return 生成された{@link Surface}
	 */
	public static Surface create() {
		// Each call creates its own JDFDoc, so a Surface created here shares no document with any
		// other created Surface.
		JDFDoc doc = new JDFDoc(0);
		KElement root = doc.CreateElement("Surface");
		return (new JdfSurface(root));
	}
	
	/**
	 * {@link Surface}を生成し, Side, SurfaceContentsBoxを設定する.<BR>
	 * @param side Surfaceの面
	 * @param surfaceContentsBox SurfaceContentsBoxの値
	 * @return 生成された{@link Surface}
	 */
	public static Surface create(String side, double[] surfaceContentsBox) {
		JDFDoc doc = new JDFDoc(0);
		KElement root = doc.CreateElement("Surface");
		JdfSurface jdfSurface = new JdfSurface(root);
		// setSide ignores null, so a null side leaves the Side attribute absent; the box is
		// written through JdfLibUtil with formatting.
		jdfSurface.setSide(side);
		jdfSurface.setSurfaceContentsBox(surfaceContentsBox);
		return (jdfSurface);
	}
	
	/**
	 * {@link Surface}を生成し, ID, Side, SurfaceContentsBoxを設定する.<BR>
	 * @param ID 識別子
	 * @param side Surfaceの面
	 * @param surfaceContentsBox SurfaceContentsBoxの値
	 * @return 生成された{@link Surface}
	 */
	public static Surface create(String ID, String side, double[] surfaceContentsBox) {
		JDFDoc doc = new JDFDoc(0);
		KElement root = doc.CreateElement("Surface");
		JdfSurface jdfSurface = new JdfSurface(root);
		jdfSurface.setSide(side);
		jdfSurface.setSurfaceContentsBox(surfaceContentsBox);
		// ID is set last, after Side and the box; setID ignores null, so a null ID leaves no ID
		// attribute.
		jdfSurface.setID(ID);
		return (jdfSurface);
	}
	
	//======================================================
	// インターフェースメソッド実装：実装クラス独自のメソッド
	// 実装インターフェース Surface
	//======================================================
	
	// ************************************************
	// 子要素
	// ************************************************
	
	public PlacedObject[] getPlacedObject() {
		// 1つもchildがないなら戻る
		if ((!jdfElement.HasChildElement("ContentObject")) &&
				(!jdfElement.HasChildElement("MarkObject"))) {
			// With neither tag present, the full child scan is skipped and an empty array, never
			// null, is returned.
			return (new PlacedObject[0]);
		}
		
		// The unfiltered child list is scanned so that ContentObject and MarkObject wrappers come
		// out in document order, interleaved as they appear; for example, children ContentObject,
		// scr:PaperFrame, MarkObject give the two-element array [content, mark].
		List<KElement> children = jdfElement.GetChildElementVector();
		List<PlacedObject> objects = new ArrayList<PlacedObject>();
		
		for (int i = 0; i < jdfElement.NumChildElements(); i++) {
			// Tag names are compared ignoring case, and children with any other tag are skipped.
			if (children.get(i).getTagName().equalsIgnoreCase("ContentObject")) {
				objects.add(new JdfContentObject(children.get(i)));
			} else if (children.get(i).getTagName().equalsIgnoreCase("MarkObject")) {
				objects.add(new JdfMarkObject(children.get(i)));
			}
		}
		
		PlacedObject[] ret = new PlacedObject[objects.size()];
		for (int i = 0; i < objects.size(); i++) {
			ret[i] = objects.get(i);
		}
		return (ret);
	}
	
	public int getPlacedObjectNum() {
		// The count rebuilds the whole wrapper array, so calling it and then the indexed getter
		// scans the children twice.
		return (getPlacedObject().length);
	}
	
	public PlacedObject getPlacedObject(int index)
			throws IndexOutOfBoundsException {
		// An index outside 0 to count-1 makes the array access throw
		// ArrayIndexOutOfBoundsException, which is a subclass of the declared
		// IndexOutOfBoundsException.
		return (getPlacedObject()[index]);
	}
	
	/**
	 * Replaces all ContentObject and MarkObject children: both tags are removed first, so a null
	 * array or an empty array leaves none. Entries are then appended in array order. A null entry,
	 * or one from another PlacedObject implementation, throws IllegalArgumentException; by then
	 * the old children are gone and the entries before it have already been appended.
	 */
	public void setPlacedObject(PlacedObject[] object)
			throws IllegalArgumentException {
		// 削除
		jdfElement.RemoveChildren("ContentObject");
		jdfElement.RemoveChildren("MarkObject");
		
		// null設定でメソッド終了
		if (object == null) {
			return;
		}
		
		// ------------------------
		// 設定
		// ------------------------
		
		JdfPlacedObject[] jdfObject = new JdfPlacedObject[object.length];
		for (int i = 0; i < object.length; i++) {
			// PlacedObjectの型チェック
			if ((!(object[i] instanceof JdfContentObject)) &&
					(!(object[i] instanceof JdfMarkObject))) {
				throw new IllegalArgumentException();
			}
			
			// Jdf設定
			if (object[i] instanceof JdfContentObject) {
				JdfContentObject jdfParam = (JdfContentObject) object[i];
				// The wrapper's element is handed to CopyElement on this Surface's element, which
				// is what places it under the Surface.
				jdfElement.CopyElement(jdfParam.getJdfElement());
			} else if (object[i] instanceof JdfMarkObject) {
				JdfMarkObject jdfParam = (JdfMarkObject) object[i];
				jdfElement.CopyElement(jdfParam.getJdfElement());
			}
		}
	}
	
	/**
	 * Appends after the existing children without removing anything; null fails both instanceof
	 * tests and throws IllegalArgumentException.
	 */
	public void addPlacedObject(PlacedObject object) {
		// PlacedObjectの型チェック
		if ((!(object instanceof JdfContentObject)) &&
				(!(object instanceof JdfMarkObject))) {
			throw new IllegalArgumentException();
		}
		
		// Jdf追加
		if (object instanceof JdfContentObject) {
			JdfContentObject jdfParam = (JdfContentObject) object;
			jdfElement.CopyElement(jdfParam.getJdfElement());
		} else if (object instanceof JdfMarkObject) {
			JdfMarkObject jdfParam = (JdfMarkObject) object;
			jdfElement.CopyElement(jdfParam.getJdfElement());
		}
	}
	
	/**
	 * Only children named scr:GutterInformation are returned, in document order, and each is
	 * wrapped anew per call; the result is an empty array, not null, when there are none.
	 */
	public GutterInformation[] getGutterInformation() {
		// scr:GutterInformationの全要素の取得
		List<KElement> gutterInfo = jdfElement.GetChildElementVector("scr:GutterInformation");
		
		// 1つもscr:GutterInformationがないなら戻る
		if (gutterInfo.size() == 0) {
			return (new GutterInformation[0]);
		}
		
		// jdfのscr:GutterInformation→ JdfGutterInformationへ変換
		JdfGutterInformation[] convert = new JdfGutterInformation[gutterInfo.size()];
		for (int i = 0; i < gutterInfo.size(); i++) {
			convert[i] = new JdfGutterInformation(gutterInfo.get(i));
		}
		return (convert);
	}
	
	public int getGutterInformationNum() {
		// Counts the matching children directly, without building wrappers.
		return (jdfElement.GetChildElementVector("scr:GutterInformation").size());
	}
	
	public GutterInformation getGutterInformation(int index)
			throws IndexOutOfBoundsException {
		// List.get throws IndexOutOfBoundsException for an index outside 0 to count-1.
		List<KElement> gutterInfo = jdfElement.GetChildElementVector("scr:GutterInformation");
		// JdfGutterInformationへの変換で戻る
		return (new JdfGutterInformation(gutterInfo.get(index)));
	}
	
	/**
	 * Same replace rules as setPlacedObject: the old children are removed first and null clears
	 * them. A null or non-JdfGutterInformation entry throws IllegalArgumentException after the
	 * earlier entries were appended.
	 */
	public void setGutterInformation(GutterInformation[] param)
			throws IndexOutOfBoundsException {
		// 削除
		jdfElement.RemoveChildren("scr:GutterInformation");
		
		// null設定でメソッド終了
		if (param == null) {
			return;
		}
		
		// ------------------------
		// 設定
		// ------------------------
		
		for (int i = 0; i < param.length; i++) {
			// JdfGutterInformationへのキャストチェック
			if (!(param[i] instanceof JdfGutterInformation)) {
				throw new IllegalArgumentException();
			}
			JdfGutterInformation jdfParam = (JdfGutterInformation) param[i];
			jdfElement.CopyElement(jdfParam.getJdfElement());
		}
	}
	
	/**
	 * Appends without removing anything; null or another implementation throws
	 * IllegalArgumentException.
	 */
	public void addGutterInformation(GutterInformation param) {
		if (!(param instanceof JdfGutterInformation)) {
			throw new IllegalArgumentException();
		}
		JdfGutterInformation jdfParam = (JdfGutterInformation) param;
		jdfElement.CopyElement(jdfParam.getJdfElement());
	}
	
	/**
	 * Same rules as getGutterInformation: document order, fresh wrappers, and an empty array when
	 * there are no scr:FinishedFrame children.
	 */
	public FinishedFrame[] getFinishedFrame() {
		// scr:FinishedFrameの全要素の取得
		List<KElement> list = jdfElement.GetChildElementVector("scr:FinishedFrame");
		
		// 1つもscr:FinishedFrameがないなら戻る
		if (list.size() == 0) {
			return (new FinishedFrame[0]);
		}
		
		// jdfのscr:FinishedFrame→ JdfFinishedFrameへ変換
		JdfFinishedFrame[] result = new JdfFinishedFrame[list.size()];
		for (int i = 0; i < list.size(); i++) {
			result[i] = new JdfFinishedFrame(list.get(i));
		}
		return (result);
	}
	
	public int getFinishedFrameNum() {
		return (jdfElement.GetChildElementVector("scr:FinishedFrame").size());
	}
	
	public FinishedFrame getFinishedFrame(int index)
			throws IndexOutOfBoundsException {
		List<KElement> list = jdfElement.GetChildElementVector("scr:FinishedFrame");
		return (new JdfFinishedFrame(list.get(index)));
	}
	
	/**
	 * Removes every scr:FinishedFrame, then appends in order; it stops with
	 * IllegalArgumentException at the first null or non-JdfFinishedFrame entry.
	 */
	public void setFinishedFrame(FinishedFrame[] param)
			throws IllegalArgumentException {
		// 削除
		jdfElement.RemoveChildren("scr:FinishedFrame");
		
		// null設定でメソッド終了
		if (param == null) {
			return;
		}
		
		// ------------------------
		// 設定
		// ------------------------
		
		for (int i = 0; i < param.length; i++) {
			// JdfFinishedFrameへのキャストチェック
			if (!(param[i] instanceof JdfFinishedFrame)) {
				throw new IllegalArgumentException();
			}
			JdfFinishedFrame jdfParam = (JdfFinishedFrame) param[i];
			jdfElement.CopyElement(jdfParam.getJdfElement());
		}
	}
	
	public void addFinishedFrame(FinishedFrame param) {
		if (!(param instanceof JdfFinishedFrame)) {
			throw new IllegalArgumentException();
		}
		JdfFinishedFrame jdfParam = (JdfFinishedFrame) param;
		jdfElement.CopyElement(jdfParam.getJdfElement());
	}
	
	
	// ************************************************
	// 親要素
	// ************************************************
	
	// 注) 親要素へのオブジェクト参照は保持しない。
	
	public Sheet getParentSheet() {
		// Wraps whatever element is the parent without checking its tag, so the result describes a
		// real Sheet only when this Surface sits under a Sheet element; a new wrapper is built on
		// every call.
		return (new JdfSheet(jdfElement.GetParentElement()));
	}
	
	// ************************************************
	// Attribute
	// ************************************************
	
	public PaperFrame getPaperFrame() {
		// Returns null rather than an empty wrapper when there is no scr:PaperFrame child.
		return (jdfElement.HasChildElement("scr:PaperFrame") ? new JdfPaperFrame(
				jdfElement.GetElement("scr:PaperFrame"))
				: null);
	}
	
	/**
	 * The type check runs before the removal, so a foreign PaperFrame throws
	 * IllegalArgumentException and leaves the current child untouched. Otherwise the old child is
	 * removed first, so repeated calls do not pile up copies.
	 */
	public void setPaperFrame(PaperFrame param) {
		if (param == null) {
			jdfElement.RemoveChild("scr:PaperFrame");
			return;
		}
		
		if (!(param instanceof JdfPaperFrame)) {
			throw new IllegalArgumentException();
		}
		JdfPaperFrame jdfParam = (JdfPaperFrame) param;
		
		jdfElement.RemoveChild("scr:PaperFrame");
		jdfElement.CopyElement(jdfParam.getJdfElement());
	}
	
	
	public PlateFrame getPlateFrame() {
		return (jdfElement.HasChildElement("scr:PlateFrame") ? new JdfPlateFrame(
				jdfElement.GetElement("scr:PlateFrame"))
				: null);
	}
	
	/**
	 * Same pattern as setPaperFrame, applied to scr:PlateFrame: null removes the child, and a
	 * foreign type is rejected before anything changes.
	 */
	public void setPlateFrame(PlateFrame param) {
		if (param == null) {
			jdfElement.RemoveChild("scr:PlateFrame");
			return;
		}
		
		if (!(param instanceof JdfPlateFrame)) {
			throw new IllegalArgumentException();
		}
		JdfPlateFrame jdfParam = (JdfPlateFrame) param;
		
		jdfElement.RemoveChild("scr:PlateFrame");
		jdfElement.CopyElement(jdfParam.getJdfElement());
	}
	
	
	public String getSide() {
		return (jdfElement.HasAttribute("Side") ? jdfElement
				.GetAttribute("Side") : null);
	}
	
	/**
	 * Unlike the child setters, null is ignored here and an existing Side stays; this method has
	 * no way to remove the attribute.
	 */
	public void setSide(String param) {
		// nullで戻る
		if (param == null) {
			return;
		}
		
		// AppendAttribute is used only when the attribute is absent and SetAttribute otherwise, so
		// an existing value is overwritten.
		if (!jdfElement.HasAttribute("Side")) {
			jdfElement.AppendAttribute("Side", param);
		} else {
			jdfElement.SetAttribute("Side", param);
		}
	}
	
	
	public double[] getSurfaceContentsBox() {
		// How the attribute text becomes the returned array, and what comes back when it is
		// absent, is decided by JdfLibUtil.getDouble4.
		return (JdfLibUtil.getDouble4("SurfaceContentsBox", jdfElement));
	}
	
	public void setSurfaceContentsBox(double[] param) {
		JdfLibUtil.setDouble4_withFmt("SurfaceContentsBox", jdfElement, param);	// 書式付きで設定
	}
	
	
	public double[] getBleedBox() {
		return (JdfLibUtil.getDouble4("scr:BleedBox", jdfElement));
	}
	
	/**
	 * BleedBox is stored in the scr:BleedBox attribute, through the same helpers as
	 * SurfaceContentsBox.
	 */
	public void setBleedBox(double[] param) {
		JdfLibUtil.setDouble4_withFmt("scr:BleedBox", jdfElement, param);	// 書式付きで設定
	}
	
	
	public String getID() {
		return (jdfElement.HasAttribute("ID") ? jdfElement
				.GetAttribute("ID") : null);
	}
	
	/**
	 * Like setSide, null is ignored, so an existing ID cannot be cleared through this method.
	 */
	public void setID(String param) {
		// nullで戻る
		if (param == null) {
			return;
		}
		
		if (!jdfElement.HasAttribute("ID")) {
			jdfElement.AppendAttribute("ID", param);
		} else {
			jdfElement.SetAttribute("ID", param);
		}
	}
	
	
	public PaperInfo getPaperInfo() {
		return (jdfElement.HasChildElement("scr:PaperInfo") ? new JdfPaperInfo(
				jdfElement.GetElement("scr:PaperInfo"))
				: null);
	}
	
	/**
	 * null removes scr:PaperInfo; a non-JdfPaperInfo argument is rejected before the old child is
	 * removed.
	 */
	public void setPaperInfo(PaperInfo info) {
		if (info == null) {
			jdfElement.RemoveChild("scr:PaperInfo");
			return;
		}
		
		if (!(info instanceof JdfPaperInfo)) {
			throw new IllegalArgumentException();
		}
		JdfPaperInfo jdfParam = (JdfPaperInfo) info;
		
		jdfElement.RemoveChild("scr:PaperInfo");
		jdfElement.CopyElement(jdfParam.getJdfElement());
	}
	
	
	public PlateInfo getPlateInfo() {
		return (jdfElement.HasChildElement("scr:PlateInfo")
				? new JdfPlateInfo(jdfElement.GetElement("scr:PlateInfo")) : null);
	}
	
	/**
	 * Same remove-then-append pattern for scr:PlateInfo, with the type checked first.
	 */
	public void setPlateInfo(PlateInfo info) {
		if (info == null) {
			jdfElement.RemoveChild("scr:PlateInfo");
			return;
		}
		
		if (!(info instanceof JdfPlateInfo)) {
			throw new IllegalArgumentException();
		}
		
		jdfElement.RemoveChild("scr:PlateInfo");
		jdfElement.CopyElement(((JdfPlateInfo) info).getJdfElement());
	}
	
	
	public FinishedInfo getFinishedInfo() {
		return (jdfElement.HasChildElement("scr:FinishedInfo")
				? new JdfFinishedInfo(jdfElement.GetElement("scr:FinishedInfo"))
				: null);
	}
	
	/**
	 * Same remove-then-append pattern for scr:FinishedInfo, with the type checked first.
	 */
	public void setFinishedInfo(FinishedInfo info) {
		if (info == null) {
			jdfElement.RemoveChild("scr:FinishedInfo");
			return;
		}
		
		if (!(info instanceof JdfFinishedInfo)) {
			throw new IllegalArgumentException();
		}
		
		jdfElement.RemoveChild("scr:FinishedInfo");
		jdfElement.CopyElement(((JdfFinishedInfo) info).getJdfElement());
	}
	
}
