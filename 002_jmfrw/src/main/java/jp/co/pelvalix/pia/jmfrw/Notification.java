/*
 * Maps one Notification element inside a JMF Signal to and from plain fields: the Class and Type
 * attributes, an optional Error child carrying an ErrorID, and Comment children. Comments are told
 * apart by their Name attribute. Title, Description and Report hold one value each, Additional
 * collects a list, and any other name fills the single free Name and Comment pair. setToJDFSignal
 * checks that Class and Type are set, then appends a new Notification with its children;
 * setByJDFSignal reads the Notification it finds back into the same fields.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.JDFComment;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.resource.JDFError;
import com.heidelberg.JDFLib.resource.JDFNotification;

import java.util.ArrayList;

/**
 * <b>jmf</b>要素内の<b>Notification</b>要素に対応するクラス。<br>
 */
public class Notification  {

    //------------------------------------------------------------------
    // 定数フィールド
    //------------------------------------------------------------------
    /** Notification/@Type 属性値 */
    private static final String TYPE_ERROR = "Error";
    
    /** Notification/Comment/@Name 属性値 */
    private static final String NAME_TITLE = "Title";
    /**
     * Name attribute values written on Comment children and matched when reading them back; a
     * Comment with any other name goes to mName and mComment.
     */
    private static final String NAME_ADDITIONAL = "Additional";
    private static final String NAME_DESCRIPTION = "Description";
    private static final String NAME_REPORT = "Report";

    //------------------------------------------------------------------
    // 非静的なフィールド
    //------------------------------------------------------------------
    /** Class 属性値 */
    private String mClass;

    /** Type 属性値 */
    private String mType;

    /** Error Element */
    private String mErrorID;
    
    /** TitleComment Element */
    private String mTitleComment;
    /** AdditionalComment Element */
    private ArrayList mAdditionalComment = new ArrayList();
    /** DescriptionComment Element */
    private String mDescriptionComment;
    /** ReportComment Element */
    private String mReportComment;
    
    /** Comment Element */
    private String mComment;
    /** Name 属性値 */
    private String mName;

    //------------------------------------------------------------------
    // コンストラクタ
    //------------------------------------------------------------------
    /**
     * コンストラクタ。<br>
     */
    public Notification() {
        // With this default, a new instance passes isSetRequiredProperties as soon as Class is
        // set.
        mType = TYPE_ERROR;
    }

    //------------------------------------------------------------------
    // 非静的メソッド（外部インタフェース）
    //------------------------------------------------------------------
    /**
     * Class属性を取得する。<br>
     * 
     * @return Class属性値
     */
    public String getClassValue() {

        return mClass;
    }

