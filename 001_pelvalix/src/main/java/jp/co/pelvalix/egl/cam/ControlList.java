/*
 * Holds an ordered list of Control objects with two searches. One reports whether any control has
 * a given name; the other returns the first name that Control.search yields for a function type
 * and a set of allowed names.
 */
package jp.co.pelvalix.egl.cam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ControlList {

    private List controlList_ = new ArrayList();

    public void addControl(Control control) {
        controlList_.add(control);
    }
    public List getControl() {
        return controlList_;
    }
    public void setControl(List controlList) {
        controlList_ = controlList;
    }

    public boolean search(String serchName) throws Exception {
        boolean retFlg = false;
        // Scans every control without stopping early. The result is true if any control's name
        // equals serchName.
        for (Iterator itr = controlList_.iterator(); itr.hasNext(); ) {
            Control c = (Control)itr.next();
            if (c.search(serchName)) {
                retFlg = true;
            }
        }

        return retFlg;
    }

    public String search(String serchName, List serchList) throws Exception {
        String retString = null;
        // Controls are tried in list order, so the earliest qualifying control's name is returned.
        // Returns null when none qualifies.
        for (Iterator itr = controlList_.iterator(); itr.hasNext(); ) {
            Control c = (Control)itr.next();
            retString = c.search(serchName, serchList);
            if (retString != null) {
                break;
            }
        }

        return retString;
    }

    /**
     * Controlのリスト配列すべての名前を取得し提供することを目的にしたメソッド
     *
     * @return Controlすべての名前
     */
    public List getControlNameList() throws Exception {
        // Names come out in list order, with duplicates kept.
        List nameList = new ArrayList();
        for (Iterator itr = controlList_.iterator(); itr.hasNext(); ) {
            Control c = (Control)itr.next();
            nameList.add(c.getName());
        }

        return nameList;
    }
}
