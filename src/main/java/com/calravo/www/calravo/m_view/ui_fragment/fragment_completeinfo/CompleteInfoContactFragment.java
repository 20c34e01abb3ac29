/*
 * Collects six named contacts, each a name and a phone, for the profile-completion flow. initViews
 * fills the rows from the logged-in user and asks the presenter for the current step; the step
 * comes back through showUserInfoStep and is kept in status. Tapping a contacts-book label records
 * its row before the system picker opens, and onActivityResult writes the picked number into that
 * row. submitUserInfo validates every row and rejects duplicates before showing a confirmation
 * dialog. refreshUserInfo either finishes the host activity with a rejection flag or moves it to
 * the next fragment.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.entity.user.UserContact;
import com.calravo.www.calravo.exception.NoReadContactPermissionException;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;
import com.calravo.www.calravo.profile.edit.ContactInfoPresenter;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.view.account.verify.contact.ContactView;
import com.calravo.www.calravo.utils.PhoneDataUtils;
import com.calravo.www.calravo.utils.SpecialCharUtils;
import com.calravo.www.calravo.utils.ValidateUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class CompleteInfoContactFragment extends BaseFram implements ContactView {


    /**
     * Six name fields in row order; the same index in phones belongs to the same contact.
     */
    @Bind({R.id.edit_name_one, R.id.edit_name_Two, R.id.edit_name_three, R.id.edit_name_four, R.id.edit_name_five, R.id.edit_name_six})
    List<EditText> names;

    @Bind({R.id.edit_phone_one, R.id.edit_phone_Two, R.id.edit_phone_three, R.id.edit_phone_four, R.id.edit_phone_five, R.id.edit_phone_six})
    List<EditText> phones;

    /**
     * Row, 0 to 5, whose contacts-book label was tapped last; onActivityResult writes the picked
     * number into phones at this index.
     */
    private int selectedIndex;
    ContactInfoPresenter presenter;

    /**
     * Step last reported through showUserInfoStep; refreshUserInfo branches on it, and it stays 0
     * until that call arrives.
     */
    private int status;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_completeinfo_three, container, false);
    }

    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    protected void initViews(View view) {
        // The order of these six pairs fixes which row each saved contact lands in, and it must
        // match the labels in the tips array of submitUserInfo.
        User u = BaseApplication.getInstance().getLoginUser();

        List<UserContact> list = new ArrayList<>();
        list.add(new UserContact(u.getFather_name(), u.getFather_tel()));
        list.add(new UserContact(u.getMathor_name(), u.getMathor_tel()));
        list.add(new UserContact(u.getCoach_name(), u.getCoach_tel()));
        list.add(new UserContact(u.getRelate_name(), u.getRelate_tel()));
        list.add(new UserContact(u.getRoomie1(), u.getRoomie1_tel()));
        list.add(new UserContact(u.getRoomie2(), u.getRoomie2_tel()));

        // Assumes names and phones hold at least six views, as bound; get(i) would throw
        // otherwise.
        for (int i = 0; i < list.size(); i++) {
            UserContact contact = list.get(i);
            names.get(i).setText(contact.getName());
            phones.get(i).setText(contact.getPhone());
        }

        // The presenter is created after the fields are filled; the step it loads is delivered
        // back through showUserInfoStep.
        presenter = new ContactInfoPresenter(getContext(), this);
        presenter.loadUserStatus(3);
    }

    @Override
    public List<UserContact> getContacts() {
        // Reads the current text of every row in order, so edits and picked numbers are included;
        // empty fields give empty strings.
        List<UserContact> list = new ArrayList<>();

        for (int i = 0; i < names.size(); i++) {

            String name = names.get(i).getText().toString();
            String phone = phones.get(i).getText().toString();
            list.add(new UserContact(name, phone));
        }

        return list;
    }

    @OnClick({R.id.tv_contacts_one, R.id.tv_contacts_Two, R.id.tv_contacts_three, R.id.tv_contacts_four, R.id.tv_contacts_five, R.id.tv_contacts_six})
    public void goToSystemContactBook(View view) {
        // Maps the tapped label to its row. An unlisted id leaves selectedIndex from the previous
        // tap, and the picker still opens.
        switch (view.getId()) {
            case R.id.tv_contacts_one:
                selectedIndex = 0;
                break;
            case R.id.tv_contacts_Two:
                selectedIndex = 1;
                break;
            case R.id.tv_contacts_three:
                selectedIndex = 2;
                break;
            case R.id.tv_contacts_four:
                selectedIndex = 3;
                break;
            case R.id.tv_contacts_five:
                selectedIndex = 4;
                break;
            case R.id.tv_contacts_six:
                selectedIndex = 5;
                break;
        }
        PhoneDataUtils.startContactPicker(this);
    }

    @Override
    public void showUserInfoStep(int step) {
        // Only stored here; refreshUserInfo later uses it to choose between finishing and
        // advancing.
        status = step;
    }

    @OnClick(R.id.bt_next)
    @Override
    public void submitUserInfo() {
        // Per row the checks run in order: both fields filled, no emoji in the name, phone format
        // valid. The first failure shows a toast, naming the contact through tips[i], and stops
        // the submit.
        List<UserContact> contacts = getContacts();
        String[] tips = new String[]{"父亲", "母亲", "辅导员", "亲戚", "室友一", "室友二"};
        int size = contacts.size();

        for (int i = 0; i < size; i++) {
            if (TextUtils.isEmpty(contacts.get(i).getName()) || TextUtils.isEmpty(contacts.get(i).getPhone())) {
                ToastUtil.show(getContext(), "信息未填写完整");
                return;
            }

            if (SpecialCharUtils.containsEmoji(contacts.get(i).getName())) {
                ToastUtil.show(getActivity(), tips[i] + "姓名含有特殊字符表情！");
                return;
            }

            if (!ValidateUtils.isPhoneNumber(contacts.get(i).getPhone())) {
                ToastUtil.show(getContext(), tips[i] + "手机号格式有误");
                return;
            }
        }

        // Pairwise duplicate check: any two rows that share a name or a phone abort the submit.
        // For example, rows 2 and 5 with the same phone trigger the toast at i=2, j=5. Each pair
        // is compared twice, which costs only extra comparisons.
        for (int i = 0; i < size; i++) {

            for (int j = 0; j < size; j++) {
                // Skips comparing a row with itself, which would always match.
                if (i == j) continue;
                boolean isTheSameName = contacts.get(i).getName().equals(contacts.get(j).getName());
                boolean isTheSamePhone = contacts.get(i).getPhone().equals(contacts.get(j).getPhone());

                if (isTheSameName || isTheSamePhone) {
                    ToastUtil.show(getContext(), "请勿提交重复的联系人信息");
                    return;
                }
            }
        }

        //认证提示
        MessageDialog.showContactTip(getContext(), new ContactFieldTriggerClick(this));
    }

    @Override
    public void refreshUserInfo() {
        ToastUtil.show(getContext(), "保存成功！");
        // The cast requires the host to be ActivityConmpleteInfo; any other host throws
        // ClassCastException.
        ActivityConmpleteInfo activity = (ActivityConmpleteInfo) getActivity();

        switch (status) {
            // 驳回状态
            case StatusCodes.INFO_REJECTED:
                // Both branches return RESULT_OK (-1). Only the rejected case adds isReject=true,
                // so the caller can tell them apart; otherwise the authorization step follows.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("isReject", true));
                activity.finish();
                break;

            default:
                activity.setResult(Activity.RESULT_OK);
                // The activity stays open and switches to the fragment at index 3.
                activity.showFragment(3);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 111 with RESULT_OK is handled; a cancelled picker or other codes fall
        // through untouched.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {

            // A missing intent or URI shows a generic error toast instead of continuing.
            if (data == null || data.getData() == null) {
                ToastUtil.show(getContext(), "系统异常~");
                return;
            }

            try {
                String number = PhoneDataUtils.getContactPhoneNumber(getActivity(), data.getData());
                // Removes spaces, hyphens and parentheses before writing into the row chosen at
                // tap time; e.g. " 138-0013 (8000)" becomes "13800138000".
                phones.get(selectedIndex).setText(number.trim().replaceAll(" ", "").replaceAll("-", "").replace("(", "").replace(")", ""));

            } catch (NoReadContactPermissionException e) {
                // Missing contacts permission only shows a toast; the phone field keeps its
                // previous text.
                ToastUtil.show(getContext(), "没有读取通讯录的权限，需要手动添加该权限");
            }
        }
    }

}
