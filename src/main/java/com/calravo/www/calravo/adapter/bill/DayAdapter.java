/*
 * Shows a grid of day labels in which one position can be highlighted with white text on a shaped
 * background. setSelectedDay stores that position and triggers a redraw.
 */
package com.calravo.www.calravo.adapter.bill;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;

import java.util.List;

public class DayAdapter extends BaseListAdapter<String> {
    /**
     * -1 means no day is selected. The value is compared with zero-based list positions.
     */
    private int selectedDay = -1;

    public DayAdapter(Context context, List<String> items) {
        super(context, items, R.layout.item_small_bill_day);
        this.context = context;
    }

    /**
     * 设置选中的天数，仅在小于26时生效
     */
    public void setSelectedDay(int day) {
        // Values of 26 or more are ignored and leave the current selection unchanged. Negative
        // values are accepted and match no position, which clears the highlight.
        if (day < 26) {
            selectedDay = day;
            notifyDataSetChanged();
        }
    }

    @Override
    public void bindView(ViewHolder holder, String item, int position, View convertView, Context context) {
        TextView tvDate = (TextView) holder.findView(R.id.tv_date);
        tvDate.setText(item);
        tvDate.setTag(position);
        if (selectedDay == position) {
            tvDate.setTextColor(context.getResources().getColor(R.color.white));
            tvDate.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.iv_msg_tip_shape));
        } else {
            tvDate.setTextColor(context.getResources().getColor(R.color.color_text));
            tvDate.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

        // Positions 23 and later (position + 1 greater than 23) get color_time_text, which
        // replaces even the white text of a selected label. Position 22 keeps its normal colours.
        if ((position + 1) > 23) {
            tvDate.setTextColor(context.getResources().getColor(R.color.color_time_text));
        }

    }


}
