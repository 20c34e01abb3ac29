/*
 * Wires the city-selection screen's views into an ActivityRegSelectCity. bind looks up each
 * required view by id in the source and casts it into the matching target field, then sends the
 * list's item clicks to a CitySelectItemListener built from this binder and the target; unbind
 * nulls the same five fields.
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

public class ActivityRegSelectCity$$ViewBinder<T extends ActivityRegSelectCity> implements ButterKnife.ViewBinder<T> {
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
        // The description names both the field and the selectArea handler, because this single
        // lookup feeds the field and the click listener attached just below.
        view = finder.findRequiredView(source, R.id.lv_selector, "field 'sortListView' and method 'selectArea'");
        target.sortListView = finder.castView(view, R.id.lv_selector, "field 'sortListView'");
        ((AdapterView<?>) view).setOnItemClickListener(new CitySelectItemListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the item-click listener set in bind stays on the
        // list view itself.
        target.ivBack = null;
        target.tvTitle = null;
        target.sideBar = null;
        target.dialog = null;
        target.sortListView = null;
    }
}
