/*
 * Copies the views of ActivityConmpleteInfo into its @Bind fields for ButterKnife. bind looks up
 * each required view by id in source and casts it to the field's type. unbind sets the same three
 * fields back to null so the activity no longer holds them.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

/**
 * 快速绑定视图控件
 **/
public class ActivityConmpleteInfo$$ViewBinder<T extends ActivityConmpleteInfo> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
        target.back = finder.castView(view, R.id.iv_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.complete_img, "field 'progress'");
        target.progress = finder.castView(view, R.id.complete_img, "field 'progress'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.back = null;
        target.progress = null;
    }
}
