/*
 * Collects a user's contact, home, bank and school details in one form step and submits them
 * through AcademicInfoPresenter. initViews pre-fills every field from the logged-in user, creates
 * the presenter with this fragment as its ContactNameView and builds the option picker. The choice
 * rows open that picker or a province screen. submit validates the form and on success asks the
 * presenter to submit, and getContactNames hands the entered values back as a list.
 * showUserInfoStep stores a state code that picks the button label and also decides, in
 * refreshUserInfo, whether to close the activity or show the next fragment.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityChooseProvince;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;
import com.calravo.www.calravo.profile.edit.AcademicInfoPresenter;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.view.account.verify.contact.ContactNameView;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.utils.ValidateUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CompleteInfoBaseInfoFragment extends BaseFram implements ContactNameView {
    //qq
    @Bind(R.id.baseinfo_qq)
    EditText qq;
    //微信
    @Bind(R.id.baseinfo_weichat)
    EditText weichat;
    //邮箱
    @Bind(R.id.baseinfo_email)
    EditText email;
    //家庭所在区域
    @Bind(R.id.baseinfo_address_area)
    TextView address_area;
    //家庭详细地址
    @Bind(R.id.baseinfo_address_details)
    EditText address_details;
    //银行名称
    @Bind(R.id.baseinfo_bank_name)
    TextView bank_name;
    //银行卡号
    @Bind(R.id.baseinfo_bank_card_id)
    EditText bank_card_id;
    //学校名称
    @Bind(R.id.baseinfo_school_name)
    TextView school_name;
    //院系
    @Bind(R.id.baseinfo_school_department)
    TextView school_department;
    //专业
    @Bind(R.id.baseinfo_school_major)
    TextView school_major;
    //学历
    @Bind(R.id.baseinfo_school_education_background)
    TextView school_education_background;
    //入学时间
    @Bind(R.id.baseinfo_school_enrol_date)
    TextView school_enrol_date;
    //学制
    @Bind(R.id.baseinfo_school_eductional_systme)
    TextView school_eductional_systme;
    //毕业时间
    @Bind(R.id.baseinfo_school_graduate_date)
    TextView school_graduate_date;
    //班级
    @Bind(R.id.baseinfo_class)
    EditText school_class;
    //学号
    @Bind(R.id.baseinfo_student_id)
    EditText school_student_id;
    //宿舍
    @Bind(R.id.baseinfo_dormitory_address)
    EditText school_dormitory_address;

    //下一步按钮
    @Bind(R.id.baseinfo_next)
    Button next;

    /**
     * Created in initViews. submitUserInfo dereferences it, so submitUserInfo must not run before
     * initViews.
     */
    private AcademicInfoPresenter infoPresenter;

    /**
     * Holds the state code from showUserInfoStep and stays 0 until that call. refreshUserInfo
     * reads it, so the rejected branch is taken only if that call came first.
     */
    private int infoState;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_completeinfo_baseinfo, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Every setText below reads this user. If getLoginUser returns null, the first getter call
        // throws NullPointerException.
        User user=BaseApplication.getInstance().getLoginUser();
        qq.setText(user.getQq());
        weichat.setText(user.getWechat());
        email.setText(user.getEmail());
        address_area.setText(user.getOrig_addr());
        address_details.setText(user.getHome_addr());
        bank_name.setText(user.getBank_name());
        bank_card_id.setText(user.getBank_account());
        school_name.setText(user.getSchool_name());
        school_department.setText(user.getDepartment());
        school_major.setText(user.getMajor());
        school_education_background.setText(user.getDegree());
        school_enrol_date.setText(user.getEntr_date());
        school_eductional_systme.setText(user.getEducation());
        school_graduate_date.setText(user.getGrad_date());
        school_class.setText(user.getStud_class());
        school_student_id.setText(user.getStud_no());
        school_dormitory_address.setText(user.getDorm_addr());
        infoPresenter = new AcademicInfoPresenter(getContext(), this);
        infoPresenter.setType(2);
        //初始化选择信息
        optionPicker = new UserInfoPicker(getContext(), loadingDialog);


    }

    @Override
    protected void onViewClicked(View view) {

    }

    @OnClick({R.id.baseinfo_bank_name, R.id.baseinfo_school_department, R.id.baseinfo_school_major})
    public void chooseInfo(View v) {
        // One handler serves three rows by switching on the clicked view's id, and each row asks
        // the picker to load its own list with a callback bound to this fragment.
        switch (v.getId()) {
            case R.id.baseinfo_bank_name:
                optionPicker.loadBanks(new BaseInfoBankCallback(this));
                break;
            case R.id.baseinfo_school_department:
                optionPicker.loadDepartments(new BaseInfoDepartmentCallback(this));
                break;
            case R.id.baseinfo_school_major:
                // The major list is requested only when the department row has text, whether
                // pre-filled from the user or chosen. Otherwise a toast asks for the department
                // first.
                if (!TextUtils.isEmpty(school_department.getText())) {
                    optionPicker.loadProfessions(new BaseInfoProfessionCallback(this));

                } else {
                    ToastUtil.show(getContext(), "请先获取院系信息");
                }
                break;
        }

    }
    @OnClick({R.id.baseinfo_address_area})
    public void chooseArea(){
        // The keyboard is hidden before the province screen opens. onActivityResult matches on
        // result code 5555, not on this request code.
        UiUtils.hideSoftInput(getActivity());
        startActivityForResult(new Intent(getActivity(), ActivityChooseProvince.class), 5000);
    }
    /**
     * 提交信息
     */
    @OnClick({R.id.baseinfo_next})
    public void submit() {
        // Checks run in this order and stop at the first failure, so each click shows one toast.
        // School name, education background, enrol and graduate dates and educational system are
        // not checked. The two format checks run after all empty checks, so an empty qq with a bad
        // email reports only the qq.
        if (TextUtils.isEmpty(qq.getText())) {
            ToastUtil.show(getContext(), "qq号不能为空");
        } else if (TextUtils.isEmpty(weichat.getText())) {
            ToastUtil.show(getContext(), "微信不能为空");
        } else if (TextUtils.isEmpty(address_area.getText())) {
            ToastUtil.show(getContext(), "家庭所在区域不能为空");
        } else if (TextUtils.isEmpty(address_details.getText())) {
            ToastUtil.show(getContext(), "家庭详细地址不能为空");
        } else if (TextUtils.isEmpty(bank_name.getText())) {
            ToastUtil.show(getContext(), "银行名称不能为空");
        } else if (TextUtils.isEmpty(bank_card_id.getText())) {
            ToastUtil.show(getContext(), "银行卡号不能为空");
        } else if (TextUtils.isEmpty(school_department.getText())) {
            ToastUtil.show(getContext(), "院系不能为空");
        } else if (TextUtils.isEmpty(school_major.getText())) {
            ToastUtil.show(getContext(), "专业不能为空");
        } else if (TextUtils.isEmpty(school_class.getText())) {
            ToastUtil.show(getContext(), "班级不能为空");
        } else if (TextUtils.isEmpty(school_student_id.getText())) {
            ToastUtil.show(getContext(), "学号不能为空");
        } else if (TextUtils.isEmpty(school_dormitory_address.getText())) {
            ToastUtil.show(getContext(), "宿舍不能为空");
        } else if (!ValidateUtils.isEmail(email.getText().toString())) {
            ToastUtil.show(getContext(), "邮箱格式有误");
        } else if (!ValidateUtils.isBankCardNumber(bank_card_id.getText().toString())) {
            ToastUtil.show(getContext(), "银行卡号格式有误");
        } else {
            submitUserInfo();
        }
    }

    //列表选择信息获得
    private UserInfoPicker optionPicker;

    /**
     * 收集填写的信息
     **/
    @Override
    public List<String> getContactNames() {
        // Builds a positional list of thirteen strings with no keys, so the order is the contract:
        // 0 qq, 1 weichat, 2 email, 3 area, 4 address details, 5 bank name, 6 card number, 7
        // department id, 8 department name, 9 major, 10 class, 11 student id, 12 dormitory.
        List<String> contactNames = new ArrayList<>();
        contactNames.add(qq.getText().toString());
        contactNames.add(weichat.getText().toString());
        contactNames.add(email.getText().toString());
        contactNames.add(address_area.getText().toString());
        contactNames.add(address_details.getText().toString());
        contactNames.add(bank_name.getText().toString());
        contactNames.add(bank_card_id.getText().toString());
        // The department id comes from the row's tag, and the cast requires that tag to be a
        // String or null. When the tag is null or empty, the logged-in user's dept id is used, so
        // an untouched pre-filled department still yields an id.
        String school_department_id = (String) school_department.getTag();
        if (TextUtils.isEmpty(school_department_id)) {
            school_department_id = BaseApplication.getInstance().getLoginUser().getDept_id();
        }
        contactNames.add(school_department_id);
        contactNames.add(school_department.getText().toString());
        contactNames.add(school_major.getText().toString());
        contactNames.add(school_class.getText().toString());
        contactNames.add(school_student_id.getText().toString());
        contactNames.add(school_dormitory_address.getText().toString());
        return contactNames;
    }

    /**
     * 根据信息状态显示按钮文字
     **/
    @Override
    public void showUserInfoStep(int infoState) {
        this.infoState = infoState;
        // Only INFO_REJECTED gets the submit label; every other code gets the next-step label,
        // matching the two branches in refreshUserInfo.
        switch (infoState) {
            case StatusCodes.INFO_REJECTED:
                next.setText("提交");
                break;

            default:
                next.setText("下一步");
                break;
        }
    }

    /**
     * 提交信息
     **/
    @Override
    public void submitUserInfo() {
        infoPresenter.submit();
    }


    /**
     * 提交成功后结束页面或进入下一步
     **/
    @Override
    public void refreshUserInfo() {
        ActivityConmpleteInfo completeInfoActivity = (ActivityConmpleteInfo) getActivity();
        // The rejected state ends the flow with RESULT_OK and isReject set to true. Any other
        // state keeps the activity open and calls showFragment(2).
        switch (infoState) {
            case StatusCodes.INFO_REJECTED:
                completeInfoActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("isReject", true));
                completeInfoActivity.finish();
                break;

            default:
                completeInfoActivity.showFragment(2);
                break;
        }
    }
    //选择框是否显示
    public boolean isPickerShowing(){
        // Returns whatever dismissOpenPicker reports for the picker built in initViews, so it must
        // not be called before initViews.
        return optionPicker.dismissOpenPicker();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 5555 updates the area. The three extras are joined with no separator,
        // so A, B and C become ABC, and a missing extra is formatted as the text null.
        if (resultCode == 5555) {
            //家庭所在区域
            address_area.setText(String.format("%s%s%s", data.getStringExtra("porivince"),
                    data.getStringExtra("city"),
                    data.getStringExtra("dist")));
        }
    }
}
