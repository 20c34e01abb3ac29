/*
 * Handles the tap on the last guide page: it marks the guide as seen, opens the next screen and
 * finishes GuideActivity so Back does not return to it.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_start;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityCertification;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.utils.PrefsUtils;

/**
 * 描述：引导页面点击进入监听
 */
class GuideEnterListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideEnterListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // SplashActivity reads this key with a default of true, so writing false here makes later
        // launches skip the guide.
        PrefsUtils.putBoolean("isFirst", false);
        // Same routing as SplashHandler: with cacheEnabled off the main screen opens directly;
        // otherwise an empty login user id leads to login, and updating while not logging out
        // leads to certification.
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
        activity.finish();
    }
}
