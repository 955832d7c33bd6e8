/*
 * Edits an ordered list of signature-sheet references and writes the result out as JDF resources.
 * Every edit converts the part list mPartList into SheetRefInfo objects with
 * JdfConverter.changePartToRef, changes positions, sheet IDs, merge numbers or group numbers on
 * that list, converts it back with changeRefToPart and hands the new list to mSignature.call.
 * Sheet definitions live in mSheetList and are looked up through mSheetWorker by a reference's
 * rRef, so several references may share one sheet; edits that must not reach the other references
 * clone the sheet first. Template and plate URLs are tracked in lock lists: add and addPlate fill
 * them, delete releases entries, and getLockListForNoSetButton hands each released URL out once.
 * saveToFolder, saveToTicket and saveToTicketFW serialize the sheets and parts into an LCPLayout
 * resource, stamping template IDs on the way.
 */
package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourceLinkPool;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.pia.imposition.BasicSetter;
import jp.co.pelvalix.pia.imposition.DivideSetter;
import jp.co.pelvalix.pia.imposition.LayoutInfo;
import jp.co.pelvalix.pia.imposition.PlateSetter;
import jp.co.pelvalix.pia.imposition.SigSetter;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPLayout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPLayoutPart;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheetRef;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLayout;
import jp.co.pelvalix.pia.util.DebugLog;
import jp.co.pelvalix.pia.util.EglUtil;

import org.w3c.dom.Node;

/**
 * ボタンアクションを司るクラス
 */
class ButtonAction extends JdfTable{

    /**
     * Both constructors only pass their arguments to JdfTable, which sets up the lists and workers
     * used by every method below.
     */
    ButtonAction(SignatureInfo sigInfo) {
        super(sigInfo);
    }
    ButtonAction(Map layoutInfo, LCPLayout lcpLayout, KElement ning) {
        super(layoutInfo, lcpLayout, ning);
    }
    /**
     * リストに面を追加する。
     * @param urlString 拡張子をのぞいたテンプレートのURL
     * @param insertIndex 挿入ポジション
     */
    boolean add(String templateId, String urlString, int insertIndex) {
        // Loads the template by ID, turns its root into a SheetInfo and inserts one reference to
        // it at insertIndex. An identical sheet already in the list is reused by ID, so only a new
        // reference is added. Otherwise the sheet gets a fresh unique ID and is appended to
        // mSheetList. Returns true only when the URL was newly locked by this call. The document
        // and the derived SheetInfo are used without a null check; isFailedAddJdf tests the same
        // two lookups.
        DebugLog.getInstance().debugWrite("ButtonAction", "add", "Go");
        boolean lockFg = false;
        // Drops the last path segment, so "a/tpl/sig01/signature" becomes "a/tpl/sig01". A string
        // with no "/" gives substring(0, -1) and throws StringIndexOutOfBoundsException.
        String url = urlString.substring(0, urlString.lastIndexOf("/"));
        JDFDoc jdfd = ImpUtil.getRootForMemory(templateId);
        SheetInfo si = mSheetWorker.getSheetInfo(jdfd.GetJDFRoot());

        String uuid = null;
        // Set before isExsist so that the comparison sees the folder-derived name as well.
        si.setDeepSignatureName(ImpUtil.getSigImpUrlAsFolderName(url));
        //すでに存在しているImposition連動面かチェックする。(同じ面)
        if(mSheetWorker.isExsist(si)) {
            // The existing sheet's ID is reused, so nothing is added to mSheetList and no lock is
            // taken; delete later relies on this sharing to decide whether the sheet itself may
            // go.
            uuid = mSheetWorker.getSameID(si);
        } else {
            //ロックリスト内のURLかチェック
            if(!mSheetWorker.checkLockSheet(si)) {
                // The URL goes into both lists; mTempLockList marks it as locked in this session,
                // and delete moves such URLs into mLastLockList when they are released.
                mLockList.add(url);
                mTempLockList.add(url);
                lockFg = true;
            }
            //新しく一意のIDを取得する。
            uuid = mSheetWorker.getUniqueID();
            si.setID(uuid);
            si.setURL(url);
            mSheetList.add(si);
        }
        //面タグを作る
        SheetRefInfo sri = SheetRefInfo.create2();
        sri.setRRef(uuid);

        //すでに格納されている面を取得
        List oneList = JdfConverter.changePartToRef(mPartList);

        // 挿入
        oneList.add(insertIndex, sri);

        //付加情報を復旧
        List sheet = JdfConverter.changeRefToPart(oneList);
        mPartList = sheet;
        // Every edit ends by passing the rebuilt part list here, so listeners see the list only
        // after the conversion back.
        mSignature.call(mPartList);
        DebugLog.getInstance().debugWrite("ButtonAction", "add", "Success");
        return lockFg;
    }
    public boolean isFailedAddJdf(String templateId) {

        // Returns true when the template is not in memory or no sheet info can be built from it;
        // failedAdd stays false, so any other case returns false.
        boolean failedAdd = false;
        JDFDoc jdfd = ImpUtil.getRootForMemory(templateId);
        //TODO 例外処理
        if(jdfd == null) {
            return true;
        } else {
            if(mSheetWorker.getSheetInfo(jdfd.GetJDFRoot()) == null) {
                return true;
            }
        }
        return failedAdd;
    }
    /**
     * リストから面を削除する。
     * @param index 選択ポイント
     * @return ロックを解除したURLのリスト
     */
    List delete(int[] index) throws ImpException{
        // Removes the references at the given positions and releases the sheet, URL lock and plate
        // lock of each reference that was the last one pointing at its sheet. Returns the URLs
        // released, for the caller to unlock. Throws ImpException on an empty list.
        DebugLog.getInstance().debugWrite("ButtonAction", "delete", "Go");
        List oneList = null;
        if(mPartList.size() == 0) {
            throw new ImpException("sheet is nothing...");
        }

        List unlockList = new ArrayList();
        // Sorting and then walking from the highest index down keeps lower indexes valid while
        // elements are removed; for {3, 1} on five references, position 3 goes first, then 1.
        Arrays.sort(index);

        //すでに格納されている面を取得
        List sheet = JdfConverter.changePartToRef(mPartList);

        for(int a = index.length - 1;a >= 0; a--) {
            // An index past the end makes List.get throw IndexOutOfBoundsException here; only a
            // null element reaches the ImpException.
            if(sheet.get(index[a]) == null) {
                throw new ImpException("click point is nothing...");
            }

            boolean deleteFg = true;
            SheetRefInfo selectInfo = (SheetRefInfo)sheet.get(index[a]);
            String selectUuid = selectInfo.getRRef();
            // Compares by identity to skip the selected reference itself and by case-insensitive
            // rRef to find any other reference to the same sheet; one match keeps the sheet alive.
            for(int z = 0; z < sheet.size(); z++) {
                SheetRefInfo checkInfo = (SheetRefInfo)sheet.get(z);
                if(selectInfo != checkInfo) {
                    if(selectUuid.equalsIgnoreCase(checkInfo.getRRef())) {
                        deleteFg = false;
                        break;
                    }
                }
            }
            if(deleteFg || sheet.size() == 1) {
                // Runs before deleteTheSheet because seekingTheSheet must still find the sheet to
                // compute the plate delete list and plate URL.
                mPlaDeleteList = PlateWorks.getDelPlateList(mPlaDeleteList, mSheetList, mSheetWorker.seekingTheSheet(selectInfo));
                String buryo = mSheetWorker.seekingTheSheet(selectInfo).getPlateUrl();
                //消したシートは、追加された時のデータソースの面を
                //プレートが参照している場合
               addDeleteResource(mSheetWorker.getSheetList(), mSheetWorker.seekingTheSheet(selectInfo));

                String URL = mSheetWorker.seekingTheSheet(selectInfo).getURL();
                if(URL != null) {
                    // Counts entries of mSheetList that carry this URL; with more than one, some
                    // other sheet still uses the template, so URL is nulled and the lock is kept.
                    int count = 0;
                    Iterator it = mSheetList.iterator();
                    while(it.hasNext()) {
                        SheetInfo sinfo = (SheetInfo)it.next();
                        if(URL.equalsIgnoreCase(sinfo.getURL())) {
                            count++;
                        }
                    }
                    if(count > 1) {
                        URL = null;
                    }
                }
                mSheetWorker.deleteTheSheet(selectUuid);
                if(URL != null) {
                    // A released URL is reported in unlockList; if it was also locked in this
                    // session, it moves from mTempLockList to mLastLockList so
                    // getLockListForNoSetButton can report it later.
                    for(int i = 0; i < mLockList.size(); i++) {
                        if(URL.equalsIgnoreCase((String)mLockList.get(i))) {
                           unlockList.add(URL);
                           mLockList.remove(i);
                           for(int j = 0; j < mTempLockList.size(); j++) {
                               if(URL.equalsIgnoreCase((String)mTempLockList.get(j))) {
                                   mLastLockList.add(URL);
                                   mTempLockList.remove(j);
                               }
                           }
                        }
                    }
                }

                // The plate lock is released only if no sheet left in mSheetList points at the
                // same plate URL, compared case-insensitively.
                if(buryo != null) {
                  for(int i = 0; i < mSheetList.size(); i++) {
                    String buuu = ((SheetInfo)mSheetList.get(i)).getPlateUrl();
                    if(buuu != null) {
                      if(buryo.equalsIgnoreCase(buuu)) {
                        buryo = null;
                        break;
                      }
                    }
                  }
                }
                if(buryo != null) {
                    for(int i = 0; i < mPlaLockList.size(); i++) {
                        if(buryo.equalsIgnoreCase((String)mPlaLockList.get(i))) {
                           unlockList.add(buryo);
                           mPlaLockList.remove(i);
                           for(int j = 0; j < mPlaTempLoList.size(); j++) {
                               if(buryo.equalsIgnoreCase((String)mPlaTempLoList.get(j))) {
                                   mPlaLastLoList.add(buryo);
                                   mPlaTempLoList.remove(j);
                               }
                           }
                        }
                    }
                }
            }
            // The reference is removed in every case; a sheet still used by another reference
            // keeps its SheetInfo and locks.
            sheet.remove(index[a]);
        }

        //付加情報を復旧
        oneList = sheet;
        mPartList = JdfConverter.changeRefToPart(oneList);
        mSignature.call(mPartList);
        DebugLog.getInstance().debugWrite("ButtonAction", "delete", "Success");
        return unlockList;
    }
    List getLockListForNoSetButton() {
        List allList = new ArrayList();
        // Hands out the URLs released since the last call and replaces the list, so each URL is
        // reported once. The plate URLs released in the same period are appended by
        // getPlateLockList.
        List oneList = (List)mLastLockList.clone();
        allList = oneList;
        mLastLockList = new ArrayList();
        return getPlateLockList(allList);
    }
    List getPlateLockList(List allList) {
        // Appends the released plate URLs to allList, which is changed in place and returned, and
        // resets mPlaLastLoList so they are not reported again.
        List oneList = new ArrayList();
        oneList = (List)mPlaLastLoList.clone();
        mPlaLastLoList = new ArrayList();
        for(int i = 0; i < oneList.size(); i++) {
            allList.add((String)oneList.get(i));
        }

        return allList;
    }

