/*
 * Wraps an scr:MediaLocation element that collects Media, scr:PlateToPaper and scr:FinishedBox
 * children and holds an scr:LocatingTarget attribute. Adds go through CopyElement on the wrapped
 * child element. The list getters walk one tag by index and wrap each match with its tag name and
 * Status. getPaperMedia and getPlateMedia scan the same Media children but choose by the MediaType
 * attribute rather than by position.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;
import java.util.Vector;

public class EccScrMediaLocation extends TicketResource
{
    public EccScrMediaLocation(KElement e)
    {
        super(e);
    }

    public static EccScrMediaLocation createScrMediaLocation()
    {
        return new EccScrMediaLocation(new JDFDoc(0).CreateElement("scr:MediaLocation"));
    }

    public void addMedia(EccMedia media)
    {
    	jdfElement.CopyElement(media.getJdfElement());
    }
    
    public List getMedias()
    {
        List mediaList = new Vector();
        EccMedia media = null;
        // Stops at the first index with no Media child or at the total child count.
        for(int i = 0; i < jdfElement.NumChildElements() && 
                jdfElement.GetElement("Media", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("Media", "", i);
            media = new EccMedia(e);
            media.setResourceType("Media");
            media.setStatus(e.GetAttribute("Status"));
            mediaList.add(media);
        }
        
        return mediaList;
    }

    /**
     * Returns the first Media child whose MediaType equals Paper ignoring case, so paper or PAPER
     * also match. Returns null when none matches. Media of other types are passed over.
     */
    public EccMedia getPaperMedia()
    {
        EccMedia media = null;
        for(int i = 0; i < jdfElement.NumChildElements() && 
            jdfElement.GetElement("Media", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("Media", "", i);
            if(e.GetAttribute("MediaType").equalsIgnoreCase("Paper"))
            {
            	media = new EccMedia(e);
            	media.setResourceType("Media");
            	media.setStatus(e.GetAttribute("Status"));
            	return media;
            }
        }
        
        return null;
    }
    
    /**
     * Same scan as getPaperMedia but matching Plate. A location holding both kinds answers each
     * getter with its own child.
     */
    public EccMedia getPlateMedia()
    {
        EccMedia media = null;
        for(int i = 0; i < jdfElement.NumChildElements() && 
        	jdfElement.GetElement("Media", "", i) != null; i++)
        {
        	KElement e = jdfElement.GetElement("Media", "", i);
        	if(e.GetAttribute("MediaType").equalsIgnoreCase("Plate"))
        	{
        		media = new EccMedia(e);
        		media.setResourceType("Media");
        		media.setStatus(e.GetAttribute("Status"));
        		return media;
        	}
        }
            
        return null;
    }
    
    public void addScrPlateToPaper(EccScrPlateToPaper scrPlateToPaper)
    {
        jdfElement.CopyElement(scrPlateToPaper.getJdfElement());
    }

    /**
     * Each call builds new wrappers over the current scr:PlateToPaper children. An empty list
     * means none are present.
     */
    public List getScrPlateToPapers()
    {
        List scrPlateToPapers = new Vector();
        EccScrPlateToPaper scrPlateToPaper = null;
        for(int i = 0; i < jdfElement.NumChildElements() && 
                jdfElement.GetElement("scr:PlateToPaper", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("scr:PlateToPaper", "", i);
            scrPlateToPaper = new EccScrPlateToPaper(e);
            scrPlateToPaper.setResourceType("scr:PlateToPaper");
            scrPlateToPaper.setStatus(e.GetAttribute("Status"));
            scrPlateToPapers.add(scrPlateToPaper);
        }
        
        return scrPlateToPapers;
    }
    
    public void addScrFinishedBox(EccScrFinishedBox scrFinishedBox)
    {
    	jdfElement.CopyElement(scrFinishedBox.getJdfElement());
    }
    
    /**
     * Same by-index walk for scr:FinishedBox. The order follows the index that GetElement accepts.
     */
    public List getScrFinishedBoxs()
    {
    	List scrFinishedBoxs = new Vector();
    	EccScrFinishedBox scrFinishedBox = null;
    	for(int i = 0; i < jdfElement.NumChildElements() && 
        	jdfElement.GetElement("scr:FinishedBox", "", i) != null; i++)
        {
        	KElement e = jdfElement.GetElement("scr:FinishedBox", "", i);
        	scrFinishedBox = new EccScrFinishedBox(e);
        	scrFinishedBox.setResourceType("scr:FinishedBox");
        	scrFinishedBox.setStatus(e.GetAttribute("Status"));
        	scrFinishedBoxs.add(scrFinishedBox);
        }
            
        return scrFinishedBoxs;
    }
    
    public String getScrLocatingTarget()
    {
		return jdfElement.GetAttribute("scr:LocatingTarget");
    }
    
    public void setScrLocatingTarget(String leaf)
    {
		// Null is ignored. The first non-null call appends the attribute and later calls overwrite
		// it.
		if(leaf == null)
			return;
		
		if(!jdfElement.HasAttribute("scr:LocatingTarget"))
			jdfElement.AppendAttribute("scr:LocatingTarget", leaf);
		else
			jdfElement.SetAttribute("scr:LocatingTarget", leaf);
    }
}
