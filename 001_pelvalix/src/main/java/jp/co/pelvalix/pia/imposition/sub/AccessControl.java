/*
 * Copies resource files and plate files from input URLs to one output location through PlayClient,
 * then releases locks. operateTpl or operateFolder sets the type and builds the input lists, then
 * starts a chain of steps: deleteSigUnderHF, delete, copy, deleteAllPlate, then deletePlate and
 * copyPlate (or deletePlateLock directly), each step calling the next. The first step that fails
 * returns false, which ends the chain. copy starts AccessParallel threads and does not wait for
 * them, so waitAccessory must be called afterwards; it joins them, checks their flags, and then
 * runs waitPlateAccessory. Lock release goes through the UnLock instance that setObject must
 * install beforehand.
 */
package jp.co.pelvalix.pia.imposition.sub;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.stuff.rac.dav.PlayClient;
import jp.co.pelvalix.pia.imposition.UnLock;

/**
 * リソースファイル/プレートの読み書きを操作するmainメソッド
 * このクラス一つでリソースファイル/プレートの読み込み・書き込み操作を行える様にする。
 */
public class AccessControl{

	/** copy/deleteリスト */
	private List/*<ResourceDelivery>*/ mDeliveryList;
	/** 出力先URLのリスト */
	private List/*<String>*/ mOutputList;
	/** プレート情報リスト */
	private List/*<PlateInfo>*/ mPlaInfoList;
	/** type 1 or 2 */
	private int mType;
	/** URL出力先URL */
	private String mOutputURL;
	/** Access　Class */
	private AccessParallel[] mAccess;
	/** PlateAccess Class */
	private PlateAccessPara[] mPlaAccess;
	/** 入力URLのリスト */
	private List/*<String>*/ mInputList;
	/** 刷版入力URLのリスト */
	private List/*<String>*/ mPlaInputList;
	/** 刷版出力URLのリスト */
	private List/*<String>*/ mPlaOutputList;

	/**
	 * These are path pieces added to mOutputURL, e.g. output "out" becomes "out/sig/" for the sig
	 * folder and "out/sig/plate" for plates.
	 */
	final
	private static String SLA = "/";
	final
	private static String SIG = "/sig/";
	/**
	 * Holds the instance made by setObject and shared by every AccessControl and AccessParallel.
	 * getObject casts it to UnLock, so a class that is not an UnLock gives ClassCastException. If
	 * setObject was never called, or failed, it stays null and every lock release fails with an
	 * exception.
	 */
	private static Object sClass = null;

	/**
	 * UnLockClientObjectをセットする
	 */
	public static void setObject( Class poClass){
		try{
			// newInstance needs an accessible no-arg constructor; any failure is swallowed and
			// sClass keeps its previous value.
			sClass = poClass.newInstance();
		} catch (Exception e){
		}
	}
	/**
	 * UnLockObjectを呼び出す
	 */
	public static UnLock getObject(){
		return (UnLock) sClass;
	}

