/*
 * Holds one call record as five plain strings: a customer id, the caller, a phone number, and the
 * call's time and date.
 */
package com.calravo.www.calravo.entity.progress;

/**
 * No no-argument constructor exists, so every instance must be built with all five values, any of
 * which may be null; the setters can replace them later.
 */
public class CallsLog {
    private String cust_id;
    private String caller;
    private String call_phone;
    /**
     * Time and date are separate unparsed strings, so combining or ordering them depends on the
     * text callers supply.
     */
    private String call_time;
    private String call_date;

    public CallsLog(String cust_id, String caller, String call_phone, String call_time, String call_date) {
        this.cust_id = cust_id;
        this.caller = caller;
        this.call_phone = call_phone;
        this.call_time = call_time;
        this.call_date = call_date;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getCall_phone() {
        return call_phone;
    }

    public void setCall_phone(String call_phone) {
        this.call_phone = call_phone;
    }

    public String getCall_time() {
        return call_time;
    }

    public void setCall_time(String call_time) {
        this.call_time = call_time;
    }

    public String getCall_date() {
        return call_date;
    }

    public void setCall_date(String call_date) {
        this.call_date = call_date;
    }
}
