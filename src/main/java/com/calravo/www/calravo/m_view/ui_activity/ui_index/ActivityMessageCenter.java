/*
 * Lists the user's messages page by page and opens one in ActivityMessageDetails when it is
 * tapped. initData creates a UserMessagePresenter around the pull-to-refresh view and asks for the
 * first page through loadPage. Results come back through showMessages. page counts the next page
 * to request, and messages holds every row loaded so far. The adapter is built once on messages,
 * so later pages must be added to that list in place.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.MessageCenterAdapter;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.user.CenterMessage;
import com.calravo.www.calravo.presenter.home.UserMessagePresenter;
import com.calravo.www.calravo.utils.EmptyViewUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.view.social.MessageView;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityMessageCenter extends BaseOtherActivity implements AdapterView.OnItemClickListener, MessageView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_data)
    ScrollListView lvData;
    @Bind(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    private MessageCenterAdapter adapter;
    private List<CenterMessage> messages = new ArrayList<>();
    private UserMessagePresenter presenter;
    /**
     * The next page number to request. It starts at 1 and goes up by one for each non-empty
     * result.
     */
    int page = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));
    }

    @Override
    protected void initData() {
        tvTitle.setText("消息中心");
        ivBack.setOnClickListener(this);
        lvData.setOnItemClickListener(this);
        presenter = new UserMessagePresenter(this, this, pullRefresh);
        pullRefresh.setOnRefreshListener(new MessageRefreshListener(this));
        loadPage();
    }

    final void loadPage() {
        presenter.loadUserMessages(page);
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showMessages(List<CenterMessage> data) {
        if (data == null || data.size() == 0) {
            // An empty page switches off pull-up loading and leaves only pull-down refresh.
            pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (page == 1) {
                EmptyViewUtils.showEmptyView(this, lvData, R.drawable.iv_no_share, "没有消息");
            } else {
                ToastUtil.show(activity, "没有更多了");
            }
        } else {
            // A non-empty first page replaces the old rows and allows pulling from both ends. For
            // example, if page 1 returns 10 messages, page becomes 2; a second page of 10 then
            // gives 20 rows and sets page to 3.
            if (page == 1) {
                messages.clear();
                pullRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
            page++;
            messages.addAll(data);
            if (adapter == null) {
                adapter = new MessageCenterAdapter(activity, messages);
                lvData.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped row as read at once. position indexes messages, the same list the
        // adapter shows.
        adapter.setReadIcon(view);

        Intent intent = new Intent();
        intent.setClass(activity, ActivityMessageDetails.class);
        intent.putExtra("Message", messages.get(position));
        activity.startActivity(intent);

    }

}
