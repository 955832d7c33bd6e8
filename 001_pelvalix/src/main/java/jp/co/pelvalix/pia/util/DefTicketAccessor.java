package jp.co.pelvalix.pia.util;

import java.io.File;

/**
 * サーバからオペレータが選択したスタンプ形式に対応したゴムチケットを取得する。
 */
public interface DefTicketAccessor {
    /**
     * ゴムチケット取得先サーバURL
     */
    public static final String DEF_TICKET_URL = "parts/templates/default";
    
    /**
     * オペレータが選択したスタンプ機種に応じたゴムチケットファイルのテンポラリを返す。
     * @param templateName ゴムチケットテンプレート
     * @return ゴムチケットファイルオブジェクト。存在しない場合はnullを返す。
     */
    public File getTmpTicket(String templateName);
    
    /**
     * オペレータが選択したスタンプ機種に応じたゴムチケットファイルを返す。
     * @param templateName ゴムチケットテンプレート
     * @return ゴムチケットファイルオブジェクト
     */
    public File getDefTicket(String templateName);

    /**
     * サーバー上のゴムチケットファイルを内部コンテナに取得する。
     * @param templateName ゴムチケットテンプレート
     * @return ゴムチケットオブジェクト
     * @throws DefTicketException 取得失敗
     */
    public File putDefTicket(String templateName) throws DefTicketException;
}
