package jp.co.pelvalix.pia.util;

import java.util.Vector;

public class NotifyEncoder
{

    private NotifyEncoder()
    {
    }

    /**
	 * NotifyMessageの文法に準拠した、メッセージ構造体を生成します。
	 * @param status
	 * 		ステータス、Errorの場合は"Er",Update（更新）・Exp（終了）の場合は"Up"を指定します。
	 * @param code
	 * 		コードを指定します。
	 * @param message
	 * 		エラー内容を指定します。
	 * @return messageを返します。
	 * *例.* Message を生成します。
	 *		<table>
	 * 			<tr><td><strong>ステータス</strong></td><td>Er - Errorを表します。</td></tr>
	 * 			<tr><td><strong>コード</strong></td><td>00001</td></tr>
	 * 			<tr><td><strong>メッセージ</strong></td><td>予期せぬエラーが起こりました。</td></tr>
	 *		</table>
	 *		<code>NotifyEncoder.createMessage(NotifyUtil.NOTIFY_ERROR, "00001", "予期せぬエラーが起こりました。");</code>
	*/
    public static String createMessage(
            String status,
            String code, 
            String message)
    {
        // Each part is checked first, so a null or unknown status becomes "Er", a bad code "00001"
        // and a bad message "Message Error". Example: ("Up", "12", "Done") gives "Up,12:Done".
        StringBuffer buffer = new StringBuffer();
		
        //ステータス
		buffer.append(NotifyUtil.checkKind(status));
		//コンマ
        buffer.append(NotifyUtil.CONST_COMMA);
        //コード
        buffer.append(NotifyUtil.checkCd(code));
        //コロン
        buffer.append(NotifyUtil.CONST_COLON);
        //メッセージ
        buffer.append(NotifyUtil.checkMsg(message));
        return buffer.toString();
    }

    /**
	 * NotifyMessageの文法に準拠した、メッセージ構造体を生成します。
	 * @param status
	 * 		ステータス、Errorの場合は"Er",Update（更新）・Exp（終了）の場合は"Up"を指定します。
	 * @param code
	 * 		コードを指定します。
	 * @param message
	 * 		エラー内容を指定します。
	 * @param list
	 * 		複数ファイルにまたがるエラーなどで使用します。
	 * 		リストを指定します。
	 * 		サイズが０の場合は、nullを指定してください。
	 * @return messageを返します。
	 * *例.* list を使用した場合のメッセージを生成します。
	 *		<table>
	 * 			<tr><td><strong>ステータス</strong></td><td>Er - Errorを表します。</td></tr>
	 * 			<tr><td><strong>コード</strong></td><td>00001</td></tr>
	 * 			<tr><td><strong>メッセージ</strong></td><td>出力先ディレクトリが存在しません。</td></tr>
	 * 			<tr><td><strong>リスト</strong></td><td>DirA、DirB</td></tr>
	 *		</table>
	 *		<code>Vector vect = new Vector();</code><BR>
	 *		<code>vect.addElement("DirA");</code><BR>
	 *		<code>vect.addElement("DirB");</code><BR>
	 *		<code>NotifyEncoder.createMessage(NotifyUtil.NOTIFY_ERROR, "00001", "出力先ディレクトリが存在しません。", vect);</code>
	*/
    public static String createMessage(
            String status,
            String code,
            String message,
            Vector list)
    {
		StringBuffer buffer = new StringBuffer();

		buffer.append(createMessage(status, code, message));
		//リストが存在する場合
		if (list != null) {
			// The colon is written only before the first item, so a null or empty list gives the
			// three-part message. Every item, the last too, ends in "\r\n" and is not checked for
			// separators.
			for (int i = 0, max = list.size(); i < max; ++i) {
				if (i == 0) {
					//コロン
					buffer.append(NotifyUtil.CONST_COLON);
				}
	        	// A non-String element throws ClassCastException to the caller.
	        	buffer.append((String)list.elementAt(i) + "\r\n");
			}
        }
        return buffer.toString();
    }
}
