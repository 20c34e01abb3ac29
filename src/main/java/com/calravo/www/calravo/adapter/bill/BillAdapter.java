/*
 * List adapter for the bill page rows, drawn in one of four modes chosen by listType. getView
 * inflates item_bill_my_list or reuses a tagged BillViewHolder, then fills terms, day count, date,
 * amount and purpose according to the mode, and sets the check image from the bill's isCheck flag.
 * A click on the check image goes to CheckClickListener and a click on the row to
 * ItemClickListener; both report to the OnBillActionListener held in listener. Overdue bills, and
 * non-instalment bills in mode 3, are forced to checked while binding, so drawing a row can change
 * the model.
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
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.utils.UiUtils;

import java.util.List;

/**
 * 账单页面列表数据适配器
 *
 */

public class BillAdapter extends BaseAdapter {
    Context context;
    List<BillDataList> bills;
    /**
     * Fixed at construction, so every row of one adapter takes the same branch in getView: 1 and 3
     * show due state, 2 and 4 paid state, and 1 and 2 also show terms. Any other value fills only
     * amount, purpose and check image.
     */
    private final int listType;
    /**
     * Package-visible so the click listener classes in this package can reach it.
     */
    OnBillActionListener listener;
    private int defaultMode = 0;

    public interface OnBillActionListener {
        void onCheckChanged(BillDataList selectedBill);

        void onItemClick(BillDataList billList, int position);
    }

    public BillAdapter(Context context, List<BillDataList> billList, int listType) {
        this.context = context;
        this.bills = billList;
        this.listType = listType;
    }

    public void setListener(OnBillActionListener listener) {
        this.listener = listener;
    }


    /**
     * Changes only the flags and does not call notifyDataSetChanged; the check images follow the
     * flags the next time rows are bound.
     */
    public void setAllChecked(boolean isCheked) {
        for (BillDataList data : bills) {
            data.setIsCheck(isCheked);
        }
    }

    @Override
    public int getCount() {
        return bills != null ? bills.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return bills != null ? bills.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        BillViewHolder holder;
        if (view == null) {
            holder = new BillViewHolder();
            // With a null parent, the layout params of the row's root element in the XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_bill_my_list, null);
            holder.checkBox = (ImageView) view.findViewById(R.id.cb_selecte);
            holder.termsText = (TextView) view.findViewById(R.id.tv_stage);
            holder.dayText = (TextView) view.findViewById(R.id.tv_day);
            holder.priceText = (TextView) view.findViewById(R.id.tv_price);
            holder.repayDateText = (TextView) view.findViewById(R.id.tv_borrow_money_time);
            holder.commodityText = (TextView) view.findViewById(R.id.tv_name_commodity);
            holder.container = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(holder);
        } else {
            holder = (BillViewHolder) view.getTag();
        }
        // bills must hold at least position + 1 items; getCount returns 0 for a null list, so a
        // null list never reaches here.
        final BillDataList billList = bills.get(position);
        //处理数据展示
        holder.dayText.setTextColor(context.getResources().getColor(R.color.color_time_text));
        if (listType == 1) {
            showTermsText(billList, holder);
            showDueState(billList, holder);
            holder.repayDateText.setText("还款日:" + billList.getRepay_date());
        } else if (listType == 2) {
            showTermsText(billList, holder);
            showPaidState(billList, holder);
        } else if (listType == 3) {
            holder.repayDateText.setText("借款日期:" + billList.getReq_date());
            // Only instalment bills show terms; a recycled row drops the ones it had.
            holder.termsText.setText("");
            showDueState(billList, holder);
        } else if (listType == 4) {
            showPaidState(billList, holder);
        }

        UiUtils.setFormattedText(holder.priceText, billList.getPay_amount());
        holder.commodityText.setText(billList.getPurpose());
        if (billList.isCheck()) {
            holder.checkBox.setImageResource(R.drawable.cb_selector);
        } else {
            holder.checkBox.setImageResource(R.drawable.cb_unchecked);
        }
        // New listeners are made on every bind so a recycled row reports the bill it now shows,
        // not the one it showed before.
        holder.checkBox.setOnClickListener(new CheckClickListener(this, billList));
        holder.container.setOnClickListener(new ItemClickListener(this, billList, position));
        setListener(listener);
        return view;
    }

    static final class BillViewHolder {
        private TextView termsText, dayText, priceText, commodityText, repayDateText;
        private ImageView checkBox;
        private LinearLayout container;
    }

    private void showPaidState(BillDataList dataList, BillViewHolder holder) {
        holder.checkBox.setVisibility(View.GONE);  //复选框为不可视化
        holder.dayText.setText("已还账单");
        holder.repayDateText.setText("账单日:" + dataList.getRepay_date());
    }

    private void showDueState(BillDataList dataList, BillViewHolder holder) {
        // A positive day count means overdue: the bill is marked checked and its box disabled, so
        // it cannot be unchecked from the box. For example, day 5 gives 逾期5天 in red.
        if (dataList.getDay() > 0) {  //显示逾期信息,逾期文字变红且复选框设置为不可用
            dataList.setIsCheck(true);
            holder.checkBox.setEnabled(false);
            holder.dayText.setText("逾期" + Math.abs(dataList.getDay()) + "天");
            holder.dayText.setTextColor(context.getResources().getColor(R.color.color_login_bt));
        } else {
            // Only in mode 3 is the not-overdue case split by instalment: "1" shows terms and
            // enables the box, and anything else forces checked and disables it.
            if (3 == listType) {
                if ("1".equals(dataList.getInstalment())) {  //分期
                    showTermsText(dataList, holder);
                    holder.checkBox.setEnabled(true);
                } else {   //非分期,复选框为不可用
                    dataList.setIsCheck(true);
                    holder.checkBox.setEnabled(false);
                }
            } else {  //其它列表
                holder.checkBox.setEnabled(true);
            }
            // Not overdue covers zero and negative counts; day -3 shows 剩余3天 and day 0 shows 剩余0天.
            holder.dayText.setText("剩余" + Math.abs(dataList.getDay()) + "天");
        }
    }

    private void showTermsText(BillDataList dataList, BillViewHolder holder) {
        // Pads each count below 10 to two digits, so term 3 of 12 reads <03/12>.
        String terms = dataList.getRepay_terms() < 10 ? "0" + dataList.getRepay_terms() : "" + dataList.getRepay_terms();
        String totalTerms = dataList.getTotal_terms() < 10 ? "0" + dataList.getTotal_terms() : "" + dataList.getTotal_terms();
        holder.termsText.setText("<" + terms + "/" + totalTerms + ">");
    }
}
