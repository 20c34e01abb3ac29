/*
 * Lists strings for an option dialog and marks the row at selectedIndex through the TextView's
 * selected state, so the row's state drawables can style it. Changing the index redraws the list.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;

import java.util.List;

public class OptionDialogAdapter extends BaseListAdapter<String> {

    /**
     * Starts at 0, so the first row is selected until set; getSelectedItem needs it within the
     * list.
     */
    private int selectedIndex;

    public OptionDialogAdapter(Context context, List<String> items) {
        super(context, items, R.layout.dialog_option_item);
    }

    @Override
    public void bindView(ViewHolder holder, String item, int position, View parent, Context context) {
        TextView tv = (TextView)holder.findView(R.id.tv_tag);
        // Set on every bind, so reused views never keep a previous row's selected state.
        tv.setSelected(selectedIndex == position);
        tv.setText(item);

    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem(){
        return items.get(selectedIndex);
    }
}
