package jp.co.pelvalix.pia.util.check;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.pelvalix.egl.stuff.rac.cache.PathCreater;

/**
 * DirectAssignDialogPanelHandling folder.
 */
public class CoreFolderProperty
{
	/** Handling folder */
	private File mFolder = null;

	/** File type */
	private CoreInputFileType mInputFileType = null;

	/** Reserved contents that are not fixed yet */
	private List mUnfixedContents = new ArrayList();
	
	/** Product instructions property handlers */
	private CoreHFpropEditor mHFpropEditor = null;

	private static final String LEFT_PARENTHESIS = "[";
	private static final String RIGHT_PARENTHESIS = "]";
	private static final String RANGE = "-";

	/**
	 * Constructor.
	 * @param folder  handling folder
	 */

	public CoreFolderProperty(File folder)
	{
		mFolder = folder;
		mHFpropEditor = new CoreHFpropEditor(folder);
	}

	/**
	 * Is it container?
	 * @return Edit decision.
	 */
	public boolean isContainer()
	{
		return mHFpropEditor.isContainer();
	}

	/**
	 * It is a product instructions?
	 * @return Edit decision.
	 */
	public boolean isHotFolder()
	{
		return mHFpropEditor.isHotFolder();
	}

	/**
	 * Picture bank?
	 * @return Edit decision.
	 */
	public boolean isCoverSpreading()
	{
		return mHFpropEditor.isCoverSpreading();
	}

	/**
	 * To inquire of a read job ID (exe) of the folder.
	 * Null is returned if the folder is not a container. 
	 * @return Job ID described in the property file.
	 */
	public String getProcJobID()
	{
		return mHFpropEditor.getProcJobID();
	}

	/**
	 * To inquire of a folder.
	 * @return folder
	 */
	public File getFolder()
	{
		return mFolder;
	}

	/**
	 * Handling reservation of folder.
	 * Holds the content as unfixed after checking its page range.
	 * @param  segment content as a character string of the file name form
	 * @exception CoreFolderCheckException thrown in the following cases.
	 * ・The page range is reversed or out of the number of pages.
	 * ・The page range is already assigned.
	 */
	public void reserve(String segment) throws CoreFolderCheckException
	{
		// Only the bracketed page range in the file name of the resulting path is checked.
		File file = new File(PathCreater.makeCachePath(segment));
		reserve(file);
	}

	/**
	 * Handling reservation of folder.
	 * Holds the content as unfixed after checking its page range.
	 * @param  segment content file
	 * @exception CoreFolderCheckException thrown in the following cases.
	 * ・The page range is reversed or out of the number of pages.
	 * ・The page range is already assigned.
	 */
	public void reserve(File segment) throws CoreFolderCheckException
	{
		String contentName = segment.getName();
		// The range comes from the file name, e.g. "job[3-5].pdf" gives {3, 5}. A name without
		// brackets or with non-numeric pages throws a runtime exception, not
		// CoreFolderCheckException.
		int[] range = createPageRange(contentName);
		String stRange = range[0] + "-" + range[1];

		// Analysis of format of file name
		if(range[1] < range[0])
		{
			// A reversed range is reported before the bounds check, with the same
			// OUTOFBOUNDS_CODE.
			throw new CoreFolderCheckException(CheckConstants.OUTOFBOUNDS_CODE, new StringBuffer().append("The page range is amusing. ").append(stRange).toString());
		}

		// A hot folder without a page count reports HF_NPAGE_MAX (100000). A folder with no
		// RunList reports 0, so every range fails the bounds check below.
		int nPages = mHFpropEditor.getNPage();

		// Confirmation within the pages
		if(1 > range[0] || range[1] > nPages)
		{
			throw new CoreFolderCheckException(CheckConstants.OUTOFBOUNDS_CODE, new StringBuffer().append("It is over the page range. ").append(stRange).toString());
		}

		// Confirmation of conflict
		if(isAcceptableAssignPages(range))
		{
			String filePath = segment.getAbsolutePath();
			// The absolute path is the key; cancel and fix remove an entry only when given a File
			// with the same absolute path.
			mUnfixedContents.add(filePath);
		}else
			throw new CoreFolderCheckException(CheckConstants.CONFLICT_CODE,  new StringBuffer().append("The page range is already assigned. ").append(stRange).toString());
	}

	/**
	 * Handling the agreement of folder.
	 * 
	 */
	public void confirm()
	{
		// Both calls change only a container and only in memory; reflect writes them to .property.
		mHFpropEditor.setActivation(true);
		mHFpropEditor.setActiveStatus();
	}

