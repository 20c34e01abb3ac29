/*
 * Binds the agreement screen's back image, title and ProgressWebView into an
 * ActivityRegisterAgreement. Each view is required and cast by id, and unbind nulls all three
 * fields.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.webview.ProgressWebView;

public class ActivityRegisterAgreement$$ViewBinder<T extends ActivityRegisterAgreement> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // No listener is attached here; the web view's scroll and key handling are set up by the
        // activity itself.
        view = finder.findRequiredView(source, R.id.wv_register, "field 'wvRegister'");
        target.wvRegister = finder.castView(view, R.id.wv_register, "field 'wvRegister'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.wvRegister = null;
    }
}
