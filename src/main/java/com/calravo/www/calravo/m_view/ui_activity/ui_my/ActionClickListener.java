/*
 * Opens the image picker for the user-info screen: every click passes the held ActivityUserinfo to
 * ImageUtils.pickImage, and does nothing more.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;

import com.calravo.www.calravo.utils.ImageUtils;

/**
 * 选择操作
 */
class ActionClickListener implements View.OnClickListener {
    final ActivityUserinfo activity ;
    ActionClickListener(final ActivityUserinfo activity){
        this.activity = activity ;
    }

    @Override
    public void onClick(View v) {
        ImageUtils.pickImage(activity);
    }
}
