/*
 * Collects feedback text of at most 140 characters and submits it through RequestLoader. initView
 * sets the layout, binds the views and installs a length filter. initData sets the title, the
 * click listeners and a text watcher. A submit click validates the text, checks login and only
 * then sends it.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.applyflow.RequestLoader;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

/**
 * Describe: 意见反馈
 */
public class ActivityFeedBack extends BaseOtherActivity {
	@Bind(R.id.tv_title)
	TextView title;
	@Bind(R.id.tv_count)
	TextView tvCount;
	@Bind(R.id.iv_back)
	ImageView back;
	@Bind(R.id.et_feedback)
	EditText etFeedback;
	@Bind(R.id.btn_feedback_submit)
	Button submit;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_feedback);
		ButterKnife.bind(this);
		StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
		// The filter stops any edit that would push the text past 140 characters, whether typed or
		// pasted.
		etFeedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
	}

	@Override
	protected void initData() {
		title.setText("意见反馈");
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
		etFeedback.addTextChangedListener(new FeedBackTextWatcher(this));
	}

	@Override
	protected void onViewClicked(View v) {
		switch(v.getId()) {
			case R.id.btn_feedback_submit:
				// The empty and over-length checks each show a message and return before the login
				// check, so invalid text is never sent.
				String content = getEditTextString(etFeedback);
				if(TextUtils.isEmpty(content)) {
					ToastUtil.show(this, "反馈内容不能为空");
					return;
				}else if(content.length() > 140) {
					ToastUtil.show(this, "输入字数超过140字");
					return;
				}
				// The text is sent only when requireLogin returns false; otherwise nothing is sent
				// and the text stays in the field.
				if(!UserManager.requireLogin(activity)) {
					submitFeedback(content);
				}
				break;
			case R.id.iv_back:
				this.finish();
				break;
		}
	}

	/**
	 * Each submit click that passes the checks creates a new loader and makes a new call, so
	 * repeated taps each send the message.
	 */
	private void submitFeedback(String content) {
		RequestLoader loader=new RequestLoader(activity);
		loader.requestWithMessage(content);
	}
	
}
