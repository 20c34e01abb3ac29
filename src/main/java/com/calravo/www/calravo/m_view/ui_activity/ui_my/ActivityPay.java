/*
 * Payment screen that renders, inside a ProgressWebView, an HTML string passed in the launching
 * Intent. initView reuses the activity_companyintroduction layout, configures the web view and
 * loads the page at once. initData afterwards only sets the title and wires the back arrow.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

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

public class ActivityPay extends BaseOtherActivity {
    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.wv_about)
    ProgressWebView wvAbout;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_companyintroduction);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        wvAbout.requestFocus();
        wvAbout.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        wvAbout.requestFocusFromTouch();
        // JavaScript is switched on before the load, so scripts in the passed HTML run from the
        // first render.
        wvAbout.getSettings().setJavaScriptEnabled(true);
        final String html = getIntent().getStringExtra("html");
        // With a null base URL, relative links in the markup have no page to resolve against. The
        // caller must put the page into the "html" extra.
        wvAbout.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        wvAbout.setOnKeyListener(new PayKeyListener(this));
    }

    @Override
    protected void initData() {
        title.setText("支付");
        back.setOnClickListener(this);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
