/*
 * Runs the real MainActivity against StubServer. It marks the first seeded banner as a campaign,
 * waits for the banner pager to fill, taps that banner's image and opens the screen it starts. It
 * then checks the campaign page's title, opens the rules screen from it and checks that back
 * finishes that screen. Each test gets a fresh server, and stopping it cancels pending requests,
 * so seed edits stay within one test.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityRule;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** K7 the rules of a campaign, from its page behind a home banner. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRuleTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    @Test
    public void aCampaignBannersPageOpensTheRules() throws Exception {
        JSONObject campaign = server.getState().seed.getJSONArray("banners").getJSONObject(0);
        // Changed before MainActivity is built, so the banners it asks for already carry the flag.
        campaign.put("is_activity", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager banners = (ViewPager) main.findViewById(R.id.autoLoop);
        // The pager only fills once the server's answer is delivered on the main looper, which
        // await keeps running.
        AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banners.getAdapter() != null && banners.getChildCount() > 0;
            }
        });
        banners.getChildAt(0).findViewById(R.id.mage).performClick();
        // awaitStarted gives null when the tap started nothing within 15 s, and open would then
        // fail on that null intent.
        Activity page = AppHost.open(AppHost.awaitStarted(main));
        assertEquals("新生信用礼包", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.news_native_layout_rule).performClick();
        // The next started intent is read right after the click with no waiting, so the rules
        // screen must start on the click itself.
        Activity rules = AppHost.open(shadowOf(page).getNextStartedActivity());
        assertEquals(ActivityRule.class, rules.getClass());
        assertEquals("活动规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        rules.findViewById(R.id.iv_back).performClick();
        // The back click must finish the screen at once, which isFinishing shows.
        assertTrue(rules.isFinishing());
    }
}
