/*
 * Loads the home screen as a chain: loadAppInfo's reply calls loadBannerList, which requests the
 * banners and the share-activity flag, and the banners reply in turn requests banner info page 1.
 * Each reply's raw data, or the full response for banner info, goes to a SocialView method, while
 * the flag sets BaseApplication.exiting. Unread status and notices are loaded separately by
 * loadReadStatus and loadNotify. Success while the context is set, business failure, network error
 * and empty reply all call stopRefresh.
 */
package com.calravo.www.calravo.presenter.home;

import android.content.Context;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.social.SocialView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * 首页的逻辑
 */
public class HomePresenter extends BasePresenter {
    private final SocialView view;

    private final PullToRefreshScrollView refreshView;

    public HomePresenter(Context context, SocialView view, PullToRefreshScrollView refreshView) {
        super(context);
        this.view = view;
        this.refreshView = refreshView;
    }

    /**
     * 加载是否有新信件
     */

    public void loadReadStatus() {
        UserCenterRequest.getInstance().getUnreadMessages().send(loadingDialog, this, RequestMark.GET_USERMESSAGES_ISREAD);
    }

    /**
     * 获取通知
     */
    public void loadNotify() {
        CommonDataRequest.getInstance().getExpressInfo().send(loadingDialog, this, RequestMark.INDEX_NOTIFY);
    }

    /**
     * 加载首页的Banner列表
     */
    public void loadBannerList() {
        CommonDataRequest.getInstance().getBanners().send(loadingDialog, this, RequestMark.INDEX_BANNERS);
        // A campaign banner's page shares only while the campaign runs (BaseApplication.exiting).
        CommonDataRequest.getInstance().getShareActivityFlag().send(loadingDialog, this, RequestMark.SHARE_ACTIVITY_FLAG);
    }

    /**
     * loading信息首页banner
     */
    public void loadBannerInfo() {
        CommonDataRequest.getInstance().getBannerInfo(1).send(loadingDialog, this, RequestMark.INDEX_BANNERINFO);
    }

    /**
     * 获取首页app信息
     */
    public void loadAppInfo() {
        CommonDataRequest.getInstance().getAppInfo().send(loadingDialog, this, RequestMark.INDEX_GETAPPINFO);
    }

    @Override
    public void onSuccess(RequestMark rtnTag, LoadDialog loadingDialog, String message, String data,  String response) {
        if (context != null) {

            switch (rtnTag) {
                case INDEX_BANNERS:
                    // Sent before the view update; its reply comes back later as a separate
                    // INDEX_BANNERINFO callback.
                    loadBannerInfo();
                    view.showAvatar(data);
                    break;

                case INDEX_BANNERINFO:
                    // Passes the whole response rather than data, unlike the other cases.
                    view.showSignature(response);
                    break;

                case INDEX_NOTIFY:
                    view.showCity(data);
                    break;
                case GET_USERMESSAGES_ISREAD:
                    view.showBio(data);
                    break;
                case SHARE_ACTIVITY_FLAG:
                    // Only the exact string "1" sets the flag; "0", any other value or null gives
                    // false.
                    BaseApplication.exiting = "1".equals(data);
                    break;

                case INDEX_GETAPPINFO:
                    // Chains the banner requests onto the app-info reply, so a refresh that starts
                    // with loadAppInfo reloads the banners as well.
                    loadBannerList();
                    view.showNickname(data);
                    break;


            }
            // Runs after each handled reply, so the header stops on the first reply of the chain
            // and later replies repeat the call.
            stopRefresh();
        }
    }

    @Override
    public void onBusinessFailure(RequestMark rtnTag, LoadDialog loadingDialog, String errorMessage) {
        // Unlike handleError, the base onBusinessFailure is not called, so only the refresh header
        // is stopped.
        stopRefresh();
    }

    @Override
    public void handleError(RequestMark rtnTag, LoadDialog loadingDialog, VolleyError error) {
        super.handleError(rtnTag, loadingDialog, error);
        stopRefresh();
    }

    @Override
    public void handleEmptyResponse(RequestMark rtnTag, LoadDialog loadingDialog) {
        super.handleEmptyResponse(rtnTag, loadingDialog);
        stopRefresh();
    }

    private void stopRefresh() {
        if (refreshView != null) {            //停止刷新
            refreshView.onRefreshComplete();
        }
    }
}
