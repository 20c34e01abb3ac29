/*
 * Bean for a department, either parsed from the server with id and name or built locally by name
 * only.
 */
package com.calravo.www.calravo.entity.user;

/**
 * A department of a school.
 */
public class Department {

    private String id;
    private String name;

    /**
     * Needed by parsers that create the object before calling setters.
     */
    public Department() {
    }

    /**
     * A local entry with a name only, such as "其他"; its id stays null.
     */
    public Department(String name) {
        this.name = name;
    }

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
}
