package jp.co.pelvalix.pia.jmfrw.signal;

import jp.co.pelvalix.pia.jmfrw.common.Message;

/**
 * JMFの抽象シグナルクラス<br>
 */
public abstract class Signal extends Message {
}
