/*
 * Click handler for the ActivityWeixin screen: it decodes a bundled drawable into a bitmap, passes
 * it to BitmapUtils.saveBitmap under a fixed JPEG file name, and then shows a toast on the target
 * activity.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.graphics.BitmapFactory;
import android.view.View;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.utils.BitmapUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

class WeixinQrSaveListener implements View.OnClickListener {
    /**
     * Supplies the resources the bitmap is decoded from, and is the context the toast is shown on.
     */
    final ActivityWeixin target;

    WeixinQrSaveListener(ActivityWeixin target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        BitmapUtils.saveBitmap(BitmapFactory.decodeResource(this.target.getResources(), R.drawable.iv_weixin_code),
                "星桥微信公众号二维码.jpg");
        ToastUtil.show(this.target, "保存成功");
    }
}
