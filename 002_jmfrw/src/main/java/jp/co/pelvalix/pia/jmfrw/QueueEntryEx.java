/*
 * Extends the queue entry model with ProcessID, Type, SubType, TaskID, ForwardTaskID and an
 * integer TaskAmount. It reads and writes them on an element whose name is fixed at construction,
 * so one class serves elements of different names. Writing requires the inherited QueueEntryID and
 * Status plus the element name, Type and ProcessID. It then appends the element, leaving out
 * TaskID and ForwardTaskID when null and TaskAmount when it holds INVALID_TASK_AMOUNT. Reading
 * goes through the setters, so the inherited ProcessJobID again follows QueueEntryID and
 * TaskAmount passes through the string parser.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFSignal;

/**
 * QueueEntry, DeviceFullの情報のスーパークラス
 * 
 */
public class QueueEntryEx extends QueueEntry{
    //------------------------------------------------------------------
    // 定数フィールド
    //------------------------------------------------------------------
    public static final int INVALID_TASK_AMOUNT = -1;

    //------------------------------------------------------------------
    // 非静的なフィールド
    //------------------------------------------------------------------
    private String mProcessID;

    private String mType;

    private String mSubType;

    private String mTaskID;

    private String mForwardTaskID;
    
    /**
     * Used both as the name of the appended child and as the name looked up when reading; the
     * constructor is the only place it is set.
     */
    private String mElementName;
    
    /**
     * The constructor sets INVALID_TASK_AMOUNT. A fresh instance therefore omits TaskAmount on
     * export.
     */
    private int mTaskAmount;

    //------------------------------------------------------------------
    // コンストラクタ
    //------------------------------------------------------------------
    /**
     * コンストラクタ。<br>
     * 
     * @param elementName 要素名
     */
    public QueueEntryEx(String elementName) {
        super();
        mElementName = elementName;
        mProcessID = null;
        mType = null;
        mSubType = null;
        mTaskID = null;
        mForwardTaskID = null;
        mTaskAmount = INVALID_TASK_AMOUNT;
    }

    //------------------------------------------------------------------
    // 非静的メソッド（外部インタフェース）
    //------------------------------------------------------------------
    /**
     * プロセス番号を取得する。<br>
     * 
     * @return プロセス番号
     */
    public String getProcessID() {

        return mProcessID;
    }

    /**
     * Type属性を取得する。<br>
     * 
     * @return Type属性値
     */
    public String getType() {

        return mType;
    }

    /**
     * SubType属性を取得する。<br>
     * 
     * @return SubType属性値
     */
    public String getSubType() {

        return mSubType;
    }

    /**
     * TaskID属性を取得する。<br>
     * 
     * @return TaskID属性値
     */
    public String getTaskID() {

        return mTaskID;
    }

    /**
     * ForwardTaskID属性を取得する。<br>
     * 
     * @return ForwardTaskID属性値
     */
    public String getForwardTaskID() {

        return mForwardTaskID;
    }

    /**
     * TaskAmount 属性を取得する。<br>
     * 
     * @return TaskAmount 属性値
     */
    public int getTaskAmount() {

        return mTaskAmount;
    }
    
    
    /**
     * 必須プロパティがセットされているかを確認する。<br>
     * 
     * @return true :全ての必須プロパティがセットされている場合<br>
     *         false:セットされていない必須プロパティがある場合
     */
    public boolean isSetRequiredProperties() {

        // The non-short-circuit & evaluates all four checks; none has side effects, so the result
        // matches &&. For example, with QueueEntryID and Status set but Type null, the result is
        // false.
        boolean isSetRequiredProperties =
            super.isSetRequiredProperties() &
            mElementName != null &
            mType != null &
            mProcessID != null;
        return isSetRequiredProperties;
    }

    /**
     * ProcessID属性値を設定する。<br>
     * 
     * @param inProcessID 設定値
     */
    public void setProcessID(String inProcessID) {

        mProcessID = inProcessID;

        return;
    }

    /**
     * Type属性値を設定する。<br>
     * 
     * @param inType 設定値
     */
    public void setType(String inType) {

        mType = inType;

        return;
    }

    /**
     * SubType属性値を設定する。<br>
     * 
     * @param inSubType SubType属性値
     */
    public void setSubType(String inSubType) {

        mSubType = inSubType;

        return;
    }

    /**
     * TaskID属性値を設定する。<br>
     * 
     * @param inTaskID TaskID属性値
     */
    public void setTaskID(String inTaskID) {

        mTaskID = inTaskID;

        return;
    }

