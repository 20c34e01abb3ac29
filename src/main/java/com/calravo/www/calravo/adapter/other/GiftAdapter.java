/*
 * Lists Gift entries with the gift name, the invited user's phone and a convert button. A gift
 * whose state is "0" is enabled, and its 可兑换 button calls the subclass's onConvert through
 * GiftConvertClickListener. Any other state disables the button and shows 已兑换.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.other.Gift;

import java.util.List;

public abstract class GiftAdapter extends BaseListAdapter<Gift> {
    public GiftAdapter(Context context, List<Gift> items) {
        super(context, items, R.layout.item_gift_list);
    }

    @Override
    public boolean isEnabled(int position) {
        // Only state "0" counts as convertible; a null state compares false.
        return "0".equals(getItem(position).getState());
    }

    @Override
    public void bindView(ViewHolder holder, Gift item, int position, View parent, Context context) {
        Button button = (Button)holder.findView(R.id.gift_convert_btn);
        if (isEnabled(position)) {
            button.setText("可兑换");
            button.setEnabled(true);
            // A new listener is bound per row so it carries this row's gift.
            button.setOnClickListener(new GiftConvertClickListener(this,item));

        } else {
            button.setText("已兑换");
            button.setEnabled(false);
        }

        holder.setText(R.id.gift_name, item.getName());
        holder.setText(R.id.gift_phone, "邀请用户:" + item.getTelephone());
    }

    public abstract void onConvert(Gift gift);
}
