/*
 * Surface models one JDF Surface element. It reads attributes through setAttribute and child
 * elements through setChildNode, sorting pages into a ContentObjectList and marks into a
 * MarkObjectList while also keeping every child, in document order, in one placed-object list that
 * drives text output. As a Swing TreeNode it has two fixed children, the content list at index 0
 * and the mark list at index 1, under a parent Sheet, and it passes file binding, PDF loading,
 * drawing, origin and selection calls on to those lists. Before output, toImpJDF or toJDFTemplate
 * checks Side and the page count, sets the mode flags and Status, and makeTextDocument then picks
 * the plain or ImpJDF form from those flags. setParent must come before setFileSpec or getRunList,
 * because both read run lists from the parent Sheet.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * PDFページ、PDFマーク情報保持クラス
 */
public class Surface extends XMLEntity implements TreeNode {
    /** JDFノード名 */
    public static final String NODE_SURFACE = "Surface";
    /** Surfaceノードの「Side」属性 */
    public static final String ATT_SIDE = "Side";
    /** Surfaceノードの「SurfaceContentsBox」属性 */
    public static final String ATT_SURFACECONTENTSBOX = "SurfaceContentsBox";
    /** Surfaceノードの「Dimension」属性 */
    public static final String ATT_DIMENSION = "Dimension";
    /** PReps5.1のSSi接頭辞付きの「SSi:Dimension」属性 */
    public static final String ATT_SSI_DIMENSION = "SSi:Dimension";
    /** Surfaceノードの「Status」属性 */
    public static final String ATT_STATUS = "Status";
    /** Surfaceノードの「MediaOrigin」属性 */
    public static final String ATT_MEDIAORIGIN = "MediaOrigin";
    /** PReps5.1のSSi接頭辞付きの「SSi:MediaOrigin」属性 */
    public static final String ATT_SSI_MEDIAORIGIN = "SSi:MediaOrigin";

    /** 子ノード。ContentObject */
    public static final String NODE_CONTENTOBJECT = "ContentObject";
    /** 子ノード。MarkObject */
    public static final String NODE_MARKOBJECT = "MarkObject";

    /** Surfaceノードの「Side」属性 */
    private String mSide = null;
    /** Surfaceノードの「Status」属性 */
    private String mStatus = null;
    /** Surfaceノードの「SurfaceContentsBox」属性 */
    private Rectangle2D.Double mSurfaceContentsBox = null;
    /** Surfaceノードの「Dimension」属性 */
    private Point2D.Double mDimension = null;
    /** Surfaceノードの「MediaOrigin」属性 */
    private Point2D.Double mMediaOrigin = null;
    /** Surfaceノードの「ID」属性 */
    private String mID = "";

    /** XML処理(Imposition用)を行う */
    private boolean mToImpJDF = false;
    /** XML処理(テンプレート出力用)を行う */
    private boolean mToImpJDFTemplate = false;
    /** PReps Version 5.1の処理かの判別 */
    private String mPrepsVersion = "4.2.3";

    /** SheetからPlaceObjectまでのリスト */
    private List mPlacedObjectList = new ArrayList();
    /** ContentObjectのリスト */
    private ContentObjectList mContentObjectList = new ContentObjectList();
    /** MarkObjectのリスト */
    private MarkObjectList mMarkObjectList = new MarkObjectList();

    /** 親Sheet */
    private Sheet mParent = null;
    /** ツリーノードID */
    private int mTreeNodeID = 0;

    /**
     * コンストラクタ
     */
    public Surface() {
        super(NODE_SURFACE, "");
        
        // Both lists receive this Surface through their setParent, so a list can reach the Surface
        // that owns it.
        mContentObjectList.setParent(this);
        mMarkObjectList.setParent(this);
    }
    
