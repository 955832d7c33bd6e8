/*
 * Holds the five attributes of an Audit element (agent name, agent version, author, ID and
 * timestamp) and converts them between DOM attribute strings and an XML attribute fragment. A
 * parser hands each attribute name and value to setAttribute, which dispatches to the matching
 * typed setter. The timestamp is parsed into a Calendar by StrTo on the way in and formatted back
 * by StrTo on the way out. makeTextDocument writes only the attributes that are non-null, and
 * clear returns every field to null so the object can be reused.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.util.Calendar;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

/**
 * <PRE>
 * Audit Element Node のデータ構造
 * 
 * 
 * NODE_Audit
 * ATT_AGENTNAME
 * ATT_AGENTVERSION
 * ATT_AUTHOR
 * ATT_ID
 * ATT_TIMESTAMP
 * </PRE>
 */

public class Audit extends XMLEntity {

  public final static String NODE_AUDIT = "Audit";
  public final static String ATT_AGENTNAME = "AgentName";
  public final static String ATT_AGENTVERSION = "AgentVersion";
  public final static String ATT_AUTHOR = "Author";
  public final static String ATT_ID = "ID";
  public final static String ATT_TIMESTAMP = "TimeStamp";

  // entity
  
  private String mAgentName = null;
  private String mAgenVersion = null;
  private String mAuthor = null;
  private String mID = null;
  private Calendar mTimeStamp = null;


  /**
   * The default constructor fixes the element name to the Audit node. The other constructor lets a
   * caller keep the same attribute set under another element name.
   */
  public Audit() {
    super(NODE_AUDIT, "");  
  }
  public Audit(String Nodetype) {
    super(Nodetype, "");
  }
  
  public void clear() {
    mAgentName = null;
    mAgenVersion = null;
    mAuthor = null;
    mID = null;
    mTimeStamp = null;
  }
  /**
   * ATT_AGENTNAME gets "AgentName"
   * @return
   */
  public String getAttAgentName(){
    return mAgentName;
  }
  /**
   * ATT_AGENTVERSION gets "AgentVersion"
   * @return
   */
  public String getAttAgentVersion(){
    return mAgenVersion;
  }
  /**
   * ATT_AUTHOR gets "Author"
   * @return
   */
  public String getAttAuthor(){
    return mAuthor;
  }
  /**
   * ATT_ID gets "ID"
   * @return
   */
  public String getAttID(){
    return mID;
  }
  /**
   * ATT_TIMESTAMP gets "TimeStamp"
   * @return
   */
  public Calendar getAttTimeStamp(){
    return mTimeStamp;
  }
  /**
   * ATT_AGENTNAME sets "AgentName"
   * @param AgentName
   */
  public void setAttAgentName(String AgentName){
    mAgentName = AgentName;
  }
  /**
   * ATT_AGENTVERSION sets "AgentVersion"
   * @param AgentVersion
   */
  public void setAttAgentVersion(String AgentVersion){
    mAgenVersion = AgentVersion;
  }
  /**
   * ATT_AUTHOR sets "Author"
   * @param Author
   */
  public void setAttAuthor(String Author){
    mAuthor = Author;
  }
  /**
   * ATT_ID sets "ID"
   * @param ID
   */
  public void setAttID(String ID){
    mID = ID;
  }
  /**
   * ATT_TIMESTAMP sets "TimeStamp"
   * @param TimeStamp
   */
  public void setAttTimeStamp(Calendar TimeStamp){
    mTimeStamp = TimeStamp;
  }
  /**
   * ATT_TIMESTAMP sets "TimeStamp"
   * @param TimeStamp
   */
  public void setAttTimeStamp(String TimeStamp){
    // Parsing is left to StrTo, so whatever it returns for an empty or malformed string becomes
    // the stored timestamp.
    mTimeStamp = StrTo.StrToDate(TimeStamp);
  }

   public void setAttribute(String AttName, String Value) {
     // Names are compared exactly and case-sensitively against the constants, and an unrecognised
     // attribute name falls through every branch and is silently ignored. A null AttName throws
     // NullPointerException here.
     if(AttName.equals(ATT_AGENTNAME)){
       setAttAgentName(Value);
     }
     else if(AttName.equals(ATT_AGENTVERSION)){
       setAttAgentVersion(Value);
     }
     else if(AttName.equals(ATT_AUTHOR)){
       setAttAuthor(Value);
     }
     else if(AttName.equals(ATT_ID)){
       setAttID(Value);
     }
     else if(AttName.equals(ATT_TIMESTAMP)){
       setAttTimeStamp(Value);
     }
  }
 
  public boolean setChildNode(Element inNode)
                                       throws ToImpJDFException {
    // Audit accepts no child elements, so every child is reported as unhandled.
    return false;
  }

 
  public String makeTextDocument() throws ToImpJDFException {
    // Produces only the attribute part of the tag, each entry with a leading space: with only
    // Author A and ID x1 set the result is ' Author="A" ID="x1"', and with all fields null it is
    // an empty string. Text values pass through toXMLString, while the timestamp is written as
    // StrTo formats it.
    StringBuffer Document = new StringBuffer();
    
    if(mAgentName != null){
      Document.append(" AgentName=\"" + toXMLString(mAgentName) + "\"");
    }
    if(mAgenVersion != null){
      Document.append(" AgentVersion=\"" + toXMLString(mAgenVersion) + "\"");
    }
    if(mAuthor != null){
      Document.append(" Author=\"" + toXMLString(mAuthor) + "\"");
    }
    if(mID != null){
      Document.append(" ID=\"" + toXMLString(mID) + "\"");
    }
    if(mTimeStamp != null){
      Document.append(" TimeStamp=\"" + StrTo.DateToStr(mTimeStamp) + "\"");
    }

    return  Document.toString();
  }

}
