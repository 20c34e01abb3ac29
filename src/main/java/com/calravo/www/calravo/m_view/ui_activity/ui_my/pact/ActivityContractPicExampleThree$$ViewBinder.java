/*
 * Looks up the title text, back icon and picture list for the single-receipt example screen and
 * stores them into the target's package-visible fields. unbind sets all three back to null. Each
 * lookup is required, so a layout missing one of these ids fails during bind.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityContractPicExampleThree$$ViewBinder<T extends ActivityContractPicExampleThree>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.top_pics, "field 'topPics'");
    target.topPics = finder.castView(view, R.id.top_pics, "field 'topPics'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.back = null;
    target.topPics = null;
  }
}
