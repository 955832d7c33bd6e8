/*
 * Maps a JMF message family and type to the fully qualified name of a Message class, then creates
 * that class by reflection. The first getInstance call builds the single instance. Its constructor
 * fills five per-family tables and then nests them under the family names in mSearchTargetMap.
 * Each lookup goes family to type table, type to class name, Class.forName, and finally a
 * no-argument newInstance cast to Message, so every hit returns a new object. A null argument, an
 * unknown family or type, a missing class or a failed construction all give null. The tables are
 * filled once and only read afterwards.
 */
package jp.co.pelvalix.pia.jmfrw.common;

import com.heidelberg.JDFLib.jmf.JDFMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * FamilyとFamily値からInterpreter処理のクラス名を返すクラス
 *
 */
public class MessageMap {

	/**
	 * Every class name below is this package plus a family subpackage and class name, e.g.
	 * scr:RedoTask maps to jp.co.pelvalix.pia.jmfrw.command.CommandScrRedoTask. If it does not match
	 * the real package, Class.forName fails and the lookup returns null.
	 */
	private static final String PACKAGE_JMFRW = "jp.co.pelvalix.pia.jmfrw";

	/**
	 * The single shared instance, created on the first getInstance call and kept from then on.
	 */
	private static MessageMap mMessageMap = null;

	/**
	 * Each per-family table maps a message type string to a class name. Extension types carry the
	 * scr: prefix in their keys.
	 */
	private Map mQueryMap = null;
	private Map mCommandMap = null;
	private Map mResponseMap = null;
	private Map mAcknowledgeMap = null;
	private Map mSignalMap = null;

	/** 上記各マップとFamily名をあわせた検索対象マップ */
	private Map mSearchTargetMap = null;

	/**
	 * コンストラクタ
	 */
	private MessageMap() {
		// The family tables are built first because makeSearchTargetMap reads these fields.
		// Building it earlier would find them null and leave every family out.
		mQueryMap = makeQueryMap();
		mCommandMap = makeCommandMap();
		mResponseMap = makeResponseMap();
		mAcknowledgeMap = makeAcknowledgeMap();
		mSignalMap = makeSignalMap();

		mSearchTargetMap = makeSearchTargetMap();
	}

	/**
	 * インタンスの取得
	 * @return インタンス
	 */
	public synchronized static MessageMap getInstance() {

		// The method is synchronized, so concurrent first callers pass this null check one at a
		// time and only one instance is built.
		if (null == mMessageMap) {
			mMessageMap = new MessageMap();
		}

		return mMessageMap;
	}

	/**
	 * Response取得
	 * @param type
	 * @return Messageクラス
	 */
	public Message getMappedResponse(String type) {
		// Looks in the Response table. For example, QueueStatus resolves to ResponseQueueStatus in
		// the response subpackage.
		return getMappedMessage(JMFUtility.getFamilyResponse(), type);
	}

	/**
	 * Acknowledge取得
	 * @param type
	 * @return Messageクラス
	 */
	public Message getMappedAcknowledge(String type) {
		// The Acknowledge table is built with no entries, so this returns null for every type.
		return getMappedMessage(JMFUtility.getFamilyAcknowledge(), type);
	}

	/**
	 * Message取得
	 * @param jdfMess
	 * @return Messageクラス
	 */
	public Message getMappedMessage(JDFMessage jdfMess) {
		if (null == jdfMess)
			return null;

		// The family enum's toString must equal one of the five family names exactly, such as
		// Command. The type must include any scr: prefix, or the lookup misses.
		return getMappedMessage(jdfMess.GetFamily().toString(), jdfMess.GetType());
	}

