/*
 * Models one step of a ticket workflow and its link to a default-value JDF file. Each step keeps
 * string parameters and its input and output resources in Hashtables keyed by consecutive decimal
 * strings, plus colour, device and imposition settings and the JDF node and root it was loaded
 * from. appendTicketResourceInfo first connects this step's input conditions and then its output
 * conditions into a shared TicketResourceInfoRoot. saveExternalLinkJdf later turns those entries
 * into resource links and resource pool entries on a JDF node. The nested DefaultJDF reads and
 * writes the default-value JDF through the DefTicketAccessor obtained from the ServerInfoAccessor,
 * so setServerInfoAccessor must be called before expandDefaultJDF(), updateDefaultParameter or the
 * accessor-based path in getDefaultJDF.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourceLinkPool;
import com.heidelberg.JDFLib.pool.JDFResourcePool;
import com.heidelberg.JDFLib.resource.JDFResource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.pia.imposition.FlexManager;
import jp.co.pelvalix.pia.imposition.ImpManager;
import jp.co.pelvalix.pia.imposition.ImpTopPartner;
import jp.co.pelvalix.pia.imposition.TextVariableInfo;
import jp.co.pelvalix.pia.imposition.sub.AssignRemember;
import jp.co.pelvalix.pia.ticket.jdflib.JdfTextVariable;
import jp.co.pelvalix.pia.util.DefTicketAccessor;
import jp.co.pelvalix.pia.util.DefTicketException;
import jp.co.pelvalix.pia.util.EccException;
import jp.co.pelvalix.pia.util.ServerInfoAccessor;

import org.w3c.dom.Node;

/**
 *初期値用JDFのロード機能を提供するファイルチェックインのチケット工程の
 *Type別に分けられる抽象クラスです。
 */
public abstract class TicketProcess extends ProcessCategory implements Cloneable {
    /**
     * 独自Namespace
     */
    public static final String SCREEN_NAMESPACE_URI = "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0";
    /**
     * プロセスに対するオプション値を格納します．
     */
    private Hashtable mParameterMap = new Hashtable();
    /**
     * input側工程からのリソースを格納します．
     */
    private Hashtable mInputResourceMap = null;
    /**
     * 基準出力リソースのお折りり情報のリストを格納します．
     */
    private Vector mOutputResourceList = null;
    /**
     * 基準入力リソースのお折りり情報のリストを格納します．
     */
    private Vector mInputResourceList = null;
    /**
     * output側工程からのリソースを格納します．
     */
    private Hashtable mOutputResourceMap = null;
    /**
     * 初期化、およびLayout.txtなどの拡張情報，および外部ルールリソースより
     * ロードされたプロパティー値よりデータを格納します．
     */
    protected Properties properties_;

    /**
     * EccJDFを格納します．
     */
    private EccJDF mEccJDF;
    /**
     * EccJDFのID．
     */
    private String m_InputID;

    /**
     * 出力側xmlのID．
     */
    private String m_OutputID;

    /**
     * The flags and IDs declared from here to m_LayoutFG are only stored and returned by their
     * accessors; no other method in this class reads them.
     */
    private boolean m_FirstConfirmFG = false;
    private boolean m_BeforeConfirmFG;

    private String m_FileSpecID = null;

    private String m_ConfirmInputID;
    private String m_ConfirmOutputID;

    private boolean m_OutputOutFG;
    private boolean m_ProcessFG;
    private boolean m_FirstFG = false;

    private boolean m_NextConFG;

    private String m_LayoutID = null;
    private boolean m_LayoutFG = false;
    // 色名称リスト
    private List
            mOrderNames; // List<String> List<Bean<InkName>>  (Bean<InkName> => Bean: class EccInkInfo:)
    // cmyk用
    private List[] mColors;
    /**
     * Read and written through getSpecialColor and setSpecialColor rather than accessors named
     * after the field.
     */
    private List[] mColorAliases;
    /**
     * Has no initial value, so getOPIPathes2 returns null until setOPIPathes2 is called.
     */
    private List[] mOPIPathes2;

    /**
     * Created on the first setRemoveInputID call, so getRemoveInputID returns null until then.
     */
    private List mRemoveInputList;
    /**
     * ドキュメント入力IDを格納します．
     */
    private String mDocumentInputID;
    /**
     * 擬似色再現情報を格納します．
     */
    private List mPseudoColor;
    /**
     * デバイスカラー情報を格納します．
     */
    private List[] mDeviceColorant;
    /**
     * 非出力色設定を格納します．
     */
    private List mNoOutputColor;
    /**
     * DeviceIDを格納します．
     */
    private String mDeviceID;
    /**
     * Setting this through setImpManager also pushes the binding direction and page sizes into it,
     * and it is the first choice of getImpTopPartner.
     */
    private ImpManager mImpManager;
    /**
     * makeMacroParams writes this comment macro into the scr:MacroExpansionParams resource of the
     * output JDF.
     */
    private TextVariableInfo mComment;
    /**
     * 色再現細線を格納します。
     */
    private List[] mColorRuleWidth;

    /**
     * プロセス対象に対する印刷証明プロファイルを格納します。
     */
    private List[] mCertifyProfile;
    /**
     * CSProcessParams/@SignatureURL値を格納します。
     */
    private List mSignatureURL = new ArrayList();
    /**
     * プロセス対象に対する印刷固有のマークを格納します。
     * Key=IMCファイル名 #（Value=version/IMCTextVariableInfo）
     */
    private Hashtable mMarkTable = new Hashtable();
    /**
     * プロセス対象に対するサムネイルフラグをもつIMCを格納します。
     * Key=IMCファイル名 /Value=thumbSize
     */
    private Hashtable mThumbTable = new Hashtable();

    /**
     * plate.txtより読み込んだJSGルールを格納します．
     */
    private List mJsgList = new ArrayList();

    /*
     * 両面化向けにプロセスファイルのルートノードを参照します．
     */
    protected JDFNode mJDFProcessNode;
    /*
     * プロセスファイル全体を参照します．
     */

    protected JDFRoot mJDFProcessRoot;

    /**
     * Second choice of getImpTopPartner, used only when no ImpManager is set.
     */
    private FlexManager mFlexManager;

    /**
     * Counts the TicketResourceInfo entries this step has appended in connectOutputResource and
     * addMySelfResource; clone copies the current count.
     */
    private int mRefIndex = 0;

    /**
     * Third and last choice of getImpTopPartner.
     */
    private ImportController mImportCtrl;

    /**
     * The constructor fills this with three empty lists; clone copies the array, but the cloned
     * array still refers to the same three list objects.
     */
    private List[] mSourceImportRule;

    /**
     * Null until setVersionings is called.
     */
    private List mVersionings;

    /**
     * Null until setScreeningInfo is called.
     */
    private List mScreeningInfo;

    /**
     * isAppe tests this value; it stays 0 until setTicketType is called.
     */
    protected int mTicketType = 0;

    private String mProcessID = null;

    /**
     * Helper that resolves, reads and writes the default-value JDF. Object.clone copies only the
     * reference, so a clone shares this helper with its source.
     */
    private DefaultJDF mDefaultJDF = new DefaultJDF();

    // ECCサーバ配置情報へのアクセス
    private ServerInfoAccessor mServerInfoAccessor;

    /**
     * Starts as true, so isBeforeLayout reports true until setBeforeLayoutFlg(false) is called.
     */
    private boolean mIsBeforeLayout = true;

