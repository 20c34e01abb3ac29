/*
 * Shows the bills due this month in two lists, with their total and a button that pays them all.
 * initView binds the views and creates a CurrentRepayPresenter around the pull-to-refresh view.
 * onResume calls loadBills, so the bills reload each time the screen comes back to the front. The
 * presenter answers through showRepayMonths, which passes the bills to showBills. showBills
 * refills the shared lists, totals pay_amount and builds or refreshes the two adapters. The pay
 * button hands selectedBills back to the presenter.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.bill.BillListAdapter;
import com.calravo.www.calravo.adapter.bill.RepayListAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.bill.CurrentMonthRepayData;
import com.calravo.www.calravo.presenter.bill.CurrentRepayPresenter;
import com.calravo.www.calravo.utils.AmountCalculator;
import com.calravo.www.calravo.utils.EmptyViewUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.view.bill.RepayMonthView;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityCurrentMonthRepayment extends BaseOtherActivity implements RepayListAdapter.OnRepayActionListener, BillListAdapter.ItemClickListener, RepayMonthView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cb_check)
    ImageView cbCheck;
    @Bind(R.id.bt_repayment)
    Button btRepayment;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.lv_samil_repay)
    ScrollListView lvSamilRepay;
    @Bind(R.id.lv_data)
    ScrollListView lvRepayment;
    @Bind(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    private RepayListAdapter repaymentAdapter;
    private BillListAdapter samilAdapter;
    /**
     * Holds the latest result. After showBills, selectedBills points at this same list.
     */
    private List<CurrentMonthRepayData> allBills = new ArrayList<>();
    /**
     * showRepayMonths reads this to choose between the empty view and a toast. It starts at 1 and
     * nothing in this class changes it.
     */
    int page = 1;

    private List<CurrentMonthRepayData> samilBills = new ArrayList<>();
    /**
     * selectedBills is null until the first showBills call, so a pay click before the first result
     * passes null to payAllRepay.
     */
    private List<CurrentMonthRepayData> otherBills = new ArrayList<>(),selectedBills;
    private CurrentRepayPresenter presenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_current_month_repayment);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        pullRefresh.setOnRefreshListener(new RepaymentRefreshListener(this));
        // Only a pull from the top triggers a refresh. This screen has no pull-up load-more.
        pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        presenter = new CurrentRepayPresenter(activity, this, pullRefresh);
    }

    @Override
    protected void initData() {
        tvTitle.setText("本月待还账单");
        ivBack.setOnClickListener(this);
        btRepayment.setOnClickListener(this);
        btRepayment.setEnabled(true);
        lvSamilRepay.setDivider(null);
        lvRepayment.setDivider(null);
        lvRepayment.setFocusable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadBills();
    }

    final void loadBills() {
        presenter.queryAllBills();
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.bt_repayment:
                // Pays every bill of the last result, because selectedBills is allBills itself and
                // not a filtered subset.
                presenter.payAllRepay(selectedBills);
                break;
        }
    }

    @Override
    public void showRepayMonths(List<CurrentMonthRepayData> bills) {
        if (bills == null || bills.size() == 0) {
            // The lists are emptied too, so bills paid since the last load leave them.
            showBills(new ArrayList<CurrentMonthRepayData>());
            // With page at 1, an empty result puts the no-data picture in place of lvRepayment and
            // hides llBottom.
            if (page == 1) {
                EmptyViewUtils.showEmptyView(this, lvRepayment, R.drawable.iv_no_data_bill, "没有待还账单");
                llBottom.setVisibility(View.GONE);
            } else {
                ToastUtil.show(activity, "没有更多了");
            }
        } else {
            // A non-empty result makes llBottom visible again, since an earlier empty result may
            // have hidden it.
            llBottom.setVisibility(View.VISIBLE);
            showBills(bills);
        }
    }

    /**
     * 根据账单类型分类显示账单列表
     *
     * @param bills 待还账单
     */
    private void showBills(List<CurrentMonthRepayData> bills) {
        // Copies bills into allBills, so the caller's list object is not kept.
        allBills.clear();
        allBills.addAll(bills);
        selectedBills = allBills;

        // Refilled in place: the adapters built on the first load keep these lists.
        samilBills.clear();
        otherBills.clear();

        double billPrice = 0.00;
        // Bills whose loan type is "2" go to otherBills, and all others, null included, go to
        // samilBills. Every bill adds to the total whichever list it joins. For pay amounts 120.50
        // and 30.00, the total goes 0.00 + 120.50 = 120.50, then 150.50, and setFormattedText
        // writes that into tvPrice.
        for (CurrentMonthRepayData bill : allBills) {
            if (!"2".equals(bill.getLoan_type())) {
                samilBills.add(bill);
            } else {
                otherBills.add(bill);
            }
            billPrice = AmountCalculator.add(billPrice, bill.getPay_amount());
        }
        UiUtils.setFormattedText(tvPrice, billPrice);
        btRepayment.setEnabled(true);
        // The check box image is reset on every load, to match the adapters being set to all
        // checked below.
        cbCheck.setImageResource(R.drawable.cb_selector);

        if (samilBills == null || samilBills.size() == 0) {
            lvSamilRepay.setVisibility(View.GONE);
        } else {
            lvSamilRepay.setVisibility(View.VISIBLE);
            // The adapter is built once on samilBills. Later loads reuse it, set every row back to
            // checked and refresh the list.
            if (samilAdapter == null) {
                samilAdapter = new BillListAdapter(activity, samilBills);
                samilAdapter.setItemClickListener(this);
                lvSamilRepay.setAdapter(samilAdapter);
            } else {
                samilAdapter.setAllChecked(true);
                samilAdapter.notifyDataSetChanged();
            }
        }

        if (otherBills == null && otherBills.size() == 0) {
        } else {
            // Other bills follow the same pattern, with this activity as the RepayListAdapter
            // listener.
            if (repaymentAdapter == null) {
                repaymentAdapter = new RepayListAdapter(activity, otherBills);
                repaymentAdapter.setListener(this);
                lvRepayment.setAdapter(repaymentAdapter);
            } else {
                repaymentAdapter.setAllChecked(true);
                repaymentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick2(CurrentMonthRepayData data, int position) {
        Intent intent = new Intent(activity, ActivityBigStageBillDetails.class);
        intent.putExtra("bill", data);
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }

    @Override
    public void onCheckChanged(CurrentMonthRepayData repayMonth) {

    }

    @Override
    public void onItemClick(CurrentMonthRepayData data, int position) {
        Intent intent = new Intent(activity, ActivityCreaditPurseBillDetails.class);
        intent.putExtra("bill", data);
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }

    @Override
    public void submitRepay() {

    }

    @Override
    public void refreshRepay() {

    }

    @Override
    public void cancelRepay() {

    }
}
