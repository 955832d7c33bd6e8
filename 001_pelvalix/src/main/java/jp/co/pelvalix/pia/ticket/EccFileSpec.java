/*
 * Wraps one FileSpec element of a JDF ticket, held as the KElement passed to the constructor, and
 * reads or writes its attributes as strings, with one Boolean flag. createFileSpec starts a new
 * element in a document of its own, and callers then fill it through the setters. Every setter
 * writes to that same element, so a later call with a new value replaces the earlier one. The
 * getters read the element as it stands at the moment of the call.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

/**
 * EccFileSpec<br>
 * <br>
 * @note FileSpec<br>
 * Emulation
 */
public class EccFileSpec extends TicketResource {

    /**
     * Constructor
     * @param jdfElement
     */
    public EccFileSpec(KElement jdfElement) {
        super(jdfElement);
    }

    /**
     * createFileSpec<br>
     * <br>
     * @return EccFileSpec
     */
    public static EccFileSpec createFileSpec() {
        // Each call makes its own JDFDoc, so two FileSpecs made here never belong to the same
        // document.
        JDFDoc jdf = new JDFDoc(0);
        KElement elm = jdf.CreateElement("FileSpec");
        return new EccFileSpec(elm);
    }

    // getter

    /**
     * getMimeType<br>
     * <br>
     * @return MimeType
     */
    public String getMimeType() {
        return jdfElement.GetAttribute("MimeType");
    }

    /**
     * getApplication<br>
     * <br>
     * @return Application
     */
    public String getApplication() {
        return jdfElement.GetAttribute("Application");
    }

    /**
     * getAppOS<br>
     * <br>
     * @return AppOS
     */
    public String getAppOS() {
        return jdfElement.GetAttribute("AppOS");
    }

    /**
     * getURL<br>
     * <br>
     * @return URL
     */
    public String getURL() {
        return jdfElement.GetAttribute("URL");
    }

    /**
     * getLastUpdate<br>
     * <br>
     * @return LastUpdate
     */
    public String getLastUpdate() {
        // This attribute carries the scr prefix, unlike MimeType, Application, AppOS and URL, and
        // setLastUpdate writes the same prefixed name.
        return jdfElement.GetAttribute("scr:LastUpdate");
    }

    /**
     * getResourceUsage<br>
     * <br>
     * @return ResourceUsage
     */
    public String getResourceUsage() {
        // HasAttribute is checked first, so an absent ResourceUsage comes back as null rather than
        // through GetAttribute.
        return (!jdfElement.HasAttribute("ResourceUsage")) ? null : jdfElement.GetAttribute("ResourceUsage");
    }

    /**
     * getScrAPPEQualityControl<br>
     * <br>
     * @return APPEQualityControl
     */
    public Boolean getScrAPPEQualityControl() {
        // There are three possible results: null when the attribute is absent, otherwise
        // Boolean.valueOf, which is true only for "true" in any letter case; "TRUE" gives true,
        // while "yes" or "1" give false.
        return (!jdfElement.HasAttribute("scr:APPEQualityControl")) ? null
                : Boolean.valueOf(jdfElement.GetAttribute("scr:APPEQualityControl"));
    }

    // setter

    /**
     * setMimeType<br>
     * @param mimeType MimeType
     * @return void
     */
    public void setMimeType(String mimeType) {
        // A null argument is ignored and leaves any existing MimeType unchanged; the other String
        // setters here follow the same rule.
        if (mimeType == null) {
            return;
        }
        // The branch picks AppendAttribute for an attribute not yet present and SetAttribute to
        // overwrite one that exists; every setter in this class uses the same pair.
        if (!jdfElement.HasAttribute("MimeType")) {
            jdfElement.AppendAttribute("MimeType", mimeType);
        } else {
            jdfElement.SetAttribute("MimeType", mimeType);
        }
    }

    /**
     * setApplication<br>
     * @param application Application
     * @return void
     */
    public void setApplication(String application) {
        if (application == null) {
            return;
        }
        if (!jdfElement.HasAttribute("Application")) {
            jdfElement.AppendAttribute("Application", application);
        } else {
            jdfElement.SetAttribute("Application", application);
        }
    }

    /**
     * setAppOS<br>
     * @param AppOS AppOS
     * @return void
     */
    public void setAppOS(String AppOS) {
        if (AppOS == null) {
            return;
        }
        if (!jdfElement.HasAttribute("AppOS")) {
            jdfElement.AppendAttribute("AppOS", AppOS);
        } else {
            jdfElement.SetAttribute("AppOS", AppOS);
        }
    }

    /**
     * setURL<br>
     * @param URL URL
     * @return void
     */
    public void setURL(String URL) {
        if (URL == null) {
            return;
        }
        if (!jdfElement.HasAttribute("URL")) {
            jdfElement.AppendAttribute("URL", URL);
        } else {
            jdfElement.SetAttribute("URL", URL);
        }
    }

    /**
     * setLastUpdate<br>
     * @param lastUpdate LastUpdate
     * @return void
     */
    public void setLastUpdate(String lastUpdate) {
        if (lastUpdate == null) {
            return;
        }
        if (!jdfElement.HasAttribute("scr:LastUpdate")) {
            jdfElement.AppendAttribute("scr:LastUpdate", lastUpdate);
        } else {
            jdfElement.SetAttribute("scr:LastUpdate", lastUpdate);
        }
    }

    /**
     * setResourceUsage<br>
     * @param resourceUsage ResourceUsage
     * @return void
     */
    public void setResourceUsage(String resourceUsage) {
        if (resourceUsage == null) {
            return;
        }
        if (!jdfElement.HasAttribute("ResourceUsage")) {
            jdfElement.AppendAttribute("ResourceUsage", resourceUsage);
        } else {
            jdfElement.SetAttribute("ResourceUsage", resourceUsage);
        }
    }

    /**
     * setScrAPPEQualityControl<br>
     * @param aPPEQualityControl APPEQualityControl
     * @return void
     */
    public void setScrAPPEQualityControl(Boolean aPPEQualityControl) {
        // Unlike the String setters, null here removes scr:APPEQualityControl, so the getter
        // returns null again. A non-null value is written as "true" or "false" by String.valueOf,
        // which the getter reads back to the same Boolean.
        if (aPPEQualityControl == null) {
            jdfElement.RemoveAttribute("scr:APPEQualityControl");
        } else {
            if (!jdfElement.HasAttribute("scr:APPEQualityControl")) {
                jdfElement.AppendAttribute("scr:APPEQualityControl", String.valueOf(aPPEQualityControl));
            } else {
                jdfElement.SetAttribute("scr:APPEQualityControl", String.valueOf(aPPEQualityControl));
            }
        }
    }

}
