/*
 * Builds an Intent for TakePhoteActivity, stores it in the activity's shared pendingIntent field,
 * and flags horizontal capture for some picListIndex and picIndex combinations. It then starts the
 * Intent with request code 1001, so the result comes back to the activity's onActivityResult under
 * that code.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.content.Intent;
import android.view.View;

import com.calravo.www.calravo.widget.camera.TakePhoteActivity;

class BigTakePhotoClick implements View.OnClickListener
{
    final ActivitySubmitPactBig activity;

    BigTakePhotoClick(ActivitySubmitPactBig activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // 开启返回照相选择照片
        activity.pendingIntent = new Intent(activity, TakePhoteActivity.class);
        // 以下协议类型与状态组合时横屏拍照
        if (activity.picListIndex == 0 && activity.picIndex != 3 || activity.picListIndex == 1 || activity.picListIndex == 2 && activity.picIndex == 1)
        {
            // Because && binds tighter than ||, picListIndex 0 with picIndex 2 is horizontal,
            // while picListIndex 2 with picIndex 3 is not.
            activity.pendingIntent.putExtra("isHorizontal", true);
        }
        // isPact is added in every case, whatever orientation was chosen above.
        activity.pendingIntent.putExtra("isPact", true);
        activity.startActivityForResult(activity.pendingIntent, 1001);
    }
}
