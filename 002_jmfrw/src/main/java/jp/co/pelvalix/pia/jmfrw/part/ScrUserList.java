/*
 * Reads and writes the Scr-namespace UserList element: a UseCertification flag, stored in
 * mUserCertification, and its User children as ScrUser objects. parse reads the flag, then parses
 * in order each child named by ScrUser.getElementName. build writes the flag and has each ScrUser
 * append itself under the new element.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/** UserList要素クラス */
public class ScrUserList extends PartElement {

	/** 要素名 */
	private static final String ELEMENT_NAME = "UserList";
	/** 要素名取得 */
	public static String getElementName(){
		return ELEMENT_NAME;
	}

	/** 名前空間URI取得 */
	public static String getNamespaceURI(){
		return JMFUtility.getScrNamespaceURI();
	}

	/** アトリビュート: UseCertification */
	private static final String ATTRIBUTE_USERCERTIFICATION = "UseCertification";

	private Boolean mUserCertification;
	private List mScrUser;

	public boolean getUserCertification(){ return mUserCertification; }
	public void setUserCertification(final boolean uc){ mUserCertification = new Boolean(uc); }

	/**
	 * Null until addScrUser is first called; otherwise a new array in insertion order.
	 */
	public ScrUser[] getScrUser(){
		if(null == mScrUser){ return null; }
		return (ScrUser[])mScrUser.toArray(new ScrUser[0]);
	}
	public void addScrUser(final ScrUser user){
		if( mScrUser == null ){ mScrUser = new ArrayList(); }
		mScrUser.add(user);
	}

	public boolean parse(final KElement node){
		// new Boolean(String) gives true only for "true" in any letter case and false for anything
		// else, including an absent attribute. The flag is therefore never null after this line,
		// and isValid cannot fail at the end of parse.
		mUserCertification = new Boolean(node.getAttribute(ATTRIBUTE_USERCERTIFICATION));

		final vElement es = node.GetChildElementVector(ScrUser.getElementName());
		final int size = null == es ? 0 : es.size();
		for( int i=0; i<size; i++){
			final ScrUser u = new ScrUser();
			// One ScrUser without an ID ends parse with false, and the users added before it stay
			// in the list.
			if( false == u.parse(new KElement( es.Item(i))) ){ return false; }
			addScrUser(u);
		}
		return isValid();
	}
	public boolean build(final KElement node){
		if( false == isValid() ){ return false; }

		final KElement ul = node.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME, JMFUtility.getScrNamespaceURI());
		// mUserCertification is non-null here because isValid passed, and it is written as "true"
		// or "false".
		ul.AppendAttribute(ATTRIBUTE_USERCERTIFICATION, mUserCertification.toString());

		final int size = null == mScrUser ? 0 : mScrUser.size();
		for(int i=0; i<size; i++){
			if( false == ((ScrUser)mScrUser.get(i)).build(ul) ){ return false; }
		}
		return true;
	}
	public boolean isValid(){
		if( null == mUserCertification ){ return false; }
		return true;
	}
}