    /**
     * Class属性値を設定する。<br>
     * 
     * @param inClass Class属性値
     */
    public void setClassValue(String inClass) {

        mClass = inClass;

        return;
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
     * Type属性値を設定する。<br>
     * 
     * @param inType Type属性値
     */
    public void setType(String inType) {

        mType = inType;

        return;
    }

    /**
     * Errorエレメントを取得する。<br>
     * 
     * @return Errorエレメント
     */
    public String getErrorID() {

        return mErrorID;
    }

    /**
     * Errorエレメントの値を設定する。<br>
     * 
     * @param inErrorID Errorエレメント値
     */
    public void setErrorID(String inErrorID) {

        mErrorID = inErrorID;

        return;
    }

    /**
     * TitleCommentエレメントを取得する。<br>
     * 
     * @return TitleCommentエレメント
     */
    public String getTitleComment() {

        return mTitleComment;
    }

    /**
     * TitleCommentエレメントの値を設定する。<br>
     * 
     * @param inTitleComment TitleCommentエレメントの値
     */
    public void setTitleComment(String inTitleComment) {

        mTitleComment = inTitleComment;

        return;
    }

    /**
     * AdditionalCommentエレメントを取得する。<br>
     * 
     * @return AdditionalCommentエレメント
     */
    public String[] getAdditionalComment() {
        
        // Copies the list into a new array of the same size, so changing the array does not change
        // the stored comments.
        String[] strArray = new String[mAdditionalComment.size()];
        mAdditionalComment.toArray(strArray);
        return strArray;
    }

    /**
     * AdditionalCommentエレメントの値を追加する。<br>
     * 
     * @param inAdditionalComment AdditionalCommentエレメントの値
     */
    public void addAdditionalComment(String inAdditionalComment) {

        // Values accumulate in call order, duplicates included; null entries are kept but produce
        // no Comment on export.
        mAdditionalComment.add(inAdditionalComment);

        return;
    }

    /**
     * DescriptionCommentエレメントを取得する。<br>
     * 
     * @return DescriptionCommentエレメント
     */
    public String getDescriptionComment() {

        return mDescriptionComment;
    }

    /**
     * DescriptionCommentエレメントの値を設定する。<br>
     * 
     * @param inDescriptionComment DescriptionCommentエレメントの値
     */
    public void setDescriptionComment(String inDescriptionComment) {

        mDescriptionComment = inDescriptionComment;

        return;
    }

    /**
     * ReportCommentエレメントを取得する。<br>
     * 
     * @return ReportCommentエレメント
     */
    public String getReportComment() {

        return mReportComment;
    }

    /**
     * ReportCommentエレメントの値を設定する。<br>
     * 
     * @param inReportComment ReportCommentエレメントの値
     */
    public void setReportComment(String inReportComment) {

        mReportComment = inReportComment;

        return;
    }

    /**
     * Commentエレメントを取得する。<br>
     * 
     * @return Commentエレメント
     */
    public String getComment() {

        return mComment;
    }

    /**
     * Commentエレメントの値を設定する。<br>
     * 
     * @param inComment Commentエレメントの値
     */
    public void setComment(String inComment) {

        mComment = inComment;

        return;
    }

    /**
     * Name属性を取得する。<br>
     * 
     * @return Name属性値
     */
    public String getName() {

        return mName;
    }

    /**
     * Name属性値を設定する。<br>
     * 
     * @param inName Name属性値
     */
    public void setName(String inName) {

        mName = inName;

        return;
    }

    /**
     * 必須プロパティがセットされているかを確認する。<br>
     * 
     * @return true :全ての必須プロパティがセットされている場合<br>
     *         false:セットされていない必須プロパティがある場合
     */
    public boolean isSetRequiredProperties() {

        // Class属性をチェック
        if (null == mClass) {
            // Class has no default, so a new instance fails here until setClassValue is called.
            return false;
        }

        // Type属性をチェック
        if (null == mType) {
            return false;
        }

        return true;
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
        if (!this.isSetRequiredProperties()) {
            // Returns before touching the signal, so a failed check appends nothing.
            return false;
        }

        // Each call appends a new Notification, so writing the same object twice gives two
        // elements.
        KElement element = inSignal.AppendElement( "Notification" );
        JDFNotification obj = new JDFNotification(element);
        obj.SetAttribute("Class", mClass);
        obj.SetType(mType);
        // Both null and empty ErrorID skip the Error child.
        if (null != mErrorID && !"".equals(mErrorID)) {
            element = obj.AppendElement(TYPE_ERROR);
            JDFError error = new JDFError(element);
            error.SetErrorID(mErrorID);
        }
        
        // Comments are written in a fixed order: Title, each Additional in list order,
        // Description, Report, then the free comment; setCommentElement skips null values.
        setCommentElement(obj, NAME_TITLE, mTitleComment);
        
        for (int i = 0; i < mAdditionalComment.size(); i++) {
            setCommentElement(obj, NAME_ADDITIONAL, (String)mAdditionalComment.get(i));
        }
        
        setCommentElement(obj, NAME_DESCRIPTION, mDescriptionComment);
        setCommentElement(obj, NAME_REPORT, mReportComment);
        
        // Commentがセットされている場合は、Comment要素をセットする
        if (null != mComment) {
            // mName may be null, giving a Comment with no Name attribute; reading it back still
            // sends it to the free comment fields, since it matches none of the four names.
            setCommentElement(obj, mName, mComment);
        }
        return true;
    }

    /**
     * JDFSignalノードから値を取得する。<br>
     * 
     * @param inSignal JDFSignal要素
     */
    public void setByJDFSignal(JDFSignal inSignal) {

        // Without a Notification child the method returns with every field unchanged.
        KElement element = inSignal.GetElement("Notification");
        if (null == element) {
            return;
        }
        JDFNotification notification = new JDFNotification(element);

        // Class属性を取得する
        mClass = notification.GetAttribute("Class");

        // Type属性を取得する
        mType = notification.GetType();

        // Errorエレメント
        element = notification.GetElement( TYPE_ERROR );
        // With no Error child, mErrorID keeps its earlier value.
        if (null != element) {
            JDFError errorInfo = new JDFError( element );
            mErrorID = errorInfo.GetErrorID();
        }
        
        // Commentエレメント
        getCommentElement(notification);

        return;
    }
    
    
    /**
     * JDFCommentを作成する。<br>
     * 
     * @param inNotification JDFNotification要素
     * @param inName Name属性値
     * @param inValue Commentエレメントの値
     */
    private void setCommentElement(JDFNotification inNotification, String inName, String inValue) {
        // Commentエレメントをセットする
        if (null != inValue) {
            // Each call appends a new Comment; the Name attribute is added only when a name is
            // given.
            JDFComment comment = inNotification.AppendComment();
            if (null != inName) {
                comment.AppendAttribute("Name", inName);
            }
            comment.AppendText(inValue);
        }
    }
        
    /**
     * JDFCommentを取得する。<br>
     * 
     * @param inNotification JDFNotification要素
     */
    private void getCommentElement(JDFNotification inNotification) {
        // Commentエレメント群を取得
        int commentCount = inNotification.NumComments();
        for (int i = 0; i < commentCount; i++) {
            // Comments are fetched by index within the JDF 1.1 namespace, up to the count
            // NumComments reports.
            JDFComment comment = new JDFComment(inNotification.GetElement("Comment", "http://www.CIP4.org/JDFSchema_1_1", i));
            String name = comment.GetAttribute("Name");
            String value = comment.GetText();
            // Titleエレメント
            if (NAME_TITLE.equals(name)) {
                // A repeated Title overwrites the earlier one, as do Description and Report below.
                mTitleComment = value;
            // Additionalエレメント
            } else if (NAME_ADDITIONAL.equals(name)) {
                // Additional comments are appended to the existing list, so reading into a used
                // instance adds to what it already held.
                mAdditionalComment.add(value);
            // Descriptionエレメント
            } else if (NAME_DESCRIPTION.equals(name)) {
                mDescriptionComment = value;
            // Reportエレメント
            } else if (NAME_REPORT.equals(name)) {
                mReportComment = value;
            // それ以外のエレメント
            } else {
                // Only one unrecognised comment is kept: with names X then Y, mName ends as Y and
                // mComment holds Y's text.
                mName = name;
                mComment = value;
            }
        }
    }
}
