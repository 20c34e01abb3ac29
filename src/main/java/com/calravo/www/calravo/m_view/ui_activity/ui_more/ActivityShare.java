/*
 * Runs the invite-and-share screen, which has a grid of share targets, a paged list of invite
 * records, and the text, link, image and title that get shared. initShareData builds the grid, and
 * ShareItemClickListener maps each grid position to an action. Before calling shareTo, that
 * listener sets platformName and isSmsShare, and ShareResultListener later reads those same
 * fields. ShareRefreshListener sets loadMode and asks the presenter for a page; showInviteList
 * then uses loadMode and pageIndex to decide whether to replace or append. Share text comes from
 * the "link" intent extra or, if that is empty, from the template given to showEmptyText.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_more;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.adapter.other.ShareLogAdapter;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.other.Share;
import com.calravo.www.calravo.entity.other.ShareCountInvitData;
import com.calravo.www.calravo.presenter.home.SharePresenter;
import com.calravo.www.calravo.view.social.InviteListView;
import com.calravo.www.calravo.utils.EmptyViewUtils;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.ScrollGridview;
import com.calravo.www.calravo.widget.custom_view.ScrollListView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 描述：更多->邀请分享
 */
public class ActivityShare extends BaseOtherActivity implements InviteListView {
    /**
     * 下拉刷新
     */
    private static final int PULL_REFRESH = 0;
    /**
     * 上拉加载更多
     */
    private static final int PULL_LOAD_MORE = 1;

    @Bind(R.id.iv_back)
    ImageView back;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(R.id.share_class)
    ScrollGridview gvList;

    @Bind(R.id.my_invite_title)
    TextView myInviteTitle;

    @Bind(R.id.share_log)
    ScrollListView lvshareLog;

    @Bind(R.id.share_list_layout)
    PullToRefreshScrollView shareListLayout;

    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    private ArrayList<Share> shareList;

    private ShareLogAdapter shareLogAdapter;

    //友盟分享API
    private UMShareAPI shareApi;

    /**
     * 分享图片
     */
    private UMImage shareImage;
    /**
     * 邀请记录当前页码
     */
    int pageIndex = 1;
    /**
     * 邀请记录加载
     */
    SharePresenter presenter;

    /**
     * 是否短信分享
     */
    boolean isSmsShare = false;

    /**
     * 刷新的类型
     */
    int loadMode;

    /**
     * 分享的内容
     */
    String shareContent = "";
    /**
     * Label used in the share result toasts. ShareItemClickListener sets it on each tap.
     */
    String platformName = "";
    /**
     * 分享的标题
     */
    private String shareTitle = "云帆";
    /**
     * 分享的链接
     */
    private String shareUrl = "http://www.invite.example";

