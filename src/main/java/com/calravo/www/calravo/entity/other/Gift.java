/*
 * Plain bean for one gift row, filled through setters by a JSON parser and read back through
 * getters. Every field is a String, state included, so the exchangeable check compares the text
 * "0" rather than a number.
 */
package com.calravo.www.calravo.entity.other;

/**
 * A gift earned by an invitation. state "0" means it can still be exchanged; telephone is the
 * invited user's.
 */
public class Gift {

    private String id;
    private String name;
    private String telephone;
    private String specifications;
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
