/*
 * Wraps a "FileSpec" element and maps five string properties to attributes of the same names: MIME
 * type, application, application OS, URL and resource usage. Each getter returns null when its
 * attribute is absent. Each setter checks HasAttribute and then either appends the attribute or
 * overwrites it. No setter checks for null, so a null argument is passed unchanged to JDFLib.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.FileSpec;

/**
 * FileSpec要素.
 *
 */
public class JdfFileSpec extends JdfResource implements FileSpec {

	public JdfFileSpec(KElement jdfElement) {
		super(jdfElement);
	}

	/**
	 * Unlike the other wrappers in this package, the element name has no "scr:" prefix, and none
	 * of its attributes do either.
	 */
	public static FileSpec create() {
		return new JdfFileSpec(new JDFDoc(0).CreateElement(
				"FileSpec"));
	}

	public String getMimeType() {
	    if(jdfElement.HasAttribute("MimeType")){
            return jdfElement.GetAttribute("MimeType");
        }else{
            return null;
        }
	}

	public void setMimeType(String mimeType) {
		// AppendAttribute is used only for a first write and SetAttribute for every later one, so
		// repeated calls replace the value.
		if(!jdfElement.HasAttribute("MimeType")){
            jdfElement.AppendAttribute("MimeType",mimeType);
		}else{
            jdfElement.SetAttribute("MimeType",mimeType);
        }
	}

	public String getApplication() {
	    if(jdfElement.HasAttribute("Application")){
            return jdfElement.GetAttribute("Application");
        }else{
            return null;
        }
	}

	public void setApplication(String application) {
		if(!jdfElement.HasAttribute("Application")){
            jdfElement.AppendAttribute("Application",application);
		}else{
            jdfElement.SetAttribute("Application",application);
        }
	}

	public String getAppOS() {
	    if(jdfElement.HasAttribute("AppOS")){
            return jdfElement.GetAttribute("AppOS");
        }else{
            return null;
        }
	}

	public void setAppOS(String appOS) {
	    if(!jdfElement.HasAttribute("AppOS")){
            jdfElement.AppendAttribute("AppOS",appOS);
		}else{
            jdfElement.SetAttribute("AppOS",appOS);
        }
	}

	public String getURL() {
	    if(jdfElement.HasAttribute("URL")){
            return jdfElement.GetAttribute("URL");
        }else{
            return null;
        }
	}

	public void setURL(String url) {
	    if(!jdfElement.HasAttribute("URL")){
            jdfElement.AppendAttribute("URL",url);
		}else{
            jdfElement.SetAttribute("URL",url);
        }
	}

	public String getResourceUsage() {
	    if(jdfElement.HasAttribute("ResourceUsage")){
            return jdfElement.GetAttribute("ResourceUsage");
        }else{
            return null;
        }
	}

	public void setResourceUsage(String resourceUsage) {
	    if(!jdfElement.HasAttribute("ResourceUsage")){
            jdfElement.AppendAttribute("ResourceUsage",resourceUsage);
		}else{
            jdfElement.SetAttribute("ResourceUsage",resourceUsage);
        }
	}
}
