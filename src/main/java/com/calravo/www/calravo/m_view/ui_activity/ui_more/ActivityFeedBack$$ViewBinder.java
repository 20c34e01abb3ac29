/*
 * Wires the five view fields of the feedback screen by resource id and clears them in unbind. bind
 * must follow setContentView, because each lookup is required and fails when its id is missing
 * from the layout.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityFeedBack$$ViewBinder<T extends ActivityFeedBack> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    target.back = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'back'"), R.id.iv_back, "field 'back'");
    target.etFeedback = finder.castView(finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'"), R.id.et_feedback, "field 'etFeedback'");
    target.submit = finder.castView(finder.findRequiredView(source, R.id.btn_feedback_submit, "field 'submit'"), R.id.btn_feedback_submit, "field 'submit'");
  }

  /**
   * After unbind the fields are null, so any later access before another bind would fail.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvCount = null;
    target.back = null;
    target.etFeedback = null;
    target.submit = null;
  }
}
