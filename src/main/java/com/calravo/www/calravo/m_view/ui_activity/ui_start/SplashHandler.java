/*
 * Picks the screen that follows the splash whenever any message arrives; the message's content is
 * not read. A first launch opens GuideActivity; otherwise, with cacheEnabled on, an empty login
 * user id opens login, an update in progress without a logout opens certification, and anything
 * else opens MainActivity, which is also the target when cacheEnabled is off. The splash is
 * finished in every case.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_start;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityCertification;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.utils.ActivityUtils;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Set by SplashActivity.initView from the stored preference.
        if (activity.isFirst) {
            ActivityUtils.startActivity(activity, GuideActivity.class);
        } else { // 进入首页
            if (BaseApplication.cacheEnabled) {
                if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginUser().getId())) {
                    activity.startActivity(new Intent(activity, ActivityLogin.class).putExtra("activity", "aa"));
                } else {
                    if (BaseApplication.updating && !BaseApplication.loggingOut) {
                        activity.startActivity(new Intent(activity, ActivityCertification.class).putExtra("activity", "aa"));
                    } else {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                    }
                }
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
        }
        activity.finish();
    }
}
