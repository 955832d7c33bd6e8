package jp.co.pelvalix.egl.cam;

public class User {

	private String id_ = null;
	private String passWord_ = "";
	private UserInfo userInfo_ = null;
	private Group group_ = null;

	/**
	 * ユーザIDをセットする。
	 * 
	 * @param userID
	 *            ユーザID
	 */
	public void setID(String userID) {
		this.id_ = userID;
	}

	/**
	 * ユーザIDを取得する。
	 * 
	 * @return ユーザID
	 */
	public String getID() {
		return id_;
	}

	/**
	 * パスワードをセットする。
	 * 
	 * @param passWord
	 *            パスワード。
	 */
	public void setPassWord(String passWord) {
		// A null password is stored as an empty string, so getPassWord never returns null.
		if (passWord == null)
			passWord = "";
		this.passWord_ = passWord;
	}

	/**
	 * パスワードを取得する。
	 * 
	 * @return パスワード
	 */
	public String getPassWord() {
		return passWord_;
	}

	/**
	 * ユーザ属性をセットする
	 * 
	 * @param userInfo
	 *            ユーザ属性
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo_ = userInfo;
	}

	/**
	 * ユーザ属性を取り出す
	 * 
	 * @return ユーザ属性
	 */
	public UserInfo getUserInfo() {
		return userInfo_;
	}

	/**
	 * グループをセットする。
	 * 
	 * @param group
	 *            グループ
	 */
	public void setGroup(Group group) {
		this.group_ = group;
	}

	/**
	 * グループを取り出す。
	 * 
	 * @return グループ
	 */
	public Group getGroup() {
		return group_;
	}

	/**
	 * Needs a group to be set; with group_ null this throws NullPointerException.
	 */
	public boolean search(String controlID) throws Exception {
		return group_.search(controlID);
	}

}
