/*
 * Binds points-history records into item_integral rows, writing the record type, time and points
 * value into three text views of that layout.
 */
package com.calravo.www.calravo.adapter.user;

import android.content.Context;
import android.view.View;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.user.Integration;
import com.calravo.www.calravo.utils.DateFormatter;

import java.util.List;

/**
 * 积分记录适配器
 */
public class IntegrationAdapter extends BaseListAdapter<Integration> {

    public IntegrationAdapter(Context context, List<Integration> items) {
        super(context, items, R.layout.item_integral);
    }

    @Override
    public void bindView(ViewHolder holder, Integration item, int position, View convertView, Context context) {
        // The layout's view ids are reused for other content: tv_price receives the record type
        // and bt_repayment receives the points value.
        holder.setText(R.id.tv_price, item.getInte_type());
        // The time value is converted with Long.valueOf and formatted by DateFormatter as
        // yyyy-MM-dd HH:mm:ss.
        holder.setText(R.id.tv_repayment_time, DateFormatter.format(Long.valueOf(item.getInte_tm()), "yyyy-MM-dd HH:mm:ss"));
        holder.setText(R.id.bt_repayment, item.getIntegration());
    }

}
