/*
 * Models one register mark from a scr:SCRRegisterMark element: its clip box, dot-gain flag, layer
 * type, page location, X/Y placement keywords and nested FileSpec children. setAttribute and
 * setChildNode read these from XML, and makeTextDocument writes them back. For on-screen preview,
 * initArea places a drawing rectangle against a plate, using getPosition's keyword mapping plus
 * the clip box, and draw then renders that rectangle with a crosshair. Until initArea or setArea
 * runs, mArea is an empty rectangle at the origin. As a TreeNode the mark is always a leaf with no
 * parent, and toString gives its tree label.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity.screen;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.FileSpec;

import org.w3c.dom.Element;

/**
* <p>タイトル: SCRRegisterMark</p>
* <p>説明: SCRRegisterMarkクラス</p>
*/
public class SCRRegisterMark extends XMLEntity implements TreeNode{

    /** レジスターマークリソース情報取得ノード */
    public static final String NODE_SCRREGISTERMARK = "scr:SCRRegisterMark";

    /** 子供ノード */
    public static final String NODE_FILESPEC = "FileSpec";

    /** 領域指定 */
    public static final String ATT_CLIPBOX = "scr:ClipBox";
    /** 網点伸張補正 */
    public static final String ATT_DOTGAIN = "scr:DotGain";
    /** データレイアウト */
    public static final String ATT_LAYERTYPE = "scr:LayerType";
    /** ページ位置 */
    public static final String ATT_PAGELOCATION = "scr:PageLocation";
    /** Ｘ位置 */
    public static final String ATT_POSITIONX = "scr:PositionX";
    /** Ｙ位置 */
    public static final String ATT_POSITIONY = "scr:PositionY";

    /**
     * Scale factor that draw applies to every coordinate; mArea itself keeps unscaled values.
     */
    private double mPtToMl = 0.3528;

    /** マーク位置 */
    public static final int TOP = 0;
    /**
     * These codes are produced by getPosition and tested by initArea; CENTER is the default on
     * both axes.
     */
    public static final int BOTTOM = 1;
    public static final int CENTER = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;

    /** リソースファイル情報リスト */
    private List mFileSpecList = new ArrayList();

    /** 領域指定 */
    private Rectangle2D.Double mClipBox = new Rectangle2D.Double();
    /** 網点伸張補正 */
    private boolean mDotGain = false;
    /** データレイアウト */
    private String mLayerType = "";
    /** ページ位置 */
    private Point mPageLocation = new Point();
    /** Ｘ位置 */
    private String mPositionX = "";
    /** Ｙ位置 */
    private String mPositionY = "";
    /** 描画用エリア **/
    private Rectangle2D.Double mArea = new Rectangle2D.Double(0,0,0,0);

    /**
    * コンストラクタ
    */
    public SCRRegisterMark() {
        super(NODE_SCRREGISTERMARK, "");
    }

    /**
    * 保持データ消去
    */
    public void clear() {

        // mDotGain and mArea are left untouched. Each child FileSpec is cleared before the list is
        // emptied and dropped, so afterwards makeTextDocument writes only DotGain and no children.
        mClipBox = null;
        mLayerType = null;
        mPageLocation = null;
        mPositionX = null;
        mPositionY = null;

        if(mFileSpecList != null){
            FileSpec fs = null;
            for(int i=0; i<mFileSpecList.size(); i++){
                fs = (FileSpec)mFileSpecList.get(i);
                fs.clear();
            }
            mFileSpecList.clear();
        }
        mFileSpecList = null;
    }

    /**
    * 子ノード(リソースファイル情報リスト)取得
    */
    public List getNodeFileSpecList() {
        return mFileSpecList;
    }

    /**
    * 属性値取得(領域指定)
    */
    public Rectangle2D.Double getAttClipBox() {
        return mClipBox;
    }

    /**
    * 属性値取得(網点伸張補正)
    */
    public boolean getAttDotGain() {
        return mDotGain;
    }

    /**
    * 属性値取得(データレイアウト)
    */
    public String getAttLayerType() {
        return mLayerType;
    }

    /**
    * 属性値取得(ページ位置)
    */
    public Point getAttPageLocation() {
        return mPageLocation;
    }

    /**
    * 属性値取得(Ｘ位置)
    */
    public String getAttPositionX() {
        return mPositionX;
    }

    /**
    * 属性値取得(Ｙ位置)
    */
    public String getAttPositionY() {
        return mPositionY;
    }

    /**
    * 属性値取得(描画エリア)
    */
    public Rectangle2D.Double getArea(){
        return mArea;
    }

    /**
    * 属性設定値へ代入(リソースファイル情報リスト)
    */
    public void setNodeFileSpecList(List fileSpecs) {
        mFileSpecList = fileSpecs;
    }

    /**
    * 属性設定値へ代入(領域指定)
    */
    public void setAttClipBox(Rectangle2D.Double clipBox) {
        mClipBox = clipBox;
    }

