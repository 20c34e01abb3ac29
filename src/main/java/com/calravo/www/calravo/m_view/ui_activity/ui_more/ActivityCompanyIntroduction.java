/*
 * Displays a company introduction page in a progress web view. initView sets the layout, focus and
 * web settings, and initData sets the title and back listener, then hands the web view to
 * RequestLoader to load. The settings are applied before loading, so JavaScript and the smaller
 * text size affect the loaded page.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.applyflow.RequestLoader;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.webview.ProgressWebView;

/**
 * Describe: 公司介绍
 */
public class ActivityCompanyIntroduction extends BaseOtherActivity {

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
		// An OnKeyListener only receives key events while its view has focus, so the web view
		// takes focus before the listener below is set.
		wvAbout.requestFocus();
		wvAbout.requestFocusFromTouch();
		WebSettings settings = wvAbout.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setTextSize(WebSettings.TextSize.SMALLER);
		wvAbout.setOnKeyListener(new CompanyIntroKeyListener(this));
	}

	@Override
	protected void initData() {
		title.setText("公司介绍");
		back.setOnClickListener(this);
		loadIntroduction();
	}

	/**
	 * A loader is built from the base-class activity reference and given the web view, into which
	 * it loads the page.
	 */
	private void loadIntroduction() {
		RequestLoader loader=new RequestLoader(activity);
		loader.loadWebPage(wvAbout);
	}
	
	@Override
	protected void onViewClicked(View v) {
		// Every click finishes the screen; only the back icon is given this listener here.
		this.finish();
	}
}
