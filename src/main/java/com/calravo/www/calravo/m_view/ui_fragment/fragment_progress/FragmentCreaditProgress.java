/*
 * Shows the progress track requested with code 1 inside ActivityScheduleInquire. initViews creates
 * a ProgressPresenter that reports back to this fragment, registers the fragment with
 * ObserverRegistry and asks for progress. performAction passes the bound view lists and code 1 to
 * the host activity for drawing. refresh asks the presenter for fresh data rather than redrawing
 * directly.
 */
package com.calravo.www.calravo.m_view.ui_fragment.fragment_progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseFram;
import com.calravo.www.calravo.presenter.progress.ProgressPresenter;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.business.ActivityScheduleInquire;
import com.calravo.www.calravo.status.observer.Observer;
import com.calravo.www.calravo.status.observer.ObserverRegistry;
import com.calravo.www.calravo.view.misc.SimpleActionView;

import java.util.List;

public class FragmentCreaditProgress extends BaseFram implements Observer, SimpleActionView {
    @Bind({R.id.tv_flow_date1, R.id.tv_flow_date2, R.id.tv_flow_date3, R.id.tv_flow_date4})
    List<TextView> tvDates;
    @Bind({R.id.iv_f1, R.id.iv_f2, R.id.iv_f3, R.id.iv_f4})
    List<ImageView> ivFs;
    @Bind({R.id.ll_wrap_title1, R.id.ll_wrap_title2, R.id.ll_wrap_title3, R.id.ll_wrap_title4})
    List<LinearLayout> llWrapTitles;
    @Bind({R.id.sign1, R.id.sign2, R.id.sign3, R.id.sign4})
    List<ImageView> sings;
    @Bind({R.id.tv_title, R.id.tv_title2, R.id.tv_title3, R.id.tv_title4})
    List<TextView> tvTitle;
    @Bind({R.id.line1, R.id.line2, R.id.line3})
    List<TextView> bgLines;
    private ProgressPresenter presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same layout as the big-stages fragment, inflated with attachToRoot false so the
        // fragment framework adds it.
        return inflater.inflate(R.layout.fragment_creaditprogress, container, false);
    }


    @Override
    protected void initViews(View v) {
        presenter = new ProgressPresenter(getContext(), this);
        ObserverRegistry.getInstance().register(this);
        // Code 1 must match the value passed to refreshProgressView in performAction.
        presenter.requestProgress(1);
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public void performAction() {
        ((ActivityScheduleInquire) getActivity()).refreshProgressView(tvDates, ivFs, llWrapTitles, sings, tvTitle, bgLines, 1);
    }

    @Override
    public void refresh() {
        // This issues a new request, unlike the big-stages fragment, whose refresh only redraws.
        presenter.requestProgress(1);
    }
}
