/*
 * Covers the home screen's news and banners: paging the news list and scrolling back to the top,
 * opening an article or an outside link, and the campaign banner's invite button. The invite must
 * share a link only for a logged-in user while the campaign runs. openHome waits until both the
 * banner pager and the news list have adapters. openNewsList and tapBanner build on it and read
 * the intents started by main, so openHome must run first.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.calravo.www.calravo.entity.other.Banner;
import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityShare;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.net.ApiConstants;
import com.calravo.www.calravo.server.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** F2 the news list with paging and back to top, F3 a news article, an outside link, and the
 *  campaign banner's page with its invite button. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void start() throws Exception {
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
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both adapters are set only when their data arrives from the stub server; waiting
                // for both keeps taps off an empty pager or list.
                return banners.getAdapter() != null && news.getAdapter() != null;
            }
        }));
        AppHost.settle(300);
    }

    private Activity openNewsList() throws Exception {
        openHome();
        main.findViewById(R.id.tv_more).performClick();
        Activity news = AppHost.follow(main);
        final ListView list = (ListView) news.findViewById(R.id.lv_data);
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        }));
        return news;
    }

    private static void tapNews(Activity news, int position) {
        ListView list = (ListView) news.findViewById(R.id.lv_data);
        // The row view is built fresh from the adapter, and the click goes to its inner ll view
        // rather than through performItemClick, so that view's own listener handles it.
        list.getAdapter().getView(position, null, list).findViewById(R.id.ll).performClick();
    }

    /** Taps the home banner whose title is given, as a user taps the page that shows it. */
    private Activity tapBanner(String title) throws Exception {
        ViewGroup pager = (ViewGroup) main.findViewById(R.id.autoLoop);
        // Every page is tapped in turn, and the banner carried in each started intent is compared
        // by title. The first match is opened, and if none matches the loop ends in an
        // AssertionError.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).findViewById(R.id.mage).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (title.equals(((Banner) next.getSerializableExtra("banner")).getBanner_title())) {
                return AppHost.open(next);
            }
        }
        throw new AssertionError("no banner " + title);
    }

    @Test
    public void theNewsListPagesToItsEndAndGoesBackToTop() throws Exception {
        Activity news = openNewsList();
        ListView list = (ListView) news.findViewById(R.id.lv_data);
        PullToRefreshScrollView pull = (PullToRefreshScrollView) news.findViewById(R.id.pullRefresh);
        // The first page holds 10 items, and the next pull adds 2 for 12. A third pull finds
        // nothing, shows the end toast and leaves 12.
        assertEquals(10, list.getAdapter().getCount());
        AppHost.pull(pull, true);
        assertEquals(12, list.getAdapter().getCount());
        AppHost.pull(pull, true);
        assertEquals("没有更多了", AppHost.lastToast());
        assertEquals(12, list.getAdapter().getCount());

        ScrollView page = pull.getRefreshableView();
        page.scrollTo(0, 0);
        long now = SystemClock.uptimeMillis();
        // Drags from y = 400 up to y = 100 in steps of 50, 20 ms apart. y = 400 is the down event
        // at t = 0, followed by moves at 350 through 100 ending at t = 120. With the up at t =
        // 200, this is a 300-pixel upward drag that scrolls the content.
        for (int y = 400, t = 0; y >= 100; y -= 50, t += 20) {
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + t, y == 400 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 100, 0));
        View toTop = news.findViewById(R.id.iv_toTop);
        // The drag must scroll the page more than 200 pixels, far enough for the back-to-top
        // button to show.
        assertTrue(page.getScrollY() > 200);
        assertEquals(View.VISIBLE, toTop.getVisibility());
        toTop.performClick();
        for (int frame = 0; frame < 10; frame++) {
            // The host's frames: each lets the scroll view move on with its smooth scroll.
            AppHost.settle(50);
            page.computeScroll();
        }
        // After ten 50 ms frames, the smooth scroll must be back at 0 and the button hidden again.
        assertEquals(0, page.getScrollY());
        assertEquals(View.GONE, toTop.getVisibility());
    }

    @Test
    public void theCampaignBannerSharesItsLinkWithTheInviteCode() throws Exception {
        server.getState().createAccount("13800000021", "abc123", null);
        AppHost.logIn("13800000021", "abc123");
        openHome();
        Activity campaign = tapBanner("邀请好友得积分");
        assertEquals(View.VISIBLE, campaign.findViewById(R.id.news_native_layout).getVisibility());
        campaign.findViewById(R.id.news_native_layout_invite).performClick();
        Intent share = AppHost.awaitStarted(campaign);
        assertEquals(ActivityShare.class.getName(), share.getComponent().getClassName());
        // The invite code is read from the account's stored profile, so the link is checked
        // against the server's own value.
        String code = server.getState().findByPhone("13800000021").profile.getString("my_invit_code");
        String link = share.getStringExtra("link");
        assertTrue(link, link.startsWith("我在参加“邀请好友得积分”活动"));
        // The link must end with "@", the API host resource, the campaign path and the code as its
        // query value.
        assertTrue(link, link.endsWith("@" + campaign.getString(R.string.api_host) + "activity/1?invit_code=" + code));
    }

    @Test
    public void anArticleShowsItsPageAndAnOutsideLinkOpensOutside() throws Exception {
        // Giving item 1 a test_url makes it an outside link, while item 0 keeps its in-app
        // article.
        server.getState().seed.getJSONArray("news").getJSONObject(1).put("test_url", "http://news.example.org/2");
        Activity news = openNewsList();
        tapNews(news, 0);
        Activity article = AppHost.follow(news);
        assertTrue(AppHost.texts(article.findViewById(R.id.news_web_layout)).contains("大学生如何建立良好的信用记录"));
        WebView page = (WebView) article.findViewById(R.id.wv_content);
        // The article's HTML is loaded with the image base URL, so relative paths inside it
        // resolve against that address.
        assertEquals(ApiConstants.IMAGE_BASE_URL, shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("相关内容，请以平台公告为准"));

        tapNews(news, 1);
        // The linked item first opens an in-app screen, and that screen then starts the view
        // intent for the outside address.
        Activity linked = AppHost.open(AppHost.awaitStarted(news));
        Intent outside = shadowOf(linked).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://news.example.org/2", outside.getDataString());
    }

    @Test
    public void theInviteButtonSharesOnlyWhileTheCampaignRunsAndForAUser() throws Exception {
        openHome();
        // With no login, the invite tap only shows the log-in-first toast.
        tapBanner("邀请好友得积分").findViewById(R.id.news_native_layout_invite).performClick();
        assertEquals("请先登录~", AppHost.lastToast());

        // Setting an end date on the first campaign puts it outside its period. Even a logged-in
        // user then gets the out-of-period toast, and no share screen starts.
        server.getState().seed.getJSONArray("activities").getJSONObject(0).put("end_date", "2017-03-31 23:59:59");
        server.getState().createAccount("13800000022", "abc123", null);
        AppHost.logIn("13800000022", "abc123");
        openHome();
        Activity campaign = tapBanner("邀请好友得积分");
        campaign.findViewById(R.id.news_native_layout_invite).performClick();
        // Settling lets the invite check finish before the toast and the started activity are
        // read.
        AppHost.settle(300);
        assertEquals("不在活动期间~", AppHost.lastToast());
        assertEquals(null, shadowOf(campaign).getNextStartedActivity());
    }
}
