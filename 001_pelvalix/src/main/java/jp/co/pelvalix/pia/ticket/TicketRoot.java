/*
 * Holds one parsed job ticket as a JDFLib document together with an ordered list of TicketProcess
 * objects, and converts between the two. load reads the file as UTF-8 text, parses it, and
 * rebuilds the process list through OpenTicket and ImportControllerS. It then gives helper
 * managers and comment macros to the layout-creation processes it finds. saveExTicket resets the
 * root, removes old nodes and pool resources, recomputes resource connections with connectProcess,
 * rebuilds one node per process from that process's default JDF, and overwrites the same file. The
 * DefaultResource strategy chosen by setTicketType drives workflow checks, resource conditions and
 * root-level saving. Plugin prototypes are cloned for each instance, and process IDs are sequence
 * numbers that are renumbered after removals.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFAudit;
import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.JDFNodeInfo;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.NewJDFObject;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFAuditPool;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import jp.co.pelvalix.pia.imposition.FlexManager;
import jp.co.pelvalix.pia.imposition.ImpManager;
import jp.co.pelvalix.pia.imposition.ImpTopPartner;
import jp.co.pelvalix.pia.imposition.sub.CommentMacro;
import jp.co.pelvalix.pia.imposition.sub.FlexManagerS;
import jp.co.pelvalix.pia.imposition.sub.ImpManagerS;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLayout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfMacroExpansionParams;
import jp.co.pelvalix.pia.ticket.tec.ContainerDefaultResource;
import jp.co.pelvalix.pia.ticket.tec.DefaultResource;
import jp.co.pelvalix.pia.ticket.tec.DotTiffDefaultResourceInfo;
import jp.co.pelvalix.pia.ticket.tec.IllegalWorkFlowException;
import jp.co.pelvalix.pia.ticket.tec.JobInputDefaultResourceInfo;
import jp.co.pelvalix.pia.ticket.tec.JobOutputDefaultResourceInfo;
import jp.co.pelvalix.pia.ticket.tec.NormalDefaultResourceInfo;
import jp.co.pelvalix.pia.ticket.tec.PJobDefaultResourceInfo;
import jp.co.pelvalix.pia.ticket.tec.PrepsDefaultResourceInfo;
import jp.co.pelvalix.pia.util.DebugLog;
import jp.co.pelvalix.pia.util.EccException;
import jp.co.pelvalix.pia.util.ExMsg;
import jp.co.pelvalix.pia.util.Logger;
import jp.co.pelvalix.pia.util.ServerInfoAccessor;
import jp.co.pelvalix.pia.util.StringVector;

/**
 * One instance works on one ticket at a time: load replaces the parsed document and the process
 * list, and writeFile writes to the path last given to load or setPath.
 */
public class TicketRoot {
    public static final String NAME_SPACE_CIP4_JDF1_1 = "http://www.CIP4.org/JDFSchema_1_1";
    public static final String NAME_SPACE_PREFIX_SCREEN = "scr";
    /**
     * The extension namespace whose prefix is "scr", used by the scr: element names declared
     * below.
     */
    public static final String NAME_SPACE_URI_SCREEN = "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0";

    /** 共通処理 */
    public static final int TICKET_TYPE_NORMAL = 0;
    /**
     * Base ticket type codes. setTicketType maps each code to a DefaultResource strategy, and the
     * _APPE codes further down map to the same strategy as their base code.
     */
    public static final int TICKET_TYPE_PREPS_INPUT_MARKS = 1;
    public static final int TICKET_TYPE_PREPS_NOT_INPUT_MARKS = 2;
    public static final int TICKET_TYPE_PJOB = 3;
    public static final int TICKET_TYPE_DOT_TIFF = 4;
    public static final int TICKET_TYPE_JOB_INPUT = 5;
    public static final int TICKET_TYPE_JOB_OUTPUT = 6;
    public static final int TICKET_TYPE_CONTAINER = 7;

    /**
     * Each _APPE code is 20 plus its base code; for example 23 pairs with TICKET_TYPE_PJOB, which
     * is 3.
     */
    public static final int TICKET_TYPE_NORMAL_APPE = 20;
    public static final int TICKET_TYPE_PREPS_INPUT_MARKS_APPE = 21;
    public static final int TICKET_TYPE_PJOB_APPE = 23;
    public static final int TICKET_TYPE_JOB_INPUT_APPE = 25;
    public static final int TICKET_TYPE_JOB_OUTPUT_APPE = 26;
    public static final int TICKET_TYPE_CONTAINER_APPE = 27;

    /**
     * Encoding name used by writeFile for both the stream and the string conversion.
     */
    private static final String CODE_UTF8 = "UTF-8";

    /**
     * Element and attribute names used when editing the JDF tree; the scr: entries are extension
     * resources that clearPoolTagEx can strip from a pool.
     */
    private static final String RESOURCEPOOL = "ResourcePool";
    private static final String ID = "ID";
    private static final String TYPE = "Type";
    private static final String STATUS = "Status";
    private static final String VERSION = "Version";
    private static final String ROOT = "Root";
    private static final String PRODUCT = "Product";
    private static final String WAITING = "Waiting";
    private static final String RUNLIST = "RunList";
    private static final String COLORPOOL = "ColorPool";
    private static final String APPROVALSUCCESS = "ApprovalSuccess";
    private static final String COLORANTCONTROL = "ColorantControl";
    private static final String LAYOUT = "Layout";
    /**
     * Written to the root's Version attribute by setBaseJdfRoot on every save.
     */
    private static final String VER1 = "1.0";
    private static final String SCRLCPLAYOUT = "scr:LCPLayout";
    private static final String SCRPROCESSEDDOCUMENT = "scr:ProcessedDocument";
    private static final String SCRPPFINFORMATION = "scr:PPFInformation";
    private static final String FILESPEC = "FileSpec";
    private static final String SCR_MACRO_EXPANSION_PARAMS = "scr:MacroExpansionParams";
    private static final String DEVICE = "Device";
    private static final String SCRAUTOSPREADPARAMS = "scr:AutoSpreadParams";
    private static final String LCPSHEET = "scr:LCPSheet";
    private static final String SCRPROCESSCHAIN = "scr:ProcessChain";

    /** デバッグ */
    protected static final boolean DEBUGMODE = true;
    /**
     * Being null, this makes getDebugLogInstance always fall back to the default DebugLog
     * instance.
     */
    protected static final String LOG_FILEPATH = null;

    /** チケットのタイプ */
    private int mTicketType = TICKET_TYPE_NORMAL;

    /** JDFRootに追記する内容 */
    private JDFRootInfo mJDFRootInfo = null;

    /** prbs用処理 */
    private DefaultResource mDefaultResource = new NormalDefaultResourceInfo();

    /** 埋め込みContentsリスト */
    private StringVector m_ContentsList = new StringVector();

    /** チケットパス */
    private String m_FilePath = null;

    /** JDFドキュメント */
    private JDFDoc jdfDoc = null;
    /**
     * Root of jdfDoc after load; makeJdfNode may replace it with the root returned by the
     * strategy's saveJdf.
     */
    private JDFRoot mJDFRoot = null;
    /**
     * Wrapper around the loaded root, passed to OpenTicket while the process list is rebuilt.
     */
    private EccJDF mEccJDF;

