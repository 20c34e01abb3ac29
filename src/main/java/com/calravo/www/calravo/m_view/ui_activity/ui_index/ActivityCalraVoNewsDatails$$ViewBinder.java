/*
 * Binds the seven views of the news detail screen to the fields of the activity: the back button,
 * both titles, the time, the WebView, and the web and native layouts. bind finds each view as
 * required and casts it to the type of its field. unbind sets the same fields back to null.
 * Because the views must exist after setContentView, the activity calls bind only once its layout
 * is set.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityCalraVoNewsDatails$$ViewBinder<T extends ActivityCalraVoNewsDatails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each field uses the same pair of steps: a required lookup by id, then a cast to the
        // field's declared type. The quoted string names the field in the error raised when either
        // step fails.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_titles, "field 'tvTitles'");
        target.tvTitles = finder.castView(view, R.id.tv_titles, "field 'tvTitles'");
        // The web and native layouts are two sibling containers. The activity shows exactly one of
        // them.
        view = finder.findRequiredView(source, R.id.news_web_layout, "field 'webLayout'");
        target.webLayout = finder.castView(view, R.id.news_web_layout, "field 'webLayout'");
        view = finder.findRequiredView(source, R.id.news_native_layout, "field 'nativeLayout'");
        target.nativeLayout = finder.castView(view, R.id.news_native_layout, "field 'nativeLayout'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
        target.wvContent = finder.castView(view, R.id.wv_content, "field 'wvContent'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the seven fields that bind set.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvTitles = null;
        target.webLayout = null;
        target.nativeLayout = null;
        target.tvTime = null;
        target.wvContent = null;
    }
}
