/*
 * Converts between a JMF XML string and an in-memory model of the jmf root: SenderID, the
 * scr-namespaced SenderName, a timestamp and an ordered list of Message objects. importJMFString
 * parses the string and copies the root attributes. For each Message element, it has the
 * MessageMap pick a Message object and lets that object parse the element. exportJMFString builds
 * a fresh document with Version 1.2 and the scr namespace, has each stored Message build its own
 * element in list order, then serializes and rewrites the text. The message list is created lazily
 * and shared by addMessageList, import and export.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.JDFElement;
import com.heidelberg.JDFLib.core.NewJDFObject;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.common.Message;
import jp.co.pelvalix.pia.jmfrw.common.MessageMap;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;

/**
 * <b>jmf</b>要素の持つプロパティを保持するクラス。<br>
 */
public class JMFRoot {

    //------------------------------------------------------------------
    // 定数フィールド
    //------------------------------------------------------------------
    /** 属性名 SenderName */
    private static final String ATTRIBUTE_SCR_SENDERNAME = "SenderName";

    //------------------------------------------------------------------
    // 非静的なフィールド
    //------------------------------------------------------------------
    /** JMFメッセージマップ */
    private MessageMap mMessageMap;

    /** SenderID */
    private String mSenderID;
    
    /** SenderName */
    private String mScrSenderName;

    /** タイムスタンプ(ミリ秒） */
    private long mTimeStamp;

    /** Messageエレメントの情報を保持するリスト */
    private List mMessageList;

    //------------------------------------------------------------------
    // コンストラクタ
    //------------------------------------------------------------------
    /**
     * コンストラクタ。<br>
     */
    public JMFRoot() {

        // Uses the shared MessageMap instance; the one-argument constructor lets a caller supply a
        // different map.
        this(MessageMap.getInstance());
    }

    /**
     * コンストラクタ。<br>
     * 
     * @param inMessageMap JMFメッセージマップ
     */
    public JMFRoot(MessageMap inMessageMap) {

        // The map is only read by importJMFString, to find the Message object for each Message
        // element.
        mMessageMap = inMessageMap;

        return;
    }

    //------------------------------------------------------------------
    // 非静的メソッド（外部インタフェース）
    //------------------------------------------------------------------
    /**
     * SenderIDを取得する。<br>
     * 
     * @return SenderID
     */
    public String getSenderID() {

        return mSenderID;
    }

    /**
     * SenderIDを設定する。<br>
     * 
     * @param inSenderID SenderID
     */
    public void setSenderID(String inSenderID) {

        mSenderID = inSenderID;

        return;
    }

    /**
     * scr:SenderNameを取得する。<br>
     * 
     * @return scr:SenderName
     */
    public String getScrSenderName() {

        return mScrSenderName;
    }

    /**
     * scr:SenderNameを設定する。<br>
     * 
     * @param inScrSenderName scr:SenderName
     */
    public void setScrSenderName(String inScrSenderName) {
        
        mScrSenderName = inScrSenderName;
        
        return;
    }
    
    /**
     * タイムスタンプを取得する。<br>
     * 
     * @return タイムスタンプ(ミリ秒）
     */
    public long getTimeStamp() {

        return mTimeStamp;
    }

    /**
     * タイムスタンプを設定する。<br>
     * 
     * @param inTimeStamp タイムスタンプ(ミリ秒）
     */
    public void setTimeStamp(long inTimeStamp) {

        mTimeStamp = inTimeStamp;

        return;
    }

    /**
     * Messageエレメントに対応するリストを取得する。<br>
     * 
     * @return Messageエレメントに対応するリスト
     */
    public List getMessageList() {

        // Returns the live list, not a copy, and null until addMessageList or importJMFString has
        // added something.
        return mMessageList;
    }

    /**
     * Messageエレメントに対応するリストへ追加する。<br>
     * 
     * @param inMessage 追加対象のMessageエレメントに対応するクラス
     * @return true :正常終了<br>
     *         false:異常終了
     */
    public boolean addMessageList(Message inMessage) {

        // メッセージリストがなければ、空のリストを生成する
        if (null == mMessageList) {
            // メッセージリストを生成
            mMessageList = new ArrayList();
        }

        // The list is created on first use, so messages added here come before any that a later
        // import appends.
        return mMessageList.add(inMessage);
    }

    /**
     * インポート処理<br>
     * 
     * @param inImportString インポート対象の文字列
     * @return true :正常終了<br>
     *         false:異常終了
     */
    public boolean importJMFString(String inImportString) {

        // Null or empty input fails before any field is touched.
        if ((null == inImportString) || ("".equals(inImportString))) {
            return false;
        }

        // 文字列からJDFDocオブジェクトを生成する
        JDFDoc jmfDoc = new JDFDoc(1);
        // A parse failure also leaves the fields unchanged; later failures do not, because the
        // root attributes are assigned before the messages are checked.
        if (!jmfDoc.StringParse(inImportString, false)) {
            return false;
        }

        // jmf要素を取得する
        JDFJMF jdfJMF = jmfDoc.GetJMFRoot();

        // SenderID
        mSenderID = jdfJMF.GetSenderID();
        // SenderName
        mScrSenderName = jdfJMF.GetAttribute(ATTRIBUTE_SCR_SENDERNAME, JMFUtility.getScrNamespaceURI());
        // TimeStamp
        mTimeStamp = (jdfJMF.GetTimeStamp()).getTime();

        // "Message"エレメントのリストを取得する。無ければエラーとする。
        vElement messageElementVector = jdfJMF.GetMessageVector();
        // A missing vector counts as zero messages, and zero messages fail the import even though
        // SenderID, SenderName and the timestamp were already stored.
        int messageSize = (null == messageElementVector) ? 0 : messageElementVector.size();
        if (0 == messageSize) {
            // Messageエレメントが無い場合は、インポートエラーとする
            return false;
        }

        // Messageエレメント配下をループさせる
        for (int i = 0; i < messageSize; i++) {
            // Messageエレメントを取得する
            JDFMessage message = new JDFMessage((JDFElement)messageElementVector.elementAt(i));

            // Messageエレメントに対応するオブジェクトを取得する
            Message linkedMessage = mMessageMap.getMappedMessage(message);
            // The || stops at a null mapping, so parse only runs on an object the map returned;
            // either failure aborts, keeping the messages added before it.
            if ( (null == linkedMessage) || !(linkedMessage.parse(message))) {
                // 対応するオブジェクトが無いか、エレメントの読み込みに失敗した場合は、
                // インポートエラーとする
                return false;
            }

            // メッセージリストがなければ、空のリストを生成する
            if (null == mMessageList) {
                // メッセージリストを生成
                mMessageList = new ArrayList();
            }

            // Messageオブジェクトを保持する
            mMessageList.add(linkedMessage);
        }

        // Reached only when every Message element was mapped and parsed; the list is appended to,
        // not cleared, so importing twice keeps both sets.
        return true;
    }

