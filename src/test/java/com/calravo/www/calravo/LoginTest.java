/*
 * Each test starts the stub server with one account, 13800000003 with password abc123, and opens
 * the login screen, and submit fills both fields, taps the login button and settles. The tests
 * check that a right login starts the tab screen, finishes the login screen and stores phone,
 * password and status in preferences. They also check that bad input is refused with a toast
 * before anything reaches the server, that the server's refusal keeps the user on the screen, and
 * that stored credentials log in again when the application's onCreate runs.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** B3 log in with phone and password, B4 automatic login at app start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    private ActivityLogin login;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        server.getState().createAccount("13800000003", "abc123", null);
        login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private void submit(String phone, String password) throws Exception {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        // Settling after every submit lets each toast be read before the next submit replaces it.
        AppHost.settle(300);
    }

    @Test
    public void aRightPasswordLogsInStoresTheLoginAndOpensTheTabs() throws Exception {
        submit("13800000003", "abc123");
        Intent next = AppHost.awaitStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The login persists as LOGIN_STATUS true plus the phone and password strings, the same
        // three keys the automatic login test fills in.
        assertTrue(PrefsUtils.getBoolean("LOGIN_STATUS", false));
        assertEquals("13800000003", PrefsUtils.getString("LOGIN_PHONE"));
        assertEquals("abc123", PrefsUtils.getString("LOGIN_PWD"));
        assertEquals("13800000003", BaseApplication.getInstance().getLoginUser().getTelephone());
        assertFalse(BaseApplication.getInstance().getLoginUser().getToken().isEmpty());
    }

    @Test
    public void inputIsCheckedBeforeAnythingIsSent() throws Exception {
        submit("", "abc123");
        assertEquals("手机号不能为空", AppHost.lastToast());
        submit("13800000003", "");
        assertEquals("密码不能为空", AppHost.lastToast());
        // Seven digits fail the phone format check, and abc below fails the password rule.
        submit("1380000", "abc123");
        assertEquals("手机号码格式有误！", AppHost.lastToast());
        submit("13800000003", "abc");
        assertEquals(login.getString(R.string.login_err_pwd_tip), AppHost.lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The server-side token is still an empty string, so none of the four submits sent a
        // login.
        assertEquals("no login was sent", "", server.getState().findByPhone("13800000003").profile.getString("token"));
    }

    @Test
    public void theServerRefusesAWrongPassword() throws Exception {
        submit("13800000003", "abc124");
        // The refusal arrives as a toast after the server answers, so the test waits for any toast
        // before checking its text.
        AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppHost.lastToast().length() > 0;
            }
        });
        assertEquals("手机号或密码错误", AppHost.lastToast());
        assertFalse(PrefsUtils.getBoolean("LOGIN_STATUS", false));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theStoredLoginLogsInAgainWhenTheAppStarts() throws Exception {
        PrefsUtils.putString("LOGIN_PHONE", "13800000003");
        PrefsUtils.putString("LOGIN_PWD", "abc123");
        PrefsUtils.putBoolean("LOGIN_STATUS", true);
        final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Running onCreate again with the stored preferences plays the app's start, and the token
        // is awaited because the login completes after onCreate returns.
        app.onCreate();
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String token = app.getLoginUser().getToken();
                return token != null && !token.isEmpty();
            }
        }));
        assertEquals("13800000003", app.getLoginUser().getTelephone());
    }
}
