/*
 * Holds one user's application progress as a database row mapped by ORMLite and keyed by userid.
 * Every persisted field has a getter and setter that pass values through unchanged, with no null
 * replacement or range check. Two parallel groups of fields track the small and the big
 * application separately: apply id, refuse date, reject date, agreement status, repeat flag and
 * status. Any meaning of the int codes lives outside this class.
 */
package com.calravo.www.calravo.entity.progress;

import com.j256.ormlite.field.DatabaseField;

@SuppressWarnings("all")
public class ProgressManager {
    /**
     * With id = true, ORMLite treats userid as the primary key, so lookups and updates by id go
     * through this value and two objects with the same userid refer to the same row.
     */
    @DatabaseField(id = true)
    private String userid;//用户id
    @DatabaseField
    private String phone;//手机号
    @DatabaseField
    private String password;//密码
    @DatabaseField
    private String smallApplyId;//小额尾款申请id
    @DatabaseField
    private String bigApplyId;//工资白条申请Id
    /**
     * Refuse and reject dates are kept as String, so no parsing or ordering happens here and any
     * format the caller stores is kept as is.
     */
    @DatabaseField
    private String smallRefuseDate;//小额尾款拒绝日期
    @DatabaseField
    private String bigRefuseDate;//大额白条拒绝日期
    @DatabaseField
    private String smallRejectDate;//小额尾款驳回日期
    @DatabaseField
    private String bigRejectDate;//大额白条驳回日期
    @DatabaseField
    private boolean isAuthorization;//是否已经授权
    @DatabaseField
    private int smallPactStatus;//是否已经签署小额尾款协议,默认0
    @DatabaseField
    private int bigPactStatus;//是否已经签署大额白条协议，默认0
    @DatabaseField
    private int againApplyAmendFlagSmall;//是否可重复申请或修改小额尾款 1可以、0不可以
    @DatabaseField
    private int againApplyAmendFlagBig;//是否可重复申请或者修改大额白条 1可以、0不可以
    @DatabaseField
    private int smallStatus;//小额尾款申请状态
    @DatabaseField
    private int bigStatus;//工资白条申请状态
    @DatabaseField
    private boolean againApplyAmendPhoneBook;//是否可以重新申请或修改资信情况通讯录



    /*-------------------------------------------------------------------------------------- get()set()*/
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSmallApplyId() {
        return smallApplyId;
    }

    public void setSmallApplyId(String smallApplyId) {
        this.smallApplyId = smallApplyId;
    }

    public String getBigApplyId() {
        return bigApplyId;
    }

    public void setBigApplyId(String bigApplyId) {
        this.bigApplyId = bigApplyId;
    }

    public String getSmallRefuseDate() {
        return smallRefuseDate;
    }

    public void setSmallRefuseDate(String smallRefuseDate) {
        this.smallRefuseDate = smallRefuseDate;
    }

    public String getBigRefuseDate() {
        return bigRefuseDate;
    }

    public void setBigRefuseDate(String bigRefuseDate) {
        this.bigRefuseDate = bigRefuseDate;
    }

    public String getSmallRejectDate() {
        return smallRejectDate;
    }

    public void setSmallRejectDate(String smallRejectDate) {
        this.smallRejectDate = smallRejectDate;
    }

    public String getBigRejectDate() {
        return bigRejectDate;
    }

    public void setBigRejectDate(String bigRejectDate) {
        this.bigRejectDate = bigRejectDate;
    }

    public boolean isAuthorization() {
        return isAuthorization;
    }

    /**
     * The parameter name differs from the field name, so the plain assignment writes the field
     * without needing this.
     */
    public void setAuthorization(boolean authorization) {
        isAuthorization = authorization;
    }

    public int getSmallPactStatus() {
        return smallPactStatus;
    }

    public void setSmallPactStatus(int smallPactStatus) {
        this.smallPactStatus = smallPactStatus;
    }

    public int getBigPactStatus() {
        return bigPactStatus;
    }

    public void setBigPactStatus(int bigPactStatus) {
        this.bigPactStatus = bigPactStatus;
    }

    public int getAgainApplyAmendFlagSmall() {
        return againApplyAmendFlagSmall;
    }

    public void setAgainApplyAmendFlagSmall(int againApplyAmendFlagSmall) {
        this.againApplyAmendFlagSmall = againApplyAmendFlagSmall;
    }

    public int getAgainApplyAmendFlagBig() {
        return againApplyAmendFlagBig;
    }

    public void setAgainApplyAmendFlagBig(int againApplyAmendFlagBig) {
        this.againApplyAmendFlagBig = againApplyAmendFlagBig;
    }

    public int getSmallStatus() {
        return smallStatus;
    }

    public void setSmallStatus(int smallStatus) {
        this.smallStatus = smallStatus;
    }

    public int getBigStatus() {
        return bigStatus;
    }

    public void setBigStatus(int bigStatus) {
        this.bigStatus = bigStatus;
    }

    public boolean isAgainApplyAmendPhoneBook() {
        return againApplyAmendPhoneBook;
    }

    public void setAgainApplyAmendPhoneBook(boolean againApplyAmendPhoneBook) {
        this.againApplyAmendPhoneBook = againApplyAmendPhoneBook;
    }
}
