/*
 * When its button becomes checked, sets the rate on billLine of ActivityCreaditPurseBill.
 * Unchecking does nothing, so whichever button was checked last sets the rate.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.widget.CompoundButton;

class CreditBillRateListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityCreaditPurseBill bill;
    final int rate;

    CreditBillRateListener(ActivityCreaditPurseBill creaditPurseBill, int rate) {
        bill = creaditPurseBill;
        this.rate = rate;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bill.billLine.setRate(rate);
        }
    }
}
