/*
 * Runs the launch screen. initView reads whether the guide has been seen; initData then calls
 * checkNetwork, which with a connection asks UserStateLoader for the user info, and
 * SplashRetryCallback on success posts to handler so SplashHandler picks the next screen. Without
 * a connection it shows a hint and registers a SplashNetworkReceiver that calls checkNetwork again
 * once the network returns.
 */
package com.calravo.www.calravo.m_view.ui_activity.ui_start;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.View;

import com.calravo.www.calravo.R;
import com.calravo.www.calravo.app_base.BaseOtherActivity;
import com.calravo.www.calravo.applyflow.UserStateLoader;
import com.calravo.www.calravo.broadcast.NetworkStatusReceiver;
import com.calravo.www.calravo.utils.NetworkUtils;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.custom_view.ToastUtil;

public class SplashActivity extends BaseOtherActivity {
    boolean isFirst = false;
    private static final int MSG_NEXT = 1;
    private static final int DELAY_MILLIS = 2000;
    /**
     * Shared with SplashRetryCallback, which posts the delayed message that SplashHandler turns
     * into navigation.
     */
    Handler handler = new SplashHandler(this);
    private NetworkStatusReceiver networkReceiver;

    @Override
    protected void initView() {
        useStatusBarColor = false;
        setContentView(R.layout.activity_splash);
        // A missing key counts as a first launch; GuideEnterListener writes false once the guide
        // is passed.
        isFirst = PrefsUtils.getBoolean("isFirst", true);
    }

    @Override
    protected void initData() {
        checkNetwork();
    }

    public void checkNetwork() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            UserStateLoader.loadUserInfo(null, new SplashRetryCallback(this));
        } else {
            ToastUtil.show(this, "请先打开网络连接~");
            // The null check keeps one receiver registered however often checkNetwork runs while
            // offline.
            if (networkReceiver == null) {
                networkReceiver = new SplashNetworkReceiver(this);
                IntentFilter fliter = new IntentFilter();
                fliter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkReceiver, fliter);
            }
        }
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkNetwork();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when checkNetwork registered a receiver.
        if (networkReceiver != null)
            unregisterReceiver(networkReceiver);
        super.onDestroy();
    }
}
