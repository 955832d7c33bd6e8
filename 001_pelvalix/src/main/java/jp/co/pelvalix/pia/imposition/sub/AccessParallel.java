/*
 * Runs one copy from mInputURL to mOutputURL on its own thread, passing "lock" as the exclusion
 * list to PlayClient.copy. A copy that returns false is retried, up to five attempts. After a
 * successful copy, deleteLock releases every lock URL that matches the input. Any failure clears
 * mSuccessFg, which AccessControl reads after joining the thread.
 */
package jp.co.pelvalix.pia.imposition.sub;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.stuff.rac.dav.PlayClient;

/**
 * 転送操作の本体スレッド
 * run()、deleteLock()メソッドが実装されている<br>
 * Lock以外のファイルをコピーし、コピー完了後に入力元のロックを解除する。
 */
public class AccessParallel extends Thread{

	private String mInputURL;
	private String mOutputURL;
	private int mKind;
	private int mType;
	private boolean mSuccessFg;
	/** ロックリスト コピー完了後ソースインプットのロック解除処理
	 */
	private List mLockList;

	/** 例外リスト. */
	private List mExcept;

	/**
	 * コンストラクタ<br>
	 * @param poInputURL コピー元URL
	 * @param poOutputURL コピー先URL
	 * @param poKind 種別
	 * @param poType 操作タイプ
	 * @param poLockList ロックリスト
	 */
	public AccessParallel( String poInputURL, String poOutputURL, int poKind, int poType, List poLockList )
	{
		// 親Threadからのパラメータセット
		mExcept = new ArrayList();
		this.mInputURL = poInputURL;
		this.mOutputURL = poOutputURL;
		this.mKind = poKind;
		this.mType = poType;
		// Starts true, so a copy that is skipped counts as a success.
		this.mSuccessFg = true;
		this.mLockList = poLockList;

		mExcept.add( "lock");
  	}
	public void run()
    {
		// Kind 2 is skipped under type 1, and so is a copy onto itself. The input URL must be
		// non-null for the equals call.
		if (( mKind == 2 ) && ( mType == 1 )){
			return;
		}
		if ( mInputURL.equals (mOutputURL )){
			return;
		}
		try {
			if (mOutputURL == null) {
				return;
			}
			int j=0;
			while ( true ){
				j++;
				if( PlayClient.copy( new URL( mInputURL),new URL( mOutputURL),mExcept)){
					System.out.println( "   <<<   Copy OK   >>>   " + mInputURL + " → " + mOutputURL);

					deleteLock( mInputURL);
					return;
				}
				 if ( j==5 ) {
					 throw new Exception();
				 }
			}
		}catch ( Exception e){
			 System.err.println( "   <<<   Copy NG   >>>   " + mInputURL + " → " + mOutputURL);
			 mSuccessFg = false;
		}
		return;
	}
	void deleteLock( String poInputURL ){
		for ( int k = 0 ; k < mLockList.size() ; k++ )
		{
			try
			{
				String curLockURL = (String) mLockList.get( k);
				// Only lock URLs equal to the input, ignoring case, are released. A failure clears
				// the flag but the loop goes on to the rest of the list.
				if( curLockURL.equalsIgnoreCase( poInputURL) ) {
					AccessControl.getObject().refunlock( curLockURL);
					System.out.println( "   <<<   DeleteLock OK   >>>   " + poInputURL);
				}
			} catch( Exception e ){
				System.err.println( "   <<<   DeleteLock NG   >>>   " + poInputURL);
				mSuccessFg = false;
			}
		}
	}
	/**
	 * Meant to be read after join, which makes the thread's last write to the flag visible to the
	 * caller.
	 */
	public boolean isSuccess(){
		return mSuccessFg;
	}


}
