/*
 * Lists news items with a banner image, a trimmed title and a date-only time text. Tapping a row
 * opens the news detail screen through OpenNewsClickListener. The image is as wide as the screen
 * minus 50 dp, and its height is that width divided by 2.8.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.entity.other.HotInformationDataList;
import com.calravo.www.calravo.utils.ScreenUtils;

import java.util.List;

public class MoreHotInformationAdapter extends BaseListAdapter<HotInformationDataList> {
    public MoreHotInformationAdapter(Context context, List<HotInformationDataList> items) {
        super(context, items, R.layout.item_more_hot_information);
    }

    @Override
    public void bindView(ViewHolder holder, HotInformationDataList item, int position, View parent, Context context) {
        SimpleDraweeView iv_img = (SimpleDraweeView) holder.findView(R.id.iv_img);
        // Example: on a 1080 px screen where 50 dp is 150 px, the image is 930 px wide and
        // (int)(930/2.8) = 332 px high.
        int width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 50.0F);
        int height = (int) (width / 2.8);
        iv_img.setLayoutParams(new LinearLayout.LayoutParams(width,height ));
        // Empty and null paths both skip loading.
        if (!TextUtils.isEmpty(item.getFace_path())) {
            iv_img.setImageURI(Uri.parse(item.getFace_path()));
        }
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);
        tv_title.setText(item.getBanner_title().trim());
        String create_date = item.getCreate_date();
        if (!TextUtils.isEmpty(create_date)) {
            // Keeps only the text before the first space, dropping the time part; a date with no
            // space leaves tv_time unchanged.
            if (create_date.contains(" ")){
                int index = create_date.indexOf(" ");
                create_date = create_date.substring(0, index);
                tv_time.setText(create_date);
            }
        }
        LinearLayout top_ll =  (LinearLayout) holder.findView(R.id.ll);
        top_ll.setOnClickListener(new OpenNewsClickListener(this,context,item));
    }
}
