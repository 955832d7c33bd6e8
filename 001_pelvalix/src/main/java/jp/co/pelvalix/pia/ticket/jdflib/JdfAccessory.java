/*
 * Exposes the scr:DotGain and scr:LayerType attributes of a wrapped JDF element as accessory
 * properties, which subclasses inherit. The getters report an absent attribute as null, or as
 * false for isDotGain. The nullable setters remove the attribute when given null, so an unset
 * value round-trips.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.Accessory;

/**
 * JDFのアクセサリ共通クラス
 *
 */
public class JdfAccessory extends JdfResource implements Accessory {

	/**
	 * コンストラクタ
	 * @param element リソースが指す節点
	 */
	public JdfAccessory(KElement element) {
		super(element);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.Accessory#isDotGain()
	 */
	@Override
	public boolean isDotGain() {
		// Boolean.valueOf gives true only for the text "true" in any letter case, and any other
		// attribute text reads as false.
		return Boolean.valueOf(jdfElement.GetAttribute("scr:DotGain"));
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.Accessory#setDotGain(boolean)
	 */
	public void setDotGain(boolean dotGain) {
		// This primitive overload has no way to remove the attribute. A call with a literal, such
		// as setDotGain(true), picks this overload over setDotGain(Boolean) and writes "true".
		if (!jdfElement.HasAttribute("scr:DotGain")) {
			jdfElement.AppendAttribute("scr:DotGain", String.valueOf(dotGain));
		} else {
			jdfElement.SetAttribute("scr:DotGain", String.valueOf(dotGain));
		}
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.Accessory#getLayerType()
	 */
	@Override
	public String getLayerType() {
		return jdfElement.HasAttribute("scr:LayerType") ? jdfElement.GetAttribute("scr:LayerType") : null;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.Accessory#setLayerType(java.lang.String)
	 */
	@Override
	public void setLayerType(String layerType) {
		// Null clears the attribute, and afterwards getLayerType returns null again; the return
		// skips the write below.
		if (layerType == null) {
			jdfElement.RemoveAttribute("scr:LayerType");
			return;
		}
		
		if (!jdfElement.HasAttribute("scr:LayerType")) {
			jdfElement.AppendAttribute("scr:LayerType", layerType);
		} else {
			jdfElement.SetAttribute("scr:LayerType", layerType);
		}
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.Accessory#getDotGain()
	 */
	@Override
	public Boolean getDotGain() {
		// Unlike isDotGain, this returns null when the attribute is absent, so callers can tell
		// unset from false.
		return jdfElement.HasAttribute("scr:DotGain") ? Boolean.valueOf(jdfElement.GetAttribute("scr:DotGain")) : null;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.Accessory#setDotGain(java.lang.Boolean)
	 */
	@Override
	public void setDotGain(Boolean dotGain) {
		// Null removes scr:DotGain, and the early return keeps String.valueOf from writing the
		// text "null".
		if (dotGain == null) {
			jdfElement.RemoveAttribute("scr:DotGain");
			return;
		}
		
		if (!jdfElement.HasAttribute("scr:DotGain")) {
			jdfElement.AppendAttribute("scr:DotGain", String.valueOf(dotGain));
		} else {
			jdfElement.SetAttribute("scr:DotGain", String.valueOf(dotGain));
		}
	}

}
