/*
 * Plain holder of three strings, an MIS ID and a first and last name; each stays null until its
 * setter is called, and setters store the value as given with no checks.
 */
package jp.co.pelvalix.egl.cam;

/**
 * ユーザの付加情報(MIS ID、姓名)を保持するクラス.
 */
public class UserInfo {

    private String misID_ = null;
    private String firstName_ = null;
    private String lastName_ = null;

    public void setMisID(String misID) {
        misID_ = misID;
    }
    public String getMisID() {
        return misID_;
    }
    public void setFirstName(String firstName) {
        firstName_ = firstName;
    }
    public String getFirstName() {
        return firstName_;
    }
    public void setLastName(String lastName) {
        lastName_ = lastName;
    }
    public String getLastName() {
        return lastName_;
    }
}
