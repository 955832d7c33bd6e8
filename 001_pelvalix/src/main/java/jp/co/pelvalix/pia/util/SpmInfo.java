package jp.co.pelvalix.pia.util;

/**
 * SPM information access interface.<br>
 */ 
public interface SpmInfo {

	/**
	 * Get the file path corresponding to the received key. <br>
	 * <br>
	 * @param resolution Primary resolution
	 * @param shape recording paper size
	 * @param sgd grading
	 * @exception OptionalFileException error occurrence is detected
	 * @return file path
	 */
    public String getSPMFilePath(
        String      resolution,
        String      shape,
        String      sgd)
        throws OptionalFileException;

	/**
	 *  Get primary resolution list. <br>
	 * <br>
	 * @exception OptionalFileException Caught exception
	 * @return Primary resolution list
	 */
    public String[] getSPMResolutionList() throws OptionalFileException;

	/**
	 * Get recording paper size list. <br>
	 * <br>
	 * @param resolution Primary resolution
	 * @exception OptionalFileException Caught exception
	 * @return Recording paper size list
	 */
    public String[] getSPMShapeList(String resolution)
        throws OptionalFileException;

	/**
	 *  Get gradation list. <br>
	 * <br>
	 * @param resolution Primary resolution
	 * @param shape Recording paper size
	 * @exception OptionalFileException Caught exception
	 * @return recording gradation list
	 */
    public String[] getSPMSgdList(String resolution, String shape)
        throws OptionalFileException;

	/**
	 * Get primary resolution for the specified C/I correctio value. <br>
	 * <br>
	 * @param resolution C/I resolution(correctio value)
	 * @exception OptionalFileException Caught exception of missing correctio value leading to error.
	 * @return Primary resolution
	 */
    public String getSPMResolution(String resolution)
            throws OptionalFileException;

	/**
	 * Get recording paper size for the specified C/I correction value. <br>
	 * <br>
	 * @param resolution C/S resolution (correction value)
	 * @exception OptionalFileException Caught exception of missing correction
	 * value leading to error.
	 * @return Recording paper size
	 */
    public String getSPMShape(String resolution)
            throws OptionalFileException;

	/**
	 *  Get gradation for the specified C/I correction value. <br>
	 * <br>
	 * @param resolution C/S resolution (correction value)
	 * @exception OptionalFileException Caught exception of missing correction
	 * value leading to error.
	 * @return recording gradation
	 */
    public String getSPMSgd(String resolution)
            throws OptionalFileException;

	/**
	 * Get SPM information for the specified C/I correction value. <br>
	 * <br>
	 * @param resolution C/S resolution (correction value)
	 * @return SPM information
	 */
    public SPM getSelectedSPM(String resolution);
}
