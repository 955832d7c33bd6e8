/*
 * Wraps a JDF LayoutElement node, held in the jdfElement field inherited from TicketResource, and
 * maps its attributes and child elements to typed getters and setters. Simple attributes are
 * written with AppendAttribute when absent and SetAttribute when present. The three source boxes
 * are stored as four space-separated numbers and parsed back by a hand-written scanner. Child
 * elements such as FileSpec, SeparationSpec, SourcePageInfo and VersioningInfo are read by
 * wrapping the node found in its Ecc class, and written by copying the element held by a given
 * wrapper into this one. Null handling differs by member: most setters ignore null, the
 * PageArrangeManner and TrimBasePoint setters remove the attribute, and the VersioningInfo and
 * SeparationSpec setters clear those children.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;
import java.util.Vector;

public class EccLayoutElement extends TicketResource {
	
	public EccLayoutElement(KElement el) {
		super(el);
	}

	/**
	 * FileSpecの追加を行います。<br>
	 * 
	 * @param eccFileSpec
	 */
	public void addFileSpec(EccFileSpec eccFileSpec) {
		// Adds the given FileSpec's element as a further child without removing any existing
		// FileSpec, so repeated calls add more; getFileSpec returns only the first.
		jdfElement.CopyElement(eccFileSpec.getJdfElement());
	}
	
	/**
	 * 空のLayoutElementオブジェクトを生成します。<br>
	 * @return EccLayoutElementオブジェクト
	 */
	public static EccLayoutElement createLayoutElement() {
		// Each call creates its own new JDFDoc, so the element starts in a document of its own;
		// other wrappers take it into their tree by copying its element, as addFileSpec and
		// setFileSpec do here.
		EccLayoutElement eccLayoutElement = new EccLayoutElement(
				new JDFDoc(0).CreateElement("LayoutElement"));
		return eccLayoutElement;
	}
	
	/**
	 * 単一のFileSpecを取得します。<br>
	 * 
	 * @return 該当するFileSpecの無い場合：<code>null</code>
	 */
	public EccFileSpec getFileSpec() {
		
		// Returns null when no FileSpec child exists; otherwise the first FileSpec child is
		// wrapped in a new EccFileSpec on each call.
		if (this.jdfElement.GetElement("FileSpec") == null) {
			//FileSpecが無い場合
			return null;
		} else {
			KElement fileSpec;
			
			fileSpec = this.jdfElement
					.GetElement("FileSpec");
			
			EccFileSpec eccFileSpec = new EccFileSpec(fileSpec);
			return eccFileSpec;
		}		
	}
	
	/**
	 * FileSpecの設定<br>
	 * 
	 * @param eccFileSpec
	 */
	public void setFileSpec(EccFileSpec eccFileSpec) {
		// Removes an existing FileSpec before copying, so setFileSpec replaces where addFileSpec
		// appends; a null argument fails with NullPointerException only after the removal has been
		// done.
		this.jdfElement.RemoveChild("FileSpec");
		this.jdfElement.CopyElement(eccFileSpec.getJdfElement());
	}	
	
	/**
	 * SeparationSpecのName属性の取得を行います。<br>
	 * 存在しない場合は空のVectorが返ります。
	 * @return SeparationSpecのName属性のVector
	 */
	public Vector getSeparationSpecs() {
		// Collects the Name attribute of each SeparationSpec child in document order; with no such
		// child the Vector is empty.
		Vector sepSpecNames = new Vector();
		// NumChildElements counts children of every kind, so it is only an upper bound; the i-th
		// SeparationSpec lookup returns null once i passes the last one, and the loop breaks
		// there. Example: children FileSpec, SeparationSpec, SeparationSpec give three passes, and
		// the third breaks.
		for(int i=0;i<jdfElement.NumChildElements();i++){
			if(jdfElement.GetElement("SeparationSpec", "", i) != null){
				String attrValueOfNameAttr = jdfElement.GetElement("SeparationSpec", "", i)
				.GetAttribute("Name");
				sepSpecNames.addElement(attrValueOfNameAttr);
			}else{
				break;
			}
		}
		return sepSpecNames;
		
	}
	
	/**
	 * Wraps every SeparationSpec child in an EccSeparationSpec, in document order, and returns an
	 * empty Vector when there are none.
	 */
	public Vector getEccSeparationSpecsList() {
		Vector sepSpecList = new Vector();
		
		List elements = jdfElement.GetChildElementVector("SeparationSpec");
		for (int i = 0; i < elements.size(); ++i) {
			EccSeparationSpec eccSepSpec = new EccSeparationSpec((KElement)elements.get(i));
			sepSpecList.add(eccSepSpec);
		}
		return sepSpecList;
	}
	
	// Vectorには、EccSeparationSpecが入っているものとして処理
	public void setSeparationSpecs(Vector sepSpecs) {
		// Old SeparationSpec children are removed first, so the Vector fully replaces them and
		// null leaves none at all. Each entry must be an EccSeparationSpec, or the cast throws
		// ClassCastException after the removal has happened.
		this.jdfElement.RemoveChildren("SeparationSpec");
		if (sepSpecs == null) {
			return;
		}
		for (int i = 0; i < sepSpecs.size(); ++i) {
			EccSeparationSpec eccSepSpec = (EccSeparationSpec)sepSpecs.get(i);
			jdfElement.CopyElement(eccSepSpec.getJdfElement());
		}
	}
	
	/**
	 * ElementTypeの取得を行います。<br>
	 * 
	 * @return String 
	 */
	public String getElementType() {
		return this.jdfElement.GetAttribute("ElementType");
	}
	
	/**
	 * ElementTypeの設定を行います。 <br>
	 * 
	 * @param elementType
	 */
	public void setElementType(String elementType) {
		// A null type is ignored and keeps any existing ElementType; this class offers no way to
		// remove the attribute.
		if(elementType == null){
			return;
		}
		if(!jdfElement.HasAttribute("ElementType")){
			jdfElement.AppendAttribute("ElementType", elementType);
		}else{
			jdfElement.SetAttribute("ElementType", elementType);
		}
	}
	
	
	/**
	 * HasBleedsの取得を行います。<br>
	 * 
	 * @return Boolean 
	 */
	public Boolean getHasBleeds() {
		// Returns null when the attribute is absent; otherwise Boolean.valueOf yields true only
		// for "true" in any letter case, so a value such as "1" or "yes" reads as false.
		if (!jdfElement.HasAttribute("HasBleeds")) {
			return null;
		} else {
			String hasBleedsStr = this.jdfElement
					.GetAttribute("HasBleeds"); 
			return Boolean.valueOf(hasBleedsStr);
		}
	}
	
	/**
	 * HasBleedsの設定を行います。 <br>
	 * 
	 * @param hasBleeds
	 */
	public void setHasBleeds(Boolean hasBleeds) {
		if (hasBleeds == null) {
			return;
		}
		
		if (!jdfElement.HasAttribute("HasBleeds")) {
			// String.valueOf writes "true" or "false", which getHasBleeds reads back unchanged.
			jdfElement.AppendAttribute("HasBleeds", String.valueOf(hasBleeds));	
		} else {
			jdfElement.SetAttribute("HasBleeds", String.valueOf(hasBleeds));
		}
	}

	/**
	 * SourceBleedBoxの取得を行います。<br>
	 * 
	 * @return double[] 
	 */
	public double[] getSourceBleedBox() {
		// Parses four space-separated numbers. Example: "0 0 595.5 842" has spaces at 1, 3 and 9;
		// each of these fills one of entries 0 to 2, and the third also parses the remaining "842"
		// into entry 3.
		String sourceBleedBoxStr = this.jdfElement
				.GetAttribute("SourceBleedBox");
		
		double[] sourceBleedBox = new double[4];
		
		// Spaces after the third match no branch, so all text after it, extras included, goes to
		// one parseDouble call. Values must be separated by single spaces, since two in a row hand
		// an empty string to parseDouble and throw NumberFormatException. With fewer than three
		// spaces the unfilled entries stay 0.0: "1 2 3" yields {1.0, 2.0, 0.0, 0.0}.
		for (int i = 0, j = 0, s = 0; i < sourceBleedBoxStr.length(); i++) {
			if ((' ' == sourceBleedBoxStr.charAt(i)) && (j == 0)) {
				sourceBleedBox[j++] = Double.parseDouble(sourceBleedBoxStr
						.substring(0, i));
				s = i + 1;
			} else if ((' ' == sourceBleedBoxStr.charAt(i)) && (j == 1)) {
				sourceBleedBox[j++] = Double.parseDouble(sourceBleedBoxStr
						.substring(s, i));
				s = i + 1;
			} else if ((' ' == sourceBleedBoxStr.charAt(i)) && (j == 2)) {
				sourceBleedBox[j++] = Double.parseDouble(sourceBleedBoxStr
						.substring(s, i));
				s = i + 1;
				sourceBleedBox[j] = Double.parseDouble(sourceBleedBoxStr
						.substring(s));
			}
		}
		return sourceBleedBox;
	}

	/**
	 * SourceBleedBoxの設定を行います。<br>
	 * 
	 * @param sourceBleedBox
	 */
	public void setSourceBleedBox(double[] sourceBleedBox) {
		// Null is ignored and keeps the stored box; otherwise the array needs at least four
		// entries, and any beyond the fourth are dropped.
		if (sourceBleedBox == null) {
			return;
		}
		
		// Double.toString always puts a decimal point, e.g. {0, 0, 595.5, 842} is written as "0.0
		// 0.0 595.5 842.0", which the getter parses back to the same values.
		String[] strArray = new String[4];
		for (int i = 0; i < 4; i++) {
			strArray[i] = Double.toString(sourceBleedBox[i]);
		}
		
		// The attribute is created empty when absent, so that the single SetAttribute below can
		// write the value in either case.
		if (!jdfElement.HasAttribute("SourceBleedBox")) {
			jdfElement.AppendAttribute("SourceBleedBox", "");	
		}
		
		String newBox = strArray[0].concat(" ").concat(strArray[1]).concat(" ").
				concat(strArray[2]).concat(" ").concat(strArray[3]);
		
		jdfElement.SetAttribute("SourceBleedBox", newBox);
	}

	/**
	 * SourceClipBoxの取得を行います。<br>
	 * 
	 * @return double[] 
	 */
	public double[] getSourceClipBox() {
		// Same parsing as getSourceBleedBox, applied to SourceClipBox, with the same single-space
		// and three-space rules.
		String sourceClipBoxStr = this.jdfElement
				.GetAttribute("SourceClipBox");
		
		double[] sourceClipBox = new double[4];
		
		for (int i = 0, j = 0, s = 0; i < sourceClipBoxStr.length(); i++) {
			if ((' ' == sourceClipBoxStr.charAt(i)) && (j == 0)) {
				sourceClipBox[j++] = Double.parseDouble(sourceClipBoxStr
						.substring(0, i));
				s = i + 1;
			} else if ((' ' == sourceClipBoxStr.charAt(i)) && (j == 1)) {
				sourceClipBox[j++] = Double.parseDouble(sourceClipBoxStr
						.substring(s, i));
				s = i + 1;
			} else if ((' ' == sourceClipBoxStr.charAt(i)) && (j == 2)) {
				sourceClipBox[j++] = Double.parseDouble(sourceClipBoxStr
						.substring(s, i));
				s = i + 1;
				sourceClipBox[j] = Double.parseDouble(sourceClipBoxStr
						.substring(s));
			}
		}
		return sourceClipBox;
	}

	/**
	 * SourceClipBoxの設定を行います。<br>
	 * 
	 * @param sourceClipBox
	 */
	public void setSourceClipBox(double[] sourceClipBox) {
		// Same format and null rule as setSourceBleedBox: four entries joined by single spaces.
		if (sourceClipBox == null) {
			return;
		}
		
		String[] strArray = new String[4];
		for (int i = 0; i < 4; i++) {
			strArray[i] = Double.toString(sourceClipBox[i]);
		}
		
		if (!jdfElement.HasAttribute("SourceClipBox")) {
			jdfElement.AppendAttribute("SourceClipBox", "");	
		}
		
		String newBox = strArray[0].concat(" ").concat(strArray[1]).concat(" ").
				concat(strArray[2]).concat(" ").concat(strArray[3]);
		
		jdfElement.SetAttribute("SourceClipBox", newBox);
	}
	
	/**
	 * SourceTrimBoxの取得を行います。<br>
	 * 
	 * @return double[] 
	 */
	public double[] getSourceTrimBox() {
		// Same parsing as getSourceBleedBox, applied to SourceTrimBox.
		String sourceTrimBoxStr = this.jdfElement
				.GetAttribute("SourceTrimBox");
		
		double[] sourceTrimBox = new double[4];
		
		for (int i = 0, j = 0, s = 0; i < sourceTrimBoxStr.length(); i++) {
			if ((' ' == sourceTrimBoxStr.charAt(i)) && (j == 0)) {
				sourceTrimBox[j++] = Double.parseDouble(sourceTrimBoxStr
						.substring(0, i));
				s = i + 1;
			} else if ((' ' == sourceTrimBoxStr.charAt(i)) && (j == 1)) {
				sourceTrimBox[j++] = Double.parseDouble(sourceTrimBoxStr
						.substring(s, i));
				s = i + 1;
			} else if ((' ' == sourceTrimBoxStr.charAt(i)) && (j == 2)) {
				sourceTrimBox[j++] = Double.parseDouble(sourceTrimBoxStr
						.substring(s, i));
				s = i + 1;
				sourceTrimBox[j] = Double.parseDouble(sourceTrimBoxStr
						.substring(s));
			}
		}
		return sourceTrimBox;
	}

	/**
	 * SourceTrimBoxの設定を行います。<br>
	 * 
	 * @param sourceTrimBox
	 */
	public void setSourceTrimBox(double[] sourceTrimBox) {
		// Same format and null rule as setSourceBleedBox.
		if (sourceTrimBox == null) {
			return;
		}
		
		String[] strArray = new String[4];
		for (int i = 0; i < 4; i++) {
			strArray[i] = Double.toString(sourceTrimBox[i]);
		}
		
		if (!jdfElement.HasAttribute("SourceTrimBox")) {
			jdfElement.AppendAttribute("SourceTrimBox", "");	
		}
		
		String newBox = strArray[0].concat(" ").concat(strArray[1]).concat(" ").
				concat(strArray[2]).concat(" ").concat(strArray[3]);
		
		jdfElement.SetAttribute("SourceTrimBox", newBox);
	}
		
	/**
	 * SpreadInfoの取得を行います。<br>
	 * 
	 * @return String 
	 */
	public String getSpreadInfo() {
		return this.jdfElement
				.GetAttribute("scr:SpreadInfo");
	}
	
	/**
	 * SpreadInfoの設定を行います。<br>
	 * 
	 * @param spreadInfoStr
	 */
	public void setSpreadInfo(String spreadInfoStr) {
		// Null is ignored, so unlike scr:PageArrangeManner this attribute cannot be removed
		// through this class.
		if(spreadInfoStr == null){
			return;
		}
		if(!jdfElement.HasAttribute("scr:SpreadInfo")){
			jdfElement.AppendAttribute("scr:SpreadInfo", spreadInfoStr);
		}else{
			jdfElement.SetAttribute("scr:SpreadInfo", spreadInfoStr);
		}		
	}
	
	/**
	 * PageArrangeMannerの取得を行います。<br>
	 * 
	 * @return String 
	 */
	public String getScrPageArrangeManner() {
		// Returns null when absent, unlike getSpreadInfo, which passes the library's value for a
		// missing attribute straight through.
		if (!jdfElement.HasAttribute("scr:PageArrangeManner")) {
			return null;
		} else {
			return this.jdfElement.GetAttribute("scr:PageArrangeManner");
		}
	}
	
	/**
	 * PageArrangeMannerの設定を行います。<br>
	 * 
	 * @param pageArrangeStr
	 */
	public void setScrPageArrangeManner(String pageArrangeStr) {
		
		// Null removes the attribute, so passing null is how a caller clears it.
		if (pageArrangeStr == null) {
			jdfElement.RemoveAttribute("scr:PageArrangeManner");
			return;
		}
		
		if (!jdfElement.HasAttribute("scr:PageArrangeManner")) {
			jdfElement.AppendAttribute("scr:PageArrangeManner", pageArrangeStr);
		} else {
			jdfElement.SetAttribute("scr:PageArrangeManner", pageArrangeStr);
		}
		
	}

	/**
	 * TrimBasePointの取得を行います。<br>
	 * 
	 * @return double[] 
	 */
	public double[] getScrTrimBasePoint() {
		
		// Returns null when absent; otherwise splits at the first space, e.g. "10.5 20" gives
		// {10.5, 20.0}. A value with no space makes indexOf return -1, and substring then throws
		// StringIndexOutOfBoundsException.
		if(!this.jdfElement.HasAttribute("scr:TrimBasePoint")){
			return null;
		}
		
		double[] trimBasePoint = new double[2];
		
		String trimBasePointStr = jdfElement.GetAttribute("scr:TrimBasePoint");
		
		trimBasePoint[0] = Double.parseDouble(trimBasePointStr
				.substring(0, trimBasePointStr.indexOf(" ")));
		
		trimBasePoint[1] = Double.parseDouble(trimBasePointStr
				.substring(trimBasePointStr.indexOf(" ") + 1));
		
		return trimBasePoint;
	}

	/**
	 * TrimBasePointの設定を行います。<br>
	 * 
	 * @param basePointArray
	 */
	public void setScrTrimBasePoint(double[] basePointArray) {
		// Null removes the attribute. Otherwise the array needs at least two entries, and the pair
		// is written by string concatenation of the doubles, e.g. "10.5 20.0".
		if(basePointArray == null){
			jdfElement.RemoveAttribute("scr:TrimBasePoint");
			return;
		}
		
		if(!jdfElement.HasAttribute("scr:TrimBasePoint")){
			jdfElement.AppendAttribute("scr:TrimBasePoint",
					"");
		}
		jdfElement.SetAttribute("scr:TrimBasePoint",
				basePointArray[0]+" "+basePointArray[1]);
	}
	
	/**
	 * MarkTypeの取得を行います。<br>
	 * 
	 * @return String 
	 */
	public String getScrMarkType() {
		return this.jdfElement
				.GetAttribute("scr:MarkType");
	}
	
	/**
	 * MarkTypeの設定を行います。<br>
	 * 
	 * @param MarkTypeStr
	 */
	public void setScrMarkType(String MarkTypeStr) {
		// Null is ignored, keeping any existing MarkType.
		if(MarkTypeStr == null){
			return;
		}
		if(!jdfElement.HasAttribute("scr:MarkType")){
			jdfElement.AppendAttribute("scr:MarkType", MarkTypeStr);
		}else{
			jdfElement.SetAttribute("scr:MarkType", MarkTypeStr);
		}		
	}
	
	/**
	 * SourcePageInfoの設定を行います。<br>
	 * 
	 */
	public void setSourcePageInfo(EccScrSourcePageInfo eccScrSourcePageInfo) {
		// Copies without removing an existing SourcePageInfo, so repeated calls add children,
		// while getSourcePageInfo returns only the first.
		this.jdfElement.CopyElement(eccScrSourcePageInfo.getJdfElement());
	}
	
	/**
	 * SourcePageInfoの取得を行います。<br>
	 * 
	 * @return EccScrSourcePageInfo
	 */
	public EccScrSourcePageInfo getSourcePageInfo() {
		
		// Returns null when no scr:SourcePageInfo child exists; otherwise wraps the first one in a
		// new EccScrSourcePageInfo.
		if (this.jdfElement.GetElement("scr:SourcePageInfo") == null) {
			//SourcePageInfoが無い場合
			return null;
		} else {
			KElement sourcePageInfo;
			
			sourcePageInfo = this.jdfElement
					.GetElement("scr:SourcePageInfo");
			
			EccScrSourcePageInfo eccScrSourcePageInfo = new EccScrSourcePageInfo(sourcePageInfo);
			return eccScrSourcePageInfo;
		}		
	}
	
	/**
	 * VersioningInfoの設定を行います。<br>
	 * 
	 */
	public void setVersioningInfo(EccVersioningInfo eccVersioningInfo) {
		// The existing VersioningInfo is removed before the null check, so passing null clears it
		// and any other value replaces it.
		this.jdfElement.RemoveChild("VersioningInfo");
		if (eccVersioningInfo == null) {
			return;
		}
		this.jdfElement.CopyElement(eccVersioningInfo.getJdfElement());
	}
	
	/**
	 * VersioningInfoの取得を行います。<br>
	 * 
	 * @return EccVersioningInfo
	 */
	public EccVersioningInfo getVersioningInfo() {
		
		// A single lookup both tests for absence and supplies the node to wrap.
		KElement versioningInfo = this.jdfElement.GetElement("VersioningInfo");
		
		if (versioningInfo == null) {
			return null;
		}
		
		EccVersioningInfo eccVersioningInfo = new EccVersioningInfo(versioningInfo);
		return eccVersioningInfo;
	}
}
