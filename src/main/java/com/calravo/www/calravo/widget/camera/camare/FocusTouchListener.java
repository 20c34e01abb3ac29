/*
 * Links touches on the preview to focusing: a press moves the focus indicator under the finger and
 * starts its animation, and the release asks CameraPreview.focusAtTouch to set the camera's focus
 * and metering areas.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.view.MotionEvent;
import android.view.View;

class FocusTouchListener implements View.OnTouchListener {
    final CameraPreview preview;
    FocusTouchListener(CameraPreview preview){
        this.preview = preview;
    }
    @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取聚焦图片的中心点

            int width = preview.focusView.getWidth();

            int height = preview.focusView.getHeight();
            // Subtracting half the indicator's size centers it on the touch point; these are
            // view-relative coordinates, while focusAtTouch later uses raw screen coordinates.
            preview.focusView.setX(event.getX() - (width / 2));
            // 获取TiFocusView的左上坐标
            preview.focusView.setY(event.getY() - (height / 2));
            // 显示TiFocusView,并播放动画
            preview.focusView.startFocus();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            preview.focusAtTouch(event);
        }
        // Returning true for every event, ACTION_DOWN included, is what makes this view receive
        // the later ACTION_UP.
        return true;
    }
}
