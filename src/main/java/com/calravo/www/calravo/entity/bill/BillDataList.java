/*
 * Holds one bill row as a serializable bean. Amounts such as paid, billed, late fee, service fee
 * and still-to-pay are doubles, while the requested and approved amounts are ints. Dates, type and
 * status are strings. The setters for req_date, req_type, repay_date, purpose and audit_status
 * turn null into "", so their getters return "" after any set. Fields that are never set stay
 * null, or zero for numbers. real_pay_date is stored as given but made "" on read by
 * getReal_pay_date and getBill_id. A boolean isCheck flag starts false.
 */
package com.calravo.www.calravo.entity.bill;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes a default one from the class shape; adding or
 * removing fields changes it and breaks reading instances serialized before the change.
 */
public class BillDataList implements Serializable{
    //字段说明：
    //
    //delay_amt  滞纳金额
    //pay_amount  已还款金额
    //repay_terms  分期数
    //instalment 分期数
    //loan_type 投放类型

    private double pay_amount;
    // 账单金额 及 月还款额
    private double bill_amt;
    //滞纳金额
    private double delay_amt;

    /**
     * approve_amt and req_amt are ints, unlike the double amount fields, so a value such as
     * 1500.50 cannot be held here without losing the fraction.
     */
    private int approve_amt;
    private String audit_status;
    private int day;
    private int repay_terms;
    private int total_terms;
    private String bill_id;
    private String instalment;
    private String loan_type;
    private String purpose;
    private int req_amt;
    private String req_date;
    private String req_type;
    private String repay_date;
    private String real_pay_date;
    /**
     * Kept separately from pay_amount and bill_amt; nothing in this class derives one from the
     * others. As doubles they are binary fractions, so 0.1 + 0.2 gives 0.30000000000000004 if a
     * caller sums them.
     */
    private double to_pay_amont;
    //服务费
    private double serv_amount;

    public String getInstalment() {
        return instalment;
    }

    public void setInstalment(String instalment) {
        this.instalment = instalment;
    }

    public String getLoan_type() {
        return loan_type;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    public double getServ_amount() {
        return serv_amount;
    }

    public void setServ_amount(double serv_amount) {
        this.serv_amount = serv_amount;
    }

    public double getTo_pay_amont() {
        return to_pay_amont;
    }

    public void setTo_pay_amont(double to_pay_amont) {
        this.to_pay_amont = to_pay_amont;
    }

    public double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public double getDelay_amt() {
        return delay_amt;
    }

    public void setDelay_amt(double delay_amt) {
        this.delay_amt = delay_amt;
    }

    public double getBill_amt() {
        return bill_amt;
    }

    public void setBill_amt(double bill_amt) {
        this.bill_amt = bill_amt;
    }

    public int getRepay_terms() {
        return repay_terms;
    }

    public void setRepay_terms(int repay_terms) {
        this.repay_terms = repay_terms;
    }

    public BillDataList() {
        super();
    }

    public String getReq_date() {
        return req_date;
    }

    /**
     * A null argument becomes "", so after any call getReq_date never returns null; before the
     * first call it still returns null.
     */
    public void setReq_date(String value) {
        this.req_date = (value == null) ? "" : value;
    }

    public int getReq_amt() {
        return req_amt;
    }

    public void setReq_amt(int req_amt) {
        this.req_amt = req_amt;
    }

    public int getApprove_amt() {
        return approve_amt;
    }

    public void setApprove_amt(int approve_amt) {
        this.approve_amt = approve_amt;
    }

    public String getReq_type() {
        return req_type;
    }

    public void setReq_type(String value) {
        this.req_type = (value == null) ? "" : value;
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

    public int getTotal_terms() {
        return total_terms;
    }

    public void setTotal_terms(int total_terms) {
        this.total_terms = total_terms;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String value) {
        this.audit_status = (value == null) ? "" : value;
    }


    /**
     * Starts false here, so a new row reads as unchecked until setIsCheck(true) is called.
     */
    private boolean isCheck = false;


    /**
     * Reading the id also replaces a null real_pay_date with "" as a side effect; the id itself is
     * returned exactly as stored, possibly null.
     */
    public String getBill_id() {
        if (real_pay_date==null){
            real_pay_date = "";
        }

        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * The null check runs on read because setReal_pay_date stores null unchanged; example:
     * setReal_pay_date(null) then getReal_pay_date() returns "" and leaves "" in the field.
     */
    public String getReal_pay_date() {
        if (real_pay_date==null){
            real_pay_date = "";
        }
        return real_pay_date;
    }

    public void setReal_pay_date(String real_pay_date) {
        this.real_pay_date = real_pay_date;
    }
}
