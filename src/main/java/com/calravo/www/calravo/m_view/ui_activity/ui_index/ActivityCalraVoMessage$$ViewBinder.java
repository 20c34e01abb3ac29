/*
 * Binds the five views of the message screen to the fields of the activity and clears them again.
 * bind looks up each view by id and casts it to the type of its field. unbind sets the same fields
 * to null, so the activity no longer holds the views.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

public class ActivityCalraVoMessage$$ViewBinder<T extends ActivityCalraVoMessage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view is looked up as required. If the layout has no view with this id, the lookup
        // fails, and the quoted string names the field in that error.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.iv_toTop, "field 'ivToTop'");
        target.ivToTop = finder.castView(view, R.id.iv_toTop, "field 'ivToTop'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_data, "field 'lvData'");
        target.lvData = finder.castView(view, R.id.lv_data, "field 'lvData'");
        view = finder.findRequiredView(source, R.id.pullRefresh, "field 'pullRefresh'");
        target.pullRefresh = finder.castView(view, R.id.pullRefresh, "field 'pullRefresh'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the fields that bind set, in the same order.
        target.ivBack = null;
        target.ivToTop = null;
        target.tvTitle = null;
        target.lvData = null;
        target.pullRefresh = null;
    }
}
