/*
 * Holds the constants and validators for notify messages of the form status,code:message,
 * optionally followed by a colon and a list. checkKind accepts only the four statuses in
 * LIST_NOTIFY and otherwise yields NOTIFY_ERROR. checkSeparator rejects text containing a comma or
 * a colon, since either character would break the split that NotifyDecoder performs. checkCd and
 * checkMsg substitute DEF_CODE or DEF_ERROR_MSG for input that is null, blank, or contains a
 * separator.
 */
package jp.co.pelvalix.pia.util;

public final class NotifyUtil
{
    public static final String DEF_CODE = "00001";// デフォルトエラーコード

    public static final String DEF_ERROR_MSG = "Message Error";// デフォルトエラーメッセージ

    public static final String NOTIFY_ERROR = "Er";// Error

    public static final String NOTIFY_LASTFILE_ERROR = "ErLast";// LastFile Error

    public static final String NOTIFY_ERROR_IMPJDF = "Imp_Err";// Import JDF Error

	public static final String NOTIFY_UPDATE = "Up";// 実行成功・更新

    public static final String CONST_COMMA = ",";// コンマ

    public static final String CONST_COLON = ":";// コロン

    private static final String LIST_NOTIFY[] = { NOTIFY_ERROR, NOTIFY_UPDATE, NOTIFY_LASTFILE_ERROR, NOTIFY_ERROR_IMPJDF };// ステータスリスト

    private NotifyUtil() 
    {
    }

	/**
	 * ステータスを格納したリストを返します。
	 * @return ステータスを格納したリストを返します。
	*/
    public static String[] getNotifyList()
    {
        // Returns the same array checkKind validates against, so changing an element of it changes
        // which statuses are accepted.
        return LIST_NOTIFY;
    }
    
	/**
	 * ステータスが妥当かどうかを判定し、妥当であればそのステータス
	 * 妥当でなければエラーの定数を返します。
	 * @param status
	 * 		NotifyMessageのステータス
	 * @return ステータスが妥当かどうかを判定し、妥当であればそのステータス
	*/
    public static String checkKind(String status)
    {
        boolean chk_flg = false;//チェックフラグ

        try{
	        int length = LIST_NOTIFY.length;//リストの要素数を取得
	        for (int i = 0; i < length; ++i) {
	            // The comparison is exact and case-sensitive, so "er" becomes "Er". A null status
	            // makes compareTo throw; the catch logs the exception and NOTIFY_ERROR is
	            // returned.
	            if (LIST_NOTIFY[i].compareTo(status) == 0) {
	                chk_flg = true;
	                break;
	            }
	        }
        } catch (Exception e) {e.printStackTrace();}
        
        return (chk_flg) ? status : NOTIFY_ERROR;
    }
        
	/**
	 * 渡される引数内に":"または","が存在しているか否かを判定します。
	 * @param status
	 * 		NotifyMessageのステータス
	 * @return 引数内に":"も","も含まれていなければtrueを返します。
	*/
    public static boolean checkSeparator(String status)
    {
    	// Both indexOf calls always run because the operator is &; the pair is true only if
    	// neither separator is present. "12:3" gives false. A null argument throws, since nothing
    	// here catches it.
    	return (status.indexOf(":") == -1 & status.indexOf(",") == -1)?true:false;
    }

	/**
	 * 渡される引数内に":"または","が存在しているか否かを判定します。
	 * 存在している場合、または空の場合は、デフォルトコードを返します。
	 * @param status
	 * 		NotifyMessageのステータス
	 * @return 引数、またはデフォルトコードを返します。
	*/
    public static String checkCd(String status)
    {
    	String ret_val = status;
    	// The null test comes first, so checkSeparator never receives null. "  " and "A,B" both
    	// become "00001".
    	if (ret_val == null ||
    	    ret_val.trim().equals("") ||
    	    !checkSeparator(ret_val)) {
	    		ret_val = NotifyUtil.DEF_CODE;
    	}
    	return ret_val;
    }

	/**
	 * 渡される引数内に":"または","が存在しているか否かを判定します。
	 * 存在している場合、または空の場合は、デフォルトメッセージを返します。
	 * @param status
	 * 		NotifyMessageのステータス
	 * @return 引数、またはデフォルトメッセージを返します。
	*/
    public static String checkMsg(String status)
    {
    	String ret_val = status;
    	// Follows the same rule as checkCd, with "Message Error" as the fallback.
    	if (ret_val == null ||
    	    ret_val.trim().equals("") ||
    	    !checkSeparator(ret_val)) {
	    		ret_val = NotifyUtil.DEF_ERROR_MSG;
    	}
    	return ret_val;
    }

}
