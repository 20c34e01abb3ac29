/*
 * Wires ActivityUserinfo's layout: five views go into fields, and four rows get click listeners
 * that call changeIcon, changeNickName, certification and userinfo on the target. bind looks up
 * each id in source and fails with the quoted name when one is missing. unbind nulls only the five
 * fields and leaves the four listeners on their views.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calravo.www.calravo.R;

public class ActivityUserinfo$$ViewBinder<T extends ActivityUserinfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.tv_nickname, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.icon_certification, "field 'icon_certification'");
    target.icon_certification = finder.castView(view, R.id.icon_certification, "field 'icon_certification'");
    // Here the quoted text names a method rather than a field, and the view needs no cast because
    // only its listener is set.
    view = finder.findRequiredView(source, R.id.user_icon, "method 'changeIcon'");
    // DebouncingOnClickListener drops any further click that arrives before it re-enables itself,
    // so a quick double tap starts the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.user_nickname, "method 'changeNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeNickName();
      }
    });
    view = finder.findRequiredView(source, R.id.user_certification, "method 'certification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.certification();
      }
    });
    view = finder.findRequiredView(source, R.id.user_userinfo, "method 'userinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userinfo();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The row listeners still hold target after this, because they are not removed here.
    target.back = null;
    target.title = null;
    target.nickName = null;
    target.phone = null;
    target.icon_certification = null;
  }
}
