/*
 * Exercises the message centre against messages seeded on the stub server. It covers opening a
 * message from the home screen's badge, the read flag stored on the server, the badge counts on
 * home and on the middle tab, and paging and refreshing the centre's list. Each tapped screen is
 * brought up with AppHost.follow from the intent the previous activity started, so every step
 * depends on the step before having started an activity.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calravo.www.calravo.entity.other.LinearlyoutItem;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityMessageCenter;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.State.Account;
import com.calravo.www.calravo.server.StubServer;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** F1 the message centre: pages, a message opened and marked read, the unread badges. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private StubServer server;
    private Account account;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000011", "abc123", null);
        AppHost.logIn("13800000011", "abc123");
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /**
     * Polls until the view is visible and its texts include the given text. Callers assert the
     * returned boolean, so a badge that never shows fails the test.
     */
    private static boolean shows(final View view, final String text) throws Exception {
        return AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == View.VISIBLE && AppHost.texts(view).contains(text);
            }
        });
    }

    /**
     * The list gets an adapter only once its data has loaded, so a non-null adapter marks the
     * first page as present.
     */
    private static ListView awaitList(Activity screen, int id) throws Exception {
        final ListView list = (ListView) screen.findViewById(id);
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        }));
        return list;
    }

    @Test
    public void aMessageOpenedFromTheHomeBadgeIsReadAndBothBadgesFollow() throws Exception {
        // One message is added here, and the asserts below expect a badge of 2 and two rows, so
        // the account already holds one more.
        server.getState().addMessage(account, "还款提醒", "您本月的账单将于15日到期。");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(shows(home.get().findViewById(R.id.rl_msg_tip), "2"));

        home.get().findViewById(R.id.rl_msg).performClick();
        // Pausing home before following the click makes the later resume a real return to it, at
        // which point the badge is expected to drop to 1.
        home.pause();
        Activity center = AppHost.follow(home.get());
        ListView list = awaitList(center, R.id.lv_data);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 must be the message just added, because the details screen must show that
        // message's title and body.
        AppHost.tapRow(list, 0);
        Activity details = AppHost.follow(center);
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("消息详情", "还款提醒", "您本月的账单将于15日到期。")));
        // The read mark reaches the server asynchronously after the details screen opens. Entry 0
        // of the account's messages must change its isread value to "1".
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(account.messages.get(0).getString("isread"));
            }
        }));

        home.resume();
        assertTrue(shows(home.get().findViewById(R.id.rl_msg_tip), "1"));
        home.get().tabGroup.getChildAt(1).performClick();
        AppHost.settle(100);
        // The row is found by its title rather than its position, and its view is built fresh from
        // the adapter, so the check does not depend on which rows are laid out.
        final ListView menu = (ListView) home.get().findViewById(R.id.lv_item);
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                for (int i = 0; i < menu.getAdapter().getCount(); i++) {
                    if ("消息中心".equals(((LinearlyoutItem) menu.getAdapter().getItem(i)).getTitle())) {
                        View row = menu.getAdapter().getView(i, null, menu);
                        return row.findViewById(R.id.rl_msg_tip).getVisibility() == View.VISIBLE
                                && "1".equals(((TextView) row.findViewById(R.id.tv_msg_quantity)).getText().toString());
                    }
                }
                return false;
            }
        }));
    }

    @Test
    public void pagesEndAtTheLastMessageAndARefreshShowsWhatWasRead() throws Exception {
        // With a page size of 2 and three messages (the existing one plus the two added), the
        // pages hold 2 and then 1, so a second pull up reaches the end.
        server.getState().seed.put("messages_page_size", 2);
        server.getState().addMessage(account, "还款提醒", "您本月的账单将于15日到期。");
        server.getState().addMessage(account, "审核通过", "您的信用钱包申请已通过。");
        Activity center = Robolectric.buildActivity(ActivityMessageCenter.class).setup().get();
        ListView list = awaitList(center, R.id.lv_data);
        PullToRefreshScrollView pull = (PullToRefreshScrollView) center.findViewById(R.id.pullRefresh);
        assertEquals(2, list.getAdapter().getCount());
        // The off icon marks an unread message, and row 0 stays unread until it is tapped.
        assertEquals(R.drawable.iv_msg_off, icon(list, 0));
        AppHost.tapRow(list, 0);
        AppHost.follow(center);

        // Pulling up loads the next page, giving 2 + 1 = 3 rows. The next pull finds nothing,
        // shows the end-of-list toast and leaves the count at 3.
        AppHost.pull(pull, true);
        assertEquals(3, list.getAdapter().getCount());
        AppHost.pull(pull, true);
        assertEquals("没有更多了", AppHost.lastToast());
        assertEquals(3, list.getAdapter().getCount());

        // Pulling down reloads from the first page, giving 2 rows again. The first row now shows
        // the read icon because the tap above marked that message read on the server.
        AppHost.pull(pull, false);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(R.drawable.iv_msg_on, icon(list, 0));
        assertEquals(R.drawable.iv_msg_off, icon(list, 1));
    }

    /**
     * Builds the row view afresh and reads the resource id its image drawable was created from, so
     * icons are compared as drawable ids.
     */
    private static int icon(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return shadowOf(((ImageView) row.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId();
    }
}
