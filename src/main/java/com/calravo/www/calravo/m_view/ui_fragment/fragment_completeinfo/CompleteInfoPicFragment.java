/*
 * Gathers an xuexin account and password plus identity and student-card photos for profile
 * completion. initViews fills the fields and two picture grids from the logged-in user. Tapping a
 * grid cell previews an existing photo or opens a photo chooser, and the grid and cell are
 * remembered. onActivityResult stores the returned photo path in the adapter item and in picPaths
 * at a flat index across both grids. submitUserInfo checks the inputs and hands them with picPaths
 * to the presenter, and refreshUserInfo finishes or advances the host depending on the reported
 * step.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.user.UserPicAdapter;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityUserPicExample;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;
import com.calravo.www.calravo.profile.edit.FamilyInfoPresenter;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.view.account.verify.contact.ContactDetailView;
import com.calravo.www.calravo.widget.camera.TakePhoteActivity;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.MessageDialog;
import com.calravo.www.calravo.widget.dialog.UserIconDialog;
import com.calravo.www.calravo.widget.dialog.UserPicDialog;

import java.util.ArrayList;
import java.util.List;

public class CompleteInfoPicFragment extends BaseFram implements ContactDetailView {


    @Bind(R.id.bt_next)
    Button submit;

    /**
     * Index 0 is the three-cell identity grid, index 1 the two-cell student-card grid;
     * onActivityResult relies on this order to compute flat indices.
     */
    @Bind({R.id.id_pics, R.id.school_pics})
    List<ScrollGridview> picViews;

    /**
     * Index 0 is the account field, index 1 the password field.
     */
    @Bind({R.id.edit_xuexin_user, R.id.edit_xuexin_pwd})
    List<EditText> xuexins;

    private FamilyInfoPresenter presenter;

    /**
     * Step from showUserInfoStep; refreshUserInfo decides between finishing and advancing by it.
     */
    private int status;

    /**
     * Five slots, one per cell across both grids: 0 to 2 for the identity grid, 3 and 4 for the
     * student-card grid. A slot is set only when a photo is returned in onActivityResult, so
     * prefilled images never appear here.
     */
    private String[] picPaths;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_completeinfo_two, container, false);
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    protected void initViews(View view) {
        // The step loaded here comes back through showUserInfoStep; picPaths starts with every
        // slot null.
        presenter = new FamilyInfoPresenter(getContext(), this);
        presenter.loadUserStatus(1);
        picPaths = new String[5];

        User u = BaseApplication.getInstance().getLoginUser();

        //学信网用户信息
        xuexins.get(0).setText(u.getStud_net_acc());
        xuexins.get(1).setText(u.getStud_net_pass());

        // Cell order matches the checks on list1 indices 0 to 2 in submitUserInfo: front, back,
        // then holding the card.
        List<UserPic> userPicList1 = new ArrayList<>();
        userPicList1.add(new UserPic("身份证正面", u.getId_card_img1()));
        userPicList1.add(new UserPic("身份证反面", u.getId_card_img2()));
        userPicList1.add(new UserPic("本人手持身份证", u.getId_card_img3()));

        List<UserPic> userPicList2 = new ArrayList<>();
        // Two student-card cells with empty captions; submitUserInfo requires at least one of them
        // to have a picture.
        userPicList2.add(new UserPic("", u.getStud_card_img()));
        userPicList2.add(new UserPic("", u.getStud_card_img1()));

        picViews.get(0).setAdapter(new UserPicAdapter(getContext(), userPicList1));
        picViews.get(1).setAdapter(new UserPicAdapter(getContext(), userPicList2));
    }


    @OnClick(R.id.xuexin_help)
    public void showHelp() {
        MessageDialog.showChsiAccountTip(getContext());
    }

    @OnClick({R.id.tv_eg, R.id.tv_eg_tow})
    public void lookExamplePic(View view) {
        startActivity(new Intent(getActivity(), ActivityUserPicExample.class));
    }

    /**
     * Grid, 0 or 1, and cell of the last tapped item; onActivityResult uses both to place the
     * returned photo.
     */
    int selectedPicIndex;
    int selectedPosition;

    /**
     * 选择照片
     */
    @OnItemClick({R.id.id_pics, R.id.school_pics})
    public void gridViewOnItemClick(AdapterView<?> parent, int pos) {
        selectedPosition = pos;

        // An unlisted grid id leaves selectedPicIndex from the previous tap, while
        // selectedPosition is already updated.
        switch (parent.getId()) {
            case R.id.id_pics:
                selectedPicIndex = 0;
                break;
            case R.id.school_pics:
                selectedPicIndex = 1;
                break;
        }

        UserPic upic = (UserPic) parent.getAdapter().getItem(pos);

        // A cell that has a picture opens a preview; an empty cell opens the photo chooser
        // instead.
        if (upic.isHasPic()) {
            UserPicDialog.create(getContext()).showUserPic(upic);
        } else {
            UserIconDialog.showPhotoChooser(getContext(), new PicTakePhotoClick(this));
        }
    }

    @Override
    public void showUserInfoStep(int step) {

        // Besides storing the step, relabels the button: the rejected state submits directly, any
        // other state continues to the next step.
        status = step;

        switch (step) {
            // 驳回状态
            case StatusCodes.INFO_REJECTED:
                submit.setText("提交");
                break;
            default:
                submit.setText("下一步");
                break;
        }
    }

    @OnClick(R.id.bt_next)
    @Override
    public void submitUserInfo() {

        // Checks stop at the first failure, in this order: account, password, the three identity
        // photos, then the student-card photos.
        String xuexinUser = getEditTextString(xuexins.get(0));
        String xuexinPwd = getEditTextString(xuexins.get(1));

        if (TextUtils.isEmpty(xuexinUser)) {
            ToastUtil.show(getContext(), "学信网账号为空");
            return;
        }

        if (TextUtils.isEmpty(xuexinPwd)) {
            ToastUtil.show(getContext(), "学信网密码为空");
            return;
        }

        UserPicAdapter pic1 = (UserPicAdapter) picViews.get(0).getAdapter();

        List<UserPic> list1 = pic1.getItems();
        if (!list1.get(0).isHasPic()) {
            ToastUtil.show(getContext(), "身份证正面照片不能为空");
            return;
        }

        if (!list1.get(1).isHasPic()) {
            ToastUtil.show(getContext(), "身份证反面照片不能为空");
            return;
        }

        if (!list1.get(2).isHasPic()) {
            ToastUtil.show(getContext(), "手持身份证照片不能为空");
            return;
        }

        UserPicAdapter pic2 = (UserPicAdapter) picViews.get(1).getAdapter();
        List<UserPic> list2 = pic2.getItems();
        // Fails only when both student-card cells are empty; one photo is enough.
        if (!list2.get(0).isHasPic() && !list2.get(1).isHasPic()) {
            ToastUtil.show(getContext(), "学生证照片不能为空");
            return;
        }

        // The photo checks read the adapter items, but only picPaths is uploaded, and it holds
        // null for any cell not filled in this session.
        presenter.uploadImages(xuexinUser, xuexinPwd, picPaths);
    }

    @Override
    public void refreshUserInfo() {
        // The cast requires the host to be ActivityConmpleteInfo.
        ActivityConmpleteInfo activity = (ActivityConmpleteInfo) getActivity();

        switch (status) {
            // 驳回状态
            case StatusCodes.INFO_REJECTED:
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("isReject", true));
                activity.finish();
                break;

            default:
                // No result is set on this path; the host stays open and shows fragment 1.
                activity.showFragment(1);
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The photo path arrives in the "file" extra of the returned intent.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String picPath = data.getStringExtra("file");
            int index = 0;

            // Flat index = item counts of the grids before the selected one, plus the cell
            // position. For example, the second grid's cell 1 gives 3 + 1 = 4, and the first
            // grid's cell 2 gives 0 + 2 = 2.
            for (int i = 0; i < picViews.size() && i < selectedPicIndex; i++) {
                index += picViews.get(i).getAdapter().getCount();
            }
            index += selectedPosition;
            picPaths[index] = picPath;

            // The adapter item also gets the path, and notifyDataSetChanged redraws the grid so
            // the cell shows the new photo.
            UserPicAdapter adapter = (UserPicAdapter) picViews.get(selectedPicIndex).getAdapter();
            adapter.getItem(selectedPosition).setPath_disk(picPath);
            adapter.notifyDataSetChanged();
        }

        // Result code -100 for request 1001 reopens TakePhoteActivity in horizontal mode under the
        // same request code, so its result comes back through this method again.
        if (requestCode == 1001 && resultCode == -100) {
            Intent intent = new Intent(getActivity(), TakePhoteActivity.class);
            intent.putExtra("isHorizontal", true);
            startActivityForResult(intent, 1001);
        }
    }
}
