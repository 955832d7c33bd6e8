package jp.co.pelvalix.pia.core;

import jp.co.pelvalix.pia.ticket.ForceConnectInfo;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.TicketRoot;
import jp.co.pelvalix.pia.util.ServerInfoAccessor;

/**
 * チケット
 */
public class Ticket {

	/** チケットスキーマ解析機 */
	protected TicketRoot mTicketRoot = null;

	/**
	 * Builds the TicketRoot from the EccDefaults default properties and the given server accessor.
	 * Every method below delegates to it.
	 */
	public Ticket(ServerInfoAccessor sia){

		// TicketRootの生成
		mTicketRoot = new TicketRoot(new EccDefaults().getDefaultProperties(), sia);

	}

	/**
	 * TicketRootの設定
	 * @param ticketRoot TicketRoot
	 */
	public void setTicketRoot(TicketRoot ticketRoot){
		// Replaces the root outright. If it is set to null, every delegating method here throws
		// NullPointerException.
		this.mTicketRoot = ticketRoot;
	}

	/**
	 * TicketRootの取得
	 * @return TicketRoot
	 */
	public TicketRoot getTicketRoot(){
		return this.mTicketRoot;
	}

	/**
	 * IJOBファイルをロードします。
	 * @param filePath IJOBファイルパス
	 * @return ローディング成功時:true
	 */
	public boolean load(String filePath){
		// Loads through the root's own server accessor. The two-argument overload passes one
		// explicitly.
		return mTicketRoot.load(filePath);
	}

	/**
	 * IJOBファイルをロードします。
	 * @param filePath IJOBファイルパス
	 * @param sia サーバ情報アクセサ
	 * @return ローディング成功時:true
	 */
	public boolean load(String filePath, ServerInfoAccessor sia){
		return mTicketRoot.load(filePath,sia);
	}

	/**
	 * 指定チケットプロセス名に該当するチケットプロセスを返します。
	 * @param name チケットプロセス名
	 * @return 指定チケットプロセス
	 */
	public TicketProcess getPlugin(String name){
		return mTicketRoot.getPlugin(name);
	}

	/**
	 * 保持していたチケットプロセスを全てクリアします。
	 */
	public void clearTicketProcess(){
		mTicketRoot.clearTicketProcess();
	}

	/**
	 * チケットプロセスを追加します。
	 * @param plugin チケットプロセス
	 * @return 追加成功時:true
	 */
	public boolean addTicketProcess(TicketProcess plugin){
		return mTicketRoot.addTicketProcess(plugin);
	}

	/**
	 * インデックスに対応するチケットプロセスを返します。
	 * @param index インデックス
	 * @return チケットプロセス
	 */
	public TicketProcess getTicketProcess(int index){
		return mTicketRoot.getTicketProcess(index);
	}

	/**
	 * 保持チケットプロセスの数を返す
	 * @return チケットプロセスの数
	 */
	public int getNumberOfTicketProcess(){
		return mTicketRoot.getNumberOfTicketProcess();
	}

	/**
	 * 指定された先行情報に対応するチケットプロセスを返します。
	 * @param info 先行情報
	 * @return 指定された先行情報に対応するチケットプロセス
	 */
	public TicketProcess getTicketProcess(ForceConnectInfo info){
		// Only the first matching process is returned and any further matches are ignored. A null
		// or empty result gives null.
		TicketProcess[] result = mTicketRoot.getTicketProcess(info);
		if(result != null && result.length>0){
			return result[0];
		}else{
			return null;
		}
	}

}
