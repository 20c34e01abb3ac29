/*
 * Describes one province with an open flag and a sort key, and implements Serializable so
 * instances can be written with Java serialization. setName and setIs_open turn null into "",
 * while setId and setSortLetters store null as given.
 */
package com.calravo.www.calravo.entity.user;

import java.io.Serializable;

@SuppressWarnings("all")
public class Province implements Serializable{
    private String id;
    private String name;
    private String is_open;//是否开通
    /**
     * Used only to order provinces; it has its own getter and setter but toString leaves it out.
     */
    private String SortLetters;//排序使用

    public String getSortLetters() {
        return SortLetters;
    }

    public void setSortLetters(String sortLetters) {
        // Capitalised field assigned without this, since the parameter's lowercase name already
        // differs; null is kept as null here.
        SortLetters = sortLetters;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String isOpen) {
        this.is_open = isOpen == null ? "" : isOpen;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // No null replacement here, so getId can still return null after this call.
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    @Override
    public String toString() {
        // The output labels is_open as isOpen, so the printed label differs from the field name.
        return "Province{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", isOpen='" + is_open + '\'' +
                '}';
    }
}
