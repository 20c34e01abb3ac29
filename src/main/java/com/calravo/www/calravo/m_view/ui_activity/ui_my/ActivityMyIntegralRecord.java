/*
 * Exchange-record screen that loads no data: it always shows the empty-state tip with fixed text
 * and reacts only to the back arrow. initView inflates and binds the layout; initData then fills
 * in the title and tip, so it needs the bound fields.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.StatusBarUtils;

public class ActivityMyIntegralRecord extends BaseOtherActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_no_data)
    ImageView ivNoData;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.ll_tip)
    LinearLayout llTip;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_integral_record);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        tvTitle.setText("积分记录");
        ivBack.setOnClickListener(this);
        tvTip.setText("暂无兑换记录哦");
        // The tip is made visible unconditionally, since nothing here fetches records that could
        // hide it.
        llTip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
