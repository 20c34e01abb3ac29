/*
 * ButterKnife binding for ActivityBigStage: bind finds each required view in source, casts it into
 * the matching field of the target and attaches listener objects to the submit button and the
 * three grids, while unbind nulls the same fields. findRequiredView fails when an id is missing
 * from the layout, and its text argument names the field or method for that error. The grid ids
 * are looked up twice, once for their item listeners and once to fill gridviews.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index.business;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

/**
 * Binds the large instalment screen. The three grids share gridViewItemClick; the parent passed on
 * tells them apart.
 */
public class ActivityBigStage$$ViewBinder<T extends ActivityBigStage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView converts to the field's type; a view of another class under this id fails here.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_enchashment_max, "field 'tvEnchashmentMax'");
    target.tvEnchashmentMax = finder.castView(view, R.id.tv_enchashment_max, "field 'tvEnchashmentMax'");
    view = finder.findRequiredView(source, R.id.money_enerymonth, "field 'moneyEnerymonth'");
    target.moneyEnerymonth = finder.castView(view, R.id.money_enerymonth, "field 'moneyEnerymonth'");
    view = finder.findRequiredView(source, R.id.bt_enchashment, "field 'btEnchashment' and method 'submitApply'");
    target.btEnchashment = finder.castView(view, R.id.bt_enchashment, "field 'btEnchashment'");
    // BigStageSubmitClickListener holds this binder and the target; the lookup text names
    // submitApply as the click method.
    view.setOnClickListener(
      new BigStageSubmitClickListener(this, target)
    );
    // Each grid gets its own listener object; gridViewItemClick tells the grids apart by comparing
    // the parent with gridviews, not by which listener fired.
    view = finder.findRequiredView(source, R.id.gv_enchashment_type, "method 'gridViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new BigStageGridItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.stagesoptions_money, "method 'gridViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new BigStageSecondGridItemClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.stagesoptions_time, "method 'gridViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new BigStageThirdGridItemClickListener(this, target)
    );
    // These three are bound while inputMoney still sits in the page, before initView moves it into
    // the popup.
    view = finder.findRequiredView(source, R.id.input_money, "field 'inputMoney'");
    target.inputMoney = finder.castView(view, R.id.input_money, "field 'inputMoney'");
    view = finder.findRequiredView(source, R.id.input_money_edit, "field 'inputMoneyEdit'");
    target.inputMoneyEdit = finder.castView(view, R.id.input_money_edit, "field 'inputMoneyEdit'");
    view = finder.findRequiredView(source, R.id.input_money_btn, "field 'inputMoneyBtn'");
    target.inputMoneyBtn = finder.castView(view, R.id.input_money_btn, "field 'inputMoneyBtn'");
    // Purposes, amounts, monthly options: the time-select callback writes into index 0.
    target.gridviews = ButterKnife.Finder.listOf(
        finder.<GridView>findRequiredView(source, R.id.gv_enchashment_type, "field 'gridviews'"),
        finder.<GridView>findRequiredView(source, R.id.stagesoptions_money, "field 'gridviews'"),
        finder.<GridView>findRequiredView(source, R.id.stagesoptions_time, "field 'gridviews'"));
  }

  /**
   * Only fields are cleared; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEnchashmentMax = null;
    target.moneyEnerymonth = null;
    target.btEnchashment = null;
    target.inputMoney = null;
    target.inputMoneyEdit = null;
    target.inputMoneyBtn = null;
    target.gridviews = null;
  }
}
