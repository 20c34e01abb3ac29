/*
 * Shows one instalment bill's details and lets the user repay it. initData reads a "type" extra
 * and a serialized "bill" extra from the intent, then asks BillDetailPresenter to load the
 * details. The presenter answers through showDate with a JSON string, which is parsed into
 * billDetails and written into the text views. It answers through showAmount with a tip message,
 * which is shown when the tip icon is tapped. Both billDetails and tipMessage stay null until
 * their callbacks run, so taps on the repay button or the tip icon do nothing before then.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.entity.bill.BillDetails;
import com.calravo.www.calravo.entity.bill.CurrentMonthRepayData;
import com.calravo.www.calravo.presenter.bill.BillDetailPresenter;
import com.calravo.www.calravo.view.bill.BillInfoView;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Class description：账单详情
 */

public class ActivityBigStageBillDetails extends BaseOtherActivity implements BillInfoView {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_tip)
    ImageView ivTip;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_type_name)
    TextView tvTypeName;
    @Bind(R.id.tv_borrow_money_time)
    TextView tvBorrowMoneyTime;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_repayment_day)
    TextView tvRepaymentDay;
    @Bind(R.id.tv_repayment_money)
    TextView tvRepaymentMoney;
    @Bind(R.id.tv_breach_money)
    TextView tvBreachMoney;
    @Bind(R.id.tv_repayment_time)
    TextView tvRepaymentTime;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.bt_repayment)
    Button btRepayment;
    @Bind(R.id.tv_repayment_date)
    TextView tvRepaymentDate;

    private BillDetailPresenter presenter;
    /**
     * The value "1" means the bill extra is a CurrentMonthRepayData. Any other value, including a
     * missing extra, means it is a BillDataList.
     */
    private String billType;
    /**
     * Only one of these two fields is set on each launch, chosen by billType. The other stays null
     * and is passed to the presenter as null.
     */
    private CurrentMonthRepayData currentMonthRepayData;
    private BillDataList billDataList;
    /**
     * Written only by showDate; submitRepayment and the view updates read it.
     */
    private BillDetails billDetails;
    /**
     * Written by showAmount. Because TextUtils.isEmpty treats null as empty, the tip icon ignores
     * taps until a non-empty message arrives.
     */
    private String tipMessage;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_big_stage_bill_details);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        tvTitle.setText("账单详情");
        ivBack.setOnClickListener(this);
        btRepayment.setOnClickListener(this);
        ivTip.setOnClickListener(this);
        Intent intent = getIntent();
        presenter = new BillDetailPresenter(this, this);
        billType = intent.getStringExtra("type");
        // Calling equals on the literal means a null type raises no error and goes to the else
        // branch.
        if ("1".equals(billType)) {
            currentMonthRepayData = (CurrentMonthRepayData) intent.getSerializableExtra("bill");
        } else {
            billDataList = (BillDataList) intent.getSerializableExtra("bill");
        }
        presenter.loadBigBillDetails(billType, currentMonthRepayData, billDataList);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_tip:
                if (!TextUtils.isEmpty(tipMessage)) {
                    MessageDialog.showNotice(this, tipMessage);
                }
                break;
            case R.id.bt_repayment:
                submitRepayment();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Reads billDetails, which only showDate assigns, so this does nothing until the details
     * response has arrived. Sends one bill with a fixed loan type of "2".
     */
    private void submitRepayment() {
        if (billDetails == null) {
            return;
        }
        List<CurrentMonthRepayData> repayDataList = new ArrayList<>();
        CurrentMonthRepayData repayData = new CurrentMonthRepayData();
        // Copies the amount, id, payable amount and overdue fee from the loaded details into a
        // fresh entry.
        repayData.setBill_amt(billDetails.getBill_amt());
        repayData.setBill_id(billDetails.getBill_id());
        repayData.setPay_amount(billDetails.getPay_amount());
        repayData.setDelay_amt(billDetails.getDelay_amt());
        repayData.setLoan_type("2");
        repayDataList.add(repayData);
        presenter.payBillList(repayDataList);
    }

    /**
     * Parses data with fastjson into BillDetails and fills the views. Setting billDetails here is
     * what makes the repay button work.
     */
    @Override
    public void showDate(String data) {
        billDetails = JSONObject.parseObject(data, BillDetails.class);
        tvBorrowMoneyTime.setText("借款日期:" + billDetails.getReq_date());
        tvRepaymentDay.setText("还款日期:" + billDetails.getRepay_date());
        // bill_amt, delay_amt and pay_amount are formatted through UiUtils. pay_amount fills both
        // the total view and the price view.
        UiUtils.setFormattedText(tvRepaymentMoney, billDetails.getBill_amt());
        UiUtils.setFormattedText(tvBreachMoney, billDetails.getDelay_amt());
        UiUtils.setFormattedText(tvTotalPrice, billDetails.getPay_amount());
        UiUtils.setFormattedText(tvPrice, billDetails.getPay_amount());
        String status = billDetails.getAudit_status();
        // Only status "2" replaces the date text, with the real repay date followed by a paid
        // label. Status "1" changes visibility only and keeps whatever text the layout gives.
        if ("2".equals(status)) {
            tvRepaymentDate.setText(billDetails.getReal_repay_date() + "已还款");
        }
        // status "1" or "2": show the repayment date instead of the countdown
        if ("1".equals(status) || "2".equals(status)) {
            tvRepaymentTime.setVisibility(View.GONE);
            tvRepaymentDate.setVisibility(View.VISIBLE);
        } else {
            // A positive day count is shown as days overdue. Zero or a negative count is shown as
            // days remaining, with abs turning -3 into 3, for example.
            if (billDetails.getDay() > 0) {
                tvRepaymentTime.setText("距离还款日已逾期" + Math.abs(billDetails.getDay()) + "天");
            } else {
                tvRepaymentTime.setText("距离还款日还有剩" + Math.abs(billDetails.getDay()) + "天");
            }
        }
        // Pads term numbers below 10 with a leading zero. For example, term 3 of 12 gives the
        // label purpose<03/12>.
        String totalStr = billDetails.getRepay_terms() < 10 ? 0 + "" + billDetails.getRepay_terms() : billDetails.getRepay_terms() + "";
        String currentStr = billDetails.getCurrent_term() < 10 ? 0 + "" + billDetails.getCurrent_term() : billDetails.getCurrent_term() + "";
        tvTypeName.setText(billDetails.getPurpose() + "<" + currentStr + "/" + totalStr + ">");
    }

    /**
     * Only stores the message. The dialog opens from onViewClicked when the tip icon is tapped.
     */
    @Override
    public void showAmount(String message) {
        this.tipMessage = message;
    }
}
