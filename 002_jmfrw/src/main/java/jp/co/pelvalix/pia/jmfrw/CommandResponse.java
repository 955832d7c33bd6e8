/*
 * Builds and reads JMF Response messages. makeResponse starts a response from a received Command
 * or Query by copying its message ID as the reference ID, its type, and a few options. setToJDFJMF
 * checks the values each message type requires and writes a Response element into a JDFJMF.
 * setByJDFMessage does the reverse and fills the fields and the inherited option table from a
 * received message. Type-specific data moves through the option table under fixed keys such as
 * ApprovalKey, ReplaceOrder, QueueEntryPart and DiskInfoList. Each key that setByJDFMessage stores
 * matches a key that setToJDFJMF reads.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQueueEntry;
import com.heidelberg.JDFLib.jmf.JDFResponse;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/** 
 * レスポンスクラス
 * queueEntryOption_は汎用的に使うことにする
 * 
 */
public class CommandResponse extends CommandAccessor {
	/**
	 * Message ID of the request this response answers. setToJDFJMF refuses to write the response
	 * without it.
	 */
	private String refID_;
	private String queueDeviceID_;
	/**
	 * Status of the single queue entry. It is required by the RedoTask, ImportQueueEntry and
	 * SubmitQueueEntry branches, and by the default branch when a queue entry ID is set.
	 */
	private String queueEntryStatus_;
	/**
	 * Zero means success. setToJDFJMF writes it only when it is nonzero, except for
	 * SetDocumentColors. setByJDFMessage stops parsing the message body when it reads a nonzero
	 * value.
	 */
	private int returnCode_;
	/**
	 * Status attribute of the Queue element, used by ImportQueueEntry and the default branch.
	 */
	private String queueStatus_;

	
	/**
	 * コンストラクタ
	 * ReturnCodeはとりあえず0で初期化する
	 */
	public CommandResponse() {
		// Because the return code starts at zero, setToJDFJMF leaves out the ReturnCode attribute
		// unless a caller sets a nonzero value.
		setMessageMethod("Response");
		returnCode_ = 0;
	}
	
	/**
	 * RefID取得
	 * @return
	 */
	public String getRefID() {
		return refID_;
	}
	
	/**
	 * RefID設定
	 * @param refID
	 */
	public void setRefID(String refID) {
		refID_ = refID;
	}
	
	/**
	 * QueueDeviceID取得
	 * @return
	 */
	public String getQueueDeviceID() {
		return queueDeviceID_;
	}
	
	/**
	 * QueueDeviceID設定
	 * @param queueDeviceID
	 */
	public void setQueueDeviceID(String queueDeviceID) {
		queueDeviceID_ = queueDeviceID;
	}
	
	/**
	 * QueueStatus取得
	 * @return
	 */
	public String getQueueStatus() {
		return queueStatus_;
	}
	
	/**
	 * QueueStatus設定
	 * @param queueStatus
	 */
	public void setQueueStatus(String queueStatus) {
		queueStatus_ = queueStatus;
	}
	
	/**
	 * QueueEntryStatus取得
	 * @return
	 */
	public String getQueueEntryStatus() {
		return queueEntryStatus_;
	}
	
	/**
	 * QueueEntryStatus設定
	 * @param queueEntryStatus
	 */
	public void setQueueEntryStatus(String queueEntryStatus) {
		queueEntryStatus_ = queueEntryStatus;
	}
	
	/**
	 * ReturnCode取得
	 * @return
	 */
	public int getReturnCode() {
		return returnCode_;
	}
	
	/**
	 * ReturnCode設定
	 * @param returnCode
	 */
	public void setReturnCode(int returnCode) {
		returnCode_ = returnCode;
	}
	
