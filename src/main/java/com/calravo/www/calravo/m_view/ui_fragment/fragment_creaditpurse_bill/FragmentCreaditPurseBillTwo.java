/*
 * Lists bills for display only: each resume or refresh asks InstalmentBillPresenter for bills with
 * loadType 2, and showBillItems copies a non-empty result into the bills list that a BillAdapter
 * in mode 4 renders. Row taps open ActivityCreaditPurseBillDetails; there is no selection or total
 * here, so the check and click callbacks do nothing.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill;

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
import com.calravo.www.calravo.presenter.bill.InstalmentBillPresenter;
import com.calravo.www.calravo.view.bill.BillPageView;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityCreaditPurseBillDetails;
import com.calravo.www.calravo.utils.EmptyViewUtils;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentCreaditPurseBillTwo extends BaseFram implements BillAdapter.OnBillActionListener ,BillPageView{
	@Bind(R.id.lv_data)
	ScrollListView lvData;
	@Bind(R.id.pullRefresh)
	PullToRefreshScrollView pullRefresh;
	private BillAdapter adapter;
	/**
	 * Shared with the adapter, so it is refilled in place rather than replaced.
	 */
	private List<BillDataList> bills = new ArrayList<>();
	/**
	 * Passed to loadSmallBill on every load.
	 */
	private int loadType = 2;
	private InstalmentBillPresenter presenter;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_bigstage_bill_two, container,false);
	}

	@Override
	protected void initViews(View root) {

		pullRefresh.setOnRefreshListener(new TwoRefreshListener(this));
		pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		presenter = new InstalmentBillPresenter(getActivity(),this,pullRefresh);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadBills();
	}

	int pageNo = 1;

	final void loadBills() {
		presenter.loadSmallBill(loadType);
	}

	@Override
	protected void onViewClicked(View v) {

	}

	@Override
	public void refreshPage() {

	}

	@Override
	public void showBillItems(List<BillDataList> billDataLists) {
		// Unlike the first tab, an empty result keeps the previous bills on screen; pageNo 1 shows
		// the empty view, and other values a toast.
		if (billDataLists == null || billDataLists.size() == 0) {
			if (pageNo == 1) {
				EmptyViewUtils.showEmptyView(activity, lvData, R.drawable.iv_no_data_bill, "没有已还账单");
			} else {
				ToastUtil.show(activity, "没有更多了");
			}
			return;
		}
		bills.clear();
		bills.addAll(billDataLists);
		refreshAdapter();
	}

  @Override
	public void showStatus(String instalment) {

	}

	@Override
	public void showEmptyView() {

	}

	/**
	 * Creates the adapter once, on the first non-empty load, and only notifies it afterwards.
	 */
	private void refreshAdapter() {
		if (adapter == null){
			adapter = new BillAdapter(activity,bills,4);
			adapter.setListener(this);
			lvData.setAdapter(adapter);
		}else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPageEnd() {
		// loadingDialog is inherited from BaseFram; this tab closes it when the presenter reports
		// the page end.
		loadingDialog.dismissLoading();
	}

	@Override
	public void onItemClick(BillDataList bill, int position) {
		Intent intent = new Intent(activity, ActivityCreaditPurseBillDetails.class);
		intent.putExtra("bill",bill);
		intent.putExtra("type","2");
		startActivity(intent);
	}

	@Override
	public void onCheckChanged(BillDataList bill) {

	}
}
