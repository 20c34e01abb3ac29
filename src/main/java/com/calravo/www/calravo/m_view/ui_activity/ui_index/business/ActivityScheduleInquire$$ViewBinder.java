/*
 * Binds the three views that ActivityScheduleInquire needs to its fields, and clears them again.
 * bind looks up each required view by id in source and casts it to the field's type. unbind sets
 * the same fields to null, so the activity stops holding those views.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityScheduleInquire$$ViewBinder<T extends ActivityScheduleInquire> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails with the quoted field name if the inflated layout
        // lacks this id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.progress_rg, "field 'rg'");
        target.rg = finder.castView(view, R.id.progress_rg, "field 'rg'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.title = null;
        target.rg = null;
    }
}
