/*
 * Describes one city under a province, with its initial letter and an open flag. Every setter
 * except setId turns null into "", so only id can still hold null once all setters have run.
 */
package com.calravo.www.calravo.entity.user;

@SuppressWarnings("all")
public class City {
    private String id;
    /**
     * Read and written only through getProvince_id and setProvince_id, whose names differ from the
     * field's, and toString also prints it under the label province_id.
     */
    private String parent_id;//省份id
    private String name;
    private String short_en;//城市开头字母
    private String is_open;//是否开通

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open == null ? "" : is_open;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Unlike the other setters here, a null id is stored as null, so getId can return null
        // even after setId.
        this.id = id;
    }

    public String getProvince_id() {
        return parent_id;
    }

    public void setProvince_id(String province_id) {
        this.parent_id = province_id == null ? "" : province_id;
    }

    public String getShort_en() {
        return short_en;
    }

    public void setShort_en(String short_en) {
        this.short_en = short_en == null ? "" : short_en;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    @Override
    public String toString() {
        return "City{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", province_id=" + parent_id +
                ", short_en='" + short_en + '\'' +
                ", is_open='" + is_open + '\'' +
                '}';
    }
}
