/*
 * Points screen: shows the logged-in user's score and hands every click, plus the member-point
 * load, to a MinePresenter. initView inflates and binds the layout. initData reads the bound
 * views, so it must run after initView; it wires four click targets to the activity, shows the
 * cached score, then creates the presenter and starts the load.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.account.edit.MinePresenter;
import com.calravo.www.calravo.utils.StatusBarUtils;

public class ActivityMyIntegral extends BaseOtherActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.ll_integral_info)
    LinearLayout llIntegralInfo;
    @Bind(R.id.ll_integral_record)
    LinearLayout llIntegralRecord;
    @Bind(R.id.ll_integral)
    LinearLayout llIntegral;
    private MinePresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_integral);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的积分");
        ivBack.setOnClickListener(this);
        llIntegralRecord.setOnClickListener(this);
        llIntegralInfo.setOnClickListener(this);
        llIntegral.setOnClickListener(this);
        int score = BaseApplication.getInstance().getLoginUser().getScore();
        // A score of 0 leaves the layout's own text in place, while 120 is shown as "120".
        if (score != 0) {
            tvIntegral.setText(score + "");
        }
        presenter = new MinePresenter(this);
        presenter.loadMemberPoint();
    }

    @Override
    protected void onViewClicked(View v) {
        // There is no per-id dispatch here: the back arrow and the three rows all go to the
        // presenter. presenter is only set at the end of initData, so this relies on clicks
        // arriving after that point.
        presenter.onViewClick(v);
    }

}