	/**
	 * The reservation of the content is canceled.
	 * 
	 */
	public void cancel(File content)
	{
		String filePath = content.getAbsolutePath();
		// Removes the first equal path; nothing happens if it was never reserved.
		mUnfixedContents.remove(filePath);
	}

	/**
	 * Handling all pages of folder.
	 * Decide whether contents are fixed to all pages. 
	 */
	public boolean isComplete()
	{
		boolean isComplete = false;
		// Only contents fixed in .property count here; pending reservations are ignored.
		isComplete = mHFpropEditor.isFullContent();
		return isComplete;
	}

	/**
	 * Handling reset of folder.
	 */
	public void reset()
	{
		//　·Deactivate the container.
		//　·Set the ready status.
		//　·Delete the contents.
		//　·Delete the job ID.
		mHFpropEditor.setActivation(false);
		// The order is: inactive, ready, no contents, empty job ID. All of it stays in memory
		// until reflect.
		mHFpropEditor.setReadyStatus();
		mHFpropEditor.clearContents();
		mHFpropEditor.clearProcJobID();
	}

	/**
	 * Reflective confirmation.
	 * The confirmation updates the property file of the folder.
	 */
	public void reflect()
	{
		// Up to 6 write attempts, 200 ms apart, so it waits about one second at most before giving
		// up.
		mHFpropEditor.flush(5, 200);
	}

	/**
	 * Is it the state as for pages that had content?
	 */
	public boolean isFullContent()
	{
		return mHFpropEditor.isFullContent();
	}

	/**
	 * To acquire the page range from the part with ("[", "]") of the character string.
	 * (The finish page of the page range is included in the range.)
	 */
	protected static int[] createPageRange(String segment)
	{
		// The last "[", last "]" and last "-" are used, so "a[1-2]b[10-12].pdf" gives {10, 12}.
		// The end page is inclusive.
		int[] pages = new int[2];
		String range = segment.substring(
			segment.lastIndexOf(LEFT_PARENTHESIS) + LEFT_PARENTHESIS.length(),
			segment.lastIndexOf(RIGHT_PARENTHESIS));

		String startPageNum = range.substring( 0, range.lastIndexOf(RANGE));
		String endPageNum = range.substring(
			range.lastIndexOf(RANGE) + RANGE.length(),
			range.length());

		pages[0] = Integer.parseInt(startPageNum);
		pages[1] = Integer.parseInt(endPageNum);

		return pages;
	}

	/**
	 * To set a job ID into .property of the folder and activate it.
	 */
	public void setProcJobID(String jobID)
	{
		mHFpropEditor.setProcJobID(jobID);
		mHFpropEditor.setActivation(true);
		mHFpropEditor.setActiveStatus();
	}

	/**
	 * .Folder is read again.
	 * Re-read .property only.
	 */
	public void reload()
	{
		// Unflushed edits are discarded. The reserved contents and the cached input file type are
		// kept.
		mHFpropEditor = new CoreHFpropEditor(mFolder);
	}

	/**
	 * Check whether or not it is now the activation state.
	 */
	public boolean isActive()
	{
		return mHFpropEditor.isActive();
	}

	/**
	 * To reflect the content of the file in .property.
	 */
	public void fix(File fixedFile)
	{
		String filePath = fixedFile.getAbsolutePath();
		// The range is parsed again but not checked again; callers are expected to have reserved
		// the file first.
		mUnfixedContents.remove(filePath);
		String contentName = fixedFile.getName();
		int[] range = createPageRange(contentName);
		mHFpropEditor.setContent(contentName, range);

	}

	/**
	 * Page existence check
	 * @exception CoreFolderCheckException thrown when a page is not assigned.
	 * ・In the case of a container: no check.
	 * ・In the case of a hot folder without a page count: no check.
	 * ・Otherwise: all pages must be assigned.
	 */
	public void checkFllAssign() throws CoreFolderCheckException
	{
		// Containers are never checked for full assignment.
		if(this.isContainer())
			return;

		// HF_NPAGE_MAX stands for "no page count", so a hot folder with exactly 100000 pages also
		// skips the check.
		if(this.isHotFolder() && this.getNPage() == CheckConstants.HF_NPAGE_MAX)
			return;


		// Only reserved (unfixed) contents count toward full assignment here.
		if(!(this.isFullAssign()))
			throw new CoreFolderCheckException(CheckConstants.NOT_FLLASSIGN_CODE, "Page existence of unassign");
	}

