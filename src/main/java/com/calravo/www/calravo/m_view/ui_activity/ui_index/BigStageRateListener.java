/*
 * Forwards a checked rate option to the bill chart of ActivityBigStageBill by setting billLine's
 * rate. Unchecking does nothing, so whichever button was checked last decides the rate.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.widget.CompoundButton;

class BigStageRateListener implements CompoundButton.OnCheckedChangeListener {
    final ActivityBigStageBill bill;
    final int rate;

    BigStageRateListener(ActivityBigStageBill bigStageBill, int rate) {
        bill = bigStageBill;
        this.rate = rate;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            bill.billLine.setRate(rate);
        }
    }
}
