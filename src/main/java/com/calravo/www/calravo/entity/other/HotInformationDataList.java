/*
 * Carries one information item between Android components through Parcelable. It has eleven string
 * fields, including face_path. writeToParcel writes every field in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR rebuilds instances and arrays from a
 * Parcel. Setters turn null into "" for every field except id and test_url. The Parcel path
 * bypasses the setters, so nulls survive a round trip.
 */
package com.calravo.www.calravo.entity.other;

import android.os.Parcel;
import android.os.Parcelable;

public class HotInformationDataList implements Parcelable {

    private String img_path;
    private String is_online;
    private String content;
    private String id;
    private String banner_order;
    private String create_date;
    private String face_path;
    private String type;
    private String banner_title;
    private String url;
    private String test_url;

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
        return content;
    }

    public void setContent(String content) {
        this.content = (content==null)?"":content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getFace_path() {
        return face_path;
    }

    public void setFace_path(String face_path) {
        this.face_path = (face_path==null)?"":face_path;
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


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel strings carry no names, only position, so this write order must match the read
        // order in the Parcel constructor; adding a field means adding one write here and one read
        // there at the same position, or every later field is shifted.
        dest.writeString(this.img_path);
        dest.writeString(this.is_online);
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.banner_order);
        dest.writeString(this.create_date);
        dest.writeString(this.face_path);
        dest.writeString(this.type);
        dest.writeString(this.banner_title);
        dest.writeString(this.url);
        dest.writeString(this.test_url);
    }

    /**
     * Leaves every field null; values come later through the setters.
     */
    public HotInformationDataList() {
    }

    /**
     * Assigns fields directly rather than through the setters, so a null written by writeString
     * comes back as null and is not turned into "".
     */
    protected HotInformationDataList(Parcel in) {
        this.img_path = in.readString();
        this.is_online = in.readString();
        this.content = in.readString();
        this.id = in.readString();
        this.banner_order = in.readString();
        this.create_date = in.readString();
        this.face_path = in.readString();
        this.type = in.readString();
        this.banner_title = in.readString();
        this.url = in.readString();
        this.test_url = in.readString();
    }

    /**
     * Android looks up a public static field with exactly this name to recreate instances;
     * newArray supplies correctly typed arrays, e.g. newArray(3) gives three null slots.
     */
    public static final Parcelable.Creator<HotInformationDataList> CREATOR = new Parcelable.Creator<HotInformationDataList>() {
        @Override
        public HotInformationDataList createFromParcel(Parcel source) {
            return new HotInformationDataList(source);
        }

        @Override
        public HotInformationDataList[] newArray(int size) {
            return new HotInformationDataList[size];
        }
    };
}
