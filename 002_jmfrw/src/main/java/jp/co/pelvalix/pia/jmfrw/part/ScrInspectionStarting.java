/*
 * Holds the ten string attributes of an InspectionStarting element in the SCR namespace and
 * converts them to and from a JDFLib KElement. parse copies each attribute from a given element
 * into the fields and then reports isValid. build first checks isValid and only then appends one
 * prefixed child element carrying all ten attributes to the given parent. The getters and setters
 * work on the same fields, so an object can be filled by setters and written out, or read in and
 * inspected. isValid is the shared gate: every field must be non-null for either direction to
 * report success.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrInspectionStarting extends PartElement {

    /**
     * Local name only. build joins it with the SCR prefix, while getElementName exposes the bare
     * name to callers that match elements.
     */
    private static final String ELEMENT_NAME = "InspectionStarting";

    public static String getElementName() {
        return ELEMENT_NAME;
    }

    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    /**
     * Each attribute name constant below is used by both parse and build, so renaming one changes
     * the attribute that is read and the one that is written together.
     */
    private static final String ATTRIBUTE_QUEUEENTRYID = "QueueEntryID";

    private static final String ATTRIBUTE_PROCESSID = "ProcessID";

    private static final String ATTRIBUTE_TASKID = "TaskID";

    private static final String ATTRIBUTE_LAYOUTREF = "LayoutRef";

    private static final String ATTRIBUTE_SURFACEREF = "SurfaceRef";

    private static final String ATTRIBUTE_RECORDERTYPE = "RecorderType";

    private static final String ATTRIBUTE_RECORDERNAME = "RecorderName";

    private static final String ATTRIBUTE_RECORDERNICKNAME = "RecorderNickname";

    private static final String ATTRIBUTE_INSPECTIONMODE = "InspectionMode";

    private static final String ATTRIBUTE_INSPECTIONTYPE = "InspectionType";

    /**
     * Each field stays null until it is set or parsed. isValid treats null as absent, and build
     * writes nothing while any field is null.
     */
    private String mQueueEntryID;

    private String mProcessID;

    private String mTaskID;

    private String mLayoutRef;

    private String mSurfaceRef;

    private String mRecorderType;

    private String mRecorderName;

    private String mRecorderNickname;

    private String mInspectionMode;

    private String mInspectionType;

    public String getQueueEntryID() {
        return mQueueEntryID;
    }

    public void setQueueEntryID(final String queueEntryID) {
        mQueueEntryID = queueEntryID;
    }

    public String getProcessID() {
        return mProcessID;
    }

    public void setProcessID(final String processID) {
        mProcessID = processID;
    }

    public String getTaskID() {
        return mTaskID;
    }

    public void setTaskID(final String taskID) {
        mTaskID = taskID;
    }

    public String getLayoutRef() {
        return mLayoutRef;
    }

    public void setLayoutRef(final String layoutRef) {
        mLayoutRef = layoutRef;
    }

    public String getSurfaceRef() {
        return mSurfaceRef;
    }

    public void setSurfaceRef(final String surfaceRef) {
        mSurfaceRef = surfaceRef;
    }

    public String getRecorderType() {
        return mRecorderType;
    }

    public void setRecorderType(final String recorderType) {
        mRecorderType = recorderType;
    }

    public String getRecorderName() {
        return mRecorderName;
    }

    public void setRecorderName(final String recorderName) {
        mRecorderName = recorderName;
    }

    public String getRecorderNickname() {
        return mRecorderNickname;
    }

    public void setRecorderNickname(final String recorderNickname) {
        mRecorderNickname = recorderNickname;
    }

    public String getInspectionMode() {
        return mInspectionMode;
    }

    public void setInspectionMode(final String inspectionMode) {
        mInspectionMode = inspectionMode;
    }

    public String getInspectionType() {
        return mInspectionType;
    }

    public void setInspectionType(final String inspectionType) {
        mInspectionType = inspectionType;
    }

    @Override
    public boolean parse(final KElement element) {
        // Every field is overwritten from the element, so values given earlier through setters are
        // replaced, whatever the element holds.
        mQueueEntryID = element.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
        mProcessID = element.GetAttribute(ATTRIBUTE_PROCESSID);
        mTaskID = element.GetAttribute(ATTRIBUTE_TASKID);
        mLayoutRef = element.GetAttribute(ATTRIBUTE_LAYOUTREF);
        mSurfaceRef = element.GetAttribute(ATTRIBUTE_SURFACEREF);
        mRecorderType = element.GetAttribute(ATTRIBUTE_RECORDERTYPE);
        mRecorderName = element.GetAttribute(ATTRIBUTE_RECORDERNAME);
        mRecorderNickname = element.GetAttribute(ATTRIBUTE_RECORDERNICKNAME);
        mInspectionMode = element.GetAttribute(ATTRIBUTE_INSPECTIONMODE);
        mInspectionType = element.GetAttribute(ATTRIBUTE_INSPECTIONTYPE);

        // The values just read stay in the fields even when this returns false, so a caller that
        // ignores the result still sees them.
        return isValid();
    }

    @Override
    public boolean build(final KElement element) {
        // Nothing is appended when validation fails, so a false result leaves the parent element
        // unchanged.
        if (!isValid()) {
            return false;
        }

        KElement e = null;

        // The qualified name has the form prefix:InspectionStarting, and the URI is passed with it
        // so the new element is bound to the SCR namespace.
        String name = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        e = element.AppendElement(name, JMFUtility.getScrNamespaceURI());

        // Attributes are written in the same order as parse reads them. None is skipped, because
        // isValid has already ensured that all are non-null.
        e.AppendAttribute(ATTRIBUTE_QUEUEENTRYID, this.mQueueEntryID);
        e.AppendAttribute(ATTRIBUTE_PROCESSID, this.mProcessID);
        e.AppendAttribute(ATTRIBUTE_TASKID, this.mTaskID);
        e.AppendAttribute(ATTRIBUTE_LAYOUTREF, this.mLayoutRef);
        e.AppendAttribute(ATTRIBUTE_SURFACEREF, this.mSurfaceRef);
        e.AppendAttribute(ATTRIBUTE_RECORDERTYPE, this.mRecorderType);
        e.AppendAttribute(ATTRIBUTE_RECORDERNAME, this.mRecorderName);
        e.AppendAttribute(ATTRIBUTE_RECORDERNICKNAME, this.mRecorderNickname);
        e.AppendAttribute(ATTRIBUTE_INSPECTIONMODE, this.mInspectionMode);
        e.AppendAttribute(ATTRIBUTE_INSPECTIONTYPE, this.mInspectionType);

        return true;
    }

    /**
     * Checks the fields in declaration order and returns false at the first null one. An empty
     * string counts as present.
     */
    @Override
    public boolean isValid() {
        if (null == mQueueEntryID) {
            return false;
        }
        if (null == mProcessID) {
            return false;
        }
        if (null == mTaskID) {
            return false;
        }
        if (null == mLayoutRef) {
            return false;
        }
        if (null == mSurfaceRef) {
            return false;
        }
        if (null == mRecorderType) {
            return false;
        }
        if (null == mRecorderName) {
            return false;
        }
        if (null == mRecorderNickname) {
            return false;
        }
        if (null == mInspectionMode) {
            return false;
        }

        return null != mInspectionType;
    }
}
