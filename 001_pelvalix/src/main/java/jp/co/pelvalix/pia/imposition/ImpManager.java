package jp.co.pelvalix.pia.imposition;

import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.pia.imposition.sub.SignatureInfo;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.TplVersion;

/**
 * よく使われる Impositionインターフェース
 *
 */
public interface ImpManager  extends Cloneable, ImpTopPartner {

    // JavaFwのテンプレートかどうか
    public boolean isJavaFwTpl();

	/**
	 * 全Layout情報のList <br>
	 * 編集中のデータ全て。
	 * @return List
	 */
    public List getLayoutList();

	/**
	 * BasicLayout情報 <br>
	 * index=0の基本情報
	 * @return Layout
	 */
    public Layout getBasicLayout();

	/**
	 * index 指定のある基本情報 <br>
     * Infoに登録されたindexを指定しレイアウトを返す。
	 * @param index
	 * @return Layout
	 */
    public Layout getBasicLayout(int index);

	/**
	 * プレートLayout情報。 <br>
     * 最初に見つかるプレートレイアウト
	 * @return Layout
	 */
    public Layout getPlateLayout();

	/**
	 * プレートLayout情報。 <br>
     * 指定indexのプレートレイアウト
	 * @return Layout
	 */
    public Layout getPlateLayout(int index);

	/**
	 * 連刷Layout情報。 <br>
     * 最初に見つかる連刷レイアウト
	 * @return Layout
	 */
    public Layout getDividedLayout();

	/**
	 * 連刷Layout情報。 <br>
     * 指定indexの連刷レイアウト
	 * @param index
	 * @return Layout
	 */
    public Layout getDividedLayout(int index);


	/**
	 * 複雑連刷ページ編集用Layout情報。
	 * @return Layout
	 */
    public Layout getPjobLayout();

	/**
	 * ListにPlateを追加する。
	 *
	 * @param plateName プレートのタグ名。
	 * @param plateURLPath プレートのURLPath
	 * @param targetIndex 対象index
	 */
    public boolean addPlate(String plateName, String plateURLPath, int[] targetIndex);

    /**
     * プレートのエラー数取得
     * @return エラー数
     */
    public int getErrInPlate(String plateName);

    /**
     * プレートの警告数取得
     * @return 警告数
     */
    public int getWarnInPlate(String plateName);

	/**
	 * Sigに設定されたエラーを返します。
	 * @return SigError
	 */
    public List getErrInSig(String sigName, int[] index);

    /**
     * Unlike getErrInSig, this takes only the index array and no signature name. The element type
     * of the returned List is not fixed here.
     */
    public List getWarnInSig(int[] info);


	/**
	 * Imposition画面から復走したときのUrl設定
	 * @param aImpositionEditorURL
	 */
    public void setUrlAtSettingImp(String aImpositionEditorURL);

	/**
	 * 全体のクリープ量を返します。
	 * @return 全体のクリープ量
	 */
    public double getAllCreep();

	/**
	 * グループ形式クリープ量を返します。
	 * @return グループ形式クリープ量
	 */
    public Map getGroupCreep();

	/**
	 * sigRefListを返す
	 * @return sigRefList
	 */
    public List getSheetRefList();

	/**
	 * LayoutInfoの情報を返す。
	 *
	 * @return LayoutInfo
	 */
    public LayoutInfo getLayoutInfo();

    /**
     * SignatureInfoを返す。
     *
     * @return SignatureInfo
     */
   public SignatureInfo getSignatureInfo();

    /**
     * ItemInfoListを返す。
     *
     * @return List seq ItemInfo
     */
   public List getItemInfoList();

   /**
    * Version情報を返す
    * @return VersionInfo
    */
   public VersionInfo getVersionInfo();
   
   /**
    * Indexed form of getVersionInfo. The valid index range is left to the implementing class.
    */
   public VersionInfo getVersionInfo(int aIndex);

   /**
    * Version情報を設定する
    * @param tv TplVersion
    */
   public void setTplVersion(TplVersion tv);
   
   
   /**
    * VersionInfoが無いか、あっても使用可能かを返す
    * @return 使用可能かどうか
    */
    public boolean isVaidVersion();

   /**
	 * LCPLayoutを返す
	 * @return LCPLayout
	 */
    public LCPLayout getLCPLayout();

