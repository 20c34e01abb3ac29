/*
 * Copies the views of the current-month repayment screen into the fields of an
 * ActivityCurrentMonthRepayment, then clears them again. bind looks up each id in source with
 * findRequiredView and casts the view with castView to the field's widget type. If an id is
 * missing or the view has another type, ButterKnife reports the error using the quoted field
 * string. unbind sets the same nine fields back to null.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

public class ActivityCurrentMonthRepayment$$ViewBinder<T extends ActivityCurrentMonthRepayment> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are bound in a fixed order, and the first missing id ends the call, so the fields after
   * it are left unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.<ImageView>castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.<ImageView>castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.bt_repayment, "field 'btRepayment'");
    target.btRepayment = finder.<Button>castView(view, R.id.bt_repayment, "field 'btRepayment'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.<LinearLayout>castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.<TextView>castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.lv_samil_repay, "field 'lvSamilRepay'");
    target.lvSamilRepay = finder.<ScrollListView>castView(view, R.id.lv_samil_repay, "field 'lvSamilRepay'");
    // The lv_data id fills the field named lvRepayment rather than a field named after the id, as
    // the description string shows.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lvRepayment'");
    target.lvRepayment = finder.<ScrollListView>castView(view, R.id.lv_data, "field 'lvRepayment'");
    view = finder.findRequiredView(source, R.id.pullRefresh, "field 'pullRefresh'");
    target.pullRefresh = finder.<PullToRefreshScrollView>castView(view, R.id.pullRefresh, "field 'pullRefresh'");
  }

  /**
   * This must null every field that bind sets, so each new binding above needs a matching line
   * here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.cbCheck = null;
    target.btRepayment = null;
    target.llBottom = null;
    target.tvPrice = null;
    target.lvSamilRepay = null;
    target.lvRepayment = null;
    target.pullRefresh = null;
  }
}