    /**
     * Resource and element names used in link names, rRef IDs and resource pools. The scr:
     * prefixed names belong to SCREEN_NAMESPACE_URI, which toXMLString binds to the scr prefix.
     */
    public static final String RUNLIST = "RunList";
    public static final String COLORPOOL = "ColorPool";
    public static final String COLORANTCONTROL = "ColorantControl";
    public static final String LAYOUT = "Layout";
    public static final String FILESPEC = "FileSpec";
    public static final String DEVICE = "Device";
    public static final String SCREENING_PARAMS = "ScreeningParams";
    public static final String PREVIEW = "Preview";
    public static final String APPROVAL_SUCCESS = "ApprovalSuccess";
    public static final String SCR_PROCESSED_DOCUMENT = "scr:ProcessedDocument";
    public static final String SCR_PROCESS_CHAIN = "scr:ProcessChain";
    public static final String SCR_MACRO_EXPANSION_PARAMS = "scr:MacroExpansionParams";
    public static final String EXPOSED_MEDIA = "ExposedMedia";
    public static final String MISDETAILS = "MISDetails";
    public static final String SCR_RIP_INFOMATION = "scr:RipInformation";
    public static final String RUN = "Run";
    public static final String RUN_PAGE = "RunPage";
    public static final String SHEET = "Sheet";
    public static final String SIDE = "Side";
    public static final String SEPARATION = "Separation";
    public static final String DOCUMENT = "Document";
    public static final String MARKS = "Marks";
    public static final String LAYOUT_BASIC_OUTPUT = "BasicOutput";
    public static final String LAYOUT_PLATE_OUTPUT = "PlateOutput";
    public static final String LAYOUT_DIVIDED_OUTPUT = "DividedOutput";
    public static final String LAYOUT_PJOB_OUTPUT = "PJobOutput";
    public static final String POLISHEDOUTPUT = "PolishedOutput";
    public static final String INSPECTIONREFERENCE = "InspectionReference";
    public static final String PS = "ps";
    public static final String PDF = "pdf";
    public static final String TRP = "trp";
    public static final String RIPPED_PDF = "RippedPDF";
    public static final String DOT_TIFF = "DotTiff";
    public static final String PPF = "PPF";
    public static final String ANY = "any";
    public static final String POLISHEDPDF = "PolishedPDF";
    public static final String UNNONE = "UnNone";
    public static final String PRINTER_SINGLE_PAGE = "PrinterSinglePage";
    public static final String PRINTER_MULTI_PAGE = "PrinterMultiPage";
    public static final String PORTABLEJOBOUT = "PortableJobOut";
    public static final String PREPARED_PDF = "PreparedPDF";
    public static final String TRAPPED_PDF = "TrappedPDF";
    public static final String PURIFIED_PDF = "PurifiedPDF";
    /**
     * ANYHOW and NOANYHOW are compared without regard to case against
     * ResourceCondition.getMySelfResource in connectInputResource; setOutputResources makes the
     * same test with literal strings.
     */
    public static final String ANYHOW = "Anyhow";
    public static final String NOANYHOW = "NoAnyhow";
    public static final String MULTI_PAGE_PDF_IN_POD = "MultiPagePDFInPOD";
    /**
     * Holds the same string as LAYOUT_PJOB_OUTPUT, so the two constants compare equal.
     */
    public static final String LAYOUT_IJOB_OUTPUT = "PJobOutput";
    public static final String AUDITPOOL = "AuditPool";
    public static final String CUSTOMERINFO = "CustomerInfo";

    /**
     * clone replaces this with a clone of the input step, which in turn clones its own input step,
     * down the whole chain.
     */
    private TicketProcess mInputTicketProcess = null;

    public void setTicketType(int pType) {
        this.mTicketType = pType;
    }

    public void setBeforeLayoutFlg(boolean pIsBeforeLayout) {
        this.mIsBeforeLayout = pIsBeforeLayout;
    }

    // BeforeLayoutの分岐判定用
    public boolean isBeforeLayout() {
        return mIsBeforeLayout;
    }

    public void setTicketProcessID(String pProcessID) {
        this.mProcessID = pProcessID;
    }

    public String getTicketProcessID() {
        return this.mProcessID;
    }

    public int getTicketType() {
        return this.mTicketType;
    }

    /**
     * A fresh instance holds two device colorant lists, three colour rule width lists, three
     * source import rule lists, empty pseudo-colour and no-output lists, and empty resource maps.
     * Their getters therefore return non-null values until a setter replaces them.
     */
    public TicketProcess() {
        mDeviceColorant = new ArrayList[] { new ArrayList(), new ArrayList() };
        mColorRuleWidth = new ArrayList[] { new ArrayList(), new ArrayList(), new ArrayList() };
        mPseudoColor = new ArrayList();
        mNoOutputColor = new ArrayList();
        mInputResourceMap = new Hashtable();
        mOutputResourceMap = new Hashtable();
        mSourceImportRule = new ArrayList[] { new ArrayList(), new ArrayList(), new ArrayList() };
    }

    /**
     * <p>
     * デフォルトNodeからチケット工程毎の初期値ロードに必要なキーを探して追加します．
     *
     *
     * @param node
     */
    public void spreadDefaultKey(JDFNode node, EccJDF jdf) {
        // Ignores jdf and forwards to the abstract one-argument form. DefaultJDF.readJDF calls
        // this two-argument form, so a subclass that needs the EccJDF overrides this method.
        spreadDefaultKey(node);
    }

    /*
     * サブタイプ名を取得します。必要に応じて各具象クラスで定義してください。
     */
    public String getSubType() {
        // Returns an empty string here, which makes getPluginType fall back to getType.
        return "";
    }

    /**
     * プラグインタイプの名称を取得します。<br>
     * 具象クラスで以下の名称を定義した場合は、<br>
     * サブタイプを返却します。その他の場合はタイプ名を返却します。<br>
     *
     * @return　プラグインタイプ名
     */
    public String getPluginType() {
        // For example, a subclass whose getSubType returns "" reports getType(), while one
        // returning "X" reports "X". getSubType must not return null, because equals is called on
        // its result.
        if (getSubType().equals("")) {
            return getType();
        }
        return getSubType();
    }

    /**
     * <p>
     * JobPartInfoのIDとJobPartOutIDが一致したEccJDFを取得します．
     *
     *
     *
     * @param __outID ref#を排除したJobPartOutInfoのID値．
     * @return JobPartOutInfoのIDとJobPartInfoのIDが一致したEccJDF．
     *         一致しない場合はnull．
     */
    public EccJDF getEccObjectIm(String __outID) {
        // The base step has no matching EccJDF and always returns null; subclasses supply the
        // lookup.
        return null;
    }

    /**
     *
     * <p>
     * 自分自身に変形指定情報を保持しているFlexManagerを取得します。
     * 取得できない場合は、null；を返却します。
     *
     *
     * @return
     */
    public FlexManager getFlexManager() {
        return this.mFlexManager;
    }

    /**
     * <p>
     * 変形指定情報を保持しているFlexManagerを格納します。
     *
     *
     * @param manager 変形指定情報
     */
    public void setFlexManager(FlexManager manager) {
        this.mFlexManager = manager;
    }

    /**
     * <p>
     * 対応するEccJDFを取得します。
     *
     *
     * @return
     */
    public EccJDF getEccJDF() {
        return this.mEccJDF;
    }

    /**
     * <p>
     * 対応するEccJDFを格納します。
     *
     *
     * @param pEccJDF
     */
    public void setEccJDF(EccJDF pEccJDF) {
        this.mEccJDF = pEccJDF;
    }

    public ImpManager getImpManager() {
        return this.mImpManager;
    }

    public void setBindingDirection(String direction) {
    }

    public void setImpManager(ImpManager pManager) {
        // pManager must be non-null and have layout info, because it is dereferenced at once. The
        // steps run in order: the binding direction is copied first, then AssignRemember reads the
        // auto-spread JDF for new imposition, and last the page sizes are reconciled.
        this.mImpManager = pManager;
        // 電子割付の「綴じ位置」を転送
        setBindingDirection(this.mImpManager.getLayoutInfo().getBindingDirection());
        if (this.mImpManager.isNewImp()) {
            AssignRemember remember = new AssignRemember(this);
            remember.readJdfOfAutoSpread();
        }

        setFreePageSize(this.mImpManager);
    }

