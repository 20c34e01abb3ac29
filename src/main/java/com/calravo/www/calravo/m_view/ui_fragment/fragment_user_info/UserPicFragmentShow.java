/*
 * Shows the user's pictures in two grids plus a text list of account items. Tapping a grid cell
 * opens that picture in a dialog, and any edit icon opens the editing screen. initViews creates
 * the adapters list and a UserInfoProvider, calls selectType(1) and fills the views. The grid
 * adapters are created once and reused both by later refreshes and by item taps, which pick an
 * adapter by grid id.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.user.UserPicPreviewAdapter;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.profile.edit.UserInfoProvider;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.view.account.amend.AmendView;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;
import com.calravo.www.calravo.widget.dialog.UserPicDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户各种图片集合
 */
public class UserPicFragmentShow extends BaseFram implements AmendView {

    private UserInfoProvider presenter;
    /**
     * Holds the id-card adapter at index 0 and the student-card adapter at index 1, in the same
     * order as gridviews. It stays empty until the first refreshPicLists.
     */
    private List<UserPicPreviewAdapter> adapters;
    @Bind({R.id.user_idpic_list ,R.id.user_schoolpic_list})
    List<ScrollGridview> gridviews;
    @Bind(R.id.user_xuexin_list)
    ScrollListView listViews;
    @Bind({R.id.iv_xuexin_edit ,R.id.iv_idcard_edit ,R.id.iv_schoolpic_edit})
    List<ImageView> editBtns;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userpic, container, false);
    }

    @Override
    protected void initViews(View mRootView) {
        // The list must exist before refreshPicLists, whose isEmpty check decides between creating
        // and updating the adapters.
        adapters = new ArrayList<>();
        presenter  = new UserInfoProvider(getContext() ,this);
        presenter.selectType(1);
        refreshPicLists();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * Both in-progress statuses hide all three edit icons; any other status shows them.
     */
    @Override public void showAmendStep(int isAmend) {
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

    public void refreshPicLists() {
        // On the first call the two adapters are created and attached. Later calls take the else
        // branch and push new items into the existing adapters, so the grids keep the same adapter
        // objects that onGridviewItemClick reads.
        if (adapters.isEmpty()) {
            adapters.add(new UserPicPreviewAdapter(getContext(), presenter.getIdCardPics()));
            adapters.add(new UserPicPreviewAdapter(getContext(), presenter.getStudentCardPics()));
            gridviews.get(0).setAdapter(adapters.get(0));
            gridviews.get(1).setAdapter(adapters.get(1));
        } else {
            adapters.get(0).setItems(presenter.getIdCardPics());
            adapters.get(1).setItems(presenter.getStudentCardPics());
            adapters.get(1).setItems(presenter.getStudentCardPics());
        }
        // Unlike the grids, the text list gets a fresh ArrayAdapter on every call.
        listViews.setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_onlytextview,
                presenter.getAccountItems()));
    }

    @Override
    @OnClick({R.id.iv_xuexin_edit ,R.id.iv_idcard_edit ,R.id.iv_schoolpic_edit})
    public void amendInfo() {
        Intent amend = new Intent(getActivity() ,ActivityConmpleteInfo.class);
        amend.putExtra("needResult" ,true);
        // The picture screen sends appoint 0 with needResult true.
        amend.putExtra("appoint" ,0);
        startActivityForResult(amend ,101);
    }

    @OnItemClick({R.id.user_idpic_list ,R.id.user_schoolpic_list})
    public void onGridviewItemClick(AdapterView<?> parent, int position) {
        // user_idpic_list selects adapter 0, and any other id, which can only be the school grid,
        // selects 1. For example, tapping the third cell of the school grid shows
        // adapters.get(1).getItem(2).
        UserPicDialog.create(getContext()).showUserPic(
                adapters.get(parent.getId() == R.id.user_idpic_list ? 0 : 1).getItem(position));
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        // An OK result for request 101 selects type 1 again and updates the adapters in place.
        if (requestCode == 101 && result == Activity.RESULT_OK) {
            presenter.selectType(1);
            refreshPicLists();
        }
    }
}
