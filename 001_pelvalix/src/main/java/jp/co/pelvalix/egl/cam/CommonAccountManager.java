/*
 * Keeps account data as two parallel views: the Rlx document in rlxAccountManagement_, and the
 * UserList and GroupList objects. Each add, update or delete method changes both views and then
 * writes the whole document back through updateXML. One instance lives in a static field. The
 * server factories fill it from the encrypted account file through load(); the client factory
 * fills it from a login user ID, that user's control list and the control definition file through
 * load(String, ControlList). Public mutators throw CamException on a conflict, return false when
 * an internal step fails, and throw code 10 when the write fails.
 */
package jp.co.pelvalix.egl.cam;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Iterator;
import java.util.List;

import jp.co.pelvalix.egl.stuff.ungo.EncryptionApp;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxAccountManagement;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxControl;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxControlList;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxFunction;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxFunctionList;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxGroup;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxGroupList;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxUser;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxUserInfo;
import jp.co.pelvalix.pia.rlx.accountmanagement.RlxUserList;

/**
 * Accountの管理を行うクラス.
 *
 */
public class CommonAccountManager {

    /**
     * Joined to the install directory given to the server constructor. Without a directory,
     * encPath_ stays null and the EncryptionApp overloads that take no path are used instead.
     */
    private static final String ENC_XML_PATH = "./config/users.enc";

    /**
     * Passed as is to RlxControlList by the client load only, unlike ENC_XML_PATH, which is joined
     * to an install directory.
     */
    private static final String META_FILE_PATH = "./system/resource/common/ControlList.xml";

    /** CommonAccountManagerを保持する。 */
    private static CommonAccountManager commonAccountManager_ = null;

    /**
     * Copied from the document's UserCentification value on load and changed by
     * updateUseCertification. getUser takes the password-checking path while it is true.
     */
    private boolean useCertification_ = false;

    /**
     * On a server instance this mirrors the document's user section and is rebuilt by
     * convertRlxToUserList. It stays null when the document has no user section, until the first
     * user or flag update creates it. On a client instance it holds only the login user.
     */
    private UserList userList_ = null;

    /**
     * On a server instance this mirrors the document's group section. On a client instance it
     * holds one group without an ID, containing every control from the definition file, and
     * getControlName searches it.
     */
    private GroupList groupList_ = null;

    /** サーバインスタンスで使用するアカウント情報。 */
    private RlxAccountManagement rlxAccountManagement_ = null;

    /** クライアントインスタンスで使用.ユーザの権限情報を保持。 */
    private ControlList controlList_ = null;

    /**
     * Control definitions read from META_FILE_PATH. Set only by the client load and read once by
     * initGroupList.
     */
    private RlxControlList rlxControlList_ = null;

    /**
     * Absolute account file path under the install directory. Null selects the EncryptionApp calls
     * without a path in both load and updateXML.
     */
    private String encPath_ = null;

    /**
     * Runs a fixed sequence on the server instance and prints each outcome as true/false, OK/NG or
     * the CamException error code. The sequence turns certification on, adds group "rc", adds user
     * "ABC3" in it, prints the flag, reads the user list and looks up user "ABCa". Returns
     * silently if the instance cannot be created.
     */
    public static void main(String args[]) {

        CommonAccountManager cam = null;

        try {
            cam = getServerInstance();
        } catch (CamException e) {
            return;
        }

        try {
            if (cam.updateUseCertification(true)) {
                System.out.println("true");
            } else {
                System.out.println("false");
            }
        } catch (CamException e) {
            System.out.println(e.getErrCode());
        }

        EncryptionApp.decryptFile();

        Group group = new Group();
        group.setGroupID("rc");
        group.setDescription("1111コメントを新たに追加したので更新します。");
        ControlList cl = new ControlList();
        Control c = null;
        c = new Control();
        c.setName("JOB_BASIC1");
        cl.addControl(c);
        c = new Control();
        c.setName("HF_BASIC");
        cl.addControl(c);
        c = new Control();
        c.setName("BIND_BASIC");
        cl.addControl(c);
        group.setControlList(cl);
        try {
            if (cam.addGroup(group)) {
                System.out.println("OK");
            } else {
                System.out.println("NG");
            }
        } catch (CamException e) {
            System.out.println(e.getErrCode());
        }
        EncryptionApp.decryptFile();

        User user = new User();
        user.setID("ABC3");
        user.setPassWord("DDD");
        UserInfo info = new UserInfo();
        info.setMisID("06");
        info.setFirstName("AAA");
        info.setLastName("BBB");
        user.setUserInfo(info);
        // addUser only checks that this group ID exists. The control list built here is stored on
        // the user record as given, so it need not match the group's own controls (JOB_BASIC here,
        // JOB_BASIC1 in the group).
        Group willGroup = new Group();
        willGroup.setGroupID("rc");
        willGroup.setModified(false);
        ControlList willcl = new ControlList();
        Control willc = null;
        willc = new Control();
        willc.setName("JOB_BASIC");
        willcl.addControl(willc);
        willc = new Control();
        willc.setName("HF_BASIC");
        willcl.addControl(willc);
        willc = new Control();
        willc.setName("BIND_BASIC");
        willcl.addControl(willc);
        willGroup.setControlList(willcl);
        user.setGroup(willGroup);

        try {
            if (cam.addUser(user)) {
                System.out.println("OK");
            } else {
                System.out.println("NG");
            }
        } catch (CamException e) {
            System.out.println(e.getErrCode());
        }

        EncryptionApp.decryptFile();
        if (cam.getUseCertification()) {
            System.out.println("true");
        } else {
            System.out.println("false");
        }

        // ユーザーリストの取り出し
        cam.getUserList();

        try {
            // Certification was switched on above, so this takes the password-checking path. No
            // user "ABCa" is added here, so it returns a user only if the loaded list already
            // holds one with password "DDD".
            cam.getUser("ABCa", "DDD");
        } catch (CamException e) {
            System.out.println(e.getErrCode());
        }

    }

