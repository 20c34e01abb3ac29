/*
 * Scrolls the school list to the first entry whose section matches the touched letter's first
 * character; -1 from getPositionForSection means none, so nothing moves.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import com.calravo.www.calravo.widget.sortview.SideBar;

class SchoolLetterListener implements SideBar.OnTouchingLetterChangedListener {
  final ActivityRegSelectSchool target;

  SchoolLetterListener(ActivityRegSelectSchool target) {
    this.target = target;
  }

  @Override public void onTouchingLetterChanged(String letter) {
    int position = target.adapter.getPositionForSection(letter.charAt(0));
    if(position != -1){
      target.sortListView.setSelection(position);
    }
  }
}
