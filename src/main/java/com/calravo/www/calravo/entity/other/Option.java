/*
 * Two-string pair for the option grids; the key can be relabelled later, as the custom amount cell
 * is, while the value is fixed at construction.
 */
package com.calravo.www.calravo.entity.other;

/**
 * One choice of an option grid: key is the main line, value the optional second line.
 */
public class Option {

    private String key;
    private String value;

    public Option(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }
}