   /**
	 * LCPSheetのリストを返す
	 * @return LCPSheetのリスト
	 */
    public List getLCPSheetList();
    
   /**
	 * LCPSheetRefListを返す
	 * @return LcpSheetRefList
	 */
    public List getLCPSheetRefList();
    
    /**
	 * ページ遷移戻り時に情報を持ち回る為のメソッド
	 */
    public LCPLayout getLCPLayoutForPageProgress();

    /**
     * Paired with getLCPLayoutForPageProgress to carry the LCP layout and sheets across a page
     * transition and back.
     */
    public LCPSheet[] getLCPSheetForPageProgress();

    
	/**
	 * JDFの展開に失敗したかどうかを返す。
	 * @return 失敗したかどうか
	 */
    public boolean isFailedReadJdf();
    
	/**
	 * 指定JDFの追加に失敗したかどうかを返す
	 * @param aJdfPath JDFのパス
	 * @return 失敗したかどうか
	 */
    public boolean isFailedAddJdf(String aJdfPath);
    
	/**
	 * 全Sig中に、Gathering設定が全てNoneという設定があるかどうか
	 * @return
	 */
    public boolean isAllAccessGatheringByNone();
    
    /**
	 * 全Sigの収集方針を返す。
	 * @return アクセサリを収集するかどうか
	 */
    public boolean isAccessoryGathering();

	/**
	 * データ追加。ファイルパスより追加する
	 *
	 * @param aSigRef SigRef
	 * @param url URL
	 * @param index 指定インデックス
     * @return true:追加失敗 false:追加成功
	 */
    public boolean add(String aSigRef, String url, int index);

	/**
	 * 削除。
	 * 指定indexに対しての削除。
	 * @param index 対象インデックス
	 * @return 削除結果のリスト
	 */
	public List delete(int[] index);

	/**
	 * 以下のいずれかに該当する場合に、削除ボタンが押下された場合にエラーを出す必要がある。<br>
	 * ・SigRefのLockがかかっている場合<br>
	 * ・SheetRefのLockがかかっている場合<br>
	 * @return Lockのリスト
	 */
    public List getLockListForNoSetButton();

	/**
	 * Pjob Merge or Open
	 * mergeIndex順にIJDFをmergeする。
	 * @return エラーFlag
	 */
    public boolean merge(int[]a, boolean isOpen);

    /**
     * グルーピング用(Couple)
     * 指定された2つのLayoutをCoupleにする。
     *
     * @param startIndex IJDF指定Start_index
     * @param finishIndex IJDF指定Finish_index
     * @param coupleName 指定CoupleName
     * @param isWorkAndTurn WAT設定かどうか
     * @param height 高さ
     * @param thickness 厚み
     * @return 失敗フラグ
     * ＜エラーフラグの内容＞
     *    false:正常に作成された true:不正があり作成出来なかった<br>
     */
    public boolean group(int startIndex, int finishIndex,
                       String coupleName, boolean isWorkAndTurn,double height,double thickness);

    /**
     * 変更前にもどす　Undo
     * 指定したIndexの情報を1つ前に戻す。
     * @param index IJDF指定Start_index
     * @return エラー時:true 正常時:False
     */
    public boolean cancel(int[] index);


    /**
     * Copy and Add
     * 指定のIndexの内容を、新しいIndexとして作る。
     * @param index 指定index
     * @return エラーフラグ true:作成失敗 false:正常に作成された
	 */
    public boolean copyAdd(int[] index);

    /**
     * 指定IndexのSigデータをOneUpする。
     * @param index
     * @return
     */
    public boolean oneUp(int index);

    /**
     * 指定IndexのSigデータをOneDownする。
     * @param index
     * @return
     */
    public boolean oneDown(int index);

    /**
     * Sig番号を入力する
     * @param index
     * @param no Sig番号
     */
    public void inputSigNumber(Integer index , int no);


    /**
     * Sig画面より、Basic設定を行う。
     * @return BasicSetter
     */
    public BasicSetter getBasicSetter(int caller);

    /**
     * Sig画面より、Plate設定を行う。
     * @return PlateSetter
     */
    public PlateSetter getPlateSetter(int caller);


    /**
     * Sig画面より、Divide設定を行う。
     * @return DivideSetter
     */
    public DivideSetter getDivideSetter(int caller);


    /**
     * Sig画面より、SigSettingが変更された時に呼ばれます。
     */
    public void callSigChange(SigSetter setter, int[] targetIndexes);


