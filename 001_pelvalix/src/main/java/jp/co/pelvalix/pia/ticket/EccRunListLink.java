/*
 * Wraps a RunListLink element. create builds one in a fresh JDFDoc, and the getters and setters
 * manage its rRef and Usage attributes. Each getter returns null when its attribute is absent.
 * Each setter removes the attribute when given null, and otherwise appends or overwrites it.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

class EccRunListLink extends TicketResource {

	/**
	 * Constructor of the class<JDF-Element>
	 */
	public EccRunListLink(KElement linkElement) {
		super(linkElement);
	}

	public static EccRunListLink create() {
		JDFDoc jdfDoc = new JDFDoc(0);
		return new EccRunListLink(jdfDoc.CreateElement("RunListLink"));
	}

	public String getRRef() {
		return (jdfElement.HasAttribute("rRef") ? jdfElement.GetAttribute("rRef") : null);
	}
	
	public void setRRef(String rRef) {
		if(rRef == null){
			jdfElement.RemoveAttribute("rRef");
			return;
		}
    	if(!jdfElement.HasAttribute("rRef")){
    		jdfElement.AppendAttribute("rRef", rRef);
    	}else{
    		jdfElement.SetAttribute("rRef", rRef);
    	}
	}

	public String getUsage() {
		return (jdfElement.HasAttribute("Usage") ? jdfElement.GetAttribute("Usage") : null);
	}
	
	public void setUsage(String usage) {
		if(usage == null){
			jdfElement.RemoveAttribute("Usage");
			return;
		}
    	if(!jdfElement.HasAttribute("Usage")){
    		jdfElement.AppendAttribute("Usage", usage);
    	}else{
    		jdfElement.SetAttribute("Usage", usage);
    	}
	}

}
