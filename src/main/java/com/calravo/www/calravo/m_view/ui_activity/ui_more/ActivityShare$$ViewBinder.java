/*
 * Connects the views of an ActivityShare to its fields and lets go of them again. bind does one
 * find-then-cast pair per field: it looks each view up by resource id in source and stores it in
 * target. unbind nulls the same seven fields, so target no longer holds its views. The two methods
 * must stay in step, so a field added to one must also be added to the other.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

public class ActivityShare$$ViewBinder<T extends ActivityShare> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats every view here as mandatory. The quoted text names the field, so a
    // layout that lacks the id is reported against that field rather than failing later on a null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.<ImageView>castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.share_class, "field 'gvList'");
    target.gvList = finder.<ScrollGridview>castView(view, R.id.share_class, "field 'gvList'");
    view = finder.findRequiredView(source, R.id.share_log, "field 'lvshareLog'");
    target.lvshareLog = finder.<ScrollListView>castView(view, R.id.share_log, "field 'lvshareLog'");
    view = finder.findRequiredView(source, R.id.my_invite_title, "field 'myInviteTitle'");
    target.myInviteTitle = finder.<TextView>castView(view, R.id.my_invite_title, "field 'myInviteTitle'");
    view = finder.findRequiredView(source, R.id.share_list_layout, "field 'shareListLayout'");
    target.shareListLayout = finder.<PullToRefreshScrollView>castView(view, R.id.share_list_layout, "field 'shareListLayout'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.<LinearLayout>castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind filled, and nothing else on target.
    target.back = null;
    target.title = null;
    target.gvList = null;
    target.lvshareLog = null;
    target.myInviteTitle = null;
    target.shareListLayout = null;
    target.llBottom = null;
  }
}
