/*
 * Runs the identity and student-record verification screen. initData asks CertificationPresenter
 * for the saved status, showCertification fills both forms and opens one of them by status, and
 * each submit button shows a confirm dialog first. The school form is filled as a chain of pickers
 * and a school list screen, each step gated on the one before, with the choices kept in certInfo.
 * refreshCertification and cancelCertification are view callbacks that move the screen on after a
 * check passes. fromType, read from the launching Intent, decides where back, next and success
 * lead.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.applyflow.InfoCompletionChecker;
import com.calravo.www.calravo.applyflow.UserInfoPicker;
import com.calravo.www.calravo.entity.user.Certification;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.account.edit.CertificationPresenter;
import com.calravo.www.calravo.view.account.verify.contact.CertificationView;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.widget.custom_view.InterceptEventLinearLayout;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.MessageDialog;

import java.util.List;

public class ActivityCertification extends BaseOtherActivity implements CertificationView{
	@Bind(R.id.iv_back)
    ImageView ivBack;
	@Bind(R.id.tv_title)
	TextView  tvTitle;
	/**
	 * Index 0 is the name and 1 is the ID card number; showCertification fills them by these
	 * indexes.
	 */
	@Bind({R.id.identity_name, R.id.identity_idcard_no})
	List<EditText> edits_id;
	/**
	 * Indexes 0 to 5 are city, school, education, enrol date, school system and graduation date;
	 * the picker callbacks and onActivityResult clear fields by these indexes.
	 */
	@Bind({R.id.school_city, R.id.school_name, R.id.school_education_background,
			R.id.school_enrol_date, R.id.school_eductional_systme, R.id.school_graduate_date})
	List<TextView> edits_school;
	/**
	 * Throughout this class setInterceptEvent(true) goes with a disabled submit button and false
	 * with an enabled one, so true marks a form as locked.
	 */
	@Bind(R.id.certification_identity)
	InterceptEventLinearLayout certification_identity_layout;
	@Bind(R.id.certification_school)
	InterceptEventLinearLayout certification_school_layout;
	@Bind(R.id.certification_submit_shcool)
	Button submitSchool;
	@Bind(R.id.certification_submit_identity)
	Button submitidentity;
	@Bind(R.id.certification_next)
	Button next;
	CertificationPresenter presenter;
	Certification certInfo;

	/**
	 * fromType stays 0 when the Intent carries neither extra, and every switch on it then takes
	 * its default path.
	 */
	private final static int FROM_ACTIVITY = 1;
	private final static int FROM_COMPLETE_INFO = 2;
	private int fromType;

	private UserInfoPicker schoolPicker;

	@Override
	protected void initView() {
		setContentView(R.layout.fragment_completeinfo_certification);
		ButterKnife.bind(this);
		StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
		ivBack.setOnClickListener(this);
		tvTitle.setText("实名认证");
	}

	@Override
	protected void initData() {
		// The identity form starts locked and the status load comes last, after certInfo and the
		// picker exist, because showCertification replaces certInfo and unlocks a form by status.
		presenter = new CertificationPresenter(this, this);
		certification_identity_layout.setInterceptEvent(true);
		submitidentity.setEnabled(false);
		schoolPicker=new UserInfoPicker(this, loadingDialog);
		certInfo=new Certification();
		presenter.loadCertificationStatus();

		// The "activity" extra wins when both are set, and only non-empty text counts.
		String activityFlag=getIntent().getStringExtra("activity");
		if(!TextUtils.isEmpty(activityFlag)){
			fromType=FROM_ACTIVITY;
		}else {
			activityFlag=getIntent().getStringExtra("completeinfo");
			if(!TextUtils.isEmpty(activityFlag)){
				fromType=FROM_COMPLETE_INFO;
			}
		}
	}

	@Override
	protected void onViewClicked(View v) {
		// When launched with the "activity" extra, the back icon opens MainActivity before
		// closing; in every other case it only closes.
		switch (fromType){
			case FROM_ACTIVITY:
				startActivity(new Intent(this, MainActivity.class));
				finish();
				break;
			case FROM_COMPLETE_INFO:
			default:
				finish();
				break;
		}
	}

	@OnClick({R.id.school_city, R.id.school_name, R.id.school_education_background,
			R.id.school_enrol_date, R.id.school_eductional_systme, })
	public void chooseSchoolInfo(View view) {
		// Each field can be picked only after the one before it has text. A new city, school or
		// education pick clears every later field, so the chain never mixes old and new choices;
		// the enrol date and the school system set the graduation date from each other.
		switch (view.getId()){
			case R.id.school_city:
				// The callback receives the picked id and display name, and both are kept in
				// certInfo.
				schoolPicker.loadProvinces(true,new UserInfoPicker.PickStringCallBack() {
					@Override
					public void result(String typeId, String string) {
						certInfo.setCityId(typeId);
						certInfo.setCityName(string);
						edits_school.get(0).setText(certInfo.getCityName());
						//清空之后的数据
						edits_school.get(1).setText("");
						edits_school.get(2).setText("");
						edits_school.get(3).setText("");
						edits_school.get(4).setText("");
						edits_school.get(5).setText("");
					}
				});
				break;
			case R.id.school_name:
				// The gate checks only that the previous field shows text, not that certInfo holds
				// a matching id.
				if(TextUtils.isEmpty(edits_school.get(0).getText())){
					ToastUtil.show(this, "需要先获取城市信息！");
				}else {
					// The school list screens pick the province, the city and its school in turn.
					startActivityForResult(new Intent(this, ActivityRegisterSelectProvince.class), 2);
				}
				break;
			case R.id.school_education_background:
				if(TextUtils.isEmpty(edits_school.get(1).getText())){
					ToastUtil.show(this, "需要先获取学校信息！");
				}else {
					schoolPicker.loadEducations(new UserInfoPicker.PickStringCallBack() {
						@Override
						public void result(String typeId, String string) {
							certInfo.setEduBackgroundId(typeId);
							certInfo.setEduBackgroundName(string);
							edits_school.get(2).setText(certInfo.getEduBackgroundName());
							//清空之后的数据
							edits_school.get(3).setText("");
							edits_school.get(4).setText("");
							edits_school.get(5).setText("");
						}
					});
				}
				break;
			case R.id.school_enrol_date:
				if(TextUtils.isEmpty(edits_school.get(2).getText())){
					ToastUtil.show(this, "需要先获取学历信息！");
				}else {
					schoolPicker.showDatePicker(new StartTimePickCallback(this));
				}
				break;
			case R.id.school_eductional_systme:
				if(TextUtils.isEmpty(edits_school.get(3).getText())){
					ToastUtil.show(this, "需要先获取入学时间！");
				}else {
					// The school system also sets the graduation date from the enrol date.
					schoolPicker.loadEducsyses(new EducsysPickCallback(this));
				}
				break;

		}
	}

	/**
	 * 验证身份
	 */
	@OnClick(R.id.certification_submit_identity)
	public void certificationIdentity(){
		// Submission runs only from the dialog's confirm button, so dismissing the dialog sends
		// nothing.
		UiUtils.hideSoftInput(this);
		MessageDialog.showRealNameTip(this, new SubmitCertificationClick(this));
	}


	/**
	 * 验证学籍
	 */
	@OnClick(R.id.certification_submit_shcool)
	public void certificationShcool(){
		UiUtils.hideSoftInput(this);
		MessageDialog.showStudentInfoTip(this, new SaveCertificationClick(this));
	}

	@Override
	public void refreshCertification() {
		// Runs after identity passes: the identity form locks with its passed label and the school
		// form opens.
		submitidentity.setEnabled(false);
		submitidentity.setText("身份认证通过");
		submitSchool.setEnabled(true);
		certification_identity_layout.setInterceptEvent(true);
		certification_school_layout.setInterceptEvent(false);
	}

	@Override
	public void cancelCertification() {
		// Runs after the school record passes; loggingOut becomes true, as in the default status
		// of showCertification.
		submitSchool.setEnabled(false);
		submitSchool.setText("学籍认证通过");
		certification_school_layout.setInterceptEvent(true);
		BaseApplication.loggingOut=true;
		switch (fromType){
			case FROM_ACTIVITY:
				openActivity(MainActivity.class);
				finish();
				break;
			case FROM_COMPLETE_INFO:
				next();
				break;
			default:
				break;
		}
	}

	@Override
	public void showCertification(Certification c) {
		// A null result leaves the empty Certification from initData in place.
		if(c!=null){
			this.certInfo=c;
			edits_id.get(0).setText(c.getName());
			edits_id.get(1).setText(c.getIdcardNo());
			// School fields are shown only when both a city id and a school id exist.
			if(!TextUtils.isEmpty(c.getCityId())&&!TextUtils.isEmpty(c.getSchoolId())){
				String string=c.getCityName();
				// The saved city name keeps only the text after its first space, so "A B" becomes
				// "B"; with no space, or a space as the last character, the name is kept as it is.
				int index=string.indexOf(" ");
				if(index!=-1){
					if((index+1)<string.length()){
						certInfo.setCityName(string.substring((index+1)));
					}
				}
				edits_school.get(0).setText(certInfo.getCityName());
				edits_school.get(1).setText(certInfo.getSchoolName());
				edits_school.get(2).setText(certInfo.getDegree());
				edits_school.get(3).setText(certInfo.getStartTime());
				edits_school.get(4).setText(certInfo.getEducation());
				edits_school.get(5).setText(certInfo.getGradTime());
			}
			// Status 1 opens identity and locks school; status 2 marks identity passed and opens
			// school; any other status marks both passed and locked and sets loggingOut true,
			// where 1 and 2 set it false.
			switch (c.getStatus()){
				case 1:
					certification_identity_layout.setInterceptEvent(false);
					submitidentity.setEnabled(true);
					certification_school_layout.setInterceptEvent(true);
					submitSchool.setEnabled(false);
					BaseApplication.loggingOut=false;
					break;
				case 2:
					certification_identity_layout.setInterceptEvent(true);
					submitidentity.setEnabled(false);
					submitidentity.setText("身份认证通过");
					certification_school_layout.setInterceptEvent(false);
					submitSchool.setEnabled(true);
					BaseApplication.loggingOut=false;
					break;
				default:
					certification_identity_layout.setInterceptEvent(true);
					submitidentity.setEnabled(false);
					submitidentity.setText("身份认证通过");
					certification_school_layout.setInterceptEvent(true);
					submitSchool.setEnabled(false);
					submitSchool.setText("学籍认证通过");
					BaseApplication.loggingOut=true;
					break;
			}
		}
	}

	@OnClick(R.id.certification_next)
	public void next(){
		// From the complete-info flow, the status extra picks the step: -1 returns RESULT_OK only
		// if checkBasicInfo passes, 2 opens the next step for the type extra (default 1), and any
		// other value, including a missing extra read as 0, opens ActivityConmpleteInfo with
		// request 102.
		switch (fromType){
			case FROM_ACTIVITY:
				startActivity(new Intent(this, MainActivity.class));
				finish();
				break;
			case FROM_COMPLETE_INFO:
				switch (getIntent().getIntExtra("status", 0)) {
					case -1:
						if (new InfoCompletionChecker().checkBasicInfo(this)) {
							setResult(RESULT_OK);
							finish();
						}
						break;
					case 2:
						InfoCompletionChecker checker=new InfoCompletionChecker();
						int target=getIntent().getIntExtra("type",1);
						checker.openNextStep(target, this);
						break;
					default:
						startActivityForResult(new Intent(this,ActivityConmpleteInfo.class),102);
						break;
				}
				break;
			default:
				break;
		}

	}

	/**
	 * The back key first closes an open picker and consumes the event; otherwise, when launched
	 * with the "activity" extra, it opens MainActivity and still lets the default handling run.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(schoolPicker!=null&&schoolPicker.dismissOpenPicker()){
				return true;
			}
			if(fromType==FROM_ACTIVITY)
				startActivity(new Intent(this, MainActivity.class));
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * Any request that returns RESULT_OK is passed up with the same data, and this screen closes.
	 * Result 2 fills the city and school; other results are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so RESULT_OK from request 102 or from the school list
		// ends this screen the same way.
		switch (resultCode){
			case RESULT_OK:
				setResult(RESULT_OK,data);
				finish();
				break;
			case 2:
				certInfo.setCityId(data.getStringExtra("cityId"));
				certInfo.setCityName(data.getStringExtra("cityName"));
				certInfo.setSchoolId(data.getStringExtra("schoolId"));
				certInfo.setSchoolName(data.getStringExtra("schoolName"));
				edits_school.get(0).setText(certInfo.getCityName());
				edits_school.get(1).setText(certInfo.getSchoolName());
				// The loop starts at 2 so city and school stay; with six fields it clears indexes
				// 2 to 5.
				for (int i = 2; i < edits_school.size(); i++) {
					edits_school.get(i).setText("");
				}
				break;
		}
	}
}
