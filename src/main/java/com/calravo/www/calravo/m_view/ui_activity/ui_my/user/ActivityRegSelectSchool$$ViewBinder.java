/*
 * Wires the school-selection screen's views into an ActivityRegSelectSchool. bind finds each
 * required view by id, casts it into the target's field and routes list item clicks to a
 * SchoolSelectItemListener given this binder and the target. unbind sets the five fields back to
 * null.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.user;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.sortview.SideBar;

public class ActivityRegSelectSchool$$ViewBinder<T extends ActivityRegSelectSchool> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.sidrbar, "field 'sideBar'");
        target.sideBar = finder.castView(view, R.id.sidrbar, "field 'sideBar'");
        view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
        target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
        // This one view supplies both the sortListView field and the click handler, so its
        // description names both uses.
        view = finder.findRequiredView(source, R.id.lv_selector, "field 'sortListView' and method 'selectArea'");
        target.sortListView = finder.castView(view, R.id.lv_selector, "field 'sortListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new SchoolSelectItemListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The list keeps its SchoolSelectItemListener after unbind, because only the fields are
        // cleared here.
        target.ivBack = null;
        target.tvTitle = null;
        target.sideBar = null;
        target.dialog = null;
        target.sortListView = null;
    }
}
