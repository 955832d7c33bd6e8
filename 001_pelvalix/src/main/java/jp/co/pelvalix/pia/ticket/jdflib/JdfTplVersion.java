/*
 * Wraps an scr:TplVersion element as the TplVersion interface, reading and writing five attributes
 * directly on the wrapped KElement. Creator and Modifier are stored as given, CreatedDate and
 * ModifiedDate as the decimal text of a long, and DataSchema as the decimal text of an int. Every
 * getter returns null when its attribute is absent, and every setter removes the attribute when
 * given null, so setting null and then getting gives null.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.TplVersion;

/**
 * {@link TplVersion} のJdfLib実装.<br>
 * 
 * @see TplVersion
 */
public class JdfTplVersion extends JdfResource implements TplVersion {
	
	//======================================================
	// コンストラクタ
	//======================================================
	
	public JdfTplVersion(KElement element) {
		super(element);
	}
	
	//======================================================
	// クラスメソッド
	//======================================================
	
	/**
	 * 空の{@link TplVersion}を生成する.<br>
	 * @return 生成された{@link TplVersion}
	 */
	public static TplVersion create() {
		JDFDoc doc = new JDFDoc(0);
		// The element is built in its own new JDFDoc, with all five attributes absent.
		KElement root = doc.CreateElement("scr:TplVersion");
		return (new JdfTplVersion(root));
	}
	
	//======================================================
	// インターフェースメソッド実装：実装クラス独自のメソッド
	// 実装インターフェース TplVersion
	//======================================================
	
	// ************************************************
	// Attribute
	// ************************************************
	
	public String getCreator() {
		return (jdfElement.HasAttribute("scr:Creator") ? jdfElement
				.GetAttribute("scr:Creator") : null);
	}
	
	public void setCreator(String creator) {
		// nullの場合：属性削除
		if (creator == null) {
			jdfElement.RemoveAttribute("scr:Creator");
			return;
		}
		
		// Append when the attribute is absent, Set when it is present, so an existing value is
		// replaced.
		if (!jdfElement.HasAttribute("scr:Creator")) {
			jdfElement.AppendAttribute("scr:Creator", creator);
		} else {
			jdfElement.SetAttribute("scr:Creator", creator);
		}
	}
	
	
	public Long getCreatedDate() {
		// Long.valueOf parses decimal text, so "1500" gives 1500L; non-numeric text throws
		// NumberFormatException. The value is returned without any interpretation of its unit.
		return (jdfElement.HasAttribute("scr:CreatedDate") ? Long.valueOf(
				jdfElement.GetAttribute("scr:CreatedDate"))
				: null);
	}
	
	public void setCreatedDate(Long date) {
		// nullの場合：属性削除
		if (date == null) {
			jdfElement.RemoveAttribute("scr:CreatedDate");
			return;
		}
		
		if (!jdfElement.HasAttribute("scr:CreatedDate")) {
			// String.valueOf writes the plain decimal form, so -42L becomes "-42", which
			// getCreatedDate parses back unchanged.
			jdfElement.AppendAttribute("scr:CreatedDate",
					String.valueOf(date));
		} else {
			jdfElement.SetAttribute("scr:CreatedDate",
					String.valueOf(date));
		}
	}
	
	
	public String getModifier() {
		return (jdfElement.HasAttribute("scr:Modifier") ? jdfElement
				.GetAttribute("scr:Modifier") : null);
	}
	
	public void setModifier(String modifier) {
		// nullの場合：属性削除
		if (modifier == null) {
			jdfElement.RemoveAttribute("scr:Modifier");
			return;
		}
		
		if (!jdfElement.HasAttribute("scr:Modifier")) {
			jdfElement.AppendAttribute("scr:Modifier", modifier);
		} else {
			jdfElement.SetAttribute("scr:Modifier", modifier);
		}
	}
	
	
	public Long getModifiedDate() {
		// Same parsing as getCreatedDate: decimal text becomes a Long, and anything else throws
		// NumberFormatException.
		return (jdfElement.HasAttribute("scr:ModifiedDate") ? Long.valueOf(
				jdfElement.GetAttribute("scr:ModifiedDate"))
				: null);
	}
	
	public void setModifiedDate(Long date) {
		// nullの場合：属性削除
		if (date == null) {
			jdfElement.RemoveAttribute("scr:ModifiedDate");
			return;
		}
		
		if (!jdfElement.HasAttribute("scr:ModifiedDate")) {
			jdfElement.AppendAttribute("scr:ModifiedDate",
					String.valueOf(date));
		} else {
			jdfElement.SetAttribute("scr:ModifiedDate",
					String.valueOf(date));
		}
	}
	
	
	public Integer getDataSchema() {
		// Integer.valueOf rejects non-numeric text and values beyond the int range with
		// NumberFormatException; "3" gives 3.
		return (jdfElement.HasAttribute("scr:DataSchema") ? Integer.valueOf(
				jdfElement.GetAttribute("scr:DataSchema"))
				: null);
	}
	
	/**
	 * null removes scr:DataSchema. Otherwise the int is written as decimal text, so 3 becomes "3".
	 */
	public void setDataSchema(Integer schema) {
		// nullの場合：属性削除
		if (schema == null) {
			jdfElement.RemoveAttribute("scr:DataSchema");
			return;
		}
		
		if (!jdfElement.HasAttribute("scr:DataSchema")) {
			jdfElement.AppendAttribute("scr:DataSchema",
					String.valueOf(schema));
		} else {
			jdfElement.SetAttribute("scr:DataSchema",
					String.valueOf(schema));
		}
	}
	
}
