/*
 * Last link of the login chain built by UserManager. On success it stores everything the rest of
 * the app reads after login, then reports to the waiting handler. On refusal it shows the server's
 * message before passing the failure on.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.database.ProgressManagerDao;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.utils.Constants;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Takes the user from the login reply's data, caches it, writes the login keys, reports the device
 * (saveDeviceInfo), writes the phone and password of the user's progress record (sent again by
 * getUserBaseInfo), then hands on.
 */
class LoginResultCallback extends ForwardingHandler {
    final UserManager owner;
    final String phone;
    final String password;

    LoginResultCallback(UserManager owner, String phone, String password, ResponseHandler next) {
        super(next);
        this.owner = owner;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // A null parse result becomes an empty User, so the cache and the phone fallback below
        // always have an object.
        User user = JSON.parseObject(data, User.class);
        if (user == null) {
            user = new User();
        }
        // When the reply carries no phone, the typed one is used.
        if (user.getTelephone() == null) {
            user.setTelephone(phone);
        }
        owner.cacheUser(user);
        PrefsUtils.putString(Constants.PREF_LOGIN_PHONE, phone);
        PrefsUtils.putString(Constants.PREF_LOGIN_PWD, password);
        PrefsUtils.putBoolean(Constants.PREF_LOGIN_STATUS, true);
        // Sent only after the login keys are written, with no dialog or handler; nothing in this
        // chain waits for it.
        UserCenterRequest.getInstance().saveDeviceInfo().send(null, null, RequestMark.SAVE_DEVICE_INFO);

        // The phone and password are also written into the current ProgressManager and saved
        // before the caller is told.
        ProgressManager manager = ProgressManagerDao.getInstance().getCurrentManager();
        manager.setPhone(phone);
        manager.setPassword(password);
        ProgressManagerDao.getInstance().save(manager);
        // Runs last, so the next handler sees the user cached and every key stored.
        forward(mark, dialog, message, data, response);
    }

    /**
     * A refused login (wrong password, unknown phone) is shown, whoever waits for the result.
     */
    @Override
    public void onBusinessFailure(RequestMark mark, LoadDialog dialog, String message) {
        ToastUtil.show(BaseApplication.appContext, message);
        super.onBusinessFailure(mark, dialog, message);
    }
}