    /** チケットプロセス */
    private Vector mTicketProcessList = new Vector();
    /**
     * The process being saved in the current makeJdfNode iteration; together with mIndex it holds
     * the loop position in fields rather than locals.
     */
    private TicketProcess mTicketProcess;

    /** 全プラグイン */
    private Object[] mPluginOBJList = null;

    /** プロパティ */
    private Properties mProperties = null;

    /**
     * Converter created anew on each load; it turns the parsed root into this ticket's settings.
     */
    private OpenTicket mOpenTicket;

    private int mIndex;

    /**
     * Passed to the ImpManager in loadImpMananger, so it has to be set before load to take effect.
     */
    private String mHfJcName = null;

    /** TicketResourceInfoList */
    private TicketResourceInfoRoot mTicketResourceInfoRoot = new TicketResourceInfoRoot();

    /**
     * Next ID to hand out. addTicketProcess increments it, allocateTicketProcessID resets it to
     * the list size, and clearTicketProcess sets it to zero.
     */
    private int mTicketProcessIDCount = 0;

    /**
     * The list belongs to mTicketResourceInfoRoot and is emptied and refilled on each
     * connectProcess call.
     */
    public List getTicketResourceInfo() {
        return mTicketResourceInfoRoot.getTicketResourceInfoList();
    }

    /**
     * TicketTypeをセット
     * @param type チケットタイプ
     */
    public void setTicketType(int type) {
        // Chooses the strategy for the type. PREPS_NOT_INPUT_MARKS shares the PJob strategy, and
        // an unknown code keeps the current strategy but is still stored and passed on. For
        // example setTicketType(23) installs PJobDefaultResourceInfo and sets mTicketType to 23.
        switch (type) {
        case TICKET_TYPE_NORMAL:
        case TICKET_TYPE_NORMAL_APPE:
            mDefaultResource =  new NormalDefaultResourceInfo();
            break;
        case TICKET_TYPE_PREPS_INPUT_MARKS:
        case TICKET_TYPE_PREPS_INPUT_MARKS_APPE:
            mDefaultResource =  new PrepsDefaultResourceInfo();
            break;
        case TICKET_TYPE_PREPS_NOT_INPUT_MARKS:
            mDefaultResource =  new PJobDefaultResourceInfo();
            break;
        case TICKET_TYPE_PJOB:
        case TICKET_TYPE_PJOB_APPE:
            mDefaultResource =  new PJobDefaultResourceInfo();
            break;
        case TICKET_TYPE_DOT_TIFF:
            mDefaultResource =  new DotTiffDefaultResourceInfo();
            break;
        case TICKET_TYPE_JOB_INPUT:
        case TICKET_TYPE_JOB_INPUT_APPE:
            mDefaultResource =  new JobInputDefaultResourceInfo();
            break;
        case TICKET_TYPE_JOB_OUTPUT:
        case TICKET_TYPE_JOB_OUTPUT_APPE:
            mDefaultResource =  new JobOutputDefaultResourceInfo();
            break;
        case TICKET_TYPE_CONTAINER:
        case TICKET_TYPE_CONTAINER_APPE:
            mDefaultResource =  new ContainerDefaultResource();
            break;
        default:
            break;
        }
        mTicketType = type;

        // Existing processes get the new type here; processes added later get it in
        // addTicketProcess.
        for (Iterator it = mTicketProcessList.iterator() ; it.hasNext();) {
            TicketProcess ticketProcess = (TicketProcess) it.next();
            ticketProcess.setTicketType(type);
        }
    }

    /**
     * JDFRootにセットする情報をセット
     * @param jdfRootInfo JDFRootにセットする情報
     */
    public void setJDFRootInfo(JDFRootInfo jdfRootInfo) {
        mJDFRootInfo = jdfRootInfo;
    }

    /**
     * JDFRootにセットする情報を取得
     * @return JDFRootにセットする情報
     */
    public JDFRootInfo getJDFRootInfo() {
        return mJDFRootInfo;
    }

    /**
     * 不備な機能のID・カテゴリのリストを返す 。
     * @return ForceConnectInfoの配列
     */
    public ForceConnectInfo[] getIndispensableProcess() {
        // Delegates to the current strategy, so the answer changes with setTicketType.
        return mDefaultResource.getForceConnectInfo();
    }

    /**
     * 使用不可のプロセスを返す
     * @param ticketType チケットタイプ
     * @return TicketProcessの配列。使用不可が無い場合ゼロ長配列が返る。
     */
    public TicketProcess[] getProcessUseImpossible(int ticketType) {
        // Collects, in list order, every process whose canUseProcess is false for the given type.
        // The type argument is tested as passed, independent of mTicketType. The list is read
        // under its lock, and an empty array comes back when every process is usable.
        List processAry = new ArrayList();

        synchronized (mTicketProcessList) {
        	Iterator it = mTicketProcessList.iterator();
            for (; it.hasNext();) {
                TicketProcess ticketProcess = (TicketProcess) it.next();
        		boolean useFlag = ticketProcess.canUseProcess(ticketType);
                // ここで使用可能かをチェック
                if (!useFlag) {
                    processAry.add(ticketProcess);
                }
            }
        }
        TicketProcess[] procs = (TicketProcess[]) processAry.toArray(new TicketProcess[0]);

        return procs;
    }

    /**
     * プロセスの配列を削除
     * @param processAry プロセスの配列
     */
    public void removeProcess(TicketProcess[] processAry) {
        // A null array is ignored. Otherwise each entry is removed under the list lock, and the
        // survivors are renumbered once at the end.
        if (processAry == null) {
            return;
        }
        synchronized (mTicketProcessList) {
            for (int i = 0; i <  processAry.length; i++) {
                TicketProcess ticketProcess = processAry[i];
                removeTicketProcess(ticketProcess);
            }
        }
        allocateTicketProcessID();
    }

    /**
     * プロセスを削除
     * @param process
     */
    public void removeProcess(TicketProcess process) {
        // A null process, or one without an ID, is ignored because removal matches processes by
        // their ID string.
        if (process == null) {
            return;
        }
        String processID = process.getTicketProcessID();
        if (processID == null) {
            return;
        }

        synchronized (mTicketProcessList) {
            removeTicketProcess(process);
            allocateTicketProcessID();
        }
    }

    /**
     * Removes the first process whose ID equals the given one, then keeps removing at the same
     * index while the next entry belongs to the "ActionProcess" category. For example, with [A, B,
     * act, act, C], removing B also removes both act entries and leaves [A, C]. j stays equal to i
     * because each removal shifts later entries down. When no ID matches, nothing is removed.
     */
    private void removeTicketProcess(TicketProcess ticketProcess) {
        synchronized (mTicketProcessList) {
            String removeProcessID = ticketProcess.getTicketProcessID();
            TicketProcess localTicketProcess = null;
            for (int i = 0; i < mTicketProcessList.size() ; i++) {
                localTicketProcess = (TicketProcess) mTicketProcessList.get(i);
                if (localTicketProcess.getTicketProcessID().equals(removeProcessID)) {
                    mTicketProcessList.remove(i);
                    int j = i;
                    while (j < mTicketProcessList.size()) {
                        TicketProcess nextTicketProcess = (TicketProcess) mTicketProcessList.get(j);
                        if (nextTicketProcess.isBelongCategory("ActionProcess")) {
                            mTicketProcessList.remove(j);
                        } else {
                            // アクションプロセス以外なら削除はここで終了
                            break;
                        }
                    }
                    // プロセスを削除したらループを抜ける
                    break;
                }
            }
        }
    }

