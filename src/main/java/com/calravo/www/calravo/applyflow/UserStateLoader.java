/*
 * Chains the start-up refresh: loadUserInfo either answers at once or calls checkLoginState, which
 * reloads the user through UserManager and lets LoginStateCallback carry on to the certification
 * step. checkCertification sends its own request, and CertifiedFlagCallback receives that reply
 * before the caller's handler does.
 */
package com.calravo.www.calravo.applyflow;

import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.certification.CertificationRequest;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Brings the logged-in user's state up to date: the user record and the certification flag
 * (BaseApplication.loggingOut, true once certification reached status 3).
 */
public class UserStateLoader {

    /**
     * At start-up: with nobody logged in there is nothing to load and the callback runs at once.
     */
    public static void loadUserInfo(LoadDialog dialog, ResponseHandler callback) {
        if (!UserManager.isLoggedIn()) {
            // A reply-shaped call with RequestMark.NULL and null data, so callers continue along
            // one path either way.
            callback.onSuccess(RequestMark.NULL, dialog, "", null, null);
        } else {
            checkLoginState(dialog, callback);
        }
    }

    /**
     * Reloads the user, then checks the certification.
     */
    public static void checkLoginState(LoadDialog dialog, ResponseHandler callback) {
        // A new UserManager per call is enough, as it holds no fields.
        new UserManager().refreshUser(dialog, new LoginStateCallback(callback));
    }

    public static void checkCertification(LoadDialog dialog, ResponseHandler callback) {
        CertificationRequest.getInstance().enterAuthentication()
                .send(dialog, new CertifiedFlagCallback(callback), RequestMark.NULL);
    }
}
