/*
 * Click handler for one marquee item that passes the item's captured position and TextView to the
 * marquee's onItemClickListener.
 */
package com.calravo.www.calravo.widget.custom_view;

import android.view.View;
import android.widget.TextView;

class MarqueeClickListener implements View.OnClickListener {
    final MarqueeView marquee;
    final int position;
    final TextView textView;

    MarqueeClickListener(MarqueeView marquee, int i, TextView textView) {
        this.marquee = marquee;
        this.position = i;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no listener is registered.
        if (marquee.onItemClickListener != null) {
            marquee.onItemClickListener.onItemClick(position, textView);
        }
    }
}