    /**
     * Renumbers IDs "0" to "n-1" in list order and leaves the counter at n. For example, after a
     * removal leaves three processes, their IDs become "0", "1" and "2", and the next
     * addTicketProcess assigns "3".
     */
    private void allocateTicketProcessID() {
        synchronized (mTicketProcessList) {
            mTicketProcessIDCount = 0;
            for (int i = 0; i < mTicketProcessList.size(); i++) {
                TicketProcess ticketProcess = (TicketProcess) mTicketProcessList.get(i);
                ticketProcess.setTicketProcessID(String.valueOf(mTicketProcessIDCount++));
            }
        }
    }

    /**
     * チケットタイプを取得
     * @return チケットタイプ
     */
    public int getTicketType() {
        return mTicketType;
    }

    /**
     * クライアント側のワークフローチェック
     * @return true.問題なし false.問題あり
     * @throws IllegalWorkFlowException ワークフローに不備がある場合
     */
    public boolean checkWorkFlow() throws IllegalWorkFlowException {
        // 前処理
        connectProcess();
        // connectProcess runs first because the strategy check reads mTicketResourceInfoRoot,
        // which connectProcess rebuilds. The check then works on a snapshot array of the list.
        TicketProcess[] processes =
            (TicketProcess[])mTicketProcessList.toArray(new TicketProcess[0]);
        return mDefaultResource.checkWorkFlow(processes,
                mTicketResourceInfoRoot);
    }

    /**
     * タイプの一致する定型メソッド
     * @param process TicketProcessの実装クラス
     * @return true:TicketTypeの一致有
     */
    public boolean canUseProcess(TicketProcess process) {
    	// Tests the process against the ticket's current type.
    	return process.canUseProcess(mTicketType);
    }

