/*
 * Checks the middle tab of the main screen for an account seeded on the stub server: the credit
 * figures, the masked phone number, the unread badge, and the screen each row or button starts. It
 * then checks that logging out clears the stored login and sends every entry to the login screen.
 * The account is created and logged in before the activity is built, so the tab's first requests
 * already carry the session. openMeTab must run before text, opened or openedRow, because those
 * helpers read the main field it sets.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityBigStageBill;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityCreaditPurseBill;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityCurrentMonthRepayment;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityMessageCenter;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.business.ActivityCreditPurse;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityGift;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityMyIntegral;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityUserinfo;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivityConfirmBankCard;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivitySmallSettingBillDay;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityChangePwd;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityLogin;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.State;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** B10 the "Me" tab, B7 log out from it. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private StubServer server;
    private State.Account account;
    /**
     * Set by openMeTab and null until then, so the helpers below throw if they are called first.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        // The phone and password here must match the logIn call below; the third argument is left
        // null.
        account = server.getState().createAccount("13800000040", "abc123", null);
        AppHost.logIn("13800000040", "abc123");
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /**
     * Looks the id up through the activity, because the tab fragment's views sit in the activity's
     * hierarchy.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void openMeTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 1 is the middle tab; settling gives its fragment time to show and start its
        // requests.
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(300);
    }

    private String opened(int id) {
        main.findViewById(id).performClick();
        // Idling the main looper runs any work the click posted before the started intent is read.
        // getNextStartedActivity consumes the intent, so each call sees only the newest start.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Scans the laid-out rows for one whose texts include the title, asserts that row is enabled,
     * and clicks it. getChildAt counts visible children while i is an adapter position, so this
     * assumes an unscrolled list with every row laid out. A title found on no row starts nothing,
     * and getComponent on the null intent then throws.
     */
    private String openedRow(String title) throws Exception {
        ListView rows = (ListView) main.findViewById(R.id.lv_item);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (AppHost.texts(rows.getChildAt(i)).contains(title)) {
                assertTrue(title, rows.getAdapter().isEnabled(i));
                rows.performItemClick(rows.getChildAt(i), i, i);
            }
        }
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds one application record in the form the server state holds. credit_id is derived from
     * the loan type, for example "1" gives "c1", so the two applications get distinct ids. The
     * node and audit values are the ones under which the test expects the contract upload rows.
     */
    private static JSONObject applicationAtContract(String loanType) {
        JSONObject application = new JSONObject();
        application.put("credit_id", "c" + loanType);
        application.put("loan_type", loanType);
        application.put("current_process_node", "6");
        application.put("audit_result", "1");
        return application;
    }

    @Test
    public void showsTheUsersNameLimitsAndUnreadCountAndOpensEachScreen() throws Exception {
        // The 3000 and 1200 seeded here must come back as the expense and cash figures. The cash
        // figure arrives asynchronously, so it is the one awaited.
        account.totalAmount = 3000;
        account.allowCashAmount = 1200;
        account.applications.add(applicationAtContract("1"));
        account.applications.add(applicationAtContract("2"));
        openMeTab();
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1200".equals(text(R.id.encashment_limit));
            }
        }));
        assertEquals("3000", text(R.id.expense_limit));
        // 13800000040 is expected with its middle four digits masked: the first three digits, four
        // asterisks, then the last four.
        assertEquals("138****0040", text(R.id.tv_nickname));
        // Child 3 of the laid-out rows is the message-centre row; its badge must be visible and
        // read 1.
        View messages = ((ListView) main.findViewById(R.id.lv_item)).getChildAt(3);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.rl_msg_tip).getVisibility());
        assertEquals("1", ((TextView) messages.findViewById(R.id.tv_msg_quantity)).getText().toString());
        // The contract rows follow the progress stored by the time the unread count arrives: the
        // tab shown again has both.
        main.tabGroup.getChildAt(0).performClick();
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(500);
        assertTrue(AppHost.texts(main.findViewById(R.id.lv_item)).contains("待上传"));

        assertEquals(ActivityGift.class.getName(), openedRow("我的礼品"));
        assertEquals(ActivityMyIntegral.class.getName(), openedRow("我的积分"));
        assertEquals(ActivityMessageCenter.class.getName(), openedRow("消息中心"));
        assertEquals(ActivityChangePwd.class.getName(), openedRow("修改密码"));
        // The loan-type-1 application yields the row opening the bill-day setting screen, and the
        // loan-type-2 application yields the row opening the bank-card confirmation.
        assertEquals(ActivitySmallSettingBillDay.class.getName(), openedRow("上传信用钱包合同"));
        assertEquals(ActivityConfirmBankCard.class.getName(), openedRow("上传大额分期合同"));
        assertEquals(ActivityUserinfo.class.getName(), opened(R.id.userinfo));
        assertEquals(ActivityCreditPurse.class.getName(), opened(R.id.bt_withdraw));
        assertEquals(ActivityCurrentMonthRepayment.class.getName(), opened(R.id.bt_repayment));
        assertEquals(ActivityCreaditPurseBill.class.getName(), opened(R.id.ll_creditpurse));
        assertEquals(ActivityBigStageBill.class.getName(), opened(R.id.ll_bigstage));
    }

    @Test
    public void logOutClearsTheLoginAndTheTabAsksForItAgain() throws Exception {
        // No limits are seeded, so the cash figure arrives as "0". Awaiting it makes sure the
        // account's data has loaded before logging out.
        openMeTab();
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "0".equals(text(R.id.encashment_limit));
            }
        }));
        // The asserts that follow run without any wait, so logging out must update the views and
        // stored values within the click itself.
        main.findViewById(R.id.tv_exit_login).performClick();
        assertEquals("已成功退出！", AppHost.lastToast());
        assertEquals("未登录", text(R.id.tv_nickname));
        assertEquals("未登录", text(R.id.encashment_limit));
        assertEquals(View.GONE, main.findViewById(R.id.tv_exit_login).getVisibility());
        // Besides the views, the stored login flag, the stored password and the application's
        // current user id must all be cleared.
        assertFalse(PrefsUtils.getBoolean("LOGIN_STATUS", false));
        assertEquals("", PrefsUtils.getString("LOGIN_PWD"));
        assertNull(BaseApplication.getInstance().getLoginUser().getId());

        // After logout, both a menu row and a button lead to the login screen instead of their
        // usual targets.
        assertEquals(ActivityLogin.class.getName(), openedRow("我的积分"));
        assertEquals(ActivityLogin.class.getName(), opened(R.id.bt_repayment));
    }
}
