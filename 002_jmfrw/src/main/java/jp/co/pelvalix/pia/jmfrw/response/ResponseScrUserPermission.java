package jp.co.pelvalix.pia.jmfrw.response;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrUserPermissionParams;

/**
 * 独自拡張のUserPermission
 */
public class ResponseScrUserPermission extends Response {
    // Response/@type
    private static final String TYPE_USERPERMISSION = "UserPermission";

    /** ScrUserPermissionParams */
    private ScrUserPermissionParams mScrUserPermissionParams;

    /**
     * 
     * @return ScrUserPermissionParams
     */
    public ScrUserPermissionParams getScrUserPermissionParams() {
        return mScrUserPermissionParams;
    }

    /**
     * 
     * @param scruserPermissionParams 
     *              JDF/Response/ScrUserPermissionParams要素
     */
    public void setScrUserPermissionParams(ScrUserPermissionParams scruserPermissionParams) {
        mScrUserPermissionParams = scruserPermissionParams;
    }

    /**
     * JMFのParse
     * 
     * @param jmf JMFオブジェクト
     */
    @Override
    public boolean parse(JDFMessage jmf) {

        JDFResponse response = new JDFResponse(jmf);

        setFamily(JMFUtility.getFamilyResponse()); // Response
        setID(response.GetID()); //Response/@ID
        setRefID(response.GetrefID());  //Response/@refID
        setReturnCode(response.GetReturnCode());    //Response/@ReturnCode
        setType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_USERPERMISSION);    //Response/@type

        // 要素が存在する場合のみParse
        String elementName = ScrUserPermissionParams.getElementName();
        // The field is not reset here, so when the element is absent it keeps whatever value the
        // setter or an earlier parse left.
        if (response.HasChildElement(elementName)) {

            // ScrUserPermissionParams要素
            ScrUserPermissionParams scruserPermissionParams = new ScrUserPermissionParams();
            // A present but unparsable element returns false at once and leaves the field
            // unchanged.
            if (!scruserPermissionParams.parse(response.GetElement(elementName))) {
                return false;
            }
            // The field is set only after a successful child parse.
            setScrUserPermissionParams(scruserPermissionParams);
        }

        // isValid requires the refID, so a message without it fails here; the params element is
        // optional.
        return isValid();
    }

    /**
     * JMFのbuild
     * 
     * @param jmf JMFオブジェクト
     */
    public boolean build(JDFJMF jmf) {

        // validチェック
        if (!isValid()) {
            return false;
        }

        JDFResponse response = 
            (JDFResponse)jmf.AppendResponse();

        response.init();

        //Response/@ID
        String id = getID();
        if (null != id) {
            response.SetID(id);
        }

        //Response/@refID
        response.SetrefID(getRefID());


        //Response/@ReturnCode
        response.SetReturnCode(getReturnCode());


        //Response/@type
        response.SetType(JMFUtility.getScrNamespacePrefix() + ":" + TYPE_USERPERMISSION);

        //Response/ScrUserPermissionParams(任意存在)
        if (mScrUserPermissionParams != null) {
            return mScrUserPermissionParams.build(response);
        }

        return true;
    }

    /**
     * 
     * 必須タグ等がセットされているかチェックする
     *
     * @return true : 正常(セットされている)
     *          false: 不正(どこかセットされていないものがある)
     */
    public boolean isValid() {

        // refID is required, as in the other responses; the params are optional.
        if (null == getRefID()) {
            return false;
        }
        return true;
    }
}
