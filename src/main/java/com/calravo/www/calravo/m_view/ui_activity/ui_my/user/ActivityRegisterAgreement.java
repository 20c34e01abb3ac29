/*
 * Shows the registration agreement, fetched as HTML through AgreementPresenter, inside a
 * ProgressWebView. initData creates the presenter, enables JavaScript, attaches the scroll and key
 * listeners, and then calls dismissNotice to start the load. The presenter answers through
 * showNotice, which feeds the markup directly into the web view.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.account.edit.AgreementPresenter;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.view.account.NotifyView;
import com.calravo.www.calravo.widget.webview.ProgressWebView;

public class ActivityRegisterAgreement extends BaseOtherActivity implements NotifyView, ProgressWebView.OnScrollChangedCallback {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.wv_register)
    ProgressWebView wvRegister;

    String htmlContent;//网页中显示的内参数显示

    private AgreementPresenter agreementPresenter;
    private int scrollOffset = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register_agreement);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        tvTitle.setText("用户注册协议");
        ivBack.setOnClickListener(this);
        agreementPresenter = new AgreementPresenter(this, this);
        wvRegister.setOnScrollChangedCallback(this);
        // Focus is requested both normally and from touch so that the web view can receive the key
        // events sent to the listener set below.
        wvRegister.requestFocus();
        wvRegister.requestFocusFromTouch();
        WebSettings webSettings = wvRegister.getSettings();
        webSettings.setJavaScriptEnabled(true);    //是否允许与JS互动
        initKeyListener();
        // Runs last, after the presenter exists, because dismissNotice uses agreementPresenter to
        // fetch the page.
        dismissNotice();
    }

    private void initKeyListener() {
        wvRegister.setOnKeyListener(new AgreementKeyListener(this));
    }

    @Override
    protected void onViewClicked(View view) {
        finish();
    }

    @Override
    public void dismissNotice() {
        agreementPresenter.loadAgreement();
    }

    @Override
    public void showNotice(String html) {
        // Any exception while loading is logged and swallowed, which leaves the page empty instead
        // of closing the screen.
        try {
            htmlContent = html;
            wvRegister.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);//将上面获取的内容传入方法中去显示
        } catch (Exception ex) {
            LogUtils.logException(ex);
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the application-wide mode to 0 before the base class teardown runs.
        BaseApplication.getInstance().mode = 0;
        super.onDestroy();
    }

    @Override
    public void onScrollChanged(int dx, int dy) {
        Log.e("webview", "dx:" + dx + "dy:" + dy);
        // Only horizontal movement adds up in scrollOffset; dy is logged but not kept.
        scrollOffset += dx;
    }
}