    /**
     * Imposition呼び出し元が画面を閉じる時にコールして下さい。
     * @return 保存先のファイル
     */
    public File saveToFolder();


    /**
     * ImpositionのOK時のイベントです。
     * @return true:成功 false:失敗
     */
    public boolean saveToTicket(TicketProcess tp, JDFRoot jdfRoot, JDFNode rootNode, int loopCnt);

    /**
     * Operate Access Jdf
     * Tplを保存する際に通るメソッド。
     * @param url
     */
    public boolean opeAccessTpl(String url);

    /**
	 * Operate Access Foler
	 * @return true:成功 false:失敗
	 */
    public boolean opeAccessFolder(String dirUrl);


    /**
	 * Wait Accessory
     * opeAccessFolderにて
     * Folder指定URL先のコンテント変換が
     * 正常に終了しているかを返す。
	 * @return 結果 true:成功 false:失敗
	 */
    public boolean waitAccessory();


	/**
	 * Freeの用紙サイズ条件チェック。
	 */
    public boolean checkFreePageNoPageSize();


	/**
	 * Freeの総ページとページ番号のチェック。
	 */
    public boolean checkFreeTotalPagePageNo();


    /**
     * Mergeする対象Sigの、最大ページがおなじかどうかをチェック
     * true:正常
     * false:activeにできない
     */
    public boolean checkSameMaxPageAtMerge(int[] info);

    /**
     *　選択したSigが全部同じSigならtrue
     * @return true:同じSig false:違うSigを含む
     */
    public boolean checkSelectedSameSig(int[] info);

    /**
     *　保存時の一般チェック
     * @return チェック結果
     */
    public HashMap checkGeneral4OnSaving();

    /**
     *　グルーピング時の一般チェック
     * @param url　作成される（もしくは作成済の）カバーのURL
     * @return チェック結果
     */
    public HashMap checkGeneral4OnGrouping(int[] index, String url);

    /**
     * Creep判定
     * クリープ状態をチェック
     * @return (List)異常数値情報 0件:なし
     */
    public List checkCreepNotCompatible();

    /**
     * 互換性のない設定があるか
     * @return true:エラーあり false:なし
     */
    public boolean checkHasNotCompatible();

    /**
     * AutoとNNの混ざり判定
     * @return 混ざっている場合true
     */
    public boolean checkHasAutoOff();


    /**
     * Auto Off の連番チェック
     * @return (List) 異常数値情報
     */
    public List checkAutoOffContinueNumber();

    /**
     * Mergeされていない Free Sig を返す
     * @return 該当するインデックス
     */
    public int[] checkHasFreeSigNotMerge();

    /**
     * 指定された範囲に連番があるかどうかを判定する
     *
     * @param index int[]
     * @return
     */
    public boolean checkContinueNumber(int[] index);

    /**
     * Free Sigが中に存在するかをチェックする
     * @return
     */
    public boolean checkHasFreeSig(int[] targetIndexses);


    /**
     *　Mergeとした場合にFreeがあるかをチェック <br>
     * @param index 連番検査をチェックする範囲
     * @return
     */
    public boolean checkHasFreeSigNotMergeGroup(int[] index);

    /**
     * ValidateのCenterOffset
     * @return (List) x,yの異常数値情報
     */
    public List checkHasErrorCenterOffSet(List offSet);

    /**
     * 各SigRefのURLを返却
     * @return (List)URL群
     */
    public List getSigURLPathList();


    /**
     * 削除時のLockリスト
     * @return List<String>
     */
    public List getLockDeleteList();

    /**
     * Newでの作成ならTrue
     */
    public boolean isNewImp();


    public void setHfJcName(String name);

    /**
     * originalPath設定 <br>
     * @param path String
     */
    public void setOriginalPath(String path);

    /**
     * 表面サムネイルのパス
     * @return
     */
    public String getThumbNailFrontPath();

    /**
     * 裏面サムネイルのパス
     * @return
     */
    public String getThumbNailBackPath();

    /**
     * Redeclared public so callers can clone through this interface, which extends Cloneable.
     * Boolean results in this interface differ by method. add, merge, group, cancel and copyAdd
     * return true on failure. opeAccessFolder, waitAccessory and saveToTicket return true on
     * success. The check methods each define their own meaning.
     */
    public Object clone();
}
