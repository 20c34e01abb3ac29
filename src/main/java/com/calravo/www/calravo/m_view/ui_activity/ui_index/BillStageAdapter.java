/*
 * Fills each instalment row of the bill-staging list from one BillDataList. The amount to pay and
 * the service fee go through UiUtils.setFormattedText; the repayment date is shown exactly as
 * given. The ActivityBillStage reference is kept for the lifetime of the adapter. Rows are built
 * from the layout id passed to the constructor, which must contain the three text views looked up
 * here.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.utils.UiUtils;

import java.util.List;

class BillStageAdapter extends BaseListAdapter<BillDataList> {
    final ActivityBillStage stage;

    /**
     * The list is a raw List, but every item must be a BillDataList, because bindView receives
     * items as that type.
     */
    BillStageAdapter(ActivityBillStage billStage, Context context, List list, int layoutId) {
        super(context, list, layoutId);
        stage = billStage;
    }

    @Override
    public void bindView(ViewHolder holder, BillDataList t, int position, View convertView, Context context) {
        // These ids must exist in the row layout passed as layoutId, or the casts below get no
        // view.
        TextView tvStageMoney = (TextView) holder.findView(R.id.tv_stage_money);
        TextView tvRepayDate = (TextView) holder.findView(R.id.tv_repay_date);
        TextView tvServiceMoney = (TextView) holder.findView(R.id.tv_service_money);

        UiUtils.setFormattedText(tvStageMoney, t.getTo_pay_amont());
        UiUtils.setFormattedText(tvServiceMoney, t.getServ_amount());
        tvRepayDate.setText(t.getRepay_date());
    }

}
