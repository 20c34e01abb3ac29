/*
 * Wraps the common-data requests behind one callback type. Each load sends a request with the
 * given dialog and a ListResultCallback bound to the element class, and the result arrives through
 * ListCallback. All are sent with RequestMark.NULL, and each call stands alone, so picking a
 * parent and then loading its children is up to the caller.
 */
package com.calravo.www.calravo.applyflow;

import android.content.Context;

import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.entity.user.SchoolInfo;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

/**
 * Loads the certification lists and hands each one over whole, leaving the picking to the caller
 * (UserInfoPicker loads the same lists and shows its own pickers).
 */
public class RegionSchoolLoader {

    /**
     * The context is not kept.
     */
    public RegionSchoolLoader(Context context) {
    }

    /**
     * Top-level areas (parent id "0").
     */
    public void loadAreas(LoadDialog dialog, ListCallback<Area> callback) {
        // Areas are parsed as Area; every other list here is parsed as SchoolInfo.
        CommonDataRequest.getInstance().getAreaData("parentid", "0")
                .send(dialog, new ListResultCallback<>(Area.class, callback), RequestMark.NULL);
    }

    /**
     * Schools of one district, selected by the dist_id key.
     */
    public void loadSchoolsByDistrict(LoadDialog dialog, String districtId, ListCallback<SchoolInfo> callback) {
        CommonDataRequest.getInstance().getSchoolData("dist_id", districtId)
                .send(dialog, new ListResultCallback<>(SchoolInfo.class, callback), RequestMark.NULL);
    }

    /**
     * The departments of a school.
     */
    public void loadDepartments(LoadDialog dialog, String schoolId, ListCallback<SchoolInfo> callback) {
        // The school id goes under the school_id key.
        CommonDataRequest.getInstance().getSchoolData("school_id", schoolId)
                .send(dialog, new ListResultCallback<>(SchoolInfo.class, callback), RequestMark.NULL);
    }

    /**
     * The majors of a department, which the server keeps as its children under the same key.
     */
    public void loadMajors(LoadDialog dialog, String departmentId, ListCallback<SchoolInfo> callback) {
        // Same key and parsing as loadDepartments; only the id passed in differs.
        CommonDataRequest.getInstance().getSchoolData("school_id", departmentId)
                .send(dialog, new ListResultCallback<>(SchoolInfo.class, callback), RequestMark.NULL);
    }

    /**
     * The education levels.
     */
    public void loadEducationLevels(LoadDialog dialog, ListCallback<SchoolInfo> callback) {
        CommonDataRequest.getInstance().getEducationData()
                .send(dialog, new ListResultCallback<>(SchoolInfo.class, callback), RequestMark.NULL);
    }

    /**
     * The school systems (length of study).
     */
    public void loadEducationSystems(LoadDialog dialog, ListCallback<SchoolInfo> callback) {
        CommonDataRequest.getInstance().getEducationSystemData()
                .send(dialog, new ListResultCallback<>(SchoolInfo.class, callback), RequestMark.NULL);
    }

    /**
     * Receives a whole list; an empty reply gives an empty list.
     */
    public interface ListCallback<T> {
        /**
         * Runs after the dialog, if any, has been closed.
         */
        void onResult(List<T> list);
    }
}
