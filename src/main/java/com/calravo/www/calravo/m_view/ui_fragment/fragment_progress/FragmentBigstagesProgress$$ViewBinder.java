/*
 * Attaches the fragment's six annotated view-list fields to views in its inflated layout, and
 * detaches them again, for the ButterKnife library. bind looks up each view by resource ID with
 * findRequiredView and groups the views with listOf, so each list keeps the order the IDs are
 * written in. unbind clears the same fields so the fragment stops holding the views.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_progress;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.calravo.www.calravo.R;

public class FragmentBigstagesProgress$$ViewBinder<T extends FragmentBigstagesProgress>  implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView throws when an ID is absent from the layout, and the quoted string names
    // the field in that error. Each four-entry list is built from IDs numbered 1 to 4 in the same
    // order, so index i in tvDates, ivFs, sings, tvTitle and llWrapTitles refers to the same
    // position.
    target.tvDates = finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_flow_date1, "field 'tvDates'"),
        finder.<TextView>findRequiredView(source, R.id.tv_flow_date2, "field 'tvDates'"),
        finder.<TextView>findRequiredView(source, R.id.tv_flow_date3, "field 'tvDates'"),
        finder.<TextView>findRequiredView(source, R.id.tv_flow_date4, "field 'tvDates'")
    );
    target.ivFs = finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.iv_f1, "field 'ivFs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_f2, "field 'ivFs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_f3, "field 'ivFs'"),
        finder.<ImageView>findRequiredView(source, R.id.iv_f4, "field 'ivFs'")
    );
    target.sings = finder.listOf(
        finder.<ImageView>findRequiredView(source, R.id.sign1, "field 'sings'"),
        finder.<ImageView>findRequiredView(source, R.id.sign2, "field 'sings'"),
        finder.<ImageView>findRequiredView(source, R.id.sign3, "field 'sings'"),
        finder.<ImageView>findRequiredView(source, R.id.sign4, "field 'sings'")
    );
    target.tvTitle = finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
        finder.<TextView>findRequiredView(source, R.id.tv_title2, "field 'tvTitle'"),
        finder.<TextView>findRequiredView(source, R.id.tv_title3, "field 'tvTitle'"),
        finder.<TextView>findRequiredView(source, R.id.tv_title4, "field 'tvTitle'")
    );
    // Only three IDs are given here, so bgLines holds one entry fewer than the other lists. Code
    // that walks it alongside them must stop before index 3.
    target.bgLines = finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.line1, "field 'bgLines'"),
        finder.<TextView>findRequiredView(source, R.id.line2, "field 'bgLines'"),
        finder.<TextView>findRequiredView(source, R.id.line3, "field 'bgLines'")
    );
    target.llWrapTitles = finder.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.ll_wrap_title1, "field 'llWrapTitles'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_wrap_title2, "field 'llWrapTitles'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_wrap_title3, "field 'llWrapTitles'"),
        finder.<LinearLayout>findRequiredView(source, R.id.ll_wrap_title4, "field 'llWrapTitles'")
    );
  }

  /**
   * Every field assigned in bind is set to null here. Any use of these lists after unbinding
   * throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvDates = null;
    target.ivFs = null;
    target.sings = null;
    target.tvTitle = null;
    target.bgLines = null;
    target.llWrapTitles = null;
  }
}