    /**
     * プレートを追加する
     */
    boolean addPlate(String templateId, String urlString, int[] sheetPoint) {
        // Attaches a plate template to the sheets behind the selected references. plateSheetMap
        // records the decision per original sheet ID: a clone ID means later selected references
        // to that sheet are pointed at the clone, and "" means they keep their ID. Returns true
        // only when the plate URL was newly locked.
        List nowSheet = JdfConverter.changePartToRef(mPartList);

        //グループ化された面の新ＵＵＩＤ管理
        Map plateSheetMap = new HashMap();
        int removePoint = 0;
        // Sorted so that the neighbour checks in PlateWorks see the selection in list order.
        Arrays.sort(sheetPoint);
        for(int i = 0; i < sheetPoint.length; i++) {
            SheetRefInfo refInfo = (SheetRefInfo)nowSheet.get(sheetPoint[i]);
            SheetInfo sheetInfo = mSheetWorker.seekingTheSheet(refInfo);
            String sheetId = sheetInfo.getID();

            //既に処理した面はマップの結果に従う
            if(plateSheetMap.get(sheetId) != null) {
                 

                // A repeated sheet whose entry is "" keeps its current rRef; any other entry is
                // the clone's ID.
                if(!plateSheetMap.get(sheetId).equals("")) {
                   
                    refInfo.setRRef((String)plateSheetMap.get(sheetId));
                }
            } else {
                //上下隣で同じ面が使われているか
                boolean sameUp = PlateWorks.hasSameSigInside(sheetPoint, nowSheet, sheetId, mSheetWorker);
                boolean sameDown = PlateWorks.hasSameSigOutside(sheetPoint, nowSheet, sheetId, mSheetWorker);

                // The same sheet sits on both sides of this position, so the plate is attached to
                // a new clone that is added to mSheetList; later selected references to this sheet
                // are pointed at the clone through the map.
                if(sameUp && sameDown) {
                    //上下隣同じ面が使われている
                    //クローンをリストに追加し、このクローンをプレートに追加する
                    SheetInfo cloneInfo = PlateWorks.cloneSheetInfo(sheetInfo, refInfo, mSheetWorker);
                    makeModifiedTime(cloneInfo);
					
                    VersionWorker.setSigVersion(cloneInfo);
                    mSheetList.add(cloneInfo);
                    plateSheetMap.put(sheetId, cloneInfo.getID());
                    mPlaDeleteList = PlateWorks.execAddPlate (mSheetList, cloneInfo, templateId, mPlaDeleteList);
                    PlateWorks.setPlateUrl(cloneInfo, urlString, templateId);
                } else if(sameUp && !sameDown || !sameUp && !sameDown) {
                    //上隣同じ面が使われている もしくは上下同じ面が使われていない
                    //プレートに追加する面はこの面を使う。
                    plateSheetMap.put(sheetId, "");
                    sheetInfo.setChangeFg(true);
                    makeModifiedTime(sheetInfo);
					
                    VersionWorker.setSigVersion(sheetInfo);
                    mPlaDeleteList =  PlateWorks.execAddPlate ( mSheetList, sheetInfo, templateId, mPlaDeleteList);
                    PlateWorks.setPlateUrl(sheetInfo, urlString, templateId);
                } else if(!sameUp && sameDown) {
                    //上隣同じ面が使われていない 下隣同じ面が使われている
                    //プレート側に新しく面を発行し、プレートに追加する。
                    SheetInfo cloneInfo = PlateWorks.cloneSheetInfo(sheetInfo, refInfo, mSheetWorker);
                    makeModifiedTime(cloneInfo);
					
                    VersionWorker.setSigVersion(cloneInfo);
                    mSheetList.add(cloneInfo);
                    plateSheetMap.put(sheetId, "");
                    mPlaDeleteList =  PlateWorks.execAddPlate ( mSheetList, cloneInfo, templateId, mPlaDeleteList);
                    PlateWorks.setPlateUrl(cloneInfo, urlString, templateId);
                }
            }
        }

        //付加情報を復旧
        mPartList = JdfConverter.changeRefToPart(nowSheet);
        mSignature.call(mPartList);

        // The plate has already been applied at this point; the return value only reports whether
        // the URL is new to mPlaLockList, compared case-insensitively.
        String url = urlString.substring(0, urlString.lastIndexOf("/"));
        for(int z = 0; z < mPlaLockList.size(); z++) {
            if(((String)mPlaLockList.get(z)).equalsIgnoreCase(url)) {
                return false;
            }
        }
        //ロックリストに入れる
        mPlaLockList.add(url);
        mPlaTempLoList.add(url);
        return true;
    }

