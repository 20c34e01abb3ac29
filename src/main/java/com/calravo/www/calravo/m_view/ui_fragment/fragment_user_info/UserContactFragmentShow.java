/*
 * Shows the user's family contacts in a two-text list and opens the editing screen from one edit
 * icon. initViews creates a UserInfoProvider with this fragment as its AmendView, calls
 * selectType(3) and fills the list through TwoTextAdapter. An OK result for request 101 repeats
 * the selection and the refresh. showAmendStep controls whether the icon is visible.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.user.TwoTextAdapter;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.profile.edit.UserInfoProvider;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.view.account.amend.AmendView;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

/**
 * 联系人Fragment
 */
public class UserContactFragmentShow extends BaseFram implements AmendView {

    private UserInfoProvider presenter;
    @Bind(R.id.contact_list)
    ScrollListView contact;
    @Bind(R.id.iv_contact_edit)
    ImageView edit;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    protected void initViews(View mRootView) {
        // The presenter exists only after this line; refreshContactList and onActivityResult both
        // depend on it.
        presenter  = new UserInfoProvider(getContext() ,this);
        presenter.selectType(3);
        refreshContactList();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override public void showAmendStep(int isAmend) {
        // Either the applying or the needs-apply status hides the edit icon so no edit can start;
        // every other status shows it.
        switch (isAmend) {
            case StatusCodes.INFO_APPLYING:
            case StatusCodes.INFO_NEEDS_APPLY:
                edit.setVisibility(View.GONE);
                break;
            default:
                edit.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * A new TwoTextAdapter replaces the old one on each call, so the list reflects the latest
     * getFamilyItems result.
     */
    public void refreshContactList() {
        contact.setAdapter(new TwoTextAdapter(getContext() ,presenter.getFamilyItems()));
    }

    @Override
    @OnClick(R.id.iv_contact_edit)
    public void amendInfo() {
        Intent amend = new Intent(getActivity() ,ActivityConmpleteInfo.class);
        // Besides appoint 2, this screen asks for needResult true, which the base-info fragment
        // does not send.
        amend.putExtra("needResult" ,true);
        amend.putExtra("appoint" ,2);
        startActivityForResult(amend ,101);
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // Only RESULT_OK for request 101 reloads type 3; other results keep the current list.
        if (requestCode == 101 && result == Activity.RESULT_OK) {
            presenter.selectType(3);
            refreshContactList();
        }
    }
}
