/*
 * Drives the two registration screens and the agreement page under Robolectric against a
 * StubServer. Each test starts on step one, reached by tapping register on a live login screen.
 * passStepOne carries a phone number through the code request, the resend countdown, the code fill
 * and the agreement tick to step two. Assertions read both the screens (texts, toasts, enabled
 * states, started intents) and the server's state, such as the captcha issued for a phone or the
 * account made on success. Server state is read only after the call that fills it has been
 * answered, which is why the checks that follow a request wait rather than read once.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityCertification;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityRegisterAgreement;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityRegisterTwo;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

/** B1 register (phone, SMS code, password twice, invite code, agreement), B2 read the agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Started in start and stopped in stopServer around every test; its state is read and seeded
     * directly by the tests.
     */
    private StubServer server;
    /**
     * Kept because the registration chain reports back through it: the success test hands it a
     * result and then expects it to start certification.
     */
    private ActivityLogin login;
    /**
     * The first registration screen, opened from the intent the login screen started.
     */
    private Activity stepOne;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // The tap needs the laid-out view, so it comes after setup().
        click(login, R.id.bt_register);
        // awaitStarted yields the intent the login screen started, and open turns it into a live
        // activity.
        stepOne = AppHost.open(AppHost.awaitStarted(login));
        // Lets pending main-thread work of the new screen run before any test types into it.
        AppHost.settle(300);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /**
     * Cast to EditText, so an id naming another kind of view throws ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A tap; the looper then runs, as ButterKnife's listeners take one tap a frame. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // idle() runs only work that is due now; the countdown's later ticks are advanced
        // separately with idleFor.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Also reads EditText and Button labels, since both extend TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Waits instead of reading once because these toasts follow a server reply; if the toast never
     * appears, the assertTrue around the call fails.
     */
    private static boolean toastIs(final String text) throws Exception {
        return AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The expected text is the receiver, so a null last toast gives false instead of a
                // NullPointerException.
                return text.equals(AppHost.lastToast());
            }
        });
    }

    /** Step one up to the second step's screen, with the code the app fills in after the countdown. */
    private Activity passStepOne(String phone) throws Exception {
        type(stepOne, R.id.et_phone, phone);
        click(stepOne, R.id.tv_get_v);
        // The sent toast shows the server answered and a captcha now exists for this phone.
        assertTrue(toastIs("验证码已发送，请注意查收"));
        // Lets the first countdown tick land, so the label ends in the seconds unit.
        AppHost.settle(1200);
        assertTrue("the resend countdown runs", text(stepOne, R.id.tv_get_v).endsWith("秒"));
        // While counting, the get-code button is disabled, so a second request cannot be sent.
        assertFalse(stepOne.findViewById(R.id.tv_get_v).isEnabled());
        // Moves the main looper's clock 61 seconds so the countdown runs out; the label then shows
        // the resend text and the fill-in link appears.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", text(stepOne, R.id.tv_get_v));
        assertEquals(View.VISIBLE, stepOne.findViewById(R.id.tv_get_verification).getVisibility());
        // This link makes the app fill the code itself; the test only compares it with the
        // server's captcha.
        click(stepOne, R.id.tv_get_verification);
        // Looked up by phone, so get returns null and .code throws if no captcha was issued for
        // this number.
        final String code = server.getState().captchas.get(phone).code;
        // Waits because the field is filled after a reply, not during the click.
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code.equals(text(stepOne, R.id.et_verification));
            }
        }));
        // Register stays disabled until cb_check is ticked, even with a phone and code filled in.
        assertFalse("the box is not ticked yet", stepOne.findViewById(R.id.bt_register).isEnabled());
        click(stepOne, R.id.cb_check);
        click(stepOne, R.id.bt_register);
        // The move to step two follows a server check of the code, so it is awaited.
        Intent next = AppHost.awaitStarted(stepOne);
        assertEquals(ActivityRegisterTwo.class.getName(), next.getComponent().getClassName());
        return AppHost.open(next);
    }

    @Test
    public void aNewPhoneRegistersWithItsCodeAndGoesOnToCertification() throws Exception {
        // The inviter is made directly in server state; its my_invit_code profile field is the
        // code step two sends.
        server.getState().createAccount("13800000010", "abc123", null);
        String inviteCode = server.getState().findByPhone("13800000010").profile.getString("my_invit_code");
        // A different phone from the inviter's, so the server sees a new account.
        Activity stepTwo = passStepOne("13900000011");
        type(stepTwo, R.id.et_setpwd, "pass123");
        type(stepTwo, R.id.et_pwd, "pass123");
        type(stepTwo, R.id.et_invitation_code, inviteCode);
        // Same password twice plus the inviter's code, so every local check passes and the request
        // reaches the server.
        click(stepTwo, R.id.bt_register);
        assertTrue(toastIs("注册成功"));
        // On success step two finishes itself.
        assertTrue(stepTwo.isFinishing());

        // Robolectric does not pass results between activities by itself, so code 1 is handed back
        // by hand; step one then finishes too.
        shadowOf(stepOne).receiveResult(shadowOf(stepOne).getNextStartedActivityForResult().intent, 1, null);
        assertTrue(stepOne.isFinishing());
        Intent back = shadowOf(login).getNextStartedActivityForResult().intent;
        // Login gets the same result code and answers by starting certification, tagging the
        // caller as ActivityLogin.
        shadowOf(login).receiveResult(back, 1, null);
        Intent certification = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityCertification.class.getName(), certification.getComponent().getClassName());
        assertEquals("ActivityLogin", certification.getStringExtra("activity"));

        // The server links the new account to its inviter by the inviter's phone.
        assertEquals("13800000010", server.getState().findByPhone("13900000011").profile.getString("invite_user_tel"));
        // Default false, so true proves the flag was actually stored.
        assertTrue("the new account is logged in", PrefsUtils.getBoolean("LOGIN_STATUS", false));
        assertEquals("13900000011", PrefsUtils.getString("LOGIN_PHONE"));
    }

    @Test
    public void theFormsRefuseEmptyAndMismatchedFieldsAndTheServerAWrongCode() throws Exception {
        // Empty phone is caught locally, so lastToast is read at once without waiting.
        click(stepOne, R.id.tv_get_v);
        assertEquals("手机号码不能为空！", AppHost.lastToast());
        // Seven digits fail the format check before any request is sent.
        type(stepOne, R.id.et_phone, "1390000");
        click(stepOne, R.id.tv_get_v);
        assertEquals("手机号码格式有误！", AppHost.lastToast());
        type(stepOne, R.id.et_phone, "13900000012");
        // Ticking the box enables register, so the empty code reaches its own local check.
        click(stepOne, R.id.cb_check);
        click(stepOne, R.id.bt_register);
        assertEquals("验证码不能为空！", AppHost.lastToast());
        click(stepOne, R.id.tv_get_v);
        assertTrue(toastIs("验证码已发送，请注意查收"));
        // Picks a code sure to differ from the issued one: if the server issued 000000 the test
        // types 111111, otherwise 000000.
        type(stepOne, R.id.et_verification, "000000".equals(server.getState().captchas.get("13900000012").code) ? "111111" : "000000");
        click(stepOne, R.id.bt_register);
        // The server rejects the wrong code, and no next screen is started.
        assertTrue(toastIs("验证码错误"));
        assertNull(shadowOf(stepOne).getNextStartedActivity());

        // The right code from server state now lets step one pass.
        type(stepOne, R.id.et_verification, server.getState().captchas.get("13900000012").code);
        click(stepOne, R.id.bt_register);
        Activity stepTwo = AppHost.open(AppHost.awaitStarted(stepOne));
        // Empty password is refused locally first.
        click(stepTwo, R.id.bt_register);
        assertEquals("密码不能为空！", AppHost.lastToast());
        type(stepTwo, R.id.et_setpwd, "pass123");
        // Mismatched entries are refused before the format is checked.
        type(stepTwo, R.id.et_pwd, "pass124");
        click(stepTwo, R.id.bt_register);
        assertEquals("两次密码不一致！", AppHost.lastToast());
        // Two matching but too-short entries fail the format check.
        type(stepTwo, R.id.et_setpwd, "p1");
        type(stepTwo, R.id.et_pwd, "p1");
        click(stepTwo, R.id.bt_register);
        assertEquals("密码格式有误！", AppHost.lastToast());
        // None of step two's refusals reached the server, so no account exists for the phone.
        assertNull(server.getState().findByPhone("13900000012"));
    }

    @Test
    public void theAgreementShowsTheServersPage() throws Exception {
        // The agreement link starts its screen directly, so the intent is read without waiting.
        click(stepOne, R.id.tv_register);
        Intent next = shadowOf(stepOne).getNextStartedActivity();
        assertEquals(ActivityRegisterAgreement.class.getName(), next.getComponent().getClassName());
        final Activity agreement = AppHost.open(next);
        // The page text arrives after a fetch, so this waits until loadDataWithBaseURL has been
        // called.
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                WebView page = (WebView) agreement.findViewById(R.id.wv_register);
                return shadowOf(page).getLastLoadDataWithBaseURL() != null;
            }
        }));
        String html = shadowOf((WebView) agreement.findViewById(R.id.wv_register)).getLastLoadDataWithBaseURL().data;
        // The page shows the server's USER_PROTOCOL text unchanged.
        assertEquals(server.getState().seed.getJSONObject("texts").getString("USER_PROTOCOL"), html);
        // Checking for the title too keeps an empty seed text from passing the equality trivially.
        assertTrue(html.contains("用户注册协议"));
    }
}
