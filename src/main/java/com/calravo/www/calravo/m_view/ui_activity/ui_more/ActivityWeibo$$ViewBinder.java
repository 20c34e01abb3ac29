/*
 * Binds ActivityWeibo's four view fields by resource id and clears them again in unbind. It also
 * attaches the long-click listener to the image.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityWeibo$$ViewBinder<T extends ActivityWeibo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.<ImageView>castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.tv_title, "field 'title'");
    // The weibo_code view is stored in code and also given a WeiboSaveImageListener built from
    // this binder and target. The description string names saveImage as the target's long-click
    // handler.
    view = finder.findRequiredView(source, R.id.weibo_code, "field 'code' and method 'saveImage'");
    target.code = finder.<ImageView>castView(view, R.id.weibo_code, "field 'code'");
    view.setOnLongClickListener(new WeiboSaveImageListener(this, target));
    view = finder.findRequiredView(source, R.id.weibo_txt, "field 'txt'");
    target.txt = finder.<TextView>castView(view, R.id.weibo_txt, "field 'txt'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.code = null;
    target.txt = null;
  }
}