    /**
     * アプリケーション(サーバー)で使用するためのメソッド。<br>
     * 戻り値のCommonAccountManagerインスタンスはシングルトンとして動作する。
     *
     * @return CommonAccountManagerのインスタンス。
     * @throws CamException アカウント情報格納ファイルの読み込みに失敗した場合に発行される。
     *
     */
    public static CommonAccountManager getServerInstance() throws CamException {

        // Created lazily on the first call. Later calls return the existing instance, whichever
        // factory created it.
        if (commonAccountManager_ == null) {
            commonAccountManager_ = new CommonAccountManager(null);
        }

        return commonAccountManager_;

    }

    /**
     * アプリケーション(サーバー)で使用するためのメソッド。
     * インストールディレクトリを指定してCommonAccountManagerを生成する。<br>
     * 戻り値のCommonAccountManagerインスタンスはシングルトンとして動作する。
     *
     * @param dirPath インストールディレクトリ
     * @return CommonAccountManagerのインスタンス。
     * @throws CamException アカウント情報格納ファイルの読み込みに失敗した場合に発行される。
     *
     */
    public static CommonAccountManager getServerInstance(File dirPath) throws CamException {

        // dirPath is used only when no instance exists yet. Otherwise it is ignored and the
        // existing instance is returned, even one built for another directory or by
        // getClientInstance.
        if (commonAccountManager_ == null) {
            commonAccountManager_ = new CommonAccountManager(dirPath);
        }

        return commonAccountManager_;

    }

    /**
     * アプリケーション(サーバー)で使用するためのメソッド。<br>
     * 既に生成されているCommonAccountManagerがあれば、生成しない。<br>
     * アカウント情報格納ファイルが読み込みなおされる。
     *
     * @return CommonAccountManagerのインスタンス。
     * @throws CamException アカウント情報格納ファイルの読み込みに失敗した場合に発行される。
     */
    public static CommonAccountManager resetServerInstance() throws CamException {
        if (commonAccountManager_ == null) {
            // Creating a new instance already runs load once, so a first call to this method reads
            // the file twice.
            commonAccountManager_ =  new CommonAccountManager(null);
        }

        // Re-reads the file into a new document. A section missing from the file keeps its
        // previous in-memory list, because the convert methods return early. When no decrypted
        // bytes are obtained, the instance gets an empty document beside the old lists.
        commonAccountManager_.load();

        return commonAccountManager_;
    }

    /**
     * UiApp(クライアント)で使用するためのメソッド。<br>
     * 戻り値のCommonAccountManagerインスタンスはシングルトンとして動作する。<br>
     * CAMクライアントはユーザIDと権限情報のみを設定する。<br>
     *
     * @param userId ユーザＩＤ。
     * @param controlList ユーザの権限情報。
     * @return CommonAccountManagerのインスタンス。
     */

    public static CommonAccountManager getClientInstance(String userId, ControlList controlList) throws CamException {

        // Shares the static field with the server factories. If any instance already exists, it is
        // returned unchanged and userId and controlList are ignored.
        if (commonAccountManager_ == null) {
            commonAccountManager_ =  new CommonAccountManager(userId, controlList);
        }

        return commonAccountManager_;

    }

    /**
     * コンストラクタ<br>
     *
     * インストールディレクトリが指定されない場合は、アカウント情報格納ファイルのデフォルトのパスを使用する。<br>
     * ファイルがない場合はファイル生成せず、そのまま終了する。<br>
     * 外部からこのオブジェクトを生成する際はgetServerInstanceメソッドを使うこと。
     *
     * @param dirPath : インストールディレクトリ
     *
     */
    private CommonAccountManager(File dirPath) throws CamException {

        if(null != dirPath) {
            // Fixed here for the instance's lifetime and used by every later load and updateXML
            // call.
            encPath_ = new File(dirPath, ENC_XML_PATH).getAbsolutePath();
        }
        // If load throws, the constructor fails and the factory's static-field assignment never
        // happens, so the next factory call tries again from scratch.
        this.load();
    }

    /**
     * コンストラクタ<br>
     *
     * 外部からこのオブジェクトを生成する際はgetClientInstanceメソッドを使うこと。
     *
     * @param userId : ユーザID
     * @param controlList : 権限情報
     *
     */

    private CommonAccountManager(String userId, ControlList controlList) throws CamException {
        // The account file is not read on this path, so rlxAccountManagement_ and encPath_ stay
        // null on a client instance.
        this.load(userId, controlList);
    }

    /**
     * ユーザの追加を提供するメソッド<br>
     *
     * 指定されたユーザのグループIDは、グループリストに登録済みである必要がある。<br>
     * まずアカウント管理に対して、「ユーザ」「グループ」「コントロール」のデータを
     * ＜Rlx＞＜User＞・＜Group＞・＜Controls＞の形で追加する。<br>
     * その後登録内容をxmlファイル上に書き出すが、それができなかった場合はエラーを返す。
     *
     * @param user ユーザ情報
     * @return 実行結果
     *
     * @exception CamException <br>
     * 1). 指定されたユーザがすでに存在する場合に発生する。(ERR10-0-00003) <br>
     * 2). 指定されたグループのないユーザを追加しようとしたときに発生する。(ERR10-0-00005) <br>
     * 3). 上記のアカウント情報登録が終了後、その更新をxmlファイルに書き出す。その際に登録に失敗した場合に発生する。(ERR10-0-00010)<br>
     */
    public boolean addUser(User user) throws CamException {
        // すでに登録されているデータの場合
        if (this.existUser(user)) {
            // Existence is decided by user ID alone, and it is checked before the group. A
            // duplicate ID therefore reports code 3 even when its group is also unknown.
            throw new CamException(3);
        }

        // グループが指定のものになっていない場合
        if (!this.existUserGroup(user)) {
            // existUserGroup returns false while groupList_ is null, so no user can be added until
            // at least one group has been added or loaded.
            throw new CamException(5);
        }

        // ユーザ情報を登録
        if (!this.addRlxUserData(user)) {
            // addRlxUserData returns false, without throwing, when the user has no user info or
            // when building the record throws.
            return false;
        }

        // 追加内容の書き込み
        if (this.updateXML()) {
            return true;
        } else {
            // Both the in-memory list and the document already hold the new user here, so this
            // exception does not undo the addition.
            throw new CamException(10);
        }
    }

