/*
 * Wraps an scr:MacroExpansionParams element and exposes its scr:TextVariable and scr:NombreMacro
 * children as wrapper objects. Getters build a fresh wrapper around the child on each call, or
 * return null when the child is absent. Setters accept only the JdfLib wrapper types and replace
 * the child by removing it before copying the wrapper's element.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.MacroExpansionParams;
import jp.co.pelvalix.pia.ticket.impif.NombreMacro;
import jp.co.pelvalix.pia.ticket.impif.TextVariable;

public class JdfMacroExpansionParams extends JdfResource implements
		MacroExpansionParams {

	/**
	 * コンストラクタ。
	 *
	 * @param jdfLibElement MacroExpansionParamsの属性と子要素を持つJdfLibのKElementオブジェクト
	 *
	 */
	public JdfMacroExpansionParams(KElement jdfLibElement) {
		super(jdfLibElement);
	}

	/**
	 * 引数なしの "scr:MacroExpansionParams"を生成する。(属性は、何もセットされていない)
	 *
	 * @return 引数なしの "scr:MacroExpansionParams"を生成したオブジェクト
	 */
	public static MacroExpansionParams create() {
		// A new JDFDoc supplies the document the empty element is created in; no attributes or
		// children are added.
		return new JdfMacroExpansionParams((KElement) new JDFDoc(0)
				.CreateElement("scr:MacroExpansionParams"));
	}

	public TextVariable getTextVariable() {

		return jdfElement.HasChildElement("scr:TextVariable") ? new JdfTextVariable(
				jdfElement.GetElement("scr:TextVariable"))
				: null;
	}

	public void setTextVariable(TextVariable textVariableParam) {

		if (textVariableParam == null) {
			jdfElement.RemoveChild("scr:TextVariable");
		} else {
			// Any other TextVariable implementation throws IllegalArgumentException before the
			// existing child is touched.
			if (!(textVariableParam instanceof JdfTextVariable))
				throw new IllegalArgumentException();

			JdfTextVariable params = (JdfTextVariable) textVariableParam;
			jdfElement.RemoveChild("scr:TextVariable");
			jdfElement.CopyElement(params.getJdfElement());
		}
	}

	public NombreMacro getNombreMacro() {

		return jdfElement.HasChildElement("scr:NombreMacro") ? new JdfNombreMacro(
				jdfElement.GetElement("scr:NombreMacro"))
				: null;
	}

	/**
	 * null only removes the child. Otherwise the old child is removed before copying, so it does
	 * not remain next to the new one.
	 */
	public void setNobmreMacro(NombreMacro nombreMacroParam) {

		if (nombreMacroParam == null) {
			jdfElement.RemoveChild("scr:NombreMacro");
		} else {
			if (!(nombreMacroParam instanceof JdfNombreMacro))
				throw new IllegalArgumentException();

			JdfNombreMacro params = (JdfNombreMacro) nombreMacroParam;
			jdfElement.RemoveChild("scr:NombreMacro");
			jdfElement.CopyElement(params.getJdfElement());
		}

	}

}
