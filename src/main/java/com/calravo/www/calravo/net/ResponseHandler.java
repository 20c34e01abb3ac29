package com.calravo.www.calravo.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.calravo.www.calravo.R;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.utils.DateFormatter;
import com.calravo.www.calravo.utils.Logger;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.utils.ScreenUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

public abstract class ResponseHandler {

    public void handleResponse(RequestMark requestMark, LoadDialog dialog, String response) {

        Logger.error("info", "" + response);

        try {
            JSONObject obj = JSON.parseObject(response);
            if (obj == null) {
                handleEmptyResponse(requestMark, dialog);
            } else if (obj.getBoolean("result")) {
                onSuccess(requestMark, dialog, obj.getString("message"), obj.getString("data"), response);
            } else {
                handleBusinessMessage(requestMark, dialog, obj.getString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (dialog != null) {
                dialog.dismissLoading();
            }
        }
    }

    public void handleError(RequestMark requestMark, LoadDialog dialog, VolleyError error) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(BaseApplication.appContext,ErrorMessages.getErrorMessage(error, BaseApplication.appContext));
    }

    public void handleEmptyResponse(RequestMark requestMark, LoadDialog dialog) {
        if (dialog != null) {
            dialog.dismissLoading();
        }
        ToastUtil.show(BaseApplication.appContext,"");
    }

    public void onBusinessFailure(RequestMark requestMark, LoadDialog dialog, String message) {
        if (dialog != null) {
            dialog.dismissLoading();
        }
    }

    public void handleBusinessMessage(RequestMark requestMark, LoadDialog dialog, String message) {

        BaseApplication.requestQueue.cancelAll(new TagRequestFilter(this));

        if (("").equals(message)) {
            ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
            if (manager != null && !TextUtils.isEmpty(manager.getPhone())) {
                if (dialog != null) {
                    dialog.dismissLoading();
                }
                long recordGap = PrefsUtils.getLong("PREFERENCE_RECORDGAP");
                long now = System.currentTimeMillis();
                if ((now - recordGap) > 5000) {
                    recordGap = now;
                    PrefsUtils.putLong("PREFERENCE_RECORDGAP", recordGap);

                    if (PrefsUtils.getBoolean2("LOGIN_STATUS", false) || dialog == null || !dialog.isShowing()) {
                        showReloginDialog(BaseOtherActivity.currentActivity, dialog);
                    }

                }
            } else {
                Intent intent = new Intent(BaseOtherActivity.currentActivity, ActivityLogin.class);
                intent.putExtra("isNeedResult", true);
                BaseOtherActivity.currentActivity.startActivityForResult(intent, 0);
                UserManager.logout();
            }
        } else {
            onBusinessFailure(requestMark, dialog, message);
        }
    }

    abstract public void onSuccess(RequestMark requestMark, LoadDialog dialog, String message, String data, String response);

    static AlertDialog loginDialog;

    private void showReloginDialog(final Activity activity, final LoadDialog dialog) {
        PrefsUtils.putBoolean("LOGIN_STATUS", false);
        loginDialog = new AlertDialog.Builder(activity).create();
        loginDialog.show();
        loginDialog.setCancelable(false);
        Window window = loginDialog.getWindow();

        window.setContentView(R.layout.dialog_layout);

        double screenWidth = ScreenUtils.getScreenWidth(activity);
        int width = (int) (screenWidth * 0.8);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        window.findViewById(R.id.ll).setLayoutParams(params);

        window.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        tv_cancel.setText("");
        tv_cancel.setOnClickListener(new LoginClickListener(this, activity));

        //提示语
        ((TextView) window.findViewById(R.id.tv_tip)).setText("" + DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "在其它手机登录。如非本人操作，则密码可能泄露，建议修改密码。");
        TextView tv_confirm = (TextView) window.findViewById(R.id.tv_confirm);
        tv_confirm.setText("");
        tv_confirm.setOnClickListener(new RetryClickListener(this, activity, dialog));
    }

    /**
     * 再次登录
     */
    void autoRelogin(final Activity activity, final LoadDialog dialog) {

        String password = PrefsUtils.getString2("LOGIN_PWD");
        String phone = PrefsUtils.getString2("LOGIN_PHONE");
        if (dialog != null) {
            dialog.showLoading();
        }
        new UserManager().login(phone, password, dialog, new LoginRedirectHandler(this, activity));
    }


}
