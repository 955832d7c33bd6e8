/*
 * Reports a fixed schema level and version, and the job version string built from them.
 */
package jp.co.pelvalix.pia.imposition;

public class IJDFVersionMgr {
    
    public static final String LEVEL = "L2";
    public static final String SCHEME_VER = "1.0";

    public static final String VER_SURFIX = "ScrImpJob_";
    /**
     * This concatenates to "ScrImpJob_L2_1.0", which getIJDFVersion returns unchanged.
     */
    public static final String IMP_JOB_VERSION = VER_SURFIX + LEVEL + "_" + SCHEME_VER;

    public String getIJDFVersion(){
        return IJDFVersionMgr.IMP_JOB_VERSION;
    }
    
    /**
     * Returns false only for null; any non-null string is accepted without being parsed.
     */
    public boolean isValid(String aIJOBVersion){
        if(aIJOBVersion == null){
            return false; // 未対応JVSVersion
        }

        return true; // 強制True
    }
    
    public String getLevel(){
        return LEVEL;
    }
    
    public String getVersion(){
        return SCHEME_VER;
    }

}
