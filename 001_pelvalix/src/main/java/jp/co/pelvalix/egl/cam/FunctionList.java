/*
 * Holds an ordered list of Function objects. search reports whether any of them has a type equal
 * to the given name.
 */
package jp.co.pelvalix.egl.cam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FunctionList {

    private List functionList_ = new ArrayList();

    public void addFunction(Function function) {
        functionList_.add(function);
    }
    public List getFunctionList() {
        return functionList_;
    }
    public void setFunctionList(List functionList) {
        functionList_ = functionList;
    }

    public boolean search(String serchName) throws Exception {
        boolean existFunction = false;
        // Every function is checked, even after a match. An empty list gives false.
        for (Iterator itr = functionList_.iterator(); itr.hasNext(); ) {
            Function f = (Function)itr.next();
            if (f.search(serchName)) {
                existFunction = true;
            }
        }

        return existFunction;
    }

}
