/*
 * Lets the back key step back through the introduction web view's history before the screen itself
 * handles back.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.KeyEvent;
import android.view.View;

/**
 * 公司介绍 返回按键监听
 */
class CompanyIntroKeyListener implements View.OnKeyListener {
    final ActivityCompanyIntroduction introduction;

    CompanyIntroKeyListener(ActivityCompanyIntroduction introduction) {
        this.introduction = introduction;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down acts. While history exists the press is consumed; otherwise false lets
        // normal back handling go ahead.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && introduction.wvAbout.canGoBack()) {
                introduction.wvAbout.goBack();
                return true;
            }
        }
        return false;
    }
}
