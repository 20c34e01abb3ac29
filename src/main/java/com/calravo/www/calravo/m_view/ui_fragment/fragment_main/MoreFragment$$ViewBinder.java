package com.calravo.www.calravo.m_view.ui_fragment.fragment_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.GeneralListView;

/**
 * Assigns each bound field of MoreFragment. findRequiredView fails if an id is missing from
 * fragment_more_container.
 */
public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.more_list, "field 'moreList'");
        target.moreList = finder.castView(view, R.id.more_list, "field 'moreList'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
        // The generic id ll is bound to the version row llVersion.
        view = finder.findRequiredView(source, R.id.ll, "field 'llVersion'");
        target.llVersion = finder.castView(view, R.id.ll, "field 'llVersion'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.iv_update_tip, "field 'ivUpdateTip'");
        target.ivUpdateTip = finder.castView(view, R.id.iv_update_tip, "field 'ivUpdateTip'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    /**
     * Clears every bound field. After this, showNickname touching tvVersion or the other bound
     * views gets a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.moreList = null;
        target.tvVersion = null;
        target.llVersion = null;
        target.ivMore = null;
        target.ivUpdateTip = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
