/*
 * Connects the picture fragment's layout to its fields and handlers. bind finds each required view
 * and assigns submit. It attaches click listeners to the next, help and both example views, and
 * item-click listeners to the two picture grids. It then fills picViews and xuexins in a fixed
 * order, and unbind nulls those three fields.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;

public class CompleteInfoPicFragment$$ViewBinder<T extends CompleteInfoPicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bt_next is both stored in submit and given the submit listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'submit' and method 'submitUserInfo'");
    target.submit = finder.castView(view, R.id.bt_next, "field 'submit'");
    view.setOnClickListener(new PicSubmitClick(this, target));
    view = finder.findRequiredView(source, R.id.xuexin_help, "method 'showHelp'");
    view.setOnClickListener(new PicHelpClick(this, target));
    view = finder.findRequiredView(source, R.id.tv_eg, "method 'lookExamplePic'");
    view.setOnClickListener(new PicExampleClickOne(this, target));
    view = finder.findRequiredView(source, R.id.tv_eg_tow, "method 'lookExamplePic'");
    view.setOnClickListener(new PicExampleClickTwo(this, target));
    // The grids are AdapterViews, so they get item-click listeners; the same two views are looked
    // up again below for picViews.
    view = finder.findRequiredView(source, R.id.id_pics, "method 'gridViewOnItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(new PicGridItemClickOne(this, target));
    view = finder.findRequiredView(source, R.id.school_pics, "method 'gridViewOnItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(new PicGridItemClickTwo(this, target));
    // picViews order (identity grid, then school grid) and xuexins order (account, then password)
    // are the indices the fragment reads with get(0) and get(1).
    target.picViews = ButterKnife.Finder.listOf(
        finder.<ScrollGridview>findRequiredView(source, R.id.id_pics, "field 'picViews'"), finder.<ScrollGridview>findRequiredView(source, R.id.school_pics, "field 'picViews'"));
    target.xuexins = ButterKnife.Finder.listOf(
        finder.<EditText>findRequiredView(source, R.id.edit_xuexin_user, "field 'xuexins'"), finder.<EditText>findRequiredView(source, R.id.edit_xuexin_pwd, "field 'xuexins'"));
  }

  @Override public void unbind(T target) {
    target.submit = null;
    target.picViews = null;
    target.xuexins = null;
  }
}
