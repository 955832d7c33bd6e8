package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

/**
 * EccLayer<br>
 * <br>
 * Layer<br>
 * Emulation
 */
public class EccLayer extends TicketResource {

    /**
     * Constructor
     * @param jdfElement
     */
    public EccLayer(KElement jdfElement) {
        super(jdfElement);
    }

    /**
     * createLayer<br>
     * <br>
     * @return EccLayer
     */
    public static EccLayer createLayer() {
        // Each layer gets its own new JDFDoc and is not part of any ticket until copied into one.
        JDFDoc jdf = new JDFDoc(0);
        KElement elm = jdf.CreateElement("Layer");
        return new EccLayer(elm);
    }

    /**
     * createLayer<br>
     * @param uiName
     * @param hexName
     * <br>
     * @return EccLayer
     */
    public static EccLayer createLayer(String uiName, String hexName) {
        // The setters skip null, so a null uiName or hexName leaves that attribute absent and its
        // getter returns null.
        EccLayer elm = createLayer();
        elm.setUIName(uiName);
        elm.setHEXName(hexName);
        return elm;
    }

    // getter

    /**
     * getUIName<br>
     * <br>
     * @return UIName
     */
    public String getUIName() {
        // Returns null when absent, so an unset UIName can be told apart from one set to any
        // value.
        return (jdfElement.hasAttribute("UIName")) ? jdfElement.GetAttribute("UIName") : null;
    }

    /**
     * getHEXName<br>
     * <br>
     * @return HEXName
     */
    public String getHEXName() {
        return (jdfElement.hasAttribute("HEXName")) ? jdfElement.GetAttribute("HEXName") : null;
    }

    // setter

    /**
     * setUIName<br>
     * @param UIName UIName
     * @return void
     */
    public void setUIName(String UIName) {
        if (UIName == null) {
            return;
        }
        if (!jdfElement.HasAttribute("UIName")) {
            jdfElement.AppendAttribute("UIName", UIName);
        } else {
            jdfElement.SetAttribute("UIName", UIName);
        }
    }

    /**
     * setHEXName<br>
     * @param HEXName HEXName
     * @return void
     */
    public void setHEXName(String HEXName) {
        if (HEXName == null) {
            return;
        }
        if (!jdfElement.HasAttribute("HEXName")) {
            jdfElement.AppendAttribute("HEXName", HEXName);
        } else {
            jdfElement.SetAttribute("HEXName", HEXName);
        }
    }

}
