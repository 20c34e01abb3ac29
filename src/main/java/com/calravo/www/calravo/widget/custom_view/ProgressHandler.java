/*
 * Steps the bar's progress up by one unit every 10 ms by re-posting message 1, until animFactor
 * reaches animTarget.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.os.Handler;
import android.os.Message;

/**
 * 逐步推进进度的动画过程
 */
 class ProgressHandler extends Handler {
    final ArcProgressBar bar;

    ProgressHandler( ArcProgressBar arcProgressBar) {
        this.bar = arcProgressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // With animFactor 0 and animTarget 3, setProgress gets 0, 1 and 2, and then no
                // further message is posted.
                if (bar.animFactor < bar.animTarget) {
                    bar.setProgress(bar.animFactor); // 改变当前的值
                    bar.animFactor = bar.animFactor + 1; // 改变累计值
                    bar.animHandler.sendEmptyMessageDelayed(1, 10);
                }
                break;
        }
    }
}
