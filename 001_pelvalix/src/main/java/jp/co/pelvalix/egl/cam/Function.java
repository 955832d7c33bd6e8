/*
 * Holds one function type string. search is an exact equals on that type.
 */
package jp.co.pelvalix.egl.cam;

public class Function {

    private String type_ = null;

    public void setType(String type) {
        type_ = type;
    }
    public String getType() {
        return type_;
    }

    public boolean search(String serchName) throws Exception {
        return type_.equals(serchName);
    }

}
