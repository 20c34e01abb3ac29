/*
 * Builds the signed parameters for the invitation-gift calls. Each method replaces params and
 * returns the same request for the caller to send.
 */
package com.calravo.www.calravo.net.activity;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.net.BaseRequest;
import com.calravo.www.calravo.net.RequestSigner;

import java.util.HashMap;

/**
 * @Description 活动（邀请礼品）的网络请求
 */
public class ActivityRequest extends BaseRequest {

    /**
     * Every activity call goes to this one path; the "method" value picks the operation.
     */
    @Override
    protected String getPath() {
        return "activity.do";
    }

    /**
     * A new object on every call, so parameters from one request are never carried into another.
     */
    public static ActivityRequest getInstance() {
        return new ActivityRequest();
    }

    /**
     * The gifts earned by the user's invitations, one page at a time; page goes out as startsum.
     */
    public ActivityRequest loadShareUsers(int page) {
        params = new HashMap<>();
        params.put("method", "getShareUser");
        // The logged-in user's customer id is read at the moment the request is built.
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("startsum", String.valueOf(page));
        params = RequestSigner.sign(params);
        return this;
    }

    /**
     * Exchanges one gift; the keys follow the Gift fields.
     */
    public ActivityRequest placeOrder(String id, String telephone, String specifications) {
        params = new HashMap<>();
        params.put("method", "placeOrder");
        params.put("userid", BaseApplication.getInstance().getLoginUser().getCust_id());
        params.put("id", id);
        params.put("telephone", telephone);
        params.put("specifications", specifications);
        // Signing must stay the last step, because a parameter added afterwards would not be
        // covered by sign.
        params = RequestSigner.sign(params);
        return this;
    }
}