    /**
     * Parameters set on the step win over the layout values: an existing PageSizeW or PageSizeH
     * parameter is written into the layout info, and a missing one is filled in from the layout.
     * For example, with PageSizeW="210" set, the layout width becomes "210"; with no PageSizeW,
     * the parameter takes the layout width. Because putParam stores null as "", a parameter copied
     * from a null layout value later counts as present.
     */
    public void setFreePageSize(ImpManager pManager) {
        if (this.getParam("PageSizeW") != null) {
            // すでに値があればそれを取得
            pManager.getLayoutInfo().setPageSizeW(this.getParam("PageSizeW"));
        } else {
            // 値がなければ,Layout.txtの値を持ってくる
            this.putParam("PageSizeW", pManager.getLayoutInfo().getPageSizeW());
        }
        if (this.getParam("PageSizeH") != null) {
            // すでに値があればそれを取得
            pManager.getLayoutInfo().setPageSizeH(this.getParam("PageSizeH"));
        } else {
            // 値がなければ,Layout.txtの値を持ってくる
            this.putParam("PageSizeH", pManager.getLayoutInfo().getPageSizeH());
        }
        // The auto-size values are overwritten on every call, unlike the width and height above.
        this.putParam("PageSizeWAuto", pManager.getLayoutInfo().getPageSizeWByAuto());
        this.putParam("PageSizeHAuto", pManager.getLayoutInfo().getPageSizeHByAuto());
    }

    public ImportController getImportController() {
        return this.mImportCtrl;
    }

    public void setImportController(ImportController ctrl) {
        this.mImportCtrl = ctrl;
    }

    /**
     * <p>
     * ImpManager、FlexManager、ImportControllerの順に格納されているものを取得します。
     * いずれも格納されていない場合はnullを返却します。
     *
     *
     * @return
     */
    public ImpTopPartner getImpTopPartner() {
        // The three managers are checked in a fixed order, and the first one that is set is
        // returned even when the others are also set.
        if (this.mImpManager != null) {
            return this.mImpManager;
        }
        if (this.mFlexManager != null) {
            return this.mFlexManager;
        }
        if (this.mImportCtrl != null) {
            return mImportCtrl;
        }
        return null;
    }

    public TextVariableInfo getCommentMacro() {
        return this.mComment;
    }

    public void setCommentMacro(TextVariableInfo tv) {
        this.mComment = tv;
    }

    /**
     * There is no setter, so callers add URLs to the returned list itself; the same list instance
     * is returned on every call.
     */
    public List getSignatureURL() {
        return this.mSignatureURL;
    }

    public List[] getColorCMYKs_Names() {
        return this.mColors;
    }

    public void setColorCMYKs_Names(List[] colors) {
        this.mColors = colors;
    }

    public List getOrderNames() {
        return this.mOrderNames;
    }

    public void setOrderNames(List orderNames) {
        this.mOrderNames = orderNames;
    }

    public List getVersionings() {
        return this.mVersionings;
    }

    public void setVersionings(List versionings) {
        this.mVersionings = versionings;
    }

    // EccColorantInfo
    public List getScreeningInfo() {
        return this.mScreeningInfo;
    }

    public void setScreeningInfo(List screeningInfo) {
        this.mScreeningInfo = screeningInfo;
    }

    public List[] getSpecialColor() {
        return this.mColorAliases;
    }

    public void setSpecialColor(List[] colorAliases) {
        this.mColorAliases = colorAliases;
    }

    public List[] getCertifyProfile() {
        return this.mCertifyProfile;
    }

    public void setCertifyProfile(List[] profiles) {
        this.mCertifyProfile = profiles;
    }

    public List[] getColorRuleWidth() {
        return this.mColorRuleWidth;
    }

    public void setColorRuleWidth(List[] widths) {
        this.mColorRuleWidth = widths;
    }

    public List[] getSourceImportRule() {
        return this.mSourceImportRule;
    }

    public void setSourceImportRule(List[] sourceImportRule) {
        this.mSourceImportRule = sourceImportRule;
    }

    /**
     * インクラベルを取得します。
     *
     * @return
     */
    public List[] getDeviceColorant() {
        return this.mDeviceColorant;
    }

    /**
     * インクラベルを格納します。
     *
     * @param infos
     */
    public void setDeviceColorant(List[] infos) {
        this.mDeviceColorant = infos;
    }

    public List getPseudoColor() {
        return this.mPseudoColor;
    }

    public void setPseudoColor(List pseudoCMYK) {
        this.mPseudoColor = pseudoCMYK;
    }

    public List getNoOutputColor() {
        return this.mNoOutputColor;
    }

    public void setNoOutputColor(List noOutColorName) {
        this.mNoOutputColor = noOutColorName;
    }

    public List[] getOPIPathes2() {
        return this.mOPIPathes2;
    }

    public void setOPIPathes2(List[] opiPathes) {
        this.mOPIPathes2 = opiPathes;
    }

    public String getDocumentInputID() {
        return this.mDocumentInputID;
    }

    public void setDocumentInputID(String string) {
        this.mDocumentInputID = string;
    }

    public List getRemoveInputID() {
        return this.mRemoveInputList;
    }

    /**
     * Values are appended in call order, and duplicates are kept.
     */
    public void setRemoveInputID(String string) {
        if (null == this.mRemoveInputList) {
            this.mRemoveInputList = new ArrayList();
        }
        this.mRemoveInputList.add(string);
    }

    // plateOutputでレイアウト単位に置き換えるためのフラグ
    public boolean getLayoutFG() {
        return this.m_LayoutFG;
    }

    public void setLayoutFG(boolean pLayoutFG) {
        this.m_LayoutFG = pLayoutFG;
    }

    // プロセスに相応しないリソースを排除するために、ユーザ指定による各工程使用のレイアウトIDを保持する (PlateOutputのみ)
    public String getLayoutID() {
        return this.m_LayoutID;
    }

    public void setLayoutID(String pLayoutID) {
        this.m_LayoutID = pLayoutID;
    }

    public String getDeviceID() {
        return this.mDeviceID;
    }

    /**
     * @param deviceID
     */
    public void setDeviceID(String deviceID) {
        this.mDeviceID = deviceID;
    }

    public void setFirstFG(boolean pFirstFG) {
        this.m_FirstFG = pFirstFG;
    }

    public boolean getNextConfirmFG() {
        return this.m_NextConFG;
    }

    public void setNextConfirmFG(boolean pNextConFG) {
        this.m_NextConFG = pNextConFG;
    }

    public boolean getFirstFG() {
        return this.m_FirstFG;
    }

    public void setBeforeProcessFG(boolean pProcessFG) {
        this.m_ProcessFG = pProcessFG;
    }

    public boolean getBeforeProcessFG() {
        return this.m_ProcessFG;
    }

    public void setOutputFG(boolean pOutputFG) {
        this.m_OutputOutFG = pOutputFG;
    }

    public boolean getOutputFG() {
        return this.m_OutputOutFG;
    }

    public void setConfirmOutputID(String pConfirmOutputID) {
        this.m_ConfirmOutputID = pConfirmOutputID;
    }

    public String getConfirmOutputID() {
        return this.m_ConfirmOutputID;
    }

    public void setConfirmInputID(String pConfirmInputID) {
        this.m_ConfirmInputID = pConfirmInputID;
    }

    public String getConfirmInputID() {
        return this.m_ConfirmInputID;
    }

    /**
     * <p>
     * JobPartInfoのIDを格納します．
     * @param pInputID JobPartInfoのID．
     */
    public void setInputID(String pInputID) {
        this.m_InputID = pInputID;
    }

    /**
     * <p>
     * JobPartInfoのIDを取得します．
     * @return JobPartOutInfoを出力する際のIDを返します．
     */
    public String getInputID() {
        return this.m_InputID;
    }

    /**
     * <p>
     * JobPartOutInfoのIDを格納します．
     * @param pOutputID JobPartOutInfoのID．
     */
    public void setOutputID(String pOutputID) {
        this.m_OutputID = pOutputID;
    }

    /**
     * <p>
     * JobPartOutInfoのIDを取得します．
     * @return JobPartOutInfoを出力する際のIDを返します．
     */
    public String getOutputID() {
        return this.m_OutputID;
    }

    /**
     * @param pFileSpecID The m_FileSpecID to set.
     */
    public void setFileSpecID(String pFileSpecID) {
        this.m_FileSpecID = pFileSpecID;
    }

    /**
     * @return Returns the m_FileSpecID.
     */
    public String getFileSpecID() {
        return this.m_FileSpecID;
    }

    public void setFirstConfirmFG(boolean pFirstConfirmFG) {
        this.m_FirstConfirmFG = pFirstConfirmFG;
    }

    public boolean getFirstConfirmFG() {
        return this.m_FirstConfirmFG;
    }

