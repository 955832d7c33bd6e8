package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jp.co.pelvalix.pia.util.StringVector;

public class TicketProcessFoo extends TicketProcess {
	/**
	 * getType returns this value.
	 */
	private final String JDF_NODE="Foo";
		
	/**
	 * 現時点ではデフォルト値を保持するインスタンスを保持しない
	 */
	private JDFNode jdfNode = null;

	/**
	 * パラメータキーを格納したクラス変数
	 */
	private final static String[] LIST_PARAMKEY = new String[] {""};

	public String getMatchingRule() {
		return null;
	}

	public StringVector getURL() {
		return null;
	}

	public void setURL(String vURL) {
		return;
	}

	public String getJobName() {
		return null;
	}
	
	/**
	 * リソースコンバータ（Foo用）のパスを返す
	 */
	public Object getConverter() {
		return null;
	}
	
	/**
	 * リソースコンバータ（Foo用）のパスを保存する
	 */
	public void setConverter() {
		return;
	}
	
	public JDFNode saveNewParams(JDFNode node) {
		return null;
	}

	public String[] getParamKeyList() {
		// The same static array is returned to every caller and instance. Changing an element
		// changes it for all of them.
		return LIST_PARAMKEY;
	}

	/**
	 * @param properties_ The properties to set.
	 */
    protected void setProperties(Properties properties_) {
		this.properties_ = properties_;
	}
    /**
     * @return Returns the properties.
     */
    protected Properties getProperties() {
        return properties_;
    }
    
    
	public String getType() {
		return JDF_NODE;
	}

	/**
	 * JDFからパラメータを読み込まず、常に成功を返す
	 * 現時点ではデフォルト値を保持するインスタンスを生成しない
	 * @param node JDFNode
	 * @param jdf EccJDF
	 * @return boolean
	 */
	public boolean loadParams(JDFNode node, EccJDF jdf) {
		// Nothing is read from node or jdf. jdfNode stays null, so saveParams returns null.
		return true;
	}

	/**
	 * @see TicketProcess#saveParams()
	 */
	public JDFNode saveParams() {
		return this.jdfNode;
	}
 /**
    * 入力リソースのタイプを定義する
    *TRP PDF TIFF DOT-TIFF LAYOUTのみ対応
    */
	public String getInputResourceType(){
		// The value is a single space-separated list of resource types.
		return "TRP PDF TIFF DOT-TIFF LAYOUT"; 
	}
	/**
	 * 出力リソースのタイプを定義する
	 * 入力リソースと同じ
	 *TRP PDF TIFF DOT-TIFF LAYOUTのみ対応
	 */	
	public String getOutputResourceType(){
		// The output types are identical to the input types.
		return "TRP PDF TIFF DOT-TIFF LAYOUT"; 
	}
	
	/**
	 * プラグイン名を定義する
	 */
	public String getPluginName(){
		return "other";
	}

	/* (非 Javadoc)
	 * @see TicketProcess#spreadDefaultKey(com.heidelberg.JDFLib.node.JDFNode)
	 */
	public void spreadDefaultKey(JDFNode node) {
	}

	/**
	 * このfooには関係ないので、 TicketProcessの getTotalPage()のオーバーライド
	 * @return  0
	 *
	 */
	protected int getTotalPage() {
		return 0;
	}

 	/**
	* このfooには関係ないのでgetRubberImpositionURLのオーバーライド
	*/
    public String getRubberImpositionURL(){
	   return null;
    }
    /**
    * このfooには関係ないのでsetRubberImpositionURLのオーバーライド
    */
    public void setRubberImpositionURL(String rubberImpositionURL){
	   return;
    }
    /**
	 * リソースコンディションの配列を取得する（inputリソース）
	 * @return List
	 */
	public List getInputResourceCondition() {
		// A new empty list is returned on each call, so callers may add to it without affecting
		// other calls.
		List condition = new ArrayList();
		return condition;
	}

	/**
	 * 出力リソースコンディションの配列を取得する（常に空）
	 * @param List input	入力リソースコンディション
	 * @return List
	 */
	public List getOutputResourceCondition(List input) {
		List condition = new ArrayList();
		return condition;
	}
 	public JDFNode saveJdf(JDFRoot jdfRoot, JDFNode jdfNode, int processNum) {
		// The given node is returned unchanged. jdfRoot and processNum are ignored.
		return jdfNode;
  	}
	
	/**
	 * パラメータが格納されているJDFファイルパス名を取得する（まだ未実装）
	 */
	public String getDefaultJDFPath(){
		return null;
	}
}