    /**
     * ユーザ情報の変更を提供するメソッド<br>
     *
     * 既にそのユーザ情報が登録されていることを確認する。<br>
     * ユーザリストから指定されたユーザを変更し、同時に<Rlx>＋<User>の文を変更する。<br>
     * その変更の後、再度xmlファイルへの書き込みを要求する。<br>
     * xmlファイルの書き込みが異常終了した場合は途中終了する。
     *
     * @param user ユーザ情報
     *
     * @return 実行結果
     *
     * @exception CamException <br>
     * 1). 指定されたユーザが登録されていない場合に発生する。(ERR10-0-00004) <br>
     * 2). ファイルの書き込みで問題があった場合に発生する。(ERR10-0-00010) <br>
     */
    public boolean updateUser(User user) throws CamException {
        // ユーザがいない場合
        if (!this.existUser(user)) {
            // Works as a delete plus an add keyed by user ID, so every stored field, including
            // password and group, is replaced by the given object. The new group ID is not checked
            // against the group list here.
            throw new CamException(4);
        }

        // ユーザ情報を削除
        if (!this.deleteRlxUserData(user)) {
            return false;
        }

        // ユーザ情報を登録
        if (!this.addRlxUserData(user)) {
            // If this add fails after a successful delete, the user is gone from memory and the
            // document, and false is returned without writing the file.
            return false;
        }

        // 追加内容の書き込み
        if (this.updateXML()) {
            return true;
        } else {
            throw new CamException(10);
        }
    }

    /**
     * ユーザ情報の消去を提供するメソッド<br>
     *
     * ユーザリストから指定したユーザ情報の消去を行う。<br>
     * またその消去後、更新したリストを<br>
     * アカウント情報する情報が登録されているxmlファイルに書き込む。<br>
     * 書き込みに失敗した場合合は例外を投げる。<br>
     *
     * @param user ユーザ情報
     * @return 実行結果
     *
     * @exception CamException <br>
     * 1). 指定されたユーザが登録されていない場合に発生する。(ERR10-0-00004) <br>
     * 2). ファイル書き込みに失敗した場合に発生する。(ERR10-0-00010) <br>
     */
    public boolean deleteUser(User user) throws CamException {
        // ユーザがいない場合
        if (!this.existUser(user)) {
            throw new CamException(4);
        }

        // ユーザ情報を削除
        if (!this.deleteRlxUserData(user)) {
            // Removes the user from UserList and then the first document record with the same ID.
            // See deleteRlxUserData for the cases that return false.
            return false;
        }

        // 変更内容の書き込み
        if (this.updateXML()) {
            return true;
        } else {
            throw new CamException(10);
        }
    }

    /**
     * グループＩＤ及び説明文の登録を提供するメソッド<br>
     *
     * グループのコントロール名に依存して登録を行う。<br>
     * この時点では<RlxControlList>の情報を<RlxGroup>下に<ControlList>の文で追加する。<br>
     * ただし不正なコントロール名であっても例外は起こさず、単純にすべて登録する。<br>
     * その後xmlファイルに書き込み更新を行う。<br>
     * 書き込みの処理に実行不可能となった場合はエラーを返す。
     *
     * @param group グループ情報
     *
     * @return 実行結果
     *
     * @exception CamException <br>
     * 1). 指定されたグループが存在する場合に発生する。(ERR10-0-00006) <br>
     * 2). ファイル書き込みに失敗した場合に発生する。(ERR10-0-00010) <br>
     */
    public boolean addGroup(Group group) throws CamException {
        // 既にグループが存在する場合
        if (this.existGroup(group)) {
            // Only the group ID is compared. Control names are copied without checking them
            // against any definition.
            throw new CamException(6);
        }

        // グループ情報を追加
        if (!this.addRlxGroupData(group)) {
            return false;
        }

        // 変更内容の書き込み
        if (this.updateXML()) {
            return true;
        } else {
            throw new CamException(10);
        }
    }

    /**
     * グループ情報の設定を変更するメソッド<br>
     *
     * グループに対して変更を加える。<br>
     * グループリストに対し適応し、そのグループに所属するすべてのユーザのグループ情報を更新し<br>
     * その後xmlファイルに書き込みを行う。<br>
     * 書き込みの処理に実行不可能となった場合はエラーを返す。
     *
     * @param group グループ情報
     *
     * @return 実行結果
     *
     * @exception CamException <br>
     * 1). 指定したグループが存在しない場合に発生する。(ERR10-0-00007) <br>
     * 2). ファイル書き込みに失敗した場合に発生する。(ERR10-0-00010) <br>
     */
    public boolean updateGroup(Group group) throws CamException {
        // グループ情報が存在しない場合
        if (!this.existGroup(group)) {
            // The group ID is the key for the delete, re-add and user update that follow.
            throw new CamException(7);
        }

        // グループ情報を削除
        if (!this.deleteRlxGroupData(group)) {
            // The group entry is replaced in both views by deleting it and re-adding the given
            // object under the same ID.
            return false;
        }

        // グループ情報を登録
        if (!this.addRlxGroupData(group)) {
            return false;
        }

        // グループ内ユーザ情報を更新
        if (this.existGroupUser(group)) {
            // Runs only when some user references this group ID. Those users then share the given
            // Group object, and their document records get the group's modified flag and control
            // names, overwriting each user's own control list.
            if (!this.updateRlxUserData(group)) {
                return false;
            }
        }

        // 変更内容の書き込み
        if (this.updateXML()) {
            return true;
        } else {
            throw new CamException(10);
        }
    }

