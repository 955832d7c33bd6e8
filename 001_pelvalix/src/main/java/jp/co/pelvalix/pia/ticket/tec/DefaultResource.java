/*
 * Base class for building a ticket's mandatory JDF resources and for validating a workflow given
 * as an ordered TicketProcess array. Subclasses supply the resource conditions through
 * getResourceCondtion and write their resources in saveJdf. The helpers here append resources
 * whose IDs are the upper-cased type with its first colon removed plus a number, and build a CMYK
 * colour pool, a colorant control and RunLists. checkWorkFlow runs the connection and ordering
 * checks, collects every failure as a numbered WorkFlowErrorInfo and throws them together.
 * isAllConnect rewrites each process's input link as a side effect.
 */
package jp.co.pelvalix.pia.ticket.tec;

import com.heidelberg.JDFLib.core.JDFSeparationList;
import com.heidelberg.JDFLib.datatypes.JDFCMYKColor;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;
import com.heidelberg.JDFLib.resource.JDFResource;
import com.heidelberg.JDFLib.resource.process.JDFColor;
import com.heidelberg.JDFLib.resource.process.JDFColorPool;
import com.heidelberg.JDFLib.resource.process.JDFColorantControl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.pelvalix.pia.ticket.EccJDF;
import jp.co.pelvalix.pia.ticket.ForceConnectInfo;
import jp.co.pelvalix.pia.ticket.ProcessConnection;
import jp.co.pelvalix.pia.ticket.ResourceCondition;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.TicketResourceInfo;
import jp.co.pelvalix.pia.ticket.TicketResourceInfoRoot;

/**
 * JDFの必須項目を作成します
 *
 */
public abstract class DefaultResource {
  public static final String REPLACEMENTCOLORANTNAME = "ReplacementColorantName";
  public static final String NAME = "Name";

  /**
   * Holds the ID of the last RunList whose usage contains Marks that appendRunList created; it is
   * null until such a RunList exists.
   */
  private String mMarksRunListID = null;

  /**
   * The components are in the 0.0 to 1.0 range used by the callers, where 1.0 is full strength.
   */
  private JDFColor appendColor(JDFColorPool pool, String name, double cyan,
      double magenta, double yellow, double black) {
    JDFColor color = pool.AppendColor();
    color.SetName(name);
    color.SetCMYK(new JDFCMYKColor(cyan, magenta, yellow, black));
    return color;
  }

  protected JDFColorPool makeColorPool(JDFResourcePool pool,
      TicketProcess process) {
    // Creates ColorPool (ID COLORPOOL-0, Available) holding the four process colours, each at full
    // strength in a single component; process is not read.
    JDFResource resource = appendResource(pool, "ColorPool", 0,
        JDFResource.ResStatus_Available);
    JDFColorPool colPool = new JDFColorPool(resource);

    appendColor(colPool, "Cyan", 1.0, 0.0, 0.0, 0.0);
    appendColor(colPool, "Magenta", 0.0, 1.0, 0.0, 0.0);
    appendColor(colPool, "Yellow", 0.0, 0.0, 1.0, 0.0);
    appendColor(colPool, "Black", 0.0, 0.0, 0.0, 1.0);

    return colPool;
  }

  protected void makeColorantControl(JDFResourcePool pool,
      JDFColorPool colorPool, TicketProcess process) {
    // Gets ID COLORANTCONTROL-0. It links to the given pool and lists the separations in Cyan,
    // Magenta, Yellow, Black order.
    JDFResource resource = appendResource(pool, "ColorantControl", 0,
        JDFResource.ResStatus_Available);
    JDFColorantControl colCon = new JDFColorantControl(resource);

    colCon.AppendAttribute("scr:CVC2CV", "TRUE");
    colCon.RefColorPool(colorPool);
    JDFSeparationList colOrder = colCon.AppendColorantOrder();
    colOrder.AppendSeparationSpec().SetName("Cyan");
    colOrder.AppendSeparationSpec().SetName("Magenta");
    colOrder.AppendSeparationSpec().SetName("Yellow");
    colOrder.AppendSeparationSpec().SetName("Black");
  }

