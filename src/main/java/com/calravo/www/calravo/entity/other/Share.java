/*
 * Pairs an int icon with a text label, both set once in the constructor; with no setters, they
 * cannot change afterwards.
 */
package com.calravo.www.calravo.entity.other;

public class Share {

    private int icon;
    private String txt;

    public int getIcon() {
        return icon;
    }

    public String getTxt() {
        return txt;
    }

    public Share(int icon, String txt) {
        this.icon = icon;
        this.txt = txt;
    }
}
