package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.pool.JDFJMF;

/**
 * Queryメッセージ。
 * 
 */
public class Query extends CommandAccessor {

    //------------------------------------------------------------------
    // コンストラクタ
    //------------------------------------------------------------------
    /**
     * コンストラクタ。<br>
     */
    public Query() {
        // メッセージメソッドを設定する
        messageMethod_ = "Query";
    }

    //------------------------------------------------------------------
    // パブリックメソッド
    //------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    public boolean setToJDFJMF(JDFJMF inJdfJMF) {
        // MessageType属性のチェックをする
        if (null == messageType_) {
            System.err.println("[error]" + "Query#" + "setToJDFJMF" + " : not set MessageType");
            // Nothing has been appended yet, so this failure leaves the JMF unchanged.
            return false;
        }

        // QueryResources属性のチェックをする
        if ("scr:DeviceResourceStatus".equals(messageType_) && null == getQueueEntryOption("QueryResources")) {
            System.err.println("[error]" + "Query#" + "setToJDFJMF" + " : not set QueryResources");
            return false;
        }

        // Query要素を作成する
        JDFQuery query = inJdfJMF.AppendQuery();
        // The QueryResources check above runs before the Query element is appended and initialised.
        query.init();

        query.SetType(messageType_);

        // scr:DeviceResourceStatusの場合
        if ("scr:DeviceResourceStatus".equals(messageType_)) {
            // DeviceResourceFilterエレメント生成
            query.AppendElement("scr:DeviceResourceFilter", "http://www.vendor.example/JDF/JDFSchema_3_0")
                    .AppendAttribute("QueryResources", "" + getQueueEntryOption("QueryResources"));
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public void setByJDFMessage(JDFMessage inMessage) {
        // ID
        messageID_ = inMessage.GetID();

        // Type
        messageType_ = inMessage.GetType();

        // scr:DeviceResourceStatusの場合
        if ("scr:DeviceResourceStatus".equals(messageType_)) {
            // QueryResources is read only for this message type. It is stored as a queue entry
            // option, the same key setToJDFJMF reads back.
            // The unprefixed name finds the scr:DeviceResourceFilter child too; without one the
            // option stays unset.
            if (null != inMessage.GetElement("DeviceResourceFilter")) {
                addQueueEntryOption("QueryResources",
                        (inMessage.GetElement("DeviceResourceFilter")).GetAttribute("QueryResources"));
            }
        }
    }

} //Query