    /**
     * グループ情報の削除を提供するメソッド <br>
     *
     * 指定したグループをグループリストから削除し、同時に<Rlx>＋<Group>内容の文を削除する。<br>
     * その後xmlファイルに書き込みを行う。<br>
     * 指定したグループがユーザの権限グループに含まれている場合は削除を行わない。<br>
     * 書き込みの処理に実行不可能となった場合はエラーを返す。
     *
     * @param group グループ情報
     *
     * @return 実行結果
     *
     * @exception CamException <br>
     * 1). 指定したグループが存在しない場合に発生する。(ERR10-0-00007) <br>
     * 2). 削除を許可できないグループの場合に発生する。(ERR10-0-00008) <br>
     * 3). ファイル書き込みに失敗した場合に発生する。(ERR10-0-00010) <br>
     */
    public boolean deleteGroup(Group group) throws CamException {
        // グループ情報が存在しない場合
        if (!this.existGroup(group)) {
            throw new CamException(7);
        }

        // 指定されたグループに所属している場合
        if (this.existGroupUser(group)) {
            // A group referenced by any user's group ID cannot be deleted. Those users must first
            // be moved to another group or deleted.
            throw new CamException(8);
        }

        // グループ情報を削除
        if (!this.deleteRlxGroupData(group)) {
            return false;
        }

        if (this.updateXML()) {
            return true;
        } else {
            throw new CamException(10);
        }
    }

    /**
     * ユーザリストの取得を提供するメソッド <br>
     *
     * @return ユーザリスト（現在のユーザリスト）
     *
     */
    public UserList getUserList() {
        // Returns the field itself. It is null on a server instance whose document had no user
        // section, until a user or flag update creates one.
        return userList_;
    }

    /**
     * ユーザ取得を提供するメソッド <br>
     *
     * ユーザリスト上にあるユーザを取得する。<br>
     * 認証なしの設定時には、パスワードの確認なしで<br>
     * 一般ユーザ・システムユーザのデータの取得を可能としている。<br>
     *
     * @param usrId ユーザＩＤ
     * @param password パスワード
     *
     * @return 情報のあるユーザ<br>
     * nullを返さず例外の発生のみ行う。<br>
     *
     * @exception CamException <br>
     * 1). 指定されたユーザが存在しない場合、もしくは認証なしで一般ユーザ・システムユーザ以外を取得しようとした場合に発生する。(ERR10-0-00001) <br>
     * 2). 認証の必要な場合にパスワードが一致しない場合に発生する。(ERR10-0-00002) <br>
     */
    public User getUser(String usrId, String password) throws CamException {
        // 認証が必要な場合
        if (this.getUseCertification()) {
            // The flag is read on each call, so a change through updateUseCertification switches
            // later lookups between the two paths immediately.
            return this.getCheckUser(usrId, password);
        }

        // 認証不要の場合
        return this.getNotCheckUser(usrId);

    }

    /**
     * グループリストの取得を提供するメソッド <br>
     *
     * 権限ＵＩの設定に使用する。<br>
     *
     * @return グループリスト
     */
    public GroupList getGroupList() {
        return groupList_;
    }

    /**
     * グループごとの設定を取得するメソッド <br>
     *
     * @param groupId グループＩＤ
     * @return 指定したグループＩＤのグループ。存在しない場合はnull。
     */
    public Group getGroup(String groupId) {
        // Returns the first group whose ID equals groupId exactly, or null after a full scan finds
        // none.
        for(Iterator itr = groupList_.getGroupList().iterator(); itr.hasNext();) {
            Group group = (Group)itr.next();
            if (group.getGroupID().equals(groupId)) {
                return group;
            }
        }
        return null;
    }

    /**
     * 認証フラグの変更・記録のメソッド <br>
     *
     * 認証処理のON / OFF を切り替えるメソッド。<br>
     * 上記の認証フラグをセットした後、すぐにxmlファイル更新を行う。<br>
     * 書き込みの処理に実行不可能となった場合はエラーを返す。
     *
     * @param flag 認証フラグ
     * @return 実行結果
     *
     * @exception CamException ファイル書き込みに失敗した場合に発生する。(ERR10-0-00010)
     */
    public boolean updateUseCertification(boolean flag) throws CamException {
        // ユーザ情報が未作成の場合
        if (rlxAccountManagement_.getUserList() == null) {
            // Missing sections are created as empty ones in both views before writing, so the
            // saved document always has a user list and a group list. An in-memory list is
            // replaced only together with its missing section.
            RlxUserList rul = new RlxUserList();
            userList_ = new UserList();
            rlxAccountManagement_.setUserList(rul);
        }

        //グループ情報が未作成の場合
        if (rlxAccountManagement_.getGroupList() == null) {
            RlxGroupList rgl = new RlxGroupList();
            groupList_ = new GroupList();
            rlxAccountManagement_.setGroupList(rgl);
        }

        this.setUseCertification(flag);
        // Stored both in memory and in the document, so the value comes back through
        // convertUserCentification on the next load.
        rlxAccountManagement_.setUserCentification(flag);

        if (this.updateXML()) {
            return true;
        } else {
            throw new CamException(10);
        }
    }

    /**
     * 認証フラグの取得のメソッド <br>
     *
     * @return 実行結果
     */
    public boolean getUseCertification() {
        return useCertification_;
    }

