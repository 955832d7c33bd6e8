/*
 * Collects the Audit children of an AuditPool element and writes them back out between AuditPool
 * open and close tags. setChildNode asks EntityFactory for an entity matching each child's node
 * name, initialises it from the DOM node and appends it to the shared list. clear and
 * makeTextDocument then cast each list element to Audit.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;

import org.w3c.dom.Element;

public class AuditPool extends XMLEntity {

  public final static String NODE_AUDITPOOL = "AuditPool";
  public final static String NODE_ = "";

  /**
   * Raw list that clear sets to null, after which a list must be supplied through setNode before
   * children are added; makeTextDocument skips the loop while it is null.
   */
  private List mNodeList = new ArrayList();

  public AuditPool() {
    super(NODE_AUDITPOOL, "");  
  }
  
  public void clear() {
    if( mNodeList != null  ){
      Audit em = null;
      for( int k=0; k<mNodeList.size(); k++ ){
        em = (Audit) mNodeList.get(k);
        em.clear();
      }
      mNodeList.clear();
    }
    mNodeList = null;
  }

  public List getNode(){
    return mNodeList;
  }

  public void setNode(List node){
    mNodeList = node;
  }

  public void setAttribute( String AttName, String Value ) {
  }

  public boolean setChildNode( Element inNode )
                                       throws ToImpJDFException {
    XMLEntity Node = EntityFactory.createEntity( inNode.getNodeName() );
    if(Node != null){
      Node.init( inNode );
      mNodeList.add(Node);
    }
    else{
      // Returning false tells the caller that the factory has no entity class for this child name,
      // and nothing is added.
      return false;
    }
    return true;
  }

  public String makeTextDocument() throws ToImpJDFException {

    StringBuffer Document = new StringBuffer();
    Document.append("<" + NODE_AUDITPOOL);
    Document.append(">\n");

    if( mNodeList != null  ){
      Audit em = null;
      for( int k=0; k<mNodeList.size(); k++ ){
        em = (Audit) mNodeList.get(k);
        em.makeTextDocument(Document);
      }
    }

    Document.append("</" + NODE_AUDITPOOL + ">\n");
    return Document.toString();
  }


}
