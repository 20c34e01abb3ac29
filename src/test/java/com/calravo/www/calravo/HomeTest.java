/*
 * Each test starts the stub server, opens the main activity and waits until both the banner pager
 * and the news list have adapters, which marks the server's data as arrived. The tests then read
 * the counts, the first banner's decoded picture, the unread badge for a signed-in user, the
 * screens the tiles start, and the banner count after a synthetic pull-down. Seed or account
 * changes made before openHome show on the first load, while the reload test changes the seed
 * after it.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityHelp;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.StubServer;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** A4 the home dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager banners = (ViewPager) main.findViewById(R.id.autoLoop);
        final ListView news = (ListView) main.findViewById(R.id.lv_news);
        assertTrue("banners and news arrive", AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banners.getAdapter() != null && news.getAdapter() != null;
            }
        }));
    }

    private int bannerCount() {
        return ((ViewPager) main.findViewById(R.id.autoLoop)).getAdapter().getCount();
    }

    @Test
    public void showsTheServersBannersFourNewsAndTheNotices() throws Exception {
        openHome();
        assertEquals(3, bannerCount());
        assertEquals(4, ((ListView) main.findViewById(R.id.lv_news)).getAdapter().getCount());
        assertTrue(AppHost.texts(main.findViewById(R.id.ll_notice)).toString().contains("平台服务时间"));
        // No account is signed in here, so the unread tip stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.rl_msg_tip).getVisibility());
    }

    @Test
    public void theBannersShowTheServersPictures() throws Exception {
        openHome();
        // The first view with id mage inside the pager is the one checked, and its picture arrives
        // later than the adapter, hence the second wait.
        final SimpleDraweeView banner = (SimpleDraweeView) main.findViewById(R.id.autoLoop).findViewById(R.id.mage);
        assertTrue("the banner's picture arrives", AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppHost.picture(banner) != null;
            }
        }));
        // 720 by 300 is the size the picture has after passing through the image pipeline.
        assertEquals(720, AppHost.picture(banner).getWidth());
        assertEquals(300, AppHost.picture(banner).getHeight());
    }

    @Test
    public void aLoggedInUserSeesTheUnreadBadge() throws Exception {
        // The account exists and is signed in before the home screen opens, so the screen's first
        // load is made as that user.
        server.getState().createAccount("13800000002", "abc123", null);
        AppHost.logIn("13800000002", "abc123");
        openHome();
        // The wait's result is not asserted, and the badge text check below fails instead if the
        // tip never shows.
        AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.rl_msg_tip).getVisibility() == View.VISIBLE;
            }
        });
        // The badge reads 1 for this new account.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_msg_quantity)).getText().toString());
    }

    @Test
    public void tilesOpenTheirScreensAndThoseBehindLoginAskForItFirst() throws Exception {
        openHome();
        main.findViewById(R.id.ll_help_center).performClick();
        assertEquals(ActivityHelp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.ll_repayment).performClick();
        // Repayment needs a login, so with no one signed in the next started screen is the login
        // screen.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void pullingDownReloadsTheBanners() throws Exception {
        openHome();
        // Cloning the first seeded banner and giving it id 4 grows the server's list to four after
        // home already shows three, so only a reload can bring the fourth.
        JSONObject banner = (JSONObject) server.getState().seed.getJSONArray("banners").getJSONObject(0).clone();
        banner.put("id", "4");
        server.getState().seed.getJSONArray("banners").add(banner);

        View pull = main.findViewById(R.id.pullRefresh);
        // All four events share one down time: the finger goes down at y 10, moves to 300 and then
        // 600 within 150 ms, and lifts, a drag the test expects to start a reload.
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bannerCount() == 4;
            }
        }));
    }
}
