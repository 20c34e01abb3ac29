/*
 * Lists menu entries with an icon, a title and an optional hot marker, plus extras chosen by tag.
 * Tags 5 and 6 show an upload status label for the small and the big pact, and tag 3 shows an
 * unread-message badge. Pact statuses come from refreshStatus, which reads login state from
 * preferences and the current ProgressManager; the badge count comes from setUnreadCount.
 * isEnabled lets rows with tag 5 or 6 be clicked only when their status is 1.
 */
package com.calravo.www.calravo.adapter.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.base.BaseListAdapter;
import com.calravo.www.calravo.adapter.base.ViewHolder;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.other.LinearlyoutItem;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.utils.ScreenUtils;

import java.util.List;

public class LinearLayoutItemAdapter extends BaseListAdapter<LinearlyoutItem> {
    private String unreadCount;
    /**
     * Indexed by status value, so 0, 1 and 2 map to these three labels; a status outside 0..2 has
     * no label.
     */
    private String[] statusLabels = new String[]{"未上传", "待上传", "已上传"};
    /**
     * Index 0 (black) is used for status 1, and index 1 for every other status.
     */
    private int[] statusColors = new int[]{R.color.black, R.color.color_time_text};
    /**
     * Both are 0 until refreshStatus runs.
     */
    private int smallPactStatus, bigPactStatus;

    public LinearLayoutItemAdapter(Context context, List<LinearlyoutItem> items) {
        super(context, items, R.layout.item_my_linearlayout);
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
        // Also reloads the pact statuses, so the badge and the status labels are redrawn together.
        refreshStatus();
    }

    @Override
    public void bindView(ViewHolder holder, LinearlyoutItem item, int position, View parent, Context context) {
        //消息提示
        ImageView iv_msg_bg = (ImageView) holder.findView(R.id.iv_msg_bg);
        TextView tv_msg_quantity = (TextView) holder.findView(R.id.tv_msg_quantity);
        RelativeLayout rl_msg_tip = (RelativeLayout) holder.findView(R.id.rl_msg_tip);

        ImageView ic = (ImageView) holder.findView(R.id.iv_icon);
        TextView tv_title = (TextView) holder.findView(R.id.tv_title);
        TextView tv_right = (TextView) holder.findView(R.id.tv_right);
        tv_title.setText(item.getTitle());
        ic.setImageResource(item.getIcon());
        // Hidden by default so reused rows with other tags show no leftover status.
        tv_right.setVisibility(View.GONE);

        if (item.getTag() == 5){
            if (smallPactStatus == 1){
                tv_right.setTextColor(context.getResources().getColor(statusColors[0]));
            }else {
                tv_right.setTextColor(context.getResources().getColor(statusColors[1]));
            }
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(statusLabels[smallPactStatus]);
        }

        if (item.getTag() == 6){
            if (bigPactStatus == 1){
                tv_right.setTextColor(context.getResources().getColor(statusColors[0]));
            }else {
                tv_right.setTextColor(context.getResources().getColor(statusColors[1]));
            }
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(statusLabels[bigPactStatus]);
        }

        // The badge is touched only for tag 3 with a non-empty count, and "0" hides it.
        if (item.getTag() == 3 && !TextUtils.isEmpty(unreadCount)) {
            if ("0".equals(unreadCount)) {
                rl_msg_tip.setVisibility(View.GONE);
            } else {
                rl_msg_tip.setVisibility(View.VISIBLE);
                tv_msg_quantity.setText(unreadCount);
                // The badge background is 18x18 dp for single digits.
                RelativeLayout.LayoutParams rp = createBadgeParams(18, 18);
                iv_msg_bg.setLayoutParams(rp);

                // Counts above 9 show "9+" on a wider 21x18 dp background; the count must parse as
                // an int here.
                if (Integer.parseInt(unreadCount) > 9){
                    tv_msg_quantity.setText("9+");
                    rp = createBadgeParams(21, 18);
                    iv_msg_bg.setLayoutParams(rp);
                }
            }
        }

        if (item.isHot()){
            holder.findView(R.id.iv_hot).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.iv_hot).setVisibility(View.GONE);
        }
    }

    /**
     * Converts both dp sizes to pixels with ScreenUtils.dip2px, using the adapter's context.
     */
    private RelativeLayout.LayoutParams createBadgeParams(int dipW, int dipH) {
        return new RelativeLayout.LayoutParams(ScreenUtils.dip2px(context, (float) dipW),
                ScreenUtils.dip2px(context, (float) dipH));
    }

    /**
     * Being logged out and having no current manager both reset the statuses to 0 (未上传); otherwise
     * the stored small and big pact statuses are used.
     */
    public void refreshStatus() {
        if (!PrefsUtils.getBoolean2("LOGIN_STATUS",false)){
            smallPactStatus = 0;
            bigPactStatus = 0;
        } else {
            ProgressManager currentManager = ProgressManagerDao.getInstance().getCurrentManager();
            if (currentManager == null){
                smallPactStatus = 0;
                bigPactStatus = 0;
            }else {
                smallPactStatus = currentManager.getSmallPactStatus();
                bigPactStatus = currentManager.getBigPactStatus();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Example: a tag 5 row with smallPactStatus 2 is disabled, while a tag 3 row falls through to
     * the base adapter's rule.
     */
    @Override
    public boolean isEnabled(int position) {
        return getItem(position).getTag() == 5 ? smallPactStatus == 1 :
                            getItem(position).getTag() == 6 ? bigPactStatus == 1 :
                                super.isEnabled(position);
    }
}
