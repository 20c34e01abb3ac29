/*
 * Handles one link of a response chain: on success it parses data into a User, stores it through
 * the owner's cacheUser, then hands the unchanged arguments to the next handler.
 */
package com.calravo.www.calravo.applyflow;

import com.alibaba.fastjson.JSON;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

/**
 * Caches the user of a getUserBaseInfo reply, then hands the reply on.
 */
class UserInfoCallback extends ForwardingHandler {
    final UserManager owner;

    UserInfoCallback(UserManager owner, ResponseHandler next) {
        super(next);
        this.owner = owner;
    }

    @Override
    public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
        // Caching comes first so the next handler already finds the new user.
        owner.cacheUser(JSON.parseObject(data, User.class));
        forward(mark, dialog, message, data, response);
    }
}
