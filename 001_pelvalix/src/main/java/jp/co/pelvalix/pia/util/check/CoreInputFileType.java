package jp.co.pelvalix.pia.util.check;

/**
 * An entry-in-file type of the job is handled.
 */
public class CoreInputFileType
{
 /** PSPDF */
 private static final String PSPDF = "PSPDF";

 /** DotTIFF */
 private static final String DOTTIFF = "DotTIFF";

 /** pjtf (product instructions)*/
 private static final String PJTF = "PJTF";

 /** jdf (product instructions)*/
 private static final String IMP_JDF_SINGLE_PAGE_AC = "ImpJDF_SinglePageAcc";
 private static final String IMP_JDF_MULTI_PAGE_AC = "ImpJDF_MultiPageAcc";

 /** File type value of instructions */
 private String mCoreInputFileType = null;

 /**
  * Constructor.
  * @param fileType  file type
  */
 public CoreInputFileType(String fileType)
 {
  // The type may be null; every check below then returns false. All comparisons ignore case.
  mCoreInputFileType = fileType;
 }

 public boolean isPSPDF()
 {
  return PSPDF.equalsIgnoreCase(mCoreInputFileType);
 }

 public boolean isImpJDF()
 {
  // True for either JDF variant, single-page or multi-page.
  return (this.isImpJDF_SinglePageAcc() || this.isImpJDF_MultiPageAcc());
 }

 public boolean isImpJDF_SinglePageAcc()
 {
  return IMP_JDF_SINGLE_PAGE_AC.equalsIgnoreCase(mCoreInputFileType);
 }

 public boolean isImpJDF_MultiPageAcc()
 {
  return IMP_JDF_MULTI_PAGE_AC.equalsIgnoreCase(mCoreInputFileType);
 }
 
 public boolean isPJTF()
 {
  return PJTF.equalsIgnoreCase(mCoreInputFileType);
 }

 public boolean isDotTIFF()
 {
  return DOTTIFF.equalsIgnoreCase(mCoreInputFileType);
 }

}
