/*
 * Reads a parameter list file through JDFReader and wraps the Classifier and Parameter children of
 * its root in arrays, which the getters return as they are. A failed read returns false and leaves
 * both arrays as they were, which is empty before any successful load.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.io.IOException;
import java.util.List;

/**
 * パラメータリスト定義ファイルを読み込み、ルート要素直下の Classifier 要素と
 * Parameter 要素を保持する.
 */
public final class ParameterFileManager {
	/**
	 * Both arrays are replaced whole on each successful load, never merged.
	 */
	Classifier[] cla = new Classifier[0] ;
	Parameter[]  para = new Parameter[0] ;

	/**
	 * パラメータリスト定義ファイルを読み込む.
	 *
	 * @param path ファイルのパス
	 * @return 読み込めた場合true
	 */
	public boolean loadParameterList(String path){
		JDFDoc doc ;
		try {
			doc = JDFReader.readJDF(path) ;
		} catch (IOException e) {
			return false ;
		}
		KElement root = doc.GetRoot() ;
		List l = root.GetChildElementVector("Classifier") ;
		cla = new Classifier[l.size()] ;
		for(int i=0;i<l.size();i++){
			KElement k = (KElement) l.get(i) ;
			cla[i] = new Classifier(k) ;
			// 直下の ParameterFile と、２階層目の Classifier を展開する
			cla[i].spread2(k) ;
			cla[i].spread3(k) ;
		}
		l = root.GetChildElementVector("Parameter") ;
		para = new Parameter[l.size()] ;
		for(int i=0;i<l.size();i++){
			para[i] = new Parameter((KElement) l.get(i)) ;
		}
		return true ;
	}

	/** ルート直下の Classifier */
	public Classifier[] getClassifier(){
		return cla ;
	}

	/** ルート直下の Parameter */
	public Parameter[] getParameter(){
		return para ;
	}
}
