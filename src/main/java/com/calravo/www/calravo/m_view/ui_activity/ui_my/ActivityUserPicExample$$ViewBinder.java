/*
 * Binds the title, the back arrow and the picture list into ActivityUserPicExample, and nulls the
 * same three fields in unbind.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityUserPicExample$$ViewBinder<T extends ActivityUserPicExample> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    // id_pics must be a ListView, the type of the target field; otherwise the cast fails and the
    // error names idPics.
    view = finder.findRequiredView(source, R.id.id_pics, "field 'idPics'");
    target.idPics = finder.castView(view, R.id.id_pics, "field 'idPics'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.idPics = null;
  }
}
