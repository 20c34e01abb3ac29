/*
 * List adapter for the bills due this month. getView inflates item_bill_list or reuses a tagged
 * RepayViewHolder, then writes the day count, the terms with the purpose, and the amount. It shows
 * the 大额分期 header block only on the first row, hides the bottom divider on the last row, and sets
 * the check image from isCheck. Only the row container gets a click handler, RepayClickListener,
 * which reports to the OnRepayActionListener in listener; the check image has no handler here.
 */
package com.calravo.www.calravo.adapter.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.entity.bill.CurrentMonthRepayData;
import com.calravo.www.calravo.utils.UiUtils;

import java.util.List;

/**
 * 本月待还的账单列表数据适配器
 *
 */

public class RepayListAdapter extends BaseAdapter {
    Context context;
    /**
     * Stored as given; getCount and getItem treat null as empty, while setAllChecked needs it
     * non-null.
     */
    List<CurrentMonthRepayData> items;
    OnRepayActionListener listener;
    private int headerIndex = 0;

    public interface OnRepayActionListener {
        void onCheckChanged(CurrentMonthRepayData selectedItem);

        void onItemClick2(CurrentMonthRepayData itemRepay, int position);
    }

    public RepayListAdapter(Context context, List<CurrentMonthRepayData> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnRepayActionListener listener) {
        this.listener = listener;
    }

    public void setHeaderIndex(int headerIndex) {
        this.headerIndex = headerIndex;
    }

    /**
     * Changes only the flags without a redraw; the check images follow the flags on the next bind.
     */
    public void setAllChecked(boolean isCheked) {
        for (CurrentMonthRepayData data : items) {
            data.setIsCheck(isCheked);
        }
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items != null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RepayViewHolder holder;
        if (view == null) {
            holder = new RepayViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_bill_list, null);
            holder.bottomDivider = (TextView) view.findViewById(R.id.bottom_divider);
            holder.divider = (TextView) view.findViewById(R.id.divider);
            holder.margin = (TextView) view.findViewById(R.id.margin);
            holder.checkBox = (ImageView) view.findViewById(R.id.cb_selecte);
            holder.dayText = (TextView) view.findViewById(R.id.tv_day);
            holder.priceText = (TextView) view.findViewById(R.id.tv_price);
            holder.typeText = (TextView) view.findViewById(R.id.tv_type_name);
            holder.commodityText = (TextView) view.findViewById(R.id.tv_name_commodity);
            holder.container = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(holder);
        } else {
            holder = (RepayViewHolder) view.getTag();
        }
        final CurrentMonthRepayData bill = items.get(position);
        // Both counts are padded to two digits, so current term 2 with repay terms 12 gives
        // <02/12> before the purpose.
        String repayTems = bill.getRepay_terms() < 10 ? "0" + bill.getRepay_terms() : "" + bill.getRepay_terms();
        String currentTerm = bill.getCurrent_term() < 10 ? "0" + bill.getCurrent_term() : "" + bill.getCurrent_term();
        // Positive day counts are overdue; zero and negative counts show the remaining days, so -4
        // gives 剩余4天.
        if (bill.getDay() > 0) {  //逾期
            holder.dayText.setText("逾期" + Math.abs(bill.getDay()) + "天");
        } else {  //剩余
            holder.dayText.setText("剩余" + Math.abs(bill.getDay()) + "天");
        }
        holder.commodityText.setText("<" + currentTerm + "/" + repayTems + ">" + bill.getPurpose());
        // The text shown is the helper's return value with 元 appended.
        holder.priceText.setText(UiUtils.setFormattedText(holder.priceText, bill.getPay_amount()) + "元");
        // Every visibility is set in both branches because rows are recycled; otherwise a recycled
        // first row could keep a hidden header, or a later row a visible one.
        if (position == 0) {//处理类型(大额，小额)
            holder.margin.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.typeText.setText("大额分期");
            holder.typeText.setVisibility(View.VISIBLE);
        } else {
            holder.typeText.setVisibility(View.GONE);
            holder.margin.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        // With five items only position 4 hides the divider; a one-item list hides it on row 0,
        // which also shows the header.
        if (position == items.size() - 1) {  //底部分割线
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
        if (bill.isCheck()) {
            holder.checkBox.setImageResource(R.drawable.cb_selector);
        } else {
            holder.checkBox.setImageResource(R.drawable.cb_unchecked);
        }
        // Made on each bind so a recycled row reports the bill and position it now shows.
        holder.container.setOnClickListener(new RepayClickListener(this, bill, position));
        setListener(listener);
        return view;
    }

    class RepayViewHolder {
        private TextView dayText, priceText, typeText, commodityText, bottomDivider, divider, margin;
        private ImageView checkBox;
        private LinearLayout container;
    }
}
