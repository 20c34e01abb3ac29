/*
 * Read-only view of a points record: the total, its date, its category and its ids. There are no
 * setters or constructor, so the fields get values only from code that writes private fields
 * directly; otherwise every getter returns null.
 */
package com.calravo.www.calravo.entity.user;

@SuppressWarnings("all")
public class Integration {
    /**
     * The total is a String, so summing or comparing totals needs parsing first, and non-numeric
     * text is not rejected here.
     */
    private String integration;//总积分
    private String inte_tm;//积分日期
    private String inte_type;//积分类别
    private String inte_id;
    private String userid;

    public String getIntegration() {
        return integration;
    }

    public String getUserid() {
        return userid;
    }

    public String getInte_tm() {
        return inte_tm;
    }

    public String getInte_type() {
        return inte_type;
    }

    public String getInte_id() {
        return inte_id;
    }
}