    void setUrlAtSettingImp(String outsideFolderPath) {
         // Remembers the output folder and gives every sheet with a plate folder number a plate
         // URL below it; for "/out" and number "3" the URL is "/out/sig/plate/3". A sheet
         // referenced several times is set again with the same values.
         mPath = outsideFolderPath;

         // プレートのプレート発行後のURLを
         // シートに対して設定する。
         List sheet = JdfConverter.changePartToRef(mPartList);
         for(int i = 0; i < sheet.size(); i++) {
             SheetRefInfo refInfo = (SheetRefInfo)sheet.get(i);
             SheetInfo sheetInfo = mSheetWorker.seekingTheSheet(refInfo);

             String buu = PlateWorks.getMyFolderNumber(sheetInfo);
             if(buu != null) {
                 sheetInfo.setPlateFolder(buu);
                 StringBuffer sb = new StringBuffer();
                 sb.append(outsideFolderPath);
                 sb.append("/sig/plate/");
                 sb.append(buu);
                 sheetInfo.setPlateUrl(sb.toString());
             }

         }
    }
    /**
     * 合体
     */
    boolean merge(int[] sheetPoint, Boolean automate) {
        // Merges the selected references into one unit. A single selection is flagged as a single
        // merge and keeps its number. Otherwise every selected reference takes the first one's
        // merge number, and the references after the last selected one are renumbered so the
        // numbers stay consecutive. sheetPoint is read in the given order and is not sorted, so it
        // is expected in ascending order.
        List nowSheet = JdfConverter.changePartToRef(mPartList);
        //すべてに合体ナンバーを付与
        if(sheetPoint.length == 1) {
            SheetRefInfo refInfo = (SheetRefInfo)nowSheet.get(sheetPoint[0]);
            refInfo.setMerge(true);
            refInfo.setSingleMerge(true);
            refInfo.setAutomate(automate);
            //付加情報を復旧
            mPartList = JdfConverter.changeRefToPart(nowSheet);
            mSignature.call(mPartList);
            return true;
        }

        //最新の合体ナンバーの取得
        int mergeNum = ((SheetRefInfo)nowSheet.get(sheetPoint[0])).getMergeNum();

        //1面目にはmergecheck設定
        ((SheetRefInfo)nowSheet.get(sheetPoint[0])).setMerge(true);
		((SheetRefInfo)nowSheet.get(sheetPoint[0])).setAutomate(automate);
        for(int i = 1; i < sheetPoint.length; i++) {
            ((SheetRefInfo)nowSheet.get(sheetPoint[i])).setMergeNum(mergeNum);
            ((SheetRefInfo)nowSheet.get(sheetPoint[i])).setMerge(true);
			((SheetRefInfo)nowSheet.get(sheetPoint[i])).setAutomate(automate);
        }

        // シフトナンバーを保持
        int shiftNumberMemory = 0;
        // Worked example: merge numbers [0,1,2,3,4] with {1,2} selected become [0,1,1,_,_]. At
        // z=3, nextNumber is 2 and the shift is 3-2=1, so index 3 gets 2 and index 4 gets 4-1=3,
        // giving [0,1,1,2,3]. When the last selected reference is at the end of the list, the loop
        // does not run.
        int sleepPoint = sheetPoint[sheetPoint.length - 1];

        // 次から、すべてのシフト＋１
        for(int z = sleepPoint + 1; z < nowSheet.size(); z++) {
           
            if(z == sleepPoint + 1) {
                // 次のマージ番号を保持する。
                int t = ((SheetRefInfo)nowSheet.get(z - 1)).getMergeNum();
                int nextNumber = t + 1;
                int shiftNum = ((SheetRefInfo)nowSheet.get(z)).getMergeNum() - nextNumber;
                shiftNumberMemory = shiftNum;
                ((SheetRefInfo)nowSheet.get(z)).setMergeNum(nextNumber);
                continue;
            }
            int hensu = ((SheetRefInfo)nowSheet.get(z)).getMergeNum() - shiftNumberMemory;
            ((SheetRefInfo)nowSheet.get(z)).setMergeNum(hensu);
        }


        //付加情報を復旧
        mPartList = JdfConverter.changeRefToPart(nowSheet);
        mSignature.call(mPartList);
        return true;
    }

    /**
     * グループ化
     */
    boolean group(int groupFrom, int groupTo, String pageScheme, boolean bleed, double creepInitial, double creepAll) throws ImpException {

        // Marks references groupFrom to groupTo inclusive with group number 256 and stores the
        // page scheme, creep flag and initial creep on each. Total creep is kept only for a
        // "saddle" scheme with bleed set; for example creepAll 1.5 is stored as "1.5", and in
        // every other case "0.0" is stored.
        DebugLog.getInstance().debugWrite("ButtonAction", "group", "Go");

        List nowSheet = JdfConverter.changePartToRef(mPartList);
        for(int i = groupFrom; i < groupTo + 1; i++) {
            ((SheetRefInfo)nowSheet.get(i)).setGroupNum(256);

            // 以下を保持
            ((SheetRefInfo)nowSheet.get(i)).setPageScheme(pageScheme);
            ((SheetRefInfo)nowSheet.get(i)).setCreep(bleed);
            ((SheetRefInfo)nowSheet.get(i)).setInitial(String.valueOf(creepInitial));
            if(pageScheme.equalsIgnoreCase("saddle") && bleed) {
                ((SheetRefInfo)nowSheet.get(i)).setTotal(String.valueOf(creepAll));
            } else {
                ((SheetRefInfo)nowSheet.get(i)).setTotal(String.valueOf(0.0));
            }
        }

        //付加情報を復旧
        mPartList = JdfConverter.changeRefToPart(nowSheet);
        mSignature.call(mPartList);
        DebugLog.getInstance().debugWrite("ButtonAction", "group", "Success");		
        return true;
    }

    /**
     * ｎ面を１面に戻す処理(上操作)
     */
    boolean cancel(int[] sheetPoint) throws ImpException {
        // Undoes one level of combination for the lowest selected reference. References sharing
        // its merge number are split off, each getting merge number 256 plus its position so the
        // new numbers differ. Only when nothing was split is the reference's non-zero group
        // dissolved by setting all its members to group 0, so a merged group needs one call for
        // the merge and another for the group.
        DebugLog.getInstance().debugWrite("ButtonAction", "cancel", "Go");

        if(mPartList.size() == 0) {
            throw new ImpException("sheet is nothing...");
        }

        List allList = null;
        Arrays.sort(sheetPoint);
        //すでに格納されている面を取得
        List sheet = JdfConverter.changePartToRef(mPartList);
        SheetRefInfo sriTemp = (SheetRefInfo)sheet.get(sheetPoint[0]);
        int tempMerge = sriTemp.getMergeNum();
        int tempGroup = sriTemp.getGroupNum();
        int count = 0;
        boolean mergeChange = false;
        // Example: merge numbers [5,5,7] with position 0 selected. If the first reference is in
        // group 0 it becomes 256, and the second match always becomes 257, giving [256,257,7].
        for(int a = 0; a < sheet.size(); a++) {
            SheetRefInfo sri = (SheetRefInfo)sheet.get(a);
            int tempMergeNum = sri.getMergeNum();
            if(tempMerge == tempMergeNum) {
                count++;

                // Every match after the first is split off unconditionally; the first match is
                // split off only if it is a single merge, ungrouped, or followed by a reference
                // with the same merge number.
                if(count > 1) {
                    // バラしだけ
                    sri.setMerge(false);
                    sri.setSingleMerge(false);
                    sri.setMergeNum(256 + a);
                    mergeChange = true;
                    continue;
                } else if(sri.isSingleMerge()) {
                    // 1面合体をバラす。単独合体。
                    sri.setMerge(false);

                    sri.setSingleMerge(false);
                    sri.setMergeNum(256 + a);
                    mergeChange = true;
                } else if(sri.getGroupNum() == 0) {
                    sri.setMerge(false);
                    sri.setMergeNum(256 + a);
                    mergeChange = true;
                } else if(a + 1 < sheet.size()
                    && ((SheetRefInfo)sheet.get(a + 1)).getMergeNum() == tempMergeNum) {
                    sri.setMerge(false);
                    sri.setSingleMerge(false);
                    sri.setMergeNum(256 + a);
                    mergeChange = true;
                }
            }
        }

        if(!mergeChange) {
            if(tempGroup != 0) {
                for(int a = 0; a < sheet.size(); a++) {
                    SheetRefInfo sinfo = (SheetRefInfo)sheet.get(a);
                    if(tempGroup == sinfo.getGroupNum()) {
                        // 0とする。
                        sinfo.setGroupNum(0);
                    }
                }
            }
        }


        //付加情報を復旧
        allList = sheet;
        mPartList = JdfConverter.changeRefToPart(allList);
        mSignature.call(mPartList);
        DebugLog.getInstance().debugWrite("ButtonAction", "cancel", "Success");		
        return true;
    }