    private boolean firstFocus = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_share);

        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));

        shareApi = UMShareAPI.get(this);
    }

    @Override
    protected void initData() {
        title.setText("邀请分享");
        back.setOnClickListener(this);

        initShareData();
        shareLogAdapter = new ShareLogAdapter(activity, null);
        lvshareLog.setAdapter(shareLogAdapter);

        presenter = new SharePresenter(this, this);
        String link = getIntent().getStringExtra("link");
        if (!TextUtils.isEmpty(link)) {
            shareUrl = link.substring(link.indexOf("@") + 1);
            shareContent = link.replace("@", "");
        }

        shareListLayout.setOnRefreshListener(new ShareRefreshListener(this));
    }

    /**
     * 窗口获取焦点
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // firstFocus limits this to the first time the window gains focus, so later focus changes
        // do not reload the content.
        if (hasFocus && firstFocus) {
            firstFocus = false;
            // For a logged-out user this shows a login prompt and disables pulling, so no invite
            // page is ever requested.
            if (!PrefsUtils.getBoolean2("LOGIN_STATUS", false)) {
                EmptyViewUtils.showEmptyView(this, lvshareLog, R.drawable.iv_no_share, "登录后查看");
                shareListLayout.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                presenter.loadShareContent();
            }
        }
    }

    public void initShareData() {
        shareImage = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon));
        // Hands the base activity's loadingDialog to the share library's global Config.dialog.
        Config.dialog = loadingDialog;

        // The list order is a contract with ShareItemClickListener, which switches on positions 0
        // to 6. Reordering or inserting entries here means changing that switch as well.
        shareList = new ArrayList<>();
        shareList.add(new Share(R.drawable.weixin, "微信好友"));
        shareList.add(new Share(R.drawable.weixinfriend, "微信朋友圈"));
        shareList.add(new Share(R.drawable.qq, "QQ"));
        shareList.add(new Share(R.drawable.qqzone, "QQ空间"));
        shareList.add(new Share(R.drawable.weibo, "新浪微博"));
        shareList.add(new Share(R.drawable.sms, "短信"));
        shareList.add(new Share(R.drawable.copelink, "复制链接"));

        gvList.setAdapter(new ShareGridAdapter(this, activity, shareList, R.layout.item_shareclass));
    }

    @Override
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    void shareTo(SHARE_MEDIA share_media) {
        new ShareAction(activity).setPlatform(share_media)
                .setCallback(shareListener)
                .withText(shareContent)
                .withTargetUrl(shareUrl)
                .withMedia(shareImage)
                .withTitle(shareTitle)
                .share();
    }

    UMShareListener shareListener = new ShareResultListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Any OK result reloads the share content, whatever the request code.
        if (resultCode == RESULT_OK) {
            presenter.loadShareContent();
        }
    }

    @Override
    public void showInviteList(List<ShareCountInvitData> items, Integer total, Integer success) {
        // Stops the pull spinner first, in both modes and also when the page is empty.
        shareListLayout.onRefreshComplete();

        // loadMode stays 0 until a pull sets it, so a result that arrives before any pull replaces
        // the list.
        switch (loadMode) {
            case 0:
                shareLogAdapter.setItems(items);
                pageIndex = 1;
                break;
            case 1:
                List<ShareCountInvitData> lastItems = shareLogAdapter.getItems();
                // Entries that are already shown (matched by contains, so by equals) are removed
                // from the incoming page itself. This keeps overlapping pages from adding
                // duplicates.
                ListIterator<ShareCountInvitData> invHisDataListIterator = items.listIterator();
                while(invHisDataListIterator.hasNext()){
                    ShareCountInvitData shareCountInvitData = invHisDataListIterator.next();
                    if(lastItems.contains(shareCountInvitData)){
                        invHisDataListIterator.remove();
                    }
                }

                shareLogAdapter.addAll(items);
                // pageIndex only moves forward here, when a page actually arrives.
                pageIndex += 1;
                break;
        }

        // This is checked on the merged adapter, so an empty load-more page after earlier results
        // does not bring up the empty view.
        if (shareLogAdapter.isEmpty()) {
            myInviteTitle.setText("我的邀请");
            EmptyViewUtils.showEmptyView(this, lvshareLog, R.drawable.iv_no_share, "暂时没有邀请到小伙伴哦");
            llBottom.setVisibility(View.GONE);
        } else if (items != null && !items.isEmpty()) {
            myInviteTitle.setText(MessageFormat.format("我的邀请(已实名{0}/{1})", success, total));
            // Once the shown count equals total, the bottom bar appears and pull-up is turned off.
            // For example, total 25 with 20 shown gives BOTH; a next page of 5 brings the count to
            // 25 and gives PULL_FROM_START.
            llBottom.setVisibility(shareLogAdapter.getCount() == total ? View.VISIBLE : View.GONE);
            shareListLayout.setMode(shareLogAdapter.getCount() == total ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public void showEmptyText(String shareTemplate) {
        // The template fills shareContent only when the link extra did not. Either way, the invite
        // code is substituted afterwards.
        if (TextUtils.isEmpty(shareContent)) {
            if (!TextUtils.isEmpty(shareTemplate)) {
                // Looks for a URL starting with "http" first and falls back to "www". An empty
                // template resets shareUrl to the built-in default.
                if (shareTemplate.contains("http")) {
                    shareUrl = extractUrl(shareTemplate, "http");
                } else {
                    shareUrl = extractUrl(shareTemplate, "www");
                }
            } else {
                shareUrl = "http://www.invite.example";
            }
            shareContent = shareTemplate;
        }

        replaceInviteCode();
    }


    /**
     * Returns the text from prefix through the next ".com", or the current shareUrl if either is missing.
     */
    private String extractUrl(String template, String prefix) {
        int start = template.indexOf(prefix);
        int end = template.indexOf(".com", Math.max(start, 0));
        if (start < 0 || end < 0) {
            return shareUrl;
        }
        return template.substring(start, end + 4);
    }

    private void replaceInviteCode() {
        // Every "8888" in the text is replaced by the logged-in user's invite code, or by the
        // stored LOGIN_PHONE value when that code is empty. A later call finds no "8888" left to
        // change.
        String my_invit_code = BaseApplication.getInstance().getLoginUser().getMy_invit_code();
        if (TextUtils.isEmpty(my_invit_code)) {
            shareContent = shareContent.replace("8888", PrefsUtils.getString2("LOGIN_PHONE"));
        } else {
            shareContent = shareContent.replace("8888", my_invit_code);
        }
    }
}
