/*
 * Binds the list and pull-to-refresh views of FragmentBigStageBillTwo's layout into its fields,
 * and clears those fields on unbind.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_bigstage_bill;

import android.view.View;

import butterknife.ButterKnife;

import com.calravo.www.calravo.R;

public class FragmentBigStageBillTwo$$ViewBinder<T extends FragmentBigStageBillTwo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the inflated layout lacks the id, and names the field in its
        // message. castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.lv_data, "field 'lvRepayment'");
        target.lvRepayment = finder.castView(view, R.id.lv_data, "field 'lvRepayment'");
        view = finder.findRequiredView(source, R.id.pullRefresh, "field 'pullRefresh'");
        target.pullRefresh = finder.castView(view, R.id.pullRefresh, "field 'pullRefresh'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields drops the fragment's references to the views once they are unbound.
        target.lvRepayment = null;
        target.pullRefresh = null;
    }
}
