/*
 * Holds the server root URL, agent name, agent version and author used when building a JDF, each
 * set by its setter and read back by its getter. The getters never return null: a null field is
 * replaced on first read by an empty string, or by a fixed name for the agent, and stored.
 */
package jp.co.pelvalix.pia.ticket;

/**
 * <p>JDFRootInfoクラス</p>
 * <p>JDF生成に必要なRoot情報を保持しておくクラス<br>
 * <br></p>
 *
 */
public class JDFRootInfo {

    private String mServerRootURL   = null;   // JDFに記される自身のwebRootURL
    private String mAgentName       = null;   // 作成エージェント名
    private String mAgentVersion    = null;   // 作成エージェントバージョン
    private String mAuthor          = null;   // 作成者

    /**
     * @param url
     */
    public void setServerRootURL(String url){
        this.mServerRootURL = url;
    }

    /**
     * @param name
     */
    public void setAgentName(String name){
        this.mAgentName = name;
    }

    /**
     * @param ver
     */
    public void setAgentVersion(String ver){
        this.mAgentVersion = ver;
    }

    /**
     * @param author
     */
    public void setAuthor(String author){
        this.mAuthor = author;
    }

    /**
     * @return mServerRootURL
     */
    public String getServerRootURL(){
        // The default is stored through the setter, so later reads return the stored value without
        // testing it again.
        if(mServerRootURL == null) setServerRootURL("");
        return mServerRootURL;
    }

    /**
     * @return mAgentName
     */
    public String getAgentName(){
        if(mAgentName == null) setAgentName("Trueflow 3");
        return mAgentName;
    }

    /**
     * @return mAgentVersion
     */
    public String getAgentVersion(){
        if(mAgentVersion == null) setAgentVersion("");
        return mAgentVersion;
    }

    /**
     * @return mAuthor
     */
    public String getAuthor(){
        if(mAuthor == null) setAuthor("");
        return mAuthor;
    }
}