    public void setBeforeConfirmFG(boolean pBeforeConfirmFG) {
        this.m_BeforeConfirmFG = pBeforeConfirmFG;
    }

    public boolean getBeforeConfirmFG() {
        return this.m_BeforeConfirmFG;
    }

    /**
     * <p>
     * 指定したリソースタイプ及びプロセス用途を持ったリソースを返却します．
     *
     *
     * @param pType リソースタイプ
     * @param pUsage プロセス用途
     * @param pResourceMap 参照マップ
     * @return リソースVector
     */
    private Vector getResources(String pType, String pUsage, Map pResourceMap) {
        // Walks keys "0" to size-1 and selects resources whose type and process usage equal the
        // arguments exactly, with case counting. A resource without partition keys is added whole.
        // Otherwise it must be an EccRunList, and the walk goes down one level of child run lists
        // per key pair: names in partLinkList[0], values in partLinkList[1], compared without
        // regard to case. For example, with keys [A, B] and values [x, y], it finds the child with
        // A=x, then that child's child with B=y, and adds it.
        Vector vec = new Vector();
        for (int index = 0; index < pResourceMap.size(); index++) {
            TicketResource resource = (TicketResource) pResourceMap.get(String.valueOf(index));
            if (resource.getResourceType().equals(pType) && resource.getProcessUsage().equals(pUsage)) {
                List[] partLinkList = resource.getPartLinkList();
                // An empty partition-key list means the resource is not partitioned.
                if (partLinkList[0].size() == 0) {
                    vec.addElement(resource);
                } else {
                    // Any resource that has partition keys is cast to EccRunList, so it must be
                    // one; another type throws ClassCastException here.
                    EccRunList runList = (EccRunList) resource;
                    for (int k = 0; k < partLinkList[0].size(); k++) {
                        List children = runList.getChildRunLists();
                        for (int j = 0; j < children.size(); j++) {
                            EccRunList run = (EccRunList) children.get(j);
                            // If no child matches key k, runList stays the same and key k+1 is
                            // tried against the same children.
                            if (run.getAttribute((String) partLinkList[0].get(k)).equalsIgnoreCase((String) partLinkList[1].get(k))) {
                                if (k == partLinkList[0].size() - 1) {
                                    vec.addElement(run);
                                } else {
                                    runList = run;
                                }
                                // Only the first matching child at each level is used.
                                break;
                            }
                        }
                    }
                }
            } // if RType
        } // for
        return vec;
    }

    /**
     * <p>
     * 指定したリソースタイプ及びユースタイプを持ったリソースを返却します．
     *
     *
     * @param pType リソースタイプ
     * @param pUsage ユースタイプ
     * @param pProcessUsage プロセス用途
     * @return リソースVector
     */
    public Vector getResources(String pType, String pUsage, String pProcessUsage) {
        // Any spelling of "Input" reads the input map, and any other usage the output map. Unlike
        // the two-argument overload, no value is rejected.
        if (pUsage.equalsIgnoreCase("Input")) {
            return getResources(pType, pProcessUsage, this.mInputResourceMap);
        } else {
            return getResources(pType, pProcessUsage, this.mOutputResourceMap);
        }
    }

