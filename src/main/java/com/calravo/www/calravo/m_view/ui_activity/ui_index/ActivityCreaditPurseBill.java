/*
 * Hosts a two-tab bill screen. initView sets the layout and binds the views, and initData sets the
 * title, wires the back button and builds the tabs. The two bill fragments go to a
 * FragmentTabSwitcher tied to the radio group and the content frame. Each of the two radio buttons
 * also gets a CreditBillRateListener carrying its tab position.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.FragmentTabSwitcher;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill.FragmentCreaditPurseBillOne;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill.FragmentCreaditPurseBillTwo;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.PagerScrollLine;

import java.util.ArrayList;

public class ActivityCreaditPurseBill extends BaseOtherActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb_one)
    RadioButton rbOne;
    @Bind(R.id.rb_three)
    RadioButton rbThree;
    @Bind(R.id.userinfo_tab_group)
    RadioGroup billTabGroup;
    @Bind(R.id.fl_bill_content)
    FrameLayout flBillContent;
    @Bind(R.id.userinfo_line)
    PagerScrollLine billLine;
    //切换按钮
    ArrayList<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Fragment order sets tab order: index 0 is FragmentCreaditPurseBillOne and index 1 is
     * FragmentCreaditPurseBillTwo.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_creaditpurse_bill);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的账单");
        ivBack.setOnClickListener(this);
        // 初始化账单页面
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new FragmentCreaditPurseBillOne());
        fragments.add(new FragmentCreaditPurseBillTwo());
        new FragmentTabSwitcher(this, fragments, R.id.fl_bill_content, billTabGroup);
        // The indicator line is told the tab count, 2 here, so it follows the size of fragments if
        // tabs are added.
        billLine.setParams(fragments.size());
        // These are the same views bound to rbOne and rbThree, listed so the loop below can give
        // each one its position.
        radioButtons.add((RadioButton) findViewById(R.id.rb_one));
        radioButtons.add((RadioButton) findViewById(R.id.rb_three));
        // Each listener receives the activity and the button's position: 0 for rb_one, 1 for
        // rb_three.
        for (int i = 0, j = radioButtons.size(); i < j; i++) {
            radioButtons.get(i).setOnCheckedChangeListener(new CreditBillRateListener(this, i));
        }
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
