/*
 * Shows the bill day picked on the previous screen together with a repayment day five days later,
 * then hands the day to BillPayer when the user taps complete. initData reads the "date" extra and
 * keeps both the launching Intent and the day in fields, because submit later passes both to
 * BillPayer.submitBankCard. The back icon finishes without setting a result.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.applyflow.BillPayer;
import com.calravo.www.calravo.utils.StatusBarUtils;

public class ActivitySmallSettingBillDayComplete extends BaseOtherActivity {

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.tv_bill_day)
    TextView tvBillDay;
    @Bind(R.id.tv_bill_day1)
    TextView tvBillDay1;
    @Bind(R.id.tv_repayment_day)
    TextView tvRepaymentDay;
    @Bind(R.id.tv_repayment_day1)
    TextView tvRepaymentDay1;
    @Bind(R.id.bt_complete)
    Button btComplete;

    private Intent intent;

    private String date;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_small_setting_bill_day_complete);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        title.setText("设置账单日");
        back.setOnClickListener(this);
        btComplete.setOnClickListener(this);
        intent = getIntent();
        date = intent.getStringExtra("date");
        // A missing or empty extra skips every setText, so all four texts keep their layout
        // defaults.
        if (!TextUtils.isEmpty(date)) {
            try {
                tvBillDay.setText(date);
                tvBillDay1.setText("每个月" + date + "号");
                // The repayment day is the bill day plus five, with no wrap to the next month: "3"
                // gives 8, and "28" gives 33.
                int day = Integer.parseInt(date) + 5;
                tvRepaymentDay.setText(day + "");
                tvRepaymentDay1.setText("每个月" + day + "号");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_complete:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Each tap creates a new BillPayer, and date is passed as read from the extra, which can be
     * null when the extra was absent.
     */
    private void submit() {
        BillPayer billPayer = new BillPayer(this);
        billPayer.submitBankCard(date, intent);
    }
}
