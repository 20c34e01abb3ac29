package com.calravo.www.calravo.m_view.ui_fragment.fragment_main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.widget.custom_view.MarqueeView;
import com.calravo.www.calravo.widget.pagerindicator.AutoLoopViewPager;
import com.calravo.www.calravo.widget.pagerindicator.CirclePageIndicator;

/**
 * Assigns each bound field of IndexFragment from the inflated layout, and clears it again on
 * unbind.
 */
public class IndexFragment$$ViewBinder<T extends IndexFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
        target.llLeft = finder.castView(view, R.id.ll_left, "field 'llLeft'");
        view = finder.findRequiredView(source, R.id.ll_repayment, "field 'llRepayment'");
        target.llRepayment = finder.castView(view, R.id.ll_repayment, "field 'llRepayment'");
        view = finder.findRequiredView(source, R.id.ll_progress_quiry, "field 'llProgressQuiry'");
        target.llProgressQuiry = finder.castView(view, R.id.ll_progress_quiry, "field 'llProgressQuiry'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
        view = finder.findRequiredView(source, R.id.ll_invite_share, "field 'llInviteShare'");
        target.llInviteShare = finder.castView(view, R.id.ll_invite_share, "field 'llInviteShare'");
        view = finder.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter'");
        target.llHelpCenter = finder.castView(view, R.id.ll_help_center, "field 'llHelpCenter'");
        view = finder.findRequiredView(source, R.id.ll_cerfitication, "field 'llCerfitication'");
        target.llCerfitication = finder.castView(view, R.id.ll_cerfitication, "field 'llCerfitication'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        // The badge views used by showBio and onResume.
        view = finder.findRequiredView(source, R.id.rl_msg_tip, "field 'rlMsgTip'");
        target.rlMsgTip = finder.castView(view, R.id.rl_msg_tip, "field 'rlMsgTip'");
        view = finder.findRequiredView(source, R.id.rl_msg, "field 'rlMsg'");
        target.rlMsg = finder.castView(view, R.id.rl_msg, "field 'rlMsg'");
        view = finder.findRequiredView(source, R.id.tv_msg_quantity, "field 'tvMsgQuantity'");
        target.tvMsgQuantity = finder.castView(view, R.id.tv_msg_quantity, "field 'tvMsgQuantity'");
        view = finder.findRequiredView(source, R.id.iv_msg_bg, "field 'ivMsgBg'");
        target.ivMsgBg = finder.castView(view, R.id.iv_msg_bg, "field 'ivMsgBg'");
        view = finder.findRequiredView(source, R.id.cerfiticationimg, "field 'cerfitication_img'");
        target.cerfitication_img = finder.castView(view, R.id.cerfiticationimg, "field 'cerfitication_img'");
        view = finder.findRequiredView(source, R.id.ll_notice, "field 'llNotice'");
        target.llNotice = finder.castView(view, R.id.ll_notice, "field 'llNotice'");
        view = finder.findRequiredView(source, R.id.lv_news, "field 'lvNews'");
        target.lvNews = finder.castView(view, R.id.lv_news, "field 'lvNews'");
        // The field name loopView differs from the id autoLoop. Renaming either side means
        // changing this pair.
        view = finder.findRequiredView(source, R.id.autoLoop, "field 'loopView'");
        target.loopView = finder.castView(view, R.id.autoLoop, "field 'loopView'");
        view = finder.findRequiredView(source, R.id.pullRefresh, "field 'pullRefresh'");
        target.pullRefresh = finder.castView(view, R.id.pullRefresh, "field 'pullRefresh'");
        view = finder.findRequiredView(source, R.id.indy, "field 'indy'");
        target.indy = finder.castView(view, R.id.indy, "field 'indy'");
    }

    /**
     * Sets every bound field to null. Any callback that touches these views after unbind gets a
     * NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.llLeft = null;
        target.llRepayment = null;
        target.llProgressQuiry = null;
        target.llRight = null;
        target.llInviteShare = null;
        target.llHelpCenter = null;
        target.llCerfitication = null;
        target.tvMore = null;
        target.tvLogin = null;
        target.rlMsgTip = null;
        target.rlMsg = null;
        target.tvMsgQuantity = null;
        target.ivMsgBg = null;
        target.cerfitication_img = null;
        target.llNotice = null;
        target.lvNews = null;
        target.loopView = null;
        target.pullRefresh = null;
        target.indy = null;
    }
}
