/*
 * One bean for four picker lists; each list fills only one of the two fields, so the other is null
 * and the label must come from the matching getter.
 */
package com.calravo.www.calravo.entity.user;

/**
 * An entry of the school pickers: colleges and majors are labelled by name, education levels and
 * school systems by typename.
 */
public class SchoolInfo {

    private String name;
    private String typename;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
