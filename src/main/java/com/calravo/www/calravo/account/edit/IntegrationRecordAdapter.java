/*
 * Fills each row of the points record list from one IntegrationDetails entry.
 * IntegrationRecordPresenter builds this adapter with the parsed records and the row layout, and
 * BaseListAdapter calls bindView for each row.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.user.IntegrationDetails;

import java.util.List;

/**
 * Binds one record per row of the item_integral layout. The presenter reference is kept but not
 * read in bindView.
 */
class IntegrationRecordAdapter extends BaseListAdapter<IntegrationDetails> {
    final IntegrationRecordPresenter IntegrationRecordsPresenter;

    IntegrationRecordAdapter(final IntegrationRecordPresenter IntegrationRecordsPresenter, Context context,
                            List<IntegrationDetails> items, int layoutResId) {
        super(context, items, layoutResId);
        this.IntegrationRecordsPresenter = IntegrationRecordsPresenter;
    }

    @Override
    public void bindView(ViewHolder holder, IntegrationDetails entity, int position, View fillView,
                         Context context) {
        // The view IDs come from the row layout: the type goes in tv_price, the time in
        // tv_repayment_time and the integration value in bt_repayment. Renaming IDs in the layout
        // means changing these lookups too.
        TextView integrationPrice = (TextView) holder.findView(R.id.tv_price);
        TextView tvResultTime = (TextView) holder.findView(R.id.tv_repayment_time);
        TextView tvInfo = (TextView) holder.findView(R.id.bt_repayment);

        integrationPrice.setText(entity.getInte_type());
        tvResultTime.setText(entity.getInte_tm());
        tvInfo.setText(entity.getIntegration());
    }

}
