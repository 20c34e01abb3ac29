/*
 * Shows a help center with a FAQ web view, a customer service phone entry and a link to the
 * feedback screen. initData sets up the views and starts ServiceHelpPresenter, which calls back
 * through the InviteView methods. showInviteCode stores the service phone and showInviteLink loads
 * HTML into the web view. The phone entry reads the stored number, so what it does depends on
 * whether that callback has already arrived.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.presenter.home.ServiceHelpPresenter;
import com.calravo.www.calravo.view.social.InviteView;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.MessageDialog;

/**
 * Describe: 帮助中心
 */
public class ActivityHelp extends BaseOtherActivity implements InviteView {

	@Bind(R.id.iv_back)
	ImageView back;
	@Bind(R.id.tv_title)
	TextView title;
	@Bind(R.id.service_tel)
	LinearLayout serviceTel;
	@Bind(R.id.feedback)
	LinearLayout feedBack;
	private ServiceHelpPresenter helpPresenter;
	/**
	 * Looked up with findViewById in initData rather than bound, so it is null until initData
	 * runs.
	 */
	private WebView webView;
	/**
	 * Null until showInviteCode is called; the phone click treats null and empty alike.
	 */
	private String servicePhone;
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_help);
		ButterKnife.bind(this);
		StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
	}

	@Override
	protected void initData() {
		title.setText("帮助中心");
		back.setOnClickListener(this);
		serviceTel.setOnClickListener(this);
		feedBack.setOnClickListener(this);
		webView = (WebView) findViewById(R.id.wv_qa);
        webView.requestFocus();
		// With LOAD_NO_CACHE each load fetches fresh content instead of using cached copies.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocusFromTouch();
		webView.getSettings().setJavaScriptEnabled(true);
		// The presenter reports back through the InviteView callbacks below, so the web view must
		// be set up before loadServiceTel runs.
		helpPresenter=new ServiceHelpPresenter(this, this);
		helpPresenter.loadServiceTel();
	}
	
	@Override
	protected void onViewClicked(View v) {
		switch(v.getId()) {
			case R.id.iv_back:
				activity.finish();
				break;
			case R.id.service_tel:
				// Example: a tap before the presenter has delivered a number finds servicePhone
				// null and shows the failure toast instead of the dialog.
				if(!TextUtils.isEmpty(servicePhone)){
					MessageDialog.showServicePhone(activity,servicePhone);
				}else{
					ToastUtil.show(activity,"号码获取失败");
				}
				break;
			case R.id.feedback:
				openActivity(ActivityFeedBack.class);
				break;
		}
	}
	
	@Override
	public void showInviteCode(String servicePhone) {
		this.servicePhone=servicePhone;
	}

	@Override
	public void showInviteLink(String link) {
		// The argument is loaded as HTML markup, not as a URL: it is treated as text/html in UTF-8
		// with a null base URL.
		webView.loadDataWithBaseURL(null, link, "text/html", "UTF-8", null);
	}
}
