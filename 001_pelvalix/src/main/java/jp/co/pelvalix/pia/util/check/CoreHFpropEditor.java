package jp.co.pelvalix.pia.util.check;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.ParserConfigurationException;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.pia.rlx.hfprop.Container;
import jp.co.pelvalix.pia.rlx.hfprop.HFprop;
import jp.co.pelvalix.pia.rlx.hfprop.HotFolder;
import jp.co.pelvalix.pia.rlx.hfprop.IHFpropChoice;
import jp.co.pelvalix.pia.rlx.hfprop.LayoutElement;
import jp.co.pelvalix.pia.rlx.hfprop.PageOrder;
import jp.co.pelvalix.pia.rlx.hfprop.RunList;
import jp.co.pelvalix.pia.util.ColFileNameCreater;

import org.xml.sax.SAXException;

/**
 * Product instructions property handlers.
 *
 */
public class CoreHFpropEditor
{
	/** A name of the class */
	private static final String CLASS = "CoreHFpropEditor";

	/** Property File name */
	public static final String PROPERTY_NAME = ".property";

	/** Property file */
	private File mPropertyFile = null;

	/** HFprop */
	private HFprop mHFprop = null;

	/** For transformation of XML document */
	private static final String XML_ENCODING = "UTF-8";
	
	/** The segment to separate from assign pages */
	private static final String ASSIGN_PAGES_SEPARATOR = "-";

	/**
	 * Condition of container is set
	 */
	private static String STATUS_READY = "Ready";
	private static String STATUS_ACTIVE = "Active";

	/**
	 * Constructor
	 * @param folder  handling folder
	 */
	public CoreHFpropEditor(File folder)
	{
		// The property file is always "<folder>/.property".
		mPropertyFile = new File(folder, PROPERTY_NAME);

		try
		{
			// On a read or parse failure mHFprop stays null. isHotFolder and isContainer then
			// return false, and getNPage returns 0.
			mHFprop = new HFprop(new FileInputStream(mPropertyFile));
		}
		catch(IOException e)
		{
		}
		catch(SAXException e)
		{
		}
		catch(ParserConfigurationException e)
		{
		}
	}

