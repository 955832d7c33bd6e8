package jp.co.pelvalix.pia.util;

/**
 * <P>
 * It is class to create the work directory corresponding to the specified 
 * IP address under the user specified directory "work".<br>
 * </P>
 * <PRE>
 * Creation example#Case of directory name 
 * 			"work" #203.0.113.89"work" directory creation example
 * 			/→User specified directory name
 */
public class WorkPathCreater {
	/** work directory name of store destination */
    public static final String WORK_DIR_NAME   = "./work/tmp/";
    /** user specified directory name */
    public static final String WORK_NAME       = "work";
    /**  separator (/) */
    public static final String PATH_SEPARATOR  = "/";

    /**
     * I forbid Constructor
     */
    private WorkPathCreater() {
        super();
    }

    /**
     * Create work path name for user specification.
     *
     * @param   host  host name or an IP address
     * @return  work path 
     */
    public static String makeWorkPath(String host) {
		StringBuffer workPath = new StringBuffer(WORK_DIR_NAME);
		workPath.append(EglUtil.getHostIP(host));
		workPath.append(PATH_SEPARATOR);
		workPath.append(WORK_NAME);
		workPath.append(PATH_SEPARATOR);
		
        return workPath.toString();
    }
}
