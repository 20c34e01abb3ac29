/*
 * Tests applying for the credit wallet and withdrawing from it, against a stub server that holds
 * one account per test. start creates the account but does not log in, so each test decides
 * whether to log in and whether to complete the profile before building MainActivity. The static
 * openPurse, text and awaitText are shared with the other wallet tests. After applying, the wallet
 * screen is finished and opened again from home before its new state is read. The server seed sets
 * how long the credit review takes, and the account's withdrawals, applications and
 * allowCashAmount confirm the outcomes.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityCertification;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.State.Account;
import com.calravo.www.calravo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** D1 apply for the credit wallet and withdraw cash. */
@RunWith(RobolectricTestRunner.class)
public class CreditPurseTest {
    private StubServer server;
    private Account account;
    /**
     * Set by logInAndOpenHome, or built directly while logged out; openPurse() without arguments
     * uses it.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000012", "abc123", null);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private void logInAndOpenHome() throws Exception {
        AppHost.logIn("13800000012", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Activity openPurse() throws Exception {
        return openPurse(main);
    }

    /** The wallet from its home tile, once its limit shows. */
    static Activity openPurse(MainActivity main) throws Exception {
        // The wallet tile on home starts the wallet screen, which is then opened from the recorded
        // intent.
        main.findViewById(R.id.ll_left).performClick();
        final Activity purse = AppHost.open(shadowOf(main).getNextStartedActivity());
        // Returns only once the limit text contains 额度, so callers always read a loaded screen.
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(purse, R.id.small_limit).contains("额度");
            }
        }));
        return purse;
    }

    /** Applies with a finished profile; the staff's review is at once. */
    private Activity openApprovedPurse() throws Exception {
        AppHost.completeApplicant(account);
        // Zero review seconds makes the application pass at once;
        // aRefusedApplicantMayApplyAgainAtOnce leaves this unset and sees the pending state.
        server.getState().seed.getJSONObject("credit").put("review_seconds", 0);
        logInAndOpenHome();
        Activity purse = openPurse();
        purse.findViewById(R.id.small_top_btn).performClick();
        assertTrue(awaitText(purse, R.id.small_top_btn, "已开通"));
        // The finished screen is replaced by a fresh one so that the opened state is read after a
        // reload.
        purse.finish();
        return openPurse();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean awaitText(final Activity screen, final int id, final String text) throws Exception {
        return AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(screen, id));
            }
        });
    }

    @Test
    public void aCompleteApplicantOpensTheWalletAndWithdrawsCash() throws Exception {
        Activity purse = openApprovedPurse();
        assertEquals("总额度3000元", text(purse, R.id.small_limit));
        assertTrue(text(purse, R.id.tv_repay_day).startsWith("最迟还款日：20"));
        GridView amounts = (GridView) purse.findViewById(R.id.gv_enchashment);
        // Position 1 withdraws 1000, as the server record shows, leaving 3000 - 1000 = 2000.
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        purse.findViewById(R.id.bt_enchashment).performClick();
        assertTrue(awaitText(purse, R.id.tv_enchashment_max, "本次最多可提现2000元"));
        assertEquals("提现申请已提交", AppHost.lastToast());
        assertEquals(1000, account.withdrawals.get(0).getIntValue("loan_amt"));
        assertEquals("生活消费", account.withdrawals.get(0).getString("purpose"));
        assertEquals(2000, account.allowCashAmount);
    }

    @Test
    public void theGatesAskForLoginThenCertificationThenTheProfile() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity purse = openPurse();
        // Logged out, the apply button asks for login and withdrawing is disabled; tapping the
        // button starts ActivityLogin.
        assertEquals("登录后申请", text(purse, R.id.small_top_btn));
        assertFalse(purse.findViewById(R.id.bt_enchashment).isEnabled());
        purse.findViewById(R.id.small_top_btn).performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(purse).getNextStartedActivity().getComponent().getClassName());

        logInAndOpenHome();
        purse = openPurse();
        assertEquals("申请开通", text(purse, R.id.small_top_btn));
        purse.findViewById(R.id.small_top_btn).performClick();
        Intent next = AppHost.awaitStarted(purse);
        assertEquals(ActivityCertification.class.getName(), next.getComponent().getClassName());
        // Logged in but not certified, applying leads to certification with completeinfo "true".
        assertEquals("true", next.getStringExtra("completeinfo"));

        // The status is changed only on the server, and the next click already sends the user to
        // complete the profile with appoint 0.
        account.certification.put("status", 3);
        AppHost.settle(300);
        purse.findViewById(R.id.small_top_btn).performClick();
        next = AppHost.awaitStarted(purse);
        assertEquals(ActivityConmpleteInfo.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("appoint", -1));
        // Passing through the gates creates no application.
        assertTrue(account.applications.isEmpty());
    }

    /** The last amount opens the amount popup; its button takes the amount typed. */
    static void enterOtherAmount(GridView amounts, String amount) {
        // The last amount in the grid opens a popup, found as the application's latest popup
        // window.
        int last = amounts.getAdapter().getCount() - 1;
        amounts.performItemClick(amounts.getChildAt(last), last, last);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.input_money_edit)).setText(amount);
        popup.findViewById(R.id.input_money_btn).performClick();
    }

    @Test
    public void cashIsWithdrawnOnlyWithinWhatIsLeft() throws Exception {
        Activity purse = openApprovedPurse();
        GridView amounts = (GridView) purse.findViewById(R.id.gv_enchashment);
        // 3001 exceeds the 3000 limit and is refused with a toast.
        enterOtherAmount(amounts, "3001");
        purse.findViewById(R.id.bt_enchashment).performClick();
        assertEquals("超出可提现额度", AppHost.lastToast());

        // Exactly 3000 is accepted and leaves 0 to withdraw; only this one withdrawal is recorded.
        enterOtherAmount(amounts, "3000");
        AppHost.settle(300);
        purse.findViewById(R.id.bt_enchashment).performClick();
        assertTrue(awaitText(purse, R.id.tv_enchashment_max, "本次最多可提现0元"));
        assertEquals(1, account.withdrawals.size());
        assertEquals(3000, account.withdrawals.get(0).getIntValue("loan_amt"));
    }

    @Test
    public void aRefusedApplicantMayApplyAgainAtOnce() throws Exception {
        AppHost.completeApplicant(account);
        logInAndOpenHome();
        Activity purse = openPurse();
        purse.findViewById(R.id.small_top_btn).performClick();
        // With the default review time the application stays under review and the button is
        // disabled.
        assertTrue(awaitText(purse, R.id.small_top_btn, "审核中"));
        assertFalse(purse.findViewById(R.id.small_top_btn).isEnabled());

        // With is_contactinfo cleared and the review made immediate, reopening shows the refused
        // state: reapply enabled and a review-result message.
        account.profile.put("is_contactinfo", 0);
        server.getState().seed.getJSONObject("credit").put("review_seconds", 0);
        purse.finish();
        purse = openPurse();
        assertEquals("重新申请", text(purse, R.id.small_top_btn));
        assertTrue(purse.findViewById(R.id.small_top_btn).isEnabled());
        assertEquals("信用钱包审核结果", account.messages.get(0).getString("title"));

        // With is_contactinfo restored, applying again is approved and the account holds two
        // applications.
        account.profile.put("is_contactinfo", 1);
        purse.findViewById(R.id.small_top_btn).performClick();
        assertTrue(awaitText(purse, R.id.small_top_btn, "已开通"));
        assertEquals(2, account.applications.size());
    }
}