	/**
	 * Carries out a flush, retrying after a short wait when it fails.
	 * @return true if the flush succeeded.
	 * 
	 * 
	 */
	public boolean flush(int max,long span)
	{
		boolean ret = false;
		// With max = 5 the loop tries at most 6 times and sleeps only after a failure that will be
		// retried; max = 0 gives one attempt. An interrupt is printed, and the retries continue.
		for(int i = 0; !ret; i++)
		{
			ret = flush();

			// Retry frequency
			if(max < i + 1)
			{
				break;
			}

			// Retry when flush is failure.
			// Retry time
			if(!(ret))
			{
				try
				{
					Thread.sleep(span);
				}
				catch(InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}

		return ret;
	}

	/**
	 * Property information of folder is reflected.
	 */
	public boolean flush()
	{
		boolean ret = false;
		if(mHFprop == null)
		{
			return ret;
		}
		try
		{
			// The folder is created if missing so the write does not fail on a missing parent.
			mPropertyFile.getParentFile().mkdirs(); 
			FileOutputStream fos = new FileOutputStream(mPropertyFile);
			try
			{
				OutputStreamWriter osw = new OutputStreamWriter(fos, XML_ENCODING);
				BufferedWriter writer = new BufferedWriter(osw);
				// The whole document replaces the file content, encoded as UTF-8.
				writer.write(mHFprop.makeTextDocument());
				writer.flush();
				writer.close();
				ret = true;
			}
			finally
			{
				fos.close();
			}
		}
		catch(FileNotFoundException e)
		{
			LoggerHolder.getLogger().warning(new LogMessage(e.getLocalizedMessage(), "flush", CLASS));
		}
		catch(UnsupportedEncodingException e)
		{
			LoggerHolder.getLogger().warning(new LogMessage(e.getLocalizedMessage(), "flush", CLASS));
		}
		catch(IOException e)
		{
			LoggerHolder.getLogger().warning(new LogMessage(e.getLocalizedMessage(), "flush", CLASS));
		}

		return ret;
	}

	/**
	 * To decide whether folder is product instructions.
	 */
	public boolean isHotFolder()
	{
		boolean ret = false;
		if(mHFprop != null)
		{
			ret = (mHFprop.getContent() instanceof HotFolder) ? true : false;
		}

		return ret;
	}

	/**
	 * To decide whether folder is container.
	 */
	public boolean isContainer()
	{
		boolean ret = false;
		if(mHFprop != null)
		{
			ret = (mHFprop.getContent() instanceof Container) ? true : false;
		}

		return ret;
	}


	/**
	 * To acquire page order.
	 * Null is returned if the folder is neither a hot folder nor a container.
	 * 
	 */
	private PageOrder getPageOrder()
	{
		PageOrder porder = null;

		// The hot folder type is tested first.
		if(isHotFolder())
		{
			porder = getHotFolder().getPageOrder();
		}
		else if(isContainer())
		{
			porder = getContainer().getPageOrder();
		}

		return porder;
	}

	/**
	 * To acquire RunList.
	 */
	private RunList getRunList()
	{
		RunList runlist = null;

		PageOrder porder = getPageOrder();
		if(porder != null)
		{
			runlist = porder.getRunList();
		}

		return runlist;
	}

	/**
	 * To acquire the layout element.
	 */
	private LayoutElement[] getLayoutElementArray()
	{
		LayoutElement[] array = null;

		RunList runlist = getRunList();
		if(runlist != null)
		{
			array = runlist.getLayoutElement();
		}

		return array;
	}
	
	/**
	 * To acquire acceptable file type.
	 * Null is returned if there is no RunList.
	 */
	public String getAcceptableFileType()
	{
		String ftype = null;

		RunList runlist = getRunList();

		if(runlist != null)
		{
			ftype = runlist.getFileType();
		}

		return ftype;
	}

	/**
	 * To acquire assignment page information (RunList) of current all for each content.
	 */
	private String[] getAssignPages()
	{
		String[] pages =null;

		LayoutElement[] array = getLayoutElementArray();

		if(array != null)
		{
			int nPages = array.length;
			pages = new String[nPages];

			for(int i = 0; i < nPages ; i++)
			{
				pages[i] = array[i].getAssignPages();
			}
		}

		return pages;
	}

	/**
	 * To acquire the container.
	 */
	private Container getContainer()
	{
		Container container = null;

		if(isContainer())
		{
			container = (Container)mHFprop.getContent();
		}

		return container;
	}

	/**
	 * To acquire the product instructions.
	 */
	private HotFolder getHotFolder()
	{
		HotFolder hotFolder = null;

		if(isHotFolder())
		{
			hotFolder = (HotFolder)mHFprop.getContent();
		}

		return hotFolder;
	}

	/**
	 * To acquire page count.
	 */
	protected int getNPage()
	{
		int nPage = 0;

		RunList runlist = getRunList();
		if(runlist != null)
		{
			nPage =runlist.getNPage();
		}


		// Only a hot folder falls back to HF_NPAGE_MAX; a container without a page count stays at
		// 0.
		if((nPage == 0) && isHotFolder())
		{
			// A hot folder without a page count is treated as having the maximum number of pages
			nPage = CheckConstants.HF_NPAGE_MAX;
		}

		return nPage;
	}


	/**
	 * To acquire a job ID.
	 */
	public String getProcJobID()
	{
		String ProcessJobID = null;

		Container container = getContainer();
		if(container != null)
		{
			ProcessJobID = container.getProcessJobID();
		}

		return ProcessJobID;
	}

	/**
	 * To delete the content.
	 * Deletion only on the basis of FileName.
	 */
	public void removeContent(String filename)
	{
		// Only a container is changed. Only the first element whose content matches the name,
		// ignoring case, is removed.
		Container container = getContainer();
		if(container != null)
		{
			RunList runlist = getRunList();
			LayoutElement[] layouts = runlist.getLayoutElement();

			int index = -1;
			for(int i = 0; i < layouts.length; i++)
			{
				if(filename.equalsIgnoreCase(layouts[i].getContent()))
				{
					index = i;
					break;
				}
			}
			if(index != -1)
			{
				runlist.removeLayoutElement(index);
			}
		}
	}

	/**
	 * Is it a state fixing to all pages as for content?
	 */
	public boolean isFullContent()
	{
		// Array of Boolean for each page whether it is assigned
		boolean[] usedPageNums = getAssignedStatus();

		// With 0 pages the array is empty and the result is true.
		boolean isComplete = true;

		// All pages decide whether the existence of the page contents of which had assigned.
		for(int i = 0; i < usedPageNums.length ; i++)
		{
			if(!(usedPageNums[i]))
			{
				isComplete = false;
				break;
			}
		}
		return isComplete;
	}

	/**
	 * To acquire 1-n Boolean array representing the existence of the use page.
	 */ 
	private boolean[] getAssignedStatus()
	{
		// Example: 8 pages with elements "1-2" and "5-8" give {T,T,F,F,T,T,T,T}.
		int nPage = this.getNPage();
		String[] assignPages = this.getAssignPages();
		boolean[] usedPageNums = new boolean[nPage];

		for(int i = 0; assignPages != null && i < assignPages.length; i++)
		{
			String strs = assignPages[i];
			int[] pages = parseAssignPages(strs);

			for(int j = pages[0]; j <= pages[1] && j <= nPage; j++)
			{
				usedPageNums[j-1] = true;
			}
		}

		//If it is a picture bank, the first page also represents the last page.
		if(isCoverSpreading())
		{
			// For cover spreading an assigned page 1 also marks the last page, matching
			// CoreFolderProperty.getAssignPagesArray.
			if(nPage > 0 && usedPageNums[0])
			{
				usedPageNums[nPage-1] = true;
			}
		}
		return usedPageNums;
	}

	/**
	 * To parse a string of the page range.
	 */
	private int[] parseAssignPages(String strs) 
	{
		int[] pages = new int[2];
		// "3-5" gives {3, 5}; this matches the "start-end" form written by setContent.
		pages[0] = Integer.parseInt(strs.substring( 0, strs.lastIndexOf(ASSIGN_PAGES_SEPARATOR)));		
		pages[1] = Integer.parseInt(strs.substring(strs.lastIndexOf(ASSIGN_PAGES_SEPARATOR) + ASSIGN_PAGES_SEPARATOR.length(), strs.length() ));
		return pages;
	}

	/**
	 * To set the activation of the container.
	 * 		  If it is the non-container, nothing to do particularly is done.
	 * 		 『Effective=non-effective』true: false
	 */
	public void setActivation(boolean bool)
	{
		Container container = getContainer();
		if(container != null)
		{
			// Stored as the text "true" or "false".
			container.setActivation(String.valueOf(bool));
		}

		return;
	}

	/**
	 * To set status=ACTIVE of the container.
	 */
	public void setActiveStatus()
	{
		Container container = getContainer();
		if(container != null)
		{
			container.setStatus(STATUS_ACTIVE);
		}

		return;
	}

	/**
	 * To set status=READY of the container.
	 */
	public void setReadyStatus()
	{
		Container container = getContainer();
		if(container != null)
		{
			container.setStatus(STATUS_READY);
		}

		return;
	}

	/**
	 * To decide is it a picture bank?
	 */
	public boolean isCoverSpreading()
	{
		boolean cover = false;

		RunList runList = this.getRunList();
		if(runList != null)
		{
			cover = runList.getCoverSpreading();
		}

		return cover;
	}

	/**
	 * To decide whether the page range is OK.
	 */
	public boolean isAcceptableAssignPages(int[] contentPageNums)
	{
		// For a page where an assignment is possible?
		boolean isOk = true;
		
		// Array of Boolean for each page whether it is assigned
		 boolean[] usedPageNums = this.getAssignedStatus();

		// Decide whether the page corresponds while following each page
		for(int i = contentPageNums[0] - 1 ; i <= contentPageNums[1] - 1 ; i++)
		{
			// Exception case
			if(i < 0)
			{
				isOk = false;
				break;
			}
			
			// Out of the number of pages
			if(i >= usedPageNums.length)
			{
				isOk = false;
				break;
			}

			if(usedPageNums[i])
			{
				isOk = false;
				break;
			}

			// Exception case
			// For a picture bank the last page belongs to the first page.
			if(this.isCoverSpreading() && (i==(this.getNPage() - 1)) && contentPageNums[0] != 1) 
			{
				isOk = false;
				break;
			}
		}
		return isOk;
	}

	/**
	 * To add Content by specifying the page range as for work holding by folder.
	 * 
	 * @param fileName				Content File Name
	 * @param pageRange				Custody of new Content page range
	 */
	public void setContent(String fileName, int[] pageRange)
	{
		LayoutElement layoutElement = new LayoutElement();
		layoutElement.setContent(fileName);
		// Written as "start-end", e.g. "3-5", for parseAssignPages to read back.
		layoutElement.setAssignPages(new StringBuffer()
				.append(pageRange[0])
				.append(ASSIGN_PAGES_SEPARATOR)
				.append(pageRange[1])
				.toString());

		RunList runlist = getRunList();
		// No overlap or bounds check is done here; use isAcceptableAssignPages first.
		runlist.addLayoutElement(layoutElement);
	}

	/**
	 * To delete all Content handled by the folder.
	 */
	public void clearContents()
	{
		Container container = getContainer();
		if(container != null)
		{
			RunList runlist = getRunList();
			// The elements are read into an array first, so each removal by element does not
			// disturb the loop.
			LayoutElement[] layouts = getLayoutElementArray();

			int length = layouts.length;
			for(int i = 0; i < length; i++)
			{
				runlist.removeLayoutElement(layouts[i]);
			}
		}
	}

	/**
	 * To set a job ID into .property of the folder.
	 */
	public void setProcJobID(String jobID)
	{
		Container container = getContainer();
		if(container != null)
		{
			container.setProcessJobID(jobID);
		}
	}

	/**
	 * Handling task annihilation of folder.
	 * Put the character string 0-length into procjobID.
	 */
	public void clearProcJobID()
	{
		Container container = getContainer();
		if(container != null)
		{
			// An empty string, not null, marks that no job is set.
			container.setProcessJobID("");
		}
	}

	/**
	 * Check whether or not it is now the activation state.
	 */
	public boolean isActive()
	{
		boolean ret = false;

		IHFpropChoice content = (mHFprop != null) ? mHFprop.getContent() : null;
		if(content != null)
		{
			String bActive = content.getActivation();
			// Only "true", ignoring case, gives true; null or any other text gives false.
			ret = new Boolean(bActive);
		}

		return ret;
	}

	/**
	 * Returns the props file in the folder of the property file.
	 * @return props file, or null if no file name can be made.
	 */
	public File toPropsFile()
	{
		File file = null;

		if(mPropertyFile != null)
		{
			File dir = mPropertyFile.getParentFile();
			// The props file sits beside .property. It is null when no name can be made.
			String name = ColFileNameCreater.getColFileName(mHFprop);
			if(name != null && name.length() > 0)
			{
				file = new File(dir, name);
			}
		}

		return file;
	}

	/**
	 * Get .props prefix
	 * @return ".props"
	 */
	public String getPropsPrefix()
	{		
		return ".props";
	}

	/**
	 * Return displayname from the property
	 * @return Displayname
	 */
	public String getDisplayname()
	{
		String obj1 = mHFprop.getDisplayname();
		String obj2 = mHFprop.getComment();
		long obj3 = mHFprop.getCreated();
		long obj4 = mHFprop.getLastModified();
		String obj5 = mHFprop.getDisplayname();			

		return obj5;
	}

	/**
	 * Return comment from the property
	 * @return mHfprop.getComment()
	 */
	public String getComment()
	{
		String obj2 = mHFprop.getComment();
		return obj2;
	}

	/**
	 * Return created from the property
	 * @return mHfprop.getCreated()
	 */
	public long getCreated()
	{
		long obj3 = mHFprop.getCreated();
		return obj3;
	}

	/**
	 * Return lastModified from the property
	 * @return mHfprop.getLastModified();
	 */
	public long getLastModified()
	{
		long obj4 = mHFprop.getLastModified();
		return obj4;
	}

	/**
	 * Return submittion method
	 * @return submittionMethod
	 */
	public String getSubmissionMethod() 
	{
		// The result is "HotFolder", "Container" or "", followed by ":" and a type only for the
		// four types below, e.g. "Container:ImpJDF". PSPDF adds no suffix.
		String submittionMethod = "";

		if(isHotFolder())
		{
			submittionMethod = "HotFolder";
		}
		else if(isContainer())
		{
			submittionMethod = "Container";
		}

		String inputFileType = null;
		
		String inFileType = getAcceptableFileType();

		CoreInputFileType coreInputFileType = new CoreInputFileType(inFileType);

		if(coreInputFileType.isDotTIFF())
		{
			inputFileType = "DotTIFF";
		}
		else if(coreInputFileType.isImpJDF_MultiPageAcc())
		{
			inputFileType = "MkInImpJDF";
		}
		else if(coreInputFileType.isImpJDF_SinglePageAcc())
		{
			inputFileType = "ImpJDF";
		}
		else if(coreInputFileType.isPJTF())
		{
			inputFileType = "PJOB";
		}

		submittionMethod = (inputFileType != null) ? submittionMethod + ":" + inputFileType : submittionMethod;
		return submittionMethod;
	}


	/**
	 * Return default priority
	 * @return 50
	 */
	public static int getDefaultPriority()
	{
		return 50;
	}	


	/**
	 * Return priority
	 * @return priority
	 */
	public int getPriority()
	{
		// 50 is kept unless the folder says through checkPriority that it has its own priority. A
		// hot folder is checked before a container.
		int priority = this.getDefaultPriority();

		HotFolder hotFolder = this.getHotFolder();
		if(hotFolder != null)
		{
			if(hotFolder.checkPriority())
			{
				priority = hotFolder.getPriority();
			}
		}
		else
		{
			Container container = this.getContainer();
			if(container != null)
			{
				if(container.checkPriority())
				{
					priority = container.getPriority();
				}
			}
		}

		return priority;
	}
}
