/*
 * Binds the six views of ActivityBillStage's layout into that activity's fields: the back icon,
 * the title, the amount text, the plan list, the submit button and the period grid. bind finds
 * each id as a required view through the ButterKnife finder and casts it to the field's type.
 * unbind nulls the same six fields.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.GeneralListView;

public class ActivityBillStage$$ViewBinder<T extends ActivityBillStage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.more_list, "field 'moreList'");
    // moreList is cast to the custom GeneralListView type that the activity declares for that
    // field.
    target.moreList = finder.castView(view, R.id.more_list, "field 'moreList'");
    view = finder.findRequiredView(source, R.id.bt_stage, "field 'btStage'");
    target.btStage = finder.castView(view, R.id.bt_stage, "field 'btStage'");
    view = finder.findRequiredView(source, R.id.gv_stage, "field 'gvStage'");
    target.gvStage = finder.castView(view, R.id.gv_stage, "field 'gvStage'");
  }

  /**
   * Clears each field that bind set, so the activity no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvPayMoney = null;
    target.moreList = null;
    target.btStage = null;
    target.gvStage = null;
  }
}
