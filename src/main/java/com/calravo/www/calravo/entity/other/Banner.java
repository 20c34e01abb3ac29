/*
 * Holds one banner entry as a serializable bean. It has an id, order, creation date, link and
 * image URLs, title, type, an int image value, activity flag and id, online flag and content. The
 * setters for banner_order, create_date, adv_url, type, banner_title, url, img_path, is_online and
 * content turn null into "". id, test_url, is_activity and activity_id are stored as passed.
 * getContent also replaces a stored null with "", so it never returns null.
 */
package com.calravo.www.calravo.entity.other;

import java.io.Serializable;

public class Banner implements Serializable{

    private String id;
    /**
     * banner_order is a String, so sorting by it compares text: "10" sorts before "9" unless it is
     * parsed to a number first.
     */
    private String banner_order;        //number	序号
    private String create_date;     //date	创建时间
    private String adv_url;         //String	广告跳转地址
    private String type;            //String	类型
    private String banner_title;    //String	标题
    private String url;             //String	URL 地址
    private String test_url;
    /**
     * An int image value kept apart from img_path; nothing in this class links the two.
     */
    private int img;
    private String is_activity;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    /**
     * activity_id:活动id
     */
    private String activity_id;
    private String img_path;
    private String is_online;
    private String content;

    public String getIs_activity() {
        return is_activity;
    }

    public void setIs_activity(String is_activity) {
        this.is_activity = is_activity;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = (img_path==null)?"":img_path;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = (is_online==null)?"":is_online;
    }

    public String getContent() {
        // Needed because content starts null when setContent was never called; the first read then
        // stores "" in the field.
        if (content==null){
            content = "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = (content==null)?"":content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // Stored without a null check, unlike most setters here, so getId can return null.
        this.id = id;
    }


    public String getBanner_order() {
        return banner_order;
    }

    public void setBanner_order(String banner_order) {
        this.banner_order = (banner_order==null)?"":banner_order;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = (create_date==null)?"":create_date;
    }

    public String getAdv_url() {
        return adv_url;
    }

    public void setAdv_url(String adv_url) {
        this.adv_url = (adv_url==null)?"":adv_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = (type==null)?"":type;
    }

    public String getBanner_title() {
        return banner_title;
    }

    public void setBanner_title(String banner_title) {
        this.banner_title = (banner_title==null)?"":banner_title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = (url==null)?"":url;
    }

    public String getTest_url() {
        return test_url;
    }

    public void setTest_url(String test_url) {
        this.test_url = test_url;
    }
}
