/*
 * Lists this month's repayment items as bill rows. getView inflates item_bill_list only when there
 * is no view to recycle, keeps its child views in a ViewHolder stored as the view's tag, and fills
 * in the day, purpose and amount from the item at that position. Only the first row shows the
 * section header, and only the last row hides its bottom divider. Row clicks reach the registered
 * ItemClickListener through BillItemClickListener.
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
 * 功 能：账单
 */
public class BillListAdapter extends BaseAdapter {
    Context context;
    /**
     * BillItemClickListener reads this when a row is clicked, so it must be set before the user
     * taps a row. If it is still null, the click throws NullPointerException.
     */
    ItemClickListener itemClickListener;
    List<CurrentMonthRepayData> repayList;
    private int  selectedPosition = 0;
    public BillListAdapter(Context context, List<CurrentMonthRepayData> repayList) {
        this.context = context;
        this.repayList = repayList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sets the check flag on every item. It does not call notifyDataSetChanged, so rows already on
     * screen are not rebound by this call.
     */
    public void setAllChecked(boolean isChecked) {
        for (CurrentMonthRepayData bean : repayList) {
            bean.setIsCheck(isChecked);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        if (repayList != null) {
            return repayList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (repayList != null) {
            return repayList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only once per inflated row. A recycled row reuses the holder kept in
        // its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bill_list, null);
            holder.bottomDivider = (TextView) convertView.findViewById(R.id.bottom_divider);
            holder.divider = (TextView) convertView.findViewById(R.id.divider);
            holder.margin= (TextView) convertView.findViewById(R.id.margin);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.cb_selecte);
            holder.tvDay = (TextView) convertView.findViewById(R.id.tv_day);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);

            holder.tvTypeName = (TextView) convertView.findViewById(R.id.tv_type_name);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name_commodity);
            holder.llContainer = (LinearLayout) convertView.findViewById(R.id.ll);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CurrentMonthRepayData currentMonthRepayData = repayList.get(position);
        // A positive day count is shown as days overdue, and zero or a negative count as days
        // remaining, using the absolute value. getDay() of 5 gives 逾期5天, -3 gives 剩余3天, and 0
        // gives 剩余0天.
        if (currentMonthRepayData.getDay() > 0) {
            holder.tvDay.setText("逾期" + Math.abs(currentMonthRepayData.getDay()) + "天");
        } else {
            holder.tvDay.setText("剩余" + Math.abs(currentMonthRepayData.getDay()) + "天");
        }
        holder.tvName.setText(currentMonthRepayData.getPurpose());
        // The amount text is the string UiUtils.setFormattedText returns for the pay amount, with
        // 元 appended.
        holder.tvPrice.setText(UiUtils.setFormattedText(holder.tvPrice,currentMonthRepayData.getPay_amount()) + "元");

        // The header views are set to GONE on every other row because a recycled view may come
        // from row 0 and would otherwise keep them visible.
        if (position == 0) {
            holder.margin.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.tvTypeName.setText("信用钱包");
            holder.tvTypeName.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
            holder.tvTypeName.setVisibility(View.GONE);
            holder.margin.setVisibility(View.GONE);
        }

        // With a single item, row 0 is both first and last, so it shows the header and hides the
        // bottom divider.
        if (position == repayList.size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // Each bound item is marked checked here, whatever its earlier flag was.
        currentMonthRepayData.setIsCheck(true);
        holder.checkBox.setImageResource(R.drawable.cb_selector);

        // A new listener is attached on each bind, so a recycled view reports its current item and
        // position.
        holder.llContainer.setOnClickListener(new BillItemClickListener(this, currentMonthRepayData, position));
        setItemClickListener(itemClickListener);
        return convertView;
    }

    public interface ItemClickListener {
        public void onItemClick(CurrentMonthRepayData currentMonthRepayData, int position);
    }

    class ViewHolder {
        private TextView bottomDivider;
        private TextView divider;
        private TextView margin;
        private ImageView checkBox;
        private TextView tvDay;
        private TextView tvPrice;
        private LinearLayout llContainer;
        private TextView tvTypeName;
        private TextView tvName;
    }
}