    /**
     * 内部情報をクリアする
     */
    public void clear() {
        // ID becomes null here, unlike its initial value, so both writers leave the ID attribute
        // out after a clear; the mode flags, PReps version and tree node ID are not reset.
        this.mID = null;
        this.mSide = null;
        this.mStatus = null;
        this.mSurfaceContentsBox = null;
        this.mDimension = null;
        this.mMediaOrigin = null;
        if (this.mPlacedObjectList != null) {
            this.mPlacedObjectList.clear();
        }
        if (this.mContentObjectList != null) {
            this.mContentObjectList.clear();
        }
        if (this.mMarkObjectList != null) {
            this.mMarkObjectList.clear();
        }
        // With no parent, getRunList and setFileSpec throw NullPointerException until setParent is
        // called again.
        this.mParent = null;
    }

    /**
     * ID属性を返す
     * @return ID属性
     */
    public String getAttID() {
        return mID;
    }

    /**
     * Side属性を返す
     * @return Side属性
     */
    public String getAttSide() {
        return mSide;
    }

    /**
     * Status属性を返す
     * @return Status属性
     */
    public String getAttStatus() {
        return mStatus;
    }
    
    /**
     * SurfaceContentsBox属性を返す
     * @return SurfaceContentsBox属性
     */
    public Rectangle2D.Double getAttSurfaceContentsBox() {
        // The stored object itself is returned, so changing its fields changes what this Surface
        // writes out.
        return mSurfaceContentsBox;
    }
    
    /**
     * Dimension属性を返す
     * @return Dimension属性
     */
    public Point2D.Double getAttDimension() {
        return mDimension;
    }
    
    /**
     * MediaOrigin属性を返す
     * @return MediaOrigin属性
     */
    public Point2D.Double getAttMediaOrigin() {
        return mMediaOrigin;
    }

    /**
     * ContentObjectListを返す
     * @return ContentObjectList
     */
    public ContentObjectList getContentObjectList() {
        return mContentObjectList;
    }

    /**
     * MarkObjectListを返す
     * @return MarkObjectList
     */
    public MarkObjectList getMarkObjectList() {
        return mMarkObjectList;
    }
    
    /**
     * ページとマークのリストを返す
     * @return ページとマークのリスト
     */
    public List getPlacedObjectList() {
        // The live list is returned; adding, removing or reordering entries changes the child
        // order in both makeTextDocument and makeImpJDFDocument, and every entry must be a
        // PlacedObject or output fails with ClassCastException.
        return mPlacedObjectList;
    }
    
    /**
     * マークファイルを返す
     * @return String[] マークファイル
     */
    public String[] getAllMarkFiles() {
        return mMarkObjectList.getAllMarkFiles();
    }
    
    /**
     * PDFファイルを返す
     * @return PDFファイル
     */
    public List getAllSourceClipPath() {
        return mContentObjectList.getAllSourceClipPath();
    }

    /**
     * RunListを返す
     * @param pIndex RunListのインデックス
     * @return RunList
     */
    public RunList getRunList(int pIndex) {
        // The run list comes from the parent Sheet, so this throws NullPointerException while
        // mParent is null.
        return mParent.getRunList(pIndex);
    }

    /**
     * ページ総数を返す
     * @return ページ総数
     */
    public int getNumberOfPages() {
        return mContentObjectList.getNumberOfPages();
    }

    /**
     * ツリーノードIDを返す
     * @return TreeNode ID
     */
    public int getTreeNodeID() {
        return mTreeNodeID;
    }

    /**
     * 最大掲載順を返す
     * @return 最大掲載順
     */
    public int getMaxOrd() {
        return mContentObjectList.getMaxOrd();
    }

    /**
     * ID属性を設定する
     * @param id ID属性
     */
    public void setAttID(String id) {
        mID = id;
    }

    /**
     * Side属性を設定する
     * @param side Side属性
     */
    public void setAttSide(String side) {
        mSide = side;
    }

    /**
     * Status属性を設定する
     * @param status Status属性
     */
    public void setAttStatus(String status) {
        mStatus = status;
    }

