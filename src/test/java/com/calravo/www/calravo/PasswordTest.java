/*
 * Drives the app's two password flows end to end under Robolectric, against a StubServer that
 * start seeds with one account whose password is abc123. The first flow resets a forgotten
 * password through the two find-password screens. The second changes the password from the
 * logged-in Me tab through the three fragment steps of ActivityChangePwd. Both tests type the
 * captcha the server recorded for the phone, read through sentCode. Each then proves the change
 * with logsIn, which opens a fresh login screen per attempt: the old password must now be refused
 * and the new one let in.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityChangePwd;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityFindPwdOne;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityFindPwdTwo;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** B8 reset a forgotten password, B9 change the password while logged in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Every account, captcha lookup and login in this class uses this number, so sentCode and
     * logsIn only work while it matches the account created in start.
     */
    private static final String PHONE = "13800000030";
    /**
     * Set in start and stopped after every test in stopServer.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        // The account must exist before any screen opens, since both tests request a captcha or
        // log in for PHONE.
        server.getState().createAccount(PHONE, "abc123", null);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /**
     * Sets the text directly, with no key events; the cast throws ClassCastException if the id is
     * not an EditText.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted (started activities, toasts,
        // dialogs) before the caller inspects the screen; anything answered later by the server
        // still needs await or settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns what AppHost.await yields for the condition, so callers assert on it instead of a
     * single read that could come before the server replies.
     */
    private static boolean toastIs(final String text) throws Exception {
        return AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(AppHost.lastToast());
            }
        });
    }

    private String sentCode() {
        // Throws NullPointerException if no captcha was requested for PHONE, so it is only called
        // after tv_get_v has been clicked.
        return server.getState().captchas.get(PHONE).code;
    }

    /** Logs in on a new login screen; true when it is let in. */
    private boolean logsIn(String password) throws Exception {
        // Clearing LOGIN_STATUS makes every call start logged out, whatever the previous call or
        // test left stored.
        PrefsUtils.putBoolean("LOGIN_STATUS", false);
        final Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        View screen = login.getWindow().getDecorView();
        type(screen, R.id.et_phone, PHONE);
        type(screen, R.id.et_pwd, password);
        // Reset so a wrong-credentials toast seen in the wait below comes from this attempt, not
        // an earlier one.
        ShadowToast.reset();
        click(screen, R.id.bt_login);
        // The wait ends on either outcome, the screen finishing or the wrong-credentials toast;
        // its own result is ignored because the return value re-reads isFinishing.
        AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing() || AppHost.lastToast().equals("手机号或密码错误");
            }
        });
        return login.isFinishing();
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.tv_find_pwd);
        // The link's intent is captured without launching; AppHost.open then builds the screen so
        // the test holds the new activity.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityFindPwdOne.class.getName(), next.getComponent().getClassName());
        Activity one = AppHost.open(next);
        View screen = one.getWindow().getDecorView();
        type(screen, R.id.et_phone, PHONE);
        click(screen, R.id.tv_get_v);
        assertTrue(toastIs("验证码已发送，请注意查收"));
        AppHost.settle(1200);
        // About 1.2 seconds after the request, the button's text must end in 秒, showing its
        // countdown has started.
        assertTrue(((TextView) one.findViewById(R.id.tv_get_v)).getText().toString().endsWith("秒"));
        type(screen, R.id.et_verification, sentCode());
        // The check box is ticked before bt_next on every run, so the next step is only ever
        // asserted with it ticked.
        click(screen, R.id.cb_check);
        click(screen, R.id.bt_next);
        next = AppHost.awaitStarted(one);
        assertEquals(ActivityFindPwdTwo.class.getName(), next.getComponent().getClassName());

        Activity two = AppHost.open(next);
        screen = two.getWindow().getDecorView();
        type(screen, R.id.et_pwd, "new456");
        type(screen, R.id.et_new_pwd, "new457");
        click(screen, R.id.bt_ok);
        // Read right after click without waiting, so the mismatch toast must already be set once
        // the looper has been idled.
        assertEquals("密码输入不一致", AppHost.lastToast());
        type(screen, R.id.et_new_pwd, "new456");
        click(screen, R.id.bt_ok);
        assertTrue(toastIs("密码重置成功"));
        assertTrue(two.isFinishing());

        // A fresh login screen per attempt: the old password must now fail and the new one
        // succeed, proving the reset reached the server.
        assertFalse(logsIn("abc123"));
        assertTrue(logsIn("new456"));
    }

    @Test
    public void theLoggedInUserChangesThePasswordWithACodeToTheOwnPhone() throws Exception {
        // Logged in before MainActivity is built, so tab 1 shows the logged-in Me rows.
        AppHost.logIn(PHONE, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(300);
        ListView rows = (ListView) main.findViewById(R.id.lv_item);
        // Rows are searched through getChildAt, so only rows already laid out are checked, and
        // each one containing 修改密码 is clicked with its position as id.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains("修改密码")) {
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        // The cast to FragmentActivity is what lets step read the screen's fragments.
        FragmentActivity changePwd = (FragmentActivity) AppHost.open(shadowOf(main).getNextStartedActivity());
        assertEquals(ActivityChangePwd.class.getName(), changePwd.getClass().getName());
        View one = step(changePwd, 0);
        click(one, R.id.tv_get_v);
        assertTrue(toastIs("验证码已发送，请注意查收"));
        // Picks a six-digit code that always differs from the real one: 111111 when the server
        // sent 000000, otherwise 000000, so the wrong-code toast must appear.
        type(one, R.id.et_verification, sentCode().equals("000000") ? "111111" : "000000");
        click(one, R.id.bt_next);
        assertTrue(toastIs("验证码错误"));
        type(one, R.id.et_verification, sentCode());
        click(one, R.id.bt_next);

        View two = step(changePwd, 1);
        type(two, R.id.et_pwd, "abc");
        type(two, R.id.et_new_pwd, "abc");
        click(two, R.id.bt_next);
        // A three-character password is rejected with the format toast on click; the six-character
        // new789 below is accepted.
        assertEquals("密码格式有误！", AppHost.lastToast());
        type(two, R.id.et_pwd, "new789");
        type(two, R.id.et_new_pwd, "new789");
        click(two, R.id.bt_next);
        assertTrue(toastIs("密码修改成功"));
        View three = step(changePwd, 2);
        click(three, R.id.bt_succeed);
        assertTrue(changePwd.isFinishing());
        // After the success button finishes the screen, the stored LOGIN_PWD preference must hold
        // the new password.
        assertEquals("the stored login follows", "new789", PrefsUtils.getString("LOGIN_PWD"));

        assertFalse(logsIn("abc123"));
        assertTrue(logsIn("new789"));
    }

    /** The view of the step once it shows. */
    private static View step(final FragmentActivity changePwd, final int index) throws Exception {
        // Waits until the FragmentManager holds more than index fragments and that one's view is
        // shown; the size check runs first so get(index) stays in range, and the test relies on
        // fragments being listed in step order.
        assertTrue("step " + index + " shows", AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<Fragment> steps = changePwd.getSupportFragmentManager().getFragments();
                return steps.size() > index && steps.get(index).getView().isShown();
            }
        }));
        // Fetched again after the wait rather than captured inside the callable.
        return changePwd.getSupportFragmentManager().getFragments().get(index).getView();
    }
}
