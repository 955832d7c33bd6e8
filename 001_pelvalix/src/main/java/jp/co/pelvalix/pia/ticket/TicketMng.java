/*
 * Builds a list of file paths by joining a folder path with the name of each entry in that folder.
 * The paths are added to one StringVector owned by the instance, which the no-argument getter also
 * returns. Each call appends to that same list, so repeated calls add to earlier results. Problems
 * are reported through the shared debug logger.
 */
package jp.co.pelvalix.pia.ticket;

import java.io.File;

import jp.co.pelvalix.pia.util.DebugLog;
import jp.co.pelvalix.pia.util.Logger;
import jp.co.pelvalix.pia.util.StringVector;

/**
 * チケット管理クラス
 */
public class TicketMng {

    Logger m_DebugLog = DebugLog.getInstance();
	private StringVector m_TicketList = new StringVector();

	public StringVector getImpositionSchemeList(String folder_path)
	{
		File file_folder = new File(folder_path);

		if (file_folder == null)
			Debug("getImpositionSchemeList","Folder path is null");

		// File.list returns null when the path does not exist or is not a directory. In that case
		// the list is returned unchanged.
		String[] file_list = file_folder.list();
		// フォルダが存在しない、またはフォルダでない場合
		if (file_list == null)
		{
			Debug("getImpositionSchemeList","Folder path is not a directory");
			return m_TicketList;
		}
		for (int i=0 ; i < file_list.length ; i++)
			m_TicketList.add(folder_path + File.separator + file_list[i]);

		return m_TicketList;
	}

	public StringVector getImpositionSchemeList()
	{
		return m_TicketList;
	}

	public void setProperties()
	{
	}

	public void Debug(String Method , String Message )
	{
		// Every message is tagged with the class name "TicketMng" and the calling method's name.
		m_DebugLog.debugWrite("TicketMng",Method,Message);
	}
}