    /**
    * 属性設定値へ代入(領域指定)
    */
    public void setAttClipBox(String clipBox) {
        mClipBox = StrTo.StrToRectangle2DDouble(clipBox);
    }

    /**
    * 属性設定値へ代入(網点伸張補正)
    */
    public void setAttDotGain(boolean dotGain) {
        mDotGain = dotGain;
    }

    /**
    * 属性設定値へ代入(網点伸張補正)
    */
    public void setAttDotGain(String dotGain) {
        // Null or empty text keeps the previous flag. Any other text is parsed by Boolean: "true"
        // in any letter case gives true, and anything else gives false.
        if (dotGain == null || dotGain.length() == 0) {
            return;
        }
        mDotGain = new Boolean(dotGain).booleanValue();
    }

    /**
    * 属性設定値へ代入(データレイアウト)
    */
    public void setAttLayerType(String layerType) {
        mLayerType = layerType;
    }

    /**
    * 属性設定値へ代入(ページ位置)
    */
    public void setAttPageLocation(Point pageLocation) {
        mPageLocation = pageLocation;
    }

    /**
    * 属性設定値へ代入(ページ位置)
    */
    public void setAttPageLocation(String pageLocation) {
        mPageLocation = StrTo.StrToPoint(pageLocation);
    }

    /**
    * 属性設定値へ代入(Ｘ位置)
    */
    public void setAttPositionX(String position) {
        mPositionX = position;
    }

    /**
    * 属性設定値へ代入(Ｙ位置)
    */
    public void setAttPositionY(String position) {
        mPositionY = position;
    }

    /**
    * 属性設定値へ代入(描画エリア)
    */
    public void setArea(Rectangle2D.Double area){
        // Copies the four values into the existing mArea instead of keeping the caller's object.
        // Later changes to the argument do not move the mark, and getArea keeps returning the same
        // instance.
        mArea.x = area.x;
        mArea.y = area.y;
        mArea.width = area.width;
        mArea.height = area.height;
    }

    /**
    * 属性値取得(指定の位置のサイズを取得)
    */
    public Point getPosition(){
        //プラテンの中央割り付け
        Point pos = new Point(CENTER, CENTER);

        //x position
        if(mPositionX.equals("Left")){
            pos.x = LEFT;
        }else if(mPositionX.equals("Right")){
            pos.x = RIGHT;
        }

        //y position
        if(mPositionY.equals("Top")){
            pos.y = TOP;
        }else if(mPositionY.equals("Bottom")){
            pos.y = BOTTOM;
        }

        // Only the exact, case-sensitive keywords Left/Right and Top/Bottom change the default.
        // Any other text, such as "Center" or "", leaves CENTER on that axis.
        return pos;
    }

    /**
     * プラテンを指定して自身の位置情報を調整する
     */
    public void initArea(Rectangle2D.Double plate){
        //ポジションに従って配置を行う

        //index 0=top/1=bottom/2=center/3=left/4=right
        Point pos = getPosition();

        //x position
        if(pos.x == LEFT){
            // The X anchor is the plate's left edge, its midpoint or its right edge. For example,
            // plate x=0 and width=200 with Center gives 100.
            mArea.x = plate.x;
        }else if(pos.x == CENTER){
            mArea.x = plate.x + plate.width/2;
        }else if(pos.x == RIGHT){
            mArea.x = plate.x + plate.width;
        }
        // The clip box origin is an offset from the anchor; with clip x=-5, the example above ends
        // at mArea.x=95.
        mArea.x += mClipBox.x;
        mArea.width = mClipBox.width - mClipBox.x;


        //y position
        if(pos.y == TOP){
            // The Y anchor follows the same rule. For example, plate y=50 and height=100 with
            // Bottom gives 150, before the clip y offset is added.
            mArea.y = plate.y;
        }else if(pos.y == CENTER){
            mArea.y = plate.y + plate.height/2;
        }else if(pos.y == BOTTOM){
            mArea.y = plate.y + plate.height;
        }
        mArea.y += mClipBox.y;
        mArea.height = mClipBox.height - mClipBox.y;
    }

    /**
     * 描画エリアに十字線と枠を描画する
     */
    public void draw(Graphics2D g){
        // cx and cy are the scaled centre of the area. The two crosshair lines are cast to int,
        // which truncates fractions, while the frame is drawn with doubles. For example, x=100 and
        // width=20 gives cx=110*0.3528=38.808, so the vertical line is drawn at 38.
        double cx = (mArea.x + mArea.width/2)*mPtToMl;
        double cy = (mArea.y + mArea.height/2)*mPtToMl;
        // The black paint stays set on g after this method returns.
        g.setPaint(new Color(0,0,0));
        g.drawLine((int)cx, (int)(mArea.y*mPtToMl), (int)cx, (int)((mArea.y + mArea.height)*mPtToMl));
        g.drawLine((int)(mArea.x*mPtToMl), (int)cy, (int)((mArea.x + mArea.width)*mPtToMl), (int)cy);
        g.draw(new Rectangle2D.Double(
            mArea.x*mPtToMl, mArea.y*mPtToMl, mArea.width*mPtToMl, mArea.height*mPtToMl)
        );
    }

