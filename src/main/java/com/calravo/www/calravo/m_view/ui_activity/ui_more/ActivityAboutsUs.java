/*
 * Shows an about screen with a title, the app version and a three-entry list whose taps open the
 * company introduction, WeChat code and Weibo code screens. initView sets the layout and binds the
 * views. initData then fills them and registers this activity as the list and back-icon listener,
 * so it relies on initView having run first.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.ActivityUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.utils.SystemInfo;
import com.calravo.www.calravo.widget.custom_view.GeneralListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityAboutsUs extends BaseOtherActivity implements AdapterView.OnItemClickListener {

	@Bind(R.id.tv_title)
	TextView title;
	@Bind(R.id.iv_back)
	ImageView back;
	@Bind(R.id.version)
	TextView version;
	@Bind(R.id.more_list)
	GeneralListView moreList;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_aboutus);
		ButterKnife.bind(this);
		// The top view is looked up only after setContentView, since it exists only once the
		// layout is inflated.
		StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
	}

	@Override
	protected void initData() {
		title.setText("关于我们");
		moreList.setOnItemClickListener(this);
		back.setOnClickListener(this);
		// The label is the fixed text followed by V and the reported version name, e.g. a version
		// name 1.2.0 shows as V1.2.0.
		version.setText("版本号：V" + SystemInfo.getVersionName(this));
		// The order added here fixes the positions onItemClick switches on (0, 1, 2), so
		// reordering entries needs the same change there.
		List<String> list = new ArrayList<>();
		list.add("关于我们");
		list.add("微信二维码");
		list.add("微博二维码");
		moreList.setItems(list);
	}

	@Override
	protected void onViewClicked(View v) {
		// Only the back icon is handled; any other clicked id is ignored.
		switch(v.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A position outside 0 to 2 matches no case and does nothing.
		switch(position) {
			case 0:
				ActivityUtils.startActivity(this, ActivityCompanyIntroduction.class);
				break;
			case 1:
				ActivityUtils.startActivity(this, ActivityWeixin.class);
				break;
			case 2:
				ActivityUtils.startActivity(this, ActivityWeibo.class);
				break;
		}
	}
}