    /**
     * 選択した面をコピーして挿入する。
     */
    boolean copyAdd (int[] sheetPoint) throws ImpException {
        // Inserts copies of the selected references in front of the originals. The copies come
        // from a second conversion of mPartList, so the list being built and the source list are
        // separate lists. Merge and group numbers of the copies are adjusted so that a copy joins
        // its neighbours' merge or group only where the originals did.
        DebugLog.getInstance().debugWrite("ButtonAction", "copyAdd", "Go");		
        List allList = JdfConverter.changePartToRef(mPartList);

        List sheet = JdfConverter.changePartToRef(mPartList);
        if(sheetPoint.length == 1) {
            SheetRefInfo sri = (SheetRefInfo)sheet.get(sheetPoint[0]);
            SheetRefInfo previous = null;
            SheetRefInfo after = null;
            // List.get throws IndexOutOfBoundsException at -1 and at size, and these nested
            // catches use that to tell a reference at the start, at the end or alone from one in
            // the middle.
            try {
                // 単独面
                after = (SheetRefInfo)sheet.get(sheetPoint[0] + 1);
                // A copy that shares the merge number of the next or the previous reference stays
                // part of that merge; otherwise it becomes unmerged (0) and its group is settled
                // by sameGroupIzing.
                if(sri.getMergeNum() == after.getMergeNum()) {
                    // 合体面 前後関係←前面の合体番号と同じ(異なる面の場合) 既存合体の場合←前後共に合体状態
                 } else {
                    try {
                       previous = (SheetRefInfo)sheet.get(sheetPoint[0] - 1);
                       if(sri.getMergeNum() == previous.getMergeNum()) {
                           // 合体
                       } else {
                           sri.setMergeNum(0);
                           sameGroupIzing(sri, previous, after);
                       }
                    } catch (IndexOutOfBoundsException pe) {
                        // 左端単独面→前なし
                          sri.setMergeNum(0);
                          sameGroupIzing(sri, after);
                    }
                }
            } catch (IndexOutOfBoundsException ae) {
                try {
                    // 右端単独面
                    // 前だけ
                    previous = (SheetRefInfo)sheet.get(sheetPoint[0] - 1);
                    // 前の面と違う合体ナンバーであれば
                    if(sri.getMergeNum() == previous.getMergeNum()) {
                        // 合体面

                    } else {
                        sri.setMergeNum(0);
                        sameGroupIzing(sri, previous);
                    }
                } catch (IndexOutOfBoundsException pe) {
                    // 前後共になし
                    sri.setMergeNum(0);
                    // Alone in the list: the copy is unmerged, and a non-zero group is set to 256.
                    if(sri.getGroupNum() != 0) {
                        // グループ番号を付け直す。
                        sri.setGroupNum(256);
                    }
                }
            }
            allList.add(sheetPoint[0], sri);
        } else {
            SheetRefInfo assSri[] = new SheetRefInfo[sheetPoint.length];
            int assCount = 0;
            int Caution = 0;

            // Counts references per group number, so temp[g] is the size of group g; the array is
            // indexed directly by group number.
            int temp[] = new int[allList.size() + 1];

            for(int i = 0; i < allList.size(); i++) {
                SheetRefInfo sri = (SheetRefInfo)allList.get(i);
                temp[sri.getGroupNum()] = temp[sri.getGroupNum()] + 1;
            }

                // Caution becomes 1 when the selection's first and last references each border the
                // list end or a different merge number, which means a whole merged block is being
                // copied. Any exception from reading past an end, such as get(-1) when the
                // selection starts at 0, leaves Caution 0.
                try {
                // リスト上コピペ(新規)面を指定
                    if(sheetPoint[0] - 1 == -1 && sheetPoint[sheetPoint.length - 1] + 1 == allList.size()) {
                        // 置き回りで一端になり得る。
                        Caution = 1;
                    } else if(sheetPoint[0] - 1 == -1 && ((SheetRefInfo)allList.get(sheetPoint[sheetPoint.length - 1])).getMergeNum()
                                              != ((SheetRefInfo)allList.get(sheetPoint[sheetPoint.length - 1] + 1)).getMergeNum()) {
                       // 単独面の右端は必ず別ID
                        Caution = 1;
                    } else if(((SheetRefInfo)allList.get(sheetPoint[0] - 1)).getMergeNum()
                                             != ((SheetRefInfo)allList.get(sheetPoint[0])).getMergeNum()
                             && sheetPoint[sheetPoint.length - 1] + 1 == allList.size()) {
                       // 単独面の左端は必ず別ID
                        Caution = 1;
                   } else if(((SheetRefInfo)allList.get(sheetPoint[0] - 1)).getMergeNum()
                              != ((SheetRefInfo)allList.get(sheetPoint[0])).getMergeNum()
                             && ((SheetRefInfo)allList.get(sheetPoint[sheetPoint.length - 1])).getMergeNum()
                                                != ((SheetRefInfo)allList.get(sheetPoint[sheetPoint.length - 1] + 1)).getMergeNum()) {
                        // 合体面の境界を指定している場合
                        Caution = 1;
                   }
                } catch (Exception e) {
                   //　問題無し。
                    Caution = 0;
                 }

            int sameGroupParty = 0;
            // Copies every position from the first to the last selected index, and assSri has
            // sheetPoint.length slots, so the selected indexes must be contiguous and ascending.
            for(int i = sheetPoint[0]; i < sheetPoint[sheetPoint.length - 1] + 1; i++) {
                assSri[assCount] = (SheetRefInfo)sheet.get(i);

                if(Caution != 0) {
                    // 新しい合体面である場合
                    assSri[assCount].setMergeNum(assSri[assCount].getMergeNum() + 256);
                } else {
                    assSri[assCount].setMergeNum(assSri[assCount].getMergeNum());
                }

                // Once one copy's group size equals the selection size, the whole group is being
                // copied, and from then on every non-zero group number of the copies is raised by
                // 256 to make the copy a group of its own.
                if(sheetPoint.length == temp[assSri[assCount].getGroupNum()]) {
                    sameGroupParty = 1;
                }
                if(assSri[assCount].getGroupNum() != 0 && sameGroupParty == 1) {
                    assSri[assCount].setGroupNum(assSri[assCount].getGroupNum() + 256);
                }


                assCount++;
            }

            for(int i = 0; i < assSri.length; i++) {
                allList.add(sheetPoint[0] + i, assSri[i]);
            }
        }

        //付加情報を復旧
        mPartList = JdfConverter.changeRefToPart(allList);
        mSignature.call(mPartList);
        DebugLog.getInstance().debugWrite("ButtonAction", "copyAdd", "Success");		
        return true;

    }

