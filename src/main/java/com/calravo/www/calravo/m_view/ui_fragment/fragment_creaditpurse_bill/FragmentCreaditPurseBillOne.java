/*
 * Lists bills with a total of the checked ones and sends the selection to repayment or
 * instalments. Each resume or pull refresh asks InstalmentBillPresenter for the list;
 * showBillItems refills bills, and refreshList preselects them and totals them into tvPrice. The
 * header check (toggleCheckAll, setAllChecked) and each row check reported by BillAdapter
 * (onCheckChanged) then rebuild selectedBills and the total, which the two buttons pass to the
 * presenter. showStatus decides whether btStage shows and keeps periods for the ActivityBillStage
 * launch in showEmptyView.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.calravo.www.calravo.presenter.bill.InstalmentBillPresenter;
import com.calravo.www.calravo.view.bill.BillPageView;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityBillStage;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityCreaditPurseBillDetails;
import com.calravo.www.calravo.utils.EmptyViewUtils;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.utils.AmountCalculator;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentCreaditPurseBillOne extends BaseFram implements BillAdapter.OnBillActionListener, BillPageView {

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
    ScrollListView lvRepayment;
    @Bind(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    private BillAdapter adapter;
    /**
     * Header state before the next tap; onCheckChanged sets it true when no row stays checked.
     */
    private boolean allChecked = false;
    /**
     * The adapter is built on this very list, so loads refill it in place instead of replacing it.
     */
    private List<BillDataList> bills = new ArrayList<>();
    /**
     * Selection the buttons act on; it is null until the first recount, and each recount starts a
     * new list.
     */
    private List<BillDataList> selectedBills;
    private int page = 1;
    private InstalmentBillPresenter presenter;
    private String periods;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_creaditpurse_bill_one, container,false);
    }

    @Override
    protected void initViews(View root) {
        cbCheck.setOnClickListener(this);
        btStage.setOnClickListener(this);
        btRepayment.setOnClickListener(this);
        cbCheck.setImageResource(R.drawable.cb_unchecked);
        pullRefresh.setOnRefreshListener(new OneRefreshListener(this));
        pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        presenter = new InstalmentBillPresenter(activity, this, pullRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list and total are rebuilt after coming back from the
        // detail or stage screen.
        loadBills();
    }

    /**
     * Package-private so OneRefreshListener can reset it to 1; showBillItems reads it to choose
     * between the empty view and a toast.
     */
    int pageNo = 1;

    final void loadBills() {
        presenter.loadSmallBill(page);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cb_check:
                toggleCheckAll();
                break;
            case R.id.bt_stage:
                // Both buttons pass what the last recount left in selectedBills, which is still
                // null before any load.
                presenter.submitToInstalment(selectedBills);
                break;
            case R.id.bt_repayment:
                presenter.payAllBills(selectedBills);
                break;
        }
    }

    public void toggleCheckAll() {
        if (allChecked) {
            cbCheck.setImageResource(R.drawable.cb_unchecked);
            setAllChecked(false);
        } else {
            cbCheck.setImageResource(R.drawable.cb_selector);
            setAllChecked(true);
        }
    }


    /**
     * Checked: total is every pay_amount and selectedBills becomes bills itself, not a copy.
     * Unchecked: instalment bills go through calcInstalmentDue, which checks the due ones again;
     * the others, which the list never lets go, stay checked and selected.
     */
    private void setAllChecked(boolean checked) {
        this.allChecked = checked;
        double sum = 0;
        // calcInstalmentDue appends to selectedBills, so the new list must exist before either
        // loop runs.
        selectedBills = new ArrayList<>();
        if (allChecked) {
            for (BillDataList bill : bills) {
                sum = AmountCalculator.add(sum, bill.getPay_amount());
            }
            selectedBills = bills;
            adapter.setAllChecked(true);
            UiUtils.setFormattedText(tvPrice, sum);
        } else {
            for (BillDataList bill : bills) {
                // Cleared first so that calcInstalmentDue alone decides each instalment bill's
                // check.
                bill.setIsCheck(false);
                // Example: plain bills of 100 and 50 plus an instalment bill of 30 that is not due
                // give 150, with two bills selected.
                if ("1".equals(bill.getInstalment())) {
                    sum = AmountCalculator.add(sum, calcInstalmentDue(bill));
                } else {
                    bill.setIsCheck(true);
                    selectedBills.add(bill);
                    sum = AmountCalculator.add(sum, bill.getPay_amount());
                }
            }
        }
        UiUtils.setFormattedText(tvPrice, sum);
        // A zero total, from an empty list or from nothing being due, shows the header unchecked
        // and disables repayment in either branch.
        if (sum == 0) {
            btRepayment.setEnabled(false);
            cbCheck.setImageResource(R.drawable.cb_unchecked);

        } else {
            btRepayment.setEnabled(true);
            cbCheck.setImageResource(R.drawable.cb_selector);

        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Returns pay_amount and checks and selects the bill when it counts as due; otherwise it
     * returns 0 without selecting it. A bill counts when repay_date is in the current year and
     * month, or when getDay() is positive. repay_date must split on "-" into a year part and, when
     * the year matches, a month part. Callers reset selectedBills first, since this appends to it.
     */
    private double calcInstalmentDue(BillDataList bill) {
        double sum=0;
        String[] split = bill.getRepay_date().split("-");
        Calendar instance = Calendar.getInstance();
        // Zero-padded to two digits, so in March "03" matches a stored month of "03".
        String monthMM = String.valueOf((instance.get(Calendar.MONTH) + 1));
        if (Integer.parseInt(monthMM) < 10) {
            monthMM="0"+monthMM;
        }
        if ((split[0]).equals((instance.get(Calendar.YEAR) + ""))){
            //当前年
            if ((split[1]).equals(monthMM)){
                //当前月
                bill.setIsCheck(true);
                sum += bill.getPay_amount();
                selectedBills.add(bill);
            }else {
                bill.setIsCheck(false);
                if (bill.getDay()>0){
                    bill.setIsCheck(true);
                    sum += bill.getPay_amount();
                    selectedBills.add(bill);
                }
            }

        }else {
            //不是当前年
            if (bill.getDay()>0){
                bill.setIsCheck(true);
                selectedBills.add(bill);
                sum += bill.getPay_amount();
            }
        }
        return sum;
    }

    /**
     * Preselects after a load: every non-instalment bill is selected and summed, and instalment
     * bills only when due. Example: plain bills of 100 and 20 plus a due instalment bill of 30
     * give 150, with three bills selected.
     */
    private void refreshList() {
        selectedBills = new ArrayList<>();
        double sum = 0;
        for (BillDataList bill : bills) {
            String instalment = bill.getInstalment();
            if ("1".equals(instalment)) {
                //分期

                // calcInstalmentDue has already put a due bill in selectedBills.
                double instaSum = calcInstalmentDue(bill);
                if (instaSum>0){
                    sum = AmountCalculator.add(sum,instaSum);
                }
            } else {
                //没有分期
                sum = AmountCalculator.add(sum, bill.getPay_amount());
                selectedBills.add(bill);
            }
        }
        if (sum>0){
            cbCheck.setImageResource(R.drawable.cb_selector);
            btRepayment.setEnabled(true);
        }else {
            cbCheck.setImageResource(R.drawable.cb_unchecked);
        }
        UiUtils.setFormattedText(tvPrice, sum);
        // The adapter is created once, on the first non-empty load, in mode 3 over bills; later
        // loads only notify it.
        if (adapter == null) {
            adapter = new BillAdapter(activity, bills, 3);
            adapter.setListener(FragmentCreaditPurseBillOne.this);
            lvRepayment.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void showBillItems(List<BillDataList> billDataLists) {
        // On an empty result the bills paid since the last load leave the list. pageNo 1 shows the
        // empty view and hides the bottom bar; any other value shows a toast.
        if (billDataLists == null || billDataLists.size() == 0) {
            bills.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (pageNo == 1) {
                EmptyViewUtils.showEmptyView(activity, lvRepayment, R.drawable.iv_no_data_bill, "没有待还账单");
                llBottom.setVisibility(View.GONE);
            } else {
                ToastUtil.show(activity, "没有更多了");
            }
            return;
        }
        // Enables cbCheck and shows the bottom bar, undoing the hide that an empty page-one result
        // does.
        cbCheck.setEnabled(true);
        llBottom.setVisibility(View.VISIBLE);
        bills.clear();
        bills.addAll(billDataLists);
        refreshList();
    }

    @Override
    public void onPageEnd() {

    }

    @Override
    public void showStatus(String instalment) {
        if (!TextUtils.isEmpty(instalment)) {
            JSONObject jsonObject = JSON.parseObject(instalment);
            periods = jsonObject.getString("periods");
            btStage.setVisibility(View.VISIBLE);
        } else {
            btStage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmptyView() {
        Intent intent = new Intent(activity, ActivityBillStage.class);
        intent.putExtra("stageList", (Serializable) selectedBills);
        intent.putExtra("type", "1");
        intent.putExtra("periods", periods);
        startActivity(intent);
    }

    @Override
    public void onItemClick(BillDataList bill, int position) {
        Intent intent = new Intent(activity, ActivityCreaditPurseBillDetails.class);
        intent.putExtra("bill", bill);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @Override
    public void onCheckChanged(BillDataList bill) {
        cbCheck.setImageResource(R.drawable.cb_selector);
        selectedBills = new ArrayList<>();
        double sum = 0;
        for (BillDataList item : bills) {
            if (bill.getBill_id().equals(item.getBill_id())) {
                item.setIsCheck(bill.isCheck());
            }
            if (item.isCheck()) {
                sum = AmountCalculator.add(sum, item.getPay_amount());
                selectedBills.add(item);
            }
        }
        if (sum != 0) {
            UiUtils.setFormattedText(tvPrice, sum);
            btRepayment.setEnabled(true);
            allChecked = false;
        } else {
            // True here so the next header tap runs setAllChecked(false) and preselects again
            // rather than checking all.
            allChecked=true;
            tvPrice.setText("0.00");
            btRepayment.setEnabled(false);
            cbCheck.setImageResource(R.drawable.cb_unchecked);
        }
        adapter.notifyDataSetChanged();
    }


}
