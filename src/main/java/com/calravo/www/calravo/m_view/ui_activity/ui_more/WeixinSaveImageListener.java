/*
 * Long-click handler that hands the work to ActivityWeixin.saveImage and returns its boolean,
 * which tells Android whether the long click was consumed.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.View;

class WeixinSaveImageListener implements View.OnLongClickListener {
    final ActivityWeixin$$ViewBinder binder;
    final ActivityWeixin target;

    WeixinSaveImageListener(ActivityWeixin$$ViewBinder binder, ActivityWeixin target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.target.saveImage();
    }
}