    /**
     * <p>
     * 指定したリソースタイプを持ったリソースを参照します．
     * @param pType リソースタイプ
     * @param pUsage ユースタイプ
     * @return リソースVector
     */
    public Vector getResources(String pType, String pUsage) {
        // Only "Input" or "Output" in any letter case is accepted. Any other value, including one
        // accepted by the three-argument overload, throws IllegalArgumentException without a
        // message.
        if (!pUsage.equalsIgnoreCase("Input") && !pUsage.equalsIgnoreCase("Output")) {
            throw new IllegalArgumentException();
        }
        Vector vec = new Vector();
        // Like the check above, the choice of map ignores case: any spelling of "Input" selects
        // the input map, and any spelling of "Output" reads the output map.
        if (pUsage.equalsIgnoreCase("Input")) {
            // Same partition walk as the private overload, but only the resource type is tested,
            // not the process usage.
            for (int index = 0; index < this.mInputResourceMap.size(); index++) {
                TicketResource resource = (TicketResource) this.mInputResourceMap.get(new Integer(index).toString());
                if (resource.getResourceType().equals(pType)) {
                    List[] partLinkList = resource.getPartLinkList();
                    if (partLinkList[0].size() == 0) {
                        vec.addElement(resource);
                    } else {
                        EccRunList runList = (EccRunList) resource;
                        for (int k = 0; k < partLinkList[0].size(); k++) {
                            List children = runList.getChildRunLists();
                            for (int j = 0; j < children.size(); j++) {
                                EccRunList run = (EccRunList) children.get(j);
                                if (run.getAttribute((String) partLinkList[0].get(k)).equalsIgnoreCase(
                                        (String) partLinkList[1].get(k))) {
                                    if (k == partLinkList[0].size() - 1) {
                                        vec.addElement(run);
                                    } else {
                                        runList = run;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } // if RType
            } // for
        } else {
            // Mirrors the input branch step for step, over the output map.
            for (int index = 0; index < mOutputResourceMap.size(); index++) {
                TicketResource resource = (TicketResource) mOutputResourceMap.get(new Integer(index).toString());
                if (resource.getResourceType().equals(pType)) {
                    List[] partLinkList = resource.getPartLinkList();
                    if (partLinkList[0].size() == 0) {
                        vec.addElement(resource);
                    } else {
                        EccRunList runList = (EccRunList) resource;
                        for (int k = 0; k < partLinkList[0].size(); k++) {
                            List children = runList.getChildRunLists();
                            for (int j = 0; j < children.size(); j++) {
                                EccRunList run = (EccRunList) children.get(j);
                                if (run.getAttribute((String) partLinkList[0].get(k)).equalsIgnoreCase(
                                        (String) partLinkList[1].get(k))) {
                                    if (k == partLinkList[0].size() - 1) {
                                        vec.addElement(run);
                                    } else {
                                        runList = run;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } // if RType
            } // for
        }
        return vec;
    }

    // シートIDが一致する入力リソースを取得します
    public TicketResource getLCPSheet(String pLCPSheetName) {
        // Scans the input resources in key order and returns the first whose sheet ID matches
        // without regard to case. Resources without a sheet ID are skipped, and null is returned
        // when none matches.
        TicketResource resource = null;
        for (int index = 0; index < this.mInputResourceMap.size(); index++) {
            resource = (TicketResource) this.mInputResourceMap.get(String.valueOf(index));
            String tmpSheet = resource.getSheetID();
            if (tmpSheet == null) {
                continue;
            }
            if (tmpSheet.equalsIgnoreCase(pLCPSheetName)) {
                return resource;
            }
        }
        return null;
    }

    /**
     * <p>
     * 内部パラメーターを初期化します．
     */
    public void clearParam() {
        this.mParameterMap.clear();
    }

    /**
     * <p>
     * 指定したキーに対する内部パラメーターを取得します．
     *
     *
     * @param pKey
     *            キー値
     * @return 取得値
     */
    public String getParam(String pKey) {
        // A null key returns null before reaching Hashtable.get, which would throw
        // NullPointerException on a null key.
        if (pKey == null) {
            return null;
        }
        return (String) this.mParameterMap.get(pKey);
    }

    /**
     * <p>
     * 指定したキーに対する内部パラメーター値に引数で指定された値を格納します．
     *
     *
     * @param pKey キー値
     * @param pValue 格納する値
     * @return 実行結果
     */
    public boolean putParam(String pKey, String pValue) {
        if (pKey == null) {
            return false;
        }
        // Hashtable rejects null values, so null is stored as "". After putParam(k, null),
        // getParam(k) returns "" rather than null, and setFreePageSize's null tests then count the
        // key as present.
        if (pValue == null) {
            pValue = "";
        }
        this.mParameterMap.put(pKey, pValue);
        return true;
    }

    /**
     * <p>
     * input側工程からのリソースを連結します．
     *
     *
     * @param pResource リソース
     * @return 実行結果
     */
    public boolean addInputResource(TicketResource pResource) {
        boolean flg = false;
        if (pResource == null) {
            return flg;
        }
        // Probing starts at the current size and takes the first unused decimal key. For example,
        // with keys "0", "1" and "3" the size is 3, "3" is taken, and the new resource goes under
        // "4". The result is false only for a null resource.
        int size = this.mInputResourceMap.size();
        for (int index = size; ; index++) {
            String key = String.valueOf(index);
            if (!this.mInputResourceMap.containsKey(key)) {
                this.mInputResourceMap.put(key, pResource);
                return true;
            }
        }
    }

    /**
     * <p>
     * 保持しているリソースサイズを取得します．
     *
     *
     * @return リソースサイズ
     */
    public int getInputResourceSize() {
        return this.mInputResourceMap.size();
    }

    /**
     * <p>
     * input側工程からのリソースを取得します．
     *
     *
     * @param pIndex index
     * @return リソース
     */
    public TicketResource getInputResource(int pIndex) {
        String key = new Integer(pIndex).toString();
        return (TicketResource) this.mInputResourceMap.get(key);
    }

    /**
     * <p>
     * input側工程からのリソースを削除します．
     *
     *
     * @param pIndex index
     * @return 実行結果
     */
    public boolean removeInputResource(int pIndex) {
        String key = new Integer(pIndex).toString();
        // The key is removed without renumbering the others, and true is returned even when the
        // key was absent.
        this.mInputResourceMap.remove(key);
        return true;
    }

    /**
     * <p>
     * output側工程からのリソースを連結します．
     *
     *
     * @param pResource リソース
     * @return 実行結果
     */
    public boolean addOutputResource(TicketResource pResource) {
        boolean flg = false;
        if (pResource == null) {
            return flg;
        }
        Object obj = null;
        // Uses the same probing as addInputResource: start at the current size and take the first
        // free decimal key.
        int size = this.mOutputResourceMap.size();
        for (int index = size; ; index++) {
            String key = new Integer(index).toString();
            if (!this.mOutputResourceMap.containsKey(key)) {
                this.mOutputResourceMap.put(key, pResource);
                return true;
            }
        }
    }

    /**
     * <p>
     * 保持しているリソースサイズを取得します．
     *
     *
     * @return リソースサイズ
     */
    public int getOutputResourceSize() {
        return this.mOutputResourceMap.size();
    }

    /**
     * <p>
     * output側工程からのリソースを取得します．
     *
     *
     * @param pIndex index
     * @return リソース
     */
    public TicketResource getOutputResource(int pIndex) {
        // Keys are decimal strings, so a removed index returns null here.
        String key = new Integer(pIndex).toString();
        return (TicketResource) this.mOutputResourceMap.get(key);
    }

    /**
     * The parameter and resource Hashtables are cloned as tables, and their entries are shared
     * with the source. The pseudo-colour and no-output lists are cast to ArrayList before cloning,
     * so they must be non-null ArrayList instances. The list arrays are cloned as arrays, and the
     * lists inside them are shared.
     */
    public Object clone() {
        Object obj = null;
        try {
            TicketProcess ticketProcess = (TicketProcess) super.clone();
            ticketProcess.mParameterMap = (Hashtable) this.mParameterMap.clone();
            ticketProcess.mInputResourceMap = (Hashtable) this.mInputResourceMap.clone();
            ticketProcess.mOutputResourceMap = (Hashtable) this.mOutputResourceMap.clone();
            ticketProcess.mDeviceColorant = this.mDeviceColorant.clone();
            ticketProcess.mPseudoColor = (List) ((ArrayList) this.mPseudoColor).clone();
            ticketProcess.mNoOutputColor = (List) ((ArrayList) this.mNoOutputColor).clone();
            ticketProcess.mColorRuleWidth = this.mColorRuleWidth.clone();

            ticketProcess.mSourceImportRule = this.mSourceImportRule.clone();

            // The ImpManager is cloned so that setFreePageSize or layout edits on the copy do not
            // reach the original's manager.
            if (this.mImpManager != null) {
                ticketProcess.mImpManager = (ImpManager) this.mImpManager.clone();
            }
            if (this.mInputTicketProcess != null) {
                ticketProcess.setInputTicketProcess((TicketProcess) this.mInputTicketProcess.clone());
            }
            // サーバ配置情報の引き継ぎ
            ticketProcess.setServerInfoAccessor(this.mServerInfoAccessor);
            obj = ticketProcess;
        } catch (CloneNotSupportedException e) {
            // TicketProcess implements Cloneable, so super.clone does not throw here; the checked
            // exception is still rethrown as InternalError.
            InternalError error = new InternalError(e.getMessage());
            throw error;
        }
        return obj;
    }

    /**
     * <p>参照IDを取得します．
     *
     *
     * @return
     */
    public int getRefIndex() {
        return this.mRefIndex;
    }

    /**
     * <p>参照IDを設定します．
     *
     *
     * @param pRefIndex セット値
     */
    public void setRefIndex(int pRefIndex) {
        this.mRefIndex = pRefIndex;
    }

    /**
     * Input conditions are connected first, so the list passed to getOutputResourceCondition
     * already contains any entries that connectInputResource added.
     */
    public TicketResourceInfoRoot appendTicketResourceInfo(TicketResourceInfoRoot pRoot) {
        connectInputResource(pRoot);
        connectOutputResource(pRoot);
        return pRoot;
    }

    public void connectInputResource(TicketResourceInfoRoot pRoot) {
        // The subclass must return a non-null list here, because size() is called on it and the
        // base implementation returns null.
        List conditionList = getInputResourceCondition();
        for (int index = 0; index < conditionList.size(); index++) {
            ResourceCondition condition = (ResourceCondition) conditionList.get(index);
            boolean tmpRefFlg = condition.getReference();
            String resource = condition.getMySelfResource();
            // A condition other than Anyhow searches the entries from newest to oldest for an
            // output it can connect to. The first match registers this step as a consumer of that
            // entry, and a reference condition also marks the matched output condition as a
            // reference. A NoAnyhow condition with no match gets a self entry. Any other
            // non-Anyhow condition with no match is dropped.
            if (!resource.equalsIgnoreCase(TicketProcess.ANYHOW)) {
                boolean flg = false;
                for (int j = pRoot.size() - 1; j >= 0; j--) {
                    TicketResourceInfo info = pRoot.get(j);
                    ResourceCondition output = info.getResourceCondition();
                    if (condition.canConnect(output)) {
                        info.setOutputProcess(this);
                        if (tmpRefFlg) {
                            output.setReference(tmpRefFlg);
                            info.setResourceCondition(output);
                        }
                        // Both branches stop at the first match; the flag records the match so
                        // that NoAnyhow does not add a self entry below.
                        if (resource.equalsIgnoreCase(TicketProcess.NOANYHOW)) {
                            flg = true;
                            break;
                        }
                        break;
                    }
                }
                if (resource.equalsIgnoreCase(TicketProcess.NOANYHOW) && !flg) {
                    pRoot = addMySelfResource(condition, pRoot);
                }
            } else {
                // An Anyhow condition always gets its own self entry and never searches for an
                // existing output.
                pRoot = addMySelfResource(condition, pRoot);
            } // if else
        }
    }

    public void connectOutputResource(TicketResourceInfoRoot pRoot) {
        // The subclass sees the current entry list and must return a non-null list. A reference
        // condition is attached as the producer of the newest entry that can connect to it, with
        // no new entry. A non-reference condition always becomes a new entry produced by this step
        // and raises mRefIndex by one.
        List list = getOutputResourceCondition(pRoot.getTicketResourceInfoList());
        ResourceCondition condition = null;
        for (int index = 0; index < list.size(); index++) {
            condition = (ResourceCondition) list.get(index);
            boolean refFlg = condition.getReference();
            if (refFlg) {
                // Entries are searched from newest to oldest, and only the first entry that can
                // connect is updated.
                for (int j = pRoot.size() - 1; j >= 0; j--) {
                    TicketResourceInfo info = pRoot.get(j);
                    ResourceCondition input = info.getResourceCondition();
                    if (input.canConnect(condition)) {
                        info.setInputProcess(this);
                        input.setReference(refFlg);
                        info.setResourceCondition(input);
                        break;
                    }
                }
            } else {
                TicketResourceInfo info = new TicketResourceInfo();
                info.setResourceCondition(condition);
                info.setInputProcess(this);
                pRoot.addTicketResourceInfo(info);
                mRefIndex++;
            }
        }
    }

    /**
     * <p>指定した工程に関係するリソースリンクをJDFに設定します．
     */
    public void saveExternalLinkJdf(TicketProcess thisProcess, JDFRoot root, JDFNode node, TicketResourceInfoRoot infoRoot) {
        // The flag carries across entries in list order. ApprovalSuccess entries that this step
        // consumes are skipped until an entry marked as a document RunList has been linked as an
        // input. For example, with entries [ApprovalSuccess, document RunList, ApprovalSuccess]
        // all consumed by this step, the first is skipped and the other two are linked.
        boolean runListFlg = false;
        JDFResourceLinkPool linkPool = node.GetResourceLinkPool();
        Iterator ite = infoRoot.iterator();
        while (ite.hasNext()) {
            TicketResourceInfo info = (TicketResourceInfo) ite.next();
            TicketProcess inputProcess = info.getInputProcess();
            List outputProcess = info.getOutputProcess();
            ResourceCondition condition = info.getResourceCondition();
            int id = info.getId();
            String type = condition.getResourceType();
            boolean tempFlg = condition.getOptional();

            for (Iterator iterator = outputProcess.iterator(); iterator.hasNext();) {
                TicketProcess ticketProcess = (TicketProcess) iterator.next();
                // Only entries that list thisProcess among their consumers get an input link, and
                // at most one per entry because of the break below.
                if (!ticketProcess.equals(thisProcess)) {
                    continue;
                }
                // ドキュメントRunList以前のApprovalSuccessは入力として扱わない
                if (type.equals(TicketProcess.APPROVAL_SUCCESS) && !runListFlg) {
                    continue;
                }
                if (condition.isDocumentRunList()) {
                    runListFlg = true;
                }
                setInputResources(tempFlg, outputProcess, linkPool, type, condition, root, id);
                break;
            }

            // A separate test from the loop above, so one entry can give both an input and an
            // output link when the step both produces and consumes it.
            if ((inputProcess != null) && inputProcess.equals(thisProcess)) {
                setOutputResources(tempFlg, outputProcess, linkPool, type, condition, root, id);
            }
        }
    }

    protected KElement setInputResources(boolean tempFlg, List outputProcess, JDFResourceLinkPool linkPool,
            String type, ResourceCondition condition, JDFRoot root, int id) {
        // The link element is named after the type; for example, "RunList" gives "RunListLink".
        // ProcessUsage is set from the first listed usage, and only when the list is non-empty and
        // does not contain "any".
        KElement ret = linkPool.AppendElement(type + "Link");
        ret.SetAttribute("Usage", "Input");
        if ((condition.getProcessUsage() != null) && (condition.getProcessUsage().size() > 0)
                && !condition.getProcessUsage().contains(TicketProcess.ANY)) {
            ret.SetAttribute("ProcessUsage", (String) condition.getProcessUsage().get(0));
        }
        if (condition.getReference()) {
            // A reference link assumes the root's resource pool already holds an element of this
            // type; its ID is reused.
            ret.SetAttribute("rRef", root.GetResourcePool().GetElement(type).GetAttribute("ID"));
        } else {
            // Builds the same ID as getResourceID; for example, type "scr:ProcessChain" with id 3
            // gives "SCRPROCESSCHAIN-3".
            ret.SetAttribute("rRef",
                    deleteColon(type).toUpperCase() + "-" + id);
        }
        return ret;
    }

    /*
     * outputのリソース設定をする
     */
    protected KElement setOutputResources(boolean tempFlg, List outputProcess, JDFResourceLinkPool linkPool,
            String type, ResourceCondition condition, JDFRoot root, int id) {
        // An optional resource with no consumers produces neither a link nor a pool resource, and
        // null is returned.
        if (tempFlg && ((outputProcess == null) || (outputProcess.size() == 0))) {
            return null;
        }
        KElement ret = null;
        String resource = condition.getMySelfResource();
        // Anyhow and NoAnyhow resources get only a pool resource with the generated ID, no link,
        // and the method returns null.
        if (resource.equalsIgnoreCase("Anyhow") || resource.equalsIgnoreCase("NoAnyhow")) {
            addRootResourcePool(type, root, id);
        } else {
            ret = linkPool.AppendElement(type + "Link");
            ret.SetAttribute("Usage", "Output");
            if ((condition.getProcessUsage() != null) && (condition.getProcessUsage().size() > 0)
                    && !condition.getProcessUsage().contains(TicketProcess.ANY)) {
                ret.SetAttribute("ProcessUsage", (String) condition.getProcessUsage().get(0));
            }
            if (condition.getReference()) {
                ret.SetAttribute("rRef", root.GetResourcePool().GetElement(type).GetAttribute("ID"));
            } else {
                // A non-reference output gets the generated ID and makes sure a pool resource with
                // that ID exists, so input links that use the same ID have a target.
                ret.SetAttribute("rRef", getResourceID(type, id));
                addRootResourcePool(type, root, id);
            }
        }
        return ret;
    }

    /**
     * <p>何も連結出来なかったリソースに対する自分自身とのリンクを張ります．
     *
     * @param pCondition リソース状態
     * @param pRoot リソース情報
     * @return リソース情報
     */
    public TicketResourceInfoRoot addMySelfResource(ResourceCondition pCondition, TicketResourceInfoRoot pRoot) {
        // Creates an entry in which this step is both producer and consumer. If either argument is
        // null, nothing changes and pRoot is returned as given.
        if ((pCondition != null) && (pRoot != null)) {
            TicketResourceInfo info = new TicketResourceInfo();
            info.setResourceCondition(pCondition);
            info.setInputProcess(this);
            info.setOutputProcess(this);
            pRoot.addTicketResourceInfo(info);
            mRefIndex++;
        }
        return pRoot;
    }

    /**
     * Compares IDs without regard to case. When no pool resource has the generated ID, a new one
     * is appended in the scr namespace with Class_Parameter, whatever the type. A second call with
     * the same type and index therefore adds nothing.
     */
    private void addRootResourcePool(String pType, JDFRoot pRoot, int pLinkIndex) {
        JDFResourcePool resourcePool = pRoot.GetResourcePool();
        Vector resources = resourcePool.GetPoolChildren();
        boolean tmpFlg = false;
        for (int index = 0; index < resources.size(); index++) {
            if (getResourceID(pType, pLinkIndex).equalsIgnoreCase(((JDFResource) resources.elementAt(index)).GetID())) {
                tmpFlg = true;
                break;
            }
        }
        if (!tmpFlg) {
            JDFResource resource = resourcePool.AppendResource(pType,
                    JDFResource.Class_Parameter, TicketProcess.SCREEN_NAMESPACE_URI);
            // The new resource is unlocked before its ID is set.
            resource.removeLocked();
            resource.SetID(getResourceID(pType, pLinkIndex));
        }
    }

    /**
     * For example, type "Layout" with index 2 gives "LAYOUT-2".
     */
    private String getResourceID(String pType, int pLinkIndex) {
        return deleteColon(pType).toUpperCase() + "-"
                + pLinkIndex;
    }

    /**
     *  コメントマクロ情報をJDF(scr:MacroExpansionParams)に設定します。
     *
     * @param _process チケット工程
     * @param _root 出力JDFルート
     */
    public void makeMacroParams(TicketProcess _process, JDFRoot _root) {
        //出力JDFルートからリソースPoolを取得します。
        KElement mMacroParams = _root.GetResourcePool().GetElement(
                TicketProcess.SCR_MACRO_EXPANSION_PARAMS);
        // With no scr:MacroExpansionParams in the root pool, nothing is changed.
        if (mMacroParams == null) {
            return;
        }
        //scr:MacroExpansionParamsに情報が出力されている事を示す、Status="Available"にします。
        mMacroParams.SetAttribute("Status", "Available");
        //コメントマクロ情報をJDFに設定します。
        TextVariableInfo tvi = _process.getCommentMacro();
        if ((null != tvi) && (null != tvi.exportToJDF())) {
            // exportToJDF is called twice and its result must be a JdfTextVariable for the cast to
            // succeed.
            JdfTextVariable jdfTextVariable = (JdfTextVariable) tvi.exportToJDF();
            mMacroParams.CopyElement(jdfTextVariable.getJdfElement());
        }
    }

    // 最初のコロンを取り除いた文字列を返却します
    private static String deleteColon(String pKeyWithColon) {
        // Only the first colon is removed: "scr:Layout" gives "scrLayout", "a:b:c" gives "ab:c",
        // and null gives an empty string.
        String KeyWithNoColon = "";
        if (pKeyWithColon == null) {
            return KeyWithNoColon;
        }
        int i = pKeyWithColon.indexOf(":");
        if (i != -1) {
            KeyWithNoColon = pKeyWithColon.substring(0, i) + pKeyWithColon.substring(i + 1,
                    pKeyWithColon.length());
        } else {
            KeyWithNoColon = pKeyWithColon;
        }
        return KeyWithNoColon;
    }

    public abstract void spreadDefaultKey(JDFNode jdf);

    /**
     * Returns null in the base class; subclasses that take part in connectInputResource must
     * return a list of ResourceCondition.
     */
    public List getInputResourceCondition() {
        return null;
    }

    /**
     * Returns null in the base class; subclasses may supply a default mark run list entry.
     */
    public TicketResourceInfo getDefaultMarkRunList() {
        return null;
    }

    public void setDefaultMarkRunListID(String pId) {
    }

    /**
     * Receives the current TicketResourceInfo list; a subclass must return ResourceCondition
     * objects for connectOutputResource.
     */
    public List getOutputResourceCondition(List pList) {
        return null;
    }

    /**
     * Returns null in the base class; subclasses write their own node.
     */
    public JDFNode saveJdf(JDFRoot pRoot, JDFNode pNode, int pIndex) {
        return null;
    }

    /**
     * 初期値用JDFのパスをフルパスで取得します。
     * 初期値用JDFがない場合は、空文字を返却します。<br>
     *
     *
     * @return 初期値用JDFのフルパス
     */
    public abstract String getDefaultJDFPath();

    /**
     * 初期値用JDFフォルダーに合わせて初期値用JDFのパスをフルパスで取得します。
     * 初期値用JDFがない場合は、空文字を返却します。<br>
     *
     *
     * @return 初期値用JDFのフルパス
     */
    public String getDefaultJDF() {
        // Tries the default-ticket location from the server accessor first. Any exception,
        // including a NullPointerException when no accessor has been set, is logged as a warning,
        // and the subclass path from getDefaultJDFPath is returned instead.
        try {
            return this.mDefaultJDF
                    .getDefaultJDFPath(getServerInfoAccessor().getDefTicketAccessor(), this)
                    .getAbsolutePath();
        } catch (Exception e) {
            LoggerHolder.getLogger().warning(
                    new LogMessage("failed :" + getClass() + " DefaultJDF. " + e,
                    "getDefaultJDF()",
                    "TicketProcess"));
        }
        return getDefaultJDFPath();
    }

    /**
     * このチケット工程で利用する入力リソースを指定します。
     *
     * @return String 利用するリソースの条件を意味するキー文字列
     * @see TicketFactory
     */
    public abstract String getMatchingRule();

    /**
     * getMatchingRuleとごく近い情報ですが、公開条件を外しました。
     */
    public abstract String getInputResourceType();

    /**
     * 関係するルールをXMLファイルとして必要とする場合、
     * そのパスを提供します。
     * @return String XMLルールファイルのパス
     */
    public abstract String getRubberImpositionURL();

    public abstract void setRubberImpositionURL(String pURL);

    /**
     * JDFノードからこのチケット工程が主体性をもって利用するパラメーターを
     * ロードします．
     *
     *
     * @param pNode JDF
     * @param pEccJDF ECCJDF
     * @return 実行結果
     */
    public abstract boolean loadParams(JDFNode pNode, EccJDF pEccJDF);

    /**
     * The node is stored before loadParams runs, so the subclass, getScrJobName and
     * getProcessResourcesXML can use it.
     */
    public boolean loadParamsSuper(JDFNode node, EccJDF eccJdf) {
        this.mJDFProcessNode = node;
        return loadParams(node, eccJdf);
    }

    /**
     * このオブジェクトのチケットタイプを返します．
     * @return String チケットタイプ
     */
    public abstract String getType();

    /**
     * このチケット工程が処理しているファイルのファイル名に関する情報を提供します．
     * 特に@DescriptiveName用となります．
     * @return String このオブジェクトに関するJDFノードに記載されるべき
     *          人間が読みやすいDescriptiveNameとして使うべき文字列
     */
    public abstract String getJobName();

    /**
     * Returns null until loadParamsSuper has stored a node, and prefers scr:JobName over
     * DescriptiveName when the node has it.
     */
    public String getScrJobName() {
        if (null == this.mJDFProcessNode) {
            return null;
        }
        if (this.mJDFProcessNode.HasAttribute("scr:JobName")) {
            return this.mJDFProcessNode.GetAttribute("scr:JobName");
        }
        return this.mJDFProcessNode.GetAttribute("DescriptiveName");
    }

    public void setJDFRoot(JDFRoot root) {
        this.mJDFProcessRoot = root;
    }

    /**
     * The base step accepts only type 0; subclasses may widen this.
     */
    public boolean canUseProcess(int type) {

        if (type == 0) {
            return true;
        }

        return false;
    }

    /**
     * Returns false in the base class, which makes getProcessResourcesXML throw unless a subclass
     * returns true.
     */
    public boolean isEditableInExecuting() {
        return false;
    }

    /**
     * Uses the root and node stored by setJDFRoot and loadParamsSuper, lets saveParameter update
     * the node, then serializes each child of its resource pool. With no node or no pool, the
     * result is an empty array.
     */
    public String[] getProcessResourcesXML() throws EccException {
        if (!isEditableInExecuting()) {
            throw new EccException("Can't edit TicketProcess. Type=" + getType());
        }
        JDFRoot root = this.mJDFProcessRoot;
        JDFNode node = saveParameter(root, this.mJDFProcessNode);
        List retList = new ArrayList();
        if (node != null) {
            JDFResourcePool resPool = node.GetResourcePool();
            if (resPool != null) {
                Iterator ite = resPool.GetChildElementVector().iterator();
                while (ite.hasNext()) {
                    // Each pool child is wrapped as a JDFResource so that toXMLString can
                    // serialize it.
                    JDFResource res = new JDFResource((KElement) ite.next());
                    retList.add(this.toXMLString(res));
                }
            }
        }
        return (String[]) retList.toArray(new String[0]);
    } //getProcessResourcesXML()

    /**
     * Returns the node unchanged here; subclasses write their editable parameters into it.
     */
    public JDFNode saveParameter(JDFRoot root, JDFNode node) {
        return node;
    }

    /**
     * An element that still has a parent is deep-cloned first, so the namespace declarations below
     * are added to the copy and not to the live tree.
     */
    protected String toXMLString(JDFElement elem) {
        if (elem == null) {
            return null;
        }
        JDFElement workElem = elem;
        if (workElem.getParentNode() != null) {
            workElem = new JDFElement((Node) workElem.cloneNode(true));
        }
        // Declares the JDF 1.1 default namespace and the scr prefix, so the serialized text stands
        // alone.
        workElem.AddNameSpace("", "http://www.CIP4.org/JDFSchema_1_1");
        workElem.AddNameSpace("scr", TicketProcess.SCREEN_NAMESPACE_URI);
        return workElem.toXML();
    }

    /**
     * ECCチケット機能向けにECC環境下のディレクトリに合わせて初期値用ファイルの更新を行います。
     *
     */
    public void updateDefaultParameter() throws DefTicketException, IOException {
        // Needs a server accessor; without one this throws NullPointerException, and with a null
        // DefTicketAccessor writeJDF throws IOException.
        this.mDefaultJDF.writeJDF(getServerInfoAccessor().getDefTicketAccessor(), this);
    }

    /**
     * 初期値用ファイルの保存に可能かを判定します。<br>
     *
     *
     * @return 初期値用ファイルの保存が可能である場合trueを返却します。
     */
    public boolean canSaveDefaultJDF() {
        // Returns false in the base class, so writeJDF returns without writing anything.
        return false;
    }

    /**
     *
     * <p>
     * 初期値用JDFを保存します。
     *
     *
     * @param _jdf JDFRootNode
     * @param mJDFNode 処理中のノード
     * @return 初期値用JDF
     */
    protected JDFRoot saveDefaultJDF(JDFRoot _jdf, JDFNode mJDFNode) {
        // Returns null in the base class, which also makes writeJDF stop before writing.
        JDFRoot root = null;
        return root;
    }

    /**
     * Returns null in the base class; subclasses may supply forced connection data.
     */
    public List getForceConnectInfo() {
        return null;
    }

    /**
     * 「この工程で、使用するプレートを設定します」
     * インターフェースを追加しました。
     * @param pPlate
     */
    public void setUsePlateList(TicketPlateInfo[] pPlate) {
    }

    /**
     * <p>
     * 「この工程で、使用するプレートを設定します」
     * インターフェースを追加しました。
     * 出力側で利用する新規ProcessChain用。
     * @param pPlate
     * @param pIndex numer of Ganged Bundle
     */
    public void setConvertUsePlateList(TicketPlateInfo[] pPlate, int pIndex) {
    }

    /**
     * <p>
     * 入力側のチケット工程を設定します。
     *
     * @param mInputTicketProcess
     */
    public void setInputTicketProcess(TicketProcess mInputTicketProcess) {
        // clone copies this input step, so the copy gets its own input step.
        this.mInputTicketProcess = mInputTicketProcess;
    }

    public void clearInputTicketProcess() {
        this.mInputTicketProcess = null;
    }

    public boolean isInputExist() {

        // Returns true only while an input step is set; clearInputTicketProcess resets it.
        if (this.mInputTicketProcess != null) {

            return true;

        }
        return false;
    }

    /**
     * 初期値用JDFを展開してチケット工程の情報を設定します。
     * <p>
     */
    public void expandDefaultJDF() throws IOException {
        // Uses the DefTicketAccessor of the server accessor, so setServerInfoAccessor must be
        // called first.
        this.mDefaultJDF
                .readJDF(getServerInfoAccessor().getDefTicketAccessor(), this);
    }

    /**
     * 初期値用JDFを展開してチケット工程の情報を設定します。
     * <p>
     * @param defTicketAccessor 初期値開発用チケットアクセッサ
     */
    public void expandDefaultJDF(DefTicketAccessor defTicketAccessor) throws IOException {
        // Skips the server accessor, which lets callers read from a DefTicketAccessor of their
        // own.
        this.mDefaultJDF.readJDF(defTicketAccessor, this);
    }

    /**
     * ECCサーバ配置情報へのアクセスを管理するクラスを設定します。
     * @param _accessor ECCサーバ配置情報へのアクセスを管理するクラス
     */
    public void setServerInfoAccessor(ServerInfoAccessor _accessor) {
        this.mServerInfoAccessor = _accessor;
    }

    /**
     * ECCサーバ配置情報へのアクセスを管理するクラスを取得します。
     * @return ECCサーバ配置情報へのアクセスを管理するクラス
     */
    public ServerInfoAccessor getServerInfoAccessor() {
        return this.mServerInfoAccessor;
    }

    /**
     * <p>
     * 拡張子を取得します。
     * @return 拡張子
     */
    public String getTypeExtension() {
        // Returns null in the base class; subclasses supply their own extension.
        return null;
    }

    // ドングルの種類判定
    public boolean isVersioning() {
        // Returns false in the base class.
        return false;
    }

    // レイアウト後のデバイスへの出力が想定されているか否かの判定用
    public boolean isLayoutOutput() {
        // Returns false in the base class.
        return false;
    }

    // ドングルの種類判定
    public boolean isAppe() {
        // Returns true only for ticket types 20, 21, 25, 26 and 27, and false for every other
        // type, including the default 0.
        switch (this.getTicketType()) {
        case 20:
        case 21:
        case 25:
        case 26:
        case 27:
            return true;

        default:
            break;
        }
        return false;
    }

    /**
     * 初期値用JDFの読み込みを行うクラスです。<br>
     */
    public static class DefaultJDF {

        /**
         * Only the file name part of the subclass path is used. For example, "/a/b/Foo.jdf" gives
         * "Foo.jdf".
         */
        public String getDefaultJDFName(TicketProcess process) {
            String path = process.getDefaultJDFPath();
            File file = new File(path);
            return file.getName();
        }

        public File getDefaultJDFPath(DefTicketAccessor defTicketAccessor,
                TicketProcess process) {
            // The folder is chosen by the accessor, so a subclass path decides only the file name.
            File file = defTicketAccessor.getDefTicket(getDefaultJDFName(process));
            return file;
        }

        public File getTempJDFPath(DefTicketAccessor defTicketAccessor,
                TicketProcess process) {
            File file = defTicketAccessor.getTmpTicket(getDefaultJDFName(process));
            return file;
        }

        /**
         * 初期値用JDFを展開してチケット工程の情報を設定します。<br>
         *
         *
         * @param process JDF
         * @throws IOException
         */
        public void readJDF(DefTicketAccessor defTicketAccessor, TicketProcess process)
                throws IOException {
            // A null accessor is reported as IOException before any file is opened.
            if (defTicketAccessor == null) {
                throw new IOException("DefTicketAccessor is null.");
            }
            BufferedReader reader = null;
            try {
                File file = getDefaultJDFPath(defTicketAccessor, process);
                // The file is decoded as UTF-8 and read in 1024-character chunks into one buffer
                // before parsing.
                reader = new
                        BufferedReader(
                        new InputStreamReader(new FileInputStream(file), "UTF-8"));
                int iret = 0;
                char pini[] = new char[1024];
                StringBuffer strBuf = new StringBuffer();
                while ((iret = reader.read(pini, 0, pini.length)) != -1) {
                    strBuf.append(pini, 0, iret);
                }
                JDFDoc jdf = new JDFDoc(0);
                boolean ret = jdf.StringParse(strBuf.toString(), true);
                JDFRoot jroot = jdf.GetJDFRoot();
                // The first JDF node of the parsed root, with an EccJDF wrapping that root, is
                // passed to the two-argument spreadDefaultKey. A document without a JDF node makes
                // elementAt(0) throw ArrayIndexOutOfBoundsException.
                process.spreadDefaultKey((JDFNode) jroot.GetvJDFNode().elementAt(0),
                        new EccJDF(jroot));
            } finally {
                // The reader is closed even when reading or parsing throws, and an error while
                // closing is ignored so that it does not hide the first exception.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        //何もせず
                    }
                    reader = null;
                }
            }
        }

        /**
         * 初期値用JDFの情報でファイルを更新します。<br>
         *
         *
         * @param process チケット工程
         * @throws IOException
         * @throws DefTicketException
         */
        public void writeJDF(DefTicketAccessor defTicketAccessor, TicketProcess process)
                throws IOException, DefTicketException {
            // The checks and steps run in order: accessor, permission to save, reading the current
            // default file, letting the step build a new root, writing that root to the temp file,
            // and handing the name to putDefTicket. A step that cannot save, or whose
            // saveDefaultJDF returns null, leaves every file untouched.
            if (defTicketAccessor == null) {
                throw new IOException("DefTicketAccessor is null.");
            }
            if (!process.canSaveDefaultJDF()) {
                return;
            }
            String defaultJDF = getDefaultJDFPath(defTicketAccessor, process).getAbsolutePath();
            JDFRoot root = JDFReader.readJDF(defaultJDF).GetJDFRoot();
            JDFRoot newRoot = process.saveDefaultJDF(root,
                    (JDFNode) root.GetvJDFNode().elementAt(0));
            if (newRoot == null) {
                return;
            }

            File tmpFile = getTempJDFPath(defTicketAccessor, process);
            // Missing parent folders are created only when the temp file does not yet exist.
            if ((tmpFile != null) && !tmpFile.exists()) {
                File tmpDir = tmpFile.getParentFile();
                if ((tmpDir != null) && !tmpDir.exists()) {
                    tmpDir.mkdirs();
                }
            }
            JDFWriter.write(newRoot, tmpFile.getAbsolutePath());

            // Called only after the temp file has been written, so the accessor gets a complete
            // file under the default-file name.
            defTicketAccessor.putDefTicket(getDefaultJDFName(process));
        }
    }
}
