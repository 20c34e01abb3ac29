/*
 * Shows the stage options as a single-choice list. Each row shows its string, and only the row
 * whose position equals stage.selectedIndex gets the checked icon. A change to selectedIndex shows
 * only after the rows are bound again.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;

import java.util.List;

class StageCheckAdapter extends BaseListAdapter<String> {
    final ActivityBillStage stage;

    StageCheckAdapter(ActivityBillStage billStage, Context context, List list, int i) {
        super(context, list, i);
        stage = billStage;
    }

    @Override
    public void bindView(ViewHolder holder, String t, int position, View convertView, Context context) {
        TextView tv = (TextView) holder.findView(R.id.tv_);
        ImageView iv = (ImageView) holder.findView(R.id.iv_);

        tv.setText(t);
        // For example, with selectedIndex 2, row 2 gets cb_selector and every other row gets
        // cb_unchecked.
        if (position == stage.selectedIndex) {
            iv.setImageResource(R.drawable.cb_selector);
        } else {
            iv.setImageResource(R.drawable.cb_unchecked);
        }
    }

}
