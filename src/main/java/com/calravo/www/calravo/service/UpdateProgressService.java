/*
 * Polls the server for the user's message count every 15 seconds while the service is alive.
 * onCreate posts the first what=1 message to ProgressHandler, which calls pollMessages. That
 * method sends the request only when the logged-in user has a token, and always posts the next
 * message, so the chain keeps running while logged out. onDestroy removes the pending message,
 * which ends the chain.
 */
package com.calravo.www.calravo.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.user.UserCenterRequest;

public class UpdateProgressService extends Service {

    /**
     * 轮询间隔：15 秒
     */
    private static final long SYNC_INTERVAL = 15000L;
    /**
     * Package-visible so that ProgressSyncCallback can reschedule polls on it.
     */
    Handler messageHandler = new ProgressHandler(this);

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A bare Binder with no methods of its own; polling is driven by the service's own timer,
        // not by bound clients.
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("service", "service启动");
        messageHandler.sendEmptyMessageDelayed(1, SYNC_INTERVAL);
    }

    public void pollMessages() {
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getLoginUser().getToken())) {
            UserCenterRequest.getInstance().getUserMessages(1).send(null, new MessageCountCallback(this), RequestMark.NULL);
        }
        // Posted even when no request was sent, so requests begin by themselves once a token
        // appears.
        messageHandler.sendEmptyMessageDelayed(1, SYNC_INTERVAL);
    }

    @Override
    public void onDestroy() {
        messageHandler.removeMessages(1);
        Log.e("service", "service停止");
        super.onDestroy();
    }
}
