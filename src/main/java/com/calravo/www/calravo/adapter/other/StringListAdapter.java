/*
 * Shows each string of a list as the text of item_general_tv in the item_general row layout, with
 * no other per-row logic.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.view.View;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;

import java.util.List;

public class StringListAdapter extends BaseListAdapter<String>{


    public StringListAdapter(Context context, List<String> items) {
        super(context, items, R.layout.item_general);
    }

    @Override
    public void bindView(ViewHolder holder, String item, int position, View parent, Context context) {
        holder.setText(R.id.item_general_tv, item);
    }
}
