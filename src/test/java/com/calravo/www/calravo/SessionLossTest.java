/*
 * Checks what the app does when its login token is refused because the same account logged in
 * elsewhere. Setup makes an account, stores a login for it and opens the tabs. loseLogin has the
 * server give the account a new token, opens the Me tab so the app's next call uses the stale one,
 * and returns the dialog that appears, by which time the stored login flag is already false. Tests
 * then tap the dialog's retry or cancel, or send a business message directly to check that waiting
 * requests are dropped.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.net.RequestMark;
import com.calravo.www.calravo.net.ResponseHandler;
import com.calravo.www.calravo.net.user.UserAccountRequest;
import com.calravo.www.calravo.server.State;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.utils.PrefsUtils;
import com.calravo.www.calravo.widget.dialog.load_dialog.LoadDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/** B5 the login is lost (the account logged in on another phone): log in again, or go to login. */
@RunWith(RobolectricTestRunner.class)
public class SessionLossTest {
    private StubServer server;
    private State.Account account;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        // Kept so tests can issue it a new token or change its password on the server.
        account = server.getState().createAccount("13800000020", "abc123", null);
        AppHost.logIn("13800000020", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(300);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** Another phone logs in; the next call of this one (opening the "Me" tab) is refused. */
    private AlertDialog loseLogin() throws Exception {
        // The account gets a new token, so the one the app holds is now stale.
        server.getState().issueToken(account);
        // Opening the Me tab makes a call with the stale token, which the server refuses.
        main.tabGroup.getChildAt(1).performClick();
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The dialog follows a server reply, so this waits for it.
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        }));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Default true, so false proves the flag was really cleared.
        assertFalse(PrefsUtils.getBoolean("LOGIN_STATUS", true));
        return dialog;
    }

    @Test
    public void retryLogsInAgainWithTheStoredLoginAndKeepsIt() throws Exception {
        AlertDialog dialog = loseLogin();
        // Retry logs in again with the stored phone and password.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PrefsUtils.getBoolean("LOGIN_STATUS", false);
            }
        }));
        AppHost.settle(300);
        // The app now holds the token the server issued last.
        assertEquals(account.profile.getString("token"), BaseApplication.getInstance().getLoginUser().getToken());
        // The stored password survives a successful retry.
        assertEquals("abc123", PrefsUtils.getString("LOGIN_PWD"));
    }

    @Test
    public void retryWithAPasswordChangedElsewhereOpensTheLoginScreen() throws Exception {
        // Changed before the token is lost, so the retry's stored password is refused.
        account.password = "other1";
        AlertDialog dialog = loseLogin();
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent login = AppHost.awaitStarted(main);
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        assertEquals("手机号或密码错误", AppHost.lastToast());
        // After the failed retry the stored password is cleared to an empty string.
        assertEquals("", PrefsUtils.getString("LOGIN_PWD"));
    }

    @Test
    public void cancelLogsOutAndOpensTheLoginScreen() throws Exception {
        AlertDialog dialog = loseLogin();
        // Takes one intent started before the tap off the queue, so it is not taken for the
        // cancel's.
        shadowOf(main).getNextStartedActivity();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancel starts login for a result, flagged by isNeedResult.
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isNeedResult", false));
        assertEquals("", PrefsUtils.getString("LOGIN_PHONE"));
        // Cancel clears the stored phone and the app's token.
        assertEquals(null, BaseApplication.getInstance().getLoginUser().getToken());
    }

    @Test
    public void aRefusedCallCancelsTheRequestsStillWaiting() throws Exception {
        // A one-element array lets the anonymous handler set a flag the test reads afterwards.
        final boolean[] answered = new boolean[1];
        // A real login request, left waiting for its reply.
        UserAccountRequest.getInstance().login("13800000020", "abc123").send(null, new ResponseHandler() {
            @Override
            public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
                answered[0] = true;
            }
        }, RequestMark.LOGIN);
        // A business message handed to a fresh handler, with no mark and no dialog, must drop the
        // request still waiting.
        new ResponseHandler() {
            @Override
            public void onSuccess(RequestMark mark, LoadDialog dialog, String message, String data, String response) {
            }
        }.handleBusinessMessage(RequestMark.NULL, null, "验证码错误");
        // Long enough for the reply to arrive had the request not been dropped.
        AppHost.settle(1000);
        assertFalse(answered[0]);
    }
}
