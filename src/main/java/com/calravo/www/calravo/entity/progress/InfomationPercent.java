/*
 * Carries a completion percentage and five per-section flags, all as plain strings, with no
 * persistence annotations, validation or derived logic; percent is stored as given and is never
 * recalculated here when a flag changes.
 */
package com.calravo.www.calravo.entity.progress;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field null
 * and is filled through the setters.
 */
public class InfomationPercent {
    /**
     * A string, not a number, so a value such as "80" must be parsed by the reader before any
     * arithmetic.
     */
    private String percent;
    private String auth_flag;
    private String card_flag;
    private String school_flag;
    private String data_flag;
    private String contact_flag;

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getCard_flag() {
        return card_flag;
    }

    public void setCard_flag(String card_flag) {
        this.card_flag = card_flag;
    }

    public String getSchool_flag() {
        return school_flag;
    }

    public void setSchool_flag(String school_flag) {
        this.school_flag = school_flag;
    }

    public String getData_flag() {
        return data_flag;
    }

    public void setData_flag(String data_flag) {
        this.data_flag = data_flag;
    }

    public String getContact_flag() {
        return contact_flag;
    }

    public void setContact_flag(String contact_flag) {
        this.contact_flag = contact_flag;
    }

    public String getAuth_flag() {
        return auth_flag;
    }

    public void setAuth_flag(String auth_flag) {
        this.auth_flag = auth_flag;
    }

    /**
     * Prints every field in declaration order with each value in single quotes, so an unset flag
     * appears as card_flag='null'.
     */
    @Override
    public String toString() {
        return "InfomationPercent{" +
                "percent='" + percent + '\'' +
                ", auth_flag='" + auth_flag + '\'' +
                ", card_flag='" + card_flag + '\'' +
                ", school_flag='" + school_flag + '\'' +
                ", data_flag='" + data_flag + '\'' +
                ", contact_flag='" + contact_flag + '\'' +
                '}';
    }
}
