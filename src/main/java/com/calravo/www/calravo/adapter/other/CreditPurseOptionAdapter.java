/*
 * Lists Option entries as buttons, one of which is marked selected by index. The selected row
 * shows the check image and the checked background, while the others hide the image and use the
 * unchecked shape. setSelectedIndex redraws the list, and getSelectedItem returns the option at
 * the stored index.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.other.Option;

import java.util.List;

public class CreditPurseOptionAdapter extends BaseListAdapter<Option> {

    /**
     * Defaults to the first row. It is not range-checked, so getSelectedItem needs it within the
     * list bounds.
     */
    private int selectedIndex = 0;

    public CreditPurseOptionAdapter(Context context, List<Option> items) {
        super(context, items, R.layout.item_credit_purse_bt);
    }

    public CreditPurseOptionAdapter(Context context, List<Option> items, int selectedIndex) {
        super(context, items, R.layout.item_credit_purse_bt);
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinding the rows is what moves the check mark to the new index.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Option getSelectedItem(){
        return items.get(selectedIndex);
    }

    @Override
    public void bindView(ViewHolder holder, Option item, int position, View parent, Context context) {
        TextView tv = (TextView)holder.findView(R.id.bt_title);
        tv.setText(item.getKey());


        TextView tv2 = (TextView) holder.findView(R.id.bt_title2);
        // The second line appears only for a non-empty value; otherwise it is cleared and hidden,
        // so a reused row shows nothing from its previous item.
        if (!TextUtils.isEmpty(item.getValue())){
            tv2.setVisibility(View.VISIBLE);
            tv2.setText(item.getValue());
        } else {
            tv2.setText(null);
            tv2.setVisibility(View.GONE);
        }

        // Image and background are both set in each bind, since row views are reused between
        // selected and unselected positions.
        holder.findView(R.id.iv_img).setVisibility(selectedIndex == position ?
                View.VISIBLE : View.GONE);

        holder.findView(R.id.txt).setBackgroundResource(selectedIndex == position ?
                R.drawable.bt_check_shape : R.drawable.bt_uncheck_shape);

    }
}