    /**
     * SurfaceContentsBox属性を設定する
     * @param surfaceContentsBox SurfaceContentsBox属性
     */
    public void setAttSurfaceContentsBox(Rectangle2D.Double surfaceContentsBox) {
        mSurfaceContentsBox = surfaceContentsBox;
    }
    
    /**
     * SurfaceContentsBox属性を設定する
     * @param box SurfaceContentsBox属性
     */
    public void setAttSurfaceContentsBox(String box) {
        mSurfaceContentsBox = StrTo.StrToRectangle2DDouble(box);
    }

    /**
     * Dimension属性を設定する
     * @param dimension Dimension属性
     */
    public void setAttDimension(Point2D.Double dimension) {
        mDimension = dimension;
    }
    
    /**
     * Dimension属性を設定する
     * @param dimension Dimension属性
     */
    public void setAttDimension(String dimension) {
        mDimension = StrTo.StrToPoint2DDouble(dimension);
    }

    /**
     * MediaOrigin属性を設定する
     * @param mediaOrigin MediaOrigin属性
     */
    public void setAttMediaOrigin(Point2D.Double mediaOrigin) {
        mMediaOrigin = mediaOrigin;
    }
    
    /**
     * MediaOrigin属性を設定する
     * @param mediaOrigin MediaOrigin属性
     */
    public void setAttMediaOrigin(String mediaOrigin) {
        mMediaOrigin = StrTo.StrToPoint2DDouble(mediaOrigin);
    }
    
    /**
     * ツリーノードIDを設定する。
     * 自分自身と子ノードにIDを設定する。
     * 
     * @param id 現在の最大のツリーID
     * @return 子ノードの終端のツリーノードID
     */
    public int setTreeNodeID(int id) {
        // The post-increment gives this Surface the incoming id and passes id + 1 to the content
        // list; the mark list continues from the value the content list returns, and the mark
        // list's result is returned to the caller. For example, setTreeNodeID(5) sets this node to
        // 5 and starts the content list at 6.
        mTreeNodeID = id++;
        //子要素のノードにIDを設定する
        if (mContentObjectList != null) {
            id = mContentObjectList.setTreeNodeID(id);
        }
        if (mMarkObjectList != null) {
            id = mMarkObjectList.setTreeNodeID(id);
        }
        return id;
    }

    /**
     * 親Sheetを設定する
     * @param parent 親Sheet
     */
    public void setParent(Sheet parent) {
        mParent = parent;
    }

    /**
     * DrawPDFフラグを設定する
     * @param drawPDF DrawPDFフラグ
     */
    public void setDrawPDF(boolean drawPDF) {
        // Only the content list receives the flag; the mark list is not told.
        mContentObjectList.setDrawPDF(drawPDF);
    }

    /**
     * PDFファイルをセットする
     * ContentObjectListにRunList(0)をセットする。
     * MarkObjectListにRunList(1)をセットする。
     */
    public void setFileSpec() {
        // Pages are bound to run list 0 and marks to run list 1, both taken from the parent Sheet,
        // so a parent must be set first.
        RunList runList = this.getRunList(0);
        mContentObjectList.setFileSpec(runList);
        runList = this.getRunList(1);
        mMarkObjectList.setFileSpec(runList);
    }

    /**
     * PDFファイルをオープンする
     * ContentObjectListとMarkObjectListのPDFファイルをオープンする。
     */
    public void loadPDF() {
        mContentObjectList.loadPDF();
        mMarkObjectList.loadPDF();
    }

    /**
     * コンテキストを設定する
     * 画面描画用のコンテキストを設定する。
     * 描画時に必要となる情報を保持する。
     * @param buff Imageオブジェクト
     * @param tx AffineTransformオブジェクト
     * @param ic Componentオブジェクト
     */
    public void setOffScreenInfo(Image buff, AffineTransform tx,
        Component ic) {
        // Both lists get the same buffer, transform and component, so they draw into one shared
        // off-screen image.
        mContentObjectList.setOffScreenInfo(buff, tx, ic);
        mMarkObjectList.setOffScreenInfo(buff, tx, ic);
    }

