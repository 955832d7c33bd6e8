/*
 * Converts JMF Command messages in both directions between this object's state and JDFLib
 * elements. setToJDFJMF reads messageType_, queueEntryID_, the option map and childNode_, all
 * inherited or held here, and appends one Command node to a JDFJMF. It checks the options that
 * type needs, then writes the parameter element for that type. setByJDFMessage does the reverse:
 * it reads a received JDFMessage of a given type into the same fields. For several extension
 * types, expandCommandElement fills the options and child nodes and setCommandElement writes them
 * back out. messageType_ must be set, either directly or through setByJDFMessage, before
 * setToJDFJMF is called.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQueueEntryDef;
import com.heidelberg.JDFLib.jmf.JDFQueueEntryPosParams;
import com.heidelberg.JDFLib.jmf.JDFQueueEntryPriParams;
import com.heidelberg.JDFLib.jmf.JDFQueueSubmissionParams;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**JMFメッセージ(JDFCommand)のオブジェクトを生成
 *
 */
public class Command extends CommandAccessor {

    /**
     * KElements that setCommandElement copies under the parameter element it creates.
     * appendChildNodes and expandCommandElement fill this raw list. setByJDFMessage empties it
     * first, so children from an earlier message are not written again.
     */
    private List childNode_;

    /**コンストラクタ
     */
    public Command() {
        super();
        childNode_ = new ArrayList();
        // Records the message family as "Command" in the field inherited from CommandAccessor.
        messageMethod_ = "Command";
    }

    /**CommandのChildNodeとなるノードを登録
     * @param xmlDoc JDFCommand以下に属するKElement
     */
    protected void appendChildNodes(KElement[] xmlDoc) {
        // A null array is ignored. Elements are added in array order, and duplicates are kept. The
        // list holds the same KElement references, so later changes to those elements show up when
        // they are copied.
        if (xmlDoc != null) {
            for (int i = 0; i < xmlDoc.length; i++) {
                childNode_.add(xmlDoc[i]);
            }
        }
    }

    /**ChildNodeとなるノードの配列を生成して返す
     * @return 登録されているChildNodeノードの配列。ChildNodeが一つも
     * 登録されていない時は長さ０の配列を返す
     */
    protected KElement[] getChildNodes() {
        // toArray with a zero-length KElement array returns a new array sized to the list. An
        // empty list therefore gives a length-0 array, never null.
        return (KElement[]) childNode_.toArray(new KElement[0]);
    }

