/*
 * Displays sample user images. Each row shows the item's text and a bitmap decoded from the
 * drawable resource id the item carries, with no loading from disk or network.
 */
package com.calravo.www.calravo.adapter.user;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.user.UserPic;

import java.util.List;

/**
 * 用户影像典范适配器
 */
public class UserPicExampleAdapter extends BaseListAdapter<UserPic> {

    public UserPicExampleAdapter(Context context, List<UserPic> items) {
        super(context, items, R.layout.item_userpicexample);
    }

    @Override
    public void bindView(ViewHolder holder, UserPic item, int position, View convertView, Context context) {
        holder.setText(R.id.userpic_txt, item.getText());
        ImageView icon = (ImageView) holder.findView(R.id.userpic_ic);
        // The resource is decoded again on every bind, so the item's id must name a drawable that
        // BitmapFactory can decode.
        icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), item.getResId()));
    }
}
