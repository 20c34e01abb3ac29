/*
 * Bean for one message-centre entry, filled through setters by a JSON parser; the date and the
 * read flag stay strings, so "0" is matched as text.
 */
package com.calravo.www.calravo.entity.user;

import java.io.Serializable;

/**
 * A message of the message centre. create_date reads "yyyy-MM-dd HH:mm:ss"; isread "0" means
 * unread. Serializable because the list hands it to the detail screen in an Intent.
 */
public class CenterMessage implements Serializable {

    private String id;
    private String title;
    private String content;
    /**
     * In that zero-padded pattern, text order equals time order, so plain string comparison sorts
     * messages by time without parsing.
     */
    private String create_date;
    private String isread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }
}
