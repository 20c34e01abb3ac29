/*
 * Binds the picture fragment: a single text list, three edit icons routed to amendInfo, and two
 * grids whose item taps go to onGridviewItemClick. The grids and icons are also gathered into the
 * gridviews and editBtns lists. unbind nulls those three fields but leaves the listeners on the
 * views. Every id is required.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_user_info;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;

public class UserPicFragmentShow$$ViewBinder<T extends UserPicFragmentShow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_xuexin_list, "field 'listViews'");
    target.listViews = finder.castView(view, R.id.user_xuexin_list, "field 'listViews'");
    // Each edit icon is looked up twice, once here for its listener and once below for editBtns.
    view = finder.findRequiredView(source, R.id.iv_xuexin_edit, "method 'amendInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.amendInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idcard_edit, "method 'amendInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.amendInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_schoolpic_edit, "method 'amendInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.amendInfo();
      }
    });
    // The view is cast to AdapterView to attach an item listener. Only the parent and the position
    // are forwarded, so the fragment tells the two grids apart by the parent's id.
    view = finder.findRequiredView(source, R.id.user_idpic_list, "method 'onGridviewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onGridviewItemClick(p0, p2);
      }
    });
    // The school-picture grid shares the same handler as the id-picture grid.
    view = finder.findRequiredView(source, R.id.user_schoolpic_list, "method 'onGridviewItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onGridviewItemClick(p0, p2);
      }
    });
    // Index 0 is the id-picture grid and 1 is the school-picture grid, matching the fragment's
    // adapters list.
    target.gridviews = ButterKnife.Finder.listOf(
        (ScrollGridview) finder.findRequiredView(source, R.id.user_idpic_list, "field 'gridviews'"), 
        (ScrollGridview) finder.findRequiredView(source, R.id.user_schoolpic_list, "field 'gridviews'")
    );
    // The icons are gathered in the order xuexin, idcard, schoolpic; showAmendStep treats them
    // alike.
    target.editBtns = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_xuexin_edit, "field 'editBtns'"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_idcard_edit, "field 'editBtns'"), 
        (ImageView) finder.findRequiredView(source, R.id.iv_schoolpic_edit, "field 'editBtns'")
    );
  }

  @Override public void unbind(T target) {
    target.listViews = null;
    target.gridviews = null;
    target.editBtns = null;
  }
}
