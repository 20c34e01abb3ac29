/*
 * Bank-card step of the contract flow. The presenter loads bank details into the three infos
 * fields, and the user may pick another bank from a UserInfoPicker. bt_next validates the fields
 * and then shows a certification tip dialog. From there, showPact submits the three values through
 * the presenter and hidePact opens ActivityConfirmPactInfo for a result. A RESULT_OK coming back
 * closes this screen with RESULT_OK too.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.presenter.pact.BankInfoPresenter;
import com.calravo.www.calravo.view.pact.PactView;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.utils.ValidateUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.MessageDialog;

import java.util.List;

/**
 * 确认银行卡信息
 */

public class ActivityConfirmBankCard extends BaseOtherActivity implements PactView {


	@Bind(R.id.iv_back)
	ImageView ivBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind({R.id.tv_bank,R.id.tv_name,R.id.et_bankid})
	List<TextView> infos;
	@Override
	protected void initView() {
		setContentView(R.layout.activity_contract_affirm_bank);
		ButterKnife.bind(this);
		StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
		tvTitle.setText("确认银行卡信息");
		// The activity is the back icon's OnClickListener, and onViewClicked below simply finishes
		// the screen.
		ivBack.setOnClickListener(this);

	}

	private BankInfoPresenter presenter;
	private UserInfoPicker bankDialog;

	@Override
	protected void initData() {
		presenter = new BankInfoPresenter(this,this);
		presenter.loadBankInfo();
	}

	@Override
	protected void onViewClicked(View v) {
		finish();
	}

	@Override
	public void showPactInfo(String bankName, String stakeholdersName, String bankCard) {
		infos.get(0).setText(bankName);
		infos.get(1).setText(stakeholdersName);
		infos.get(2).setText(bankCard);

	}

	@OnClick(R.id.choose_bank)
	@Override
	public void chooseBank() {
		// A new picker is made on every tap, replacing the one that onKeyDown consults. bankDialog
		// stays null until the first tap.
		bankDialog = new UserInfoPicker(this,loadingDialog);
		bankDialog.loadBanks(new BankSelectListener(this));
	}

	@OnClick(R.id.bt_next)
	@Override
	public void confirmBankCard() {
		// Checks run in order: bank, holder, card number, then card format. The first failure
		// shows its toast and stops, so each tap gives at most one message.
		if (TextUtils.isEmpty(getTextViewString(infos.get(0)))) {
			ToastUtil.show(this, "发卡银行不能为空！");
			return;
		}
		if (TextUtils.isEmpty(getTextViewString(infos.get(1)))) {
			ToastUtil.show(this, "持卡人不能为空！");
			return;
		}
		if (TextUtils.isEmpty(getTextViewString(infos.get(2)))) {
			ToastUtil.show(this, "银行卡号不能为空！");
			return;
		}
		if (!ValidateUtils.isBankCardNumber(getTextViewString(infos.get(2)))) {
			ToastUtil.show(this, "银行卡号格式有误！");
			return;
		}
		MessageDialog.showCertificationTip(this,new ShowPactClick(this));
	}

	@Override
	public void showPact() {
		presenter.submitBankInfo(getTextViewString(infos.get(0)),getTextViewString(infos.get(1)),getTextViewString(infos.get(2)));
	}

	@Override
	public void hidePact() {
		Intent intent = new Intent(this, ActivityConfirmPactInfo.class);
		// The type extra passes through unchanged, defaulting to 1 when absent, because the next
		// screen picks its flow by it.
		intent.putExtra("type",this.getIntent().getIntExtra("type",1));
		startActivityForResult(intent,10);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && bankDialog != null ) {
			// If the picker had something open, closing it consumes the back press. Otherwise the
			// press falls through to the default handling.
			if ( bankDialog.dismissOpenPicker() )
				return true ;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so any child that returns RESULT_OK closes this screen and
		// passes the success back down the chain.
		if(resultCode  == RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}
}
