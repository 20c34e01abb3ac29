/*
 * Shows the repaid big-stage bills in a pull-to-refresh list. initViews wires the pull listener
 * and builds the presenter with this fragment and the pull view. Each onResume asks the presenter
 * for bills of type 2. showBills then shows an empty state or a toast, or refills the list and
 * creates or notifies the adapter. Tapping a row opens the detail screen for that bill.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_bigstage_bill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.bill.BillAdapter;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityBigStageBillDetails;
import com.calravo.www.calravo.presenter.bill.BillListPresenter;
import com.calravo.www.calravo.utils.EmptyViewUtils;
import com.calravo.www.calravo.view.bill.BillListView;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:大期已还账单
 */
public class FragmentBigStageBillTwo extends BaseFram implements BillAdapter.OnBillActionListener, BillListView {

    @Bind(R.id.lv_data)
    ScrollListView lvRepayment;
    @Bind(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    private BillListPresenter presenter;
    private BillAdapter adapter;
    private List<BillDataList> bills = new ArrayList<>();
    /**
     * Passed to loadBigBill. The adapter mode and the detail screen's type extra use the same
     * value 2.
     */
    private int billType = 2;
    /**
     * Package-private so PullRefreshListenerTwo can reset it to 1 on pull-down. showBills reads it
     * to choose between the empty view and the toast.
     */
    int pageIndex = 1;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bigstage_bill_two, container, false);
    }

    @Override
    protected void initViews(View view) {
        // Needs pullRefresh to be bound already. Only pulling from the start is enabled.
        pullRefresh.setOnRefreshListener(new PullRefreshListenerTwo(this));
        pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        presenter = new BillListPresenter(activity, this, pullRefresh);
    }

    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume also reloads the list when the user comes back from the detail
        // screen.
        loadBills();
    }

    /**
     * 加载账单数据
     */
    final void loadBills() {

        presenter.loadBigBill(billType);
    }

    @Override
    public void clearBills() {
    }

    @Override
    public void showBills(List<BillDataList> data) {
        // For null or empty data, page 1 gets the empty-state view over the list. Any other page
        // gets only a toast, and the list stays as it was.
        if(data == null || data.size() == 0){
            if(pageIndex == 1){
                EmptyViewUtils.showEmptyView(activity,lvRepayment,R.drawable.iv_no_data_bill,"没有已还账单");
            }else{
                ToastUtil.show(activity,"没有更多了");
            }
        }else{
            // Refilled in place rather than reassigned, so the list reference given to BillAdapter
            // stays the one that is updated.
            bills.clear();
            bills.addAll(data);
            updateAdapter();
        }
    }

    private void updateAdapter(){
        if(adapter == null){
            adapter = new BillAdapter(activity, bills, 2);
            adapter.setListener(this);
            lvRepayment.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshBills() {

    }

    @Override
    public void applySplitConfig(String str) {

    }

    @Override
    public void onItemClick(BillDataList bill, int position) {
        Intent intent = new Intent(activity, ActivityBigStageBillDetails.class);
        // The bill is sent as an extra, so BillDataList must be Serializable or Parcelable for
        // this call to compile.
        intent.putExtra("bill", bill);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    @Override
    public void onCheckChanged(BillDataList bill) {

    }
}
