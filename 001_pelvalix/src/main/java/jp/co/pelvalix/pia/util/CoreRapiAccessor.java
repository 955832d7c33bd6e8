package jp.co.pelvalix.pia.util;

import jp.co.pelvalix.egl.rapi.RapiAccessor;

/**
 * サーバ通信関連ユーティリティ。
 */
public interface CoreRapiAccessor {

    /**
     * サーバ通信用アクセサ
     * @return サーバ通信用アクセサ
     */
    public RapiAccessor getRapi();
}
