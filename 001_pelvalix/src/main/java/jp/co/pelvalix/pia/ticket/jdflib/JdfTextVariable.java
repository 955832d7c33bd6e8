/*
 * Wraps an scr:TextVariable element as the TextVariable interface, keeping all state in the
 * wrapped KElement. Its scr:SimpleAccessoryField children are read as fresh
 * JdfSimpleAccessoryField wrappers in document order. They are written by removing the existing
 * ones and appending the elements of the Jdf wrappers passed in. scr:CollationField is a string
 * attribute whose setter ignores null, while scr:SheetIndexOffset is stored as decimal text and
 * removed when set to null.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.SimpleAccessoryField;
import jp.co.pelvalix.pia.ticket.impif.TextVariable;

/**
 * {@link TextVariable} のJdfLib実装.<br>
 * 
 * @see TextVariable
 */
public class JdfTextVariable extends JdfResource implements TextVariable {
	
	//======================================================
	// コンストラクタ
	//======================================================
	
	public JdfTextVariable(KElement element) {
		super(element);
	}
	
	//======================================================
	// クラスメソッド
	//======================================================
	
	/**
	 * 空の{@link TextVariable}を生成する.<br>
	 * @return 生成された{@link TextVariable}
	 */
	public static TextVariable create() {
		JDFDoc doc = new JDFDoc(0);
		// The element is built in its own new JDFDoc, with no attributes or children.
		KElement root = doc.CreateElement("scr:TextVariable");
		return (new JdfTextVariable(root));
	}
	
	//======================================================
	// インターフェースメソッド実装：実装クラス独自のメソッド
	// 実装インターフェース TextVariable
	//======================================================
	
	// ************************************************
	// 子要素
	// ************************************************
	
	public SimpleAccessoryField[] getSimpleAccessoryField() {
		// scr:SimpleAccessoryFieldの全要素の取得
		List<KElement> simpAccField = jdfElement.GetChildElementVector("scr:SimpleAccessoryField");
		
		// 1つもscr:SimpleAccessoryFieldがないなら戻る
		if (simpAccField.size() == 0) {
			// An empty array, never null, is returned when there are no matching children.
			return (new SimpleAccessoryField[0]);
		}
		
		// JDFのscr:SimpleAccessoryField→ JdfSimpleAccessoryFieldへ変換
		JdfSimpleAccessoryField[] ret = new JdfSimpleAccessoryField[simpAccField.size()];
		for (int i = 0; i < simpAccField.size(); i++) {
			KElement ke = simpAccField.get(i);
			ret[i] = new JdfSimpleAccessoryField(ke);
		}
		return (ret);
	}
	
	public int getSimpleAccessoryFieldNum() {
		return (jdfElement.GetChildElementVector("scr:SimpleAccessoryField").size());
	}
	
	public SimpleAccessoryField getSimpleAccessoryField(int index)
			throws IndexOutOfBoundsException {
		@SuppressWarnings("unchecked")
		List<KElement> simpAccField = jdfElement.GetChildElementVector("scr:SimpleAccessoryField");
		// List.get throws IndexOutOfBoundsException when the index is outside 0 to count-1.
		KElement ke = simpAccField.get(index);
		return (new JdfSimpleAccessoryField(ke));
	}
	
	/**
	 * Removes every scr:SimpleAccessoryField first, so null or an empty array clears them. Entries
	 * are then appended in order; a null or foreign entry throws IllegalArgumentException after
	 * the earlier entries have been appended.
	 */
	public void setSimpleAccessoryField(SimpleAccessoryField[] field)
			throws IndexOutOfBoundsException {
		// 削除
		jdfElement.RemoveChildren("scr:SimpleAccessoryField");
		
		// null設定でメソッド終了
		if (field == null) {
			return;
		}
		
		// ------------------------
		// 設定
		// ------------------------
		
		for (int i = 0; i < field.length; i++) {
			// JdfSimpleAccessoryFieldへのキャストチェック
			if (!(field[i] instanceof JdfSimpleAccessoryField)) {
				throw new IllegalArgumentException();
			}
			JdfSimpleAccessoryField jdfParam = (JdfSimpleAccessoryField) field[i];
			jdfElement.CopyElement(jdfParam.getJdfElement());
		}
	}
	
	/**
	 * Appends after the existing fields without removing any; null fails the instanceof test and
	 * throws IllegalArgumentException.
	 */
	public void addSimpleAccessoryField(SimpleAccessoryField field) {
		if (!(field instanceof JdfSimpleAccessoryField)) {
			throw new IllegalArgumentException();
		}
		JdfSimpleAccessoryField jdfParam = (JdfSimpleAccessoryField) field;
		jdfElement.CopyElement(jdfParam.getJdfElement());
	}
	
	
	// ************************************************
	// Attribute
	// ************************************************
	
	public String getCollationField() {
		return (jdfElement.HasAttribute("scr:CollationField") ? jdfElement
				.GetAttribute("scr:CollationField") : null);
	}
	
	/**
	 * null is ignored rather than removing the attribute, unlike setSheetIndexOffset, so a
	 * CollationField once set can only be overwritten.
	 */
	public void setCollationField(String field) {
		// nullで戻る
		if (field == null) {
			return;
		}
		
		if (!jdfElement.HasAttribute("scr:CollationField")) {
			jdfElement.AppendAttribute("scr:CollationField", field);
		} else {
			jdfElement.SetAttribute("scr:CollationField", field);
		}
	}
	
	
	public Integer getSheetIndexOffset() {
		// The attribute text is parsed as a decimal int: for example, "2" gives 2 and "-1" gives
		// -1. Text that is not an int makes the Integer constructor throw NumberFormatException.
		return (jdfElement.HasAttribute("scr:SheetIndexOffset") ? new Integer(
				jdfElement.GetAttribute("scr:SheetIndexOffset"))
				: null);
	}
	
	/**
	 * null removes the attribute. Otherwise the value is written as decimal text, so 5 becomes
	 * "5", which getSheetIndexOffset reads back as 5.
	 */
	public void setSheetIndexOffset(Integer param) {
		// nullの場合は、属性を削除
		if (param == null) {
			jdfElement.RemoveAttribute("scr:SheetIndexOffset");
			return;
		}
		
		if (!jdfElement.HasAttribute("scr:SheetIndexOffset")) {
			jdfElement.AppendAttribute("scr:SheetIndexOffset",
					String.valueOf(param));
		} else {
			jdfElement.SetAttribute("scr:SheetIndexOffset",
					String.valueOf(param));
		}
	}
	
}
