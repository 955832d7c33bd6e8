/*
 * Represents a named control holding function lists. search(String) matches its own name.
 * search(String, List) returns that name when it is in the given list and any function list holds
 * a function of the given type, and returns null otherwise.
 */
package jp.co.pelvalix.egl.cam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Control {

    private String name_ = null;
    private List functionListList_ = new ArrayList();

    public void setName(String name) {
        name_ = name;
    }
    public String getName() {
        return name_;
    }
    public void addFunctionList(FunctionList functionList) {
        functionListList_.add(functionList);
    }
    public List getFunctionListList() {
        return functionListList_;
    }
    public void setFunctionList(List functionListList) {
        functionListList_ = functionListList;
    }

    public boolean search(String serchName) throws Exception {
        return name_.equals(serchName);
    }

    public String search(String serchName, List serchList) throws Exception {
        boolean existFunction = false;
        // The function check runs only for names in the allowed list. The loop keeps going after a
        // match, but one match is enough.
        if (serchList.contains(name_)) {
            for (Iterator itr = functionListList_.iterator(); itr.hasNext(); ) {
                FunctionList fl = (FunctionList)itr.next();
                if (fl.search(serchName)) {
                    existFunction = true;
                }
            }
        }

        return existFunction ? name_ : null;
    }

}
