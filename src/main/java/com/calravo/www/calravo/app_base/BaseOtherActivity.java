/*
 * Base activity with a fixed startup order: it removes the title bar, registers with AppManager
 * and the application's activities list, creates the loading dialog, calls initView, tints the
 * status bar and then calls initData. onResume and onPause report to analytics, and onDestroy
 * undoes both registrations. Clicks go to onViewClicked.
 */
package com.calravo.www.calravo.app_base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.utils.SystemInfo;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;
import com.calravo.www.calravo.widget.slidingview.SlidingLayout;

/**
 *  Activity基类
 */
public abstract class BaseOtherActivity extends FragmentActivity implements View.OnClickListener {

    public SlidingLayout slidingLayout;
    public LoadDialog loadingDialog = null;
    public Activity activity;
    /**
     * Set in onResume, so it points to the most recently resumed instance; onDestroy does not
     * clear it.
     */
    public static BaseOtherActivity currentActivity;

	/**
	 * This is checked after initView, so a subclass can set it to false inside initView to skip
	 * tinting.
	 */
	public boolean useStatusBarColor = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before any content view is set, which is why it runs
		// ahead of initView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = BaseOtherActivity.this;
        //将当前Activity添加到AppManager
        AppManager.getInstance().addActivity(this);
        //用于程序彻底退出
        BaseApplication application = (BaseApplication) getApplication();
        application.activities.add(BaseOtherActivity.this);
        if (null == loadingDialog) {
            loadingDialog = new LoadDialog(
                    this, R.style.progress_dialog);
        }

        initView();

		if(useStatusBarColor) {
			StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.gray));
		}

        initData();
    }

    protected abstract void initView();
	
	protected abstract void initData();

    @Override
    public void onClick(View v) {
        onViewClicked(v);
    }

    protected abstract void onViewClicked(View v);

	
	public void openActivity(Class<?> pClass) {
		Intent intent = new Intent(this, pClass);
		startActivity(intent);
	}

	public String getEditTextString(EditText paramEditText) {
		// Unlike the fragment version, there is no null check, so a null view throws
		// NullPointerException.
		return paramEditText.getText().toString();
	}
	
	public String getTextViewString(TextView paramTextView) {
		return paramTextView.getText().toString();
	}

	@Override
	protected void onResume() {
		super.onResume();
        currentActivity = this;
		MobclickAgent.onResume(this);
		SystemInfo.trimMemoryIfNeeded();
	}

	@Override
	protected void onPause() {
        UiUtils.hideSoftInput(this);
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
        // The loading dialog is dismissed before the activity is torn down if it is still showing.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
		SystemInfo.trimMemoryIfNeeded();
		super.onDestroy();
		
		ButterKnife.unbind(this);
        // Removal from AppManager and from the application list mirrors the two additions made in
        // onCreate.
        AppManager.getInstance().removeActivity(this);
        ((BaseApplication) getApplication()).activities.remove(BaseOtherActivity.this);
	}
}
