/*
 * Long-click handler that hands the work to ActivityWeibo.saveImage and returns its boolean, which
 * tells Android whether the long click was consumed.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.View;

class WeiboSaveImageListener implements View.OnLongClickListener {
    final ActivityWeibo$$ViewBinder binder;
    final ActivityWeibo target;

    WeiboSaveImageListener(ActivityWeibo$$ViewBinder binder, ActivityWeibo target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.target.saveImage();
    }
}
