/*
 * Holds one app-wide notification as three package-private strings: create date, content and id,
 * each stored as passed, with no null handling.
 */
package com.calravo.www.calravo.entity.other;

/**
 * 类描述：App全局广播
 */

public class NotifyData {

    String create_date;
    String content;
    String id;


    /**
     * Sets only content; create_date and id stay null until their setters are called.
     */
    public NotifyData(String content) {
        this.content = content;
    }


    public NotifyData() {
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