    /**
     * エクスポート処理<br>
     * 
     * @return エクスポートした文字列
     */
    public String exportJMFString() {

        // ヘッダの required属性のパラメータチェックをする
        if (null == this.getSenderID()) {
            // SenderID is the one root attribute checked; without it nothing is built. mTimeStamp
            // is not read by export.
            return null;
        }

        // JDFDocオブジェクトを生成する
        JDFDoc jmfDoc = new JDFDoc(1);

        // jmf要素を生成する
        JDFJMF jdfJMF = NewJDFObject.createJDFJMF(jmfDoc.GetRoot());

        // バージョンを属性をセット
        jdfJMF.SetAttribute("Version",
                "1.2");

        // scr名前空間の宣言を追加する
        jdfJMF.AddNameSpace(JMFUtility.getScrNamespacePrefix(), JMFUtility.getScrNamespaceURI());

        // SenderIDをセットする
        jdfJMF.SetSenderId(getSenderID());

        // SenderNameがnullでは無い場合に設定する
        if (null != mScrSenderName) {
            // The attribute is written as prefix:SenderName in the scr namespace, the same
            // namespace import reads it from.
            jdfJMF.SetAttribute(JMFUtility.getScrNamespacePrefix() + ":" + ATTRIBUTE_SCR_SENDERNAME, mScrSenderName, JMFUtility.getScrNamespaceURI());
        }
        
        // Messageエレメントを追加する

        int messageSize = (null == mMessageList) ? 0 : mMessageList.size();
        // メッセージが無い場合は、エラーとする
        if (0 == messageSize) {
            // A null or empty list yields null, discarding the document built so far.
            return null;
        }

        // Each message appends its own element to jdfJMF in list order; the first build that
        // returns false makes the whole export return null.
        for (int i = 0; i < messageSize; i++) {
            // Messageエレメント生成処理を行う
            if (!((Message)mMessageList.get(i)).build(jdfJMF)) {
                // Messageエレメント生成処理に失敗した場合は、異常終了する
                return null;
            }
        }

        // Serialized without indenting in UTF-8; an IOException there gives an empty string, which
        // the replacements below leave empty.
        String exportString = makeXMLString(jmfDoc);

        // XMLのリターンは無効かつ、"&amp;#xD;"は改行に置き換える
        exportString = exportString.replaceAll("\n", "");
        // Serializer newlines are removed first, so the only newlines left are those restored from
        // "&amp;#xD;". Swapping these two lines would delete the restored ones too.
        exportString = exportString.replaceAll("&amp;#xD;", "\n"); 
        // Example: serialized text a&amp;#x20;b&amp;#xD;c followed by a newline loses the newline,
        // then becomes a b, a newline, then c.
        exportString = exportString.replaceAll("&amp;#x20;", " "); 
        
        return exportString;
    }

    /**
     * XML文字列を生成して返却する。
     * @param inJDFDoc JDFDoc
     * @return XML文字列
     */
    private String makeXMLString(JDFDoc inJDFDoc) {
        // Fixes indenting off, indent 0 and UTF-8 encoding for export.
        return makeXMLString( inJDFDoc, false, 0, "UTF-8" );
    }
    /**
     * XML文字列を生成して返却する。
     * @param inJDFDoc JDFDoc
     * @param inIsIndenting 改行・字下げを行う
     * @param inIndent 同じ親ノードをもつ2つのノード間を区切る文字(ex. ' ')
     * @param inEncoding 文字コード
     * @return XML文字列
     */
    private String makeXMLString(JDFDoc inJDFDoc, boolean inIsIndenting, int inIndent, String inEncoding) {
        
        XMLSerializer xmlSerial = null;
        StringWriter strWriter = new StringWriter();
        
        // The output format takes its settings from the document that owns the root element.
        OutputFormat fmt = new OutputFormat(new JDFRoot( inJDFDoc.GetRoot() ).getOwnerDocument() );
        fmt.setIndenting(inIsIndenting);
        if (inIsIndenting) {
            // The indent width only matters when indenting is on, so it is set only then.
            fmt.setIndent(inIndent);
        }
        fmt.setEncoding(inEncoding);
        
        xmlSerial = new XMLSerializer(strWriter, fmt);
        String retStr = "";
        
        try {
            // Only the document element is serialized, written into the StringWriter with the
            // format set above.
            xmlSerial.serialize(inJDFDoc.getDocumentElement());
            retStr = strWriter.toString();
        } catch(IOException ex) {
            // An IOException yields an empty string rather than null.
            retStr = "";
        }

        return retStr;
    }
}
