/*
 * Makes the back key go back one page in the rules web view while it has history, consuming the
 * press. Otherwise, or on key-up, it returns false and normal back handling proceeds.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.KeyEvent;
import android.view.View;

/**
 * 积分规则 返回按键监听
 */
class IntegrationRuleKeyListener implements View.OnKeyListener {
    final ActivityIntegrationRule rule;

    IntegrationRuleKeyListener(ActivityIntegrationRule rule) {
        this.rule = rule;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && rule.wvAbout.canGoBack()) {
                rule.wvAbout.goBack();
                return true;
            }
        }
        return false;
    }
}