	/**
	 * コンストラクタ<br>
	 * 出力先URLリストのみ作成。<br>
	 * DeliveryListはコピー元とデリート情報を持つ
	 * @param poDeliveryList コピー元/デリートリスト
	 * @param poPlaInfoList プレートのリスト
	 * @param poOutputURL 出力先URL
	 */
	public AccessControl( List poDeliveryList, List poPlaInfoList, String poOutputURL ){

		mDeliveryList = poDeliveryList;
		mPlaInfoList = poPlaInfoList;
		mOutputURL = poOutputURL;

		// The output lists are built once here. The input lists depend on mType, so they are built
		// per operation.
		mOutputList = AccessUrl.buildOutputList( mDeliveryList, mOutputURL);
		mPlaOutputList = AccessUrl.buildPlaOutputList( mPlaInfoList, mOutputURL);

	}
	/**
	 * リソースファイルの読み込み・書き込み操作 (type=1)<br>
	 */
	public boolean operateTpl() {
		mType = 1;
		mInputList = AccessUrl.buildInputList( mDeliveryList, mType, mOutputURL);
		mPlaInputList = AccessUrl.buildPlaInputList( mPlaInfoList);
		// The whole chain runs inside this call, and its boolean is the chain's result.
		return deleteSigUnderHF();
	}
	/**
	 * フォルダ単位の読み込み・書き込み操作 (type=2)<br>
	 */
	public boolean operateFolder() {
		mType = 2;
		mInputList = AccessUrl.buildInputList( mDeliveryList, mType, mOutputURL);
		mPlaInputList = AccessUrl.buildPlaInputList( mPlaInfoList);
		return deleteSigUnderHF();
	}
	/**
	 * HFファイルを削除する
	 * // 〜/送り先/sigの存在確認
	 * // 存在確認できたら削除
	 * // 無ければそこで終わり
	 */
	boolean deleteSigUnderHF()
	{
		// Only the first ResourceDelivery decides all-delete, so mDeliveryList must not be empty;
		// delete() also reads index 0 for every type.
		int n=0;
		if( mType == 2){
			// 指定されたファイル以外は全削除
			if ( ((ResourceDelivery) mDeliveryList.get(n)).isAllDeleteFlag()) {

				try {
					// 送り先/sigの存在確認
					if (PlayClient.head( new URL(mOutputURL + SIG) )) {
						int m = 0;
						while (true) {
							// deleteSigUnderHF
							m++;
							if( PlayClient.delete( new URL( mOutputURL + SIG))) {
								System.out.println( "   <<<   deleteSigUnderHF OK   >>>   " + mOutputURL + SIG);
								break;
							}
							if (m == 5){
								throw new Exception();
							}
						}
					}
				} catch ( Exception e){
					System.err.println( "   <<<   deleteSigUnderHF NG   >>>   " + mOutputURL + SIG);
					return false;
				}
			}
		}
		// Reached for type 1 as well, and for type 2 when no all-delete was needed.
		return delete();
	}

