/*
 * Immutable pair, set once by the constructor; there are no setters.
 */
package com.calravo.www.calravo.entity.user;

/**
 * One emergency contact: name and phone.
 */
public class UserContact {

    private String name;
    private String phone;

    /**
     * Neither value is checked, so null or empty input is kept as given.
     */
    public UserContact(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
