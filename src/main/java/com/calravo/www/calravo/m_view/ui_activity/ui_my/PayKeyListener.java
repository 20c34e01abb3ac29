/*
 * Back-key listener for ActivityPay's WebView. A back press steps back through wvAbout's history
 * while there is some, and otherwise is left to normal back handling.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.KeyEvent;
import android.view.View;

/**
 * 缴费
 */
class PayKeyListener implements View.OnKeyListener {
    final ActivityPay activity ;
    PayKeyListener(ActivityPay activity){
        this.activity = activity ;

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handle = false;
        // Only ACTION_DOWN is consumed. The matching ACTION_UP, and any back press with no WebView
        // history, return false so the activity can close as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                && activity.wvAbout.canGoBack()) {
            activity.wvAbout.goBack(); // goBack()表示返回WebView的上一页面
            handle = true;
        }
        return handle;
    }

}
