/*
 * Fills the profile screen once its views are bound. It creates four tab fragments and hands them,
 * together with the RadioGroup and the userinfo_pager container, to FragmentTabSwitcher. It then
 * sizes the indicator line to their count and gives each tab RadioButton a RateSwitchListener
 * carrying its index. Only the back button reacts through onViewClicked.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.FragmentTabSwitcher;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info.UserBaseInfoFragment;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info.UserContactFragmentShow;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info.UserPicFragmentShow;
import com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info.UserauthorizationFragment;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.PagerScrollLine;

import java.util.ArrayList;

/**
 * Profile screen with four tabs, each backed by one fragment: pictures, base info, contacts and
 * the authorization.
 */
public class ActivityUserinfo2 extends BaseOtherActivity {

    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.userinfo_tab_group)
    RadioGroup group;
    @Bind(R.id.userinfo_line)
    PagerScrollLine line;

    /**
     * Created in initData, so it stays null until then.
     */
    ArrayList<Fragment> fragments;
    ArrayList<RadioButton> tabButtons = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_userinfo2);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initData() {
        title.setText("个人资料");
        back.setOnClickListener(this);
        // The order of the adds sets each fragment's index: pictures 0, base info 1, contacts 2,
        // authorization 3.
        fragments = new ArrayList();
        fragments.add(new UserPicFragmentShow());
        fragments.add(new UserBaseInfoFragment());
        fragments.add(new UserContactFragmentShow());
        fragments.add(new UserauthorizationFragment());
        // The switcher instance is not kept; the activity holds no reference to it after this
        // line.
        new FragmentTabSwitcher(this, fragments, R.id.userinfo_pager, group);
        // Receives the fragment count, which is 4 here.
        line.setParams(fragments.size());

        // These buttons come from findViewById rather than ButterKnife. A missing id yields null,
        // and the listener call below then throws NullPointerException; a view that is not a
        // RadioButton throws ClassCastException here.
        tabButtons.add((RadioButton) findViewById(R.id.userinfo_tab_pic));
        tabButtons.add((RadioButton) findViewById(R.id.userinfo_tab_identity));
        tabButtons.add((RadioButton) findViewById(R.id.userinfo_tab_contact));
        tabButtons.add((RadioButton) findViewById(R.id.userinfo_tab_auth));
        // Each listener gets its tab index i, from 0 to 3, which must line up with the fragment at
        // the same index.
        for (int i = 0; i < tabButtons.size(); i++) {
            tabButtons.get(i).setOnCheckedChangeListener(new RateSwitchListener(this, i));
        }
    }

    @Override
    protected void onViewClicked(View v) {
        // Clicks on any other id fall through with no effect.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
