/*
 * Lets the user pick a monthly bill day from a grid and passes it on to the confirmation screen.
 * loadDates fills the grid and attaches a DateItemClickListener that gets both this activity and
 * the grid adapter. The next button reads hasSelection and either shows a toast or starts
 * ActivitySmallSettingBillDayComplete for a result, with selectedDate as the "date" extra. When
 * that screen returns result code 222, this screen finishes as well.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.bill.DayAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.utils.Constants;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;

public class ActivitySmallSettingBillDay extends BaseOtherActivity {

    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.gv_date)
    GridView gvDate;
    @Bind(R.id.bt_next)
    Button btNext;

    /**
     * Package-visible and starting as unselected, so the next button only shows the toast until a
     * day has been recorded here.
     */
    boolean hasSelection = false;
    String selectedDate = "";
    ArrayList<String> dates;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_small_setting_bill_day);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        title.setText("设置账单日");
        back.setOnClickListener(this);
        btNext.setOnClickListener(this);
        loadDates();
    }

    private void loadDates() {
        dates = new ArrayList<String>();
        // Labels are the strings "1" through "31", so every month offers 31 entries whatever its
        // real length.
        for (int i = 1; i <= 31; i++) {
            dates.add(i + "");
        }
        DayAdapter adapter = new DayAdapter(this, dates);
        gvDate.setAdapter(adapter);
        gvDate.setOnItemClickListener(new DateItemClickListener(this, adapter));
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_next:
                if (!hasSelection) {
                    ToastUtil.show(this, "请选择一个账单日");
                } else {
                    Intent intent = new Intent(this, ActivitySmallSettingBillDayComplete.class);
                    intent.putExtra("date", selectedDate);
                    // Started for a result so that onActivityResult below can close this screen
                    // once the next step reports completion.
                    startActivityForResult(intent, Constants.REQUEST_CODE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The confirmation screen's back icon calls finish without setting a result, so a back
        // press returns the default cancelled code and this screen stays open for another pick.
        if (resultCode == 222) {
            finish();
        }
    }
}
