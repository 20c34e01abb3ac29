/*
 * Handles the invite button by passing banner's activity id to shareActivity. It is attached only
 * in the activity-banner branch, where banner is the displayed source.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;

class NewsShareClickListener implements View.OnClickListener {
    final ActivityCalraVoNewsDatails datails;

    NewsShareClickListener(ActivityCalraVoNewsDatails news) {
        datails = news;
    }

    @Override
    public void onClick(View v) {
        datails.shareActivity(datails.banner.getActivity_id());
    }
}
