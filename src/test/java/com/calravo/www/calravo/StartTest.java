/*
 * Checks where the splash screen sends the user: the three-page guide on first run, login after
 * that, and the tabs when a login is stored. launch builds the splash, waits for the intent it
 * starts and checks that it finishes itself. The first-run state lives in the isFirst preference,
 * which the guide's last page clears.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.GuideActivity;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.SplashActivity;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A1 launch and routing, A2 the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a server, stopped in stopServer.
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private Intent launch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Routing may follow a delay or a call, so the started intent is awaited.
        Intent next = AppHost.awaitStarted(splash);
        assertNotNull("the splash routes on", next);
        // The splash always closes itself after routing.
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageEntersTheAppOnce() throws Exception {
        Intent next = launch();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        Activity guide = AppHost.open(next);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
        // Three pages and a dot for each.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((android.view.ViewGroup) guide.findViewById(R.id.GuidanceGraindicator)).getChildCount());
        // Jump to the last page; the settle lets the change take effect before its image is
        // tapped.
        pager.setCurrentItem(2);
        AppHost.settle(200);
        guide.findViewById(R.id.third_image).performClick();

        Intent entered = AppHost.awaitStarted(guide);
        assertEquals(ActivityLogin.class.getName(), entered.getComponent().getClassName());
        // Default true, so false proves the guide stored it.
        assertFalse(PrefsUtils.getBoolean("isFirst", true));
        // A second launch skips the guide and goes to login.
        assertEquals(ActivityLogin.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserGoesStraightToTheTabs() throws Exception {
        server.getState().createAccount("13800000001", "abc123", null);
        // Marked as not first run so the guide is skipped, and the stored login sends the splash
        // to the tabs.
        PrefsUtils.putBoolean("isFirst", false);
        AppHost.logIn("13800000001", "abc123");

        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
