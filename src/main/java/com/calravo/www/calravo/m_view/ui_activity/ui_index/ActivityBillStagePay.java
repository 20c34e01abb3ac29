/*
 * Shows one instalment's repayment date, instalment amount, service fee and their combined total,
 * then hands a list of bills to BillPayer when the pay button is tapped. initView reads the
 * periods count, the chosen instalment and the full instalment list from the launching intent. The
 * loan type of the list's first item decides which BillPayer call the pay button makes.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.applyflow.BillPayer;
import com.calravo.www.calravo.entity.bill.BillDataList;
import com.calravo.www.calravo.utils.AmountCalculator;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.utils.UiUtils;

import java.util.List;

@SuppressWarnings("unchecked")
public class ActivityBillStagePay extends BaseOtherActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_repay_date)
    TextView tvRepayDate;
    @Bind(R.id.tv_stage_money)
    TextView tvStageMoney;
    @Bind(R.id.tv_service_money)
    TextView tvServiceMoney;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.bt_pay)
    Button btPay;
    private int periods;
    private BillDataList payStage;
    private List<BillDataList> stageList;
    private String loanType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bill_stage_pay);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        //参数列表
        Intent intent = getIntent();
        // Defaults to 0 when the intent carries no periods extra.
        periods = intent.getIntExtra("periods", 0);
        payStage = (BillDataList) intent.getSerializableExtra("payStage");
        // Copies the service fee into delay_amt and the amount to pay into bill_amt, so a payment
        // built from this item finds those two values under the delay and bill fields.
        payStage.setDelay_amt(payStage.getServ_amount());
        payStage.setBill_amt(payStage.getTo_pay_amont());

        stageList = (List<BillDataList>) getIntent().getSerializableExtra("stageList");
        // The whole list is taken to share the first item's loan type, so the intent must carry a
        // non-empty stageList. That type is also stamped onto payStage.
        loanType = stageList.get(0).getLoan_type();
        payStage.setLoan_type(loanType);

        tvRepayDate.setText(payStage.getRepay_date());
        double to_pay_amont = payStage.getTo_pay_amont();
        double serv_amount = payStage.getServ_amount();
        UiUtils.setFormattedText(tvStageMoney, to_pay_amont);
        UiUtils.setFormattedText(tvServiceMoney, serv_amount);
        // The total shown is computed from the two amounts just displayed, not read from the bill.
        double total = AmountCalculator.add(to_pay_amont, serv_amount);
        UiUtils.setFormattedText(tvTotalPrice, total);
    }

    @Override
    protected void initData() {
        tvTitle.setText("分期费用");
        ivBack.setOnClickListener(this);
        btPay.setOnClickListener(this);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_pay:
                // Only loan type "1" adds the displayed instalment to the list before paying; any
                // other type, including null, pays stageList as received.
                if ("1".equals(loanType)) {
                    addStageAndPay();
                } else {
                    payStageList();
                }
                break;
        }
    }

    //支付分期列表
    private void payStageList() {
        BillPayer billPayer = new BillPayer(activity);
        billPayer.payAllBills(stageList, periods);
    }

    //支付所有，包含支付补充分期列表
    private void addStageAndPay() {
        // The list read from the intent gets payStage once, however often pay is tapped.
        if (!stageList.contains(payStage)) {
            stageList.add(payStage);
        }
        BillPayer billPayer = new BillPayer(activity);
        billPayer.payBills(stageList,periods);
    }
}
