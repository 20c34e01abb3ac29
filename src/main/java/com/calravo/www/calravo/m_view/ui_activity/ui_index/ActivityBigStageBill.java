/*
 * Shows a bill screen with two tabs, each backed by its own fragment and chosen through a radio
 * group. initView inflates the layout and binds the views, and initData depends on those bound
 * fields, so initView has to run first. initFragments builds the two-fragment list and hands it to
 * FragmentTabSwitcher together with the content container and the radio group. It then sizes the
 * indicator line to the tab count and gives each radio button a listener that carries that tab's
 * index.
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
import com.calravo.www.calravo.m_view.ui_fragment.fragment_bigstage_bill.FragmentBigStageBillOne;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_bigstage_bill.FragmentBigStageBillTwo;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.PagerScrollLine;

import java.util.ArrayList;

/**
 * Class description：大额分期账单
 */
public class ActivityBigStageBill extends BaseOtherActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb_one)
    RadioButton rbOne;
    @Bind(R.id.rb_two)
    RadioButton rbTwo;
    @Bind(R.id.userinfo_tab_group)
    RadioGroup billTabGroup;
    @Bind(R.id.fl_bill_content)
    FrameLayout flBillContent;
    @Bind(R.id.userinfo_line)
    PagerScrollLine billLine;
    /**
     * Index 0 holds FragmentBigStageBillOne and index 1 holds FragmentBigStageBillTwo, in the same
     * order as rb_one and rb_two.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Filled in initFragments. A button's position in this list is the index its listener
     * receives.
     */
    ArrayList<RadioButton> tabButtons = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_bigstage_bill);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }



    @Override
    protected void initData() {
        tvTitle.setText("我的账单");
        // This activity is the click listener, and onViewClicked below switches on the clicked
        // view's id.
        ivBack.setOnClickListener(this);
        initFragments();
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new FragmentBigStageBillOne());
        fragments.add(new FragmentBigStageBillTwo());
        // The switcher gets the container id and the radio group along with the fragments. Its
        // reference is not kept here.
        new FragmentTabSwitcher(this, fragments, R.id.fl_bill_content, billTabGroup);
        // Passes the number of tabs, 2, to the indicator line.
        billLine.setParams(fragments.size());

        // These are the same views as rbOne and rbTwo. The order they are added in fixes their
        // indices as 0 and 1.
        tabButtons.add((RadioButton) findViewById(R.id.rb_one));
        tabButtons.add((RadioButton) findViewById(R.id.rb_two));
        for (int i = 0; i < tabButtons.size(); i++) {
            // Each listener receives this activity and its tab's index, so rb_one gets 0 and
            // rb_two gets 1.
            tabButtons.get(i).setOnCheckedChangeListener(new BigStageRateListener(this, i));
        }

    }


    /**
     * Only the back icon is handled, and it closes the screen. Any other id falls through without
     * effect.
     */
    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