  protected boolean useProcessChain(List resourceInfos) {
    // True only when the first info of type scr:ProcessChain has at least one output process;
    // later infos of that type are ignored, and if none is found the result is false.
    List is = null;
    for (int i = 0; i < resourceInfos.size(); i++) {
      TicketResourceInfo inf = (TicketResourceInfo) resourceInfos.get(i);
      if (inf.getResourceCondition().getResourceType().equals(
          "scr:ProcessChain")) {
        is = inf.getOutputProcess();
        break;
      }
    }
    if (is != null && is.size() != 0) {
      return true;
    }
    return false;
  }

  protected boolean useMISDetails(List resourceInfos) {
    // Same rule as useProcessChain, applied to the first MISDetails info.
    List is = null;
    for (int i = 0; i < resourceInfos.size(); i++) {
      TicketResourceInfo inf = (TicketResourceInfo) resourceInfos.get(i);
      if (inf.getResourceCondition().getResourceType().equals("MISDetails")) {
        is = inf.getOutputProcess();
        break;
      }
    }
    if (is != null && is.size() != 0) {
      return true;
    }
    return false;
  }

  protected JDFResource appendResource(JDFResourcePool pool,
      String resourceType, int id) {
    // Resources created without an explicit status start as Unavailable.
    return this.appendResource(pool, resourceType, id,
        JDFResource.ResStatus_Unavailable);
  }

  protected JDFResource appendResource(JDFResourcePool pool,
      String resourceType, int id, JDFResource.EnumResStatus status) {
    // Every resource is created as a Parameter class in the fixed namespace. ID example: type
    // "scr:ProcessChain" with id 0 becomes "SCR:PROCESSCHAIN", then "SCRPROCESSCHAIN", then
    // "SCRPROCESSCHAIN-0". The same type and id twice give the same ID, so callers pass distinct
    // numbers.
    JDFResource resource = pool.AppendResource(resourceType, JDFResource.Class_Parameter, "http://www.pelvalix.co.jp/JDF/JDFSchema_3_0");
    resource.removeLocked();
    resource.SetID(this.deleteColon(resourceType.toUpperCase()) + "-" + id);
    resource.SetStatus(status);

    return resource;
  }

  protected void appendRunList(JDFResourcePool pool) {
    if (getResourceCondtion() == null) {
      return;
    }
    // Walks the conditions in order and appends one RunList for each RunList condition. The
    // counter advances only on RunLists, so the IDs run RUNLIST-0, RUNLIST-1 and so on, regardless
    // of other conditions between them.
    List usage = null;
    int i = 0;
    JDFResource r = null;
    for (Iterator j = getResourceCondtion().iterator(); j.hasNext();) {
      ResourceCondition rc = (ResourceCondition) j.next();
      if (rc.getResourceType().equals("RunList")) {
        // RunList リソースを生成(PPSSはContainerのみ使用のため、IDがUniqueになるようにする)
        r = this.appendResource(pool, "RunList", i);
        if (r != null) {
          usage = rc.getProcessUsage();
          // When several conditions contain Marks, the last one's ID is the one kept.
          if (usage.contains("Marks")) {
            this.mMarksRunListID = r.GetID();
          }
        }
        i++;
      }
    }
  }

  public String getMarksRunListID() {
    // Returns null until appendRunList has created a RunList with Marks usage.
    return this.mMarksRunListID;
  }

  /**
   * : を削除した文字列を返します.
   * 
   * @param org
   *          対象文字列
   * @return : を削除した文字列
   */
  private static String deleteColon(String org) {

    // Only the first colon is removed, so "A:B:C" becomes "AB:C", ":X" becomes "X", and null
    // becomes an empty string.
    if (org == null) {
      return "";
    }

    String sep = ":";
    int pos = org.indexOf(sep);

    // : が見つからなかった場合はそのまま返す
    if (pos == -1) {
      return org;
    }

    // : が先頭にあるか判定
    String tmp;

    // : が先頭のとき
    if (pos == 0) {
      // With pos 0, the else branch would give the same result, since substring(0, 0) is empty.
      tmp = org.substring(pos + 1, org.length());
    } else {
      tmp = org.substring(0, pos) + org.substring(pos + 1, org.length());
    }

    return tmp;
  }

