/*
 * Shows one news item in one of three ways: as HTML in a WebView, as a native activity page with
 * invite and rule buttons, or by handing its link to an outside viewer and closing when that
 * returns. The item comes from either a Parcelable "news" extra or a Serializable "banner" extra.
 * initView picks the source, and initData picks how to display it. Sharing runs from
 * NewsShareClickListener to shareActivity, then to a server request whose reply goes to
 * NewsShareCallback.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_index;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.net.ApiConstants;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.entity.other.Banner;
import com.calravo.www.calravo.entity.other.HotInformationDataList;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.utils.StatusBarUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

/**
 * Des:新闻详情
 */
public class ActivityCalraVoNewsDatails extends BaseOtherActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titles)
    TextView tvTitles; // 新闻标题
    @Bind(R.id.tv_title)
    TextView tvTitle; // action bar title
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.wv_content)
    WebView wvContent;
    @Bind(R.id.news_web_layout)
    LinearLayout webLayout;
    @Bind(R.id.news_native_layout)
    LinearLayout nativeLayout;

    /**
     * initView sets at most one of hotInfo and banner.
     */
    private HotInformationDataList hotInfo;
    Banner banner;
    private Intent intent;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_calravo_news_datails);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucentStatusBar(this, findViewById(R.id.top));

        intent = getIntent();
        // The "news" extra takes priority. banner is read only when "news" is absent.
        if (intent.getParcelableExtra("news") != null) {
            hotInfo = intent.getParcelableExtra("news");
        } else {
            banner = (Banner) intent.getSerializableExtra("banner");
        }
    }

    @Override
    protected void initData() {
        try {
            tvTitle.setText("新闻正文");
            ivBack.setOnClickListener(this);

            // JavaScript is turned on so that scripts inside the loaded content run.
            wvContent.getSettings().setJavaScriptEnabled(true);
            wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            wvContent.getSettings().setLoadWithOverviewMode(true);
            wvContent.getSettings().setPluginState(WebSettings.PluginState.ON);
            // Links clicked in the content load inside this WebView.
            wvContent.setWebViewClient(new NewsWebViewClient(this));
            wvContent.setWebChromeClient(new WebChromeClient());

            // The web layout is the default. Only the activity-banner branch switches to the
            // native layout.
            webLayout.setVisibility(View.VISIBLE);
            nativeLayout.setVisibility(View.GONE);

            if (hotInfo != null) {
                String title = hotInfo.getBanner_title().trim();
                tvTitles.setText(title);
                tvTime.setText(hotInfo.getCreate_date());
                // With no link, the content is loaded as HTML against the image base URL, so
                // relative image paths resolve. The appended style keeps images at or below the
                // width of the view.
                if (TextUtils.isEmpty(hotInfo.getTest_url())) {
                    String url = ApiConstants.IMAGE_BASE_URL;
                    wvContent.loadDataWithBaseURL(url, hotInfo.getContent() + "<style>img{max-width:100%;height:auto}</style>", "text/html", "UTF-8", null);//向webview中输入图文数据
                } else {
                    //当链接不为空的时候，跳转到该链接
                    tvTitles.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    // With a link, ACTION_VIEW opens it outside this screen. onActivityResult then
                    // closes this screen when the user comes back.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(hotInfo.getTest_url()));
                    startActivityForResult(intent, 0);
                }
            } else {
                if (TextUtils.isEmpty(banner.getTest_url())) {
                    tvTitle.setText(banner.getBanner_title().trim());
                    // The native activity page is shown only when is_activity equals "1". Any
                    // other value, including null, renders the HTML instead.
                    if ("1".equals(banner.getIs_activity())) {
                        // 活动
                        webLayout.setVisibility(View.GONE);
                        nativeLayout.setVisibility(View.VISIBLE);
                        // 原生活动页面
                        findViewById(R.id.news_native_layout_invite).setOnClickListener(new NewsShareClickListener(this));
                        findViewById(R.id.news_native_layout_rule).setOnClickListener(this);
                    } else {
                        tvTitles.setVisibility(View.GONE);
                        tvTime.setVisibility(View.GONE);
                        wvContent.loadDataWithBaseURL(ApiConstants.IMAGE_BASE_URL, banner.getContent() + "<style>img{max-width:100%;height:auto}</style>", "text/html", "UTF-8", null);//向webview中输入图文数据
                    }
                } else {
                    //当链接不为空的时候，跳转到该链接
                    tvTitles.setVisibility(View.GONE);
                    tvTime.setVisibility(View.GONE);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(banner.getTest_url()));
                    startActivityForResult(intent, 0);
                }
            }

        } catch (Exception e) {
            // Any exception during setup is only printed, so the screen may stay partly filled.
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.news_native_layout_rule:
                openActivity(ActivityRule.class);
                break;

            default:
                break;
        }
    }

    /**
     * Checks three cases in order. If BaseApplication.exiting is false, it shows the "not in the
     * activity period" toast. If the logged-in user's id is empty, it asks the user to log in.
     * Otherwise it shows the loading dialog and requests the share link.
     */
    public void shareActivity(String activityId) {
        if (!BaseApplication.exiting) {
            ToastUtil.show(this, "不在活动期间~");
        } else if (TextUtils.isEmpty(BaseApplication.getInstance().getLoginUser().getId())) {
            ToastUtil.show(this, "请先登录~");
        } else {
            //  向服务器请求获取活动链接
            loadingDialog.showLoading();
            // The same loadingDialog goes to send, and NewsShareCallback dismisses it on success.
            UserCenterRequest.getInstance().getShareLink(activityId).send(loadingDialog, new NewsShareCallback(this), RequestMark.NULL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result closes this screen, including a cancel, so the user does not land
        // on an empty detail page.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (wvContent != null) {
            try {
                // The WebView's onPause is called by reflection, and any failure is printed.
                // super.onDestroy still runs either way.
                wvContent.getClass().getMethod("onPause").invoke(wvContent, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
    }
}
