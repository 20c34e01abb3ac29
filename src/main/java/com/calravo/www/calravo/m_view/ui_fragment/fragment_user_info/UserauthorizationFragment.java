/*
 * Shows an authorization button whose label and enabled state follow the status reported through
 * VerifyView. initViews hides the cancel button, creates an AuthorizePresenter and calls submit().
 * showVerifyStep records the status and updates the button, and a tap passes that recorded status
 * back to submitByType.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.profile.edit.AuthorizePresenter;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.view.account.verify.VerifyView;

/**
 * 用户授权
 */
public class UserauthorizationFragment extends BaseFram implements VerifyView {

    private AuthorizePresenter presenter;
    /**
     * Holds the last status given to showVerifyStep. It stays 0 until the first call, so a tap
     * before then sends 0.
     */
    private int authState;
    @Bind(R.id.bt_submit)
    Button submit;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userauthorization, container, false);
    }

    @Override
    protected void initViews(View mRootView) {
        mRootView.findViewById(R.id.bt_cancel).setVisibility(View.GONE);
        presenter = new AuthorizePresenter(getContext(), this);
        presenter.submit();
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override public void submitVerify() {

    }

    @Override public void showVerifyStep(int isVerify) {
        authState = isVerify;
        // INFO_APPLYING disables the button and labels it as already authorized. Any other status
        // enables it with an authorize-now label.
        switch (isVerify) {
            case StatusCodes.INFO_APPLYING:
                submit.setEnabled(false);
                submit.setText("已经授权");
                break;
            default:
                submit.setEnabled(true);
                submit.setText("立即授权");
                break;
        }
    }

    @Override
    @OnClick(R.id.bt_submit)
    public void submitAuthorization() {
        presenter.submitByType(authState);
    }
}
