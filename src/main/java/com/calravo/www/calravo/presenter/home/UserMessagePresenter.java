/*
 * Loads a page of the user's messages, binds them to CenterMessage objects and shows them in
 * MessageView. The constructor opens the loading dialog, loadUserMessages sends the page request,
 * and onSuccess parses the list, dismisses the dialog and stops pull-to-refresh. Business
 * failures, network errors and empty replies also stop the refresh header.
 */
package com.calravo.www.calravo.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.calravo.www.calravo.entity.user.CenterMessage;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.social.MessageView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import java.util.List;

/**
 *         用户消息的总体逻辑
 */
public class UserMessagePresenter extends BasePresenter {

    private final Activity activity;

    private final MessageView view;

    /**
     * Not final, unlike the other fields, but assigned only in the constructor; it may be null.
     */
    private PullToRefreshScrollView refreshView;


    public UserMessagePresenter(Activity activity, MessageView view,PullToRefreshScrollView refreshView) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.refreshView = refreshView;
        // Shown at construction and dismissed here only in onSuccess while the activity is set; a
        // business failure does not dismiss it.
        loadingDialog.showLoading();
    }

    /**
     * 拉取总的用户信息列表
     */
    public void loadUserMessages(int pageIndex) {
        // pageIndex goes straight to the request, and each page's reply reaches showMessages as
        // one list.
        UserCenterRequest.getInstance().getUserMessages(pageIndex).send(loadingDialog, this, RequestMark.GET_USER_MESSAGES);
    }

    @Override
    public void onSuccess(RequestMark rtnTag, LoadDialog loadingDialog, String message, String data,  String response) {
        if (activity != null) {
            switch (rtnTag) {
                case GET_USER_MESSAGES:
                    try {
                        // The array is written back to text and parsed again so fastjson binds
                        // each element to CenterMessage. A null or non-array data ends in the
                        // catch.
                        JSONArray messageJsons = JSONObject.parseArray(data);
                        List<CenterMessage> messages = JSONObject.parseArray(messageJsons.toString(),CenterMessage.class);
                        view.showMessages(messages);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
            // After the switch, so the dialog closes even when parsing fails.
            loadingDialog.dismissLoading();
        }
        // Outside the activity check, so the refresh header stops on every successful reply.
        stopRefresh();
    }

    @Override
    public void onBusinessFailure(RequestMark rtnTag, LoadDialog loadingDialog, String errorMessage) {
        // The base business-failure handler is skipped; only the refresh header is stopped.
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
        // refreshView may be null, in which case nothing happens.
        if (refreshView != null) {            //停止刷新
            refreshView.onRefreshComplete();
        }
    }
}
