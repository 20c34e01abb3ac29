/*
 * Runs on each frame of a float ValueAnimator and writes into the shared ColorArcProgressBar. It
 * stores the current sweep angle and rewrites the middle label from it, unless that label is
 * Chinese text.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.animation.ValueAnimator;

import com.calravo.www.calravo.utils.ValidateUtils;

import java.text.DecimalFormat;

 class ColorArcUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ColorArcProgressBar progressBar;

    ColorArcUpdateListener( ColorArcProgressBar colorArcProgressBar) {
        this.progressBar = colorArcProgressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //获取动画刷新的滑动角度，用以绘画
        if (ValidateUtils.isChinese(progressBar.midText)) {
            progressBar.midTextPaint.setTextSize(progressBar.spToPx(20));
        } else {
            // The cast needs the animator to produce Float values. For example, a sweep of 135
            // with degreesPerUnit 2.7 gives the label "50.00" under the two-decimal pattern.
            progressBar.animatedSweep = (float) animation.getAnimatedValue();
            if (progressBar.decimalFormat == null) {
                progressBar.decimalFormat = new DecimalFormat("######0.00");
            }
            //获取动画刷新的值，然后展示在中间
            progressBar.midText = progressBar.decimalFormat.format(((progressBar.animatedSweep / progressBar.degreesPerUnit)));
        }

    }
}
