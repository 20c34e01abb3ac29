/*
 * Binds the fragment's seven view fields for ButterKnife: bind finds each required view in source
 * by id, casts it to the field's type and stores it on the target, and unbind sets the same fields
 * back to null. The description strings only name the field in the error ButterKnife raises when
 * an id is missing.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_bigstage_bill;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class FragmentBigStageBillOne$$ViewBinder<T extends FragmentBigStageBillOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.bt_repayment, "field 'btRepayment'");
    target.btRepayment = finder.castView(view, R.id.bt_repayment, "field 'btRepayment'");
    view = finder.findRequiredView(source, R.id.bt_stage, "field 'btStage'");
    target.btStage = finder.castView(view, R.id.bt_stage, "field 'btStage'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // The list field is lvRepayment though its id is lv_data; both must change together if either
    // is renamed.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lvRepayment'");
    target.lvRepayment = finder.castView(view, R.id.lv_data, "field 'lvRepayment'");
    view = finder.findRequiredView(source, R.id.pullRefresh, "field 'pullRefresh'");
    target.pullRefresh = finder.castView(view, R.id.pullRefresh, "field 'pullRefresh'");
  }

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
