/*
 * Carries one received SMS for a customer: who it belongs to, its code, its text and when it
 * arrived. All four values are set in the constructor and can later be replaced one at a time
 * through setters, with nulls stored as given.
 */
package com.calravo.www.calravo.entity.progress;

@SuppressWarnings("all")
public class Smss {
    private String cust_id;
    private String sms_code;
    private String content;//信息内容
    private String receiving_date;//接收信息日期

    /**
     * Declaring this constructor removes the default no-argument one, so each instance is built
     * with all four values at once, and any of them may be null.
     */
    public Smss(String cust_id, String sms_code, String content, String receiving_date) {
        this.cust_id = cust_id;
        this.sms_code = sms_code;
        this.content = content;
        this.receiving_date = receiving_date;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReceiving_date() {
        return receiving_date;
    }

    public void setReceiving_date(String receiving_date) {
        this.receiving_date = receiving_date;
    }
}
