/*
 * Looks up each bound view of the fragment in the source by resource id, casts it to the field's
 * declared type and stores it on the target; unbind later clears the same thirteen fields. Binding
 * needs a source whose layout already holds these ids, and the fragment's view fields are null
 * again after unbind.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_main;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is absent, so a
        // layout lacking any of these ids stops binding instead of leaving a null field; castView
        // then fits the view to the field's type.
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btWithdraw = finder.castView((View) finder.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw'"), R.id.bt_withdraw, "field 'btWithdraw'");
        target.btRepayment = finder.castView((View) finder.findRequiredView(source, R.id.bt_repayment, "field 'btRepayment'"), R.id.bt_repayment, "field 'btRepayment'");
        target.tvExitLogin = finder.castView((View) finder.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin'"), R.id.tv_exit_login, "field 'tvExitLogin'");
        target.lvItem = finder.castView((View) finder.findRequiredView(source, R.id.lv_item, "field 'lvItem'"), R.id.lv_item, "field 'lvItem'");
        target.userinfo = finder.castView((View) finder.findRequiredView(source, R.id.userinfo, "field 'userinfo'"), R.id.userinfo, "field 'userinfo'");
        // Field names do not always follow the ids: img_head lands in head and tv_nickname in
        // tnickname.
        target.head = finder.castView((View) finder.findRequiredView(source, R.id.img_head, "field 'head'"), R.id.img_head, "field 'head'");
        target.tnickname = finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tnickname'"), R.id.tv_nickname, "field 'tnickname'");
        target.llCreditpurse = finder.castView((View) finder.findRequiredView(source, R.id.ll_creditpurse, "field 'llCreditpurse'"), R.id.ll_creditpurse, "field 'llCreditpurse'");
        target.llBigstage = finder.castView((View) finder.findRequiredView(source, R.id.ll_bigstage, "field 'llBigstage'"), R.id.ll_bigstage, "field 'llBigstage'");
        target.encashmentLimit = finder.castView((View) finder.findRequiredView(source, R.id.encashment_limit, "field 'encashmentLimit'"), R.id.encashment_limit, "field 'encashmentLimit'");
        target.expenseLimit = finder.castView((View) finder.findRequiredView(source, R.id.expense_limit, "field 'expenseLimit'"), R.id.expense_limit, "field 'expenseLimit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each reference drops the fragment's hold on views of a discarded layout; any
        // code reaching these fields afterwards sees null.
        target.ivBack = null;
        target.tvTitle = null;
        target.btWithdraw = null;
        target.btRepayment = null;
        target.tvExitLogin = null;
        target.lvItem = null;
        target.userinfo = null;
        target.head = null;
        target.tnickname = null;
        target.llCreditpurse = null;
        target.llBigstage = null;
        target.encashmentLimit = null;
        target.expenseLimit = null;
    }
}
