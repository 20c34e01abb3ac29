/*
 * Binds ActivityConfirmBankCard's back icon and title to fields, attaches click listeners to the
 * choose_bank row and bt_next, and gathers three TextViews into infos. unbind clears only the
 * fields. Each findRequiredView throws, with the quoted field or method text, when the id is
 * absent.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my.pact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class ActivityConfirmBankCard$$ViewBinder<T extends ActivityConfirmBankCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBack = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view = (View)finder.findRequiredView(source, R.id.choose_bank, "method \'chooseBank\'");
        view.setOnClickListener(new ChooseBankClick(this, target));
        view = (View)finder.findRequiredView(source, R.id.bt_next, "method \'confirmBankCard\'");
        view.setOnClickListener(new ConfirmBankCardClick(this, target));
        // Order is bank, holder, card number. The activity reads infos by index 0, 1 and 2, so
        // reordering these ids changes what is validated and submitted.
        target.infos = finder.listOf((TextView)finder.findRequiredView(source, R.id.tv_bank, "field 'infos'"), (TextView)finder.findRequiredView(source, R.id.tv_name, "field 'infos'"), (TextView)finder.findRequiredView(source, R.id.et_bankid, "field 'infos'"));
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.infos = null;
    }
}