    /**
     * Wraps the first ColorPool element of the root resource pool. It returns null when there is
     * none, and also when any exception occurs, including the case where no document is loaded and
     * mJDFRoot is still null.
     */
    public EccColorPool getColorPool() {
        EccColorPool eccTicketColorPool = null;
        try {
            KElement jdfColorPoolElement = (mJDFRoot.GetResourcePool()).GetElement(COLORPOOL);  // ColorPool resource
            if (jdfColorPoolElement != null) {
                eccTicketColorPool = new EccColorPool(jdfColorPoolElement);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            eccTicketColorPool = null;
        }
        return eccTicketColorPool;
    }


    /******************************************************************************************************************/
    /**
     * コンストラクタ
     */
    public TicketRoot(ServerInfoAccessor serverInfoAccessor) {
        // Without Properties, mProperties stays null, and getImpositionNum and getRubberNum read
        // JDF_LAYCRE from it.
        super();
        loadPlugin(serverInfoAccessor);
    }

    /**
     * The properties supply the JDF_LAYCRE type name that identifies layout-creation processes.
     */
    public TicketRoot(Properties properties ,ServerInfoAccessor serverInfoAccessor ) {
        super();
        mProperties = properties;
        loadPlugin(serverInfoAccessor);
    }

    /**
     * チケット読み込み
     * @param path チケット名
     */
    public boolean load(String path) {
        // Uses the accessor stored by loadPlugin at construction.
        return load(path, mServerInfoAccessor);
    }

    /**
     * Parses the file, rebuilds the process list from the root, and attaches managers to the
     * layout-creation processes. It returns false and logs on any failure.
     */
    public boolean load(String path, ServerInfoAccessor serverInfoAccessor) {
        Debug("Load Ticket","--Start--");
        // readTicket returns an empty buffer when the file cannot be read, so StringParse then
        // fails and the method returns false.
        String content = readTicket(path).toString();
        jdfDoc = new JDFDoc(0);
        m_FilePath = path;
        try {
            // A false result from the parser becomes an ExMsg so it goes through the same logged
            // false return.
            if (!jdfDoc.StringParse(new String(content.getBytes("UTF-8"),"UTF-8"), true)) {
                throw new ExMsg("failed to load Jdf.");
            }
            // The root, its wrapper and the converter are replaced before the list is cleared and
            // refilled.
            mJDFRoot = jdfDoc.GetJDFRoot();
            mEccJDF = new EccJDF(mJDFRoot);
            mOpenTicket = new OpenTicket();
            // Clearing first keeps processes from an earlier load out of the new list.
            mTicketProcessList.clear();
            mOpenTicket.turnExJdfLib(mJDFRoot, this, mEccJDF, serverInfoAccessor);
            ImportControllerS controller = new ImportControllerS();
            controller.start(mJDFRoot, mTicketProcessList);

            // プロセスにJDFRootをセットする
            TicketProcess ticketProcess;
            // Every process gets the newly parsed root.
            for (int i = 0; i < mTicketProcessList.size(); i++) {
                ticketProcess = (TicketProcess) mTicketProcessList.get(i);
                ticketProcess.setJDFRoot(mJDFRoot);
            }

            // 前処理ラバーバンドプロセスがあれば、プロセスマネージャをセット
            if (getRubberNum() != -1) {
                // The rubber-band process is the layout-creation process that has a matching rule.
                // It gets a FlexManager and a comment macro, and its list index is also used as
                // the index of its JDF child node in the document.
                loadEccJDF(getRubberNum());

                // マクロコメント対応
                loadCommentMacro(getRubberNum());
            }

            // 面付プロセスがあれば、プロセスマネージャをセット
            if (getImpositionNum() != -1) {
                // The imposition process is the layout-creation process without a matching rule.
                // It gets an ImpManager built from copies of its layout resources, plus a comment
                // macro.
                loadImpMananger(getImpositionNum());
                // マクロコメント対応
                loadCommentMacro(getImpositionNum());

            }

            Debug("Load Ticket","--End--");
            return true;
        } catch (ExMsg e) {
            ErrorOut("load()", e.getMessage());
            return false;
        } catch (Exception e) {
            ErrorOut("load()", e);
            return false;
        }
    }
    /**
     * Set by loadPlugin and used by the single-argument load.
     */
    private ServerInfoAccessor mServerInfoAccessor;
    /**
     * JDFストリームを読み込む
     * @param path 読み込むJDFファイルのファイルパス
     * @return JDFファイルのバッファ
     */
    public StringBuffer readTicket(String path) {
        // Reads the whole file as UTF-8 in chunks of up to 1024 characters. On any exception it
        // prints a message and returns what was read so far, possibly nothing. It never returns
        // null.
        StringBuffer buffer = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path)), "UTF-8"));
            int RECORD_LEN = 1024;
            int length = 0;
            char[] record = new char[RECORD_LEN];
            while((length = reader.read(record, 0, RECORD_LEN)) != -1) {
                buffer.append(record, 0, length);
            }
        } catch (Exception e) {
            System.err.println("TicketRoot # readTicket(StringBuffer) # Exception");
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
            } catch (Exception e) {
            }
        }
        return buffer;
    }

    /**
     * チケットを読み込んで、JdfDocumentのJDFRoot以下をJDFDocを生成する
     * @param path チケットパス
     * @return JdfDocument
     */
    public JDFDoc readJDF(String path) {
        // Returns a fresh empty document when the path is null or the file does not exist, and
        // also when JDFReader fails with an encoding or I/O error.
        JDFDoc jdfDoc = new JDFDoc(0);
        try {
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    jdfDoc = JDFReader.readJDF(path);
                }
            }
        } catch (UnsupportedEncodingException e) {
            System.err.println("TicketRoot # makeJdfNode() # UnsupportedEncodingException");
            e.printStackTrace();
        } catch (IOException e) {
            System.err.println("TicketRoot # makeJdfNode() # Ticket file can't be read");
            e.printStackTrace();
        }
        return jdfDoc;
    }


    /**
     * Parses the file into a throwaway document and reports whether parsing succeeded, without
     * touching this ticket's state. A missing or unreadable file gives false.
     */
    public boolean checkJDF(String filePath) {
        Debug("CheckJDF","--Start--");
        JDFDoc doc = new JDFDoc(0);
        BufferedInputStream stream = null;
        boolean BOO = false;
        try {
            File file = new File(filePath);
            stream = new BufferedInputStream(new FileInputStream(file));
            BOO = doc.StreamParse(stream, true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                    stream = null;
                }
            } catch (IOException e) {
            }
        }

        Debug("CheckJDF","--End--");
        return BOO;
    }

    /**
     * JDFファイル保存
     */
    public void saveExTicket() {
        // The order matters. Old nodes and pool resources are removed before makeJdfNode appends
        // new nodes, and connectProcess runs before makeJdfNode because the saving steps read
        // mTicketResourceInfoRoot. A ticket must already be loaded and m_FilePath set.
        Debug("Save ExTicket","--Start--");
        setBaseJdfRoot();
        // 不要なリソースを削除
        arangeJdfNode();
        // 拡張ジョブ情報
        addJDFRootElement();
        // 接続処理
        connectProcess();
        // プロセスを保存
        makeJdfNode();
        // ファイル出力
        writeFile();
        Debug("Save ExTicket","--End--");
    }

    /**
     * JDFRoot直下の必須属性セット
     */
    private void setBaseJdfRoot() {
        // Overwrites whatever ID, Type, Status and Version the loaded root had with fixed values.
        mJDFRoot.SetAttribute(ID, ROOT);
        mJDFRoot.SetAttribute(TYPE, PRODUCT);
        mJDFRoot.SetAttribute(STATUS, WAITING);
        mJDFRoot.SetAttribute(VERSION, VER1);
    }

    /**
     * JDF整形
     * JDFNode
     */
    private void arangeJdfNode() {
        // 子ノードの削除
        Vector elements = mJDFRoot.GetvJDFNode();
        // Removes every JDF child node except the last one in the vector, then clears all children
        // of the root resource pool. For example, with four nodes, indices 0 to 2 are removed and
        // 3 is kept. With no nodes, the bound is -1 and nothing is removed.
        for (int i = 0; i < elements.size()-1; i++) {
            JDFNode element = (JDFNode) elements.elementAt(i);
            element.RemoveNode(false);
        }
        // ResourcesPoolから不要なものを削除
        mJDFRoot.GetResourcePool().RemoveChildren();
    }

    /**
     * Does nothing unless setJDFRootInfo was called.
     */
    private void addJDFRootElement() {
        JDFRootInfo rootInfo = getJDFRootInfo();
        if (rootInfo == null) {
            return;
        }
        // JDFNodeInfoの追加
        JDFNodeInfo nodeInfo = mJDFRoot.GetNodeInfo();
        // Reuses an existing NodeInfo or appends one, then sets its route to the server root URL.
        if (nodeInfo == null) {
            nodeInfo = mJDFRoot.AppendNodeInfo();
        }
        nodeInfo.SetRoute(rootInfo.getServerRootURL());
        // Auditの修正
        JDFAuditPool auditPool = mJDFRoot.GetAuditPool();
        JDFAudit modified = null;
        // With no audit pool, a new pool gets a Created audit; otherwise a Modified audit is
        // added. Either way the audit receives the agent name and version.
        if (auditPool == null) {
            JDFAuditPool jap = mJDFRoot.AppendAuditPool();
            modified = jap.AddCreated(rootInfo.getAuthor());
        } else {
            modified =  auditPool.AddModified(rootInfo.getAuthor());
        }
        modified.SetAttribute("AgentName", rootInfo.getAgentName());
        modified.SetAttribute("AgentVersion", rootInfo.getAgentVersion());
    }

    /********************************************************************************/
    /**
     * 接続処理を行う
     * 1.各プロセスからリソース条件を取得
     * 2.prbs毎の前後処理を行う
     * 3.TicketResourceInfoListを設定
     * 4.プロセスに対してRefIndexをセット
     */
    public void connectProcess() {
        // Rebuilds all resource-connection data from scratch, so earlier results do not
        // accumulate.
        mTicketResourceInfoRoot.clear();
        List workRC = new Vector();
        /********************************************************************************/
        /**
         * 1.各プロセスからリソース条件を取得
         */
        workRC = mDefaultResource.getResourceCondtion((TicketProcess[]) mTicketProcessList.toArray(new TicketProcess[0]));

        /********************************************************************************/
        /** 2.prbs毎の前後処理を行う */
        TicketProcess process;
        // Registers each process's default mark run list condition with the strategy. Processes
        // that return null are skipped.
        for (int i=0; i< mTicketProcessList.size(); i++) {
            process = getTicketProcess(i);
            TicketResourceInfo markRunList = process.getDefaultMarkRunList();
            if (markRunList != null) {
                mDefaultResource.addResourceCondition(markRunList.getResourceCondition());
            }
        }


        /********************************************************************************/
        /** 3.TicketResourceInfoListを設定 */
        for (int i = 0; i < workRC.size(); i++) {
            TicketResourceInfo ticketResourceInfo = new TicketResourceInfo();
            ticketResourceInfo.setResourceCondition((ResourceCondition) workRC.get(i));
            mTicketResourceInfoRoot.addTicketResourceInfo(ticketResourceInfo);
        }

        /********************************************************************************/
        /** 4.プロセスに対してRefIndexをセット */
        int refIndex = 0;
        // Reference indexes are chained: each process starts from the index the previous one ended
        // on, and the root returned by appendTicketResourceInfo replaces the field. For example,
        // if process 0 starts at 0 and ends at 2, process 1 starts at 2.
        for (int i=0; i < mTicketProcessList.size(); i++) {
            process = getTicketProcess(i);
            process.setRefIndex(refIndex);
            mTicketResourceInfoRoot = process.appendTicketResourceInfo(mTicketResourceInfoRoot);
            refIndex = process.getRefIndex();
        }
    }

    /**
     * 各プロセスのJDFNodeを生成してJDFRootに追加する
     */
    private void makeJdfNode() {
        // For each process in list order, it loads the process's default JDF file as a template
        // and lets the strategy and the process fill it. A deep clone of the result is then
        // appended to the root.
        JDFRoot galleyJdfRoot = null;
        JDFNode jdfNode = null;
        for (int i = 0; i < mTicketProcessList.size(); i++) {
            mIndex = i;
            mTicketProcess = getTicketProcess(mIndex);
            /********************************************************************************/
            // コア部分のJDFNodeを読み込む
            galleyJdfRoot  = readJDF(mTicketProcess.getDefaultJDF()).GetJDFRoot();
            // The template is the first JDF node of the default JDF's root. If the file is
            // missing, readJDF returns an empty document.
            jdfNode = (JDFNode) galleyJdfRoot.GetvJDFNode().elementAt(0);

            /********************************************************************************/
            /** prbs毎の前後処理を行う */
            if (i ==0) {
                // Root-level strategy saving runs only once, for the first process, and its
                // returned root replaces mJDFRoot for the later steps.
                mJDFRoot = mDefaultResource.saveJdf(mJDFRoot, mTicketProcess, mTicketResourceInfoRoot.getTicketResourceInfoList());
            }

            /********************************************************************************/
            /** ExLinkProcess専用処理 */
            mTicketProcess.saveExternalLinkJdf(mTicketProcess, mJDFRoot, jdfNode, mTicketResourceInfoRoot);
            /********************************************************************************/
    
            // prbsのMarksRunList情報を保存
            mTicketProcess.setDefaultMarkRunListID(mDefaultResource.getMarksRunListID());
            // prbs毎の前後処理を行う
            JDFNode localJdfNode = mTicketProcess.saveJdf(mJDFRoot, jdfNode, mIndex);
            // マクロコメント対応
            mTicketProcess.makeMacroParams(mTicketProcess, mJDFRoot);
            // A clone is appended, so each process adds exactly one node, in list order.
            mJDFRoot.CopyNode(localJdfNode.cloneNode(true));
        }
    }

    /**
     * JDFドキュメントをファイルに書き込み
     */
    private void writeFile() {
        // Serializes jdfDoc as UTF-8 and overwrites m_FilePath. Errors are printed rather than
        // thrown, so saveExTicket still returns normally.
        OutputStreamWriter writer = null;
        try {
        	writer = new OutputStreamWriter(new FileOutputStream(new File(m_FilePath)),CODE_UTF8);//UTF-8
        	writer.write(new String(jdfDoc.toXML().getBytes(CODE_UTF8),CODE_UTF8));//UTF-8
        } catch (UnsupportedEncodingException e) {
            System.err.println("TicketRoot # saveTicket() # UnsupportedEncodingException");
            e.printStackTrace();
        } catch (IOException e) {
            System.err.println("TicketRoot # saveTicket() # FileWriter IOException");
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                    writer = null;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * JDFResourceのプールから指定したリソースを消す
     */
    private void clearPoolTagEx(JDFResourcePool jdfresourcepool) {
        // For each tag name, it first collects every matching element and then removes them.
        // Collecting first keeps removals from shifting the indexes still being queried.
        String[] tagNames = {
                COLORPOOL, COLORANTCONTROL, RUNLIST, APPROVALSUCCESS, SCRLCPLAYOUT, SCRPROCESSEDDOCUMENT, SCRPPFINFORMATION,
                LAYOUT, SCRAUTOSPREADPARAMS, DEVICE, LCPSHEET, SCRPROCESSCHAIN, FILESPEC, SCR_MACRO_EXPANSION_PARAMS
        };
        for (int i = 0; i < tagNames.length; i++) {
            Vector vector = new Vector();
            // The pool's child count bounds how many same-named elements can exist, so it limits
            // the index queries.
            for (int j = 0; j < jdfresourcepool.NumChildElements(); j++) {
                KElement tempNode = jdfresourcepool.GetElement(tagNames[i], "", j);
                if (tempNode != null) {
                    vector.addElement(tempNode);
                }
            }
            for (int j = 0; j < vector.size(); j++) {
                jdfresourcepool.removeChild((KElement) vector.elementAt(j));
            }
        }
    }

    /**
     * 画像ファイルURLをVectorにセットする
     * @return StringVector
     */
    public StringVector getContents(TicketRoot ticketRoot) {
        // Works on the ticketRoot argument, not on this instance, and returns the URL list that
        // PrepsThrowing builds.
        StringVector retVec = new StringVector();
        PrepsThrowing t = new PrepsThrowing(ticketRoot);
        retVec = t.getUrlList();
        return retVec;
    }

    /***************************************************************************/

    /**
     * 面付プロセスの番号を返す
     * @return 番号
     */
    public int getImpositionNum() {
        // Returns the index of the first process whose type equals the JDF_LAYCRE property,
        // ignoring case, and that has no matching rule; -1 when there is none. For example, with
        // types [X, LAYCRE with rule, LAYCRE without rule], this gives 2 and getRubberNum gives 1.
        int num = -1;
        for (int i = 0; i < mTicketProcessList.size(); i++) {
            TicketProcess tp = (TicketProcess) mTicketProcessList.get(i);
            if (tp.getType().equalsIgnoreCase(mProperties.getProperty("JDF_LAYCRE")) && tp.getMatchingRule() == null) {
                num = i;
                break;
            }
        }
        return num;
    }

    /**
     * 前処理ラバーバンドプロセスの番号を返す
     * @return  番号
     */
    public int getRubberNum() {
        // Same search as getImpositionNum, but for the first layout-creation process that has a
        // matching rule.
        int num = -1;
        for (int i = 0; i < mTicketProcessList.size(); i++) {
            TicketProcess tp = (TicketProcess) mTicketProcessList.get(i);
            if (tp.getType().equalsIgnoreCase(mProperties.getProperty("JDF_LAYCRE")) && tp.getMatchingRule() != null) {
                num = i;
                break;
            }
        }
        return num;
    }

    /**
     * 面付けプロセスから呼ばれる面付ゲートウェイを返す。
     * @return ImpTopPartner
     */
    public ImpTopPartner getImpTopPartner() {
        // Returns the first non-null partner in list order, or null when no process has one.
        for (int i = 0; i < mTicketProcessList.size(); i++) {
            ImpTopPartner itp = ((TicketProcess) mTicketProcessList.get(i)).getImpTopPartner();
            if (itp != null) return itp;
        }
        return null;
    }

    /**
     * Must be set before load, because loadImpMananger reads it at that point.
     */
    public void setHfJcName(String hfJcName) {
        mHfJcName = hfJcName;    
    }
    
    /**
     * 総ページ数を返す
     * @return 総ページ数
     */
    public int getTotalPage() {
        // Without an imposition process, the count comes from ImportControllerS on the root.
        // Otherwise the same temporary layout document that loadImpMananger builds is assembled
        // here and read by a fresh ImpManagerS, which is not stored.
        int num = getImpositionNum();
        if (num == -1) {
            ImportControllerS controller = new ImportControllerS();
            // The local jdfDoc is not declared yet at this point, so this refers to the field.
            return controller.getTotalPage(jdfDoc.GetJDFRoot());
        }
        KElement resource;
        JDFRoot jdfRoot;
        JDFDoc jdfDoc;
        // The local jdfDoc shadows the field from here on, so this.jdfDoc is needed to reach the
        // loaded ticket.
        JDFNode jdfNode = (JDFNode)this.jdfDoc.GetJDFRoot().GetvJDFNode().elementAt(num);
        KElement rootPool = jdfNode.GetResourcePool();

        // LCPLayoutの取得
        resource = rootPool.GetElement(SCRLCPLAYOUT);

        // The temporary document has a root with one ResourcePool holding the LCPLayout, every
        // LCPSheet of the node's pool, and the Layout and RunList copies added by loadFW.
        jdfDoc = new JDFDoc(0);
        jdfRoot = NewJDFObject.createJDFRoot(jdfDoc.GetRoot());
        KElement rootRes = jdfRoot.AppendElement(RESOURCEPOOL);
        rootRes.CopyElement(resource);

        List ary = rootPool.GetChildElementVector(LCPSHEET);
        for (int i = 0; i < ary.size(); i++) {
            rootRes.CopyElement((KElement) ary.get(i));
        }

        loadFW(jdfNode, rootRes);

        ImpManager impManager = new ImpManagerS(jdfRoot);

        // Boxes the total page number and unboxes it again on return.
        Integer maxPage = Integer.valueOf(((ImpManagerS) impManager).getLayoutInfo().getTotalPageNum());
        return maxPage.intValue();
    }

    /**
     * 見開きの際の仕上がり指定
     * @return true.仕上がり指定ありの場合
     */
    public boolean getSpreadHeadAndTail() {
        // Returns false when there is no imposition process.
        int num = getImpositionNum();
        if (num == -1) {
            return false;
        }
        JDFNode jdfNode = (JDFNode)jdfDoc.GetJDFRoot().GetvJDFNode().elementAt(num);
        KElement rootPool = jdfNode.GetResourcePool();
        KElement autoSpreadElem = rootPool.GetElement(SCRAUTOSPREADPARAMS);
        String autoSpread = autoSpreadElem.GetAttribute("scr:AutoSpreadFlag");
        String spreadHeadAndTail = autoSpreadElem.GetAttribute("scr:SpreadHeadAndTail");
        // Both extension attributes must read "true", ignoring case; any other value, including an
        // empty one, gives false.
        if (autoSpread.equalsIgnoreCase("true") && spreadHeadAndTail.equalsIgnoreCase("true")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * ECCプロセスからURLをセットする
     * @return URL
     */
    public String getFlexURL() {
        // Returns the first non-null URL from any process that has a FlexManager, in list order;
        // null when there is none.
        FlexManager mng;
        TicketProcess tp;
        for (int i = 0; i < mTicketProcessList.size(); i++) {
            tp = (TicketProcess) mTicketProcessList.get(i);
            mng = tp.getFlexManager();
            if (mng != null) {
                String url = mng.getURL();
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first non-null, non-empty copy list in list order. An empty list is treated like
     * a missing one, and null is returned when nothing qualifies.
     */
    public List getFlexCopyList() {
        FlexManager mng;
        TicketProcess tp;
        for (int i = 0; i < mTicketProcessList.size(); i++) {
            tp = (TicketProcess) mTicketProcessList.get(i);
            mng = tp.getFlexManager();
            if (mng != null) {
                List l = mng.getCopyList();
                if (l != null && l.size() != 0) {
                    return l;
                }
            }
        }
        return null;
    }

    /* モジュール */

    /**
     * Ecc-ExJdfLibを呼び出す
     * @param num プロセス番号
     */
    private void loadEccJDF(int num) {
        // Wraps the document's JDF child node at the same index as the process and attaches the
        // manager to that process.
        JDFNode jdfNode = (JDFNode) jdfDoc.GetJDFRoot().GetvJDFNode().elementAt(num);
        FlexManagerS eccJdfMng = new FlexManagerS(jdfNode);
        TicketProcess ticketProcess = (TicketProcess) mTicketProcessList.get(num);
        ticketProcess.setFlexManager(eccJdfMng);
    }

    /**
     * FWを呼び出す
     * @param num プロセス番号
     */
    private void loadImpMananger(int num) {
        // Builds a standalone document holding the node's LCPLayout, its LCPSheets and the related
        // Layout and RunList resources. That document becomes the ImpManager of the process at the
        // same index, together with the header name and the ticket path.
        JDFNode jdfNode = (JDFNode)jdfDoc.GetJDFRoot().GetvJDFNode().elementAt(num);
        KElement resource;
        JDFRoot jdfRoot;
        JDFDoc jdfDoc;

        KElement rootPool = jdfNode.GetResourcePool();

        // LCPLayoutの取得
        resource = rootPool.GetElement(SCRLCPLAYOUT);

        jdfDoc = new JDFDoc(0);
        jdfRoot = NewJDFObject.createJDFRoot(jdfDoc.GetRoot());
        KElement rootRes = jdfRoot.AppendElement(RESOURCEPOOL);
        rootRes.CopyElement(resource);

        List ary = rootPool.GetChildElementVector(LCPSHEET);
        for (int i = 0; i < ary.size(); i++) {
            rootRes.CopyElement((KElement) ary.get(i));
        }

        loadFW(jdfNode, rootRes);

        ImpManager impManager = new ImpManagerS(jdfRoot);

        impManager.setHfJcName(mHfJcName);

        impManager.setOriginalPath(m_FilePath);

        TicketProcess ticketProcess = (TicketProcess) mTicketProcessList.get(num);
        ticketProcess.setImpManager(impManager);

    }

    /**
     * Layoutリソースを読み込む
     * @param jdfNode jdfNode-Generic関連
     * @param jdfRootRes jdfRoot-ResourcePool直下
     */
    private void loadFW(JDFNode jdfNode, KElement jdfRootRes) {
        // Adds two kinds of resources from the ticket root's pool to the target pool: every Layout
        // whose template usage is set, and every RunList referenced by the node's Marks run list
        // link.
        Map tplListAry = new HashMap();

        //FWプロセス
        KElement jdfProcess = null;

        //TplListリソース取得
        List TplListAry = mJDFRoot.GetResourcePool().GetChildElementVector(LAYOUT);
        // A Layout is copied only when getTplUsage is non-null.
        for (int i = 0; i < TplListAry.size(); i++) {
            KElement jdfTplList = (KElement) TplListAry.get(i);
            Layout layout = new JdfLayout(jdfTplList);
            if (layout.getTplUsage() != null) {
                jdfProcess = ((JdfLayout) layout).getJdfElement();
                jdfRootRes.CopyElement(jdfProcess);
            }
        }

        String id = null;

        List runListLink = jdfNode.GetResourceLinkPool().GetChildElementVector("RunListLink");
        // Takes the rRef of the first RunListLink whose ProcessUsage is "Marks", ignoring case.
        for (int i = 0; i < runListLink.size(); i++) {
            KElement runListElem = (KElement) runListLink.get(i);
            String eccUsage = runListElem.GetAttribute("ProcessUsage");
            if (eccUsage.equalsIgnoreCase("Marks")) {
                id = runListElem.GetAttribute("rRef");
                break;
            }
        }
        List runListAry = mJDFRoot.GetResourcePool().GetChildElementVector(RUNLIST);
        // IDs are compared ignoring case. If no Marks link was found, id is null,
        // equalsIgnoreCase(null) is false, and no RunList is copied.
        for (int i = 0; i < runListAry.size(); i++) {
            EccRunList runList = new EccRunList((KElement) runListAry.get(i));
            if (runList.getID().equalsIgnoreCase(id)) {
                jdfProcess = runList.getJdfElement();
                jdfRootRes.CopyElement(jdfProcess);
            }
        }
    }

   /**
    * マクロコメントを読み込む
    * @param num プロセス番号
    */
   private void loadCommentMacro(int num) {
       // Uses the first MacroExpansionParams element of the root pool and does nothing when there
       // is none. Each call creates its own CommentMacro, so the rubber-band and imposition
       // processes get separate objects wrapping the same element.
       JDFResourcePool pool = mJDFRoot.GetResourcePool();
       KElement e = pool.GetElement(SCR_MACRO_EXPANSION_PARAMS);
       if (e == null) return;

       CommentMacro commentMacro = new CommentMacro(new JdfMacroExpansionParams(e));
       TicketProcess ticketProcess = (TicketProcess) mTicketProcessList.get(num);
       ticketProcess.setCommentMacro(commentMacro);
   }

    /**
     * @param process TicketProcess
     * @return true.成功 false.TicketProcessがnull
     */
    public boolean addTicketProcess(TicketProcess process) {
        // Appends the process, gives it the next sequence ID, and applies the current ticket type.
        // For example, with the counter at 3, the process gets ID "3" and the counter becomes 4.
        if (process == null) {
            System.out.println("TicketRoot : addTicketProcess : ---- false");
            return false;
        }

        synchronized (mTicketProcessList) {
            mTicketProcessList.addElement(process);
            process.setTicketProcessID(String.valueOf(mTicketProcessIDCount++));
            process.setTicketType(mTicketType);
        }

        return true;
    }

    /**
     * @param process TicketProcess
     * @param position 位置
     * @return true.成功 false.TicketProcessがnull
     */
    public boolean addTicketProcess(TicketProcess process, int position) {
        // Vector.add throws ArrayIndexOutOfBoundsException when position is below 0 or above the
        // size. The inserted process takes the next counter value, so IDs follow insertion order
        // rather than list order until allocateTicketProcessID runs.
        if (process == null) {
            System.out.println("TicketRoot : addTicketProcess : ---- false");
            return false;
        }

        synchronized (mTicketProcessList) {
            mTicketProcessList.add(position, process);
            process.setTicketProcessID(String.valueOf(mTicketProcessIDCount++));
            process.setTicketType(mTicketType);
        }

        return true;
    }

    /**
     * get TicketProcess Object <br>
     * @param index index
     * @return TicketProcess
     */
    public TicketProcess getTicketProcess(int index) {
        // Returns null for a negative index, or for an index at or past the end of a non-empty
        // list. On an empty list, a non-negative index passes the check and elementAt throws
        // ArrayIndexOutOfBoundsException.
        if (index < 0 || (mTicketProcessList.size() > 0 && index >= mTicketProcessList.size())) {
            return null;
        }
        return ((TicketProcess) mTicketProcessList.elementAt(index));
    }

    /**
     * get number Of TicketProcess <br>
     * @return int record number
     */
    public int getNumberOfTicketProcess() {
        return mTicketProcessList.size();
    }

    /**
     * Returns a new array holding the current processes; changes to the array do not change the
     * list.
     */
    public TicketProcess[] getTicketProcesses() {
        return (TicketProcess[]) mTicketProcessList.toArray(new TicketProcess[0]);
    }

    /**
     * プラグインロード
     */
    private void loadPlugin(ServerInfoAccessor serverInfoAccessor) {
        // Takes the prototype list from the shared creator and replaces it with clones.
        // setServerInfoAccessor is then called on each clone rather than on the shared entries. A
        // null list stays null, and the lookups then fall back to TicketProcessFoo.
        mServerInfoAccessor = serverInfoAccessor;
        ProcessPluginCreater creater = ProcessPluginCreater.getInstance();
        mPluginOBJList = creater.getProcessPluginList();
        if (mPluginOBJList != null) {
            Object[] objAry = new Object[mPluginOBJList.length];
            TicketProcess pluginObj, retObj;
            for (int i = 0; i < mPluginOBJList.length; i++) {
                pluginObj = (TicketProcess) mPluginOBJList[i];
                retObj = (TicketProcess) pluginObj.clone();
                retObj.setServerInfoAccessor(serverInfoAccessor);
                objAry[i] = retObj;
            }
            mPluginOBJList = objAry;
        }
    }

    /**
     * コンディションを指定してプラグインを取得する
     * @param con コンディション
     * @return オブジェクト
     */
    public TicketProcess getExPlugin(String con) {
        // Matches con against the plugin's type and subtype concatenated; for example, type "A"
        // with subtype "B" matches "AB". A match returns a clone. No match returns a new
        // TicketProcessFoo, so the result is never null.
        TicketProcess plugProccess = null;
        if (mPluginOBJList != null) {
            for (int i = 0; i < mPluginOBJList.length; i++) {
                plugProccess = (TicketProcess) mPluginOBJList[i];
                StringBuffer buffer = new StringBuffer();
                buffer.append(plugProccess.getType());
                buffer.append(plugProccess.getSubType());
                if (buffer.toString().equals(con)) {
                    return (TicketProcess) plugProccess.clone();
                }
            }
        }
        return new TicketProcessFoo();
    }

    /**
     * 処理名を指定してプラグインを取得する
     * @param type 処理名
     * @return オブジェクト
     */
    public TicketProcess getPlugin(String type) {
        // Matches on getPluginType and returns a clone of the prototype. With no match, a
        // TicketProcessFoo is returned instead of null.
        TicketProcess obj = null;
        if (mPluginOBJList != null) {
            for (int i = 0; i < mPluginOBJList.length; i++) {
                obj = (TicketProcess) mPluginOBJList[i];
                if (obj.getPluginType().equals(type)) {
                    obj = (TicketProcess) ((TicketProcess) mPluginOBJList[i]).clone();
                    return obj;
                }
            }
        }

        return new TicketProcessFoo();
    }

    /**
     * 全プロセスを削除
     */
    public void clearTicketProcess() {
        // Resetting the counter makes the next added process get ID "0".
        mTicketProcessList.clear();
        mTicketProcessIDCount = 0;
    }


    public Properties getProperties() {
        return mProperties;
    }

    /**** Debug ****/
    protected void Debug(String RecId, String RecName) {
        // DEBUGMODE is a true constant, so this always writes.
        if (DEBUGMODE) {
            getDebugLogInstance().debugWrite("TicketRoot", RecId, RecName);
        }
    }

    protected void ErrorOut(String RecId, String Err, String sql, String arraylist) {
        getDebugLogInstance().errorWrite("TicketRoot", RecId, Err);
    }

    protected void ErrorOut(String RecId, String Err) {
        getDebugLogInstance().errorWrite("TicketRoot", RecId, Err);
    }

    /**
     * Logs the exception's string form and also prints its stack trace.
     */
    protected void ErrorOut(String RecId, Exception Err) {
        getDebugLogInstance().errorWrite("TicketRoot", RecId, Err.toString());
        Err.printStackTrace();
    }

    /**
     * Picks the logger from LOG_FILEPATH when it is set, otherwise the default instance.
     */
    protected Logger getDebugLogInstance() {
        Logger l = null;
        if (LOG_FILEPATH != null) {
            l = DebugLog.getInstance(LOG_FILEPATH);
        } else {
            l = DebugLog.getInstance();
        }
        return l;
    }


    /**
     * Changes only where writeFile writes; nothing is reloaded.
     */
    public void setPath(String path) {
        m_FilePath = path;
    }

    /**
     * カテゴリ名から実行できるプロセスの配列を返します
     * @param categoryNames カテゴリ名の配列
     * @return プロセスの配列
     */
    public TicketProcess[] getTicketProcess(String[] categoryNames) {
        // Selects plugin prototypes that are usable for the current ticket type and belong to
        // every given category. An empty category array selects every usable plugin. Clones are
        // returned, so the prototypes stay in place.
        TicketProcess obj = null;
        ArrayList processAry = new ArrayList();
        for (int i = 0; i < mPluginOBJList.length; i++) {
            obj = (TicketProcess) mPluginOBJList[i];

            // 使用可能かチェック
            boolean useProcess = canUseProcess(obj);
            if (!useProcess) {
                continue;
            }

            // カテゴリをチェック
            boolean isBelong = true;
            for (int j = 0; j < categoryNames.length; j++) {
                if (!obj.isBelongCategory(categoryNames[j])) {
                    isBelong = false;
                    break;
                }
            }
            if (isBelong) {
                processAry.add(obj.clone());
            }
        }
        return (TicketProcess[]) processAry.toArray(new TicketProcess[0]);
    }

    /**
     * 前後関係に沿ったプロセスの配列を返します。
     * @param forceConnectInfo これに対しての有効・無効を判定します。
     * @return プロセスの配列
     */
    public TicketProcess[] getTicketProcess(ForceConnectInfo forceConnectInfo) {
        // Starts from the plugins in all the required categories and drops any that are in an
        // excluded category. When target resource conditions are given, a candidate is kept only
        // if every target connects to at least one of the candidate's conditions. For example,
        // with targets [T1, T2] and upstream outputs [O1], the candidate is kept only if O1
        // connects to both T1 and T2. Any exception rejects the candidate, and with no targets
        // every remaining candidate is kept.
        ArrayList processAry = new ArrayList();
        TicketProcess[] ticketProcesss = getTicketProcess(forceConnectInfo.getCategoryNames());
        for (int i = 0; i < ticketProcesss.length; i++) {
            TicketProcess process = ticketProcesss[i];
            String[] categoryNames;
            boolean isContain = false;
            categoryNames = forceConnectInfo.getExcludeCategoryNames();
            for (int j = 0; j < categoryNames.length; j++) {
                if (process.isBelongCategory(categoryNames[j])) {
                    isContain = true;
                    break;
                }
            }
            if (isContain) {
                continue;
            }

            // ここで接続可能かをチェック
            boolean isConnected = true;

            if (forceConnectInfo.getResourceConditions() != null
                    && forceConnectInfo.getResourceConditions().length != 0) {
                try {
                    ResourceCondition currentResourceCondition[] = null;
                    ResourceCondition nextResourceCondition[] = null;

                    if (forceConnectInfo.isBeforeProcess()) {
                        // 前の処理
                        List bind = process.getOutputResourceCondition(mTicketResourceInfoRoot.getTicketResourceInfoList());

                        // For an upstream process, the candidate's outputs come from the resource
                        // info list of the last connectProcess run, and each output is the
                        // receiver of canConnect.
                        nextResourceCondition = (ResourceCondition[]) bind.toArray(new ResourceCondition[0]);

                    } else {
                        // 後の処理
                        List bind = process.getInputResourceCondition();

                        // For a downstream process, the target condition is the receiver of
                        // canConnect, and the candidate's input conditions are the argument.
                        currentResourceCondition = (ResourceCondition[]) bind.toArray(new ResourceCondition[0]);
                    }

                    ResourceCondition[] targetResourceConditionAry = forceConnectInfo.getResourceConditions();
                    for (int j = 0; j < targetResourceConditionAry.length; j++) {
                        boolean isOneConnected = false;
                        if (forceConnectInfo.isBeforeProcess()) {
                            for (int k = 0; k < nextResourceCondition.length; k++) {
                                if (nextResourceCondition[k].canConnect(targetResourceConditionAry[j])) {
                                    isOneConnected = true;
                                    break;
                                }
                            }
                        } else {
                            for (int k = 0; k < currentResourceCondition.length; k++) {
                                if (targetResourceConditionAry[j].canConnect(currentResourceCondition[k])) {
                                    isOneConnected = true;
                                    break;
                                }
                            }
                        }
                        if (!isOneConnected) {
                            isConnected = false;
                            break;
                        }
                    }
                } catch (Exception e) {
                    isConnected = false;
                }
            }

            if (isConnected) {
                processAry.add(process);
            }
        }

        return (TicketProcess[]) processAry.toArray(new TicketProcess[0]);
    }

    /**
     * チケットパスを返す
     * @return チケットパス
     */
    public String getTicketFilePath() {
        return m_FilePath;
    }

    /**
     * Package-level access to the current root, which a makeJdfNode run may have replaced.
     */
    JDFRoot getJDFRoot() {
        return mJDFRoot;
    }


    /**
     * Passes the same plate array to every process while holding the list lock.
     */
    public void setUsePlateList(TicketPlateInfo[] ticketPlateNameList) {
        synchronized (mTicketProcessList) {
            for (Iterator it = mTicketProcessList.iterator(); it.hasNext();) {
                TicketProcess process = (TicketProcess) it.next();
                process.setUsePlateList(ticketPlateNameList);
            }
        }
    }

    /**
     * コンバートで使用するプレートリストを設定して<br>
     * プレート毎にリソースを分ける。減色処理でも使用される
     * @param ticketPlateNameList 使用する版情報
     */
    public void setConvertUsePlateList(TicketPlateInfo[] ticketPlateNameList, int usePlateCount) {
        // Passes the plate array and the count to every process while holding the list lock.
        synchronized (mTicketProcessList) {
            for (Iterator it = mTicketProcessList.iterator(); it.hasNext();) {
                TicketProcess process = (TicketProcess) it.next();
                process.setConvertUsePlateList(ticketPlateNameList, usePlateCount);
            }
        }
    }
    /**
     * Lets the current strategy choose from a snapshot of the processes; null is passed through
     * when it finds none.
     */
    public TicketProcess getDefaultTicketProcess() {
        DefaultResource defaultResource = mDefaultResource;

        TicketProcess process = defaultResource.getDefaultTicketProcess(getTicketProcesses());
        if (process == null) {
            return null;
        }
        return process;
    }

    /**
     * A null process raises EccException; otherwise the call is delegated to the process.
     */
    public String[] getProcessResourceXML(TicketProcess process) throws EccException {
        if (process == null) {
            throw new EccException("TicketProcess is null.");
        }
        
        return process.getProcessResourcesXML();
    }
}
