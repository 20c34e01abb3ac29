/*
 * Row click handler that passes the bill and position captured at bind time to the adapter's
 * listener through onItemClick. The listener is read at click time, so one set after binding is
 * still used.
 */
package com.calravo.www.calravo.adapter.bill;

import android.view.View;

import com.calravo.www.calravo.entity.bill.BillDataList;

class ItemClickListener implements View.OnClickListener {

    final BillAdapter adapter;
    final int position;
    final BillDataList bill;

    ItemClickListener(BillAdapter adapter, BillDataList bill, int position) {
        this.adapter = adapter;
        this.bill = bill;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onItemClick(bill, position);
    }
}
