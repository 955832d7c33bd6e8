/*
 * Wraps an scr:LCPSurface element and manages its children (file specs, accessories, imposed page
 * cells, gutter information, media locations, register marks, normal accessories) plus the
 * scr:Side attribute. Each add method passes the child wrapper's element to CopyElement. Each
 * single-tag list getter walks that tag by index and wraps every match anew, labelling it with the
 * tag name and its Status attribute. getScrAccessory is the reader that mixes three tags and keeps
 * their relative order.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class EccScrLCPSurface extends TicketResource
{
    /**
     * These are the intended values for scr:Side. setScrSide itself stores any non-null string
     * without checking it against them.
     */
    public static final String SIDE_FRONT = "Front";
    
    public static final String SIDE_BACK = "Back";
    
	public EccScrLCPSurface(KElement e)
	{
		super(e);
	}

	/**
	 * Starts from a new document, with an element that carries no attributes or children.
	 */
	public static EccScrLCPSurface createScrLCPSurface()
    {
        return new EccScrLCPSurface(new JDFDoc(0).CreateElement("scr:LCPSurface"));
    }

    public void addFileSpec(EccFileSpec fileSpec)
    {
        jdfElement.CopyElement(fileSpec.getJdfElement());
    }

    public void addScrAccessory(EccScrAccessory scrAccessory)
    {
        jdfElement.CopyElement(scrAccessory.getJdfElement());
    }
    
    /**
     * Returns the nombre, register mark and normal accessory children in document order.
     */
    public List getScrAccessory()
    {
    	List scrAccessorys = new ArrayList();
    	EccScrNombre scrNombre = null;
    	EccScrSCRRegisterMark scrRegisterMark = null;
    	EccScrNormalAccessory scrNormalAccessory = null;
    	int nombreCount = 0;
    	int regiMarkCount = 0;
    	int nomalCount = 0;
    	
    	// A surface with no children returns the empty list at once.
    	if(!jdfElement.HasChildElements())
    		return scrAccessorys;
    	
    	// The child vector fixes the order, but each wrapper is fetched again by tag with a
    	// per-tag counter. For children Nombre, NormalAccessory, Nombre the calls are
    	// GetElement("scr:Nombre", "", 0), then GetElement("scr:NormalAccessory", "", 0), then
    	// GetElement("scr:Nombre", "", 1).
    	List childs = jdfElement.GetChildElementVector();
    	for(int i = 0; i < childs.size(); i++)
    	{
    		// Tag names are compared ignoring case. Children of any other tag, such as FileSpec or
    		// scr:ImposedPageCell, are skipped and move no counter.
    		if(((KElement)childs.get(i)).getTagName().equalsIgnoreCase("scr:Nombre"))
    		{
    			// Unlike the single-tag getters, the wrappers built here get no setResourceType or
    			// setStatus call.
    			scrNombre = new EccScrNombre(jdfElement.GetElement("scr:Nombre", "", nombreCount));
    			scrAccessorys.add(scrNombre);
    			nombreCount++;
    		}
    		else if(((KElement)childs.get(i)).getTagName().equalsIgnoreCase("scr:SCRRegisterMark"))
    		{
    			scrRegisterMark = new EccScrSCRRegisterMark(jdfElement.GetElement("scr:SCRRegisterMark", "", regiMarkCount));
    			scrAccessorys.add(scrRegisterMark);
    			regiMarkCount++;
    		}
    		else if(((KElement)childs.get(i)).getTagName().equalsIgnoreCase("scr:NormalAccessory"))
    		{
    			scrNormalAccessory = new EccScrNormalAccessory(jdfElement.GetElement("scr:NormalAccessory", "", nomalCount));
    			scrAccessorys.add(scrNormalAccessory);
    			nomalCount++;
    		}
    	}
    		
    	return scrAccessorys;
    }

    public void addScrImposedPageCell(EccScrImposedPageCell imposedPageCell)
    {
        jdfElement.CopyElement(imposedPageCell.getJdfElement());
    }

    public List getScrImposedPageCells()
    {
        List imposedPageCells = new ArrayList();
        EccScrImposedPageCell imposedPageCell = null;
        // The loop ends at the first index where GetElement returns null, capped by the total
        // child count.
        for(int i = 0; i < jdfElement.NumChildElements() && 
                jdfElement.GetElement("scr:ImposedPageCell", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("scr:ImposedPageCell", "", i);
            imposedPageCell = new EccScrImposedPageCell(e);
            imposedPageCell.setResourceType("scr:ImposedPageCell");
            imposedPageCell.setStatus(e.GetAttribute("Status"));
            imposedPageCells.add(imposedPageCell);
        }
        
        return imposedPageCells;
    }

    public void addScrGutterInformation(EccScrGutterInformation scrGutterInformation)
    {
        jdfElement.CopyElement(scrGutterInformation.getJdfElement());
    }

    /**
     * Same walk for scr:GutterInformation. An empty list means the surface has no child of that
     * tag.
     */
    public List getScrGutterInformations()
    {
        List scrGutterInformations = new ArrayList();
        EccScrGutterInformation scrGutterInformation = null;
        for(int i = 0; i < jdfElement.NumChildElements() && 
                jdfElement.GetElement("scr:GutterInformation", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("scr:GutterInformation", "", i);
            scrGutterInformation = new EccScrGutterInformation(e);
            scrGutterInformation.setResourceType("scr:GutterInformation");
            scrGutterInformation.setStatus(e.GetAttribute("Status"));
            scrGutterInformations.add(scrGutterInformation);
        }
        
        return scrGutterInformations;
    }

    public void addScrMediaLocationn(EccScrMediaLocation mediaLocation)
    {
        jdfElement.CopyElement(mediaLocation.getJdfElement());
    }

    /**
     * Each call wraps the current scr:MediaLocation children afresh, so it reflects adds made
     * since the last call.
     */
    public List getScrMediaLocations()
    {
        List scrMediaLocations = new ArrayList();
        EccScrMediaLocation scrMediaLocation = null;
        for(int i = 0; i < jdfElement.NumChildElements() && 
                jdfElement.GetElement("scr:MediaLocation", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("scr:MediaLocation", "", i);
            scrMediaLocation = new EccScrMediaLocation(e);
            scrMediaLocation.setResourceType("scr:MediaLocation");
            scrMediaLocation.setStatus(e.GetAttribute("Status"));
            scrMediaLocations.add(scrMediaLocation);
        }
        
        return scrMediaLocations;
    }

   /**
    * Accepts only EccScrSCRRegisterMark wrappers. The added element is read back by
    * getScrSCRRegisterMarks and by getScrAccessory.
    */
   public void addContentObject(EccScrSCRRegisterMark contentObject)
    {
        jdfElement.CopyElement(contentObject.getJdfElement());
    }

    public List getScrSCRRegisterMarks()
    {
        // Returns a Vector, while most other getters here build an ArrayList. Callers see only
        // List.
        List scrSCRRegisterMarkList = new Vector();
        EccScrSCRRegisterMark scrSCRRegisterMark = null;
        for(int i = 0; i < jdfElement.NumChildElements() && 
                jdfElement.GetElement("scr:SCRRegisterMark", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("scr:SCRRegisterMark", "", i);
            scrSCRRegisterMark = new EccScrSCRRegisterMark(e);
            scrSCRRegisterMark.setResourceType("scr:SCRRegisterMark");
            scrSCRRegisterMark.setStatus(e.GetAttribute("Status"));
            scrSCRRegisterMarkList.add(scrSCRRegisterMark);
        }
        
        return scrSCRRegisterMarkList;
    }

    public List getScrNormalAccessory()
    {
        // Same by-index walk for scr:NormalAccessory, also collected in a Vector.
        List scrNormalAccessoryList = new Vector();
        EccScrNormalAccessory scrNormalAccessory = null;
        for(int i = 0; i < jdfElement.NumChildElements() && 
                jdfElement.GetElement("scr:NormalAccessory", "", i) != null; i++)
        {
            KElement e = jdfElement.GetElement("scr:NormalAccessory", "", i);
            scrNormalAccessory = new EccScrNormalAccessory(e);
            scrNormalAccessory.setResourceType("scr:NormalAccessory");
            scrNormalAccessory.setStatus(e.GetAttribute("Status"));
            scrNormalAccessoryList.add(scrNormalAccessory);
        }
        
        return scrNormalAccessoryList;
    }

	/**
	 * Returns a wrapper over the FileSpec child that GetElement("FileSpec") finds, or null when
	 * the surface has none.
	 */
	public EccFileSpec getFileSpec()
	{
		 if(!jdfElement.HasChildElement("FileSpec"))
	            return null;
	        else
	            return new EccFileSpec(jdfElement.GetElement("FileSpec"));
	}

	public String getScrSide()
	{
		return jdfElement.GetAttribute("scr:Side");
	}

	public void setScrSide(String side)
	{
		// A null side is ignored and leaves any existing value. Otherwise AppendAttribute is used
		// the first time and SetAttribute afterwards.
		if(side == null)
			return;
		
		if(!jdfElement.HasAttribute("scr:Side"))
			jdfElement.AppendAttribute("scr:Side", side);
		else
			jdfElement.SetAttribute("scr:Side", side);
	}
}
