/*
 * Holds one line of a user's points history: the amount, the time, a description and two ids.
 * Every setter turns null into "", so after setting, getters return "" where the source had
 * nothing.
 */
package com.calravo.www.calravo.entity.user;

@SuppressWarnings("all")
public class IntegrationDetails {
    /**
     * The amount is kept as text; a value such as "+10" or "-5" must be parsed before any
     * arithmetic, and the class does no parsing.
     */
    private String integration;//积分数字
    private String inte_tm;//积分时间
    private String inte_type;//积分描述
    private String cust_id;
    private String inte_id;

    public String getIntegration() {
        return integration;
    }

    public void setIntegration(String integration) {
        // Replacing null with "" lets list display code concatenate the value without printing
        // "null", but an empty amount is then indistinguishable from a blank one.
        this.integration = integration == null ? "" : integration;
    }

    public String getInte_tm() {
        return inte_tm;
    }

    public void setInte_tm(String inte_tm) {
        this.inte_tm = inte_tm == null ? "" : inte_tm;
    }

    public String getInte_type() {
        return inte_type;
    }

    public void setInte_type(String inte_type) {
        this.inte_type = inte_type == null ? "" : inte_type;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id == null ? "" : cust_id;
    }

    public String getInte_id() {
        return inte_id;
    }

    public void setInte_id(String inte_id) {
        // The null-to-"" rule applies to the ids as well, so an entry with no id still returns a
        // non-null "".
        this.inte_id = inte_id == null ? "" : inte_id;
    }
}