	/**
	 * リソースファイルを削除する
	 * // DeleteListの各URLを削除
	 */
	boolean delete()
	{
		int n=0;
			int i=0;
			// Only the first delivery's delete list is used.
			List lsDeleteList = ((ResourceDelivery) mDeliveryList.get( n)).getDeleteURLList();

			for (i = 0; i < lsDeleteList.size(); i++ ){
				String curDeleteURL = (String) lsDeleteList.get(i);

				try {
					if( mType == 2 ){
						// Keeps the text from four characters before the last slash, e.g.
						// "x/sig/a.pdf" gives "/sig/a.pdf", which is then appended to mOutputURL.
						// A last slash at index below 4 throws, and that counts as a delete
						// failure.
						curDeleteURL = mOutputURL + curDeleteURL.substring( curDeleteURL.lastIndexOf( SLA)-4);
					}
					int j=0;
					while( true ){
						// delete
						j++;
						if( PlayClient.delete( new URL( curDeleteURL)) ){
							System.out.println( "   <<<   delete OK   >>>   " + curDeleteURL);
							break;
						}
						if ( j==5 ) {
							throw new Exception();
						}
					}
				} catch (Exception e){
					System.err.println( "   <<<   delete NG   >>>   " + curDeleteURL);
					return false;
				}
			}
		return copy();

	}
	/**
	 * copy()
	 * // 実際のAccessURLのコピー作業
	 */
	boolean copy()
	{
		int n=0,i=0,j=0;

		List lLock = new ArrayList();// ロックの除外リスト
		lLock.add( "lock");

		// SIGフォルダ作成
		try {

                       // The sig folder is created only when there is at least one output; an
                       // exception from create aborts the chain.
                       if ( mOutputList.size() > 0 ){
                          PlayClient.create( new URL( mOutputURL + SIG));
                       }
              } catch (Exception e){
		       System.err.println( "   <<<   create sig Folder NG   >>>   " + mOutputURL + SIG);
                      return false;
              }

              // Copy 処理は並列としてAccessParallel を別スレッドで実行
              mAccess = new AccessParallel[mOutputList.size()];

	      // Input and output lists are read by the same index, so mInputList must be at least as
	      // long as mOutputList.
	      while( i < mOutputList.size() ){

			String curOutputURL = (String) mOutputList.get(i);
			String curInputURL = (String) mInputList.get(i);

			// A null input URL stops starting threads and goes on to deleteAllPlate. Later
			// mAccess slots stay null.
			if ( curInputURL == null ){
			break;
			}

			// Kind and type come from this delivery, but every thread gets the lock list of
			// delivery 0.
			mAccess[i] = new AccessParallel( curInputURL, curOutputURL, ((ResourceDelivery) mDeliveryList.get(i)).getKind(), mType, ((ResourceDelivery) mDeliveryList.get(0)).getLockList());
			try {
	    			// start returns at once and the copy runs in parallel. The plate steps that
	    			// follow therefore overlap with these copies.
	    			mAccess[i].start();
	    			i++;
			} catch ( Exception e){
	    			System.err.println( "   <<<   main thread control NG   >>>   ");
				return false;
			}
		}

		return deleteAllPlate();
	}
	/**
	 * 並列転送操作の終了待ち
	 */
	public boolean waitAccessory()
	{
		int i = 0;

		System.out.println( "   <<<   All Accessory Wait Start  OK  >>>");

		// 並列Access処理の終了待ち
		while( i < mOutputList.size() ){
			// Join Thread待ち
			try{
				mAccess[i].join();
				i++;
			} catch ( Exception e){
				if( null != (String) mInputList.get(i) ) {
					System.err.println( "<<<   waitAccessory Join NG   >>>");
					return false;
				}
				break;
			}
		}

		// Access終了確認
		int j = 0;
		// Success is checked only up to the first thread that was never created.
		while( j < mOutputList.size() )
		{
			if( null == mAccess[j] ) { break; }
			if( ! mAccess[j].isSuccess() ) {
				System.err.println( "<<<   waitAccessory Finish Check NG   >>>");
				return false;
			}
			j++;
		}

		return waitPlateAccessory();
	}
	/**
	 * プレート全削除
	 * // プレートのデリートリストの存在確認
	 */
	boolean deleteAllPlate()
	{
		int n=0;
		// With no plate info, the result is true and all plate steps and plate lock release are
		// skipped.
		if ( mPlaInfoList.size() == 0 ) {
			return true;
		}

		// 全削除
		if ( ((PlateInfo) mPlaInfoList.get( n)).isPlateDelAll()) {

			try {
				int j=0;
				while ( true ){
					j++;
					// After a successful delete of the whole plate folder, the chain jumps to lock
					// release and skips deletePlate and copyPlate.
					if( PlayClient.delete( new URL(mOutputURL + SIG + "plate"))){
						System.out.println( "   <<<   deleteAllPlate OK   >>>   " + mOutputURL + SIG + "plate");
						return deletePlateLock();
					}
					if ( j== 5 ){
						throw new Exception();
					}
				}
			} catch ( Exception e){
				System.err.println( "   <<<   deleteAllPlate NG   >>>   " + mOutputURL + SIG + "plate");
				return false;
			}
		} else {
			return deletePlate();
		}
	}


