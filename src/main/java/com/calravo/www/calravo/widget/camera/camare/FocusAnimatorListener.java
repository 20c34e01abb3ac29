/*
 * Runs the focus indicator's fade: when the animation it listens to starts, the view is made fully
 * opaque; when it ends, the view is told and a 500 ms alpha fade from 1 to 0 starts.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.animation.Animator;
import android.animation.ObjectAnimator;

class FocusAnimatorListener implements Animator.AnimatorListener {
    final FocusView view;

    FocusAnimatorListener(FocusView view){
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setAlpha(1f);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        view.onFocusAnimationEnd();
        // The fade animator is built once and stored on the view, so later focus cycles reuse it
        // with its single FocusFadeOutListener.
        if (view.fadeOutAnimator == null) {
            view.fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f,0f).setDuration(500);
            view.fadeOutAnimator.addListener(new FocusFadeOutListener(this));
        }
        view.fadeOutAnimator.start();

    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