	/**
	 * Message取得(JDF内部処理用)
	 * @param family
	 * @param type
	 * @return Messageクラス
	 */
	public Message getMappedMessage(String family, String type) {

		// If either argument is null, null is returned without reading the tables.
		if (null == family || null == type)
			return null;

		// First level: family name to its type table. Keys are case-sensitive, so an unknown or
		// differently cased family returns null.
		Map searchTargetMap = (Map) mSearchTargetMap.get(family);
		if (null == searchTargetMap)
			return null;

		// Second level: exact match on the type. For example, family Query with type QueueStatus
		// gives jp.co.pelvalix.pia.jmfrw.query.QueryQueueStatus.
		String className = (String) searchTargetMap.get(type);
		if (null == className)
			return null;

		Message mess = null;
		Class clazz = null;
		try {
			// The class is loaded by name on every call. A name with no matching class gives null
			// instead of an exception.
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e1) {
			return null;
		}

		try {
			// The class needs an accessible no-argument constructor. If instantiation or access
			// fails, the exception is swallowed and null is returned. The cast sits outside the
			// catch blocks, so a registered class that is not a Message throws ClassCastException.
			mess = (Message) clazz.newInstance();
		} catch (InstantiationException e) {
		} catch (IllegalAccessException e) {
		}

		return mess;
	}

	/**
	 * Acknowledgeのマップ情報を作成する
	 * @return acknowledgeMap
	 */
	protected Map makeAcknowledgeMap() {
		// No entries are added, so the Acknowledge family is registered but every type in it
		// resolves to null.
		final String INTER_PACK_ACK = PACKAGE_JMFRW.concat(".acknowledge");

		Map acknowledgeMap = new HashMap();

		return acknowledgeMap;
	}