    /**
     * 原点座標を設定する
     * @param cntOrigin 原点座標
     */
    public void initOrigin(Point2D.Double cntOrigin) {
        mContentObjectList.initOrigin(cntOrigin);
        mMarkObjectList.initOrigin(cntOrigin);
    }
    
    /**
     * 指定されたノードを含むかを判別する
     * @param target TreeNode
     * @return true:含む
     */
    public boolean existsNode(TreeNode target) {
        // The content list is searched first, and the search stops at the first list that reports
        // the node.
        if (mContentObjectList.existsNode(target)) {
            return true;
        }
        if (mMarkObjectList.existsNode(target)) {
            return true;
        }
        return false;
    }

    /**
     * MarkObject、ContentObjectを描画する
     * @param g2 Graphics2D
     */
    public void draw(Graphics2D g2) {
        // Marks are drawn before pages, so pages painted afterwards cover any mark they overlap;
        // only the mark list gets the SurfaceContentsBox.
        mMarkObjectList.draw(g2, getAttSurfaceContentsBox());
        mContentObjectList.draw(g2);
    }

    /**
     * マウスが押下された時の処理を実装する
     * ContentObject、MarkObjectの選択、選択解除を行う。
     * @param pos マウス座標
     * @param button 押下ボタン
     */
    public void mousePressed(Point2D.Double pos, int button) {
        
        // A right click becomes a toggle: if the object under pos is already selected the event is
        // passed on as BUTTON1, if it is not selected it is passed on as NOBUTTON, and if nothing
        // is hit it stays BUTTON3. A page under pos takes priority, and marks are checked only
        // when no page is hit.
        if (button == MouseEvent.BUTTON3) {
            // 複数選択可能（前回選択していたら、キャンセルする）
            ContentObject selectPage = mContentObjectList.getSelectedObject(pos);
            if (selectPage != null) {
                if (selectPage.isSelect()) {
                    button = MouseEvent.BUTTON1;
                } else {
                    button = MouseEvent.NOBUTTON;
                }
            } else {
                MarkObject selectMark = mMarkObjectList.getSelectedObject(pos);
                if (selectMark != null) {
                    if (selectMark.isSelect()) {
                        button = MouseEvent.BUTTON1;
                    } else {
                        button = MouseEvent.NOBUTTON;
                    }
                }
            }
        }
        // Both lists receive the same, possibly rewritten, button, whichever list held the hit
        // object.
        mContentObjectList.mousePressed(pos, button);
        mMarkObjectList.mousePressed(pos, button);
    }

    /**
     * 初期化する
     * ContentObject、MarkObjectを初期化する。
     */
    public void setInit() {
        mContentObjectList.setInit();
        mMarkObjectList.setInit();
    }
    
    /**
     * Status 属性(Incomplete)かを調べる
     *
     * @return true:Status属性(Incomplete)
     */
    public boolean isInComplete() {
        // A missing Status counts as not Incomplete, and the match is case-sensitive.
        if (mStatus == null) {
            return false;
        }
        if (mStatus.equals("Incomplete")) {
            return true;
        }
        return false;
    }
    
    /**
     * 属性を設定する
     * 入力した属性名、値を内部情報に設定する。
     * @param name 属性名
     * @param value 属性値
     */
    public void setAttribute(String name, String value) {
        // name must not be null, or equals throws NullPointerException; names that match none of
        // the branches are ignored without an error.
        if (name.equals(ATT_SIDE)) {
            setAttSide(value);
        } else if (name.equals(ATT_STATUS)) {
            setAttStatus(value);
        
        } else if (name.equals("ID")) {
            setAttID(value);
            
        } else if (name.equals(ATT_SURFACECONTENTSBOX)) {
            setAttSurfaceContentsBox(value);

        } else if (name.equals(ATT_DIMENSION)) {
            setAttDimension(value);
            
        } else if (name.equals(ATT_SSI_DIMENSION)) {
            // SSi:Dimension fills the same field as Dimension and also marks the surface as PReps
            // 5.1; whichever of the two attributes comes last wins.
            setAttDimension(value);
            mPrepsVersion = "5.1";
            
        } else if (name.equals(ATT_MEDIAORIGIN)) {
            setAttMediaOrigin(value);
            
        } else if (name.equals(ATT_SSI_MEDIAORIGIN)) {
            // SSi:MediaOrigin overwrites the same field as MediaOrigin, but unlike SSi:Dimension
            // it leaves the PReps version unchanged.
            setAttMediaOrigin(value);
        }
    }
    
