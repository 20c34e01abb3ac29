/*
 * Click handler for one bill row. It keeps the adapter, the row's repayment item and the row
 * position from when the row was bound, and passes them to the adapter's item listener.
 */
package com.calravo.www.calravo.adapter.bill;

import android.view.View;

import com.calravo.www.calravo.entity.bill.CurrentMonthRepayData;

class BillItemClickListener implements View.OnClickListener {

    final BillListAdapter owner;
    final CurrentMonthRepayData repayData;
    final int position;

    BillItemClickListener(BillListAdapter owner, CurrentMonthRepayData currentMonthRepayData, int position) {
        this.owner = owner;
        this.repayData = currentMonthRepayData;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // The listener field is read when the click happens, so a listener set after binding still
        // receives it.
        owner.itemClickListener.onItemClick(repayData, position);
    }
}