    /**
     * Keeps the group when it is non-zero and equals the neighbour's group, keeps 0 for an
     * ungrouped reference, and otherwise moves the group to its number plus 256; for example group
     * 3 next to group 2 becomes 259.
     */
    void sameGroupIzing(SheetRefInfo sri, SheetRefInfo previous) {
        // 前と同じグループか判別する。
         if(sri.getGroupNum() == previous.getGroupNum() && sri.getGroupNum() != 0) {
             // 前の面と同じグループだったら
             sri.setGroupNum(sri.getGroupNum());
         } else if(sri.getGroupNum() == 0) {
             // この面が単独面の場合
             sri.setGroupNum(0);
          } else {
              sri.setGroupNum(sri.getGroupNum() + 256);
         }
    }
    /**
     * Same rule as the two-argument version, with a match on either the previous or the next
     * reference being enough to keep the group.
     */
    void sameGroupIzing(SheetRefInfo sri, SheetRefInfo previous, SheetRefInfo after) {
         // 前と同じグループか判別する。
         if(sri.getGroupNum() == previous.getGroupNum() && sri.getGroupNum() != 0) {
             // 前の面と同じグループだったら
             sri.setGroupNum(sri.getGroupNum());
         } else if(sri.getGroupNum() == after.getGroupNum() && sri.getGroupNum() != 0) {

              sri.setGroupNum(sri.getGroupNum());
         } else if(sri.getGroupNum() == 0) {
                // この面が単独面の場合
            sri.setGroupNum(0);
         } else {
            // 前・後ろ共に一面もの
            sri.setGroupNum(sri.getGroupNum() + 256);
         }
    }
    /**
     * 冊数変更
     */
    public void inputSigNumber(Integer number, int selectPoint) {
        // Stores the copy count on the selected reference. A count of 1 on a single merge, or on a
        // group with no neighbour in the same group, dissolves it through effectByInputtingOne; a
        // group that continues into a neighbour only has the list refreshed. number is unboxed
        // here, so it must not be null.
        DebugLog.getInstance().debugWrite("ButtonAction", "inputSigNumber", "Go");		
        List sheet = JdfConverter.changePartToRef(mPartList);
        SheetRefInfo sri = (SheetRefInfo)sheet.get(selectPoint);
        sri.setSigNum(number);

        if(number.intValue() == 1 && sri.isSingleMerge()) {
            effectByInputtingOne(number, selectPoint);
        } else if(number.intValue() == 1 && sri.getGroupNum() != 0) {
        	// 1面グループ
            try {
                // The next and previous neighbours are read through List.get, whose
                // IndexOutOfBoundsException marks the ends of the list; a reference missing a
                // neighbour on one side is judged by the other side alone.
                SheetRefInfo nextRem = (SheetRefInfo)sheet.get(selectPoint + 1);
                if(sri.getGroupNum() != nextRem.getGroupNum()) {
                    // と後ろが違う場合
                    try {
                        SheetRefInfo backRem = (SheetRefInfo)sheet.get(selectPoint - 1);
                        if(sri.getGroupNum() != backRem.getGroupNum()) {
                            // ならそのまま破棄でオＫ
                            effectByInputtingOne(number, selectPoint);
                        } else {
                            // の結合部のgroupNumなので問題無し。　状態コントロール
                            mPartList = JdfConverter.changeRefToPart(sheet);
                            mSignature.call(mPartList);
                        }
                    } catch (IndexOutOfBoundsException be) {
                          // 最前面だったら程度だけ判断する。
                        effectByInputtingOne(number, selectPoint);
                    }
                } else {
                    // の結合部のgroupNumなので問題無し。　状態コントロール
                    mPartList = JdfConverter.changeRefToPart(sheet);
                    mSignature.call(mPartList);
                }
            } catch (IndexOutOfBoundsException ae) {
                // 通過
                // 最後面 かどうか
                try {
                    SheetRefInfo backRem = (SheetRefInfo)sheet.get(selectPoint - 1);
                    if(sri.getGroupNum() != backRem.getGroupNum()) {
                        // ならそのまま破棄でオＫ
                        effectByInputtingOne(number, selectPoint);
                    } else {
                        // の結合部のgroupNumなので問題無し。　状態コントロール
                        mPartList = JdfConverter.changeRefToPart(sheet);
                        mSignature.call(mPartList);
                    }
                } catch (IndexOutOfBoundsException be) {
                      // 最前面だったら程度だけ判断する。
                    effectByInputtingOne(number, selectPoint);
                }
            }
        } else {
             mPartList = JdfConverter.changeRefToPart(sheet);
             mSignature.call(mPartList);
             //付加情報を復旧
        }
        DebugLog.getInstance().debugWrite("ButtonAction", "inputSigNumber", "Success");		
    }
    void effectByInputtingOne(Integer number, int selectPoint) {
        // Runs cancel on the single position and then sets the count again on the list cancel left
        // in mPartList, since cancel rebuilt it from mPartList. Any exception, such as the
        // empty-list ImpException from cancel, is swallowed and leaves mPartList as cancel left
        // it.
        int[] sheetPoint = new int[1];
        sheetPoint[0] = selectPoint;
        try {
            cancel(sheetPoint);
            //面をバラしてから冊数を設定し直す。

            List sheet = JdfConverter.changePartToRef(mPartList);
            SheetRefInfo sri = (SheetRefInfo)sheet.get(selectPoint);

            sri.setSigNum(number);

            mPartList = JdfConverter.changeRefToPart(sheet);
            mSignature.call(mPartList);
        } catch (Exception e) {
            //例外処理は保留
			;
        }
    }

    /**
     * 1つ上へ
     */
    boolean oneUp(int selectPoint) throws ImpException {
        // Moves the reference one place toward the start. At position 0, add(-1) throws
        // IndexOutOfBoundsException after the removal on the local list, so mPartList stays as it
        // was.
        DebugLog.getInstance().debugWrite("ButtonAction", "oneUp", "Go");		
        //シート情報群から任意の面を削除し、-1番目にadd。
        List sheet = JdfConverter.changePartToRef(mPartList);
        SheetRefInfo aim = (SheetRefInfo)sheet.get(selectPoint);
        sheet.remove(selectPoint);
        sheet.add(selectPoint - 1, aim);

        //付加情報を復旧
        List oneList = sheet;
        mPartList = JdfConverter.changeRefToPart(oneList);
        mSignature.call(mPartList);
        DebugLog.getInstance().debugWrite("ButtonAction", "oneUp", "Success");		
        return true;
    }

    /**
     * 1つ下へ
     */
    boolean oneDown(int selectPoint) throws ImpException {
        // Moves the reference one place toward the end. At the last position the removal shortens
        // the list, so add(selectPoint + 1) throws IndexOutOfBoundsException and mPartList stays
        // as it was.
        DebugLog.getInstance().debugWrite("ButtonAction", "oneDown", "Go");		
        //シート情報群から任意の面を削除し、+1番目にadd。
        List sheet = JdfConverter.changePartToRef(mPartList);
        SheetRefInfo aim = (SheetRefInfo)sheet.get(selectPoint);
        sheet.remove(selectPoint);
        sheet.add(selectPoint + 1, aim);

        //付加情報を復旧
        List oneList = sheet;
        mPartList = JdfConverter.changeRefToPart(oneList);
        mSignature.call(mPartList);
        DebugLog.getInstance().debugWrite("ButtonAction", "oneDown", "Success");				
        return true;
    }

    /**
     * 基本設定
     */
    //メニューでシート情報を操作する
    BasicSetter getBasicSetter(int index) {
        // Returns null when no sheet is found for the reference at index; the lookup runs again
        // for the setter. An index outside the list throws from List.get.
        if(null == getTargetSheet(index)) {
            return null;
        }
        return new BasicSetterS(getTargetSheet(index));
    }


    /**
     * プレート設定
     */
    PlateSetter getPlateSetter(int index) {
          // Same lookup and null rule as getBasicSetter, wrapping the sheet for plate settings.
          if(null == getTargetSheet(index)) {
                return null;
             }

        return new PlateSetterS(getTargetSheet(index));
    }


    /**
     * 冊子分割設定
     */
    DivideSetter getDivideSetter(int index) {
       // Same lookup and null rule; the divide setter also receives this object.
       if(null == getTargetSheet(index)) {
            return null;
       }
         return new DivideSetterS(getTargetSheet(index) , this);
    }

