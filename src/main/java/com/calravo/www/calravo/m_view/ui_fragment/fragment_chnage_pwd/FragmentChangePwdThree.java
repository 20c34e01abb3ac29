/*
 * Final change-password step: its one button closes the hosting activity.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_chnage_pwd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseFram;

public class FragmentChangePwdThree extends BaseFram {
    @Bind(R.id.bt_succeed)
    Button succeed;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_changepwd_three, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Registers the fragment as the button's listener. The button's id is handled in
        // onViewClicked.
        succeed.setOnClickListener(this);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_succeed:
                // Finishes the hosting activity rather than only removing this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
    }

}
