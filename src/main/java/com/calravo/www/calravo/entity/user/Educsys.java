/*
 * Holds one entry of a schooling-length lookup list as a code and display name pair, built the
 * same way as Education. Setters turn null into "".
 */
package com.calravo.www.calravo.entity.user;

@SuppressWarnings("all")
public class Educsys {
    private String typecode;
    private String typename;

    public String getTypecode() {
        return typecode;
    }

    public String getTypename() {
        return typename;
    }

    /**
     * After this setter, getTypecode returns "" for a null input, so "" can mean either no code
     * was given or the code was empty.
     */
    public void setTypecode(String typecode) {
        this.typecode = typecode == null ? "" : typecode;
    }

    public void setTypename(String typename) {
        this.typename = typename == null ? "" : typename;
    }

    @Override
    public String toString() {
        // Quotes both values, so an empty string prints as '' and a field never set prints as
        // null.
        return "Educsys{" +
                "typecode='" + typecode + '\'' +
                ", typename='" + typename + '\'' +
                '}';
    }
}
