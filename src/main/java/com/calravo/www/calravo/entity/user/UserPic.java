/*
 * Describes one picture slot: a caption text, an int resId, a server path and a local disk path.
 * isHasPic works out presence from the two paths on each call, and clear drops both paths while
 * keeping text and resId.
 */
package com.calravo.www.calravo.entity.user;

import android.text.TextUtils;

public class UserPic {

    public UserPic() {
    }

    public UserPic(String text, String path_server) {
        this.text = text;
        this.path_server = path_server;
    }

    public UserPic(int resId, String text) {
        this.resId = resId;
        this.text = text;
    }

    private int resId;
    private String path_server;
    private String path_disk;
    private String text;
    private boolean isHasPic;

    public int getResId() {
        return resId;
    }

    public String getPath_server() {
        return path_server;
    }

    public String getPath_disk() {
        return path_disk;
    }

    public void setPath_disk(String path_disk) {
        this.path_disk = path_disk;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isHasPic() {
        // A server path spelled "null" counts as absent; the disk path has no such check.
        if ((!TextUtils.isEmpty(path_server) && !"null".equals(path_server)) || !TextUtils.isEmpty(path_disk)) {
            isHasPic = true;
        } else {
            isHasPic = false;
        }
        return isHasPic;
    }

    public void clear() {
        path_server = null;
        path_disk = null;
    }
}
