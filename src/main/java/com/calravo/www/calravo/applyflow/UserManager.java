/*
 * Keeps account state in three places at once, the UserDao database, the BaseApplication user and
 * the PrefsUtils preferences, tied together by the saved "userid". Each request is sent with a
 * callback object that updates these stores before the caller's handler runs, so callers only
 * react to a finished change. getCurrentUser reads back through the id and cacheUser writes all
 * three. The static helpers test the login, open the login screen and hold location uploads to
 * about one a day.
 */
package com.calravo.www.calravo.applyflow;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.database.UserDao;
import com.calravo.www.calravo.entity.user.RegisterEntity;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.net.user.UserCenterRequest;
import com.calravo.www.calravo.service.LocationHelper;
import com.calravo.www.calravo.utils.Constants;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Account state of the app: logs in, registers, keeps the user in the database and the login
 * keys in the preferences (LOGIN_PHONE, LOGIN_PWD, LOGIN_STATUS and "userid", the names their
 * readers use), refreshes and clears it.
 */
public class UserManager {

    /**
     * On success the returned user is cached and the login keys are written before the callback
     * runs; the callback may be null, as in the start-up auto login.
     */
    public void login(String phone, String password, LoadDialog dialog, ResponseHandler callback) {
        // Phone and password go into LoginResultCallback, which needs them for the login keys
        // after the reply.
        UserAccountRequest.getInstance().login(phone, password)
                .send(dialog, new LoginResultCallback(this, phone, password, callback), RequestMark.LOGIN);
    }

    /**
     * A new account is logged in right away with the phone and password it was made with, so the
     * screens opened after registration have a user.
     */
    public void register(RegisterEntity entity, LoadDialog dialog, ResponseHandler callback) {
        UserAccountRequest.getInstance().register(entity)
                .send(dialog, new RegisterResultCallback(this, entity, callback), RequestMark.REGISTER);
    }

    /**
     * Reloads the user from the server and caches it; the callback gets the GET_BASEINFO reply.
     */
    public void refreshUser(LoadDialog dialog, ResponseHandler callback) {
        // UserInfoCallback caches before forwarding, so on success the callback reads the new user
        // from BaseApplication.
        UserAccountRequest.getInstance().getUserBaseInfo()
                .send(dialog, new UserInfoCallback(this, callback), RequestMark.GET_BASEINFO);
    }

    /**
     * The stored user of the saved "userid"; an empty User when there is none.
     */
    public User getCurrentUser() {
        String id = PrefsUtils.getString("userid");
        // An empty or missing id gives a fresh User rather than null; otherwise the result is
        // whatever findById returns.
        return TextUtils.isEmpty(id) ? new User() : UserDao.getInstance().findById(id);
    }

    /**
     * Stores the user as the current one. A reply without a token keeps the token of the session.
     */
    public void cacheUser(User user) {
        // A null user, such as a parse of empty data, leaves all three stores untouched.
        if (user == null) {
            return;
        }
        if (TextUtils.isEmpty(user.getToken())) {
            // This copy must run before setUser below, which replaces the login user whose token
            // is read here.
            user.setToken(BaseApplication.getInstance().getLoginUser().getToken());
        }
        UserDao.getInstance().save(user);
        BaseApplication.getInstance().setUser(user);
        // The id is saved last, after the row it points to exists, so getCurrentUser finds it.
        PrefsUtils.putString("userid", user.getId());
    }

    /**
     * Drops the stored user, the login keys and the certified flag.
     */
    public static void logout() {
        BaseApplication.getInstance().logout();
        // With the flag false, isLoggedIn fails even if a user id were left behind.
        PrefsUtils.putBoolean(Constants.PREF_LOGIN_STATUS, false);
        BaseApplication.loggingOut = false;
    }

    static boolean isLoggedIn() {
        // The flag reads false when never set, so a fresh install counts as logged out.
        return PrefsUtils.getBoolean2(Constants.PREF_LOGIN_STATUS, false)
                && !TextUtils.isEmpty(BaseApplication.getInstance().getLoginUser().getId());
    }

    /**
     * Returns true, after opening the login screen, when nobody is logged in; false otherwise.
     */
    public static boolean requireLogin(Activity activity) {
        if (isLoggedIn()) {
            return false;
        }
        Intent intent = new Intent(activity, ActivityLogin.class);
        // The login screen is asked for a result; the caller's onActivityResult gets request code
        // 0.
        intent.putExtra(Constants.IS_NEED_RESULT, true);
        activity.startActivityForResult(intent, 0);
        return true;
    }

    /**
     * Starts a location fix when the last upload is older than a day; the fix ends in
     * uploadLocation.
     */
    public static void uploadLocationIfStale() {
        long last = PrefsUtils.getLong(Constants.PREF_LOCATION_UPLOAD_TIME);
        // Only a gap larger than ONE_DAY_MILLIS starts a fix; a gap of exactly one day does not.
        if (System.currentTimeMillis() - last > Constants.ONE_DAY_MILLIS) {
            LocationHelper.startLocation();
        }
    }

    public static void uploadLocation(double longitude, double latitude, String address) {
        // Sent with no loading dialog; the reply goes to LocationUploadCallback.
        UserCenterRequest.getInstance().saveLocation(longitude, latitude, address)
                .send(null, new LocationUploadCallback(), RequestMark.NULL);
    }
}