    /**
     * 子要素を設定する
     * 入力した子要素名を内部情報に設定する。
     * @param childNode Elementオブジェクト
     * @return 成功:true 失敗:false
     * @exception ToImpJDFException
     */
    public boolean setChildNode(Element childNode)
        throws ToImpJDFException {
        String nodeName = childNode.getNodeName();
        
        // Each recognized child is built from its element, linked to its list, added to that list
        // and also added to the placed-object list, so output keeps pages and marks interleaved in
        // their order in the source document.
        if (nodeName.equals(NODE_CONTENTOBJECT)) {
            ContentObject tmpChild = new ContentObject();
            tmpChild.init(childNode);
            tmpChild.setParent(mContentObjectList);  //親設定
            mContentObjectList.addNodeContentObject(tmpChild);
            mPlacedObjectList.add(tmpChild);

        } else if (nodeName.equals(NODE_MARKOBJECT)) {
            MarkObject tmpChild = new MarkObject();
            tmpChild.init(childNode);
            tmpChild.setParent(mMarkObjectList);  //親設定
            mMarkObjectList.addNodeMarkObject(tmpChild);
            mPlacedObjectList.add(tmpChild);
            
        } else {
            // Returning false lets the caller decide what to do with elements other than
            // ContentObject and MarkObject; nothing is stored for them.
            return false;  //PReps情報以外のものは無視
        }
        
        return true;
    }
    
    /**
     * Surfaceの情報をテキストで取得する
     * @return Surfaceの情報
     * @exception ToImpJDFException
     */
    public String makeTextDocument()
        throws ToImpJDFException {
        // Once toImpJDF or toJDFTemplate has set a flag, output switches to the ImpJDF form, which
        // leaves out Dimension and MediaOrigin; otherwise the plain form below writes both.
        if (mToImpJDF || mToImpJDFTemplate) {
            return makeImpJDFDocument();
        }
        
        StringBuffer tmpbuf = new StringBuffer();
        
        // SurfaceNode作成
        tmpbuf.append("<Surface");
        // ID作成
        if (mID != null) {
            // Only ID goes through toXMLString; Side and Status are inserted as they are.
            tmpbuf.append(" ID=\"" + toXMLString(mID) + "\"");
        }
        // Side作成
        if (mSide != null) {
            tmpbuf.append(" Side=\"" + mSide + "\"");
        }
        // Status作成
        if (mStatus != null) {
            tmpbuf.append(" Status=\"" + mStatus + "\"");
        }
        // SurfaceContentsBox作成
        if (mSurfaceContentsBox != null) {
            // The box is written as four space-separated doubles in the order x y width height, so
            // a box at the origin 595 wide and 842 high appears as "0.0 0.0 595.0 842.0".
            tmpbuf.append(" SurfaceContentsBox=\""
                + mSurfaceContentsBox.x + " "
                + mSurfaceContentsBox.y + " "
                + mSurfaceContentsBox.width + " "
                + mSurfaceContentsBox.height + "\"");
        }
        // Dimension作成
        if (mDimension != null) {
            tmpbuf.append(" Dimension=\""
                + mDimension.x + " "
                + mDimension.y + "\"");
        }
        // MediaOrigin作成
        if (mMediaOrigin != null) {
            tmpbuf.append(" MediaOrigin=\""
                + mMediaOrigin.x + " "
                + mMediaOrigin.y + "\"");
        }
        tmpbuf.append(">\n");
        
        // SheetからPlacedObjectまでの情報作成
        if (mPlacedObjectList != null) {
            PlacedObject addPlacedObject = null;
            for (int i = 0; i < mPlacedObjectList.size(); i++) {
                // Children are written in list order, each by its own makeTextDocument, between
                // the opening and closing Surface tags.
                tmpbuf.append(((PlacedObject)mPlacedObjectList.get(i))
                        .makeTextDocument());
            }
        }
        // 終了タグ
        tmpbuf.append("</Surface>\n");
        
        return tmpbuf.toString();
    }

