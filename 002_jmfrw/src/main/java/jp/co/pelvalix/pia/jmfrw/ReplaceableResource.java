/*
 * Converts JDF elements to XML text and back for subclasses; a null array in either direction
 * yields null.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;

public class ReplaceableResource extends OptionalNode{
	protected String[] parseKElemnts(KElement[] kElements){
		if( null != kElements ){
			ArrayList<String> vec = new ArrayList<String>();
			for( int i = 0; i < kElements.length; i++ ){
				vec.add(kElements[i].toXML());
			}
			return vec.toArray(new String[0]);
		}
		return null;
	}
	protected KElement[] convertKElemnts(String[] elements){
		if( null != elements ){
			ArrayList<KElement> vec = new ArrayList<KElement>();
			for( int i = 0; i < elements.length; i++ ){				
				JDFDoc doc = new JDFDoc();
				// Text that fails to parse is reported on standard error and skipped, so three
				// strings with one malformed give two elements.
				if( doc.StringParse(elements[i], true) ){
					vec.add(doc.GetRoot());
				}else{
					System.err.println("[error]ReplaceableResource#convertKElemnts : invalid XML format : "+elements[i]);
				}
			}
			return vec.toArray(new KElement[0]);
		}
		return null;
	}
}
