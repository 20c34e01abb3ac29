/*
 * Lists news items, where row 0 shows a thumbnail together with a title-and-date block and later
 * rows show only a single-line title. The thumbnail is the screen width divided by 4.16, at a 3:2
 * ratio. Tapping a row's outer layout opens the news detail screen for that item via
 * HotInformationClickListener.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.net.Uri;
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

public class HotInformationAdapter extends BaseListAdapter<HotInformationDataList> {
    public HotInformationAdapter(Context context, List<HotInformationDataList> items) {
        super(context, items, R.layout.item_hot_information);
    }

    @Override
    public void bindView(ViewHolder holder, HotInformationDataList item, int position, View parent, Context context) {
        SimpleDraweeView iv_img = (SimpleDraweeView) holder.findView(R.id.iv_img);
        // Example: a 1080 px screen gives (int)(1080/4.16) = 259. The height is then 259/3*2 =
        // 86*2 = 172, because the integer division drops the fraction before multiplying.
        int width = (int) (ScreenUtils.getScreenWidth(context) / 4.16);
        int imageHeight = width / 3 * 2;
        iv_img.setLayoutParams(new LinearLayout.LayoutParams(width, imageHeight));

        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_time = (TextView) holder.findView(R.id.tv_time);

        TextView tv_single_title = (TextView) holder.findView(R.id.tv_single_title);
        LinearLayout lll = (LinearLayout) holder.findView(R.id.lll);

        // Visibility is set in both branches because row views are reused across positions.
        if (position == 0) {
            iv_img.setVisibility(View.VISIBLE);
            lll.setVisibility(View.VISIBLE);
            tv_single_title.setVisibility(View.GONE);
        } else {
            iv_img.setVisibility(View.GONE);
            lll.setVisibility(View.GONE);
            tv_single_title.setVisibility(View.VISIBLE);
        }
        LinearLayout top_ll = (LinearLayout) holder.findView(R.id.ll);
        top_ll.setOnClickListener(new HotInformationClickListener(this,context,item));

        if (item.getFace_path() != null) {
            iv_img.setImageURI(Uri.parse(item.getFace_path()));
        }
        // The trimmed title feeds both the two-line block and the single-line title, so either
        // layout shows the same text.
        String title = item.getBanner_title().trim();
        if (tv_title != null) {
            tv_title.setText(title);
            tv_single_title.setText(title);
        }

        // tv_time may be absent from the row, so it is null-checked like tv_title.
        if (tv_time != null) {
            tv_time.setText(item.getCreate_date());
        }

    }
}
