/*
 * Lists provinces for area selection, with one item_choosearea row per Province showing its name.
 */
package com.calravo.www.calravo.adapter.user;

import android.content.Context;
import android.view.View;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.user.Province;

import java.util.List;

/**
 * 省适配器
 */
public class ProvinceAdapter extends BaseListAdapter<Province> {

    public ProvinceAdapter(Context context, List<Province> items) {
        super(context, items, R.layout.item_choosearea);
    }

    @Override
    public void bindView(ViewHolder holder, Province item, int position, View convertView, Context context) {
        // The name is the only Province field this adapter reads.
        holder.setText(R.id.choose_txt, item.getName());
    }
}
