/*
 * Shows gifts in two sections inside a pull-to-refresh scroll view. initData creates
 * GiftExchangePresenter with this activity as its view, gives each section its own adapter and
 * requests page 1. showGifts receives the response and, based on loadMode, replaces or appends
 * items. It then toggles the empty and section layouts and sets the refresh mode, allowing pull-up
 * only while the second section is below totalCount. GiftRefreshListener, which holds this
 * activity, handles later pulls.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.account.edit.GiftExchangePresenter;
import com.calravo.www.calravo.adapter.other.GiftAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.other.Gift;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.view.account.GiftView;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

import java.text.MessageFormat;
import java.util.List;

public class ActivityGift extends BaseOtherActivity implements GiftView {
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.iv_back)
    ImageView back;
    /**
     * loadMode holds one of these values. showGifts appends only for MODE_LOAD_MORE; reset,
     * unknown and any other value all replace the lists.
     */
    private static final int MODE_RESET = 1;
    private static final int MODE_LOAD_MORE = 2;
    @Bind(R.id.refreshLayout)
    PullToRefreshScrollView refreshLayout;
    @Bind(R.id.my_gift)
    ScrollListView myGift;
    @Bind(R.id.other_gift)
    ScrollListView otherGift;
    @Bind(R.id.gift_other_title)
    TextView otherTitle;
    @Bind(R.id.gift_my_layout)
    LinearLayout myLayout;
    @Bind(R.id.gift_other_layout)
    LinearLayout otherLayout;
    @Bind(R.id.gift_no_data_layout)
    LinearLayout noDataLayout;
    private static final int MODE_UNKNOWN = 3;
    private int pageSize;
    private GiftAdapter myAdapter;
    private GiftAdapter otherAdapter;
    /**
     * The last page applied to the lists. showGifts resets it to 1 on a replace and adds 1 on each
     * append.
     */
    int page = 1;
    /**
     * Starts at 0, which falls into the default branch of showGifts, so a response that arrives
     * before loadMode is set replaces the lists.
     */
    int loadMode;

    GiftExchangePresenter presenter;
    @Bind(R.id.ll_bottom)
    LinearLayout loadedAll;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_gift);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
        title.setText("我的礼品");
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter = new GiftExchangePresenter(this, this);

        myAdapter = new GiftSelectAdapter(this, this,null);
        myGift.setAdapter(myAdapter);

        otherAdapter = new GiftPickAdapter(this, this, null);
        otherGift.setAdapter(otherAdapter);

        presenter.loadGifts(page, true, false);

        // BOTH allows pulling down and up until showGifts learns whether every item is loaded.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new GiftRefreshListener(this));
    }

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void refreshGifts() {
    }

    @Override
    public void showGifts(List<Gift> myGifts, List<Gift> otherGifts, Integer exchangeCount, Integer totalCount) {
        // Ends the refresh animation before anything else, in every mode, so the indicator stops
        // no matter which branch follows.
        refreshLayout.onRefreshComplete();
        switch (loadMode) {
            case MODE_LOAD_MORE:
                // Example: page is 1 and a load-more response arrives, so page becomes 2 and the
                // new items are appended after the existing ones.
                page++;
                myAdapter.addAll(myGifts);
                otherAdapter.addAll(otherGifts);
                break;
            case MODE_RESET:
            case MODE_UNKNOWN:
            default:
                page = 1;
                myAdapter.setItems(myGifts);
                otherAdapter.setItems(otherGifts);
                break;
        }
        // noDataLayout appears only when both adapters are empty. Each section's own layout is
        // hidden separately when its adapter is empty.
        noDataLayout.setVisibility(myAdapter.isEmpty() && otherAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        myLayout.setVisibility(myAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        otherLayout.setVisibility(otherAdapter.isEmpty() ? View.GONE : View.VISIBLE);

        // A null or zero total skips the counter text and leaves loadedAll as it was, and it
        // allows only pull-down.
        if(totalCount != null && totalCount != 0){
            // MessageFormat puts exchangeCount in {0} and totalCount in {1}, so 3 and 10 show as
            // 3/10 after the label. Larger numbers get grouping separators, such as 1,000.
            otherTitle.setText(MessageFormat.format("可兑换礼品{0}/{1}", exchangeCount, totalCount));
            // Comparing with an int unboxes totalCount, so this is a value check. Example: 10
            // items shown with a totalCount of 10 shows loadedAll and disables pull-up. With 8 of
            // 10, loadedAll is hidden and both directions stay enabled.
            if (otherAdapter.getCount() == totalCount) {
                loadedAll.setVisibility(View.VISIBLE);
                refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                loadedAll.setVisibility(View.GONE);
                refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }else {
            refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
