/*
 * Connects an ActivitySubmitPactBig to its inflated layout. bind looks up the title and back views
 * and stores them in the activity's fields. It attaches debounced click listeners to the three
 * example links and the submit button, sets item-click listeners on the three picture grids, and
 * gathers those grids into the activity's picLists. Each lookup goes through findRequiredView, so
 * the layout must contain every id used here. unbind only nulls the three fields it filled.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;

public class ActivitySubmitPactBig$$ViewBinder<T extends ActivitySubmitPactBig> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_sl1, "method 'lookExamplePicture'");
    view.setOnClickListener(
      new BigExamplePictureClickA(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_sl2, "method 'lookExamplePicture'");
    view.setOnClickListener(
      new BigExamplePictureClickB(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_sl3, "method 'lookExamplePicture'");
    view.setOnClickListener(
      new BigExamplePictureClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submitPacts'");
    view.setOnClickListener(
      new BigSubmitClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.contact_list_one, "method 'listViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new BigListItemClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.contact_list_two, "method 'listViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new BigListItemClickB(this, target)
    );
    view = finder.findRequiredView(source, R.id.contact_list_three, "method 'listViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new BigListItemClickC(this, target)
    );
    // The grid order here (one, then two, then three) is the order the activity relies on when it
    // flattens grid positions into its paths array and when it treats the last grid as the bank
    // one.
    target.picLists = ButterKnife.Finder.listOf(
        finder.<ScrollGridview>findRequiredView(source, R.id.contact_list_one, "field 'picLists'"), 
        finder.<ScrollGridview>findRequiredView(source, R.id.contact_list_two, "field 'picLists'"), 
        finder.<ScrollGridview>findRequiredView(source, R.id.contact_list_three, "field 'picLists'"));
  }

  /**
   * Listeners set in bind stay attached to their views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.picLists = null;
  }
}
