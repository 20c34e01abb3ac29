/*
 * Builds an Intent for TakePhoteActivity, keeps it in the activity's pendingIntent field, and sets
 * horizontal capture for some picListIndex and picIndex values. It then launches the Intent with
 * request code 1001, so the activity's onActivityResult receives the photo result under that code.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.content.Intent;
import android.view.View;

import com.calravo.www.calravo.widget.camera.TakePhoteActivity;

class SmallTakePhotoClick implements View.OnClickListener
{
    final ActivitySubmitPactSmall activity;

    SmallTakePhotoClick(ActivitySubmitPactSmall activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // 开启返回照相选择照片
        activity.pendingIntent = new Intent(activity, TakePhoteActivity.class);
        // 以下协议类型与状态组合时横屏拍照
        if (activity.picListIndex == 0 && activity.picIndex != 3 || activity.picListIndex == 1)
        {
            // For example, picListIndex 0 with picIndex 3 gets no flag, and unlike the Big screen,
            // picListIndex 2 never gets one.
            activity.pendingIntent.putExtra("isHorizontal", true);
        }
        // isPact is set whatever orientation was chosen.
        activity.pendingIntent.putExtra("isPact", true);
        activity.startActivityForResult(activity.pendingIntent, 1001);
    }
}
