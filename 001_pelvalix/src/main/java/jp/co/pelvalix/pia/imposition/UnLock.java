package jp.co.pelvalix.pia.imposition;

/**
 * ロック解除。
 * 実装クラスは AccessControl.setObject で登録され、引数なしのコンストラクタで生成されます。
 */
public interface UnLock {

	// 指定URLのロックを解除する。失敗した場合は例外を投げる。
	public void refunlock(String url) throws Exception;
}
