/*
 * Holds one user record as a plain bean of string fields. These cover profile, contact, invite,
 * login, date and status data. Numeric-looking values such as age, score and integration are kept
 * as strings too, so any arithmetic needs parsing first. Every setter except setId, setToken and
 * setStatus turns null into "". Unset fields stay null.
 */
package com.calravo.www.calravo.entity.other;

public class ShareCountInvitData {
    private String sex;

    private String password;

    private String city;

    private String wechat;


    private String invite_userid;


    private String nickname;

    private String reg_date;

    private String id;
    /**
     * A String, so comparing scores as text puts "9" after "10"; parse before comparing or adding.
     */
    private String score;

    private String picture;
    private String invite_user_tel;
    private String create_date;

    private String invite_userno;
    private String token;

    private String email;

    private String integration;

    private String name;

    /**
     * Stored as text; because the setter turns null into "", a later Integer.parseInt(getAge())
     * throws NumberFormatException on that "" rather than yielding 0.
     */
    private String age;

    private String update_date;

    /**
     * A string flag whose accepted values are not checked here; any value passed in is kept, with
     * null becoming "".
     */
    private String is_black;

    private String telephone;

    private String logon_date;

    private String cust_no;
    private String qq;

    private String status;

    public String getSex() {
        return sex;
    }

    public void setSex(String value) {
        this.sex = (value == null) ? "" : value;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String value) {
        this.nickname = (value == null) ? "" : value;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String value) {
        this.score = (value == null) ? "" : value;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String value) {
        this.reg_date = (value == null) ? "" : value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = (value == null) ? "" : value;
    }

    public String getInvite_userid() {
        return invite_userid;
    }

    public void setInvite_userid(String value) {
        this.invite_userid = (value == null) ? "" : value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = (value == null) ? "" : value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // One of three setters without a null check, so getId can still return null after a set.
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String value) {
        this.picture = (value == null) ? "" : value;
    }

    public String getInvite_user_tel() {
        return invite_user_tel;
    }

    public void setInvite_user_tel(String value) {
        this.invite_user_tel = (value == null) ? "" : value;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String value) {
        this.create_date = (value == null) ? "" : value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Stored exactly as passed, so getToken returns null if null was set.
        this.token = token;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = (value == null) ? "" : value;
    }

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String value) {
        this.integration = (value == null) ? "" : value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = (value == null) ? "" : value;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String value) {
        this.age = (value == null) ? "" : value;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String value) {
        this.update_date = (value == null) ? "" : value;
    }

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String value) {
        this.is_black = (value == null) ? "" : value;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String value) {
        this.wechat = (value == null) ? "" : value;
    }

    public String getInvite_userno() {
        return invite_userno;
    }

    public void setInvite_userno(String value) {
        this.invite_userno = (value == null) ? "" : value;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String value) {
        this.telephone = (value == null) ? "" : value;
    }

    public String getLogon_date() {
        return logon_date;
    }

    public void setLogon_date(String value) {
        this.logon_date = (value == null) ? "" : value;
    }

    public String getCust_no() {
        return cust_no;
    }

    public void setCust_no(String value) {
        this.cust_no = (value == null) ? "" : value;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String value) {
        this.qq = (value == null) ? "" : value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Also stored as passed, unlike the neighbouring string fields.
        this.status = status;
    }
}
