/*
 * Grid item click listener that forwards the adapter view and the clicked position to the picture
 * fragment's gridViewOnItemClick, matching PicGridItemClickOne. It is not debounced.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_completeinfo;

import android.view.View;
import android.widget.AdapterView;

class PicGridItemClickTwo implements AdapterView.OnItemClickListener {
    final CompleteInfoPicFragment$$ViewBinder binder;
    final CompleteInfoPicFragment fragment;

    PicGridItemClickTwo(CompleteInfoPicFragment$$ViewBinder picFragment$$ViewBinder, CompleteInfoPicFragment picFragment) {
        this.binder = picFragment$$ViewBinder;
        this.fragment = picFragment;
    }

    /**
     * The item view and row id are dropped; the fragment learns which grid and which cell from the
     * adapter view and position alone.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        this.fragment.gridViewOnItemClick(adapterView, position);
    }
}
