/*
 * Wraps an scr:MarkLocation element, reading and replacing its scr:GridArrangeManner child and its
 * scr:LocatingTarget attribute.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccScrMarkLocation extends TicketResource
{
	public EccScrMarkLocation(KElement e)
	{
		super(e);
	}

    public static EccScrMarkLocation createScrMarkLocation()
    {
        return new EccScrMarkLocation(new JDFDoc(0).CreateElement("scr:MarkLocation"));
    }

	/**
	 * Returns the first scr:GridArrangeManner child, labelled with its tag and Status, because the
	 * loop body returns on its first pass. Returns null when there are no children or none of that
	 * tag.
	 */
	public EccScrGridArrangeManner getScrGridArrangeManner()
	{
		EccScrGridArrangeManner scrGridArrangeManner = null;
		for(int i = 0; i < jdfElement.NumChildElements() && 
        	jdfElement.GetElement("scr:GridArrangeManner", "", i) != null; i++)
	    {
	    	KElement e = jdfElement.GetElement("scr:GridArrangeManner", "", i);
	    	scrGridArrangeManner = new EccScrGridArrangeManner(e);
	    	scrGridArrangeManner.setResourceType("scr:GridArrangeManner");
	    	scrGridArrangeManner.setStatus(e.GetAttribute("Status"));
	    	return scrGridArrangeManner;
	    }
	            
	    return null;
	}

	public void setScrGridArrangeManner(EccScrGridArrangeManner scrGridArrangeManner)
	{
		// The old child is removed before the new one is added, so the element does not hold both.
		// The getter only ever returns the first match.
		jdfElement.RemoveChild("scr:GridArrangeManner");
		jdfElement.CopyElement(scrGridArrangeManner.getJdfElement());
	}
	
	public String getScrLocatingTarget()
	{
		return jdfElement.GetAttribute("scr:LocatingTarget");
	}

	public void setScrLocatingTarget(String leaf)
	{
		// Null leaves the current value untouched.
		if(leaf == null)
			return;
		
		if(!jdfElement.HasAttribute("scr:LocatingTarget"))
			jdfElement.AppendAttribute("scr:LocatingTarget", leaf);
		else
			jdfElement.SetAttribute("scr:LocatingTarget", leaf);
	}
}
