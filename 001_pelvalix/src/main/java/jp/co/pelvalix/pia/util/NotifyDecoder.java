package jp.co.pelvalix.pia.util;

import java.util.Vector;

/**
 * Reads messages laid out as status,code:message[:list], the form NotifyEncoder writes; each
 * getter returns a default instead of throwing.
 */
public class NotifyDecoder
{

    private NotifyDecoder()
    {
    }

    /**	message構造体解析モジュール　ステータスを戻り値として返します
	 * @param status Notify Message の全てが渡されます。
	 * @return ステータスを抜き出し返します
	 */
    public static String getNotifyKind(String status)
    {
        boolean chk_flg = true;//チェックフラグ
		String ret = null;
        
		// A null message or one without a comma throws and yields "Er"; an unknown status also
		// becomes "Er". Example: "Up,00001:Done" gives "Up".
		try {
			//messageからステータス部のみを切り出す
			ret = status.substring(0, status.indexOf(","));
			//ステータスのチェック
			ret = NotifyUtil.checkKind(ret);
        } catch(Exception e) { chk_flg = false; }

		return chk_flg?ret:NotifyUtil.NOTIFY_ERROR;
    }
    
    /**	message構造体解析モジュール　コードを戻り値として返します
	 * @param message Notify Message の全てが渡されます。
	 * @return Codeを抜き出し返します
	 * @see getNotifyKind
	 */
    public static String getCode(String message)
    {
        boolean chk_flg = true;//チェックフラグ
        String ret = null;
        
        // Text between the first comma and the first colon; a colon before the comma, or a code
        // holding a separator, gives "00001".
        try {
			//messageからコード部のみを切り出す
            ret = message.substring(message.indexOf(",") + 1, message.indexOf(":"));
            //コードのチェック
            chk_flg = NotifyUtil.checkSeparator(ret);
        } catch(Exception e) { chk_flg = false; }
        
        return chk_flg?ret:NotifyUtil.DEF_CODE;
    }
    /**	message構造体解析モジュール　メッセージを戻り値として返します
	 * @param message Notify Message の全てが渡されます。
	 * @return Messageを抜き出し返します
	 * @see getNotifyKind
	 */
    public static String getMessage(String message)
    {
        boolean chk_flg = true;//チェックフラグ
        String ret = null;
        
        // Up to the second colon, or to the end when there is only one; no colon gives "Message
        // Error". Example: "Er,1:Failed:DirA" gives "Failed".
        try {
	        int pos1 = message.indexOf(":");
	        int pos2 = message.indexOf(":", pos1 + 1);
	        if (pos1 >= 0 && pos2 == -1)
	        {
	            ret = message.substring(pos1 + 1);
	        }
	        else if (pos1 < pos2 && pos2 >= 0) {
	            ret = message.substring(pos1 + 1, pos2);
	        }
	        else {
	            throw new Exception();
	        }
	        // メッセージのチェック
	        chk_flg = NotifyUtil.checkSeparator(ret);
        } catch(Exception e) { chk_flg = false; }

        return chk_flg?ret:NotifyUtil.DEF_ERROR_MSG;
    }
    
    /**	message構造体解析モジュール　リストを戻り値として返します
	 * @param message Notify Message の全てが渡されます。
	 * @return リストをVectorに代入して返します
	 * @see getNotifyKind
	 */
    public static Vector getList(String message)
    {
        Vector v = new Vector();
        String listWork = null;//リスト作業用
        
        try {
	        //:の検索
		    int pos1 = message.indexOf(":");
		    int pos2 = message.indexOf(":", pos1 + 1);
		    //List部が存在しない場合
		    if (pos1 == -1 || pos2 == -1) {
		    	v = new Vector();
		    } else {
			    //Listのみを取り出す
			    listWork = message.substring(pos2 + 1);
			    if (listWork.indexOf("\r\n") == -1) {
			    	v.add(listWork);
			    } else {
				    // Each item ends in "\r\n", as NotifyEncoder writes it; empty items are kept:
				    // "a\r\n\r\nb\r\n" gives "a", "" and "b".
				    int p1 = 0, p2 = listWork.indexOf("\r\n"),
				    length = listWork.length();
				    while (true) {
				    	v.add(listWork.substring(p1, p2));
				        p1 = p2 + 2;
				        if (p1 >= length) {
				        	break;
				        }
				        p2 = listWork.indexOf("\r\n", p1);
				        if (p2 == -1) {
				        	p2 = length;
				        }
				    }
				}
		    }
		} catch(Exception e) { v = new Vector(); }
        return v;
    }
}
