/*
 * Ends a focus cycle once the fade-out finishes, reaching the FocusView through the
 * FocusAnimatorListener that created it.
 */
package com.calravo.www.calravo.widget.camera.camare;

import android.animation.Animator;

class FocusFadeOutListener implements Animator.AnimatorListener{

    final FocusAnimatorListener listener;
    FocusFadeOutListener(FocusAnimatorListener listener){
        this.listener = listener;
    }

    @Override

    public void onAnimationStart(Animator animation) {

    }

    @Override

    public void onAnimationEnd(Animator animation) {

        listener.view.onFadeOutEnd();

        // Cleared only after the fade ends, which marks the focus cycle as finished.
        listener.view.focusing = false;

    }

    @Override

    public void onAnimationCancel(Animator animation) {

    }

    @Override

    public void onAnimationRepeat(Animator animation) {

    }
}
