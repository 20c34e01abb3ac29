/*
 * Immutable row model: every field is set once by a constructor and only read afterwards, so a
 * change means building a new item.
 */
package com.calravo.www.calravo.entity.other;

/**
 * One row of a menu list: title, icon resource, a tag that tells the rows apart, and a "hot" mark.
 */
public class LinearlyoutItem {

    private String title;
    private int icon;
    private int tag;
    private boolean hot;

    public LinearlyoutItem(String title, int icon, int tag) {
        // Rows made with three arguments are never hot.
        this(title, icon, tag, false);
    }

    public LinearlyoutItem(String title, int icon, int tag, boolean hot) {
        this.title = title;
        this.icon = icon;
        this.tag = tag;
        this.hot = hot;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getTag() {
        return tag;
    }

    public boolean isHot() {
        return hot;
    }
}
