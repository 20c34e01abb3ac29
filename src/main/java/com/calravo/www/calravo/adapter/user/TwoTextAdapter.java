/*
 * Splits each string item at commas and shows the first two parts in two text views.
 */
package com.calravo.www.calravo.adapter.user;

import android.content.Context;
import android.view.View;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;

import java.util.List;

/**
 * 每项为逗号分隔的两段文本，分别显示在两个TextView中
 */
public class TwoTextAdapter extends BaseListAdapter<String> {

    public TwoTextAdapter(Context context, List<String> items) {
        super(context, items, R.layout.item_twotextview);
    }

    @Override
    public void bindView(ViewHolder holder, String item, int position, View convertView, Context context) {
        // Each item needs a non-empty part after its first comma. "a,b" shows a and b, and "a,b,c"
        // drops c. "a" or "a," gives a single part, so strs[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] strs = item.split(",");
        holder.setText(R.id.tv_one,strs[0]);
        holder.setText(R.id.tv_two,strs[1]);
    }
}
