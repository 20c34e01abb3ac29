/*
 * Shows one credit-wallet bill's details and lets the user repay it. initData reads a type and a
 * bill from the intent, then asks BillDetailPresenter to load the details. The presenter reports
 * back through the BillInfoView methods: showDate parses the JSON into billDetails and fills the
 * screen, and showAmount stores the tip text. The repay button builds a payment list from
 * billDetails and passes it back to the presenter, and the tip icon shows the stored text in a
 * dialog.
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
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.utils.UiUtils;
import com.calravo.www.calravo.view.bill.BillInfoView;
import com.calravo.www.calravo.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class ActivityCreaditPurseBillDetails extends BaseOtherActivity implements BillInfoView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_repayment_time)
    TextView tvRepaymentTime;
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
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.bt_repayment)
    Button btRepayment;
    @Bind(R.id.iv_tip)
    ImageView ivTip;
    @Bind(R.id.tv_repayment_date)
    TextView tvRepaymentDate;
    @Bind(R.id.tv_bill)
    TextView tvBillName;
    private BillDetailPresenter presenter;
    private BillDetails billDetails;
    private String type;
    /**
     * Only one of currentMonthRepayData and billDataList is set, chosen by type. The other stays
     * null and is passed to the presenter as null.
     */
    private CurrentMonthRepayData currentMonthRepayData;
    private String tipText;
    private BillDataList billDataList;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_big_stage_bill_details);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        tvTitle.setText("账单详情");
        tvBillName.setText("授信钱包账单");
        ivBack.setOnClickListener(this);
        btRepayment.setOnClickListener(this);
        ivTip.setOnClickListener(this);
        //获取数据
        Intent intent = getIntent();
        presenter = new BillDetailPresenter(this, this);
        type = intent.getStringExtra("type");
        // Type "1" means the "bill" extra is a CurrentMonthRepayData; any other value, including a
        // missing type, reads it as a BillDataList.
        if ("1".equals(type)) {
            currentMonthRepayData = (CurrentMonthRepayData) intent.getSerializableExtra("bill");
        } else {
            billDataList = (BillDataList) intent.getSerializableExtra("bill");
        }
        //数据加载
        presenter.loadSmallBillDetails(type, currentMonthRepayData,billDataList);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_repayment:
                submitRepayment();
                break;
            case R.id.iv_tip:
                // tipText stays null until showAmount runs, so taps before then are ignored.
                if (!TextUtils.isEmpty(tipText)) {
                    MessageDialog.showNotice(this, tipText);
                }
                break;
        }
    }

    //还款按钮
    private void submitRepayment() {
        // Does nothing until showDate has run, because billDetails is null until then. Sends a one-item
        // list whose loan type is always "1".
        if (billDetails == null) {
            return;
        }
        List<CurrentMonthRepayData> list = new ArrayList<>();
        CurrentMonthRepayData data = new CurrentMonthRepayData();
        // All amounts and the id come from the loaded details rather than from the bill in the
        // intent.
        data.setBill_amt(billDetails.getBill_amt());
        data.setBill_id(billDetails.getBill_id());
        data.setPay_amount(billDetails.getPay_amount());
        data.setDelay_amt(billDetails.getDelay_amt());
        data.setLoan_type("1");
        list.add(data);
        presenter.payBillList(list);
    }

    @Override
    public void showDate(String json) {
        // Everything below needs a successful parse. billDetails also becomes the source the repay
        // button pays from.
        billDetails = JSONObject.parseObject(json, BillDetails.class);
        tvBorrowMoneyTime.setText("借款日期:" + billDetails.getReq_date());
        tvRepaymentDay.setText("还款日期:" + billDetails.getRepay_date());
        UiUtils.setFormattedText(tvRepaymentMoney, billDetails.getBill_amt());
        UiUtils.setFormattedText(tvBreachMoney, billDetails.getDelay_amt());
        UiUtils.setFormattedText(tvTotalPrice, billDetails.getPay_amount());
        UiUtils.setFormattedText(tvPrice, billDetails.getPay_amount());
        tvTypeName.setText(billDetails.getPurpose());
        //添加分期信息
        if ("2".equals(type) && "1".equals(billDataList.getInstalment())) {
            // Terms under 10 get a leading zero, so current term 3 of 12 shows as <03/12> before
            // the purpose.
            String noTerm = billDetails.getCurrent_term() < 10 ? "0" + billDetails.getCurrent_term() : "" + billDetails.getCurrent_term();
            String repayTerms = billDetails.getRepay_terms() < 10 ? "0" + billDetails.getRepay_terms() : "" + billDetails.getRepay_terms();
            tvTypeName.setText("<" + noTerm + "/" + repayTerms + ">" + billDetails.getPurpose());
        }
        String auditStatus = billDetails.getAudit_status();
        // Audit status "1" or "2" is treated as repaid. The repay button and the countdown are
        // hidden, and the actual repayment date is shown instead.
        if ("1".equals(auditStatus) || "2".equals(auditStatus)) {
            btRepayment.setVisibility(View.GONE);
            tvRepaymentTime.setVisibility(View.GONE);
            tvRepaymentDate.setVisibility(View.VISIBLE);
            tvRepaymentDate.setText(billDetails.getReal_repay_date() + "已还款");
        } else {
            // A positive day count is read as days overdue; zero or negative counts as days left,
            // shown without its sign. So day -5 shows 5 days remaining, and day 0 shows 0.
            if (billDetails.getDay() > 0) {
                tvRepaymentTime.setText("距离还款日已逾期" + Math.abs(billDetails.getDay()) + "天");
            } else {
                tvRepaymentTime.setText("距离还款日还有剩" + Math.abs(billDetails.getDay()) + "天");
            }
        }
    }

    @Override
    public void showAmount(String tip) {
        // Only stored here; it is read when the tip icon is tapped.
        tipText = tip;
    }
}