	/**
	 * プレートデリートリストを読み込み、出力先にデリートを発行する
	 * // deletePlateListのReMake
	 */
	boolean deletePlate()
	{
		int n=0;
		int i=0;
		// Each rebuilt entry is appended to mOutputURL to form the URL to delete.
		List lsDeleteList = AccessUrl.reMakeDeleteList( ((PlateInfo)mPlaInfoList.get(n)).getPlateDelList());

		for (i = 0; i < lsDeleteList.size(); i++) {
			String curDeleteURL =  mOutputURL + (String) lsDeleteList.get(i);

			try {
				int j=0;
				while ( true ){
					j++;
					if( PlayClient.delete(new URL(curDeleteURL))){
						System.out.println( "   <<<   deletePlate OK  >>>  " + curDeleteURL);
						break;
					}
					if (j==5 ) {
						throw new Exception();
					}
				}
			} catch (Exception e) {
				System.err.println( "   <<<   deletePlate NG    >>>   " + curDeleteURL);
				return false;
			}

		}
		return copyPlate();
	}
	/**
	 * プレートのコピー処理
	 */
	boolean copyPlate()
	{
		int n=0,i=0,j=0;

		List lLock = new ArrayList();// ロックの除外リスト
		lLock.add( "lock");

		// sig/plateフォルダ作成
		try {
			// The plate folder is created only when there is at least one plate output.
			if ( mPlaOutputList.size() > 0 ){
				PlayClient.create( new URL( mOutputURL + SIG + "plate"));
			}

		} catch ( Exception e){
			System.err.println( "   <<<   create sig/plate Folder NG    >>>   " + mOutputURL + SIG + "plate");
			return false;
		}

		// Copy処理は並列としてPlateAccessPara を別スレッドで実行
		mPlaAccess = new PlateAccessPara[mPlaOutputList.size()];

		while( i < mPlaOutputList.size() ){

			String curOutputURL = (String) mPlaOutputList.get(i);
			String curInputURL = (String) mPlaInputList.get(i);

			// A null input returns true at once. Threads already started are not joined here, and
			// deletePlateLock is not called.
			if  ( curInputURL == null ){
    				return true;
			}
			// Every plate thread gets the lock list of the first PlateInfo.
			mPlaAccess[i] = new PlateAccessPara( curInputURL, curOutputURL, ((PlateInfo) mPlaInfoList.get( n)).getPlateLockList());
			try {
    				mPlaAccess[i].start();
    				i++;
			} catch ( Exception e){
				System.err.println( "   <<<   main thread plate control NG   >>>   ");
    				return false;
			}
		}

		// The started plate threads are joined first, so locks are released only after the copies
		// end.
		for ( int k = 0; k < i; k++ ){
			try {
				mPlaAccess[k].join();
			} catch ( InterruptedException e){
				System.err.println( "   <<<   main thread plate control NG   >>>   ");
				return false;
			}
		}
		return deletePlateLock();
	}
	/**
	 * Releases each lock of the first PlateInfo in list order. The first failure returns false,
	 * and the remaining locks stay held.
	 */
	public boolean deletePlateLock(){

		List plateLockList = ((PlateInfo) mPlaInfoList.get(0)).getPlateLockList();

		// 自身のロックリリース
		for ( int k = 0 ; k < plateLockList.size() ; k++ ){
			String curLockURL = (String) plateLockList.get(k);
			try{
				getObject().refunlock( curLockURL);
				System.out.println( "   <<<   DeletePlateLock OK   >>>   " + curLockURL);
			}catch ( Exception e){
				System.err.println( "   <<<   DeletePlateLock NG   >>>   " + curLockURL);
				return false;
			}
		}
		return true;
	}


	/**
	 * 刷版並列転送操作の終了待ち
	 */
	public boolean waitPlateAccessory()
	{
		// The plate threads were already joined in copyPlate, so these joins return at once. A
		// null slot is handled the same way as in waitAccessory.
		int i = 0;
		while( i < mPlaOutputList.size() )
		{
			// Join Thread待ち
			try{
				mPlaAccess[i].join();
				i++;
                    } catch ( Exception e){
				if( null != (String) mPlaInputList.get(i)) {
					System.err.println( "<<<   waitPlateAccessory Join NG   >>>");
					return false;
				}

				break;
			}
		}

		// Access終了確認
		int j = 0;
		while( j < mPlaOutputList.size() )
		{
			if( null == mPlaAccess[j] ) { break; }
			if( ! mPlaAccess[j].isSuccess() ) {
				System.err.println( "<<<   waitPlateAccessory Finish Check NG   >>>");
				return false;
			}
			j++;
		}
		System.out.println( "   <<<   All Accessory Wait Finish OK   >>>");
		return true;
	}

}
