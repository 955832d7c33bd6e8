/*
 * Wraps a classifier element and builds wrapper arrays for its children on request. spread2 fills
 * para with ParameterFile wrappers taken from a given parent, and spread3 fills cla with
 * Classifier wrappers, each with its own para. Both arrays stay null until the matching spread
 * method has run. getClassType and getClassName read attributes directly from the wrapped element.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;

public final class Classifier extends ParameterFileList {
	ParameterFile[] para ;
	Classifier[]    cla ;

	Classifier(KElement e) {
		super(e) ;
	}

	void spread2(KElement parent){
		// The array is sized by the parent's total child count, so when other kinds of child
		// elements exist, the slots after the last ParameterFile stay null. The loop stops at the
		// first index that has no matching element.
		para = new ParameterFile[parent.NumChildElements()] ;
		for(int j=0;j<parent.NumChildElements();j++){
			KElement k = parent.GetElement("ParameterFile", "", j) ;
			if (null != k){
				para[j] = new ParameterFile(k);
			} else {
				break ;
			}
		}
	}

	void spread3(KElement parent){
		cla = new Classifier[parent.NumChildElements()] ;
		for(int j=0;j<parent.NumChildElements();j++){
			KElement k = parent.GetElement("Classifier", "", j) ;
			if (null != k){
				Classifier h = new Classifier(k);
				cla[j] = h ;
				// Only one level is built here: each child Classifier gets its para filled, but
				// its own cla stays null.
				h.para = new ParameterFile[k.NumChildElements()] ;
				for(int jj=0;jj<k.NumChildElements();jj++){
					KElement kk = k.GetElement("ParameterFile", "", jj) ;
					if (null != kk){
						h.para[jj] = new ParameterFile(kk);
					} else {
						break ;
					}
				}
			} else {
				break ;
			}
		}
	}

	public ParameterFile[] getParameterFile(){
		return para ;
	}
	public Classifier[] getClassifier(){
		return cla ;
	}
	public String getClassType(){
		return element.GetAttribute("ClassType") ;
	}
	public String getClassName(){
		return element.GetAttribute("ClassName") ;
	}
}
