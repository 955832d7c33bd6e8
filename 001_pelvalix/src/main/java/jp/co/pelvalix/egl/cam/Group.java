package jp.co.pelvalix.egl.cam;

import java.util.List;

public class Group {

		private String  groupID_ = null;
		private ControlList controlList_ = null;
		private boolean modified_ = false;
		private String  description_ = null;

	/**
		 * グループコードを設定する。
	 * @param groupID グループコード
	 */
	public void setGroupID ( String groupID ) {
		this.groupID_ = groupID;
	}

	/**
	 *   グループコードを取得する。
	 *
	 * @return グループコード
	 */
	public String getGroupID() {
		return groupID_;
	}

	/**
		 * コントロールリストを設定する。
	 * @param controlList コントロールリスト
	 */
	public void setControlList ( ControlList controlList) {
		this.controlList_ = controlList;
	}

	/**
	 * コントロールリストを取得する。
	 *
	 * @return コントロールリスト
	 */
	public ControlList getControlList() {
		return   controlList_;
	}

	/**
	 * 状態変化を設定する。
	 * @param modified 変化 trueなら変化あり。
	 */
	public void setModified ( boolean modified ) {
		this.modified_  = modified;
	}

	/**
	 * 状態変化を取得する。
	 *
	 * @return modified_ 状態変化。trueだったら変化あり。
	 */
	public boolean getModified () {
		return    modified_ ;
	}

	/**
	 * グループの説明文を設定する。
	 *
	 * @param description 説明文。
	 */
	public void setDescription ( String description ) {
		this.description_  = description;
	}

	/**
	 * グループの説明文を取得する。
	 *
	 * @return グループの説明文
	 */
	public String getDescription() {
		return description_;
	}

	/**
	 * Returns false when no control list is set, so a group without one matches no control;
	 * otherwise ControlList decides.
	 */
	public boolean search(String controlID) throws Exception
	{
		if ( controlList_ == null ) return false;
		return controlList_.search(controlID);
	}

	/**
	 * Returns null when no control list is set, which GroupList.search takes as "not found here"
	 * and moves on to the next group.
	 */
	public String search(String controlID , List keys) throws Exception
	{
		if ( controlList_ == null ) return null;
		return controlList_.search(controlID,keys);
	}

	}
