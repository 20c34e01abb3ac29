/*
 * Fills one item_sharelog row per ShareCountInvitData record: it shows the phone number, the
 * labelled registration date and an avatar loaded from a relative picture path, and toggles a
 * badge from the record's status. BaseListAdapter gets the row layout id through the constructor
 * and supplies the ViewHolder used for lookups.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.other.ShareCountInvitData;
import com.calravo.www.calravo.net.ApiConstants;

import java.util.List;

public class ShareLogAdapter extends BaseListAdapter<ShareCountInvitData> {

    public ShareLogAdapter(Context context, List<ShareCountInvitData> list) {
        super(context, list, R.layout.item_sharelog);
    }

    @Override
    public void bindView(ViewHolder holder, ShareCountInvitData data,
                         int position, View convertView, Context context) {
        holder.setText(R.id.sharelog_phone, data.getTelephone());
        // The date string is shown as stored, after a fixed Chinese label.
        holder.setText(R.id.sharelog_time, "注册时间：" + data.getReg_date());
        SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.iv_img);
        // TextUtils.isEmpty treats both null and "" as empty, so no URI is built for a missing
        // picture; a present path is relative and is appended to ApiConstants.ALT_BASE_URL.
        if (!TextUtils.isEmpty(data.getPicture())) {
            imageView.setImageURI(Uri.parse(ApiConstants.ALT_BASE_URL
                    + data.getPicture()));
        }


        // Both branches set visibility, so a reused row never keeps the badge from an earlier
        // record. Calling equals on the constant lets a null status fall through to GONE.
        if ("3".equals(data.getStatus()) || "4".equals(data.getStatus())) {
            holder.findView(R.id.img_cretification).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.img_cretification).setVisibility(View.GONE);
        }
    }
}
