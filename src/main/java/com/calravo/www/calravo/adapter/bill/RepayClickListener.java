/*
 * Row click handler that passes the repay item and position captured at bind time to the adapter's
 * listener through onItemClick2. The listener is read at click time, not at bind time.
 */
package com.calravo.www.calravo.adapter.bill;

import android.view.View;

import com.calravo.www.calravo.entity.bill.CurrentMonthRepayData;

class RepayClickListener implements View.OnClickListener {
    final RepayListAdapter adapter;
    final CurrentMonthRepayData repay;
    final int position;

    RepayClickListener(RepayListAdapter adapter, CurrentMonthRepayData repay, int position) {
        this.adapter = adapter;
        this.repay = repay;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick2(repay, position);
    }
}
