/*
 * Generated ButterKnife binder for FragmentCreaditPurseBillOne: bind finds each of seven required
 * views in source by id and casts it into the target's package-private field, and unbind nulls the
 * same fields. The lv_data view goes into lvRepayment, so the id and the field name differ there.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

public class FragmentCreaditPurseBillOne$$ViewBinder<T extends com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill.FragmentCreaditPurseBillOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing one of these ids, or holding a view of another
    // type, makes bind fail; the quoted text only names the field in that error.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = (ImageView) finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.bt_repayment, "field 'btRepayment'");
    target.btRepayment = (Button) finder.castView(view, R.id.bt_repayment, "field 'btRepayment'");
    view = finder.findRequiredView(source, R.id.bt_stage, "field 'btStage'");
    target.btStage = (Button) finder.castView(view, R.id.bt_stage, "field 'btStage'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lvRepayment'");
    target.lvRepayment = (ScrollListView) finder.castView(view, R.id.lv_data, "field 'lvRepayment'");
    view = finder.findRequiredView(source, R.id.pullRefresh, "field 'pullRefresh'");
    target.pullRefresh = (PullToRefreshScrollView) finder.castView(view, R.id.pullRefresh, "field 'pullRefresh'");
  }

  /**
   * Clears all seven views so the fragment holds none once unbound.
   */
  @Override public void unbind(T target) {
    target.cbCheck = null;
    target.tvPrice = null;
    target.btRepayment = null;
    target.btStage = null;
    target.llBottom = null;
    target.lvRepayment = null;
    target.pullRefresh = null;
  }
}
