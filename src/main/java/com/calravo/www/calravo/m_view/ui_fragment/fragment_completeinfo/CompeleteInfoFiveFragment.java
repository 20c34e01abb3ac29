/*
 * Shows an authorization step whose button reflects a state code, and hands the authorization
 * submission to AuthorizePresenter. initViews builds the presenter with this fragment as its view
 * and calls submit right away. showVerifyStep stores the incoming code, and the submit button
 * later passes that code back to the presenter. submitVerify and the cancel button both close the
 * host activity with RESULT_OK.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;
import com.calravo.www.calravo.profile.edit.AuthorizePresenter;
import com.calravo.www.calravo.status.observer.StatusCodes;
import com.calravo.www.calravo.view.account.verify.VerifyView;

public class CompeleteInfoFiveFragment extends BaseFram implements VerifyView {
    private AuthorizePresenter authorizationPresenter;
    @Bind(R.id.bt_submit)
    Button submit;
    /**
     * Holds the last code given to showVerifyStep. It stays 0 until that call, so a click before
     * it sends 0 to submitByType.
     */
    private int authorizationState;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userauthorization, container, false);
    }

    @Override
    protected void initViews(View view) {
        authorizationPresenter = new AuthorizePresenter(getContext(),this);
        authorizationPresenter.submit();
        
    }

    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    public void showVerifyStep(int authorizationState) {
        // 授权步骤需要显示的界面
        this.authorizationState = authorizationState;
        // Only INFO_APPLYING locks the button; any other code, including the initial 0, re-enables
        // it so the user can submit again.
        switch (authorizationState) {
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

    @OnClick(R.id.bt_submit)
    @Override
    public void submitAuthorization() {
        authorizationPresenter.submitByType(authorizationState);
    }

    /**
     * Casting getActivity requires the host to be ActivityConmpleteInfo; any other host throws
     * ClassCastException here and in the cancel handler.
     */
    @Override
    public void submitVerify() {
        ((ActivityConmpleteInfo)getActivity()).setResult(Activity.RESULT_OK);
        ((ActivityConmpleteInfo)getActivity()).finish();

    }
    @OnClick(R.id.bt_cancel)
    public void cancelSubmitAuthorization() {
        ((ActivityConmpleteInfo)getActivity()).setResult(Activity.RESULT_OK);
        ((ActivityConmpleteInfo)getActivity()).finish();
    }
}