    /**
     * コントロールの存在を確認するメソッド <br>
     *
     * 指定された文字列がユーザのコントロール名に存在するかを確認する。<br>
     *
     * @param controlName 文字列
     * @return 実行結果
     */
    public boolean existControlName(String controlName) {

        try {
            // True when UserList.search finds a control with exactly this name. On a client
            // instance only the login user's controls are in the list. Any exception from the
            // search gives false.
            if (this.searchUserList(controlName))  {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;

    }

    /**
     * コントロールの内部名称を取得するメソッド<br>
     *
     * 指定されたファンクションを持ち、操作許可されているコントロールの名前を戻す。<br>
     *
     * @param controlName 文字列
     * @return controlNameの内部名称
     */
    public String getControlName(String controlName) {

        try {
            // Delegates to GroupList.search with the login user's control names as the allowed
            // set. controlList_ is set only by the client load, so on a server instance
            // searchGroupList returns null. Any exception also gives null.
            return this.searchGroupList(controlName);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * サーバインスタンスが生成される際に、アカウント管理ファイルを読み込むメソッド
     *
     * @throws CamException アカウント情報格納ファイルの読み込みに失敗した場合に発行される。
     */
    protected void load() throws CamException {
        // Reads the account file only when EncryptionApp.isEncryptXml reports true. Otherwise, or
        // when decryption yields null, the instance starts with an empty document and the flag and
        // lists keep their current values.
        boolean isEnc = false;

        if (null == encPath_) {
            isEnc = EncryptionApp.isEncryptXml();
        } else {
            isEnc = EncryptionApp.isEncryptXml(encPath_);
        }

        if (isEnc){
            byte[] xmlBytes;
            if (null == encPath_) {
                xmlBytes = EncryptionApp.decryptFileToByte();
            } else {
                xmlBytes = EncryptionApp.decryptFileToByte(encPath_);
            }

            if (xmlBytes != null) {
                ByteArrayInputStream stream = new ByteArrayInputStream(xmlBytes);

                try {
                    // Any failure while building or converting the document is rethrown as
                    // CamException code 9 with the original message. This includes a user record
                    // without user info or group.
                    rlxAccountManagement_ = new RlxAccountManagement(stream);
                    // The flag is converted first. Each list conversion skips its own section when
                    // the document lacks it.
                    convertUserCentification();
                    convertRlxToUserList();
                    convertRlxToGroupList();
                } catch (Exception e) {
                    throw new CamException(e.getMessage(), 9);
                }

                return;
            }
        }

        // Nothing is written here. The account file is only written by updateXML.
        rlxAccountManagement_ = new RlxAccountManagement();
        return;

    }

    /**
     * UIControllerからAccountManagerを生成するメソッド
     *
     * @param userID ログインユーザーID
     * @param controlList ログインユーザーのコントロールエントリ
     * @throws CamException アカウント情報格納ファイルの読み込みに失敗した場合に発行される。
     */
    protected void load (String userID, ControlList controlList) throws CamException {
        try {
            // Kept for getControlName, which uses its control names to limit the group search.
            controlList_ = controlList;

            this.initUserList(userID, controlList);

            // Any exception while reading the definitions or building the group list becomes
            // CamException code 9, so the client constructor fails.
            rlxControlList_ = new RlxControlList(META_FILE_PATH);
            this.initGroupList();
        } catch (Exception e) {
            throw new CamException(e.getMessage(), 9);
        }
    }

    /**
     * アカウント管理ファイルへの書き込みを提供するメソッド
     *
     * @return 実行結果
     */
    protected boolean updateXML() {
        // Serializes the whole document on every call, so each change rewrites the full account
        // file. EncryptionApp's boolean is returned as is, and the public callers turn false into
        // code 10.
        String text = rlxAccountManagement_.makeTextDocument();

        if (null == encPath_) {
            return EncryptionApp.encryptFile(text);
        } else {
            return EncryptionApp.encryptFile(text, encPath_);
        }

    }

    /**
     * Rlxファイルから認証フラグ取得するメソッド
     * xmlファイルに書き出されたパラメタUserCentificationの読み込み
     */
    protected void convertUserCentification() {

        setUseCertification(rlxAccountManagement_.getUserCentification());
    }

    /**
     * Rlxファイルからユーザリストのインスタンスを生成するメソッド。
     *
     * @exception Exception xmlファイルの内容の読み込みに失敗した場合に発生する。
     */
    protected void convertRlxToUserList() throws Exception {
        RlxUserList rlxUserList;
        RlxUser rlxUsers[];

        rlxUserList = rlxAccountManagement_.getUserList();
        // A null user section returns early and leaves any previous userList_ in place.
        if (rlxUserList == null) {
            return;
        }

        // Each RlxUser becomes a new User whose group holds the record's reference ID, modified
        // flag and control names. Function lists are never filled on this side.
        userList_ = new UserList();
        rlxUsers = rlxUserList.getUser();
        for (int i = 0; i < rlxUsers.length; i++) {
            User user = new User();
            user.setID(rlxUsers[i].getID());
            user.setPassWord(rlxUsers[i].getPassword());

            UserInfo userInfo = new UserInfo();
            RlxUserInfo rlxUserInfo = rlxUsers[i].getUserInfo();
            userInfo.setMisID(rlxUserInfo.getMisID());
            userInfo.setFirstName(rlxUserInfo.getFirstName());
            userInfo.setLastName(rlxUserInfo.getLastName());
            user.setUserInfo(userInfo);

            Group group = new Group();
            Control control;
            RlxGroup rlxGroup = rlxUsers[i].getGroup();
            // A user record points at its group through getRefID, the same value a group entry
            // holds under getID. existUserGroup, existGroupUser and updateRlxUserData compare
            // these IDs.
            group.setGroupID(rlxGroup.getRefID());
            group.setModified(rlxGroup.getModified());

            ControlList controlList = new ControlList();
            RlxControl rlxControls[] = rlxGroup.getControlList().getControl();
            for (int j = 0; j < rlxControls.length; j++) {
                control = new Control();
                control.setName(rlxControls[j].getName());
                controlList.addControl(control);
            }
            group.setControlList(controlList);
            user.setGroup(group);
            userList_.addUser(user);
        }
    }

    /**
     * Rlxファイルからグループリストのインスタンスを作成するメソッド
     *
     * @exception Exception xmlファイルの内容の読み込みに失敗した場合に発生する。
     */
    protected void convertRlxToGroupList() throws Exception {
        RlxGroupList rlxGroupList;
        RlxGroup rlxGroups[];

        rlxGroupList = rlxAccountManagement_.getGroupList();
        if (rlxGroupList == null) {
            return;
        }

        // Each group entry copies the ID, description and control names. Unlike a user's group, it
        // carries no modified flag.
        groupList_ = new GroupList();
        rlxGroups = rlxGroupList.getGroup();
        for (int i = 0; i < rlxGroups.length; i++) {
            Group group = new Group();
            group.setGroupID(rlxGroups[i].getID());
            group.setDescription(rlxGroups[i].getDescription());

            ControlList controlList = new ControlList();
            RlxControl rlxControls[] = rlxGroups[i].getControlList().getControl();
            Control control;
            for (int j = 0; j < rlxControls.length; j++) {
                control = new Control();
                control.setName(rlxControls[j].getName());
                controlList.addControl(control);
            }
            group.setControlList(controlList);
            groupList_.addGroup(group);
        }
    }

    /**
     * ClientCAMからUserListを生成するメソッド
     *
     * @param userID ログインユーザーID
     * @param controlList ログインユーザーのコントロールエントリ
     */
    protected void initUserList(String userID, ControlList controlList) {
        // The single client user has only an ID: no password or user info. Its group has no ID and
        // holds the controls the caller passed.
        userList_ = new UserList();

        User user = new User();
        user.setID(userID);
        Group group = new Group();
        group.setControlList(controlList);
        user.setGroup(group);
        userList_.addUser(user);
    }

    /**
     * ClientCAMからGroupListを生成するメソッド
     *
     * @exception Exception コントロール定義の読み込みに失敗した場合に発生する。
     */
    protected void initGroupList() throws Exception {
        RlxControl rlxControls[];

        if (rlxControlList_ == null) {
            return;
        }

        // Builds one group without an ID that holds every defined control, each with its function
        // lists and function types. This is the only place Control function lists are filled, and
        // getControlName's search depends on them.
        groupList_ = new GroupList();

        Group group = new Group();
        ControlList controlList = new ControlList();

        rlxControls = rlxControlList_.getControl();
        for (int i = 0; i < rlxControls.length; i++) {
            // コントロールエントリ
            Control control = new Control();
            control.setName(rlxControls[i].getName());
            RlxFunctionList[] rlxFunctionLists = rlxControls[i].getFunctionList();
            // The nesting is control, then function list, then function. Each RlxFunction
            // contributes only its type.
            for (int j = 0; j < rlxFunctionLists.length; j++) {
                // ファンクションエントリ
                FunctionList functionList = new FunctionList();
                RlxFunction[] rlxFunctions = rlxFunctionLists[j].getFunction();
                for (int k = 0; k < rlxFunctions.length; k++) {
                    // ファンクション
                    Function function = new Function();
                    function.setType(rlxFunctions[k].getType());
                    functionList.addFunction(function);
                }
                control.addFunctionList(functionList);
            }

            controlList.addControl(control);
        }
        group.setControlList(controlList);
        groupList_.addGroup(group);
    }

    /**
     * 認証機能のON / OFF の設定を行うメソッド。 <br>
     * 保持している認証フラグのみを変更する。<br>
     */
    protected void setUseCertification(boolean flag) {
        // Changes only the in-memory flag. updateUseCertification also writes it to the document
        // and the file.
        useCertification_ = flag;
    }

    /**
     * ユーザ情報の存在を確認するメソッド <br>
     * ＜Rlx＞＜UserList＞＜User＞
     * メソッド内ではコントロールリスト関数・コントロール関数名に対しての指定はしてはいない。<br>
     *
     * @param user ユーザー情報クラス
     * @return 指定されたユーザーの存在。存在する場合はtrue。<br>
     */
    protected boolean existUser(User user) {
        // ユーザリストが空の場合
        if (userList_ == null) {
            return false;
        }

        // ユーザが既に登録されているかを判定
        for(Iterator itr = userList_.getUserList().iterator(); itr.hasNext();) {
            User tempUser = (User)itr.next();
            // IDs are compared with equals, so the match is exact and case sensitive. The first
            // match ends the scan.
            if (tempUser.getID().equals(user.getID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 存在するグループに対してユーザーの指定を行うメソッド。<br>
     * ＜Rlx＞＜UserList＞＜User＞＜Group＞内のグループ名が<br>
     * 既に保存済みのグループに対して存在するかを確認するメソッド。<br>
     *
     * @param user ユーザー情報クラス<br>
     * @return 指定されたグループユーザーの存在。存在する場合はtrue。<br>
     */
    protected boolean existUserGroup(User user) {
        // グループリストが空の場合
        if (groupList_ == null) {
            // With no group list loaded or created, no group can be known.
            return false;
        }

        // グループが設定済みの物になっているかを判定
        for(Iterator itr = groupList_.getGroupList().iterator(); itr.hasNext();) {
            Group group = (Group)itr.next();
            // Every stored group ID is compared with the user's group ID. The user must have a
            // group, since getGroup is dereferenced directly.
            if (group.getGroupID().equals(user.getGroup().getGroupID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * ユーザの情報の新規登録を提供するメソッド
     * <Rlx><User> <br>
     *
     * @param user ユーザー情報クラス <br>
     * @return 実行結果<br>
     */
    protected boolean addRlxUserData(User user) {
        // The document record is fully built before either list is appended to, so an exception
        // while building it returns false with neither list extended. Every exception is reported
        // only as false.
        try {

            if (user == null) {
                return false;
            }

            RlxUserList rlxUserList;

            rlxUserList = rlxAccountManagement_.getUserList();
            // ユーザ情報が未作成の場合
            if (rlxUserList == null) {
                // The first user creates the document user section and a fresh UserList, and also
                // adds an empty group section if it is missing. A later write therefore has both
                // sections.
                rlxUserList = new RlxUserList();
                userList_ = new UserList();
                rlxAccountManagement_.setUserList(rlxUserList);
                if (rlxAccountManagement_.getGroupList() == null) {
                    rlxAccountManagement_.setGroupList(new RlxGroupList());
                }
            }
            // Covers a document that already has a user section while userList_ is still null.
            if (userList_ == null) {
                userList_ = new UserList();
            }

            // インスタンス生成
            UserInfo userInfo = user.getUserInfo();
            Group group = user.getGroup();
            Control control;
            List controlList = group.getControlList().getControl();

            // 登録内容作成
            RlxUser rlxUser = new RlxUser();
            rlxUser.setID(user.getID());
            rlxUser.setPassword(user.getPassWord());

            RlxUserInfo rlxUserInfo = new RlxUserInfo();
            rlxUserInfo.setMisID(userInfo.getMisID());
            rlxUserInfo.setFirstName(userInfo.getFirstName());
            rlxUserInfo.setLastName(userInfo.getLastName());
            rlxUser.setUserInfo(rlxUserInfo);

            RlxGroup rlxGroup = new RlxGroup();
            rlxGroup.setRefID(group.getGroupID());
            rlxGroup.setModified(group.getModified());

            // Only control names go into the document. Function lists on the user's controls are
            // not stored.
            RlxControlList rlxControlList = new RlxControlList();
            for (Iterator itr = controlList.iterator(); itr.hasNext(); ) {
                control = (Control)itr.next();
                RlxControl rlxControl = new RlxControl();
                rlxControl.setName(control.getName());
                rlxControlList.addControl(rlxControl);
            }
            rlxGroup.setControlList(rlxControlList);
            rlxUser.setGroup(rlxGroup);

            // 登録
            userList_.addUser(user);
            rlxUserList.addUser(rlxUser);
            rlxAccountManagement_.setUserList(rlxUserList);
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * ユーザの指定のファイルへの削除機能を提供するメソッド。<br>
     * ＜Rlx＞＜UserList＞
     *
     * @param user ユーザー情報クラス <br>
     * @return 実行結果<br>
     */
    protected boolean deleteRlxUserData(User user) {
        // Returns false for a null user, for a missing document user section, or when
        // UserList.deleteUser throws, including on a null userList_. In each of these cases the
        // document is left untouched.
        try {

            if (user == null) {
                return false;
            }

            RlxUserList rlxUserList;

            rlxUserList = rlxAccountManagement_.getUserList();

            // ユーザ情報が未作成の場合
            if (rlxUserList == null) {
                return false;
            }

            // ユーザのリストからの削除
            try {
                userList_.deleteUser(user);
            } catch (Exception e) {
                return false;
            }

            RlxUser[] rlxUsers = rlxUserList.getUser();
            // Only the first document record with the same ID is removed. An ID that is absent
            // from the document is not an error.
            for (int i = 0; i < rlxUsers.length; i++) {
                if (rlxUsers[i].getID().equals(user.getID())) {
                    // 削除
                    rlxUserList.removeUser(rlxUsers[i]);
                    break;
                }
            }
            rlxAccountManagement_.setUserList(rlxUserList);
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * グループ情報の存在を確認するメソッド<br>
     * ＜Rlx＞＜GroupList＞＜Group＞
     *
     * @param group グループ情報クラス <br>
     * @return 実行結果<br>
     */
    protected boolean existGroup(Group group) {
        // グループリストが空の場合
        if (groupList_ == null) {
            return false;
        }

        // グループが既に登録されているかを判定
        for(Iterator itr = groupList_.getGroupList().iterator(); itr.hasNext();) {
            Group tempGroup = (Group)itr.next();
            // An exact ID comparison. It is the check behind codes 6 and 7 in the public group
            // methods.
            if (tempGroup.getGroupID().equals(group.getGroupID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指定したグループ情報に所属するユーザがいるかを確認するメソッド<br>
     * ＜Rlx＞＜UserList＞
     *
     * @param group グループ情報クラス <br>
     * @return 実行結果<br>
     */
    protected boolean existGroupUser(Group group) {
        Group userGroup;

        // Without a user list, no user can reference the group.
        if (userList_ == null) {
            return false;
        }

        for(Iterator itr = userList_.getUserList().iterator(); itr.hasNext();) {
            User tempUser = (User)itr.next();
            userGroup = tempUser.getGroup();
            // Users without a group are skipped. Any user whose group ID equals the given one
            // counts, whatever that user's control list holds.
            if (userGroup == null) {
                continue;
            }
            if (userGroup.getGroupID().equals(group.getGroupID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * グループの情報の登録を提供するメソッド<br>
     * ＜Rlx＞＜Group＞
     *
     * @param group グループ情報クラス <br>
     * @return 実行結果<br>
     */
    protected boolean addRlxGroupData(Group group) {
        // Same pattern as addRlxUserData: the document record is complete before either list is
        // appended to, and any exception becomes false.
        try {

            if (group == null) {
                return false;
            }

            RlxGroupList rlxGroupList;

            rlxGroupList = rlxAccountManagement_.getGroupList();
            // グループ情報が未作成の場合
            if (rlxGroupList == null) {
                // The first group creates the document group section and a fresh GroupList, and
                // adds an empty user section if it is missing.
                rlxGroupList = new RlxGroupList();
                groupList_ = new GroupList();
                rlxAccountManagement_.setGroupList(rlxGroupList);
                if (rlxAccountManagement_.getUserList() == null) {
                    rlxAccountManagement_.setUserList(new RlxUserList());
                }
            }
            if (groupList_ == null) {
                groupList_ = new GroupList();
            }

            // インスタンス生成
            Control control;
            List controlList = group.getControlList().getControl();

            // 登録内容作成
            RlxGroup rlxGroup = new RlxGroup();
            // Group entries are keyed with setID, whereas user records refer to a group with
            // setRefID.
            rlxGroup.setID(group.getGroupID());
            rlxGroup.setDescription(group.getDescription());

            RlxControlList rlxControlList = new RlxControlList();
            for (Iterator itr = controlList.iterator(); itr.hasNext();) {
                control = (Control)itr.next();
                RlxControl rlxControl = new RlxControl();
                rlxControl.setName(control.getName());
                rlxControlList.addControl(rlxControl);
            }
            rlxGroup.setControlList(rlxControlList);

            // 登録
            groupList_.addGroup(group);
            rlxGroupList.addGroup(rlxGroup);
            rlxAccountManagement_.setGroupList(rlxGroupList);
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * グループの情報の削除機能を提供するメソッド <br>
     * ＜Rlx＞＜GroupList＞＜Group＞
     *
     * @param group グループ情報クラス <br>
     * @return 実行結果<br>
     */
    protected boolean deleteRlxGroupData(Group group) {
        try {

            if (group == null) {
                return false;
            }

            RlxGroupList rlxGroupList;

            rlxGroupList = rlxAccountManagement_.getGroupList();

            // グループ情報が未作成の場合
            if (rlxGroupList == null) {
                return false;
            }

            // グループリストからの削除
            try {
                // If GroupList.deleteGroup throws, including on a null groupList_, false is
                // returned before the document is touched.
                groupList_.deleteGroup(group);
            } catch (Exception e) {
                return false;
            }

            RlxGroup[] rlxGroups = rlxGroupList.getGroup();
            // Only the first document group with the ID is removed. An ID that is absent from the
            // document is not an error.
            for (int i = 0; i < rlxGroups.length; i++) {
                if (rlxGroups[i].getID().equals(group.getGroupID())) {
                    // 削除
                    rlxGroupList.removeGroup(rlxGroups[i]);
                    break;
                }
            }
            rlxAccountManagement_.setGroupList(rlxGroupList);
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 指定されたグループ情報に対して更新判定を行うメソッド <br>
     * ＜Rlx＞＜UserList＞＜User＞＜Group＞
     *
     * 既に設定されている＜User＞の＜Group＞のIDが、
     * 引数のグループと同一であるとき情報を更新する。<br>
     *
     * @param group グループ情報クラス <br>
     * @return 実行結果<br>
     */
    protected boolean updateRlxUserData(Group group) {
        // In memory, every user whose group ID matches gets the given Group object itself, so
        // those users share one instance. In the document, each matching record gets the modified
        // flag and a rebuilt control name list, and its reference ID stays the same.
        try {

            if (group == null) {
                return false;
            }

            RlxUserList rlxUserList;

            rlxUserList = rlxAccountManagement_.getUserList();
            // ユーザ情報が未作成の場合
            if (rlxUserList == null) {
                return false;
            }

            // ユーザリストの変更
            for(Iterator itr = userList_.getUserList().iterator(); itr.hasNext();) {
                User user = (User)itr.next();
                if (user.getGroup().getGroupID().equals(group.getGroupID())) {
                    user.setGroup(group);
                }
            }

            Control control;

            // 更新
            RlxUser[] rlxUsers = rlxUserList.getUser();
            // Document records are matched by reference ID in their own loop, independently of the
            // in-memory loop above.
            for (int i = 0; i < rlxUsers.length; i++) {
                RlxGroup rlxGroup = rlxUsers[i].getGroup();
                if (rlxGroup.getRefID().equals(group.getGroupID())) {

                    // 登録内容作成
                    rlxGroup.setModified(group.getModified());

                    RlxControlList rlxControlList = new RlxControlList();
                    List controlList = group.getControlList().getControl();
                    for (Iterator itr = controlList.iterator(); itr.hasNext();) {
                        control = (Control)itr.next();
                        RlxControl rlxControl = new RlxControl();
                        rlxControl.setName(control.getName());
                        rlxControlList.addControl(rlxControl);
                    }
                    rlxGroup.setControlList(rlxControlList);
                }
            }
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 認証が必要なユーザの情報取得を提供するメソッド<br>
     * ＜Rlx＞＜UserList＞＜User＞
     *
     * @param usrId ユーザID<br>
     * @param password パスワード<br>
     * @return 登録データに一致したユーザ情報クラス <br>
     * @exception CamException <br>
     * 1). 指定されたユーザが存在しない場合に発生する。(ERR10-0-00001) <br>
     * 2). パスワードが一致しない場合に発生する。(ERR10-0-00002) <br>
     */
    protected User getCheckUser(String usrId, String password) throws CamException {
        // flg remembers that the ID was seen with a different password. The scan continues, so a
        // later entry with the same ID and the right password still wins. For entries
        // (A,p1),(A,p2): password p2 returns the second entry, p3 throws code 2, and an unknown ID
        // B throws code 1.
        boolean flg = false;

        for(Iterator itr = userList_.getUserList().iterator(); itr.hasNext();) {
            User user = (User)itr.next();
            // Both ID and password are compared with equals, so both must match exactly, including
            // case.
            if (user.getID().equals(usrId) && user.getPassWord().equals(password)) {
                return user;
            } else {
                if (user.getID().equals(usrId)) {
                    flg = true;
                }
            }
        }

        if (flg) {
            throw new CamException(2);
        } else {
            throw new CamException(1);
        }

    }

    /**
     * 認証なしの一般ユーザ情報取得を提供するメソッド <br>
     * ＜Rlx＞＜UserList＞＜User＞
     *
     * @param usrId ユーザID<br>
     * @return 登録データに一致したユーザ情報クラス <br>
     * @exception CamException <br>
     * 認証なしで一般ユーザ・システムユーザ以外のユーザを取得しようとした場合に発生する。(ERR10-0-00001) <br>
     */
    protected User getNotCheckUser(String usrId) throws CamException {
        // A missing user list is reported the same way as an unknown user, with code 1.
        if (userList_ == null) {
            throw new CamException(1);
        }
        for(Iterator itr = userList_.getUserList().iterator(); itr.hasNext();) {
            User user = (User)itr.next();
            // Only the IDs "GeneralUser" and "system" can be returned without a password. With
            // stored users "system" and "ABC3", "system" returns that user, while "ABC3" throws
            // code 1 even though it is stored.
            if (user.getID().equals(usrId) && (usrId.equals("GeneralUser") || usrId.equals("system"))) {
                return user;
            }
        }

        throw new CamException(1);
    }

    /**
     * ユーザがコントロールパネルの名前から存在を確認するメソッド<br>
     *
     * @param controlName コントロールパネルの名前
     * @return 実行結果
     */
    protected boolean searchUserList(String controlName) throws Exception {
        if (userList_ == null) {
            return false;
        } else {
            // UserList.search decides the match. With no list there is no user, so the result is
            // false.
            return userList_.search(controlName);
        }
    }

    /**
     * グループから指定のファンクションが存在するか確認しそのコントロールの内部名を
     * 返すメソッド
     *
     * @param controlName コントロールパネルの名前
     * @return 内部名
     */
    protected String searchGroupList(String controlName) throws Exception {
        if ((groupList_ == null) || (controlList_ == null)) {
            return null;
        }

        // Passes the login user's control names, so only controls that user holds are considered.
        // Returns null when either list is missing.
        return groupList_.search(controlName, controlList_.getControlNameList());
    }
}