	/**
	 * コマンドを元にレスポンス生成
	 * @param cmd
	 */
	public void makeResponse(Command cmd) {
		// The command's own message ID becomes the reference ID, which links this response back to
		// the command.
		refID_ = cmd.getMessageID();
		messageType_ = cmd.getMessageType();
		// The queue entry ID, and for ApproveProgress the ApprovalKey, are copied only when the
		// command carries a queue entry ID.
		if (null != cmd.getQueueEntryID()) {
			queueEntryID_ = cmd.getQueueEntryID();
			if ("scr:ApproveProgress".equals(messageType_)) {
				if (cmd.getQueueEntryOption("ApprovalKey") != null) {
					addQueueEntryOption("ApprovalKey", cmd.getQueueEntryOption("ApprovalKey"));
				} else {
					// A missing ApprovalKey is stored as an empty string, so the null check in
					// setToJDFJMF passes. ProgressStatus must still be set separately.
					addQueueEntryOption("ApprovalKey", "");
				}
			}
		}
        // ReplaceOrder is copied even when the command has no queue entry ID. The command must
        // hold a value under that key, because the table rejects null values.
        if ("scr:ReplaceDocument".equals(messageType_)) {
            addQueueEntryOption("ReplaceOrder", cmd.getQueueEntryOption("ReplaceOrder"));
        }
	}
	
	/**
	 * クエリーを元にレスポンス生成
	 * @param query
	 */
	public void makeResponse(Query query) {
		// A query response copies only the reference ID and the type. For DeviceResourceStatus it
		// also copies QueryResources.
		refID_ = query.getMessageID();
		messageType_ = query.getMessageType();
        if ("scr:DeviceResourceStatus".equals(messageType_) && null != query.getQueueEntryOption("QueryResources")) {
            // A query read without its DeviceResourceFilter has no QueryResources to copy.
            addQueueEntryOption("QueryResources", query.getQueueEntryOption("QueryResources"));
        }
	}
	
