package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.KElement;

/*
 *  パブリッククラスOptionalNodeクラスです。<br>
 *  
 */
public abstract class OptionalNode {

    //--------------------------------------------------------------------------
    // パブリックメソッド
    //--------------------------------------------------------------------------

    /**
     * 子ノードを含むXML文字列を返却する。<br>
     * 
     * @param inCommand JMFコマンド
     * @return XML文字列
     */
    public String[] getChildNodes(Command inCommand) {

	// The result is null when the command is null. Otherwise it is whatever the subclass's
	// parseKElemnts returns.
	String[] res = null;
	if ( inCommand != null ) {
	    KElement[] nodes = inCommand.getChildNodes();
	    res = parseKElemnts( nodes );
	}
	else{
	    // The error is only printed to standard error. No exception is thrown.
	    System.err.println("[error]OptionalNode#getChildNodes : inCommand is null");
	}
	return res;
    } //getChildNodes()


    /**
     * 
     * 子要素を追加する。<br>
     * 
     * @param inCommand JMFコマンド
     * @param inXMLStrings XML形式の文字列
     */
    public void setChildNodes(Command inCommand, String[] inXMLStrings){

	if ( inCommand != null ) {
	    // Conversion is left to the subclass. Its array is passed straight to appendChildNodes.
	    KElement[] kelements = convertKElemnts( inXMLStrings );
	    inCommand.appendChildNodes( kelements );
	}
	else if ( inCommand == null ) {
	    // In this branch the condition is always true.
	    System.err.println("[error]OptionalNode#setChildNodes : inCommand is null");
	}
    } //setChildNodes(Command, String[])

    //--------------------------------------------------------------------------
    // 内部メソッド
    //--------------------------------------------------------------------------

    /**
     * KElementを解析し、XML形式の文字列を返却する。<br>
     * 
     * @param inKElements KElement要素
     * @return String XML形式の文字列
     */
    abstract protected String[] parseKElemnts(KElement[] inKElements);
	

    /**
     * XML形式の文字列を解析し、KElementを返却する。<br>
     * 
     * @param inXMLStrings XML形式の文字列
     * @return KElement KElement要素
     */
    abstract protected KElement[] convertKElemnts(String[] inXMLStrings);

} //OptionalNode
