/*
 * Points-detail screen: shows an empty-state tip until an IntegrationRecordPresenter reports back
 * through the StateView callbacks. initData makes the tip visible, hands the presenter the lv_data
 * list (found directly rather than bound), and starts the load. The presenter's setLoading result
 * then decides the tip: failure restores it and success hides it, and both close the base class's
 * loading dialog.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.account.edit.IntegrationRecordPresenter;
import com.calravo.www.calravo.view.base2.StateView;
import com.calravo.www.calravo.utils.StatusBarUtils;

public class ActivityMyIntegralDetails extends BaseOtherActivity implements StateView {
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
    private IntegrationRecordPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_integral_details);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        tvTitle.setText("积分明细");
        ivBack.setOnClickListener(this);
        tvTip.setOnClickListener(this);
        llTip.setVisibility(View.VISIBLE);
        tvTip.setText("暂无积分明细哦");
        presenter = new IntegrationRecordPresenter(this, this);
        // The cast assumes lv_data is a ListView in activity_my_integral_details; a view of any
        // other type throws here.
        presenter.setListView((ListView) findViewById(R.id.lv_data));
        loadData();
    }

    private void loadData() {
        presenter.loadIntegrationRecords();
    }

    @Override
    protected void onViewClicked(View v) {
        // Only the back arrow is acted on; any other id, including the tip text, does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void setLoading(boolean isFailed) {
        // true means there are no records to show, so the same tip as in initData reappears; false
        // hides the whole tip row.
        if (isFailed) {
           llTip.setVisibility(View.VISIBLE);
            tvTip.setText("暂无积分明细哦");
        } else {
            llTip.setVisibility(View.GONE);
        }
        loadingDialog.dismissLoading();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissLoading();
    }

    @Override
    public void reset() {
        // Resetting only closes the loading dialog; the tip's visibility stays as the last
        // setLoading call left it.
        this.hideLoading();
    }
}
