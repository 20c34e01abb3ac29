/*
 * Recursive node: each area's childs holds the areas below it, and the list stays null until set,
 * as for a leaf.
 */
package com.calravo.www.calravo.entity.user;

import java.util.List;

/**
 * A province, city or district: the Province fields (id, name, is_open, sort letter) plus the
 * areas under it.
 */
public class Area extends Province {

    private List<Area> childs;

    public List<Area> getChilds() {
        return childs;
    }

    public void setChilds(List<Area> childs) {
        this.childs = childs;
    }
}