	/**
	 * JDFJMFに設定
	 */
	public boolean setToJDFJMF(JDFJMF jmf) {
		// These two checks run before anything is appended, so failing either one leaves jmf
		// unchanged.
		if (null == messageType_) {
			System.err.println("[error]CommandResponse#setToJDFJMF : not set MessageType");
			return false;
		}
		if (null == refID_) {
			System.err.println("[error]CommandResponse#setToJDFJMF : not set RefID");
			return false;
		}
		JDFResponse res;
		// The Response element is appended before the type-specific checks. A later return of
		// false therefore leaves a partly filled Response inside jmf.
		res = jmf.AppendResponse();
		res.init();
		res.SetType(messageType_);
		res.SetrefID(refID_);
		//returnCode_が非0の場合のみ指定
		if (0 != returnCode_) {
			res.SetReturnCode(returnCode_);
		}
        // Each branch checks the values its type needs and then writes its own child elements.
        // Branches with empty bodies write only the type, refID and any ReturnCode.
        if ("scr:ApproveProgress".equals(messageType_)) {//承認ジョブかどうか
            if (null == queueEntryID_) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            if (null == getQueueEntryOption("ApprovalKey")) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set ApprovalKey");
                return false;
            }
            if (null == getQueueEntryOption("ProgressStatus")) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set ProgressStatus");
                return false;
            }
            // The element is written with the scr prefix in this namespace. setByJDFMessage looks
            // it up by the local name Progress.
            KElement e = res.AppendElement("scr:Progress", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            e.AppendAttribute("QueueEntryID", queueEntryID_);
            // ProcessJobID is always given the same value as QueueEntryID. The same holds for
            // every element below that carries both attributes.
            e.AppendAttribute("ProcessJobID", queueEntryID_);
            if (getQueueEntryOption("ApprovalKey") == null) {
                e.AppendAttribute("ApprovalKey", "");
            } else {
                e.AppendAttribute("ApprovalKey", (String)getQueueEntryOption("ApprovalKey"));
            }
            // ProgressStatus must be stored as a String, or this cast throws ClassCastException.
            e.AppendAttribute("Status", (String)getQueueEntryOption("ProgressStatus"));
        } else if ("scr:ReplaceDocument".equals(messageType_)) {//ReplaceDocument
            //QueueEntryID必須
            if (null == queueEntryID_) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            //ReplaceOrder必須
            if (null == getQueueEntryOption("ReplaceOrder")) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set ReplaceOrder");
                return false;
            }
            KElement e = res.AppendElement("scr:ReplaceDocumentStatus", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            e.AppendAttribute("QueueEntryID", queueEntryID_);
            e.AppendAttribute("ProcessJobID", queueEntryID_);
            // ReplaceOrder must be stored as a String for this cast to succeed.
            e.AppendAttribute("ReplaceOrder", (String) getQueueEntryOption("ReplaceOrder"));
        } else if ("scr:RedoTask".equals(messageType_)) {//RedoTask
            //QueueEntryID必須
            if (null == queueEntryID_) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueEntryID");
                return false;
            }
            //OriginalTaskID必須
            if (null == getQueueEntryOption("OriginalTaskID")) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set OriginalTaskID");
                return false;
            }
            //TaskID必須
            if (null == getQueueEntryOption("TaskID")) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set TaskID");
                return false;
            }
            //ProcessType必須
            if (null == getQueueEntryOption("ProcessType")) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set ProcessType");
                return false;
            }
            //QueueEntryStatus必須
            if (null == queueEntryStatus_) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set Status");
                return false;
            }
            // All five values were checked above, so every attribute of this element is non-null.
            KElement e = res.AppendElement("scr:RedoTaskStatus", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            e.AppendAttribute("QueueEntryID", queueEntryID_);
            e.AppendAttribute("ProcessJobID", queueEntryID_);
            e.AppendAttribute("OriginalTaskID", (String) getQueueEntryOption("OriginalTaskID"));
            e.AppendAttribute("TaskID", (String) getQueueEntryOption("TaskID"));
            e.AppendAttribute("ProcessType", (String) getQueueEntryOption("ProcessType"));
            e.AppendAttribute("Status", queueEntryStatus_);
        } else if ("scr:ChooseEventOption".equals(messageType_)) {//ChooseEventOption
            
        } else if ("scr:ImportQueueEntry".equals(messageType_)) {//ImportQueueEntry
			//Queueのも使いまわしている
			//DeviceID必須
			if (null == queueDeviceID_) {
				// ImportQueueEntry reuses the queue fields: one Queue with one QueueEntry child,
				// and all four values are required.
				System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueDeviceID");
				return false;
			}
			//Status必須
			if (null == queueStatus_) {
				System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueStatus");
				return false;
			}
			//QueueEntryID必須
			if (null == queueEntryID_) {
				System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueEntryID");
				return false;
			}
			//Status必須
			if (null == queueEntryStatus_) {
				System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueEntryStatus");
				return false;
			}
			// Queue and QueueEntry are added without a namespace, unlike the scr elements in the
			// other branches.
			KElement Queue = res.AppendElement("Queue");
			Queue.AppendAttribute("DeviceID", queueDeviceID_);
			Queue.AppendAttribute("Status", queueStatus_);
			KElement QueueEntry = Queue.AppendElement("QueueEntry");
			QueueEntry.AppendAttribute("QueueEntryID", queueEntryID_);
			QueueEntry.AppendAttribute("ProcessJobID", queueEntryID_);
			QueueEntry.AppendAttribute("Status", queueEntryStatus_);
		} else if ("scr:ExportQueueEntry".equals(messageType_)) {//ExportQueueEntry
		} else if ("SubmitQueueEntry".equals(messageType_)) {//SubmitQueueEntry
			//QueueEntryID必須
			if (null == queueEntryID_) {
				System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueEntryID");
				return false;
			}
			//Status必須
			if (null == queueEntryStatus_) {
				System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueEntryStatus");
				return false;
			}
			//JDFQueueEntryを設定
			JDFQueueEntry qe = res.AppendQueueEntry();
			qe.AppendAttribute("QueueEntryID", queueEntryID_);
			qe.AppendAttribute("ProcessJobID", queueEntryID_);
			qe.AppendAttribute("Status", queueEntryStatus_);
		} else if ("scr:HoldQueueEntryPart".equals(messageType_)
				|| "scr:ResumeQueueEntryPart".equals(messageType_)) {//HoldQueueEntryPart ResumeQueueEntryPart
			//QueueEntryPartが複数の場合に対応できるようにQueueEntryPartListを設定する
			//QueueEntryPartList必須
			if (null == getQueueEntryOption("QueueEntryPart")) {
				System.err.println("[error]Command#setToJDFJMF : not set QueueEntryPartDefList");
				return false;
			}
			//QueueEntryPart一覧を順次設定していく
			QueueEntryPartList queList = (QueueEntryPartList)getQueueEntryOption("QueueEntryPart");
			QueueEntryPart[] queEntryPartList = queList.getQueueEntryPartList();
			int queSize = queEntryPartList.length;
			for (int i = 0; i < queSize; i++) {
				KElement qep = res.AppendElement("scr:QueueEntryPart", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
				//必須指定
				qep.AppendAttribute("QueueEntryID", queEntryPartList[i].getQueueEntryID());
				qep.AppendAttribute("QueueEntryPartID", queEntryPartList[i].getQueueEntryPartID());
				qep.AppendAttribute("Status", queEntryPartList[i].getStatus());
			}
		} else if ("Resurce".equals(messageType_)){
			//ResourceInfoListは必須
			// Resource names are taken from "Resurce", or else from the ResourceInfo list that
			// setByJDFMessage stores.
			if (null == getQueueEntryOption("Resurce") && null == getQueueEntryOption("ResourceInfo")) {
				System.err.println("[error]Command#setToJDFJMF : not set ResourceInfoList");
				return false;
			}
			//ResourceInfoList取得
			List resList = (List)getQueueEntryOption(null != getQueueEntryOption("Resurce") ? "Resurce" : "ResourceInfo");
			if (resList != null) {
				ResourceInfo info = null;
				for (int i = 0; i < resList.size(); i++) {
					// Entries may be ResourceInfo objects or plain Strings, and any other type
					// throws ClassCastException. For example, ["A", a ResourceInfo named B] gives
					// two ResourceInfo elements, with ResourceName A and then B.
					String r = resList.get(i) instanceof ResourceInfo ? ((ResourceInfo)resList.get(i)).getResourceName() : (String)resList.get(i);
					//必須指定
					KElement e = res.AppendElement("ResourceInfo");
					e.AppendAttribute("ResourceName", r);
				}
			}
		} else if ("scr:RemoveLinkItem".equals(messageType_)){//RemoveLinkItem
		} else if ("scr:CheckRegisteredFiles".equals(messageType_)) {//CheckRegisteredFiles
			//HotFolder必須
			if (null == getQueueEntryOption("HotFolder")) {
				System.err.println("[error]Command#setToJDFJMF : not set HotFolder");
				return false;
			}
			// HotFolder is required. CandidateFilesList is written only when it has been stored.
			KElement rfr = res.AppendElement("scr:RegisteredFilesResult", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
			rfr.AppendAttribute("HotFolder", (String)getQueueEntryOption("HotFolder"));
			//CandidateFilesList任意
			String candidateFilesList = (String)getQueueEntryOption("CandidateFilesList");
			if (null != candidateFilesList) {
				rfr.AppendAttribute("CandidateFilesList", candidateFilesList);
			}
		} else if ("scr:SubmitRegisteredFiles".equals(messageType_)) {//SubmitRegisteredFiles
		} else if ("scr:DeviceResourceStatus".equals(messageType_)) {//DeviceResourceStatus
            // DeviceID is required. A missing DeviceName is only reported on standard output, and
            // writing continues.
            if (null == getQueueEntryOption("DeviceID")) {
                System.err.println("[error]CommandResponse#setToJDFJMF : not set DeviceID");
                return false;
            }
            //DeviceNameは未設定でも続行する
            if (null == getQueueEntryOption("DeviceName")) {
                System.out.println("[error]CommandResponse#setToJDFJMF : not set DeviceName");
            }
            KElement devRes = res.AppendElement("scr:DeviceResource", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            devRes.AppendAttribute("DeviceID", (String)getQueueEntryOption("DeviceID"));
            devRes.AppendAttribute("DeviceName", (String)getQueueEntryOption("DeviceName"));
            // A DiskResource element is added only when a disk list is stored. Each entry must be
            // a DiskInfo, and its integer sizes are written as decimal strings, so a Total of 500
            // becomes "500".
            if (getQueueEntryOption("DiskInfoList") != null) {
                KElement disk = devRes.AppendElement("scr:DiskResource", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
                DiskInfo info = null;
                KElement di = null;
                for (Iterator it = ((List)getQueueEntryOption("DiskInfoList")).iterator(); it.hasNext();) {
                    info = (DiskInfo)it.next();
                    di = disk.AppendElement("scr:DiskInfo", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
                    di.AppendAttribute("Type", info.getDiskType());
                    di.AppendAttribute("DriveName", info.getDriveName());
                    di.AppendAttribute("Total", info.getStrTotal());
                    di.AppendAttribute("Free", info.getStrFree());
                    di.AppendAttribute("Used", info.getStrUsed());
                }
            }
        } else if ("scr:CleanupQueueEntry".equals(messageType_)){//CleanupQueueEntry
        } else if ("scr:SetDocumentColors".equals(messageType_)) { // SetDocumentColors
            // ReturnCodeの設定をする
            res.SetReturnCode(returnCode_);
		} else { 
			/*
			 * ここで設定を行うJDFMessageはQueueタグ配下にQueueEntryが含まれうるメッセージとなる
			 */
			
			//DeviceIDが必須
			if (null == queueDeviceID_) {
				// Every type not named above, unknown types included, is treated as a response
				// that carries a Queue. DeviceID and queue status are required, and a QueueEntry
				// is added only when a queue entry ID is set.
				System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueDeviceID");
				return false;
			}
			//Statusが必須
			if (null == queueStatus_) {
				System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueStatus");
				return false;
			}
			//JDFQueueの設定
			KElement que = res.AppendElement("Queue");
			que.AppendAttribute("DeviceID", queueDeviceID_);
			que.AppendAttribute("Status", queueStatus_);
			
			//QueueEntryは任意
			if (null != queueEntryID_) {
				//StatusはQueueEntryStatusが設定されていない場合はエラー
				if (null == queueEntryStatus_) {
					System.err.println("[error]CommandResponse#setToJDFJMF : not set QueueEntryStatus");
					return false;
				}
				KElement qe = que.AppendElement("QueueEntry");
				qe.AppendAttribute("QueueEntryID", queueEntryID_);
				qe.AppendAttribute("ProcessJobID", queueEntryID_);
				qe.AppendAttribute("Status", queueEntryStatus_);
				//Priorityは設定されている場合のみ
				String priority = (String)getQueueEntryOption("Priority");
				if (null != priority) {
					qe.AppendAttribute("Priority", priority);
				}
			}
		} 
		// Reached only after every required value for the type was present and written.
		return true;
	}
	
	/**
	 * JDFMessageより自身データを設定する
	 * @param jdfmsg
	 */
	public void setByJDFMessage(JDFMessage jdfmsg) {
		// Header values are read first and overwrite any values already held. Fields and options
		// set earlier and not touched by the type's branch keep their old values.
		messageID_ = jdfmsg.GetID();
		messageType_ = jdfmsg.GetType();
		refID_ = jdfmsg.GetAttribute("refID");
		if (jdfmsg.HasAttribute("ReturnCode")) {
			try {
				// A ReturnCode that cannot be parsed is ignored, which leaves the previous
				// returnCode_ in place: zero for a new instance.
				returnCode_ = Integer.parseInt(jdfmsg.GetAttribute("ReturnCode"));
			} catch (NumberFormatException nfe) {
			}
		} else {
			// With no ReturnCode attribute, the code is reset to zero, which counts as success.
			returnCode_ = 0;
		}
		//ReturnCodeが0以外の場合は以降を読み取らない
		if (0 != returnCode_) {
			// On an error code no body is read, so the type-specific fields and options stay as
			// they were.
			return;
		}
        if ("scr:ApproveProgress".equals(messageType_)) {//承認ジョブの場合
            KElement prg = jdfmsg.GetElement("Progress", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            queueEntryID_ = prg.GetAttribute("QueueEntryID");
            // ApprovalKey and the Progress Status are stored under the keys the ApproveProgress
            // branch of setToJDFJMF reads.
            addQueueEntryOption("ApprovalKey", prg.GetAttribute("ApprovalKey"));
            addQueueEntryOption("ProgressStatus", prg.GetAttribute("Status"));
        } else if ("scr:ReplaceDocument".equals(messageType_)) {//ReplaceDocument
            KElement prg = jdfmsg.GetElement("ReplaceDocumentStatus", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            queueEntryID_ = prg.GetAttribute("QueueEntryID");
            addQueueEntryOption("ReplaceOrder", prg.GetAttribute("ReplaceOrder"));
        } else if ("scr:RedoTask".equals(messageType_)) {//RedoTask
            KElement prg = jdfmsg.GetElement("RedoTaskStatus", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
            queueEntryID_ = prg.GetAttribute("QueueEntryID");
            addQueueEntryOption("OriginalTaskID", prg.GetAttribute("OriginalTaskID"));
            addQueueEntryOption("TaskID", prg.GetAttribute("TaskID"));
            addQueueEntryOption("ProcessType", prg.GetAttribute("ProcessType"));
            // The element's Status goes into queueEntryStatus_, matching what the RedoTask writer
            // expects.
            queueEntryStatus_ = prg.GetAttribute("Status");
        } else if ("scr:ChooseEventOption".equals(messageType_)) {//ChooseEventOption
        } else if ("scr:ImportQueueEntry".equals(messageType_)) {//ImportQueueEntry
			//Queueが必ず存在し、配下にQueueEntryが存在する
			KElement que = jdfmsg.GetElement("Queue");
			queueDeviceID_ = que.GetAttribute("DeviceID");
			queueStatus_ = que.GetAttribute("Status");
			KElement e = que.GetElement("QueueEntry");
			queueEntryID_ = e.GetAttribute("QueueEntryID");
			queueEntryStatus_ = e.GetAttribute("Status");
		} else if ("scr:ExportQueueEntry".equals(messageType_)) {//ExportQueueEntry
		} else if ("SubmitQueueEntry".equals(messageType_)) {//SubmitQueueEntry
			//JDFQueueEntryが1つ存在する
			JDFQueueEntry jdfQE = jdfmsg.GetQueueEntry(0);
			//QueueEntryID必須
			queueEntryID_ = jdfQE.GetAttribute("QueueEntryID");
			//QueueEntryStatus必須
			queueEntryStatus_ = jdfQE.GetAttribute("Status");
		} else if ("scr:HoldQueueEntryPart".equals(messageType_)
				|| "scr:ResumeQueueEntryPart".equals(messageType_)) { //HoldQueueEntryPart ResumeQueueEntryPart
			//QueueEntryPartはそれぞれに必ず存在している
			KElement rsEntryPart = null;
			// Each scr:QueueEntryPart child becomes a QueueEntryPart. They are gathered into one
			// QueueEntryPartList stored under "QueueEntryPart", the key the writer casts from.
			Vector qvec = jdfmsg.GetChildElementVector("scr:QueueEntryPart", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
			if (qvec == null) {
				// With no part vector, nothing is stored, and setToJDFJMF would then reject this
				// type for the missing QueueEntryPart.
				return;
			}
			int size = qvec.size();
			QueueEntryPart[] qep = new QueueEntryPart[size];
			for (int i = 0; i < size; i++) {
				rsEntryPart = (KElement)qvec.get(i);
				qep[i] = new QueueEntryPart();
				qep[i].setQueueEntryID(rsEntryPart.GetAttribute("QueueEntryID"));
				qep[i].setQueueEntryPartID(rsEntryPart.GetAttribute("QueueEntryPartID"));
				qep[i].setStatus(rsEntryPart.GetAttribute("Status"));
			}
			QueueEntryPartList qeplist = new QueueEntryPartList();
			qeplist.addQueueEntryPartList(qep);
			addQueueEntryOption("QueueEntryPart", qeplist);
		} else if ("Resurce".equals(messageType_)){
			List  rsResourceList = null;
			Vector resVect = jdfmsg.GetChildElementVector("ResourceInfo");
			if (resVect == null) {
				return;
			}
			int size = resVect.size();
			ResourceInfo res = null;
			KElement resInfo = null;
			List resList = new ArrayList();
			for (int i = 0; i < size; i++) {
				resInfo = (KElement)resVect.get(i);
				res = new ResourceInfo();
				res.setResourceName(resInfo.GetAttribute("ResourceName"));
				resList.add(res);
			}
			// Stored under "ResourceInfo", which setToJDFJMF falls back to when no "Resurce"
			// option is present.
			addQueueEntryOption("ResourceInfo", resList);
		} else if ("scr:CheckRegisteredFiles".equals(messageType_)) {//CheckRegisteredFiles
			KElement rfr = jdfmsg.GetElement("RegisteredFilesResult", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
			addQueueEntryOption("HotFolder", rfr.GetAttribute("HotFolder"));
			//CandidateFilesListが存在する場合は追加
			if (rfr.HasAttribute("CandidateFilesList")) {
				// CandidateFilesList is stored only when the attribute exists, so the writer
				// leaves it out again.
				addQueueEntryOption("CandidateFilesList", rfr.GetAttribute("CandidateFilesList"));
			}
		} else if ("scr:SubmitRegisteredFiles".equals(messageType_)) {//SubmitRegisteredFiles
		} else if ("scr:DeviceResourceStatus".equals(messageType_)) {//DeviceResourceStatus
			// DeviceID and DeviceName are always stored. DiskInfoList is stored only when both a
			// DiskResource and its DiskInfo children are found.
			KElement devRes = jdfmsg.GetElement("DeviceResource", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
			addQueueEntryOption("DeviceID", devRes.GetAttribute("DeviceID"));
			addQueueEntryOption("DeviceName", devRes.GetAttribute("DeviceName"));
			KElement disk = devRes.GetElement("DiskResource", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
			if (disk != null) {
				Vector vDisk = disk.GetChildElementVector("scr:DiskInfo", "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
				if (vDisk != null) {
					DiskInfo info = null;
					KElement di = null;
					List diskList = new ArrayList();
					for (int i = 0; i < vDisk.size(); i++) {
						di = (KElement)vDisk.get(i);
						info = new DiskInfo();
						info.setDiskType(di.GetAttribute("Type"));
						info.setDriveName(di.GetAttribute("DriveName"));
						// The sizes are parsed in the order Total, Free, Used, and a bad value
						// stops the rest. For example, Total "500" and Free "x" leave Total 500,
						// Free 0 and Used 0, and the DiskInfo is still added.
						try {
							info.setTotal(Integer.parseInt(di.GetAttribute("Total")));
							info.setFree(Integer.parseInt(di.GetAttribute("Free")));
							info.setUsed(Integer.parseInt(di.GetAttribute("Used")));
						} catch (NumberFormatException nfe) {
						}
						diskList.add(info);
					}
					addQueueEntryOption("DiskInfoList", diskList);
				}
			}
		} else if ("scr:CleanupQueueEntry".equals(messageType_)){//CleanupQueueEntry
        } else if ("scr:SetDocumentColors".equals(messageType_)) { // SetDocumentColors
    	} else {
    	        // This fallback matches the default branch of setToJDFJMF. The Queue is read in
    	        // every case, and the QueueEntry and its Priority only when present.
    	        KElement que = jdfmsg.GetElement("Queue");
    	        queueDeviceID_ = que.GetAttribute("DeviceID");
    	        queueStatus_ = que.GetAttribute("Status");
    	        //QueueEntryが存在する場合に設定する
    	        if (que.HasChildElement("QueueEntry")) {
    	            KElement e = que.GetElement("QueueEntry");
    	            queueEntryID_ = e.GetAttribute("QueueEntryID");
    	            queueEntryStatus_ = e.GetAttribute("Status");
    	            if (e.HasAttribute("Priority")) {
    	                addQueueEntryOption("Priority", e.GetAttribute("Priority"));
    	            }
    	        }
    	    }
	}

}
