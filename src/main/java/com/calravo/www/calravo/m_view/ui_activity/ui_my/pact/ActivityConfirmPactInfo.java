/*
 * Contract-confirmation step. The presenter requests the contract for the intent's type (default
 * 1), and showCardNumber renders the returned string as HTML in the WebView. An agree checkbox
 * gates the next button, which opens the small or large submission screen by type. A RESULT_OK
 * from that screen closes this one with RESULT_OK.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.presenter.pact.PactPresenter;
import com.calravo.www.calravo.view.pact.BankCardView;
import com.calravo.www.calravo.utils.StatusBarUtils;

/**
 * 确认合同信息
 */

public class ActivityConfirmPactInfo extends BaseOtherActivity implements BankCardView {


	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.web)
	WebView web;
	@Bind(R.id.check_box_img)
	ImageView checkBox;
	@Bind(R.id.bt_next)
	Button next;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_checkcontract);
		ButterKnife.bind(this);
		StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
		ivBack.setOnClickListener(this);
		tvTitle.setText("确认合同信息");
		WebSettings contractWebSettings = web.getSettings();
		contractWebSettings.setLoadWithOverviewMode(true);
		contractWebSettings.setJavaScriptEnabled(true);
		contractWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		web.setWebViewClient(new ConfirmPactWebClient(this));
		// agreed starts true, so this first toggle sets it false: the unchecked image shows and
		// next stays disabled until the user taps the checkbox. It needs ButterKnife.bind above to
		// have filled checkBox and next.
		setCheckBoxStatu();
	}


	private PactPresenter presenter;
	private boolean agreed = true;
	@Override
	protected void initData() {
		presenter = new PactPresenter(this,this);
		presenter.requestPact(this.getIntent().getIntExtra("type",1));
	}

	@Override
	protected void onViewClicked(View v) {
		finish();
	}
	@OnClick(R.id.check_box)
	public void setCheckBoxStatu() {
		agreed = !agreed;
		checkBox.setBackgroundResource(agreed ? R.drawable.cb_selector : R.drawable.cb_unchecked);
		next.setEnabled( agreed );

	}


	@Override
	public void showCardNumber(String url) {
			// The string is loaded as UTF-8 text/html with no base URL and no history URL.
			web.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
	}

	@OnClick(R.id.bt_next)
	@Override
	public void next() {
		Intent intent = new Intent();
		// Type 1, which is also the default when the extra is missing, picks
		// ActivitySubmitPactSmall. Any other value picks ActivitySubmitPactBig.
		if(this.getIntent().getIntExtra("type",1)==1){
			intent.setClass(this,ActivitySubmitPactSmall.class);
		}else {
			intent.setClass(this,ActivitySubmitPactBig.class);
		}
		startActivityForResult(intent,10);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode  == RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}
}
