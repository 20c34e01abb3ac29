/*
 * Handles pull-to-refresh for ActivityCurrentMonthRepayment. Pull-down, callback a, sets page to 1
 * and then calls loadBills; pull-up, callback b, calls loadBills with page as it stands.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RepaymentRefreshListener implements PullToRefreshBase.d<ScrollView> {
    final ActivityCurrentMonthRepayment repayment;

    RepaymentRefreshListener(ActivityCurrentMonthRepayment repayment) {
        this.repayment = repayment;
    }

    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        // page must be reset before loadBills runs, because loadBills reads it.
        repayment.page = 1;
        repayment.loadBills();
    }

    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView) {
        repayment.loadBills();
    }
}
