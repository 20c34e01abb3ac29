/*
 * Turns a tap on a MyFragment menu row into a screen or action, choosing by the row's tag rather
 * than its position, and checks login first for every tag except 1.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityMessageCenter;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityGift;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityMyIntegral;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivityConfirmBankCard;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivitySmallSettingBillDay;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityChangePwd;

class MyFragmentItemClickListener implements AdapterView.OnItemClickListener {
    final MyFragment fragment;

    MyFragmentItemClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the fragment's items list, so the tag picks the branch; with gifts
        // enabled, position 1 holds tag 1.
        int tag = fragment.items.get(position).getTag();
        // Short-circuit: for tag 1 requireLogin is never called, so the external app opens even
        // when logged out; other tags proceed only when it returns false.
        if (tag == 1 || !UserManager.requireLogin(fragment.activity)) {//1:表示没有登录跳转，正常跳转;
            switch (tag) {
                case 0://我的礼品;
                    fragment.openActivity(ActivityGift.class);
                    break;
                case 1://我的理财;
                    // Tries the installed app first and falls back to a fetched or cached link,
                    // all inside the fragment.
                    fragment.launchExternalApp();
                    break;
                case 2://我的积分;
                    fragment.openActivity(ActivityMyIntegral.class);
                    break;
                case 3://消息中心;
                    fragment.openActivity(ActivityMessageCenter.class);
                    break;
                case 4://修改密码;
                    fragment.openActivity(ActivityChangePwd.class);
                    break;
                case 5://小额的分期;
                    fragment.openActivity(ActivitySmallSettingBillDay.class);
                    break;
                case 6://大额的分期
                    Intent intent = new Intent(fragment.activity, ActivityConfirmBankCard.class);
                    // The target screen receives type 2 as an int extra; tag 5 instead opens
                    // ActivitySmallSettingBillDay with no extra.
                    intent.putExtra("type", 2);
                    fragment.activity.startActivity(intent);
                    break;
            }
        }
    }
}
