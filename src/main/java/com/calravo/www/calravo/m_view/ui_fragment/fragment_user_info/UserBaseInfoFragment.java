/*
 * Shows the user's base information as three plain-text lists and opens an editing screen from any
 * of three edit icons. initViews builds a UserInfoProvider with this fragment as its AmendView,
 * calls selectType(2) and fills the lists from the provider's getters. showAmendStep, the
 * AmendView callback, hides or shows the edit icons. A tap starts ActivityConmpleteInfo with
 * request code 101, and an OK result for that code repeats selectType(2) and the refresh.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.profile.edit.UserInfoProvider;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.view.account.amend.AmendView;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

import java.util.List;

/**
 * 用户基本信息
 */
public class UserBaseInfoFragment extends BaseFram implements AmendView {

    private UserInfoProvider presenter;
    /**
     * Index 0 is identity_list, 1 is bank_list and 2 is school_list; refreshLists depends on this
     * order.
     */
    @Bind({R.id.identity_list ,R.id.bank_list ,R.id.school_list})
    List<ScrollListView> listViews;
    @Bind({R.id.iv_id_edit ,R.id.iv_bank_edit ,R.id.iv_school_edit})
    List<ImageView> editBtns;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userinfo_baseinfo, container, false);
    }

    @Override
    protected void initViews(View mRootView) {
        // The presenter is only created here, so refreshLists and onActivityResult need initViews
        // to have run first.
        presenter  = new UserInfoProvider(getContext() ,this);
        // Type 2 is selected before the getters are read, and the same type is selected again
        // after editing.
        presenter.selectType(2);
        refreshLists();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override public void showAmendStep(int isAmend) {
        // INFO_APPLYING and INFO_NEEDS_APPLY both hide all three edit icons, which also blocks
        // amendInfo. Any other code shows them. For example, INFO_APPLYING sets every icon to
        // GONE.
        switch (isAmend) {
            case StatusCodes.INFO_APPLYING:
            case StatusCodes.INFO_NEEDS_APPLY:
                for (ImageView imageView : editBtns) {
                    imageView.setVisibility(View.GONE);
                }
                break;
            default:
                for (ImageView imageView : editBtns) {
                    imageView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Each call attaches fresh ArrayAdapters rather than updating the old ones, so the lists
     * always show the provider's current contact, bank and school items through item_onlytextview.
     */
    public void refreshLists() {
        listViews.get(0).setAdapter(new ArrayAdapter<>(getContext() ,
                R.layout.item_onlytextview ,presenter.getContactItems()));
        listViews.get(1).setAdapter(new ArrayAdapter<>(getContext() ,
                R.layout.item_onlytextview ,presenter.getBankItems()));
        listViews.get(2).setAdapter(new ArrayAdapter<>(getContext() ,
                R.layout.item_onlytextview ,presenter.getSchoolItems()));
    }

    @Override
    @OnClick({R.id.iv_id_edit ,R.id.iv_bank_edit ,R.id.iv_school_edit})
    public void amendInfo() {
        Intent amend = new Intent(getActivity() ,ActivityConmpleteInfo.class);
        // The editing screen receives appoint 1 here, while the contact fragment sends 2 and the
        // picture fragment sends 0. Unlike those two, no needResult extra is added.
        amend.putExtra("appoint" ,1);
        startActivityForResult(amend ,101);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // A cancelled result or any other request code leaves the lists as they were.
        if (requestCode == 101 && result == Activity.RESULT_OK) {
            presenter.selectType(2);
            refreshLists();
        }
    }
}
