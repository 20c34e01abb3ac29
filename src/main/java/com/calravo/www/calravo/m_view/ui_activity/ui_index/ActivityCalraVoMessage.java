/*
 * Shows a paged list of hot-information items inside a pull-to-refresh scroll view, with a button
 * that jumps back to the top. initView must run before initData, because initData uses the bound
 * views and creates the presenter before it loads page 1. Results come back through showHotInfo,
 * which appends them to messages and advances page. CalraVoRefreshListener resets or reuses page.
 * CalraVoTouchListener writes scrollDeltaY, which the scroll callback a reads.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.MoreHotInformationAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.other.HotInformationDataList;
import com.calravo.www.calravo.presenter.home.BannerPresenter;
import com.calravo.www.calravo.view.social.HotInfoView;
import com.calravo.www.calravo.utils.EmptyViewUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:学票资讯
 */
public class ActivityCalraVoMessage extends BaseOtherActivity implements PullToRefreshScrollView.b, HotInfoView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_toTop)
    ImageView ivToTop;//置顶
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_data)
    ScrollListView lvData;
    @Bind(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;

    //pagination - start
    int page = 1;
    /**
     * The presenter is created in initData. loadPage must not run before that.
     */
    private BannerPresenter presenter;
    /**
     * This one list is handed to the adapter once. Later pages are added to it in place, and a
     * first page clears it in place, so the adapter always sees the same list.
     */
    private List<HotInformationDataList> messages = new ArrayList<>();
    /**
     * The adapter is created on the first non-empty result and is only notified after that.
     */
    private MoreHotInformationAdapter adapter;
    //pagination - end

    //scroll listener - start
    private ScrollView scrollView;
    /**
     * CalraVoTouchListener writes this on every move event as current scrollY minus the scrollY at
     * the start of the drag. A negative value means the content has moved back toward the top.
     */
    int scrollDeltaY; // scroll distance of the current touch move
    /**
     * The scrollY limit, in pixels, at or below which method a may hide the to-top button.
     */
    private static final int TO_TOP_OFFSET = 200;
    //scroll listener - end

    @Override
    protected void initView() {
        setContentView(R.layout.activity_calravo_message);
        // Binding must follow setContentView; before it the views do not exist yet.
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        tvTitle.setText("学票资讯");
        ivBack.setOnClickListener(this);
        ivToTop.setOnClickListener(this);

        lvData.setDivider(null);
        lvData.setBackgroundColor(getResources().getColor(R.color.color_activity_bgd));

        // Pulling down resets to page 1, and pulling up loads the next page.
        pullRefresh.setOnRefreshListener(new CalraVoRefreshListener(this));
        presenter = new BannerPresenter(activity, this, pullRefresh);
        loadPage();

        setupScrollListener();
    }

    private void setupScrollListener() {
        // Registers this activity's a(int) as the callback for the scroll position.
        pullRefresh.setScrollViewYListener(this);
        scrollView = pullRefresh.getRefreshableView();
        // The touch listener is set on the inner ScrollView, which is the view that actually
        // scrolls.
        scrollView.setOnTouchListener(new CalraVoTouchListener(this));
    }

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_toTop:
                // The button is hidden here directly, because jumping to the top produces no touch
                // event that would hide it.
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                ivToTop.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Requests the page number held in page. The presenter's answer arrives in showHotInfo.
     */
    final void loadPage() {
        presenter.loadBanners(page);
    }

    @Override
    public void showHotInfo(List<HotInformationDataList> list) {
        // An empty or null result sets the mode to PULL_FROM_START, which turns off pull-up
        // loading until a non-empty first page restores BOTH. On page 1 the empty view is shown;
        // on a later page only the toast is shown.
        if (list == null || list.size() == 0) {
            pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (page == 1) {
                ivToTop.setVisibility(View.GONE);
                EmptyViewUtils.showEmptyView(this, lvData, R.drawable.iv_no_share, "没有消息");
            } else {
                ToastUtil.show(activity, "没有更多了");
            }

        } else {
            // A first page replaces the whole list. For example, a refresh after three pages
            // clears the items and sets page back to 2 once the result is in.
            if (page == 1) {
                messages.clear();
                pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // page only advances on a non-empty result. After page 1 arrives it becomes 2, so the
            // next pull-up asks for page 2.
            page++;

            messages.addAll(list);
            if (adapter == null) {
                adapter = new MoreHotInformationAdapter(activity, messages);
                lvData.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void a(int scrollY) {
        // Hide the to-top button when scrolling up near the top.
        if (ivToTop.getVisibility() == View.VISIBLE && scrollY <= TO_TOP_OFFSET && scrollDeltaY < 0) {
            ivToTop.setVisibility(View.GONE);
        }
    }
}