    //シート取得
    private SheetInfo getTargetSheet(int index) {
        // Converts the part list, takes the reference at index and resolves it to its SheetInfo
        // through the sheet worker.
        List sheet = JdfConverter.changePartToRef(mPartList);
        SheetRefInfo srintance = (SheetRefInfo)sheet.get(index);
        SheetInfo sheetinfo = mSheetWorker.seekingTheSheet(srintance);
        return sheetinfo;
    }

    /**
     * 各種設定編集メソッド
     * @param ecc
     */
    void callSigChange(SigSetter ecc, int[] sheetPoint) {
        // Applies a settings edit to the sheet behind the lowest selected reference. If any
        // unselected reference points at the same sheet ID, the edit must not reach it: the sheet
        // element is deep-cloned under a new unique ID, the setter is attached to the clone, the
        // clone is added to mSheetList and every selected reference is pointed at it. Otherwise
        // the original sheet is flagged changed and restamped.
        DebugLog.getInstance().debugWrite("ButtonAction", "callSigChange", "Go");		
        if(sheetPoint != null && sheetPoint.length != 0) {
              List sheetRef = JdfConverter.changePartToRef(mPartList);
              Arrays.sort(sheetPoint);
              SheetRefInfo info = (SheetRefInfo)sheetRef.get(sheetPoint[0]);
              SheetInfo sinfo = mSheetWorker.seekingTheSheet(info);
              String uuid = sinfo.getID();
              String urlTemp = sinfo.getURL();
              //蔵の名前が必要
              String nameTemp = sinfo.getDeepSignatureName();
              String newUuid = mSheetWorker.getUniqueID();

              boolean ruikei = false;
              // For each position outside the selection, checks whether its rRef equals the
              // selected sheet's ID, compared case-insensitively; the first such hit sets ruikei
              // and ends the scan.
              for(int i = 0; i < sheetRef.size(); i++) {
                    boolean flag = false;
                    for(int j = 0; j < sheetPoint.length; j++) {
                          if(i == sheetPoint[j]) {
                                flag = true;
                                break;
                          }
                    }

                    if(!flag) {
                          JdfLCPSheetRef jlsr = (JdfLCPSheetRef)sheetRef.get(i);
                          if(jlsr.getRRef().equalsIgnoreCase(uuid)) {
                                ruikei = true;
                                break;
                          }
                    }
              }

              //選択外の面も同じSheetを参照している場合は、IDを書き換えなくてはいけない。
              if(ruikei) {
                    info.setRRef(newUuid);
                    // cloneNode(true) copies the whole DOM subtree, so edits to the clone do not
                    // touch the shared sheet's element.
                    Node inst = (Node)sinfo.getJdfElement().cloneNode(true);
                    KElement temp = new KElement(inst);
                    SheetInfo cloneSheetInfo = new SheetInfo(temp);
                    //TODO 修正余地有
                    ecc.setSheet(cloneSheetInfo);
                    cloneSheetInfo.setChangeFg(true);
                    cloneSheetInfo.setID(newUuid);
                    // The URL and folder-derived name are copied only when the source sheet had a
                    // URL.
                    if(urlTemp != null) {
                        cloneSheetInfo.setURL(urlTemp);
                        cloneSheetInfo.setDeepSignatureName(nameTemp);
                    }
					
                    makeModifiedTime(cloneSheetInfo);
                    mSheetList.add(cloneSheetInfo);
                    for(int i = 0; i < sheetPoint.length; i++) {
                          ((SheetRefInfo)sheetRef.get(sheetPoint[i])).setRRef(newUuid);
                    }
              } else {
                    sinfo.setChangeFg(true);
					
                    makeModifiedTime(sinfo);
              }


              //シート情報群を更新
            mSignature.call(mPartList);

            DebugLog.getInstance().debugWrite("ButtonAction", "callSigChange", "Success");		

        } else {
            // An empty or null selection only logs an error, and nothing is changed.
            DebugLog.getInstance().errorWrite("ButtonAction", "callSigChange", "UnExpected Error...");		
        }
    }

    private boolean makeTemplateID(SheetInfo info) {
        //Sigぶんだけ通す。っていうか、編集でもSigと同じ新しいタイムIDを付与する。
        if(!info.isChange()) {
            return false;
        }
        String id = info.getTemplateID();
        String number = id.substring(id.indexOf("-") + 1);
        int plus = Integer.valueOf(number);
        plus++;
        number = String.valueOf(plus);
        int maxKeta = 8;
        int add = maxKeta - number.length();
        for(int i = 0; i < add; i++) {
            number = "0" + number;
        }
        id = info.getTemplateID();
        id = id.substring(0, id.indexOf("-"));

        //TODO JDFのバージョン管理規定の実装
        
        id = id + "-" + number;
        info.setTemplateID(id);
        return true;
    }

    private void makeModifiedTime(SheetInfo sinfo) {

        //TODO フォーマットは整えるか

        String id = sinfo.getTemplateID();
        // Replaces everything before the first "-" with the current local time as
        // yyyyMMddHHmmssSSS and keeps the suffix. Without a "-", indexOf gives -1 and the whole
        // old ID becomes the suffix.
        String number = id.substring(id.indexOf("-") + 1);

        String year = null;
        String month = null;
        String days = null;
        String hours = null;
        String minutes = null;
        String seconds = null;
        String miriseconds = null;

        Calendar caland = new GregorianCalendar();
        Date nowTime = new Date();
        caland.setTime(nowTime);

        long nowMillTime = caland.getTimeInMillis();

        String date = null;

        year = String.valueOf(caland.get(Calendar.YEAR));

        // Prefixing zeros and taking the last characters pads to a fixed width: month 3 gives "03"
        // and month 11 gives "011", cut to "11". Milliseconds get two zeros, so 7 becomes "007"
        // and 123 becomes "123".
        month = "0" + String.valueOf(caland.get(Calendar.MONTH) + 1);
        month = month.substring(month.length() - 2, month.length());

        date = year + month;

        days = "0" + String.valueOf(caland.get(Calendar.DATE));
        days = days.substring(days.length() - 2, days.length());

        date = date + days;

        hours = "0" + String.valueOf(caland.get(Calendar.HOUR_OF_DAY));
        hours = hours.substring(hours.length() - 2, hours.length());

        minutes =  "0" + String.valueOf(caland.get(Calendar.MINUTE));
        minutes = minutes.substring(minutes.length() - 2, minutes.length());

        date = date + hours + minutes;

        seconds = "0" + String.valueOf(caland.get(Calendar.SECOND));
        seconds = seconds.substring(seconds.length() - 2, seconds.length());

        miriseconds = "00" + String.valueOf(caland.get(Calendar.MILLISECOND));
        miriseconds = miriseconds.substring(miriseconds.length() - 3, miriseconds.length());

        date = date + seconds + miriseconds;
        date = date + "-" + number;

        sinfo.setTemplateID(date);
    }

    /**
     * レイアウトに付与する付随情報を作る
     * @param layoutElement
     */
    //jdf書き出しのアクションの中に組み込む
    void makeAccessoryGathering(List sheet, JdfLCPLayout layoutElement) {
        // The layout is "None" as soon as any sheet has no gathering value or "None", compared
        // case-insensitively; only when every sheet has another value, or the list is empty, is it
        // "Unordered".
        for(int i = 0; i < sheet.size(); i++) {
            SheetInfo sinfo = (SheetInfo)sheet.get(i);
            String gathering = sinfo.getAccessoryGathering();
            if(gathering == null || gathering.equalsIgnoreCase("None")) {
                layoutElement.setAccessoryGathering("None");
                return;
            }
        }
        layoutElement.setAccessoryGathering("Unordered");
    }