	/**
	 * Commandのマップ情報を作成する
	 * @return commandMap
	 */
	protected Map makeCommandMap() {
		final String INTER_PACK_COMM = PACKAGE_JMFRW.concat(".command");

		Map commandMap = new HashMap();
		// Standard queue and resource commands use type names without a prefix. Each class name is
		// the command subpackage, then Command, then the type.
		commandMap.put("AbortQueueEntry", INTER_PACK_COMM.concat(".CommandAbortQueueEntry"));
		commandMap.put("HoldQueue", INTER_PACK_COMM.concat(".CommandHoldQueue"));
		commandMap.put("HoldQueueEntry", INTER_PACK_COMM.concat(".CommandHoldQueueEntry"));
		commandMap.put("RemoveQueueEntry", INTER_PACK_COMM.concat(".CommandRemoveQueueEntry"));
		commandMap.put("ResumeQueue", INTER_PACK_COMM.concat(".CommandResumeQueue"));
		commandMap.put("ResumeQueueEntry", INTER_PACK_COMM.concat(".CommandResumeQueueEntry"));
		// Both Resurce and Resource resolve to CommandResource, so a message with either type gets
		// the same class.
		commandMap.put("Resurce", INTER_PACK_COMM.concat(".CommandResource"));
		commandMap.put("Resource", INTER_PACK_COMM.concat(".CommandResource"));
		commandMap.put("SetQueueEntryPosition", INTER_PACK_COMM.concat(".CommandSetQueueEntryPosition"));
		commandMap.put("SetQueueEntryPriority", INTER_PACK_COMM.concat(".CommandSetQueueEntryPriority"));
		commandMap.put("SubmitQueueEntry", INTER_PACK_COMM.concat(".CommandSubmitQueueEntry"));
		// Extension keys are prefix, colon and type, e.g. scr:CheckRegisteredFiles maps to
		// jp.co.pelvalix.pia.jmfrw.command.CommandScrCheckRegisteredFiles.
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "CheckRegisteredFiles", INTER_PACK_COMM
				.concat(".CommandScrCheckRegisteredFiles"));
		// Each extension entry follows one pattern: scr, a colon and the type as the key, and
		// CommandScr plus the type as the class. A new command needs a class with exactly that
		// name in the command subpackage.
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ChooseEventOption", INTER_PACK_COMM
				.concat(".CommandScrChooseEventOption"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "CleanupQueueEntry", INTER_PACK_COMM
				.concat(".CommandScrCleanupQueueEntry"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ExportQueueEntry", INTER_PACK_COMM
				.concat(".CommandScrExportQueueEntry"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "HoldQueueEntryPart", INTER_PACK_COMM
				.concat(".CommandScrHoldQueueEntryPart"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ImportQueueEntry", INTER_PACK_COMM
				.concat(".CommandScrImportQueueEntry"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "LockQueueEntry", INTER_PACK_COMM
				.concat(".CommandScrLockQueueEntry"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ApproveProgress", INTER_PACK_COMM
				.concat(".CommandScrApproveProgress"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "RedoTask", INTER_PACK_COMM
				.concat(".CommandScrRedoTask"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "RemoveLinkItem", INTER_PACK_COMM
				.concat(".CommandScrRemoveLinkItem"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ReplaceDocument", INTER_PACK_COMM
				.concat(".CommandScrReplaceDocument"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ResumeQueueEntryPart", INTER_PACK_COMM
				.concat(".CommandScrResumeQueueEntryPart"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "SetDocumentPart", INTER_PACK_COMM
				.concat(".CommandScrSetDocumentPart"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "StopQueueEntry", INTER_PACK_COMM
				.concat(".CommandScrStopQueueEntry"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "SubmitRegisteredFiles", INTER_PACK_COMM
				.concat(".CommandScrSubmitRegisteredFiles"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "UnLockQueueEntry", INTER_PACK_COMM
				.concat(".CommandScrUnLockQueueEntry"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "SetDocumentColors", INTER_PACK_COMM
				.concat(".CommandScrSetDocumentColors"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ClearErrorEvents", INTER_PACK_COMM
				.concat(".CommandScrClearErrorEvents"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "SearchFolders", INTER_PACK_COMM.concat(".CommandScrSearchFolders"));
		commandMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "CancelSearchFolders", INTER_PACK_COMM
				.concat(".CommandScrCancelSearchFolders"));

		return commandMap;
	}

	/**
	 * Queryのマップ情報を作成する
	 * @return queryMap
	 */
	protected Map makeQueryMap() {
		final String INTER_PACK_QUERY = PACKAGE_JMFRW.concat(".query");

		Map queryMap = new HashMap();
		// One type can appear under several families without clashing, since each family has its
		// own table. For example, scr:EventDetails gives QueryScrEventDetails here,
		// ResponseScrEventDetails in the response table and SignalScrEventDetails in the signal
		// table.
		queryMap.put("QueueStatus", INTER_PACK_QUERY.concat(".QueryQueueStatus"));
		queryMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "DeviceResourceStatus", INTER_PACK_QUERY
				.concat(".QueryScrDeviceResourceStatus"));
		queryMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "EventDetails", INTER_PACK_QUERY.concat(".QueryScrEventDetails"));
		queryMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "QueueEntryEvents", INTER_PACK_QUERY
				.concat(".QueryScrQueueEntryEvents"));
		// KnownDevices is a standard type, so it has no prefix, unlike the scr: queries around it.
		queryMap.put("KnownDevices", INTER_PACK_QUERY.concat(".QueryKnownDevices"));
		queryMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "TotalOutputLog", INTER_PACK_QUERY
				.concat(".QueryScrTotalOutputLog"));
		queryMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "UserPermission", INTER_PACK_QUERY
				.concat(".QueryScrUserPermission"));
		queryMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "KnownUsers", INTER_PACK_QUERY.concat(".QueryScrKnownUsers"));
		queryMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "KnownOrderCode", INTER_PACK_QUERY.concat(".QueryScrKnownOrderCode"));

		return queryMap;
	}

	/**
	 * Responseのマップ情報を作成する
	 * @return responseMap
	 */
	protected Map makeResponseMap() {
		final String INTER_PACK_RESP = PACKAGE_JMFRW.concat(".response");

		Map responseMap = new HashMap();
		// Responses cover the mapped command and query types, so a reply to any of them can be
		// resolved too. ResubmitQueueEntry is only in this table, so a Command of that type
		// resolves to null.
		responseMap.put("AbortQueueEntry", INTER_PACK_RESP.concat(".ResponseAbortQueueEntry"));
		responseMap.put("HoldQueue", INTER_PACK_RESP.concat(".ResponseHoldQueue"));
		responseMap.put("HoldQueueEntry", INTER_PACK_RESP.concat(".ResponseHoldQueueEntry"));
		responseMap.put("QueueStatus", INTER_PACK_RESP.concat(".ResponseQueueStatus"));
		responseMap.put("KnownDevices", INTER_PACK_RESP.concat(".ResponseKnownDevices"));
		responseMap.put("RemoveQueueEntry", INTER_PACK_RESP.concat(".ResponseRemoveQueueEntry"));
		// As with commands, Resurce and Resource both resolve to ResponseResource.
		responseMap.put("Resurce", INTER_PACK_RESP.concat(".ResponseResource"));
		responseMap.put("Resource", INTER_PACK_RESP.concat(".ResponseResource"));
		responseMap.put("ResumeQueue", INTER_PACK_RESP.concat(".ResponseResumeQueue"));
		responseMap.put("ResumeQueueEntry", INTER_PACK_RESP.concat(".ResponseResumeQueueEntry"));
		responseMap.put("SetQueueEntryPosition", INTER_PACK_RESP.concat(".ResponseSetQueueEntryPosition"));
		responseMap.put("SetQueueEntryPriority", INTER_PACK_RESP.concat(".ResponseSetQueueEntryPriority"));
		responseMap.put("SubmitQueueEntry", INTER_PACK_RESP.concat(".ResponseSubmitQueueEntry"));
		responseMap.put("ResubmitQueueEntry", INTER_PACK_RESP.concat(".ResponseResubmitQueueEntry"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "CheckRegisteredFiles", INTER_PACK_RESP
				.concat(".ResponseScrCheckRegisteredFiles"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ChooseEventOption", INTER_PACK_RESP
				.concat(".ResponseScrChooseEventOption"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "CleanupQueueEntry", INTER_PACK_RESP
				.concat(".ResponseScrCleanupQueueEntry"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "DeviceResourceStatus", INTER_PACK_RESP
				.concat(".ResponseScrDeviceResourceStatus"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ExportQueueEntry", INTER_PACK_RESP
				.concat(".ResponseScrExportQueueEntry"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "HoldQueueEntryPart", INTER_PACK_RESP
				.concat(".ResponseScrHoldQueueEntryPart"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ImportQueueEntry", INTER_PACK_RESP
				.concat(".ResponseScrImportQueueEntry"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "LockQueueEntry", INTER_PACK_RESP
				.concat(".ResponseScrLockQueueEntry"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ApproveProgress", INTER_PACK_RESP
				.concat(".ResponseScrApproveProgress"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "RedoTask", INTER_PACK_RESP
				.concat(".ResponseScrRedoTask"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "RemoveLinkItem", INTER_PACK_RESP
				.concat(".ResponseScrRemoveLinkItem"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ReplaceDocument", INTER_PACK_RESP
				.concat(".ResponseScrReplaceDocument"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ResumeQueueEntryPart", INTER_PACK_RESP
				.concat(".ResponseScrResumeQueueEntryPart"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "SetDocumentColors", INTER_PACK_RESP
				.concat(".ResponseScrSetDocumentColors"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "StopQueueEntry", INTER_PACK_RESP
				.concat(".ResponseScrStopQueueEntry"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "SubmitRegisteredFiles", INTER_PACK_RESP
				.concat(".ResponseScrSubmitRegisteredFiles"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "UnLockQueueEntry", INTER_PACK_RESP
				.concat(".ResponseScrUnLockQueueEntry"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "EventDetails", INTER_PACK_RESP
				.concat(".ResponseScrEventDetails"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "QueueEntryEvents", INTER_PACK_RESP
				.concat(".ResponseScrQueueEntryEvents"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "TotalOutputLog", INTER_PACK_RESP
				.concat(".ResponseScrTotalOutputLog"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "UserPermission", INTER_PACK_RESP
				.concat(".ResponseScrUserPermission"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "KnownUsers", INTER_PACK_RESP
				.concat(".ResponseScrKnownUsers"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "KnownOrderCode", INTER_PACK_RESP
				.concat(".ResponseScrKnownOrderCode"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "ClearErrorEvents", INTER_PACK_RESP
				.concat(".ResponseScrClearErrorEvents"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "SearchFolders", INTER_PACK_RESP
				.concat(".ResponseScrSearchFolders"));
		responseMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "CancelSearchFolders", INTER_PACK_RESP
				.concat(".ResponseScrCancelSearchFolders"));

		return responseMap;
	}

	/**
	 * Signalのマップ情報を作成する
	 * @return signalMap
	 */
	protected Map makeSignalMap() {
		final String INTER_PACK_SIGN = PACKAGE_JMFRW.concat(".signal");

		Map signalMap = new HashMap();
		// Signal types are the standard Notification, QueueEntryStatus and Resource plus the scr:
		// extension signals.
		signalMap.put("Notification", INTER_PACK_SIGN.concat(".SignalNotification"));
		signalMap.put("QueueEntryStatus", INTER_PACK_SIGN.concat(".SignalQueueEntryStatus"));
		signalMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "HfUploadCompleted", INTER_PACK_SIGN
				.concat(".SignalScrHfUploadCompleted"));
		signalMap
				.put(JMFUtility.getScrNamespacePrefix() + ":" + "HfUploadFailed", INTER_PACK_SIGN.concat(".SignalScrHfUploadFailed"));
		signalMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "HfUploadRequested", INTER_PACK_SIGN
				.concat(".SignalScrHfUploadRequested"));
		signalMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "QueueEntryProcessStatus", INTER_PACK_SIGN
				.concat(".SignalScrQueueEntryProcessStatus"));
		signalMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "QueueEntryTaskStatus", INTER_PACK_SIGN
				.concat(".SignalScrQueueEntryTaskStatus"));
		signalMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "TaskQueueSummary", INTER_PACK_SIGN
				.concat(".SignalScrTaskQueueSummary"));
		signalMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "InspectionImageCreated", INTER_PACK_SIGN
				.concat(".SignalScrInspectionImageCreated"));
		signalMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "InspectionStarting", INTER_PACK_SIGN
				.concat(".SignalScrInspectionStarting"));
		signalMap.put(JMFUtility.getScrNamespacePrefix() + ":" + "EventDetails", INTER_PACK_SIGN
				.concat(".SignalScrEventDetails"));

		// Resource is also registered under Command and Response. The family given to the lookup
		// decides which class is built.
		signalMap.put("Resource", INTER_PACK_SIGN.concat(".SignalResource"));

		return signalMap;
	}

	/**
	 * FamilyとFamily値からInterpreter処理のクラス名を返すマップ
	 * @return 探索対象のマップ
	 */
	private Map makeSearchTargetMap() {
		// The outer table is keyed by the family names from JMFUtility, such as Query or Signal,
		// and each key holds that family's type table.
		Map searchTarget = new HashMap();

		// The null checks skip any family whose table is null. The make methods here always return
		// a map, so all five families are present, with Acknowledge holding an empty table.
		if (null != mQueryMap) {
			searchTarget.put(JMFUtility.getFamilyQuery(), mQueryMap);
		}

		if (null != mCommandMap) {
			searchTarget.put(JMFUtility.getFamilyCommand(), mCommandMap);
		}

		if (null != mResponseMap) {
			searchTarget.put(JMFUtility.getFamilyResponse(), mResponseMap);
		}

		if (null != mAcknowledgeMap) {
			searchTarget.put(JMFUtility.getFamilyAcknowledge(), mAcknowledgeMap);
		}

		if (null != mSignalMap) {
			searchTarget.put(JMFUtility.getFamilySignal(), mSignalMap);
		}

		return searchTarget;
	}
}
