/*
 * Connects an ActivitySubmitPactSmall to its layout. The title and back views go into fields, the
 * two example links and the submit button get debounced click listeners, and the two picture grids
 * get item-click listeners. Both grids are then collected into picLists. Every lookup uses
 * findRequiredView, so each id must exist in the layout.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;

public class ActivitySubmitPactSmall$$ViewBinder<T extends ActivitySubmitPactSmall> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'back'");
    target.back = finder.castView(view, R.id.iv_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_sl1, "method 'lookExamplePicture'");
    view.setOnClickListener(
      new SmallExamplePictureClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.tv_sl2, "method 'lookExamplePicture'");
    view.setOnClickListener(
      new SmallExamplePictureClickB(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'submitPacts'");
    view.setOnClickListener(
      new SmallSubmitClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.contact_list_one, "method 'listViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new SmallListItemClick(this, target)
    );
    view = finder.findRequiredView(source, R.id.contact_list_two, "method 'listViewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new SmallListItemClickB(this, target)
    );
    // Grid one, then grid two: the activity's flat paths indexing and its treatment of the last
    // grid as the bank-card one both depend on this order.
    target.picLists = ButterKnife.Finder.listOf(
        finder.<ScrollGridview>findRequiredView(source, R.id.contact_list_one, "field 'picLists'"), 
        finder.<ScrollGridview>findRequiredView(source, R.id.contact_list_two, "field 'picLists'"));
  }

  /**
   * Clears only the fields set in bind; view listeners are left in place.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.back = null;
    target.picLists = null;
  }
}