  /**
   * 出力元プロセスが決まっているLayoutをこのiJDFに内につくります このときの作成するクラスは出力する順番（指定がない場合は途中のプロセスは見れない）
   * 
   * @param resourcePool
   * @param resourceInfos
   * @param proUsage
   */
  protected void createLayoutResource(JDFResourcePool resourcePool,
      List resourceInfos, String proUsage) {
    TicketResourceInfo info = null;
    // Matching goes through getTicketResourceInfo, so only infos without an input process are
    // considered. For an info with ID 3 and at least one output process, a Layout with ID LAYOUT-3
    // and status Available is appended; otherwise nothing is appended.
    ResourceCondition condition = new ResourceCondition();
    // 条件を作成
    condition.setResourceType("Layout");
    condition.setProcessUsage(proUsage);
    info = this.getTicketResourceInfo(condition, resourceInfos);
    // リソース情報があり出力プロセスがあること
    if (info != null && info.getOutputProcess().size() > 0) {
      this.appendResource(resourcePool, "Layout", info.getId(),
          JDFResource.ResStatus_Available);
    }
  }

  /**
   * リソース情報リストからリソース情報を取得します
   * 
   * @param condition
   * @param resourceInfos
   * @return リソース情報
   */
  protected TicketResourceInfo getTicketResourceInfo(
      ResourceCondition condition, List resourceInfos) {
    // A null condition or a null type gives null. Otherwise the result is the first info in list
    // order that has no input process, the same type, and a usage that is either null on both
    // sides or equal per isEqualProcessUsage.
    if (condition == null) {
      return null;
    }
    String type = condition.getResourceType();
    List usage = condition.getProcessUsage();
    if (type == null) {
      return null;
    }
    TicketResourceInfo info = null;
    // ProcessUsageとリソースタイプの検索
    for (Iterator i = resourceInfos.iterator(); i.hasNext();) {
      // リソース情報リストの先頭からリソース情報を取得
      TicketResourceInfo tmp = (TicketResourceInfo) i.next();
      if (tmp.getInputProcess() != null) {
        continue;
      }

      ResourceCondition rc = tmp.getResourceCondition();
      String ty = rc.getResourceType();
      List us = rc.getProcessUsage();
      // リソースタイプが同じかつProcessUsageが同じ
      if (ty.equals(condition.getResourceType())
          && (us == null && usage == null || isEqualProcessUsage(usage, us))) {
        // リソースを取得
        info = tmp;
        break;
      }
    }
    return info;
  }

