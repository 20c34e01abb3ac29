/*
 * Lists CenterMessage entries with a title, content, a read or unread icon and a date shown as
 * month and day. The creation date is parsed from a "yyyy-MM-dd hh:mm:ss" string and rebuilt as a
 * two-digit month and day followed by 月 and 日. setReadIcon switches an already-built row view's
 * icon to the read state without rebinding.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.user.CenterMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageCenterAdapter extends BaseListAdapter<CenterMessage> {

    /**
     * Stored by setSelectedPosition; bindView does not read it.
     */
    private int selectedPosition = -1;


    public MessageCenterAdapter(Context context, List<CenterMessage> items) {
        super(context, items, R.layout.item_msgcenter);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Reads the ViewHolder stored as the row view's tag, so convertView must be a view built by
     * this adapter.
     */
    public void setReadIcon(View convertView) {
       ViewHolder vh = (ViewHolder) convertView.getTag();
        ImageView iv_img = (ImageView) vh.findView(R.id.iv_img);
        iv_img.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_msg_on));


    }

    @Override
    public void bindView(ViewHolder holder, CenterMessage item, int position, View parent, Context context) {
        // The same message as item, fetched again by position.
        CenterMessage message = items.get(position);
        TextView tv_dates = (TextView) holder.findView(R.id.tv_dates);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_content = (TextView) holder.findView(R.id.tv_content);
        ImageView iv_img = (ImageView) holder.findView(R.id.iv_img);
        SimpleDateFormat myFmt=new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        // "0" means unread; any other value, including null, shows the read icon.
        if ("0".equals(item.getIsread())) {
            iv_img.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_msg_off));
        } else {
            iv_img.setImageDrawable(context.getResources().getDrawable(R.drawable.iv_msg_on));
        }

        Date date = null;
        try {
            // DateFormat.parse reads from the start of the string, so any text after the pattern
            // is ignored.
            date = myFmt.parse(message.getCreate_date());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder(20);
        // Date.getMonth is zero-based, so 1 is added. For example, the second day of the third
        // month becomes "03月02日".
        if ((date.getMonth() + 1) < 10) {
            sb.append("0").append(date.getMonth() + 1).append("月");
        } else {
            sb.append(date.getMonth() + 1).append("月");
        }
        if (date.getDate() < 10) {
            sb.append("0").append(date.getDate()).append("日");
        } else {
            sb.append(date.getDate()).append("日");
        }

        tv_dates.setText(sb.toString());
        tv_title.setText(message.getTitle());
        tv_content.setText(message.getContent());

    }
}
