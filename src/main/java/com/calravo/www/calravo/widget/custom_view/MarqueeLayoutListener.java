/*
 * One-shot layout callback that waits until the marquee has a width, then shows the pending text
 * at that width.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.view.ViewTreeObserver;

class MarqueeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MarqueeView marquee;
    final String text;

    MarqueeLayoutListener(MarqueeView marquee, String string) {
        this.marquee = marquee;
        this.text = string;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first stops later layout passes from running the text setup again.
        marquee.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        marquee.showTextWithWidth(text, marquee.getWidth());
    }
}