    /**
     * ImpJDF形式のドキュメントを作成する
     * @return ImpJDF形式のドキュメント
     * @exception ToImpJDFException
     */
    public String makeImpJDFDocument() throws ToImpJDFException {
        StringBuffer tmpbuf = new StringBuffer();

        // SurfaceNode作成
        tmpbuf.append("<" + NODE_SURFACE);
        // ID作成
        if (mID != null) {
            // The ImpJDF form writes only ID, Side, Status and SurfaceContentsBox on the Surface
            // element.
            tmpbuf.append(" " + "ID" + "=\"" + toXMLString(mID) + "\"");
        }
        // Side作成
        if (mSide != null) {
            tmpbuf.append(" " + ATT_SIDE + "=\"" + mSide + "\"");
        }
        // Status作成
        if (mStatus != null) {
            tmpbuf.append(" " + ATT_STATUS + "=\"" + mStatus + "\"");
        }
        // SurfaceContentsBox作成
        if (mSurfaceContentsBox != null) {
            tmpbuf.append(" " + ATT_SURFACECONTENTSBOX + "=\""
                + mSurfaceContentsBox.x + " "
                + mSurfaceContentsBox.y + " "
                + mSurfaceContentsBox.width + " "
                + mSurfaceContentsBox.height + "\"");
        }
        tmpbuf.append(">\n");
        
        // SheetからPlacedObjectまでの情報作成
        if (mPlacedObjectList != null) {
            PlacedObject addPlacedObject = null;
            for (int i = 0; i < mPlacedObjectList.size(); i++) {
                tmpbuf.append(((PlacedObject)mPlacedObjectList.get(i))
                        .makeTextDocument());
            }
        }
        // 終了タグ
        tmpbuf.append("</" + NODE_SURFACE + ">\n");
        
        return tmpbuf.toString();
    }
    
    /**
     * Surfaceの情報を文字列で返す
     * @return Surfaceの情報の文字列
     */
    public String toString() {
        return ("Surface [" + mSide + "]");
    }

    /**
     * PDFからImpJDF形式のドキュメントを作成する
     * メンバオブジェクトの変換を行う。 Statusを設定する。
     * 変換のための条件を満たしていない場合は例外を発生させる。
     * @exception ToImpJDFException
     */
    public void toImpJDF() throws ToImpJDFException {
        // フラグの設定
        mToImpJDFTemplate = false;
        // The flags are set before validation, so even when this method throws, later
        // makeTextDocument calls produce the ImpJDF form.
        mToImpJDF = true;

        // Side must be exactly "Front" or "Back" (case-sensitive); a null or any other value
        // raises error 10101.
        if ((mSide == null) || (mSide.equals("Front") == false
                && mSide.equals("Back") == false)) {
            throw new ToImpJDFException(10101
                    ,"[NG] Side is not set.");
        }
        
        // 1ページでも貼り込んでいるか
        if (mContentObjectList.getChildCount() <= 0) {
            // A surface with no ContentObject in its content list raises error 10008.
            String errMsg = "[NG] No ContentObject exists in the surface.";
            throw new ToImpJDFException(10008, errMsg);
        }
        
        // The pages are converted first, and the all-blank check runs on the converted list;
        // Status changes to Incomplete only when every page is blank, otherwise the parsed Status
        // is kept. The marks are converted last.
        mContentObjectList.toImpJDF();

        // 全ブランクページの場合、Statusを「Incomplete」にする
        if (mContentObjectList.isAllBlankPage()) {
            mStatus = "Incomplete";
        }
        mMarkObjectList.toImpJDF();
    }
    