	/**
	 * Is every page assigned by the unfixed contents?
	 */
	private boolean isFullAssign()
	{
		boolean isFullAssign = false;

		// Array for the existence judgment of page for each page number
		//(The position of pages 1 is [0].)
		boolean[] usedPageNums = getAssignPagesArray(mUnfixedContents, this.getNPage() , this.isCoverSpreading());

		// getAssignPagesArray always returns an array; with 0 pages it is empty and the result is
		// true.
		if(usedPageNums != null)
		{
			isFullAssign = true;

			for(int i = 0; i < usedPageNums.length ; i++)
			{
				isFullAssign = usedPageNums[i];
				//If there is a page that is not assigned, false is returned.
				if(!(usedPageNums[i]))
					break;
			}
		}

		return isFullAssign;
	}

	/**
	 * To decide whether the page range can be accepted.
	 */
	public boolean isAcceptableAssignPages(int[] assignPages) throws CoreFolderCheckException
	{
		boolean isOk = mHFpropEditor.isAcceptableAssignPages(assignPages);
		// Both checks must pass: the fixed contents in .property and the reserved contents held
		// here.
		isOk = isOk && isAcceptableAssignPages(assignPages, getAssignPagesArray(mUnfixedContents, mHFpropEditor.getNPage(), this.isCoverSpreading()), this.isCoverSpreading());
		return isOk;
	}

	/**
	 * To decide whether the page range can be accepted in terms of the arrangement.
	 */

	private static boolean isAcceptableAssignPages(int[] contentPageNums, boolean[] usedPageNums, boolean isCoverSpreading) throws CoreFolderCheckException
	{
		boolean isOk = true;

		// Decide whether the page corresponds while following each page
		for(int i = contentPageNums[0] - 1 ; i <= contentPageNums[1] - 1 ; i++)
		{
			//Exception case
			if(i < 0)
			{
				// Reached when the start page is 0 or negative.
				isOk = false;
				break;
			}

			// Out of the number of pages
			if(i >= usedPageNums.length)
			{
				isOk = false;
				break;
			}

			// Already assigned
			if(usedPageNums[i])
			{
				isOk = false;
				break;
			}

			//Exception case
			// For cover spreading the last page belongs to the first page,
			// so it cannot be assigned by a range that does not start at page 1.
			if(isCoverSpreading && i == usedPageNums.length - 1 && contentPageNums[0] != 1)
			{
				// This throws instead of returning false, unlike the check in CoreHFpropEditor. It
				// is reached only when the last page is still free.
				throw new CoreFolderCheckException(CheckConstants.CONFLICT_WITH_SETTING_CODE, "Conflict With Settings at Application");
			}
		}

		return isOk;
	}


	/**
	 * To set a Boolean value about each page from the File name.
	 * @param segments   list of the File name
	 */

	private static boolean[] getAssignPagesArray(List segments, int numOfAllPages, boolean isCoverSpreading)
	{
		// Index i holds page i + 1.
		boolean[] pagesArray = new boolean[numOfAllPages];

		if(segments != null)
		{
			Iterator iter = segments.iterator();

			// It repeats with each file name.
			for( ; iter.hasNext(); )
			{
				Object obj = iter.next();
				if (obj == null)
				{
					// Null entries are skipped; other entries are parsed by their toString form.
					continue;
				}
				int[] pageRange = createPageRange(obj.toString());

				// It repeats by the number of assigned pages.
				for(int i = pageRange[0]; i <= pageRange[1]; i++)
				{
					// Pages beyond the number of all pages are ignored.
					if(i <= numOfAllPages)
					{
						// Pages above the count are dropped. A page below 1 would throw
						// ArrayIndexOutOfBoundsException; reserve rejects such ranges before
						// storing them.
						pagesArray[i-1] = true;
					}
				}
			}

			//For cover spreading, an assigned first page also marks the last page.
			if(isCoverSpreading)
			{
				if(0 < numOfAllPages)
				{
					// Pages 1 and N are linked: with 8 pages, a reserved "[1-1]" also marks page
					// 8.
					if(pagesArray[0])
						pagesArray[numOfAllPages - 1]= true;
				}
			}
		}

		return pagesArray;
	}

	public File toPropsFile()
	{
		return mHFpropEditor.toPropsFile();
	}

	public String getPropsPrefix()
	{
		return mHFpropEditor.getPropsPrefix();
	}

	public int getNPage()
	{
		return mHFpropEditor.getNPage();
	}
	
	public CoreInputFileType getInputFileType()
	{
		// Created once from the acceptable file type of the property.
		if(mInputFileType == null)
		{
			String type = mHFpropEditor.getAcceptableFileType();
			mInputFileType = new CoreInputFileType(type);
		}

		return mInputFileType;
	}
}
