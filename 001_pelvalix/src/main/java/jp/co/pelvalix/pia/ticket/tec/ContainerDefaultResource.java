/*
 * Defines what a container workflow requires and writes its JDF resources. The constructor fills a
 * condition list: required ColorPool, ColorantControl and a Document RunList (ps or pdf, keyed by
 * Run), plus optional ProcessChain, MISDetails and InspectionReference RunList. saveJdf appends a
 * resource pool to the root, fills it with the colour resources and one RunList per RunList
 * condition, and adds ProcessChain or MISDetails only when some process consumes them.
 * getForceConnectInfo returns a single entry for the LayoutCreation category.
 */
package jp.co.pelvalix.pia.ticket.tec;

import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.ForceConnectInfo;
import jp.co.pelvalix.pia.ticket.ResourceCondition;
import jp.co.pelvalix.pia.ticket.TicketProcess;

/**
 * コンテナのリソース作成classです
 */
public class ContainerDefaultResource extends DefaultResource {
  /**
   * List order matters: appendRunList numbers RunLists in list order, so the Document RunList gets
   * ID RUNLIST-0 and the InspectionReference one RUNLIST-1.
   */
  private List mResourceCondition = new ArrayList();
  
  /**
   * コンストラクタです
   */
  public ContainerDefaultResource() {
    // 条件の作成
    ResourceCondition cr;
    cr = new ResourceCondition();
    cr.setResourceType("ColorPool");
    cr.setProcessUsage("");
    cr.addPartDivideKey("");
    cr.addMimeType("");
    cr.setOptional(false);
    mResourceCondition.add(cr);
    cr = new ResourceCondition();
    cr.setResourceType("ColorantControl");
    cr.setProcessUsage("");
    cr.addPartDivideKey("");
    cr.addMimeType("");
    cr.setOptional(false);
    mResourceCondition.add(cr);
    cr = new ResourceCondition();
    cr.setResourceType("RunList");
    cr.setProcessUsage("Document");
    cr.addPartDivideKey("Run");
    cr.addMimeType("ps");
    cr.addMimeType("pdf");
    cr.setOptional(false);
    mResourceCondition.add(cr);
    cr = new ResourceCondition();
    cr.setResourceType("scr:ProcessChain");
    cr.setProcessUsage("");
    cr.addPartDivideKey("");
    cr.addMimeType("");
    cr.setOptional(true);
    mResourceCondition.add(cr);
    cr = new ResourceCondition();
    cr.setResourceType("MISDetails");
    cr.setProcessUsage("");
    cr.addPartDivideKey("");
    cr.addMimeType("");
    cr.setOptional(true);
    mResourceCondition.add(cr);
    cr = new ResourceCondition();
    cr.setResourceType("RunList");
    cr.setProcessUsage("InspectionReference");
    cr.addPartDivideKey("");
    cr.setOptional(true);
    cr.addMimeType("");
    mResourceCondition.add(cr);
  }
  
  /**
   * リソースの条件を取得します
   * @return リソースの条件
   * @see jp.co.pelvalix.pia.ticket.tec.DefaultResource#getResourceCondtion()
   */
  public List getResourceCondtion() {    
    // Returns the live list, so conditions added through addResourceCondition also appear here, in
    // appendRunList and in the connection checks.
    return this.mResourceCondition;
  }
  
  /**
   * リソースの条件の追加します
   * @param cr リソース条件
   * @see jp.co.pelvalix.pia.ticket.tec.DefaultResource#addResourceCondition(jp.co.pelvalix.pia.ticket.ResourceCondition)
   */
  public void addResourceCondition(ResourceCondition cr) {
    this.mResourceCondition.add(cr);
  }

  /**
   * JDFを保存します
   * @param root JDFRoot
   * @param process TicketProcess
   * @param resourceInfos リソース情報リスト
   * @return JDFRoot
   * @see jp.co.pelvalix.pia.ticket.tec.DefaultResource#saveJdf(com.heidelberg.JDFLib.node.JDFRoot, jp.co.pelvalix.pia.ticket.TicketProcess, java.util.List)
   */
  public JDFRoot saveJdf(JDFRoot root, TicketProcess process,
      List resourceInfos) {

    JDFResourcePool pool = root.AppendResourcePool();

    // The ColorPool is built first because the ColorantControl references it; they get IDs
    // COLORPOOL-0 and COLORANTCONTROL-0, both Available.
    makeColorantControl(pool, makeColorPool(pool, process), process);
    appendRunList(pool);
    // Each optional resource is appended with status Unavailable (IDs SCRPROCESSCHAIN-0 and
    // MISDETAILS-0), and only when its resource info lists at least one output process.
    if (useProcessChain(resourceInfos)) {
      this.appendResource(pool, "scr:ProcessChain", 0);
    }
    if (useMISDetails(resourceInfos)) {
      this.appendResource(pool, "MISDetails", 0);
    }

    return root;
  }

  /**
   * 強制的につなげる順番を取得します.
   * <DL>
   * <dt>ForceConnectInfo[] 強制的につなげる順番
   * <dd>ForceConnectInfoをまとめたものを返す
   * </DL>
   * @return 強制的につなげる順番
   * @see jp.co.pelvalix.pia.ticket.tec.DefaultResource#getForceConnectInfo()
   */
  public ForceConnectInfo[] getForceConnectInfo() {
    List list = new ArrayList();
    // Both the before-process and neighbor flags are false, and the returned array has exactly
    // this one element.
    ForceConnectInfo fci = new ForceConnectInfo();
    fci.addCategoryName("LayoutCreation");
    fci.setIsBeforeProcess(false);
    fci.setIsNeighbor(false);
    list.add(fci);
    return (ForceConnectInfo[]) list.toArray(new ForceConnectInfo[0]);
  }
}