  private boolean isEqualProcessUsage(List target, List param) {
    // Usages match when both count as empty (see checkProcessUsageList) or when they share any
    // string. For example, ["Document","Marks"] against ["Marks"] gives true.
    if (checkProcessUsageList(target, param)) {
      return true;
    }

    for (int i = 0; i < param.size(); i++) {
      for (int j = 0; j < target.size(); j++) {
        String strLeft = (String) target.get(j);
        String strRight = (String) param.get(i);
        if (strLeft.equals(strRight)) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean checkProcessUsageList(List left, List right) {
    // An empty list and a list holding one empty string both count as no usage. For example, []
    // against [""] gives true. [""] against [""] gives false here but is then matched by content
    // in isEqualProcessUsage. Both null gives false, and callers handle that case themselves.
    if (left == null && right == null) {
      return false;
    }

    // どちらも0の場合
    if (left.size() == 0 && right.size() == 0) {
      return true;
    }

    // 単純に右側だけ「」とされていて、左側が0の場合
    if (right != null
        && (right.size() == 1)
        && (((String) right.get(0)).equals(""))
        && (left != null)
        && (left.size() == 0)) {
      return true;
    }
    // 単純に左側だけ「」とされていて、右側が0の場合
    if (left != null
        && (left.size() == 1)
        && (((String) left.get(0)).equals(""))
        && (right != null)
        && (right.size() == 0)) {
      return true;
    }

    return false;
  }


  /**
   * Subclasses return their condition list; appendRunList returns early when it is null, and the
   * connection checks convert it to an array.
   */
  public abstract List getResourceCondtion();

  /**
   * リソースの条件を追加します
   * 
   * @param cr
   *          リソースの条件
   */
  public void addResourceCondition(ResourceCondition cr) {
    // empty
  }

  /**
   * リソースの条件を取得します. <DL>
   * <dt>List リソースの条件
   * <dd>getResourceConditionを呼び出す
   * </DL>
   * 
   * @param processes
   *          処理フロー
   * @return リソースの条件
   */
  public List getResourceCondtion(TicketProcess[] processes) {
    // The process array is ignored here. isAllConnect, isInsRefConnect and DefaultTicketProcess
    // all go through this overload, so a subclass can make the conditions depend on the workflow.
    return this.getResourceCondtion();
  }

  /**
   * Implementations append their resources to root and return it.
   */
  public abstract JDFRoot saveJdf(JDFRoot root, TicketProcess process,
      List resourceInfos);

  /**
   * 強制的につなげる順番を取得する.
   * <DL>
   * <dt>ForceConnectInfo[] 強制的につなげる順番
   * <dd>ForceConnectInfoをまとめたものを返す
   * </DL>
   * 
   * @return 強制的につなげる順番
   */
  public ForceConnectInfo[] getForceConnectInfo() {
    // Returns null unless a subclass overrides it.
    return null;
  }

  /**
   * 入力列と出力列を分析して繋がっているか否かの判定を行います. <DL>
   * <dt>boolean つながっているか否か
   * <dd>つながっている場合はtrue つながっていない場合はfalse
   * </DL>
   * 
   * @param processes
   *          処理リスト
   * @param resourceInfos
   *          リソース一覧
   * @return つながっているか否か
   */
  public boolean isAllConnect(TicketProcess[] processes,
      TicketResourceInfoRoot resourceInfos) {
    // Clearing first means links left by an earlier call never count as existing inputs.
    for (int i = 0; i < processes.length; i++) {
      processes[i].clearInputTicketProcess();
    }

    // Goes from the last process backwards, and for each one scans the earlier processes nearest
    // first. It links the first one ProcessConnection.canConnect accepts and stops scanning there,
    // even when an input was already set. For [A,B,C], C tries B, then A.
    for (int i = processes.length - 1; i >= 0; i--) {
      TicketProcess to = processes[i];

      for (int j = i - 1; j >= 0; j--) {
        TicketProcess from = processes[j];
        if (ProcessConnection.canConnect(resourceInfos
            .getTicketResourceInfoList(), from, to)) {
          if (!to.isInputExist()) {
            to.setInputTicketProcess(from);
          }
          break;
        }
      }
    }
    ResourceCondition[] conditions = (ResourceCondition[]) this
        .getResourceCondtion(processes).toArray(new ResourceCondition[0]);
    // 入力のないプロセスを探索
    for (int i = 0; i < processes.length; i++) {
      // A process left without an input fails the check only when it is a general process and
      // canConnectDefault rejects it against these conditions; the first such failure returns
      // false.
      if (processes[i].isInputExist()) {
        continue;
      }
      if (processes[i].isGenerallyProcess()) {
        if (!ProcessConnection.canConnectDefault(conditions, processes[i])) {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * InspectionReferencePath出力が設定されているプロセスで検出可能な入力プロセス以外から、InspectionReferencePathRunListが出力されているかどうかの探索
   * 
   * @param processes
   * @param resourceInfos
   * @return 接続されている場合true
   */
  protected boolean isInsRefConnect(TicketProcess[] processes,
      TicketResourceInfoRoot resourceInfos) {
    // 入力フローの末尾から探索
    for (int i = processes.length - 1; i >= 0; i--) {
      // Processes are scanned from last to first. Each non-optional RunList input whose usage
      // contains InspectionReference needs a matching resource info, or the method returns false
      // at once.
      List rcs = processes[i].getInputResourceCondition();
      for (Iterator j = rcs.iterator(); j.hasNext();) {
        ResourceCondition cr = (ResourceCondition) j.next();
        String type = cr.getResourceType();
        List usage = cr.getProcessUsage();
        if (!cr.getOptional() && type.equals("RunList")
            && usage.contains("InspectionReference")) {
          boolean flg = false;
          for (Iterator k = resourceInfos.getTicketResourceInfoList()
              .iterator(); k.hasNext();) {
            TicketResourceInfo info = (TicketResourceInfo) k.next();
            ResourceCondition rc = info.getResourceCondition();
            if (rc.getResourceType().equals(type)
                && rc.getProcessUsage().contains("InspectionReference")) {
              // outputがnullの場合、自由引用プロセスかどうか探索
              if (info.getInputProcess() == null) {
                // A matching info without an input process counts only when this process is
                // general and this builder's own conditions include an InspectionReference
                // RunList.
                ResourceCondition[] conditions = (ResourceCondition[]) this
                    .getResourceCondtion(processes).toArray(
                        new ResourceCondition[0]);
                if (processes[i].isGenerallyProcess()) {
                  for (int l = 0; l < conditions.length; l++) {
                    if (conditions[l].getResourceType().equals(type)
                        && conditions[l].getProcessUsage().contains(
                            "InspectionReference")) {
                      flg = true;
                      break;
                    }
                  }
                }
              } else {
                // Any matching info that has an input process ends the whole check with true, so
                // remaining processes are not examined.
                return true;
              }
            }
          }
          if (!flg) {
            return false;
          }
        }
      }
    }
    return true;
  }

  /**
   * OutputPrcessのInputがLayoutになっているかを確認するメソッドです
   * @param processes 処理リスト
   * @param resourceInfo リソース情報リスト
   * @return Layoutを入力としていないプロセス、問題がなければnull
   */
  protected TicketProcess checkInputLayoutOutputProcess(
      TicketProcess[] processes, TicketResourceInfoRoot resourceInfo) {
    if (processes == null) {
      return null;
    }

    for (int i = 0; i < processes.length; i++) {
      // Only OutputProcess and RipForRecorderProcess entries that report Layout output are
      // examined. The first one that no Layout info (type compared case-insensitively) lists as an
      // output process is returned; null means none failed.
      if (!processes[i].isBelongCategory("OutputProcess")
          && !processes[i].isBelongCategory("RipForRecorderProcess")) {
        continue;
      }

      if (processes[i].isLayoutOutput()) {
        boolean found = false;
        for (Iterator j = resourceInfo.getTicketResourceInfoList().iterator(); j
            .hasNext();) {
          TicketResourceInfo info = (TicketResourceInfo) j.next();
          if (info.getResourceCondition().getResourceType()
              .equalsIgnoreCase("Layout")
              && info.getOutputProcess().contains(processes[i])) {
            found = true;
            break;
          }
        }
        if (!found) {
          return processes[i];
        }
      }
    }
    return null;
  }

  /**
   * Runs all checks and collects the failures instead of stopping at the first. Code 17 comes from
   * both isAllConnect and isInsRefConnect, 10 when there is no Interpreting process, 11 when there
   * is no OutputProcess or the last process is misplaced, 12 from the recorder check, 13 once per
   * refusal, and 14 from either the printer or the layout check. Returns true only when nothing
   * failed; otherwise it throws with the errors in check order.
   */
  public boolean checkWorkFlow(TicketProcess[] processes,
      TicketResourceInfoRoot resourceInfos) throws IllegalWorkFlowException {
    List errorInfos = new ArrayList();

    if (!this.isAllConnect(processes, resourceInfos)) {
      //つながっていないプロセスがあった場合エラーを追加
      errorInfos.add(new WorkFlowErrorInfo(17));
    }

    if (!this.hasProcessAtFlow(processes, "Interpreting")) {
      errorInfos.add(new WorkFlowErrorInfo(10));
    }

    TicketProcess rerr = this.checkRecorderConnection(processes);
    if (rerr != null) {
      errorInfos.add(new WorkFlowErrorInfo(12, rerr));
    }

    if (!this.hasProcessAtFlow(processes, "OutputProcess")) {
      errorInfos.add(new WorkFlowErrorInfo(11));
    } else {
      // The last process, ignoring Action and Post, must be an Output or Printer process. The
      // printer check runs only when it is, or when no such process exists (tp is null).
      TicketProcess tp = this.getLastProcessAtFlow(processes);
      if (tp != null && !tp.isBelongCategory("OutputProcess")
          && !tp.isBelongCategory("PrinterProcess")) {
        errorInfos.add(new WorkFlowErrorInfo(11));
      } else {
        TicketProcess terr = this.checkPrinterConnection(processes);
        if (terr != null) {
          errorInfos.add(new WorkFlowErrorInfo(14, terr));
        }
      }
    }

    /** 差戻しチェック */
    TicketProcess[] rec = this.checkRefusalAction(processes);
    // Each refusal process directly followed by an ActionProcess adds its own code 13 error.
    for (int i = 0; i < rec.length; i++) {
      errorInfos.add(new WorkFlowErrorInfo(13, rec[i]));
    }

    TicketProcess ierr = this
        .checkInputLayoutOutputProcess(processes, resourceInfos);
    if (ierr != null) {
      errorInfos.add(new WorkFlowErrorInfo(14, ierr));
    }

    if (!this.isInsRefConnect(processes, resourceInfos)) {
      //つながっていないプロセスがあった場合エラーを追加
      errorInfos.add(new WorkFlowErrorInfo(17));
    }

    if (errorInfos.size() > 0) {
      throw new IllegalWorkFlowException((WorkFlowErrorInfo[]) errorInfos
          .toArray(new WorkFlowErrorInfo[0]));
    }

    return true;
  }

  /**
   * True when any process belongs to the category; a null or empty array gives false.
   */
  protected boolean hasProcessAtFlow(TicketProcess[] processes, String category) {
    if (processes == null) {
      return false;
    }

    boolean result = false;
    for (int i = 0; i < processes.length; i++) {
      if (processes[i].isBelongCategory(category)) {
        result = true;
        break;
      }
    }
    return result;
  }

  /**
   * Returns the last process that is neither Action nor Post, or null when every process is
   * skipped or the array is null. For example, [Interpreting, Output, Post] gives Output.
   */
  protected TicketProcess getLastProcessAtFlow(TicketProcess[] processes) {
    if (processes == null) {
      return null;
    }

    TicketProcess result = null;
    for (int i = 0; i < processes.length; i++) {
      TicketProcess tmp = processes[i];
      if (tmp.isBelongCategory("ActionProcess")) {
        continue;
      }
      if (tmp.isBelongCategory("PostProcess")) {
        continue;
      }
      result = tmp;
    }
    return result;
  }

  /**
   * A RecorderProcess must come after a RipForRecorderProcess, with only Action or Post processes
   * between them. [Rip, Post, Recorder] gives null. [Rip, Output] returns the Rip, because a
   * normal process broke the pair. [Interpreting, Recorder] returns the Recorder. A Rip at the
   * very end is not reported.
   */
  protected TicketProcess checkRecorderConnection(TicketProcess[] processes) {
    if (processes == null) {
      return null;
    }
    boolean ripFlg = false;
    TicketProcess rip = null;
    for (int i = 0; i < processes.length; i++) {
      TicketProcess tmp = processes[i];
      if (ripFlg) {
        if (!tmp.isBelongCategory("RecorderProcess")) {
          if (this.isNormalProcess(tmp)) {
            return rip;
          }
        } else {
          rip = null;
          ripFlg = false;
        }
      } else {
        if (!ripFlg) {
          if (tmp.isBelongCategory("RecorderProcess")) {
            // RipForRecorderProcessの連結なしでRecorderProcessにつながるのはエラーとする
            return tmp;
          }
        }
        rip = null;
        ripFlg = false;
      }
      if (tmp.isBelongCategory("RipForRecorderProcess")) {
        ripFlg = true;
        rip = tmp;
      }
    }
    return null;
  }

  /**
   * Null, Action and Post processes are not normal; everything else is.
   */
  protected boolean isNormalProcess(TicketProcess process) {
    if (process == null) {
      return false;
    }
    if (process.isBelongCategory("ActionProcess")) {
      return false;
    }
    if (process.isBelongCategory("PostProcess")) {
      return false;
    }
    return true;
  }

  /**
   * 差戻しプロセスにActionProcessを接続していないか判定する
   * 
   * @param processes
   *          処理リスト
   * @return エラーのプロセス
   */
  protected TicketProcess[] checkRefusalAction(TicketProcess[] processes) {
    if (processes == null) {
      return new TicketProcess[0];
    }

    List list = new ArrayList();
    boolean flg = false;
    TicketProcess err = null;
    // The flag is reset at every step, so only a process directly after a RefusalAction counts.
    // For example, [Refusal, Action, Action] reports the Refusal once.
    for (int i = 0; i < processes.length; i++) {
      TicketProcess tmp = processes[i];
      if (flg) {
        if (tmp.isBelongCategory("ActionProcess")) {
          list.add(err);
        }
      }
      flg = false;
      err = null;
      if (tmp.isBelongCategory("RefusalAction")) {
        flg = true;
        err = tmp;
      }
    }
    return (TicketProcess[]) list.toArray(new TicketProcess[0]);
  }

  /**
   * Returns the last PrinterProcess when both a LayoutCreation and a PrinterProcess exist and no
   * OutputProcess follows the first LayoutCreation. Categories are tested in order, so a
   * LayoutCreation process is never also counted as the printer. For example, [Layout, Printer]
   * gives Printer, and [Layout, Output, Printer] gives null.
   */
  protected TicketProcess checkPrinterConnection(TicketProcess[] processes) {
    if (processes == null) {
      return null;
    }
    boolean layoutFlg = false;
    boolean printerFlg = false;
    boolean outputFlg = false;
    TicketProcess printer = null;
    for (int i = 0; i < processes.length; i++) {
      TicketProcess tmp = processes[i];
      if (tmp.isBelongCategory("LayoutCreation")) {
        layoutFlg = true;
      } else if (tmp.isBelongCategory("PrinterProcess")) {
        printerFlg = true;
        printer = tmp;
      } else if (layoutFlg && tmp.isBelongCategory("OutputProcess")) {
        outputFlg = true;
      }
    }
    // LayoutCreationとPrinterProcessがあり、その後にOutputProcessがない場合はエラー
    if (layoutFlg && printerFlg && !outputFlg) {
      return printer;
    }
    return null;
  }

  /**
   * 処理フローを保持するデフォルトのプロセスを返します
   * 
   * @param process
   *          処理リスト
   * @return デフォルトのプロセス
   */
  public TicketProcess getDefaultTicketProcess(final TicketProcess[] process) {
    // Each call wraps the given array in a new DefaultTicketProcess.
    return new DefaultTicketProcess(process);
  }

  /**
   * 入力のつながっていないプロセスに対して、このリソースの条件を出力するデフォルトのプロセスです
   */
  protected class DefaultTicketProcess extends TicketProcess {
    /**
     * The workflow array, handed to getResourceCondtion(processes) whenever this process is asked
     * for its outputs.
     */
    private TicketProcess[] mProcess = null;

    public DefaultTicketProcess(final TicketProcess[] process) {
      mProcess = process;
    }

    public String getDefaultJDFPath() {
      return null;
    }

    public void spreadDefaultKey(JDFNode node) {
      // override せず
    }

    public String getMatchingRule() {
      return null;
    }

    public String getInputResourceType() {
      return null;
    }

    public String getRubberImpositionURL() {
      return null;
    }

    public void setRubberImpositionURL(String str) {

    }

    public boolean loadParams(JDFNode node, EccJDF jdf) {
      return false;
    }

    public String getType() {
      return null;
    }

    public String getJobName() {
      return null;
    }

    public List getOutputResourceCondition(List inputRc) {
      // Ignores inputRc: the outputs are always the enclosing builder's conditions for the stored
      // workflow.
      return DefaultResource.this.getResourceCondtion(mProcess);
    }

    public String[] getCategories() {
      // Builds a new one-element array on every call.
      List cat = new ArrayList();
      cat.add("DefaultProcess");
      return (String[]) cat.toArray(new String[0]);
    }
  }
}
