/*
 * Tests switching accounts on the home tab against a fresh stub server that holds two accounts.
 * The first account is logged in and the tabs are set up. The home tab's login control asks
 * "切换账号?", and its confirm starts the login screen, where the test logs in the second account by
 * hand. When the tabs resume, the "Me" tab must show the second account.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/** B6 switch to another account from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class SwitchAccountTest {
    /**
     * One server per test, started in startServer and stopped in stopServer, so the two accounts
     * are created again for each test.
     */
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        server.getState().createAccount("13800000060", "abc123", null);
        server.getState().createAccount("13800000061", "def456", null);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    @Test
    public void theHomeTabsAccountButtonLogsInAnotherAccountWhichTheTabsThenShow() throws Exception {
        // Logs in before MainActivity is set up, so the tabs start with the first account as the
        // current user.
        AppHost.logIn("13800000060", "abc123");
        ActivityController<MainActivity> tabs = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = tabs.get();
        AppHost.settle(300);
        // With a user logged in, this control raises a confirm dialog rather than going straight
        // to the login screen.
        main.findViewById(R.id.tv_login).performClick();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("切换账号?", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        tip.findViewById(R.id.sure).performClick();
        // Robolectric records the started intent instead of launching it, so the test opens the
        // login screen itself below.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());

        // Pauses the tabs as the login screen would cover them; tabs.resume() later brings them
        // back for the new user.
        tabs.pause();
        final Activity login = AppHost.open(next);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000061");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("def456");
        login.findViewById(R.id.bt_login).performClick();
        // Runs the click's queued main-thread work before waiting for the login to complete.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        }));
        // RESULT_OK is what the login screen hands back to its caller; the application's stored
        // login user is checked on its own next.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000061", BaseApplication.getInstance().getLoginUser().getTelephone());

        tabs.resume();
        // Child 1 of tabGroup is the "Me" tab.
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(300);
        // The nickname defaults to the masked phone, which keeps the first three and last four
        // digits: 13800000061 shows as 138****0061.
        assertEquals("138****0061", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());
    }
}
