/*
 * Runs the phone and code steps of registration against a FormView, whose value holds the phone
 * and whose tag holds the entered code. sendCode and loadCaptcha need a non-empty phone that
 * passes validate rule 0, and checkCode needs both phone and code. In onSuccess, GET_CODE toasts
 * and submits the form, CHECK_CODE resets it, and GET_GETIDENTIFYCODE shows the returned captcha
 * as a tip. loadIdentifyFlag's reply goes to IdentifyFlagCallback instead.
 */
package com.calravo.www.calravo.account.edit;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.common.CommonDataRequest;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.view.account.FormView;
import com.calravo.www.calravo.view.base.BasePresenter;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public class RegisterCodePresenter extends BasePresenter {

    FormView view;

    public RegisterCodePresenter(Context context, FormView view) {
        super(context);
        this.view = view;
    }

    /**
     * 请求发送验证码
     */
    public void sendCode() {
        String phone = view.getFormValue();
        if (checkEmpty(phone, "手机号码不能为空！")) {
            return;
        }
        // A true result from validate means the phone failed rule 0, and nothing is sent.
        if (validate(phone, 0)) {
            return;
        }
        loadingDialog.show();
        // Registration uses the "REG_MSG" message type, whereas password changes use
        // "UPDATEPWD_MSG".
        UserAccountRequest.getInstance()
                .sendCaptchas(phone, "REG_MSG")
                .send(loadingDialog, this, RequestMark.GET_CODE);
    }

    /**
     * 校验验证码
     */
    public void checkCode() {
        String phone = view.getFormValue();
        String code = view.getFormTag();
        if (checkEmpty(phone, "手机号码不能为空！")) {
            return;
        }
        if (checkEmpty(code, "验证码不能为空！")) {
            return;
        }
        loadingDialog.show();
        UserAccountRequest.getInstance()
                .validateCaptchas(phone, code)
                .send(loadingDialog, this, RequestMark.CHECK_CODE);
    }

    /**
     * 获取验证码标记
     */
    public void loadIdentifyFlag() {
        loadingDialog.show();
        CommonDataRequest.getInstance().getIdentifyCodeFlag()
                .send(loadingDialog, new IdentifyFlagCallback(this), RequestMark.GET_IDENTIFYCODEFLAG);
    }


    /**
     * 获取验证码
     */
    public void loadCaptcha() {
        String phone = view.getFormValue();
        if (checkEmpty(phone, "手机号码不能为空！")) {
            return;
        }
        if (validate(phone, 0)) {
            return;
        }
        loadingDialog.show();
        CommonDataRequest.getInstance()
                .getIdentifyCode(phone)
                .send(loadingDialog, this, RequestMark.GET_GETIDENTIFYCODE);
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog loadDialog, String msg, String data,
                          String response) {
        switch (mark) {
            case GET_CODE:
                loadDialog.dismiss();
                ToastUtil.show(context, msg);
                view.submitForm();
                break;
            case CHECK_CODE:
                loadDialog.dismiss();
                view.resetForm();
                break;

            case GET_GETIDENTIFYCODE:
                // This parses the raw response, so the captcha must sit at data.captchas; if there
                // is no data object, getString is called on null and throws.
                JSONObject codeObj = JSONObject.parseObject(response).getJSONObject("data");
                view.showFormTip(codeObj.getString("captchas"));
                loadDialog.dismiss();
                break;
        }
    }
}
