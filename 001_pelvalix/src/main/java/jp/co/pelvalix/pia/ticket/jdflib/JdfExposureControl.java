/*
 * Wraps a KElement as an ExposureControl and reads and writes three "scr:" attributes on it:
 * separation name, dot gain URL and exposure order. Each getter returns null when its attribute is
 * absent. Each setter calls AppendAttribute the first time and SetAttribute when the attribute
 * already exists. create() builds an element in a new JDFDoc that is not attached to any pool.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.ExposureControl;

/**
 * ExposureControl要素.
 *
 */
public class JdfExposureControl extends JdfResource implements ExposureControl {

	public JdfExposureControl(KElement jdfElement) {
		super(jdfElement);
	}

	public static ExposureControl create() {
		return new JdfExposureControl(new JDFDoc(0).CreateElement(
		"scr:ExposureControl"));
	}

	public String getSeparationName() {
	    if(jdfElement.HasAttribute("scr:SeparationName")){
            return jdfElement.GetAttribute("scr:SeparationName");
        }else{
            return null;
            }
	}

	public void setSeparationName(String separationName) {
		// A null separation name returns without changing the element, so any existing value is
		// kept. setDotGainURL and setExposureOrd instead remove their attribute on null.
		if(separationName == null){
	        return;
		}else if(!jdfElement.HasAttribute("scr:SeparationName")){
            jdfElement.AppendAttribute("scr:SeparationName",separationName);
		}else {
            jdfElement.SetAttribute("scr:SeparationName", separationName);
		}
	}

	public String getDotGainURL() {
	    if(jdfElement.HasAttribute("scr:DotGainURL")){
            return jdfElement.GetAttribute("scr:DotGainURL");
	    }else{
	        return null;
	        }
	}

	public void setDotGainURL(String url) {
		if(url == null){
		    jdfElement.RemoveAttribute("scr:DotGainURL");
		}else if(!jdfElement.HasAttribute("scr:DotGainURL")){
            jdfElement.AppendAttribute("scr:DotGainURL", url);
		}else{
            jdfElement.SetAttribute("scr:DotGainURL", url);
        }
	}

	public Integer getExposureOrd() {
	    if(jdfElement.HasAttribute("scr:ExposureOrd")){
            // The text is parsed by Integer's String constructor, so "3" gives 3 and text that is
            // not a decimal integer throws NumberFormatException.
            return new Integer(jdfElement.GetAttribute("scr:ExposureOrd"));
        }else{
            return null;
        }
	}

	public void setExposureOrd(Integer exposureOrd) {
		if(exposureOrd == null){
		    jdfElement.RemoveAttribute("scr:ExposureOrd");
		}else if(!jdfElement.HasAttribute("scr:ExposureOrd")){
            // The value is stored as decimal text, for example 7 becomes "7", which getExposureOrd
            // parses back to 7.
            jdfElement.AppendAttribute("scr:ExposureOrd", String.valueOf(exposureOrd));
		}else{
            jdfElement.SetAttribute("scr:ExposureOrd", String.valueOf(exposureOrd));
        }
	}
}