    /**
     * 
     * PDFからImpJDF形式のテンプレートドキュメントを生成する。
     * 変換出来る条件を満たしているか検査する。
     * 変換条件:
     * ・Sideが「Front」または「Back」であるか
     * ・貼り込み先にページあるか
     * @exception ToImpJDFException
     */
    public void toJDFTemplate() throws ToImpJDFException {
        // Template mode clears the ImpJDF flag so that makeTextDocument uses the template path,
        // and it runs the same Side and page checks as toImpJDF.
        mToImpJDFTemplate = true;
        mToImpJDF = false;

        // Sideチェック
        if ((mSide == null) || (mSide.equals("Front") == false
                && mSide.equals("Back") == false)) {
            throw new ToImpJDFException(10101
                    , "[NG] Side is not set.");
        }

        // 1ページでも貼り込んでいるか
        if (mContentObjectList.getChildCount() <= 0) {
            String errMsg = "[NG] No ContentObjects exist in the surface.";
            throw new ToImpJDFException(10008, errMsg);
        }

        // In template mode Status is always set to Unavailable, whatever the pages contain, before
        // the child lists are converted.
        mStatus = "Unavailable";
        
        mContentObjectList.toJDFTemplate();
        mMarkObjectList.toJDFTemplate();
    }
    
    //========
    // interface TreeNodeの実装
    //========
    /**
     * 子ノードの数を返す
     * @return 子ノードの数
     */
    public int getChildCount() {
        // The count is always 2, whatever the lists hold, matching the two indices getChildAt
        // accepts.
        return 2;
    }

    /**
     * 自分自身が子ノードを持つことが可能かを返す
     * すべてTRUE
     * @return TRUE固定
     */
    public boolean getAllowsChildren() {
        return true;
    }
    
    /**
     * 自分自身が葉ノードかを返す
     * すべてFALSE
     * @return FALSE固定
     */
    public boolean isLeaf() {
        return false;
    }

    /**
     * 「このツリーノードの子の列挙」は未実装
     * @return null
     */
    public Enumeration children() {
        return null;
    }

    /**
     * その子のツリーノードを返す
     * @param pI インデックス 0:ContentObjectList 1:MarkObjectList
     * @return ツリーノード
     */
    public TreeNode getChildAt(int pI) {
        // Any index other than 0 or 1 returns null rather than throwing.
        TreeNode ret = null;
        if (pI == 0) {
            ret = mContentObjectList;
        } else if (pI == 1) {
            ret = mMarkObjectList;
        }
        return ret;
    }

    /**
     * 指定したツリーノードのインデックスを返す
     * @param pTarget ツリーノード
     * @return ツリーノードのインデックス
     *         0:ContentObjectList 1:MarkObjectList -1:存在しない
     */
    public int getIndex(TreeNode pTarget) {
        // Children are matched by identity, so only these exact list instances give 0 or 1.
        if (pTarget == mContentObjectList) {
            return 0;
        } else if (pTarget == mMarkObjectList) {
            return 1;
        }
        return -1;
    }

    /**
     * 親ノードを返す
     * @return 親ノード
     */
    public TreeNode getParent() {
        // This returns the Sheet given to setParent, or null before that call or after clear.
        return mParent;
    }

    /**
     * 自分の子ContentObjectで選択しているPageを取得します。
     * @return 選択している ContentObject
     */
    public ContentObject[] getSelectPage() {
        if (mContentObjectList != null) {
            return mContentObjectList.getSelectPage();
        }

        return null;
    }
    
    /**
     * 自分の子MarkObjectで選択しているマークを取得します。
     * @return 選択している MarkObject
     */
    public MarkObject[] getSelectMark() {
        if (mMarkObjectList != null) {
            return mMarkObjectList.getSelectMark();
        }
    
        return null;
    }
}
