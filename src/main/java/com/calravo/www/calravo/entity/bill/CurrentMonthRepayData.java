/*
 * Holds one repayment entry as a serializable bean. It carries the same amount, term, date and
 * status fields as the bill detail bean, plus an isCheck flag that starts true. Each string
 * field's setter turns null into "", including bill_id, so getters return "" after any set, while
 * unset fields stay null or zero. The late fee is stored through setDelay_amt with a double
 * argument.
 */
package com.calravo.www.calravo.entity.bill;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, the default one is derived from the fields and methods, so
 * any change to them makes earlier serialized forms unreadable.
 */
public class CurrentMonthRepayData implements Serializable {
    private double bill_amt;
    private String bill_gen_date;
    private int current_term;
    private int day;
    private String repay_date;
    private int repay_terms;
    private String audit_status;
    private String loan_type;
    private String purpose;
    private String req_date;
    private String req_type;
    private double pay_amount;

    private String end_date;
    private String bill_id;

    /**
     * Defaults to true, so a freshly built entry counts as checked until setIsCheck(false) is
     * called; the bill row bean starts false instead.
     */
    private boolean isCheck = true;

    private double delay_amt;

    private String bill_status_str;
    private String real_repay_date;//实际还款日期

    /**
     * The double overload is the one that writes delay_amt; getDelay_amt returns whatever was last
     * stored here, 0.0 if never set.
     */
    public void setDelay_amt(double delay_amt) {
        this.delay_amt = delay_amt;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        // bill_id is normalized here, so getBill_id returns "" rather than null once any value has
        // been set.
        this.bill_id = (bill_id==null)?"":bill_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String value) {
        this.loan_type = (value == null) ? "" : value;
    }

    public String getBill_gen_date() {
        return bill_gen_date;
    }

    public void setBill_gen_date(String value) {
        this.bill_gen_date = (value == null) ? "" : value;
    }

    public int getRepay_terms() {
        return repay_terms;
    }

    public void setRepay_terms(int repay_terms) {
        this.repay_terms = repay_terms;
    }

    public int getCurrent_term() {
        return current_term;
    }

    public void setCurrent_term(int current_term) {
        this.current_term = current_term;
    }

    public String getRepay_date() {
        return repay_date;
    }

    public void setRepay_date(String value) {
        // Example: setRepay_date(null) stores "", so code that checks for an empty string after a
        // set needs no separate null test.
        this.repay_date = (value == null) ? "" : value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String value) {
        this.purpose = (value == null) ? "" : value;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String value) {
        this.end_date = (value == null) ? "" : value;
    }

    public double getBill_amt() {
        return bill_amt;
    }

    public void setBill_amt(double bill_amt) {
        this.bill_amt = bill_amt;
    }

    public String getBill_status_str() {
        return bill_status_str;
    }

    public void setBill_status_str(String value) {
        this.bill_status_str = (value == null) ? "" : value;
    }

    public String getReq_date() {
        return req_date;
    }

    public void setReq_date(String value) {
        this.req_date = (value == null) ? "" : value;
    }

    public double getDelay_amt() {
        return delay_amt;
    }

    public void setDelay_amt(String value) {

    }

    public String getReq_type() {
        return req_type;
    }

    public void setReq_type(String value) {
        this.req_type = (value == null) ? "" : value;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getReal_repay_date() {
        return real_repay_date;
    }

    public void setReal_repay_date(String real_repay_date) {
        this.real_repay_date = (real_repay_date == null) ? "" : real_repay_date;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = (audit_status == null) ? "" : audit_status;
    }
}
