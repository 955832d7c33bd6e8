/*
 * Converts a JMF Notification signal to and from this object. parse reads the ID, a required
 * Notification part and an optional NotificationFilter part from a JDFMessage. build appends a new
 * signal to a JDFJMF and writes the same fields into it. Both directions share the two part
 * fields. isValid, which needs only a Notification, gates build before anything is appended and
 * also gives parse its final result.
 */
package jp.co.pelvalix.pia.jmfrw.signal;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Notification;
import jp.co.pelvalix.pia.jmfrw.part.NotificationFilter;

/**
 * Notification Signal クラス
 */
public class SignalNotification extends Signal {
	// Member variables=================================================================================================
	// Notification
	private Notification mNotification;
	// NotificationFilter
	private NotificationFilter mNotificationFilter;

	// Constant=========================================================================================================
	/** Signal type */
	private static final String TYPE_NOTIFICATION = "Notification";

	// Accessor=========================================================================================================
	/**
	 * Notificationを取得する。
	 * @return Notification
	 */
	public Notification getNotification() {
		return mNotification;
	}
	
	/**
	 * Notificationを設定する。
	 * @param notification Notification
	 */
	public void setNotification(Notification notification) {
		mNotification = notification;
	}
	
	/**
	 * NotificationFilterを取得する。
	 * @return NotificationFilter
	 */
	public NotificationFilter getNotificationFilter() {
		return mNotificationFilter;
	}
	
	/**
	 * NotificationFilterを設定する。
	 * @param notificationFilter NotificationFilter
	 */
	public void setNotificationFilter(NotificationFilter notificationFilter) {
		mNotificationFilter = notificationFilter;
	}
	
	// Implementation===================================================================================================
	/**
	 * Signalの解析を行う。
	 * @param jdfmsg JDFMessage
	 * @return boolean 成否
	 */
	@Override
	public boolean parse(JDFMessage jdfmsg) {
		// JDFSignalに変換
		JDFSignal jdfsignal = new JDFSignal(jdfmsg);

		// family はsignal
		setFamily(JMFUtility.getFamilySignal());
		// ID
		setID(jdfsignal.GetID());
		// type
		setType(TYPE_NOTIFICATION);
		
		// Notificationを解析
		mNotification = new Notification();
		// Family, ID and type are already set when this check runs. A failed child parse therefore
		// still leaves them set, and mNotification keeps the partly parsed object.
		if (!mNotification.parse(jdfsignal.GetElement(Notification.getElementName()))) {
			return false;
		}

		// NotificationFilterを解析
		if (jdfsignal.HasChildElement(NotificationFilter.getElementName())) {
			// The filter is parsed into a local and assigned only on success, so a failing filter
			// never replaces the field. When the filter child is absent, the field keeps any value
			// from an earlier parse or setter.
			NotificationFilter notificationFilter = new NotificationFilter();
			if (!notificationFilter.parse(jdfsignal.GetElement(NotificationFilter.getElementName()))) {
				return false;
			}
			mNotificationFilter = notificationFilter;
		}

		return isValid();
	}
	
	/**
	 * Signalの作成を行う。
	 * @param jdfjmf JDFJMF
	 * @return boolean 成否
	 */
	@Override
	public boolean build(JDFJMF jdfjmf) {
		// Validity is checked before AppendSignal, so an object without a Notification adds
		// nothing to the JMF. A later child failure returns false after the signal has already
		// been appended.
		if (!isValid()) {
			return false;
		}
		
		// JDFSignalを追加
		JDFSignal jdfsignal = jdfjmf.AppendSignal();
		jdfsignal.init();
		
		// ID
		String id = getID();
		// A null ID is not written; only the type is always set.
		if (null != id) {
			jdfsignal.SetID(id);
		}
		// type
		jdfsignal.SetType(TYPE_NOTIFICATION);
		
		// Notificationを作成
		if (!mNotification.build(jdfsignal)) {
			return false;
		}

		// NotificationFilterを作成
		if (null != mNotificationFilter) {
			if (!mNotificationFilter.build(jdfsignal)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 格納されている情報が正常かを検証する。
	 */
	public boolean isValid() {
		if (null == mNotification) {
			return false;
		} else {
			return true;
		}
	}
}
