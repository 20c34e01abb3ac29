/*
 * Click handler for a bill's check image that flips isCheck and, if the adapter has a listener,
 * passes the bill to onCheckChanged. The image itself changes only when BillAdapter.getView binds
 * the row again.
 */
package com.calravo.www.calravo.adapter.bill;

import android.view.View;

import com.calravo.www.calravo.entity.bill.BillDataList;

class CheckClickListener implements View.OnClickListener {
    final BillAdapter adapter;
    final BillDataList bill;

    CheckClickListener(BillAdapter adapter, BillDataList bill) {
        this.adapter = adapter;
        this.bill = bill;
    }

    @Override
    public void onClick(View view) {
        if (bill.isCheck()) {
            bill.setIsCheck(false);
        } else {
            bill.setIsCheck(true);
        }
        if (adapter.listener != null) {
            adapter.listener.onCheckChanged(bill);
        }
    }
}
