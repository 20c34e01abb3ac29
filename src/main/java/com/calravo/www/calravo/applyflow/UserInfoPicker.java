/*
 * Loads reference lists from CommonDataRequest and shows them in pickers for profile fields:
 * areas, banks, schools, departments, professions, educations and education systems. Each load
 * method shows the shared loading dialog and sends a request with a package-level callback. That
 * callback stores the parsed list in a field here and calls showOptionPicker, or showAreaPicker
 * for areas; both dismiss the dialog. Chosen ids kept in districtId and schoolId feed the next
 * queries, so schools follow the chosen area and departments the chosen school.
 */
package com.calravo.www.calravo.applyflow;

import android.content.Context;
import android.text.TextUtils;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.Area;
import com.calravo.www.calravo.entity.user.Bank;
import com.calravo.www.calravo.entity.user.Department;
import com.calravo.www.calravo.entity.user.Education;
import com.calravo.www.calravo.entity.user.Educsys;
import com.calravo.www.calravo.entity.user.Profession;
import com.calravo.www.calravo.entity.user.School;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;
import com.calravo.www.calravo.widget.timeselector.AreaPickerBuilder;
import com.calravo.www.calravo.widget.timeselector.ListPicker;
import com.calravo.www.calravo.widget.timeselector.ListPickerBuilder;
import com.calravo.www.calravo.widget.timeselector.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserInfoPicker {
    /**
     * Shared by every request; the pickers dismiss it when they open.
     */
    private LoadDialog loadingDialog;
    private ListPicker optionPicker;
    private TimePickerView timePicker;
    private ListPicker areaPicker;
    /**
     * Package-visible lists written by the response callbacks and read by the pickers; each load
     * replaces the previous list.
     */
    List<Bank> banks;
    List<Area> areas;
    /**
     * One child list per entry of areas, in the same order, filled by SubAreaCallback before the
     * area picker is built.
     */
    List<List<Area>> areaGroups;
    List<School> schools;
    List<Department> departments;
    List<Profession> professions;
    List<Education> educations;
    List<Educsys> educsyses;
    /**
     * 当前选择的区域的区域ID（对应接口的dist_id）
     */
    String districtId;
    /**
     * 当前选择的学校ID
     */
    String schoolId;
    /**
     * While this is null, loadProfessions shows a single fallback entry without any request.
     */
    String professionParentId;
    Context context;

    public UserInfoPicker(Context context, LoadDialog loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
    }

    /**
     * Starts the area chain: provinces come from parent id "0", then AreaListCallback and
     * SubAreaCallback fetch each province's cities one at a time before showAreaPicker opens. With
     * onlyOpen true, closed provinces and cities are dropped.
     */
    public void loadProvinces(boolean onlyOpen, final SelectListener<Area> callback) {
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getAreaData("parentid", "0")// 从上一级向下一级选择，父id从“0”开始
                .send(loadingDialog, new AreaListCallback(this, onlyOpen, callback), RequestMark.NULL);
    }

    /**
     * Builds the two-level picker from areas and areaGroups, which SubAreaCallback fills to the
     * same length. AreaSelectListener indexes areaGroups with the picked positions.
     */
    final void showAreaPicker(final SelectListener<Area> callback) {
        AreaPickerBuilder builder = new AreaPickerBuilder();
        areaPicker = builder.build(context, 0, areas, areaGroups);
        areaPicker.setSelectOptions(0);
        builder.setOnAreaSelectListener(new AreaSelectListener(this, callback));
        areaPicker.show();
        loadingDialog.dismissLoading();
    }

    /**
     * Requests the children of the province at index, using the dialog passed along the chain
     * rather than the field.
     */
    final void loadCities(boolean onlyOpen, final int index, LoadDialog loadingDialog,
                          final SelectListener<Area> callback) {
        Area area = areas.get(index);
        CommonDataRequest.getInstance().getAreaData("parentid", area.getId())
                .send(loadingDialog, new SubAreaCallback(this, onlyOpen, index, callback),
                        RequestMark.NULL);
    }

    public void loadBanks(final SelectListener<Bank> callback) {
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getBankData().send(loadingDialog, new BankListCallback(this, callback),
                RequestMark.NULL);
    }

    /**
     * Falls back to the login user's dist_id when no area has been picked on this instance, so
     * schools follow the chosen area when there is one.
     */
    public void loadSchools(final SelectListener<School> callback) {
        if (TextUtils.isEmpty(districtId)) {
            districtId = BaseApplication.getInstance().getLoginUser().getDist_id();
        }
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getSchoolData("dist_id", districtId)
                .send(loadingDialog, new SchoolListCallback2(this, callback), RequestMark.NULL);
    }

    /**
     * The login user's school_id is used only while schoolId is null, so a school picked here
     * takes priority. Departments are fetched through getSchoolData keyed by "school_id".
     */
    public void loadDepartments(final SelectListener<Department> callback) {
        String userSchoolId = BaseApplication.getInstance().getLoginUser().getSchool_id();
        if (schoolId == null && !TextUtils.isEmpty(userSchoolId)) {
            schoolId = userSchoolId;
        }
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getSchoolData("school_id", schoolId).send(loadingDialog,
                new DepartmentListCallback(this, callback), RequestMark.NULL);
    }

    /**
     * Without a parent id, a one-entry list is shown at once, with no request and no loading
     * dialog. Otherwise the list comes from getSchoolData with that id through
     * ProfessionListHandler.
     */
    public void loadProfessions(final SelectListener<Profession> callback) {
        if (professionParentId == null) {
            professions = new ArrayList<>();
            professions.add(new Profession("其他"));
            showOptionPicker(new LabelProvider<Profession>() {

                @Override
                public String label(Profession profession) {
                    return profession.getName();
                }

            }, professions, new SelectListener<Profession>() {
                @Override
                public void onSelect(String name, Profession profession) {
                    callback.onSelect(name, profession);
                }
            });
        } else {
            loadingDialog.showLoading();
            CommonDataRequest.getInstance().getSchoolData("school_id", professionParentId)
                    .send(loadingDialog, new ProfessionListHandler(this, callback), RequestMark.NULL);
        }
    }

    /**
     * EducationListHandler receives the reply for storing and display.
     */
    public void loadEducations(final SelectListener<Education> callback) {
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getEducationData().send(loadingDialog, new EducationListHandler(this,
                callback), RequestMark.NULL);
    }

    public void loadEducsyses(final SelectListener<Educsys> callback) {
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getEducationSystemData().send(loadingDialog, new EducsysListCallback
                (this, callback), RequestMark.NULL);
    }

    /**
     * Builds the row labels in item order and maps null labels to "", so the picker gets no null
     * rows. It opens a cancellable single-list picker at row 0 and dismisses the loading dialog
     * after showing it. OptionSelectListener maps the chosen row back to the item at the same
     * index.
     */
    final <T> void showOptionPicker(LabelProvider<T> provider, final List<T> items,
                                    final SelectListener<T> callback) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String name = provider.label(items.get(i));
            if (name == null) {
                name = "";
            }
            names.add(name);
        }
        optionPicker = new ListPickerBuilder().build(context, 0, names);
        optionPicker.setCyclic(false);
        optionPicker.setSelectOptions(0);
        optionPicker.setCancelable(true);
        optionPicker.setOnOptionSelectListener(new OptionSelectListener(this, names, callback, items));
        optionPicker.show();
        loadingDialog.dismissLoading();
    }

    /**
     * Builds a year-month-day TimePickerView from the stored context and keeps it in timePicker so
     * dismissOpenPicker can reach it.
     */
    public void showDatePicker(TimePickerView.OnTimeSelectListener callback) {
        timePicker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        calendar.set(2016, 8, 1);
        timePicker.a(calendar.getTime());
        timePicker.a(false);
        timePicker.b(true);

        timePicker.a(callback);
        timePicker.d();
    }

    /**
     * Closes at most one picker, checking the option picker first, then the time picker, then the
     * area picker. Returns true when one was closed.
     */
    public boolean dismissOpenPicker() {
        if (optionPicker != null && optionPicker.isShowing()) {
            optionPicker.dismiss();
            return true;
        } else if (timePicker != null && timePicker.e()) {
            timePicker.f();
            return true;
        } else if (areaPicker != null && areaPicker.isShowing()) {
            areaPicker.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Turns an item into the text shown for its row.
     */
    public interface LabelProvider<T> {
        String label(T item);
    }

    /**
     * Receives the chosen row's label and its item.
     */
    public interface SelectListener<T> {
        void onSelect(String label, T t);
    }

    /**
     * A listener for any of the lists above that wants only the chosen item's id (area, school,
     * department, bank or education code) and its label.
     */
    public abstract static class PickStringCallBack implements SelectListener {

        /**
         * Receives the item's id and the row label.
         */
        public abstract void result(String typeId, String string);

        @Override
        public void onSelect(String label, Object item) {
            // getId is used for Area, School and Department, getBank_id for Bank and getTypecode
            // for Education; any other type is cast to Educsys.
            String typeId;
            if (item instanceof Area) {
                typeId = ((Area) item).getId();
            } else if (item instanceof School) {
                typeId = ((School) item).getId();
            } else if (item instanceof Department) {
                typeId = ((Department) item).getId();
            } else if (item instanceof Bank) {
                typeId = ((Bank) item).getBank_id();
            } else if (item instanceof Education) {
                typeId = ((Education) item).getTypecode();
            } else {
                typeId = ((Educsys) item).getTypecode();
            }
            result(typeId, label);
        }
    }
}
