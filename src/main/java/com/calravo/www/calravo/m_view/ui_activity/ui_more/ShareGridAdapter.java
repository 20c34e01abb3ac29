/*
 * Fills each share-target cell with its icon and label and makes the cell tappable. The cell's
 * position is what ShareItemClickListener switches on, so the grid order set by ActivityShare
 * decides which action each cell triggers.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.other.Share;

import java.util.List;

/**
 * 分享类别适配器
 */
class ShareGridAdapter extends BaseListAdapter<Share> {

    final ActivityShare share;

    ShareGridAdapter(ActivityShare share, Context context, List<Share> items, int layoutId) {
        super(context, items, layoutId);
        this.share = share;
    }

    @Override
    public void bindView(ViewHolder helper, Share item, int position, View view, Context context) {
        helper.setImageResource(R.id.share_icon, item.getIcon());
        // A fresh listener with the current position is set on every bind, because a recycled cell
        // can show a different position.
        helper.setText(R.id.share_txt, item.getTxt());

        ((LinearLayout) helper.findView(R.id.ll)).setOnClickListener(new ShareItemClickListener(this, position));
    }
}
