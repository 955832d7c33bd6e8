/*
 * Wraps an scr:PlateToPaper element that collects scr:GridArrangeManner children, added through
 * CopyElement and read back as new wrappers.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;
import java.util.Vector;

public class EccScrPlateToPaper extends TicketResource
{
	public EccScrPlateToPaper(KElement e)
	{
		super(e);
	}
	
	public static EccScrPlateToPaper createScrPlateToPaper()
    {
        return new EccScrPlateToPaper(new JDFDoc(0).CreateElement("scr:PlateToPaper"));
    }
	
	public void addScrGridArrangeManner(EccScrGridArrangeManner scrGridArrangeManner)
	{
		jdfElement.CopyElement(scrGridArrangeManner.getJdfElement());
	}
	
	/**
	 * Unlike EccScrMarkLocation, which returns one manner, this returns them in index order, each
	 * labelled with its tag and Status. The walk ends at the first missing index or at the total
	 * child count.
	 */
	public List getScrGridArrangeManners()
    {
		List scrGridArrangeManners = new Vector();
		EccScrGridArrangeManner scrGridArrangeManner = null;
		for(int i = 0; i < jdfElement.NumChildElements() && 
        	jdfElement.GetElement("scr:GridArrangeManner", "", i) != null; i++)
	    {
	    	KElement e = jdfElement.GetElement("scr:GridArrangeManner", "", i);
	    	scrGridArrangeManner = new EccScrGridArrangeManner(e);
	    	scrGridArrangeManner.setResourceType("scr:GridArrangeManner");
	    	scrGridArrangeManner.setStatus(e.GetAttribute("Status"));
	    	scrGridArrangeManners.add(scrGridArrangeManner);
	    }
	            
	    return scrGridArrangeManners;
    }
}