    /**
     * JDFのデータを一時データとして切り出す
     * @return JDFのインスタンス
     */
    File saveToFolder() throws ImpException {
        // The round trip through the reference form rebuilds mPartList before it is serialized. A
        // new JDF document is built whose ResourcePool receives one copy per sheet, followed by an
        // LCPLayout holding the parts. The document is written as UTF-8 to temp.jdf, resolved
        // against the working directory, and that file is returned.
        mPartList = JdfConverter.changeRefToPart(JdfConverter.changePartToRef(mPartList));
        JDFDoc root = new JDFDoc(0);
        // Declares the scr prefix used by every vendor-specific element and attribute written
        // below.
        root.StringParse("<?xml version='1.0' encoding='UTF-8' ?><JDF ID='Root' Status='Waiting' Type='Product' Version='1.0' xmlns='http://www.cip4.org/JDFSchema_1_1' xmlns:scr='http://www.vendor.example/JDF/JDFSchema_3_0'><ResourcePool/></JDF>".toString(), true);
        JDFResourcePool pool = root.GetJDFRoot().GetResourcePool();

        List uuidList = new ArrayList();
        DebugLog.getInstance().debugWrite("ButtonAction", "make Sheet", "Start");

        for(int i = 0; i < mSheetList.size(); i++) {
            //make sheet jdf element 
            SheetInfo info = (SheetInfo)mSheetList.get(i);
            //URLを更新する（ない場合もある）
            String url = EglUtil.getURLWithoutHost(info.getURL());

            if(url != null) {
                StringBuffer buffer = new StringBuffer();
				
                // If EglUtil.getURLWithoutHost returns "/tpl/sig01", the template URL becomes
                // "./tpl/sig01/signature.jdf"; a null result leaves the stored template URL
                // unchanged.
                buffer.append(".");
                buffer.append(url);
                buffer.append("/signature.jdf");
                info.setTemplateURL(buffer.toString());
            }
            uuidList.add(info.getID());
            // Runs after the URL update and before the copy, so the copied element carries the
            // incremented template ID.
            makeTemplateID(info);
            pool.CopyElement(info.getJdfElement());
        }
        DebugLog.getInstance().debugWrite("ButtonAction", "make Sheet", "Finish");
        KElement knning = (KElement)pool.AppendElement("scr:LCPLayout");
        // The version is updated and written onto the new LCPLayout element before the part
        // elements are copied into it.
        VersionWorker.modify();
        VersionWorker.renewVersionInJdf(knning);
        for(int i = 0; i < mPartList.size(); i++) {
            JdfLCPLayoutPart lcpPart = (JdfLCPLayoutPart)mPartList.get(i);
            knning.CopyElement(lcpPart.getJdfElement());
        }

        JdfLCPLayout layoutElement = new JdfLCPLayout(knning);
        // rRefs list the sheet IDs in mSheetList order, matching the order in which the sheets
        // were copied into the pool.
        layoutElement.setRRefs((String[])uuidList.toArray(new String[uuidList.size()]));

        //Accessory
        makeLCPLayout(layoutElement.getJdfElement());

        makeAccessoryGathering(mSheetList, layoutElement);



        File dataFile = new File("temp.jdf");
        BufferedWriter bw = null;
        try {
            DebugLog.getInstance().debugWrite("ButtonAction", "write JDF", "Start");

            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(dataFile), "UTF-8"));
            bw.write(root.toXML());
            // On success the writer is closed and nulled here; on any failure the catch closes it
            // if it was opened and throws ImpException with an empty message.
            bw.close();
            DebugLog.getInstance().debugWrite("ButtonAction", "write JDF", "Finish");
            bw = null;
        } catch (Exception ioe) {
            try {
                if(bw != null) {
                    bw.close();
                }
                bw = null;
            } catch (Exception ie) {
                ;
            }
            //TODO 例外処理を考えるか
            throw new ImpException("");
        }
        return dataFile;
    }

    /**
     * 発注データを生成する
     * @param tp リンクデータ生成に必要なティッケットプロセスをもらう
     * @param root_node ルートノード
     * @param processId プロセスの番号
     * @return 成功すれば、trueが返る
     */
    boolean saveToTicket(TicketProcess tp, JDFNode root_node, int processId) throws ImpException {

        // Writes the same sheets and LCPLayout as saveToFolder, but into the given node's resource
        // pool, with the ID "LCPLAYOUT-" plus processId and with the links that makeJdfCommon
        // adds. The template version of the new layout is passed to the ticket's ImpManager.
        // Returns true on completion.
        mPartList = JdfConverter.changeRefToPart(JdfConverter.changePartToRef(mPartList));

        JDFResourcePool pool = root_node.GetResourcePool();
        KElement knning = (KElement)pool.AppendElement("scr:LCPLayout");

        VersionWorker.modify();
        VersionWorker.renewVersionInJdf(knning);

        JdfLCPLayout jlcpl = new JdfLCPLayout(knning);
        //TODO ★重要。InOutPathでも必要な裏道
        tp.getImpManager().setTplVersion(jlcpl.getTplVersion());


        List uuidList = new ArrayList();
        for(int i = 0; i < mSheetList.size(); i++) {
            //make sheet jdf element
            SheetInfo info = (SheetInfo)mSheetList.get(i);
            //URLを更新する
            String url = EglUtil.getURLWithoutHost(info.getURL());
            if(url != null) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(".");
                buffer.append(url);
                buffer.append("/signature.jdf");
                info.setTemplateURL(buffer.toString());
            }

            //index equal get uuid 
            uuidList.add(info.getID());

            makeTemplateID(info);
            pool.CopyElement(info.getJdfElement());
        }

        for(int i = 0; i < mPartList.size(); i++) {
            JdfLCPLayoutPart lcpPart = (JdfLCPLayoutPart)mPartList.get(i);
            knning.CopyElement(lcpPart.getJdfElement());
        }

        //TODO ジョブチケットプロセス毎の所属
        LayoutInfo li = makeLCPLayout(knning);

        // makeLCPLayout has already written DefaultPageSize, and SetAttribute overwrites it twice
        // here, so a "Free" pattern ends with "0.0 0.0".
        if("Free".equalsIgnoreCase(li.getPatternFormat())) {
            knning.SetAttribute("scr:DefaultPageSize", tp.getParam("PageSizeW") + " " + tp.getParam("PageSizeH"));
            knning.SetAttribute("scr:DefaultPageSize", "0.0 0.0");
        }

        if(li.getTemplateURL() != null) {
            knning.AppendAttribute("scr:TemplateURL", li.getTemplateURL());
        }
        
      
        // When the layout info gave no template URL, a default is built from the template name; a
        // name of "A4book" gives "./parts/templates/imposition/A4book/layout.jdf".
        if(!knning.HasAttribute("scr:TemplateURL")) {
            knning.AppendAttribute("scr:TemplateURL", "./parts/templates/imposition/" + li.getTemplateName() + "/layout.jdf");
        }

        JdfLCPLayout layoutElement = new JdfLCPLayout(knning);
        makeAccessoryGathering(mSheetList, layoutElement);
        layoutElement.setRRefs((String[])uuidList.toArray(new String[uuidList.size()]));
        // This ID must match the rRef "LCPLAYOUT-" plus processId that makeJdfCommon writes into
        // the link.
        layoutElement.getJdfElement().AppendAttribute("ID", "LCPLAYOUT-" + processId);
        //ＲＲＥＦ以外の必要な物を追加
        makeJdfCommon(tp, root_node, processId);
        return true;
    }

    boolean saveToTicketFW(TicketProcess tp, JDFRoot jroot, JDFNode root_node, int processId) {
    	// Copies the stored mLCPLayout element as it is into the node's pool, rather than
    	// rebuilding it from the lists, then swaps resources in the root's pool. The RunList
    	// referenced by the RunListLink whose ProcessUsage is "Marks" is replaced by mRunList
    	// under the same ID, and every Layout is replaced by the "Arbitary" layout under each
    	// removed ID. Returns false when either replacement finds nothing; the changes made before
    	// that point remain.
    	JDFResourcePool pool = jroot.GetResourcePool();
        JDFResourcePool nodePool= root_node.GetResourcePool();
        JDFResourceLinkPool linkPool = root_node.GetResourceLinkPool();
        KElement knning = (KElement)nodePool.CopyElement(((JdfLCPLayout)mLCPLayout).getJdfElement());
        VersionWorker.modify();
        VersionWorker.renewVersionInJdf(knning);
        JdfLCPLayout jlcpl = new JdfLCPLayout(knning);
        //TODO ★重要。InOutPathでも必要な裏道
        tp.getImpManager().setTplVersion(jlcpl.getTplVersion());
        knning.SetAttribute("ID", "LCPLAYOUT-" + processId);
        makeJdfCommon(tp, root_node, processId);
        
        //①マーク用RunListLinkの参照IDを取得
        List runVec = linkPool.GetChildElementVector("RunListLink");
        String marksId = null;
        // When several RunListLinks have ProcessUsage "Marks", the last one's rRef wins.
        for(int i = 0; i < runVec.size(); i++) {
        	KElement RunListLink = (KElement)runVec.get(i);
        	if(RunListLink.GetAttribute("ProcessUsage").equalsIgnoreCase("Marks")) {
        		marksId = RunListLink.GetAttribute("rRef");
        	}
        }
        
        //②マーク用のIDを持つRunListを削除
        String retryFailedId = null;
        Iterator iter = pool.GetChildElementVector("RunList").iterator();
        while(iter.hasNext()) {
        	KElement runElement = (KElement)iter.next();
        	String runId = runElement.GetAttribute("ID");
        	if(runId != null) {
        		if(runId.equalsIgnoreCase(marksId)) {
        			retryFailedId = runId;
        			pool.removeChild(runElement);
        		}
        	}
        }

        if(retryFailedId == null) {
        	return false;
        }
        
        //Set
        mRunList.SetAttribute("ID", retryFailedId);
        mRunList.SetAttribute("Status", "Unavailable");
        //Copy
        pool.CopyElement(mRunList);
        
        //③Layout タグを全て削除
        List idList = new ArrayList();
        iter = pool.GetChildElementVector("Layout").iterator();
        while(iter.hasNext()) {
        	KElement layElement = (KElement)iter.next();
        	pool.removeChild(layElement);
        	// The ID is read after removal; the detached element still holds its attributes.
        	idList.add(layElement.GetAttribute("ID"));
        }
        
        if(idList.size() == 0) {
        	return false;
        }
        
        Layout lays = (Layout)mLayoutMap.get("Arbitary");
        //④全て差し込む
        for(int i = 0; i < idList.size(); i++) {
        	lays.setID((String)idList.get(i));
        	lays.setStatus("Available");
        	pool.CopyElement(((JdfLayout)lays).getJdfElement());
        }
        return true;
    }
    private void makeJdfCommon(TicketProcess tp, JDFNode root_node, int processPrefix) {
        // Adds an input scr:LCPLayoutLink and fills the existing scr:AutoSpreadParams element and
        // its link; with a prefix of 3 the IDs are "LCPLAYOUT-3" and "AUTOSPREAD-3". Each of the
        // five ticket parameters is copied only when it is non-null. The AutoSpreadParams element
        // and its link are dereferenced directly, so both must already exist in the node.
        JDFResourcePool pool = root_node.GetResourcePool();
        JDFResourceLinkPool linkPool = root_node.GetResourceLinkPool();
        KElement link = (KElement)linkPool.AppendElement("scr:LCPLayoutLink");
        link.AppendAttribute("rRef", "LCPLAYOUT-" + processPrefix);
        link.AppendAttribute("Usage", "Input");
        KElement assp = (KElement)pool.GetElement("scr:AutoSpreadParams");
        assp.AppendAttribute("ID", "AUTOSPREAD-" + processPrefix);

        if(tp.getParam("PageArrangeEnum") != null) {
            assp.SetAttribute("scr:PageArrangeManner", tp.getParam("PageArrangeEnum"));
        }
        if(tp.getParam("AutoSpreadSW") != null) {
            assp.SetAttribute("scr:AutoSpreadFlag", tp.getParam("AutoSpreadSW"));
        }
        if(tp.getParam("SpreadSW") != null) {
            assp.SetAttribute("scr:SpreadHeadAndTail", tp.getParam("SpreadSW"));
        }
        if(tp.getParam("PageAdaptationEnum") != null) {
            assp.SetAttribute("scr:PageAdaptationScheme", tp.getParam("PageAdaptationEnum"));
        }
        if(tp.getParam("SpreadThreshold") != null) {
            assp.SetAttribute("scr:SpreadThreshold", tp.getParam("SpreadThreshold"));
        }
        KElement aslink = linkPool.GetElement("scr:AutoSpreadParamsLink");
        aslink.AppendAttribute("rRef", "AUTOSPREAD-" + processPrefix);
    }

    /**
     * リスト全体のレイアウト情報を取得
     * @param lcpLayout
     * @return
     */
    private LayoutInfoS makeLCPLayout(KElement lcpLayout) {
        // Writes the list-wide layout attributes from mSignature's LayoutInfoS and returns that
        // info for the caller's own checks. getTotalPageNum and getCreep are compared directly, so
        // they must not be null.
        LayoutInfoS li = mSignature.getLayoutInfo();

        lcpLayout.AppendAttribute("Class", "Parameter");
        lcpLayout.AppendAttribute("Status", "Available");
        lcpLayout.AppendAttribute("scr:TotalSheetNum", li.getTotalSheetNum());
        // Page counts are written only when the total page number is not the literal text "null"
        // and a pattern format exists.
        if(!li.getTotalPageNum().equalsIgnoreCase("null") && li.getPatternFormat() != null) {
            lcpLayout.AppendAttribute("scr:BookPageNum", li.getBookPageNumForSelf());
            lcpLayout.AppendAttribute("scr:TotalPageNum", li.getTotalPageNumForSelf());
        }

        if(li.getBindingDirection() != null) {
            lcpLayout.AppendAttribute("scr:BindingDirection", li.getBindingDirection());
            lcpLayout.AppendAttribute("scr:PatternFormat", li.getPatternFormat());
            lcpLayout.AppendAttribute("scr:PageDistributionScheme", li.getPageDistributionScheme());
            lcpLayout.AppendAttribute("scr:HasCover", li.getHasCover());
            // Cover output is kept only for the "Perfect" distribution scheme; every other scheme
            // forces HasCover to "false".
            if(!li.getPageDistributionScheme().equalsIgnoreCase("Perfect")) {
                // 無線・折り・出力が無い為
                lcpLayout.SetAttribute("scr:HasCover", "false"); 
            }
        }

        if(li.getCreep().equalsIgnoreCase("true")) {
            KElement creep = (KElement)lcpLayout.AppendElement("scr:Creep");
            
            // For "Perfect" the total creep is written as "0.0" whatever the stored value; the
            // initial creep is always copied.
            if(li.getPageDistributionScheme().equalsIgnoreCase("Perfect")) {
                creep.AppendAttribute("scr:TotalCreep", "0.0");
            } else {
                creep.AppendAttribute("scr:TotalCreep", li.getTotalCreep());
            }
            creep.AppendAttribute("scr:InitialCreep", li.getInitialCreep());
        }
        String w = li.getPageSizeW();
        String h = li.getPageSizeH();
        
        // Width and height are joined with one space, so "210" and "297" give "210 297".
        lcpLayout.AppendAttribute("scr:DefaultPageSize", w + " " + h);

        if(li.getComment() != null) {
            // Comment is always written, as an empty string when none is set.
            lcpLayout.AppendAttribute("Comment", li.getComment());
        } else {
            lcpLayout.AppendAttribute("Comment", "");
        }
        
        //最小のSig
        if(li.getMinSigGroup() != null) {
            lcpLayout.AppendAttribute("scr:MinSigGroupIndex", li.getMinSigGroup());
        }
        return li;
    }
}
