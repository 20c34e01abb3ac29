/*
 * Binds the register screen's views onto ActivityRegisterTwo and wires three click listeners: both
 * visibility toggles go to isShow and the register button goes to register.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityRegisterTwo$$ViewBinder<T extends com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityRegisterTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_invitation_code, "field 'etInvitationCode'");
    target.etInvitationCode = finder.castView(view, R.id.et_invitation_code, "field 'etInvitationCode'");
    // The two toggle images are fetched again below for the showps list, whose order (iv_showp,
    // then iv_showp2) matches the index that isShow computes from the clicked id.
    view = finder.findRequiredView(source, R.id.iv_showp, "method 'isShow'");
    view.setOnClickListener(new ShowPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_showp2, "method 'isShow'");
    view.setOnClickListener(new ShowConfirmPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.bt_register, "method 'register'");
    view.setOnClickListener(new RegisterClickListener(this, target));
    // List order fixes the indexes the activity relies on: et_setpwd is etPwds[0] and et_pwd is
    // etPwds[1], pairing each field with the toggle at the same index in showps.
    target.etPwds = ButterKnife.Finder.listOf(
      finder.<EditText>findRequiredView(source, R.id.et_setpwd, "field 'etPwds'"),
      finder.<EditText>findRequiredView(source, R.id.et_pwd, "field 'etPwds'"));
    target.showps = ButterKnife.Finder.listOf(
      finder.<ImageView>findRequiredView(source, R.id.iv_showp, "field 'showps'"),
      finder.<ImageView>findRequiredView(source, R.id.iv_showp2, "field 'showps'"));
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etInvitationCode = null;
    target.etPwds = null;
    target.showps = null;
  }
}
