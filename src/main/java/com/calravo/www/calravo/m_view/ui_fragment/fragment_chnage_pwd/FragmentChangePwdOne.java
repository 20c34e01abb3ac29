/*
 * First change-password step: the user asks for a code, then submits it to be checked. The
 * presenter is given the code view in initViews and handles both actions. Its timer is cancelled
 * when the fragment is destroyed.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_chnage_pwd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.account.edit.ChangePwdCodePresenter;
import com.calravo.www.calravo.app_base.BaseFram;

public class FragmentChangePwdOne extends BaseFram {
    @Bind(R.id.et_verification)
    EditText verification;
    @Bind(R.id.tv_get_v)
    TextView getCode;
    @Bind(R.id.bt_next)
    Button next;
    private ChangePwdCodePresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_changepwd_one, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Registers the fragment itself as the listener for both views. Their ids are the ones
        // onViewClicked switches on.
        getCode.setOnClickListener(this);
        next.setOnClickListener(this);

        presenter = new ChangePwdCodePresenter(getActivity());
        presenter.bindCodeView(getCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is created in initViews, so this relies on initViews having run before the
        // fragment is destroyed.
        presenter.cancelTimer();
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_get_v:
                presenter.sendUpdatePwdCode();
                break;
            case R.id.bt_next:
                // Passes the field's text as read by BaseFram's getEditTextString.
                presenter.checkUpdatePwdCode(getEditTextString(verification));
                break;
            default:
                break;
        }
    }
}
