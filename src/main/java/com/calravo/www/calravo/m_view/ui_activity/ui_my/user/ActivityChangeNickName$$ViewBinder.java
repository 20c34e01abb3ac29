/*
 * Binds the views of ActivityChangeNickName: bind finds each required view, casts it into the
 * target field, and puts click listeners on the title-bar right text and the delete icon; unbind
 * nulls all five fields.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityChangeNickName$$ViewBinder<T extends ActivityChangeNickName> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    // tv_right acts as the submit control; its listener is built from this binder and the target.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'submit' and method 'changeNickName'");
    target.submit = finder.castView(view, R.id.tv_right, "field 'submit'");
    view.setOnClickListener(new ChangeNickNameClick(this, target));;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_changenickname, "field 'changeNickName'");
    target.changeNickName = finder.castView(view, R.id.et_changenickname, "field 'changeNickName'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'delete' and method 'clearEdit'");
    target.delete = finder.castView(view, R.id.iv_delete, "field 'delete'");
    view.setOnClickListener(new ClearEditClickListener(this, target));;
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views.
    target.back = null;
    target.submit = null;
    target.title = null;
    target.changeNickName = null;
    target.delete = null;
  }
}
