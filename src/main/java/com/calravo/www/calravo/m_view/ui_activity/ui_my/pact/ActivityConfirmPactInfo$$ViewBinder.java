/*
 * Binds ActivityConfirmPactInfo's back icon, title, WebView, checkbox image and next button to
 * fields. It also attaches click listeners to bt_next and to the separate check_box view. unbind
 * nulls those five fields but leaves the listeners on their views.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityConfirmPactInfo$$ViewBinder<T extends ActivityConfirmPactInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBack = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.web = (WebView)finder.castView((View)finder.findRequiredView(source, R.id.web, "field 'web'"), R.id.web, "field 'web'");
        target.checkBox = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.check_box_img, "field 'checkBox'"), R.id.check_box_img, "field 'checkBox'");
        // bt_next is looked up once and serves both as the next Button field and as the view that
        // gets the click listener.
        View view = (View)finder.findRequiredView(source, R.id.bt_next, "field 'next' and method \'next\'");
        target.next = (Button)finder.castView(view, R.id.bt_next, "field 'next'");
        view.setOnClickListener(new NextStepClick(this, target));
        // Taps land on the check_box container, while check_box_img is only the image whose
        // background setCheckBoxStatu swaps.
        view = (View)finder.findRequiredView(source, R.id.check_box, "method \'setCheckBoxStatu\'");
        view.setOnClickListener(new CheckBoxClick(this, target));
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.web = null;
        target.checkBox = null;
        target.next = null;
    }
}
