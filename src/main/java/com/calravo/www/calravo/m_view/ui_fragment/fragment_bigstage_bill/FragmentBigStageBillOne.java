/*
 * Lists the user's outstanding big-stage bills and lets them pick bills to repay or to split into
 * instalments. Each onResume asks BillListPresenter for page pageNo, which this class never
 * changes from 1; bills arrive through showBills and staging limits through applySplitConfig.
 * showBills copies the bills into the list BillAdapter shares and preselects, via checkDueBill,
 * those due this month or with a positive day count, showing their sum. Ticks and the select-all
 * box rebuild selectedBills and the total; repay sends selectedBills to the presenter, and stage
 * validates them before opening ActivityBillStage.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_bigstage_bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.bill.BillAdapter;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityBigStageBillDetails;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityBillStage;
import com.calravo.www.calravo.presenter.bill.BillListPresenter;
import com.calravo.www.calravo.view.bill.BillListView;
import com.calravo.www.calravo.utils.AmountCalculator;
import com.calravo.www.calravo.utils.EmptyViewUtils;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentBigStageBillOne extends BaseFram implements BillAdapter.OnBillActionListener, BillListView {

    @Bind(R.id.cb_check)
    ImageView cbCheck;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.bt_repayment)
    Button btRepayment;
    @Bind(R.id.bt_stage)
    Button btStage;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.lv_data)
    ScrollListView lvRepayment; //代还账单

    @Bind(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;

    private BillListPresenter presenter;
    /**
     * Tracks the select-all box; only selectAll changes it, so single ticks in onCheckChanged
     * leave it as it was.
     */
    private boolean allChecked = false;
    /**
     * The same list instance is given to BillAdapter, so it is only cleared and refilled, never
     * replaced.
     */
    private List<BillDataList> bills = new ArrayList<>();
    private BillAdapter adapter;
    /**
     * Rebuilt from scratch by onCheckChanged, selectAll and refreshSummary, and null before the
     * first of them, which is why the stage button tests for null.
     */
    private List<BillDataList> selectedBills;
    private int pageNo = 1;
    /**
     * Only the value 1 makes an empty result show the empty view and hide the bottom bar; any
     * other value shows a no-more toast instead.
     */
    int currentPage = 1;
    /**
     * Set by applySplitConfig. Until then maxPeriods is 0, so any staging attempt fails the size check.
     */
    private String periods;
    /**
     * Month number a staged bill may not exceed; 0 until applySplitConfig sets it.
     */
    private int repayMonthLimit;
    private int maxPeriods;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bigstage_bill_one, container, false);
    }

    @Override
    protected void initViews(View view) {
        cbCheck.setOnClickListener(this);
        btStage.setOnClickListener(this);
        btRepayment.setOnClickListener(this);
        cbCheck.setImageResource(R.drawable.cb_unchecked);
        pullRefresh.setOnRefreshListener(new PullRefreshListenerOne(this));
        pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START); // 只能下拉刷新
        presenter = new BillListPresenter(activity, this, pullRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so the list is fetched again when the user
        // returns from the detail or staging screens.
        loadData();
    }

    final void loadData() {
        presenter.loadBigBill(pageNo);
    }

    @Override
    public void onItemClick(BillDataList bill, int position) {
        Intent intent = new Intent(activity, ActivityBigStageBillDetails.class);
        intent.putExtra("bill", bill);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @Override
    public void onCheckChanged(BillDataList bill) {
        cbCheck.setImageResource(R.drawable.cb_selector);
        selectedBills = new ArrayList<>();
        double curr = 0;
        for (BillDataList data : bills) {
            // Copies the new state onto the list entry with the same bill_id, then sums every
            // checked bill; e.g. with A at 100 already checked, ticking B at 50 gives 150 and two
            // selected bills.
            if (bill.getBill_id().equals(data.getBill_id())) data.setIsCheck(bill.isCheck());
            if (data.isCheck()) {
                curr = AmountCalculator.add(curr, data.getPay_amount());
                selectedBills.add(data);
            }
        }

        if (curr > 0) {
            UiUtils.setFormattedText(tvPrice, curr);
            btRepayment.setEnabled(true);
        } else {
            tvPrice.setText("0.00");
            btRepayment.setEnabled(false);
            cbCheck.setImageResource(R.drawable.cb_unchecked);
        }
        adapter.notifyDataSetChanged();
    }

    public void toggleCheckAll() {
        if (allChecked) {
            cbCheck.setImageResource(R.drawable.cb_unchecked);
            selectAll(false);
        } else {
            cbCheck.setImageResource(R.drawable.cb_selector);
            selectAll(true);
        }
    }
    private void selectAll(boolean allChecked) {
        this.allChecked = allChecked;
        selectedBills = new ArrayList<>();
        double curr = 0;
        if (this.allChecked) {
            for (BillDataList data : bills) {
                curr += data.getPay_amount();
                data.setIsCheck(true);
                selectedBills.add(data);
            }
        } else {
            // Unchecking all does not leave an empty selection: checkDueBill re-checks bills due
            // this month or with a positive day count, so with one such bill of 80 the total stays
            // 80 and the box still looks selected.
            for (BillDataList data : bills) {
                data.setIsCheck(false);
                curr = AmountCalculator.add(curr, checkDueBill(data));
            }
        }
        UiUtils.setFormattedText(tvPrice, curr);
        if (curr == 0) {
            btRepayment.setEnabled(false);
            cbCheck.setImageResource(R.drawable.cb_unchecked);
        } else {
            btRepayment.setEnabled(true);
            cbCheck.setImageResource(R.drawable.cb_selector);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_repayment:
                submitRepayment();
                break;
            case R.id.bt_stage:
                // Checks run in order: a non-empty selection, no more bills than maxPeriods, at
                // most one bill with a positive day count, the month limit, then selection order;
                // the first failure shows a toast and returns.
                if (selectedBills != null && selectedBills.size() != 0) {
                    int size = selectedBills.size();
                    if(size > maxPeriods){
                        ToastUtil.show(activity,"要分期的账单最多可选" + maxPeriods + "期",3);
                        return;
                    }
                    int i = 0;
                    for (BillDataList data : selectedBills) {
                        if (data.getDay() > 0) {
                            i++;
                        }
                    }
                    if (i > 1) {
                        ToastUtil.show(activity, "逾期账单超过1期，请还款后再申请分期",3);
                        return;
                    }
                    int k = 0;
                    // The selection must be the leading bills of the list, since selectedBills is
                    // built in list order: for bills A, B, C, picking A and C matches at index 0
                    // but C differs from B at index 1, so k is 1 against size 2 and staging is
                    // refused.
                    for (i = 0; i < size; i++) {
                        if (bills.get(i).getBill_id().equals(selectedBills.get(i).getBill_id())) {
                            // Takes the month field of the last selected bill's repay_date and
                            // tests it on the first matching index; with a limit of 3, a month
                            // field of 05 parses to 5 and is refused.
                            String repayDay = selectedBills.get(size - 1).getRepay_date().split("-")[1];
                            if(repayMonthLimit < Integer.parseInt(repayDay)){
                                ToastUtil.show(activity,"要分期的账单还款日期不能超过" + repayMonthLimit + "月",2);
                                return;
                            }
                            k++;
                        }
                    }
                    if (k != size) {
                        ToastUtil.show(activity, "请按账单分期期数顺序选择要分期的账单",3);
                        return;
                    }
                    Intent intent = new Intent(activity,ActivityBillStage.class);
                    // Passes the ArrayList itself as a Serializable extra, together with the
                    // periods value from applySplitConfig.
                    intent.putExtra("stageList", (Serializable) selectedBills);
                    intent.putExtra("type", "2");
                    intent.putExtra("periods", periods);
                    startActivity(intent);
                } else {
                    ToastUtil.show(activity, "请选择需要分期的账单");
                }
                break;
            case R.id.cb_check:
                toggleCheckAll();
                break;
            default:
                break;
        }
    }

    /**
     * 提交还款
     */
    private void submitRepayment() {
        presenter.payAllBills(selectedBills);
    }

    @Override
    public void showBills(List<BillDataList> billData) {
        if (billData != null && billData.size() != 0) {
            llBottom.setVisibility(View.VISIBLE);
            // Cleared and refilled in place because the adapter holds this list.
            bills.clear();
            bills.addAll(billData);
            // Discards earlier ticks: refreshSummary restarts the selection from the due bills.
            refreshSummary();
        } else {
            // The bills paid since the last load leave the list.
            bills.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (currentPage == 1) {
                EmptyViewUtils.showEmptyView(activity, lvRepayment, R.drawable.iv_no_data_bill, "没有待还账单");
                llBottom.setVisibility(View.GONE);
            } else {
                ToastUtil.show(activity, "没有更多了");
            }
        }
    }

    @Override
    public void clearBills() {

    }

    @Override
    public void refreshBills() {

    }

    private void refreshSummary() {
        // Must be reset before the loop, since checkDueBill appends each bill it checks to this
        // list.
        selectedBills = new ArrayList<>();
        double curr = 0;
        for (BillDataList data : bills) {
            curr = AmountCalculator.add(curr, checkDueBill(data));
        }
        UiUtils.setFormattedText(tvPrice, curr);
        if (curr == 0) {
            btRepayment.setEnabled(false);
            cbCheck.setImageResource(R.drawable.cb_unchecked);
        } else {
            btRepayment.setEnabled(true);
            cbCheck.setImageResource(R.drawable.cb_selector);
        }
        if (adapter == null) {
            adapter = new BillAdapter(activity, bills, 1);
            adapter.setListener(this);
            lvRepayment.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Decides whether a bill belongs to the default selection and returns its pay amount if so,
     * else 0; as a side effect it sets the bill's check state and appends it to selectedBills,
     * which must not be null. repay_date must hold at least a year and a month separated by
     * dashes.
     */
    private double checkDueBill(BillDataList data) {
        double curr = 0;
        String[] repayDateParts;
        repayDateParts = data.getRepay_date().split("-");
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added and single digits get a leading zero to
        // match the two-digit date text: the third month gives 2 + 1 = 3, then 03.
        String month = (now.get(Calendar.MONTH) + 1) + "";
        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        // A bill dated this year and month is always selected; any other bill is selected only
        // when getDay() is positive.
        if (repayDateParts[0].equals(now.get(Calendar.YEAR) + "")) {
            if (repayDateParts[1].equals(month)) {
                data.setIsCheck(true);
                curr += data.getPay_amount();
                selectedBills.add(data);
            } else {
                data.setIsCheck(false);
                if (data.getDay() > 0) {
                    data.setIsCheck(true);
                    curr += data.getPay_amount();
                    selectedBills.add(data);
                }
            }
        } else {
            if (data.getDay() > 0) {
                data.setIsCheck(true);
                curr += data.getPay_amount();
                selectedBills.add(data);
            }
        }
        return curr;
    }

    @Override
    public void applySplitConfig(String returnData) {
        try {
            JSONObject obj = JSON.parseObject(returnData);
            if (obj.getBoolean("result")) {
                JSONObject dataLargestBills = obj.getJSONObject("dataLargestBills");
                JSONObject dataSelectedBills = obj.getJSONObject("dataSelectedBills");
                String dataSwitch = obj.getString("dataSwitch");
                JSONObject dataAccessMonth = obj.getJSONObject("dataAccessMonth");
                periods = dataLargestBills.getString("p_value");
                maxPeriods = Integer.parseInt(dataSelectedBills.getString("p_value"));
                String repayDays = dataAccessMonth.getString("p_value");
                // Only the last entry of the comma list is kept, so 1,2,3 gives a limit of 3.
                String[] repayMonthOptions = repayDays.split(",");
                repayMonthLimit = Integer.parseInt(repayMonthOptions[repayMonthOptions.length - 1]);
                if ("1".equals(dataSwitch)) {
                    btStage.setVisibility(View.VISIBLE);
                } else {
                    btStage.setVisibility(View.GONE);
                }
            }
        } catch (NumberFormatException e) {
            // Values assigned before a failed parse keep their new values; e.g. if maxPeriods
            // cannot be parsed, periods is already updated while maxPeriods and repayMonthLimit
            // keep their old ones.
            e.printStackTrace();
        }
    }
}
