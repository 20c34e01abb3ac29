/*
 * Generated ButterKnife binder that finds the required lv_data and pullRefresh views by id, casts
 * them into FragmentCreaditPurseBillTwo's fields, and nulls both again in unbind.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

public class FragmentCreaditPurseBillTwo$$ViewBinder<T extends com.calravo.www.calravo.m_view.ui_fragment.fragment_creaditpurse_bill.FragmentCreaditPurseBillTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a wrong view type makes bind fail rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'lvData'");
    target.lvData = (ScrollListView) finder.castView(view, R.id.lv_data, "field 'lvData'");
    view = finder.findRequiredView(source, R.id.pullRefresh, "field 'pullRefresh'");
    target.pullRefresh = (PullToRefreshScrollView) finder.castView(view, R.id.pullRefresh, "field 'pullRefresh'");
  }

  @Override public void unbind(T target) {
    target.lvData = null;
    target.pullRefresh = null;
  }
}
