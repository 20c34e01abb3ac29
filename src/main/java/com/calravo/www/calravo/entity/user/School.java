/*
 * Describes one school with its name, id and open flag, and implements Serializable so it can be
 * written with Java serialization. setName and setIs_open turn null into "", while setId and the
 * name-only constructor store values as given.
 */
package com.calravo.www.calravo.entity.user;

import java.io.Serializable;

@SuppressWarnings("all")
public class School implements Serializable{
    private String name;
    private String id;//学校Id
    private String is_open;//是否开通

    public School(){}

    /**
     * Skips the null-to-"" step of setName, so new School(null) leaves name null until setName is
     * called.
     */
    public School(String name) {
        this.name = name;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String isOpen) {
        this.is_open = isOpen == null ? "" : isOpen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Stores null as given, unlike setName and setIs_open.
        this.id = id;
    }

    @Override
    public String toString() {
        // All three values are printed in quotes, so a null id shows as id='null' and an empty one
        // as id=''.
        return "School{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", is_open='" + is_open + '\'' +
                '}';
    }
}
