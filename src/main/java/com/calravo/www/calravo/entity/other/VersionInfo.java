/*
 * Holds one app version record: name, description, version number string, filename, creator id, a
 * force_update flag kept as a String, and an int digit_no. Setters for the name, number,
 * description, filename and creator id turn null into "". force_update and digit_no are stored as
 * passed.
 */
package com.calravo.www.calravo.entity.other;

/**
 * 类描述：App版本实体类
 */

public class VersionInfo {
    /**
     * All six strings are package-private, so classes in the same package can read or write them
     * directly, bypassing the null-to-empty setters.
     */
    String ver_name,describtion,ver_no,filename,create_userid,force_update;
    /**
     * The only numeric field; comparing ints is numeric, whereas comparing ver_no strings is
     * textual, where "1.10" sorts before "1.9".
     */
    int digit_no;

    public int getDigit_no() {
        return digit_no;
    }

    public void setDigit_no(int digit_no) {
        this.digit_no = digit_no;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        // No null check here, so getForce_update can return null even after a set.
        this.force_update = force_update;
    }

    public void setDescribtion(String describtion) {
        this.describtion = (describtion==null)?"":describtion;
    }

    public String getDescribtion() {
        return describtion;
    }

    public String getFilename() {
        return filename;
    }

    public String getVer_name() {
        return ver_name;
    }

    public String getCreate_userid() {
        return create_userid;
    }

    public String getVer_no() {
        return ver_no;
    }

    public void setFilename(String filename) {
        this.filename = (filename==null)?"":filename;
    }

    public void setVer_name(String ver_name) {
        this.ver_name = (ver_name==null)?"":ver_name;
    }

    public void setCreate_userid(String create_userid) {
        this.create_userid = (create_userid==null)?"":create_userid;
    }

    public void setVer_no(String ver_no) {
        this.ver_no = (ver_no==null)?"":ver_no;
    }


}
