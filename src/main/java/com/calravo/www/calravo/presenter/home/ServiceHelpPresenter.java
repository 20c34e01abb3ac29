/*
 * Loads a customer-service screen in two chained steps. loadServiceTel opens the loading dialog
 * and fetches the service phone setting, and its reply triggers loadCommonQuestion for the
 * common-question list. The phone goes to showInviteCode and the question list, as JSON text, to
 * showInviteLink. The dialog is dismissed after the second reply, on a business failure while the
 * activity is set, or on a network error.
 */
package com.calravo.www.calravo.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.view.social.InviteView;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * 客服与帮助的逻辑
 */
public class ServiceHelpPresenter extends BasePresenter {
    private final Activity activity;

    private final InviteView view;

    public ServiceHelpPresenter(Activity activity, InviteView view) {
        super(activity);
        this.activity = activity;
        this.view = view;
    }

    public void loadServiceTel() {
        loadingDialog.showLoading();
        CommonDataRequest.getInstance().getServerTelSetting().send(loadingDialog, this, RequestMark.GET_SERVICETEL);
    }

    public void loadCommonQuestion() {
        CommonDataRequest.getInstance().getCommonQuestions().send(loadingDialog, this, RequestMark.GET_COMMONQUESTION);
    }

    @Override
    public void onSuccess(RequestMark rtnTag, LoadDialog loadingDialog, String message, String data,  String response) {
        if (activity != null) {
            switch (rtnTag) {
                case GET_SERVICETEL://获取服务电话
                    // Takes the value key of the data object; a missing key yields null, which is
                    // passed to the view.
                    String phone = JSONObject.parseObject(data).getString("value");
                    view.showInviteCode(phone);
                    // Chained here so the dialog stays open across both requests.
                    loadCommonQuestion();
                    break;
                case GET_COMMONQUESTION://获取常见问题列表
                    try {
                        // The p_value field is passed on as unparsed text; parse errors are
                        // printed and the view is left unchanged.
                        String questionListJson = JSONObject.parseObject(data).getString("p_value");
                        view.showInviteLink(questionListJson);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Outside the try, so the dialog closes even when parsing fails.
                    loadingDialog.dismissLoading();
                    break;
            }
        }
    }

    @Override
    public void onBusinessFailure(RequestMark rtnTag, LoadDialog loadingDialog, String errorMessage) {
        if (activity != null) {

            // The base business-failure handler is not called here.
            loadingDialog.dismissLoading();
        }
    }

    @Override
    public void handleError(RequestMark rtnTag, LoadDialog loadingDialog, VolleyError error) {
        super.handleError(rtnTag, loadingDialog, error);
        loadingDialog.dismissLoading();
    }
}
