/*
 * Collects the register marks parsed from scr:SCRRegisterMark child elements and serves as a Swing
 * tree root whose children are those marks. The root is labelled by a name that defaults to
 * UpperObject. It has no element of its own: setAttribute ignores everything, and makeTextDocument
 * emits only the marks in list order. Callers can also fetch marks by page location, test
 * membership by identity, and draw every mark onto one Graphics2D. Each mark draws whatever area
 * it last received from initArea or setArea.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
* <p>タイトル: UpperObjectList</p>
*
* <p>説明: UpperObjectListクラス</p>
*/
public class UpperObjectList extends XMLEntity implements TreeNode{

    /** 子ノード */
    public static final String NODE_SCRREGISTERMARK = "scr:SCRRegisterMark";

    /** 表を制御するＵＩ用名称 */
    private String mName = "UpperObject";

    /** レジスターマークリスト */
    private List mRegisterMarkList = new ArrayList();

    /**
    * コンストラクタ
    */
    public UpperObjectList() {
        super("", "");
    }

    /**
    * 保持データ消去
    */
    public void clear() {

        // Each mark is cleared before the list is emptied and dropped, so the marks' own data is
        // released as well.
        mName = null;
        if(mRegisterMarkList != null){
            SCRRegisterMark obj = null;
            for(int i=0; i<mRegisterMarkList.size(); i++){
                obj = (SCRRegisterMark)mRegisterMarkList.get(i);
                obj.clear();
            }
            mRegisterMarkList.clear();
        }
        mRegisterMarkList = null;
    }

    /**
    * 属性値取得(名称)
    */
    public String getAtt() {
        return mName;
    }

    /**
     * 子ノード(registermarkリスト)取得
     */
    public List getNodeRegisterMarkList(){
        return mRegisterMarkList;
    }

    /**
     * 指定ページ位置のレジスターマークを取得
     */
    public SCRRegisterMark[] getSCRRegisterMark(Point pageLocation){
        SCRRegisterMark regStr = null;
        SCRRegisterMark pageLoc = null;
        List locRegs = new ArrayList();
        // A linear scan using Point.equals, which compares x and y, so a mark matches when its
        // page location has the same coordinates. Results keep list order. For example, (1,0)
        // against marks at (1,0), (0,0), (1,0) returns the first and third mark.
        for(int addFlag = 0; addFlag < mRegisterMarkList.size(); addFlag++){
            regStr = (SCRRegisterMark)mRegisterMarkList.get(addFlag);
            if (pageLocation.equals(regStr.getAttPageLocation())){
                locRegs.add(regStr);
            }
        }
        // When nothing matches, the result is an empty array, not null.
        SCRRegisterMark [] regs = new SCRRegisterMark[locRegs.size()];
        for(int c = 0; c < locRegs.size(); c++){
            regs[c] = (SCRRegisterMark)locRegs.get(c);
        }

        return regs;
    }

    /**
     * 全レジスターマークを描画する
     */
    public void draw(Graphics2D g){
        SCRRegisterMark obj = null;
        for(int i=0; i<mRegisterMarkList.size(); i++){
            obj = (SCRRegisterMark)mRegisterMarkList.get(i);
            // Marks are drawn in list order, so later marks paint over earlier ones.
            obj.draw(g);
        }
    }

    /**
     * 指定ノードがリストに含まれるかどうか
     */
    public boolean existsNode(TreeNode n){
        SCRRegisterMark sr = null;
        for(int addFlag = 0; addFlag < mRegisterMarkList.size(); addFlag++){
            sr = (SCRRegisterMark)mRegisterMarkList.get(addFlag);
            // The comparison is by identity, so a different mark object holding equal data is not
            // found.
            if(sr == n){
                return true;
            }
        }
        return false;

    }

    /**
    * 属性設定値へ代入(名称)
    */
    public void setAtt(String att) {
        this.mName = att;
    }

    /**
    * 子ノード(registermarkリスト)設定
    */
    public void setNodeRegisterMarkList(List list) {
        // The caller's list is used directly, so later changes to it show here. Its elements must
        // be SCRRegisterMark objects for the casts elsewhere to succeed.
        mRegisterMarkList = list;
    }

    /**
    * 子ノード(registermarkリスト)追加
    */
    public void addNodeRegisterMarkList(SCRRegisterMark registerMark) {
        // The mark is appended at the end, so it becomes the last tree child and the last mark
        // written out.
        this.mRegisterMarkList.add(registerMark);
    }

    /**
    * 属性設定値へ代入
    * @param aAttName 属性名
    * @param aStr 属性値
    */
    public void setAttribute(String aAttName, String aStr) {
    }

    /**
    * 子ノードへGet
    * @param aElm DOM Element
    */
    public boolean setChildNode(Element aElm)throws ToImpJDFException {
        String aNodeName = aElm.getNodeName();
        // Only register mark elements are consumed. Each is parsed by its own init and appended in
        // document order.
        if (aNodeName.equals(NODE_SCRREGISTERMARK)) {
            SCRRegisterMark objSub1 = new SCRRegisterMark();
            objSub1.init(aElm);
            mRegisterMarkList.add(objSub1);
            return true;
        }
        return false;
    }

    /**
    * 自ノード文字列を生成する
    * @return 子ノードのXML文字列
    */
    public String makeTextDocument()throws ToImpJDFException {
        // No wrapping element is written, so the output is just the marks' text concatenated; an
        // empty list gives "".
        StringBuffer buf = new StringBuffer();


        //レジスターマークリスト
        if(mRegisterMarkList != null){
            SCRRegisterMark obj = null;
            for(int i=0; i<mRegisterMarkList.size(); i++){
                obj = (SCRRegisterMark)mRegisterMarkList.get(i);
                obj.makeTextDocument(buf);
            }
        }

        return buf.toString();
    }

///////////////////////////////////////////////////////
//For JTree
///////////////////////////////////////////////////////
    /**
     * 表示内容
     */
    public String toString(){
        // This name is the root's label in the tree, and it becomes null after clear.
        return mName;
    }

    /**
     * 子ノード数
     */
    public int getChildCount(){
        // The count equals the list size, matching the indexes used by getChildAt and getIndex.
        return mRegisterMarkList.size();
    }

    /**
     * イタレート
     */
    public Enumeration children(){
        return null;
    }

    /**
     * 子を許すかどうか
     */
    public boolean getAllowsChildren(){
        return true;
    }

    /**
     * 子ノード
     */
    public TreeNode getChildAt(int childIndex){
        // An index past the end gives null, while a negative index reaches List.get and throws
        // IndexOutOfBoundsException.
        if(childIndex >= mRegisterMarkList.size()){
            return null;
        }else{
            return (TreeNode)mRegisterMarkList.get(childIndex);
        }
    }

    /**
     * 添字取得
     */
    public int getIndex(TreeNode node){
        for(int i=0; i<mRegisterMarkList.size(); i++){
                // Matches by identity as existsNode does, and returns -1 when the node is absent.
                if(node == mRegisterMarkList.get(i)){
                return i;
            }
        }
        return -1;
    }

    /**
     * 親ノード
     */
    public TreeNode getParent(){
        // Acts as the tree root, so it has no parent.
        return null;
    }

    /**
     * リーフノードかどうか
     */
    public boolean isLeaf(){
        // Never a leaf, even when the list holds no marks.
        return false;
    }
}
