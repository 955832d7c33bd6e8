package jp.co.pelvalix.pia.util;

/**
 * <P>
 * Server info access interface.<br>
 * How to access server info
 * is defined by this interface.<br>
 */
public interface ServerInfoAccessor {

	/**
	 * Get Host Address.
	 * @return Host Address
	 */
	public String getHostAddress();

	/**
	 * Get Host Name.
	 * @return Host Name
	 */
	public String getHostName();

	/**
	 * Get CoreRapi Accessor.
	 * @return CoreRapi Accessor
	 */
	public CoreRapiAccessor getCoreRapiAccessor();

	/**
	 * Get Optional File Accessor.
	 * @return Optional File Accessor
	 */
	public OptionalFileAccessor getOptionalFileAccessor();

	/**
	 * Get Def Ticket Accessor.
	 * @return Def Ticket Accessor
	 */
	public DefTicketAccessor getDefTicketAccessor();

	/**
	 * Get CoreBase.
	 * @return CoreBase
	 */
	public CoreBase getCoreBase();

	/**
	 * Get Job Management Config Accessor.
	 * @return Job Management Config Accessor
	 */
	public JobMngConfigAccessor getJobMngConfigAccessor();
}
