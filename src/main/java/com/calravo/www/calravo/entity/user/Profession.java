/*
 * Name-only bean: the empty constructor serves parsers, the other builds local entries.
 */
package com.calravo.www.calravo.entity.user;

/**
 * A profession (major) of a department.
 */
public class Profession {

    private String name;

    public Profession() {
    }

    public Profession(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
