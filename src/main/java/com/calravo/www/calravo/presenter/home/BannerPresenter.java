/*
 * Loads one page of hot-information entries and hands the parsed list to HotInfoView, then closes
 * the loading dialog and the pull-to-refresh animation. The constructor opens the loading dialog
 * at once, and loadBanners sends the request with this presenter as the callback. Success,
 * business failure and network error each end with stopRefresh, so the refresh header stops after
 * any of these replies.
 */
package com.calravo.www.calravo.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.entity.other.HotInformationData;
import com.calravo.www.calravo.entity.other.HotInformationDataList;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.social.HotInfoView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

/**
 * 热门资讯列表的逻辑
 */
public class BannerPresenter extends BasePresenter {
    private final HotInfoView hotInfoView;

    private final PullToRefreshScrollView refreshView;

    public BannerPresenter(Activity context, HotInfoView view, PullToRefreshScrollView refreshView) {
        super(context);
        this.hotInfoView = view;
        this.refreshView = refreshView;
        // The dialog opens at construction, before any request is sent; only the success path here
        // dismisses it directly, while the failure paths pass it to the base class handlers.
        loadingDialog.showLoading();
    }

    /**
     * loading信息首页banner
     */
    public void loadBanners(int index) {
        // index is passed straight to getBannerInfo; HomePresenter sends the same request with
        // index 1.
        CommonDataRequest.getInstance().getBannerInfo(index).send(loadingDialog, this, RequestMark.INDEX_BANNERINFO);
    }

    @Override
    public void onSuccess(RequestMark rtnTag, LoadDialog loadingDialog, String message, String data,  String response) {
        if (context != null) {
            HotInformationData homeInfoResult;
            switch (rtnTag) {
                case INDEX_BANNERINFO:
                    try {
                        // Parses the whole response, not just data, into HotInformationData; a
                        // null or malformed response throws into the catch, which prints the error
                        // and leaves the view unchanged.
                        homeInfoResult = JSON.parseObject(response, HotInformationData.class);
                        List<HotInformationDataList> homeItems = homeInfoResult.getData();
                        hotInfoView.showHotInfo(homeItems);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
            }
            // Placed after the switch, so the dialog closes even when parsing failed.
            loadingDialog.dismissLoading();
        }
        // Outside the context check, so the pull-to-refresh header stops on every success.
        stopRefresh();
    }

    @Override
    public void onBusinessFailure(RequestMark rtnTag, LoadDialog loadingDialog, String errorMessage) {
        super.onBusinessFailure(rtnTag, loadingDialog, errorMessage);
        stopRefresh();
    }

    @Override
    public void handleError(RequestMark rtnTag, LoadDialog loadingDialog, VolleyError error) {
        super.handleError(rtnTag, loadingDialog, error);
        stopRefresh();
    }

    /**
     * refreshView may be null when the screen has no pull-to-refresh view, in which case nothing
     * happens.
     */
    private void stopRefresh() {
        if (refreshView != null) {            //停止刷新
            refreshView.onRefreshComplete();
        }
    }


}
