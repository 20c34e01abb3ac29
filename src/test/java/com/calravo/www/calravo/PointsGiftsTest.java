/*
 * Checks the points and gifts screens opened from rows of the Me tab, with the StubServer's State
 * edited directly before login to set score, point records, invitations and exchanged gifts.
 * logInAndOpenTheTabs logs in, waits until the app's login user carries that phone, and then
 * builds MainActivity. It keeps the activity as a controller in main, so a test can pause and
 * resume it. Gift rows are read through convertButton, which has the adapter build a fresh row
 * view, so the test sees the adapter's latest data even for rows that are not laid out.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.State;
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

/** G1 my points, their rules, details and exchange records; G2 my gifts and their exchange. */
@RunWith(RobolectricTestRunner.class)
public class PointsGiftsTest {
    private StubServer server;
    /**
     * The account created in start; other accounts are created with it as their inviter, which is
     * what gives it gifts to exchange.
     */
    private Account inviter;
    /**
     * A controller rather than an activity so tests can drive pause and resume; it is replaced on
     * every call to logInAndOpenTheTabs.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        inviter = server.getState().createAccount("13800000031", "abc123", null);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private void logInAndOpenTheTabs(final String phone) throws Exception {
        AppHost.logIn(phone, "abc123");
        // MainActivity is built only once the app's login user carries this phone, so after a
        // switch of account the tabs load the new user, not the previous one.
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return phone.equals(BaseApplication.getInstance().getLoginUser().getTelephone());
            }
        }));
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static boolean awaitText(final TextView view, final String text) throws Exception {
        return AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    private static Button convertButton(Activity gifts, int list, int position) {
        ListView rows = (ListView) gifts.findViewById(list);
        // getView with a null convertView inflates a new row from the adapter's current data, so a
        // changed label or disabled state shows up at once; tests click such copies, relying on
        // the listener the adapter sets on them.
        return (Button) rows.getAdapter().getView(position, null, rows).findViewById(R.id.gift_convert_btn);
    }

    private static int rows(Activity screen, int list) {
        // Counts adapter items, not the ListView's laid-out children.
        return ((ListView) screen.findViewById(list)).getAdapter().getCount();
    }

    @Test
    public void pointsShowWithTheirRulesDetailsAndExchangeRecords() throws Exception {
        inviter.profile.put("score", 50);
        // JSONObject(true) keeps keys in insertion order; the record is added to the account
        // before login so the details screen can list it.
        JSONObject record = new JSONObject(true);
        record.put("inte_id", "1");
        record.put("inte_type", "兑换邀请好友奖励");
        record.put("inte_tm", State.now());
        record.put("integration", "+50");
        inviter.pointRecords.add(record);
        logInAndOpenTheTabs("13800000031");

        final Activity points = AppHost.openMyRow(main.get(), "我的积分");
        assertEquals("50", ((TextView) points.findViewById(R.id.tv_integral)).getText().toString());
        assertTrue("the rules open once loaded", AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The row is clicked again on every poll because, as the message says, the rules
                // only open once loaded; peek leaves the intent queued for AppHost.follow to open.
                points.findViewById(R.id.ll_integral).performClick();
                return shadowOf(points).peekNextStartedActivity() != null;
            }
        }));
        Activity rules = AppHost.follow(points);
        assertEquals("积分规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        // The rules page is checked through the data last passed to the WebView's
        // loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.wv_about)).getLastLoadDataWithBaseURL().data.contains("兑换礼品即得相应积分"));

        points.findViewById(R.id.ll_integral_info).performClick();
        final Activity details = AppHost.follow(points);
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // ll_tip turning GONE is taken as the sign that the details list has loaded.
                return details.findViewById(R.id.ll_tip).getVisibility() == View.GONE;
            }
        }));
        assertTrue(AppHost.texts(details.findViewById(R.id.lv_data)).containsAll(java.util.Arrays.asList("兑换邀请好友奖励", "+50")));

        points.findViewById(R.id.ll_integral_record).performClick();
        Activity records = AppHost.follow(points);
        // No exchange records were seeded, so the records screen must show its empty-list text.
        assertTrue(AppHost.texts(records.getWindow().getDecorView()).contains("暂无兑换记录哦"));
    }

    @Test
    public void aGiftForAnInvitedFriendExchangesOnceAndItsPointsShow() throws Exception {
        // One invited friend gives the inviter one exchangeable gift, so the title counter reads
        // 1/1 and drops to 0/1 after the exchange below.
        server.getState().createAccount("13800000032", "abc123", inviter);
        logInAndOpenTheTabs("13800000031");
        Activity gifts = AppHost.openMyRow(main.get(), "我的礼品");
        TextView title = (TextView) gifts.findViewById(R.id.gift_other_title);
        assertTrue(awaitText(title, "可兑换礼品1/1"));
        // The inviter has no gift of its own, so gift_my_layout stays hidden.
        assertEquals(View.GONE, gifts.findViewById(R.id.gift_my_layout).getVisibility());
        assertTrue(AppHost.texts(gifts.findViewById(R.id.other_gift)).containsAll(
                java.util.Arrays.asList("邀请好友奖励", "邀请用户:13800000032", "可兑换")));

        convertButton(gifts, R.id.other_gift, 0).performClick();
        assertTrue(awaitText(title, "可兑换礼品0/1"));
        assertEquals("兑换成功", AppHost.lastToast());
        Button exchanged = convertButton(gifts, R.id.other_gift, 0);
        assertEquals("已兑换", exchanged.getText().toString());
        assertTrue(!exchanged.isEnabled());

        // A pause and resume of MainActivity precedes the wait for the login user's score to
        // become 50, the points the exchange granted; the points row then shows the same 50.
        main.pause().resume();
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BaseApplication.getInstance().getLoginUser().getScore() == 50;
            }
        }));
        Activity points = AppHost.openMyRow(main.get(), "我的积分");
        assertEquals("50", ((TextView) points.findViewById(R.id.tv_integral)).getText().toString());
    }

    @Test
    public void giftsPageToTheLastInviteAndTheInvitedFriendHasItsOwn() throws Exception {
        // With a page size of 2 and three invited friends, the first page holds 2 rows, and the
        // title counts 2 exchangeable of 3 because one gift is already exchanged; one more page
        // brings the third row.
        server.getState().seed.put("gifts_page_size", 2);
        Account friend = server.getState().createAccount("13800000033", "abc123", inviter);
        server.getState().createAccount("13800000034", "abc123", inviter);
        server.getState().createAccount("13800000035", "abc123", inviter);
        // The key of the first friend's id plus "-inviter" marks that friend's invite gift as
        // already exchanged, so row 0 reads 已兑换.
        inviter.exchangedGifts.add(friend.id() + "-inviter");
        logInAndOpenTheTabs("13800000031");
        Activity gifts = AppHost.openMyRow(main.get(), "我的礼品");
        assertTrue(awaitText((TextView) gifts.findViewById(R.id.gift_other_title), "可兑换礼品2/3"));
        assertEquals(2, rows(gifts, R.id.other_gift));
        assertEquals("已兑换", convertButton(gifts, R.id.other_gift, 0).getText().toString());
        assertEquals(View.GONE, gifts.findViewById(R.id.ll_bottom).getVisibility());
        // After the pull with true the list holds all 3 rows and ll_bottom shows, marking the last
        // page.
        AppHost.pull((PullToRefreshScrollView) gifts.findViewById(R.id.refreshLayout), true);
        assertEquals(3, rows(gifts, R.id.other_gift));
        assertEquals(View.VISIBLE, gifts.findViewById(R.id.ll_bottom).getVisibility());

        // Logs in as the first invited friend, whose own gift lists in my_gift while the invite
        // list stays hidden.
        logInAndOpenTheTabs("13800000033");
        final Activity own = AppHost.openMyRow(main.get(), "我的礼品");
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(own, R.id.my_gift) == 1;
            }
        }));
        assertEquals(View.GONE, own.findViewById(R.id.gift_other_layout).getVisibility());
        convertButton(own, R.id.my_gift, 0).performClick();
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已兑换".equals(convertButton(own, R.id.my_gift, 0).getText().toString());
            }
        }));
        // Exchanging the friend's own gift must set the friend's server-side score to 20.
        assertEquals(20, friend.profile.getIntValue("score"));
    }
}
