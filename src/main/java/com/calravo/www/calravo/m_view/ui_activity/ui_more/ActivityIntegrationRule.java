/*
 * Shows the points rules as HTML passed in by the caller, using the company introduction layout.
 * initView sets up the web view and loads the HTML from the intent extra directly. initData only
 * sets the title and the back listener.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.webview.ProgressWebView;

/**
 * Describe: 积分规则
 */
public class ActivityIntegrationRule extends BaseOtherActivity {

    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.wv_about)
    ProgressWebView wvAbout;

    @Override
    protected void initView() {
        // Reuses the company introduction layout, so it relies on the same ids iv_back, tv_title,
        // wv_about and top.
        setContentView(R.layout.activity_companyintroduction);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        wvAbout.requestFocus();
        wvAbout.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvAbout.requestFocusFromTouch();
        wvAbout.getSettings().setJavaScriptEnabled(true);
        // An OnKeyListener only gets key events while the view is focused, which the focus
        // requests above provide.
        wvAbout.setOnKeyListener(new IntegrationRuleKeyListener(this));
        // Callers must put the HTML string under extra key "i". It is loaded as text/html in UTF-8
        // with a null base URL, not fetched from a URL.
        wvAbout.loadDataWithBaseURL(null, getIntent().getStringExtra("i"), "text/html", "UTF-8", null);
    }

    @Override
    protected void initData() {
        title.setText("积分规则");
        back.setOnClickListener(this);

    }

    @Override
    protected void onViewClicked(View v) {
        // Only the back icon is registered, so only its id is handled here.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
