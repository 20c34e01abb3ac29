/*
 * Wires the base-info fragment's three edit icons to its amendInfo handler, fills its listViews
 * and editBtns lists from the view tree, and clears those two lists on unbind. Every lookup goes
 * through findRequiredView, so binding fails if the layout lacks any listed id. The quoted text
 * names the field or method that the failure message reports.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

public class UserBaseInfoFragment$$ViewBinder<T extends UserBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This icon view is looked up again below for editBtns. Here it only gets a debouncing
    // listener, so a burst of taps calls amendInfo once instead of stacking requests.
    view = finder.findRequiredView(source, R.id.iv_id_edit, "method 'amendInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.amendInfo();
      }
    });
    // The bank edit icon gets its own listener but reaches the same amendInfo as the other two
    // icons.
    view = finder.findRequiredView(source, R.id.iv_bank_edit, "method 'amendInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.amendInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_school_edit, "method 'amendInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.amendInfo();
      }
    });
    // The order identity, bank, school fixes the indexes 0, 1 and 2 that the fragment's
    // refreshLists uses to pick each list's data.
    target.listViews = ButterKnife.Finder.listOf(
        (ScrollListView) finder.findRequiredView(source, R.id.identity_list, "field 'listViews'"), 
        (ScrollListView) finder.findRequiredView(source, R.id.bank_list, "field 'listViews'"), 
        (ScrollListView) finder.findRequiredView(source, R.id.school_list, "field 'listViews'")
    );
    // The same three icons that carry the click listeners are collected here, so showAmendStep can
    // hide or show them as a group.
    target.editBtns = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_id_edit, "field 'editBtns'"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_bank_edit, "field 'editBtns'"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_school_edit, "field 'editBtns'")
    );
  }

  @Override public void unbind(T target) {
    // Only the list fields are nulled; the click listeners stay attached to the views themselves.
    target.listViews = null;
    target.editBtns = null;
  }
}
