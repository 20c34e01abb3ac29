package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** H1 invite and share: the invite code in the share text, the platforms, SMS, copy link and the
 *  invite records. */
@RunWith(RobolectricTestRunner.class)
public class InviteShareTest {
    private StubServer server;
    private Account inviter;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        inviter = server.getState().createAccount("13800000041", "abc123", null);
        AppHost.logIn("13800000041", "abc123");
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** Opens the share screen from the home tile, as the user does; its window takes focus. */
    private Activity openShare() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_invite_share).performClick();
        final Activity share = AppHost.follow(main);
        // Focus is given explicitly, and the title is awaited until its bracketed counts appear,
        // which happens once the invite data is in.
        share.onWindowFocusChanged(true);
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) share.findViewById(R.id.my_invite_title)).getText().toString().startsWith("我的邀请(");
            }
        }));
        return share;
    }

    private static Intent tapTile(Activity share, int position) throws Exception {
        // Toasts are reset first, so lastToast shows only what this tap raised, or an empty string
        // when it raised none.
        ShadowToast.reset();
        GridView tiles = (GridView) share.findViewById(R.id.share_class);
        // The click goes to the view the adapter builds for that position, not to one laid out on
        // screen.
        tiles.getAdapter().getView(position, null, tiles).findViewById(R.id.ll).performClick();
        AppHost.settle(200);
        // Null when the tap started no activity.
        return shadowOf(share).getNextStartedActivity();
    }

    /** An app on the phone that takes the intents of the filter. */
    private static void install(String pkg, IntentFilter filter) {
        ComponentName app = new ComponentName(pkg, pkg + ".Receive");
        // Implicit intents only resolve to activities that declare the DEFAULT category, so it is
        // added to every filter.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void theInviteCodeGoesOutByWeChatSmsAndCopyAndTheInvitedFriendShows() throws Exception {
        Account friend = server.getState().createAccount("13800000042", "abc123", inviter);
        // Status 3 makes the friend count as certified, giving 1 of 1 in the title.
        friend.certification.put("status", 3);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        // This package takes plain-text SEND, which the first tile targets, and the next one takes
        // smsto SENDTO.
        install("com.tencent.mm", send);
        IntentFilter sms = new IntentFilter(Intent.ACTION_SENDTO);
        sms.addDataScheme("smsto");
        install("com.android.mms", sms);
        String code = inviter.profile.getString("my_invit_code");

        Activity share = openShare();
        assertEquals("我的邀请(已实名1/1)", ((TextView) share.findViewById(R.id.my_invite_title)).getText().toString());
        assertTrue(AppHost.texts(share.findViewById(R.id.share_log)).contains("13800000042"));

        Intent weChat = tapTile(share, 0);
        assertEquals("com.tencent.mm", weChat.getPackage());
        assertTrue(weChat.getStringExtra(Intent.EXTRA_TEXT).contains("邀请码" + code));
        assertEquals("微信分享成功啦", AppHost.lastToast());
        // Position 5 sends an SMS with the text in sms_body and raises no toast.
        Intent text = tapTile(share, 5);
        assertEquals(Intent.ACTION_SENDTO, text.getAction());
        assertTrue(text.getStringExtra("sms_body").contains("邀请码" + code));
        assertEquals("", AppHost.lastToast());
        // The first tile, tapped again after the SMS tap, still reports success.
        tapTile(share, 0);
        assertEquals("微信分享成功啦", AppHost.lastToast());

        // Position 6 copies the invite text to the clipboard.
        tapTile(share, 6);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().contains("邀请码" + code));
        assertEquals("复制成功，可以发给朋友们了。", AppHost.lastToast());
    }

    @Test
    public void aShareLinkOffDotComStillLeavesTheInviteTextToCopy() throws Exception {
        // The invite message now carries a link outside .com, and the copied text must still hold
        // the inviter's code.
        server.getState().seed.getJSONObject("settings").put("INVITE_MESSAGE", "注册时填写我的邀请码8888，http://invite.example.cn");
        server.getState().createAccount("13800000042", "abc123", inviter);
        Activity share = openShare();
        tapTile(share, 6);
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().contains("邀请码" + inviter.profile.getString("my_invit_code")));
    }

    @Test
    public void inviteRecordsPageToTheLastAndAPlatformWithoutItsAppFails() throws Exception {
        // Two records per page against three invitees, phones ending 42 to 44, so the list needs a
        // second page.
        server.getState().seed.put("invites_page_size", 2);
        for (int i = 2; i <= 4; i++) {
            server.getState().createAccount("1380000004" + i, "abc123", inviter);
        }
        Activity share = openShare();
        ListView records = (ListView) share.findViewById(R.id.share_log);
        // 0 of 3, because none of these invitees is given a certification status.
        assertEquals("我的邀请(已实名0/3)", ((TextView) share.findViewById(R.id.my_invite_title)).getText().toString());
        assertEquals(2, records.getAdapter().getCount());
        // ll_bottom stays GONE while more pages remain and shows once the last page, holding the
        // third record, has loaded.
        assertEquals(View.GONE, share.findViewById(R.id.ll_bottom).getVisibility());
        AppHost.pull((PullToRefreshScrollView) share.findViewById(R.id.share_list_layout), true);
        assertEquals(3, records.getAdapter().getCount());
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll_bottom).getVisibility());

        // No app is installed for position 2, so nothing starts and the failure toast shows.
        assertEquals(null, tapTile(share, 2));
        assertEquals("QQ分享失败啦", AppHost.lastToast());
    }
}
