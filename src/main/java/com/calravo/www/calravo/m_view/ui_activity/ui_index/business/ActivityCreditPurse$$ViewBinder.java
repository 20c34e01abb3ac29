/*
 * Connects the credit wallet layout to ActivityCreditPurse. bind looks up each view by id, casts
 * it into the matching field of the target, and attaches listener objects to the two buttons and
 * the two option grids; unbind clears the same fields. findRequiredView fails with the quoted
 * description when an id is missing from the layout, so bind must run after the activity's content
 * view is set. Each grid is fetched twice: once to attach its item listener and once to build
 * gridviews.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

/**
 * Binds the credit wallet screen. Both buttons go to clickBtn and both grids to gridViewItemClick;
 * the view or parent passed on tells them apart.
 */
public class ActivityCreditPurse$$ViewBinder<T extends ActivityCreditPurse> implements ButterKnife.ViewBinder<T> {
  /**
   * One reused view variable holds each lookup in turn, and every lookup comes before the cast or
   * listener that uses its result; the listeners are each built from this binder and the target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.apb_progress, "field 'apbProgress'");
    target.apbProgress = finder.castView(view, R.id.apb_progress, "field 'apbProgress'");
    view = finder.findRequiredView(source, R.id.small_limit, "field 'smallLimit'");
    target.smallLimit = finder.castView(view, R.id.small_limit, "field 'smallLimit'");
    // The description names both the field and clickBtn, so a missing small_top_btn is reported
    // against both of them.
    view = finder.findRequiredView(source, R.id.small_top_btn, "field 'topBtn' and method 'clickBtn'");
    target.topBtn = finder.castView(view, R.id.small_top_btn, "field 'topBtn'");
    view.setOnClickListener(
      new CreditPurseClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.bt_enchashment, "field 'btEnchashment' and method 'clickBtn'");
    target.btEnchashment = finder.castView(view, R.id.bt_enchashment, "field 'btEnchashment'");
    view.setOnClickListener(
      new CreditPurseSecondClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_repay_day, "field 'tvRepayDay'");
    target.tvRepayDay = finder.castView(view, R.id.tv_repay_day, "field 'tvRepayDay'");
    view = finder.findRequiredView(source, R.id.tv_enchashment_max, "field 'tvEnchashmentMax'");
    target.tvEnchashmentMax = finder.castView(view, R.id.tv_enchashment_max, "field 'tvEnchashmentMax'");
    // gv_enchashment_type has no single-view field of its own; here it only gets its item
    // listener, and the activity reaches it through gridviews below.
    view = finder.findRequiredView(source, R.id.gv_enchashment_type, "method 'gridViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new CreditPurseGridItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.gv_enchashment, "method 'gridViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new CreditPurseSecondGridItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.input_money, "field 'inputMoney'");
    target.inputMoney = finder.castView(view, R.id.input_money, "field 'inputMoney'");
    view = finder.findRequiredView(source, R.id.input_money_edit, "field 'inputMoneyEdit'");
    target.inputMoneyEdit = finder.castView(view, R.id.input_money_edit, "field 'inputMoneyEdit'");
    view = finder.findRequiredView(source, R.id.input_money_btn, "field 'inputMoneyBtn'");
    target.inputMoneyBtn = finder.castView(view, R.id.input_money_btn, "field 'inputMoneyBtn'");
    // Purposes first, amounts second: the time-select callback writes into index 0.
    target.gridviews = ButterKnife.Finder.listOf(
        finder.<GridView>findRequiredView(source, R.id.gv_enchashment_type, "field 'gridviews'"),
        finder.<GridView>findRequiredView(source, R.id.gv_enchashment, "field 'gridviews'"));
  }

  /**
   * Nulls exactly the fields bind assigned. The listeners set on the views stay attached, and
   * nothing may read these fields after this runs, since they are null from then on.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.apbProgress = null;
    target.smallLimit = null;
    target.topBtn = null;
    target.btEnchashment = null;
    target.tvRepayDay = null;
    target.tvEnchashmentMax = null;
    target.inputMoney = null;
    target.inputMoneyEdit = null;
    target.inputMoneyBtn = null;
    target.gridviews = null;
  }
}
