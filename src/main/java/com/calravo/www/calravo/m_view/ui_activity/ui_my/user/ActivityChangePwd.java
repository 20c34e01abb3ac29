/*
 * Runs a three-step password change on one screen: initData builds the three step fragments and
 * shows the first, and showStep switches between them. Each step is added to the container once
 * and then only hidden or shown, so a step keeps its state when the user returns to it. The
 * progress image follows the step index. showStep is public, and its index must be 0, 1 or 2.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_chnage_pwd.FragmentChangePwdOne;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_chnage_pwd.FragmentChangePwdThree;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_chnage_pwd.FragmentChangePwdTwo;
import com.calravo.www.calravo.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityChangePwd extends BaseOtherActivity {
	@Bind(R.id.tv_title)
	TextView title;
	@Bind(R.id.iv_back)
	ImageView back;
	@Bind(R.id.complete_img)
	LinearLayout progress;
	private List<Fragment> fragments;
	/**
	 * -1 means no step has been shown yet, so the first showStep hides nothing and plays no
	 * animation.
	 */
	private int currentPage=-1;
	@Override
	protected void initView() {
		setContentView(R.layout.activity_changepwd);
		ButterKnife.bind(this);
		StatusBarUtils.setTranslucentStatusBar(this,findViewById(R.id.top));
		title.setText("修改密码");
		back.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		fragments=new ArrayList<>();
		fragments.add(new FragmentChangePwdOne());
		fragments.add(new FragmentChangePwdTwo());
		fragments.add(new FragmentChangePwdThree());
		showStep(0);
	}

	@Override
	protected void onViewClicked(View v) {
		switch (v.getId()){
			case R.id.iv_back:
				finish();
				break;
			default:
				break;
		}
	}
	public void showStep(int pageIndex){
		FragmentTransaction transaction= getSupportFragmentManager().beginTransaction();
		Fragment fragment= fragments.get(pageIndex);
		if(!fragment.isAdded()){
			transaction.add(R.id.changepwd_content, fragment);
		}
		 if (currentPage != -1) {
			 // Moving to a higher index slides left, to a lower or the same one slides right; for
			 // example 0 to 1 slides left and 2 to 1 slides right.
			 if (pageIndex > currentPage) {
				 transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
			 } else {
				 transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
			 }
			 transaction.hide(fragments.get(currentPage));
		 }
			transaction.show(fragment);
		transaction.commit();
		// The same index picks the fragment and the progress image, so both lists must keep three
		// entries in matching order.
		int resIds[]={R.drawable.progress_three_one, R.drawable.progress_three_two,
				R.drawable.progress_three_three};
		progress.setBackgroundResource(resIds[pageIndex]);
		currentPage=pageIndex;
	}
}