    /**
    * 属性設定値へ代入
    * @param aAttName 属性名
    * @param aStr 属性値
    */
    public void setAttribute(String aAttName, String aStr) {
        // Unknown names are ignored. Text-valued attributes are normalised with toNormalString,
        // while the box, flag and location are parsed from the raw text.
        if (aAttName.equals(ATT_CLIPBOX)) {
            setAttClipBox(aStr);

        }else if (aAttName.equals(ATT_DOTGAIN)) {
            setAttDotGain(aStr);

        }else if (aAttName.equals(ATT_LAYERTYPE)) {
            setAttLayerType(this.toNormalString(aStr));

        }else if (aAttName.equals(ATT_PAGELOCATION)) {
            setAttPageLocation(aStr);

        }else if (aAttName.equals(ATT_POSITIONX)) {
            setAttPositionX(this.toNormalString(aStr));

        }else if (aAttName.equals(ATT_POSITIONY)) {
            setAttPositionY(this.toNormalString(aStr));
        }
    }

    /**
    * 子ノードへGet
    * @param aElm DOM Element
    * @return boolean true:解析完了の場合 false:スルーの場合 
    */
    public boolean setChildNode(Element aElm)throws ToImpJDFException {
        // Only FileSpec children are consumed. Each is parsed by its own init and appended in
        // document order, and true tells the caller that the element was handled.
        String aNodeName = aElm.getNodeName();
        if (aNodeName.equals(NODE_FILESPEC)) {
            FileSpec objSub1 = new FileSpec();
            objSub1.init(aElm);
            mFileSpecList.add(objSub1);
            return true;
        }
        
        return false;
    }

    /**
    * 自ノード文字列を生成する
    * @return 自ノードのXML文字列
    */
    public String makeTextDocument()throws ToImpJDFException {
        StringBuffer buf = new StringBuffer();

        buf.append("<" + NODE_SCRREGISTERMARK);

        if(mClipBox != null){
            buf.append(" "+ATT_CLIPBOX+"=\"" + mClipBox.getX() + " " + mClipBox.getY() + " " + mClipBox.getWidth() + " " + mClipBox.getHeight() + "\"");
        }
        // DotGain is always written, as "true" or "false", even after clear.
        buf.append(" "+ATT_DOTGAIN+"=\"" + mDotGain + "\"");
        if(mLayerType != null){
            buf.append(" "+ATT_LAYERTYPE+"=\"" + toXMLString(mLayerType) + "\"");
        }
        if(mPageLocation != null){
            // The page location is written as two space-separated integers, e.g. "1 2".
            buf.append(" "+ATT_PAGELOCATION+"=\"" + mPageLocation.x + " " + mPageLocation.y + "\"");
        }
        if(mPositionX != null){
            buf.append(" "+ATT_POSITIONX+"=\"" + toXMLString(mPositionX) + "\"");
        }
        if(mPositionY != null){
            buf.append(" "+ATT_POSITIONY+"=\"" + toXMLString(mPositionY) + "\"");
        }

        buf.append(">\n");

        //リソースファイル情報リスト
        if(mFileSpecList != null){
            FileSpec fs = null;
            for(int i=0; i<mFileSpecList.size(); i++){
                fs = (FileSpec)mFileSpecList.get(i);
                fs.makeTextDocument(buf);
            }
        }

        buf.append("</" + NODE_SCRREGISTERMARK + ">\n");
        return buf.toString();
    }


///////////////////////////////////////////////////////
//For JTree
///////////////////////////////////////////////////////
    /**
     * 表示内容
     */
    public String toString(){
        // PageLocation x and y are joined by a space, the two positions without a separator. For
        // example, location (1,2) shows as "1 2".
        return "RegisterMark [PageLocation=" + mPageLocation.x + " " + mPageLocation.y +", Position=" +mPositionX+mPositionY +"]";
    }

    /**
     * 子ノード数
     */
    public int getChildCount(){
        // Reports no children even when FileSpecs exist, so those FileSpecs never appear in the
        // tree.
        return 0;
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
        return false;
    }

    /**
     * 子ノード
     */
    public TreeNode getChildAt(int childIndex){
        return null;
    }

    /**
     * 添字取得
     */
    public int getIndex(TreeNode node){
        return -1;
    }

    /**
     * 親ノード
     */
    public TreeNode getParent(){
        // No parent link is stored; only the owning list refers to its marks.
        return null;
    }

    /**
     * リーフノードかどうか
     */
    public boolean isLeaf(){
        // Consistent with getChildCount returning 0 and getAllowsChildren returning false.
        return true;
    }

}