    /**JMFメッセージのJDFCommandのデータ設定
     * @param jmf JMFメッセージのJDF(jDFLIBのJDFJMF)
     */
    public boolean setToJDFJMF(JDFJMF jmf){
        // This check runs before anything is appended. Every later false return comes after
        // AppendCommand, so jmf then already holds a Command element with its Type set but without
        // the parameters.
        if (null == messageType_) {
            System.err.println("[error]Command#setToJDFJMF : not set MessageType");
            return false;
        }

        //Commandノードを追加
        JDFCommand com = jmf.AppendCommand();
        // init runs before SetType so that the Type set on the next line is on the new Command
        // when the per-type branches append their children.
        com.init();
        com.SetType(messageType_);

        // Exactly one position attribute is written, chosen in the order PrevQueueEntryID,
        // NextQueueEntryID, Position. For example, if both PrevQueueEntryID and Position are
        // stored, only PrevQueueEntryID appears. If none of the three is stored, the method
        // returns false.
        if ("SetQueueEntryPosition".equals(messageType_)) {
            if (null == queueEntryID_) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryID");
                return false;
            }

            // Uses JDFLib's own QueueEntryPosParams element in the default namespace, not the
            // extension namespace used by the scr: branches.
            JDFQueueEntryPosParams params = com.AppendQueueEntryPosParams();
            params.init();
            params.AppendAttribute("QueueEntryID", queueEntryID_);

            if (null != getQueueEntryOption("PrevQueueEntryID")) {
                // Option values are cast to String here and in most branches below. An option
                // stored as another type would throw ClassCastException instead of being written.
                params.AppendAttribute("PrevQueueEntryID", (String)(getQueueEntryOption("PrevQueueEntryID")));

            } else if (null != getQueueEntryOption("NextQueueEntryID")) {
                params.AppendAttribute("NextQueueEntryID", (String)(getQueueEntryOption("NextQueueEntryID")));

            } else if (null != getQueueEntryOption("Position")) {
                params.AppendAttribute("Position", (String)(getQueueEntryOption("Position")));

            } else {
                System.err.println("[error]Command#setToJDFJMF : not specified setting position");
                return false;
            }

        } else if ("scr:ApproveProgress".equals(messageType_)) {
            if ((null == queueEntryID_) && (null == queueEntryID_)) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            // IsSucceed is required because it is always written as the last attribute below.
            // ApprovalKey and ApprovalUnit are optional.
            if (null == getQueueEntryOption("IsSucceed")) {
                System.err.println("[error]Command#setToJDFJMF : not set IsSucceed");
                return false;
            }

            // The element is created in the extension schema namespace, and its attributes are
            // filled in the order QueueEntryID, ApprovalKey, ApprovalUnit, IsSucceed.
            KElement pzel = com.AppendElement("scr:ProgressParam", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            pzel.AppendAttribute("QueueEntryID", queueEntryID_);
            if (null != getQueueEntryOption("ApprovalKey")) {
                pzel.AppendAttribute("ApprovalKey", (String)(getQueueEntryOption("ApprovalKey")));
            }
            if (null != getQueueEntryOption("ApprovalUnit")) {
                pzel.AppendAttribute("ApprovalUnit", (String)(getQueueEntryOption("ApprovalUnit")));
            } else {
                // When no ApprovalUnit option is stored, "Task" is written, so the attribute is
                // present in every ApproveProgress command.
                pzel.AppendAttribute("ApprovalUnit", "Task");
            }
            pzel.AppendAttribute("IsSucceed", (String)(getQueueEntryOption("IsSucceed")));

        } else if ("scr:ReplaceDocument".equals(messageType_)) {
            if (null == queueEntryID_) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            // ReplaceOrder, DocumentURL and SinglePage are all required, and each missing one is
            // reported separately. PageArrangeManner, TrimBasePoint, Page and QueueEntryPartID are
            // appended only when present.
            if (null == getQueueEntryOption("ReplaceOrder")) {
                System.err.println("[error]Command#setToJDFJMF : not set ReplaceOrder");
                return false;
            }
            if (null == getQueueEntryOption("DocumentURL")) {
                System.err.println("[error]Command#setToJDFJMF : not set DocumentURL");
                return false;
            }
            if (null == getQueueEntryOption("SinglePage")) {
                System.err.println("[error]Command#setToJDFJMF : not set SinglePage");
                return false;
            }

            KElement rdel = com.AppendElement("scr:ReplaceDocumentCmdParams", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            rdel.AppendAttribute("QueueEntryID", queueEntryID_);
            rdel.AppendAttribute("ReplaceOrder", (String)(getQueueEntryOption("ReplaceOrder")));
            if (null != getQueueEntryOption("PageArrangeManner")) {
                rdel.AppendAttribute("PageArrangeManner", (String)(getQueueEntryOption("PageArrangeManner")));
            }
            if (null != getQueueEntryOption("TrimBasePoint")) {
                rdel.AppendAttribute("TrimBasePoint", (String)(getQueueEntryOption("TrimBasePoint")));
            }
            rdel.AppendAttribute("SinglePage", (String)(getQueueEntryOption("SinglePage")));
            if (null != getQueueEntryOption("Page")) {
                rdel.AppendAttribute("Page", (String)(getQueueEntryOption("Page")));
            }
            rdel.AppendAttribute("DocumentURL", (String)(getQueueEntryOption("DocumentURL")));
            if (null != getQueueEntryOption("QueueEntryPartID")) {
                rdel.AppendAttribute("QueueEntryPartID", (String)(getQueueEntryOption("QueueEntryPartID")));
            }

        } else if ("scr:RedoTask".equals(messageType_)) {
            if (null == queueEntryID_) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            // setCommandElement writes every stored option, not only those checked here, so these
            // checks only guarantee that TaskID and ProcessType are among the attributes.
            // QueueEntryID is written separately.
            if (null == getQueueEntryOption("TaskID")) {
                System.err.println("[error]Command#setToJDFJMF : not set TaskID");
                return false;
            }
            if (null == getQueueEntryOption("ProcessType")) {
                System.err.println("[error]Command#setToJDFJMF : not set ProcessType");
                return false;
            }

            // Writes queueEntryID_, all options and all childNode_ elements under one
            // scr:RedoTaskCmdParams element.
            setCommandElement(com, "scr:RedoTaskCmdParams");

        } else if ("scr:ChooseEventOption".equals(messageType_)) {
            // ID, Number and Name are each required before anything under the command is written.
            if (null == getQueueEntryOption("ID")) {
                System.err.println("[error]Command#setToJDFJMF : not set scr:EventEntry ID");
                return false;
            }
            if (null == getQueueEntryOption("Number")) {
                System.err.println("[error]Command#setToJDFJMF : not set scr:Option Number");
                return false;
            }
            if (null == getQueueEntryOption("Name")) {
                System.err.println("[error]Command#setToJDFJMF : not set scr:Option Name");
                return false;
            }

            // These two elements are appended without a namespace URI, unlike the other scr:
            // elements in this method.
            com.AppendElement("scr:EventEntry").AppendAttribute("ID", (String)(getQueueEntryOption("ID")));
            KElement aele = com.AppendElement("scr:Option");
            aele.AppendAttribute("Number", (String)(getQueueEntryOption("Number")));
            aele.AppendAttribute("Name", (String)(getQueueEntryOption("Name")));

        } else if ("scr:ImportQueueEntry".equals(messageType_)) {
            if (null == getQueueEntryOption("URL")) {
                System.err.println("[error]Command#setToJDFJMF : not set URL");
                return false;
            }

            // Only URL is required here. QueueEntryID is written by setCommandElement when one is
            // set.
            setCommandElement(com, "scr:ImportQueueEntryParams");

        } else if ("scr:ExportQueueEntry".equals(messageType_)) {
            if (null == queueEntryID_) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            if (null == getQueueEntryOption("URL")) {
                System.err.println("[error]Command#setToJDFJMF : not set URL");
                return false;
            }
            // URL and CanOverwrite are required in addition to QueueEntryID. Every other stored
            // option is also copied as an attribute by setCommandElement.
            if (null == getQueueEntryOption("CanOverwrite")) {
                System.err.println("[error]Command#setToJDFJMF : not set CanOverwrite");
                return false;
            }

            setCommandElement(com, "scr:ExportQueueEntryParams");

        } else if ("SubmitQueueEntry".equals(messageType_)) {
            if (null == getQueueEntryOption("URL")) {
                System.err.println("[error]Command#setToJDFJMF : not set URL");
                return false;
            }
            if (null == getQueueEntryOption("WatchURL")) {
                System.err.println("[error]Command#setToJDFJMF : not set WatchURL");
                return false;
            }
            // A plain QueueSubmissionParams element is appended and then wrapped in the JDFLib
            // class, so init and the attribute calls act on that element.
            JDFQueueSubmissionParams params = new com.heidelberg.JDFLib.jmf.JDFQueueSubmissionParams(com.AppendElement("QueueSubmissionParams"));
            params.init();
            params.AppendAttribute("URL", (String)(getQueueEntryOption("URL")));
            params.AppendAttribute("WatchURL", (String)(getQueueEntryOption("WatchURL")));

        } else if ("scr:HoldQueueEntryPart".equals(messageType_) || "scr:ResumeQueueEntryPart".equals(messageType_)){
            /** Check of 'QueueEntryPartDefList'*/
            if (null == getQueueEntryOption("QueueEntryPartDef")) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryPartDefList");
                return false;
            }

            // The option must hold a QueueEntryPartDefList, otherwise the cast throws. One
            // scr:QueueEntryPartDef element is written per entry, so an empty list writes none and
            // the method still returns true.
            QueueEntryPartDef[] entryPartDefList = ((QueueEntryPartDefList)getQueueEntryOption("QueueEntryPartDef")).getQueueEntryPartDefList();
            int num = entryPartDefList.length;
            KElement eperatsdef = null;
            for (int j = 0; j < num; j++){
                KElement pardel = com.AppendElement("scr:QueueEntryPartDef", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
                pardel.AppendAttribute("QueueEntryID", entryPartDefList[j].getQueueEntryID());
                pardel.AppendAttribute("QueueEntryPartID", entryPartDefList[j].getQueueEntryPartID());
            }

        } else if ("scr:LockQueueEntry".equals(messageType_) || "scr:UnLockQueueEntry".equals(messageType_)) {
            if (null == queueEntryID_) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            if (null == getQueueEntryOption("LockKey")) {
                System.err.println("[error]Command#setToJDFJMF : not set Lockname");
                return false;
            }
            // The plain QueueEntryDef element here is created with the extension namespace URI.
            com.AppendElement("QueueEntryDef", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0").AppendAttribute("QueueEntryID", queueEntryID_);
            // KeyID joins the entry ID and the lock key with a dot. For example, entry "QE1" with
            // LockKey "A" gives "QE1.A". String concatenation applies String.valueOf to the
            // option, so a non-String value is accepted.
            com.AppendElement("scr:LockKey", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0").AppendAttribute("KeyID",
                                    queueEntryID_ + "." + getQueueEntryOption("LockKey"));

        } else if ("Resurce".equals(messageType_)) {
            /** Check of 'List<ResourceCmdParams>' */
            if (null == getQueueEntryOption("Resurce")) {
                System.err.println("[error]Command#setToJDFJMF : not set ResourceParamsList");
                return false;
            }

            // The option must be a List of ResourceCmdParams, or the resource strings that
            // setByJDFMessage stores, whose JobID is queueEntryID_. Entries without a JobID are
            // reported and skipped; they do not make the method return false.
            List paramsList = (List)getQueueEntryOption("Resurce");
            // Only the first element is tested. With a list such as ["r1","r2"], both strings
            // become the resource list of one ResourceCmdParams whose JobID is queueEntryID_. A
            // non-String later in the list makes toArray throw ArrayStoreException.
            if (!paramsList.isEmpty() && paramsList.get(0) instanceof String) {
                ResourceCmdParams parsed = new ResourceCmdParams();
                parsed.setJobID(queueEntryID_);
                parsed.setResourceList((String[])paramsList.toArray(new String[0]));
                paramsList = Arrays.asList(parsed);
            }
            KElement append = null;
            // One converter instance serves every entry. It turns each stored resource list into
            // KElements, and a null result is treated as no resources.
            ReplaceableResource resourceElementer = new ReplaceableResource();
            for (int j = 0; j < paramsList.size(); j++) {
                ResourceCmdParams params = (ResourceCmdParams)paramsList.get(j);
                if (null == params.getJobID()) {
                    System.err.println("[error]Command#setToJDFJMF : not set Job ID");

                } else {
                    // One ResourceCmdParams element is written per list entry that has a JobID.
                    // The resources converted from that entry are copied under it.
                    KElement resourcecmd = com.AppendElement("ResourceCmdParams", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
                    resourcecmd.AppendAttribute("JobID", params.getJobID());
                    KElement[] rsourceList = resourceElementer.convertKElemnts(params.getResourceList());
                    int rcount = rsourceList == null ? 0 : rsourceList.length;
                    for (int i = 0; i < rcount; i++) {
                        resourcecmd.CopyElement(rsourceList[i]);
                    }

                }

            }

        } else if ("scr:RemoveLinkItem".equals(messageType_)) {
            if (null == getQueueEntryOption("ItemID")) {
                System.err.println("[error]Command#setToJDFJMF : not set ItemID");
                return false;
            }
            // Concatenating with "" applies String.valueOf, so ItemID may be any object. For
            // example, Integer 7 is written as "7", where the casts elsewhere would throw.
            com.AppendElement("scr:RemoveLinkItemCmdParams", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0")
                .AppendAttribute("ItemID", "" + getQueueEntryOption("ItemID"));

        } else if ("SetQueueEntryPriority".equals(messageType_)) {
            if (null == queueEntryID_) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            if (null == getQueueEntryOption("Priority")) {
                System.err.println("[error]Command#setToJDFJMF : not set Priority");
                return false;
            }

            // Both QueueEntryID and Priority are required. Priority is stringified like ItemID, so
            // a numeric option is accepted.
            JDFQueueEntryPriParams params = com.AppendQueueEntryPriParams();
            params.AppendAttribute("QueueEntryID", queueEntryID_);
            params.AppendAttribute("Priority", "" + getQueueEntryOption("Priority"));

        } else if ("scr:CheckRegisteredFiles".equals(messageType_)) {
            if (null == getQueueEntryOption("HotFolder")) {
                System.err.println("[error]Command#setToJDFJMF : not set HotFolder");
                return false;
            }
            if (null == getQueueEntryOption("RegisteredFilesList")) {
                System.err.println("[error]Command#setToJDFJMF : not set RegisteredFilesList");
                return false;
            }

            // HotFolder and RegisteredFilesList are written through String.valueOf. Both were
            // checked above, so neither is ever written as "null".
            KElement crfe = com.AppendElement("scr:CheckRegisteredFilesEntry", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            crfe.AppendAttribute("HotFolder", "" + getQueueEntryOption("HotFolder"));
            crfe.AppendAttribute("RegisteredFilesList", "" + getQueueEntryOption("RegisteredFilesList"));

        } else if ("scr:SubmitRegisteredFiles".equals(messageType_)) {
            if (null == getQueueEntryOption("HotFolder")) {
                System.err.println("[error]Command#setToJDFJMF : not set HotFolder");
                return false;
            }
            if (null == getQueueEntryOption("CandidateFilesList")) {
                System.err.println("[error]Command#setToJDFJMF : not set CandidateFilesList");
                return false;
            }
            if (null == getQueueEntryOption("Priority")) {
                System.err.println("[error]Command#setToJDFJMF : not set Priority");
                return false;
            }

            KElement srfe = com.AppendElement("scr:SubmitRegisteredFilesEntry", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            srfe.AppendAttribute("HotFolder", "" + getQueueEntryOption("HotFolder"));
            srfe.AppendAttribute("CandidateFilesList", "" + getQueueEntryOption("CandidateFilesList"));
            srfe.AppendAttribute("Priority", "" + getQueueEntryOption("Priority"));
            // FileTransferMode is the only optional attribute of this entry. It is cast rather
            // than stringified, so it must be a String when present.
            String fileTransferMode = (String)getQueueEntryOption("FileTransferMode");
            if (null != fileTransferMode) {
                srfe.AppendAttribute("FileTransferMode", fileTransferMode);
            }

        } else if ("scr:StopQueueEntry".equals(messageType_)) {
            if (null == queueEntryID_) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            // Unlike the default branch, this writes a scr:QueueEntryDef element in the extension
            // namespace carrying only the QueueEntryID attribute.
            com.AppendElement("scr:QueueEntryDef", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0")
                .AppendAttribute("QueueEntryID", queueEntryID_);

        } else if ("scr:CleanupQueueEntry".equals(messageType_)) {
            if (null == queueEntryID_) {
                System.err.println("[error]Command#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            // All three delete flags must be stored, and each is cast to String when written
            // below.
            if (null == getQueueEntryOption("DeleteInput")) {
                System.err.println("[error]Command#setToJDFJMF : not set DeleteInput");
                return false;
            }
            if (null == getQueueEntryOption("DeleteTemporary")) {
                System.err.println("[error]Command#setToJDFJMF : not set DeleteTemporary");
                return false;
            }
            if (null == getQueueEntryOption("DeleteDotTIFF")) {
                System.err.println("[error]Command#setToJDFJMF : not set DeleteDotTIFF");
                return false;
            }

            KElement cqep = com.AppendElement("scr:CleanupQueueEntryParams", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            cqep.AppendAttribute("QueueEntryID", queueEntryID_);
            cqep.AppendAttribute("DeleteInput", (String)(getQueueEntryOption("DeleteInput")));
            cqep.AppendAttribute("DeleteTemporary", (String)(getQueueEntryOption("DeleteTemporary")));
            cqep.AppendAttribute("DeleteDotTIFF", (String)(getQueueEntryOption("DeleteDotTIFF")));

        } else {
            // Every other type, including any unrecognised one, gets at most a QueueEntryDef
            // element. It is written only when an ID is set, and the method still returns true.
            if (null != queueEntryID_) {
                //QueueEntryDefノードを追加
                JDFQueueEntryDef jdfqed = com.AppendQueueEntryDef();
                jdfqed.init();
                jdfqed.AppendAttribute("QueueEntryID", queueEntryID_);
            }

        }

        // Reached only when messageType_ was set and the chosen branch found every option it
        // requires.
        return true;
    }

    /**Commandノードに各種の存在するメッセージパラメータをセットする
     * @param command セット対象となるJDFCommand
     * @param elementName Commandノードに追加する要素名
     */
    private void setCommandElement(JDFCommand command, String elementName) {
        // A null command makes this a no-op. Callers in this class always pass the Command just
        // appended.
        if (command != null) {
          KElement qedelp = command.AppendElement(elementName, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");

          // The entry ID is written first and separately. expandCommandElement removes any
          // "QueueEntryID" key from the options, so it is not written twice after a parse.
          if (null != queueEntryID_) {
              qedelp.AppendAttribute("QueueEntryID", queueEntryID_);
          }
          // Each stored option becomes an attribute, cast to String, so options holding lists or
          // other objects would throw here. Nothing in this class clears queueEntryOption_, so
          // options stored before still reach this loop.
          for (String key : (Set<String>) queueEntryOption_.keySet()) {
              qedelp.AppendAttribute(key, (String)getQueueEntryOption(key));
          }

          // Child nodes are copied after all attributes, in registration order.
          for (int i = 0; i < childNode_.size(); i++) {
              KElement node = (KElement) childNode_.get(i);
              qedelp.CopyElement(node);
          }
        }
    }

    /**コマンド内の各パラメータのデータ設定
     * @param req JMF受信メッセージ(jDFLIBのJDFMessage)
     */
    public void setByJDFMessage(JDFMessage req){
        // Only the child list is cleared here. The message ID and type are then overwritten from
        // req, and the type alone selects the branch below.
        childNode_.clear();
        messageID_ = req.GetID();
        messageType_ = req.GetType();

        if ("SetQueueEntryPosition".equals(messageType_)) {
            // Only the first QueueEntryPosParams is read. At most one position option is stored,
            // in the same priority order that setToJDFJMF uses when writing.
            JDFQueueEntryPosParams params = req.GetQueueEntryPosParams(0);
            setQueueEntryID(params.GetAttribute("QueueEntryID"));
            if (params.HasAttribute("PrevQueueEntryID")) {
                addQueueEntryOption("PrevQueueEntryID", params.GetAttribute("PrevQueueEntryID"));
            } else if (params.HasAttribute("NextQueueEntryID")) {
                addQueueEntryOption("NextQueueEntryID", params.GetAttribute("NextQueueEntryID"));
            } else if (params.HasAttribute("Position")) {
                addQueueEntryOption("Position", params.GetAttribute("Position"));
            }

        } else if ("scr:ApproveProgress".equals(messageType_)) {
            // The local name without the scr: prefix is looked up in the extension namespace. The
            // same applies to every expandCommandElement call below.
            expandCommandElement(req, "ProgressParam");

        } else if ("scr:ReplaceDocument".equals(messageType_)) {
            expandCommandElement(req, "ReplaceDocumentCmdParams");

        } else if ("scr:RedoTask".equals(messageType_)) {
            expandCommandElement(req, "RedoTaskCmdParams");
            // When the received element carries no Priority attribute, "50" is stored, so a
            // RedoTask that is parsed and then written always has a Priority.
            if (!queueEntryOption_.containsKey("Priority")) {
                addQueueEntryOption("Priority", "50");
            }

        } else if ("scr:ChooseEventOption".equals(messageType_)) {
            // Missing EventEntry or Option elements leave their options unset. setToJDFJMF would
            // then return false for this type.
            KElement eEntry = req.GetElement("EventEntry", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            if (eEntry != null) {
                addQueueEntryOption("ID", eEntry.getAttribute("ID"));
            }
            KElement opEntry = req.GetElement("Option", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            if (opEntry != null) {
                addQueueEntryOption("Number", opEntry.getAttribute("Number"));
                addQueueEntryOption("Name", opEntry.getAttribute("Name"));
            }

        } else if ("scr:ImportQueueEntry".equals(messageType_)) {
            expandCommandElement(req, "ImportQueueEntryParams");

        } else if ("scr:ExportQueueEntry".equals(messageType_)) {
            expandCommandElement(req, "ExportQueueEntryParams");

        } else if ("SubmitQueueEntry".equals(messageType_)) {
            // QueueSubmissionParams is assumed to be present. Its QueueEntryID, URL and WatchURL
            // are copied without checks.
            KElement qsp = req.GetElement("QueueSubmissionParams");
            setQueueEntryID(qsp.GetAttribute("QueueEntryID"));
            addQueueEntryOption("URL", qsp.GetAttribute("URL"));
            addQueueEntryOption("WatchURL", qsp.GetAttribute("WatchURL"));

        } else if ("scr:HoldQueueEntryPart".equals(messageType_) || "scr:ResumeQueueEntryPart".equals(messageType_)){
            /** set of 'QueueEntryPartDefList'*/
            QueueEntryPartDef[] queueEntryPartDefList = null;
            KElement peperatsdef = null;
            // A null vector returns at once, leaving messageType_ set but no QueueEntryPartDef
            // option. Otherwise one QueueEntryPartDef is built per child element.
            Vector vparatsdef = req.GetChildElementVector("scr:QueueEntryPartDef", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            if (vparatsdef == null){
                //errの場合は終了
                return;
            }
            int paranum = vparatsdef.size();
            queueEntryPartDefList = new QueueEntryPartDef[paranum];
            for (int j = 0; j < paranum; j++){
                peperatsdef = (KElement) vparatsdef.get(j);
                queueEntryPartDefList[j] = new QueueEntryPartDef();
                queueEntryPartDefList[j].setQueueEntryID(peperatsdef.GetAttribute("QueueEntryID"));
                queueEntryPartDefList[j].setQueueEntryPartID(peperatsdef.GetAttribute("QueueEntryPartID"));
            }
            QueueEntryPartDefList partdeflist = new QueueEntryPartDefList();
            partdeflist.addQueueEntryPartDefList(queueEntryPartDefList);
            // The array is wrapped in a QueueEntryPartDefList because setToJDFJMF casts this
            // option to that type.
            addQueueEntryOption("QueueEntryPartDef", partdeflist);

        } else if ("scr:LockQueueEntry".equals(messageType_) || "scr:UnLockQueueEntry".equals(messageType_)) {
            // The entry ID comes from the first QueueEntryDef child, and the KeyID from
            // scr:LockKey, which is stored unchanged under the option key "KeyID".
            KElement qedEntry = req.GetChildByTagName("QueueEntryDef");
            KElement scrlockkey = req.GetElement("scr:LockKey", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            queueEntryID_ = qedEntry.GetAttribute("QueueEntryID");
            addQueueEntryOption("KeyID", scrlockkey.GetAttribute("KeyID"));

        } else if ("Resurce".equals(messageType_)) {
            // Only the first ResourceCmdParams child is read, and its JobID becomes queueEntryID_.
            // Each child element of it is passed to parseKElemnts, and the result is stored as a
            // fixed-size list. With no children, an empty list is stored.
            KElement resource = req.GetChildByTagName("ResourceCmdParams");
            queueEntryID_ = resource.GetAttribute("JobID");
            List resourceList = new ArrayList();
            vElement v = resource.GetChildElementVector();
            int length = v == null ? 0 : v.size();
            if (v != null) {
                KElement[] rsourceList = new KElement[length];
                for (int k=0; k < length; k++) {
                    rsourceList[k] = (KElement)v.get(k);
                }
                resourceList = Arrays.asList(new ReplaceableResource().parseKElemnts(rsourceList));
            }
            addQueueEntryOption("Resurce", resourceList);

        } else if ("scr:RemoveLinkItem".equals(messageType_)) {
            expandCommandElement(req, "RemoveLinkItemCmdParams");

        } else if ("SetQueueEntryPriority".equals(messageType_)) {
            JDFQueueEntryPriParams params = req.GetQueueEntryPriParams(0);
            setQueueEntryID(params.GetAttribute("QueueEntryID"));
            addQueueEntryOption("Priority", params.GetAttribute("Priority"));

        } else if ("scr:CheckRegisteredFiles".equals(messageType_)) {
            expandCommandElement(req, "CheckRegisteredFilesEntry");

        } else if ("scr:SubmitRegisteredFiles".equals(messageType_)) {
            expandCommandElement(req, "SubmitRegisteredFilesEntry");

        } else if ("scr:StopQueueEntry".equals(messageType_)) {
            KElement qedEntry = req.GetElement("QueueEntryDef", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            setQueueEntryID(qedEntry.GetAttribute("QueueEntryID"));

        } else if ("scr:CleanupQueueEntry".equals(messageType_)) {
            KElement cqep = req.GetElement("CleanupQueueEntryParams", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            setQueueEntryID(cqep.GetAttribute("QueueEntryID"));
            addQueueEntryOption("DeleteInput", cqep.GetAttribute("DeleteInput"));
            addQueueEntryOption("DeleteTemporary", cqep.GetAttribute("DeleteTemporary"));
            addQueueEntryOption("DeleteDotTIFF", cqep.GetAttribute("DeleteDotTIFF"));

        } else if ("scr:SetDocumentColors".equals(messageType_)) {
          // The attributes RunListID, Ord and URL and the child vector are each stored only when
          // non-null. setToJDFJMF has no branch for this type, so writing it back uses the default
          // QueueEntryDef branch.
          KElement sdcp =
            (KElement)(req.GetElement("scr:SetDocumentColorsParams", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0"));
          queueEntryID_ = sdcp.GetAttribute("QueueEntryID");
          setQueueEntryID(queueEntryID_);
          String runListID = sdcp.GetAttribute("RunListID");
          String ord = sdcp.GetAttribute("Ord");
          String url = sdcp.GetAttribute("URL");
          vElement docColors = sdcp.GetChildElementVector();

          if (runListID != null) {
            addQueueEntryOption("RunListID", runListID);
          }
          if (ord != null) {
            addQueueEntryOption("Ord", ord);
          }
          if (url != null) {
            addQueueEntryOption("URL", url);
          }
          if (docColors != null) {
            addQueueEntryOption("DocumentColors", docColors);
          }

        } else {
            // For any other type, the ID of the first QueueEntryDef is used when one exists.
            // Otherwise queueEntryID_ keeps its earlier value.
            if (req.HasQueueEntryDef()) {
                JDFQueueEntryDef qedEntry = (JDFQueueEntryDef)req.GetQueueEntryDef(0);
                queueEntryID_ = qedEntry.GetAttribute("QueueEntryID");
            }

        }
    }

    /**コマンド用拡張要素のメッセージパラメータをマッピングする(受信した要素の属性からパラメータリストへのマッピング)
     * @param req JMF受信メッセージ(jDFLibのJDFMessage)
     * @param elementName マッピングする対象の要素名
     */
    private void expandCommandElement(JDFMessage req, String elementName) {
        // The element is assumed to exist. Every attribute it carries is copied into the options
        // under its own name.
        KElement comele = req.GetElement(elementName, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
        for (String key : (Vector<String>)(Vector)(comele.GetAttributeVector())) {
            addQueueEntryOption(key, comele.GetAttribute(key));
        }

        // QueueEntryID is moved out of the options into queueEntryID_. For example, attributes
        // QueueEntryID="Q1" and URL="u" leave the options holding URL and queueEntryID_ holding
        // "Q1". setCommandElement then writes the ID exactly once.
        deleteQueueEntryOption("QueueEntryID");

        queueEntryID_ = comele.GetAttribute("QueueEntryID");

        // Child elements are added after the clear in setByJDFMessage, so setCommandElement copies
        // exactly this element's children back out.
        childNode_.addAll(comele.GetChildElementVector());
    }


}
