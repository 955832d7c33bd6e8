/*
 * Models a FilePath element with a single OutputFile attribute. parse reads the attribute, build
 * appends the element under a parent, and isValid requires only that the attribute is non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * Does not extend PartElement, and build passes only the Scr prefix to AppendElement, with no
 * namespace URI.
 */
public class ScrFilePath {
    private static final String ELEMENT_NAME        = "FilePath";
    private static final String ATTRIBUTE_OUTPUTFILE        = "OutputFile";
    private String mOutputFile;
	
    
    public boolean build(KElement docNode) {
    	if (!this.isValid()) return false;

    	// element
    	KElement element = docNode.AppendElement(JMFUtility.getScrNamespacePrefix()+":"+ELEMENT_NAME);
    	element.AppendAttribute(ATTRIBUTE_OUTPUTFILE, mOutputFile);

    	return true;
		}
    
    public boolean parse(KElement parm){
    	mOutputFile = parm.GetAttribute(ATTRIBUTE_OUTPUTFILE);
    	
    	return isValid();
    }
    
    public boolean isValid() {
    	return !(mOutputFile == null);    	
    }

	public String getOutputFile() {
		return mOutputFile;
	}

	public void setOutputFile(String mOutputFile) {
		this.mOutputFile = mOutputFile;
	}
	
	static public String getElementName() {
		return ELEMENT_NAME;
	}
	/**
	 * Exposes the attribute name so callers can look it up without an instance.
	 */
	static public String getOutputFileKey() {
		return ATTRIBUTE_OUTPUTFILE;
	}
}
