/*
 * Edits the user's nickname. The nickName extra from the Intent prefills the field with the cursor
 * at its end, NicknameEditor handles the submit and reads the text back through getNickName, and
 * showAccountInfo closes the screen when the presenter calls it.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.account.edit.NicknameEditor;
import com.calravo.www.calravo.view.account.AccountView;
import com.calravo.www.calravo.utils.LogUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;

public class ActivityChangeNickName extends BaseOtherActivity implements AccountView{
	@Bind(R.id.iv_back)
	ImageView back;
	@Bind(R.id.tv_right)
	TextView submit;
	@Bind(R.id.tv_title)
	TextView title;
	@Bind(R.id.et_changenickname)
	EditText changeNickName;
	@Bind(R.id.iv_delete)
	ImageView delete;
	private NicknameEditor presenter;
	@Override
	protected void initView() {
		setContentView(R.layout.activity_nickname);
		ButterKnife.bind(this);
		StatusBarUtils.setTranslucentStatusBar(this,findViewById(R.id.top));
		String nickName = getIntent().getStringExtra("nickName");
		// The delete icon becomes visible only when a non-empty name was passed in.
		if (!TextUtils.isEmpty(nickName)) {
			changeNickName.setText(nickName);
			delete.setVisibility(View.VISIBLE);
			changeNickName.requestFocus();
			changeNickName.setSelection(changeNickName.getText().length());
		}
		presenter=new NicknameEditor(this,this);
	}

	@Override
	protected void initData() {
		title.setText("修改昵称");
		submit.setText("确定");
		submit.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		changeNickName.addTextChangedListener(new NickNameTextWatcher(this));
	}

	@Override
	protected void onViewClicked(View v) {
		finish();
	}

	/**
	 * AccountView declares changeNickName, so the tv_right click and the interface method run the
	 * same submit.
	 */
	@Override
	@OnClick(R.id.tv_right)
	public void changeNickName(){
		presenter.submit();
	}

	@OnClick(R.id.iv_delete)
	public void clearEdit() {
		changeNickName.setText("");
	}

	@Override
	public String getNickName() {
		return getEditTextString(changeNickName);
	}

	@Override
	public void showAccountInfo() {
		// Any exception thrown while closing is logged, not passed on.
		try {
			finish();
		}catch (Exception e){
			LogUtils.logException(e);
		}
	}


}
