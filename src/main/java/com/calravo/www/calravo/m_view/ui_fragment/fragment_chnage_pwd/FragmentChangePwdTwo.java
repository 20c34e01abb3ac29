/*
 * Second change-password step: reads the pwd and newPwd inputs and hands both to the presenter
 * when next is clicked.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_chnage_pwd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.account.edit.ChangePwdPresenter;
import com.calravo.www.calravo.app_base.BaseFram;

public class FragmentChangePwdTwo extends BaseFram {
    @Bind(R.id.et_pwd)
    EditText pwd;
    @Bind(R.id.et_new_pwd)
    EditText newPwd;
    @Bind(R.id.bt_next)
    Button next;
    private ChangePwdPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_changepwd_two, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Only next gets a listener, so bt_next is the only id onViewClicked acts on.
        next.setOnClickListener(this);

        // The hosting activity is given to the presenter as its context.
        presenter = new ChangePwdPresenter(getActivity());
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // Both texts are passed as read, pwd first and then newPwd. Any checks on them are
                // left to changePassword.
                presenter.changePassword(getEditTextString(pwd), getEditTextString(newPwd));
                break;
            default:
                break;
        }
    }

}