    /**
     * ForwardTaskID属性値を設定する。<br>
     * 
     * @param inForwardTaskID ForwardTaskID属性値
     */
    public void setForwardTaskID(String inForwardTaskID) {

        mForwardTaskID = inForwardTaskID;

        return;
    }

    /**
     * TaskAmount 属性値を設定する。<br>
     *
     * @param value 設定値
     */
    public void setTaskAmount(String value) {
        // Null or empty text is ignored. "12" sets 12, while "abc" raises a NumberFormatException
        // that the catch swallows, leaving the current value; "-1" stores INVALID_TASK_AMOUNT.
        if (value != null && !value.equals("")) {
            try {
                this.setTaskAmount( Integer.parseInt(value) );
            } catch (Exception e) {
                // 数値に変換できない場合は無視する
            }
        }
        
    }

    /**
     * TaskAmount 属性値を設定する。<br>
     *
     * @param value 設定値
     */
    public void setTaskAmount(int value) {
        // Any int is stored, including -1, which equals INVALID_TASK_AMOUNT and makes export omit
        // the attribute.
        mTaskAmount = value;

    }
    
    /**
     * JDFSignalノードに対して、値をセットする。<br>
     * 
     * @param inSignal JDFSignal要素
     * @return true :正常終了<br>
     *         false:異常終了
     */
    public boolean setToJDFSignal(JDFSignal inSignal) {

        // 必須属性のチェックをする
        if ( !isSetRequiredProperties() ) {
            // Fails before appending when any required value is null.
            return false;
        }
        
        // QueueEntry要素を生成
        KElement qe = new KElement( inSignal.AppendElement(mElementName));

        // Optionalの値のみ最初に設定する
        qe.SetAttribute("QueueEntryID", this.getQueueEntryID());

        // ProcessJobID comes from the parent and equals the QueueEntryID set last.
        qe.SetAttribute("ProcessJobID", this.getProcessJobID());
        
        String key = "ProcessID";
        String value = this.getProcessID();
        // ProcessID, Type and SubType are set without a null check; ProcessID and Type are
        // non-null after the check above, but SubType may be null.
        qe.SetAttribute(key, value);      
        
        key = "Type";
        value = this.getType();
        qe.SetAttribute(key, value);        
        
        key = "SubType";
        value = this.getSubType();
        qe.SetAttribute(key, value);        
        
        key = "TaskID";
        value = mTaskID;
        // TaskID and ForwardTaskID are written only when present.
        if ( value != null ) {
            qe.SetAttribute(key, value);
        }
        
        key = "ForwardTaskID";
        value = mForwardTaskID;
        if ( value != null ) {
            qe.SetAttribute(key, value);
        }
  
        // Status
        key = "Status";
        value = this.getStatus();
        qe.SetAttribute(key, value);
        
        // TaskAmount
        key = "TaskAmount";
        int tamount = mTaskAmount;
        // For example, a TaskAmount of 5 is written, while the default -1 leaves the attribute
        // out.
        if ( tamount != INVALID_TASK_AMOUNT ) {
            qe.SetAttribute( key, tamount );
        }
                
        return true;
    }

    /**
     * JDFSignalノードから値を取得する。<br>
     * 
     * @param inSignal JDFSignal要素
     */
    public void setByJDFSignal(JDFSignal inSignal) {

        // Optionalの値のみ最初に設定する
        KElement qe = inSignal.GetElement(mElementName);

        // The element from GetElement is used without a null check, so the signal must already
        // hold a child named mElementName; setQueueEntryID here also resets ProcessJobID.
        this.setQueueEntryID( qe.getAttribute("QueueEntryID") ); // Doc上optional属性だが、使用上は、必須属性(無ければエラー）
        this.setProcessID( qe.getAttribute("ProcessID") ); // Doc上optional属性だが、使用上は、必須属性(無ければエラー）
        this.setType( qe.getAttribute("Type") ); // Doc上optional属性だが、使用上は、必須属性(無ければエラー）
        this.setSubType( qe.getAttribute( "SubType") );
    
        // TaskID
        this.setTaskID( qe.getAttribute("TaskID") );
      
        // ForwardTaskID
        this.setForwardTaskID( qe.getAttribute("ForwardTaskID") );
        
        // Status属性を取得する
        this.setStatus( qe.GetAttribute("Status") );
        
        // TaskAmount属性を取得する
        this.setTaskAmount(qe.getAttribute("TaskAmount"));
                
        
        // If TaskAmount is absent or not numeric, the earlier value stays. For a new instance that
        // is INVALID_TASK_AMOUNT, which a later export omits.
        return;
    }

}
