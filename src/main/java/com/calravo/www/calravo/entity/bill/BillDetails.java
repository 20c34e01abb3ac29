/*
 * Carries one bill's detail as a plain bean that is not Serializable. It holds the bill amount,
 * paid amount and late fee as doubles, and current term, term count and day as ints. Dates,
 * status, type, purpose and id are strings. Every string setter except setBill_id turns null into
 * "", so those getters return "" after a set. bill_id is stored as given, and unset fields stay
 * null or zero.
 */
package com.calravo.www.calravo.entity.bill;

public class BillDetails {
    //账单金额
    private double bill_amt;
    private String bill_gen_date;
    /**
     * current_term and repay_terms are stored as given; no relation between them, such as
     * current_term not exceeding repay_terms, is enforced here.
     */
    private int current_term;
    private int day;
    private String repay_date;
    private int repay_terms;
    private String audit_status;
    private String loan_type;
    private String purpose;
    private String req_date;
    private String req_type;
    private String bill_id;

    private String bill_status_str;
    private String end_date;

    private double pay_amount;

    /**
     * Stored exactly as passed, with no rounding or sign check.
     */
    private double delay_amt;//单一分期滞纳金

    private String real_repay_date;//实际还款日期

    public double getDelay_amt() {
        return delay_amt;
    }

    public void setDelay_amt(double delay_amt) {
        this.delay_amt = delay_amt;
    }

    public String getLoan_type() {
        return loan_type;
    }

    /**
     * Example: setLoan_type(null) then getLoan_type() returns "", not null.
     */
    public void setLoan_type(String value) {
        this.loan_type = (value == null) ? "" : value;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public int getRepay_terms() {
        return repay_terms;
    }

    public void setRepay_terms(int repay_terms) {
        this.repay_terms = repay_terms;
    }

    public String getBill_gen_date() {
        return bill_gen_date;
    }

    public void setBill_gen_date(String value) {
        this.bill_gen_date = (value == null) ? "" : value;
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
        this.repay_date = (value == null) ? "" : value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String value) {
        this.purpose = (value == null) ? "" : value;
    }

    public String getBill_id() {
        return bill_id;
    }

    /**
     * The only string setter here without a null check, so getBill_id can return null even after a
     * set.
     */
    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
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
        // The same null-to-empty rule as the other string setters; it is applied on write, so the
        // getter needs no check of its own.
        this.real_repay_date = (real_repay_date == null) ? "" : real_repay_date;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = (audit_status == null) ? "" : audit_status;
    }
}
