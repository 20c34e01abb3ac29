/*
 * Base fragment that builds its view in a fixed order: it creates the loading dialog, asks the
 * subclass for the view through createView, binds ButterKnife fields and then calls initViews, so
 * bound views are ready in initViews. Clicks are routed to onViewClicked. It also owns the update
 * download state, namely handler, updater, serviceBinder and serviceBound. BaseFramHandler,
 * BaseFramServiceConnection and ApkDownloadListener read and write these fields directly.
 */
package com.calravo.www.calravo.app_base;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.update.DownloadWcsApkService;
import com.calravo.www.calravo.update.UpdateChecker;
import com.calravo.www.calravo.utils.SystemInfo;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public abstract class BaseFram extends Fragment implements View.OnClickListener {
    /**
     * Created once per fragment instance, in the first onCreateView, and dismissed in onDestroy if
     * it is still showing.
     */
    protected LoadDialog loadingDialog = null;
    public Activity activity;
    // 更新相关
    public Handler handler = new BaseFramHandler(this);
    //用于保存服务是否已绑定
    public boolean serviceBound=false;
    //更新相关
    public UpdateChecker updater;
    DownloadWcsApkService.DownloadBinder serviceBinder;
    //用于绑定更新服务
    public ServiceConnection serviceConnection = new BaseFramServiceConnection(this);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        activity = getActivity();
        if (loadingDialog == null) {
            loadingDialog = new LoadDialog(
                    getActivity(), R.style.progress_dialog);
        }
        View view = createView(inflater, container, savedInstanceState);
        // Binding needs the view that createView inflated, and it must come before initViews,
        // which may use the bound fields.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    protected abstract void onViewClicked(View v);

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the bind in onCreateView, so view references are released together with
        // the view.
        ButterKnife.unbind(this);
    }

    protected abstract void initViews(View view);

    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(getActivity(), pClass));
    }

    public void openActivityIfConnected(Class<?> pClass) {
        // The target opens only when requireLogin returns false. It uses the activity field set in
        // onCreateView, so it must be called after the view exists.
        if (!UserManager.requireLogin(activity)) {
            Intent intent = new Intent(getActivity(), pClass);
            startActivity(intent);
        }
    }

    public String getEditTextString(EditText paramEditText) {
        // A null view yields an empty string.
        return paramEditText == null ? "" : paramEditText.getText().toString();
    }

    public String getTextViewString(TextView paramTextView) {
        return paramTextView == null ? "" : paramTextView.getText().toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemInfo.trimMemoryIfNeeded();
    }

    @Override
    public void onPause() {
        // The soft keyboard is hidden before the fragment pauses.
        UiUtils.hideSoftInput(getActivity());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        SystemInfo.trimMemoryIfNeeded();
        super.onDestroy();
    }


}
