package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.ListView;

import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityPay;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.State.Account;
import com.calravo.www.calravo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** E1 this month's bills, E2 one bill's details, E6 the payment page. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    private StubServer server;
    private Account account;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000042", "abc123", null);
        AppHost.completeApplicant(account);
        server.getState().seed.getJSONObject("credit").put("review_seconds", 0);
        AppHost.logIn("13800000042", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.withdraw(main);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** The screen the app opened last from the given one, once its requests are answered. */
    static ActivityController<Activity> next(Activity from) throws Exception {
        ActivityController<Activity> screen = AppHost.launch(AppHost.awaitStarted(from));
        AppHost.settle(500);
        return screen;
    }

    static List<String> texts(Activity screen) {
        return AppHost.texts(screen.getWindow().getDecorView());
    }

    /** The withdrawal due today: this month's bills have it. */
    private void withdrawalDueToday() {
        account.withdrawals.get(0).put("repay_date", LocalDate.now().toString());
    }

    /** The large loan's first term, billed after the withdrawal, due today. */
    private void firstTermDueToday() {
        account.bills.get(1).put("repay_date", LocalDate.now().toString());
    }

    @Test
    public void thisMonthsBillsOfBothLoansArePaidAllAtOnce() throws Exception {
        AppHost.borrow(main);
        withdrawalDueToday();
        main.findViewById(R.id.ll_repayment).performClick();
        ActivityController<Activity> screen = next(main);
        Activity month = screen.get();
        assertEquals(Arrays.asList("本月待还账单", "信用钱包", "生活消费", "500.00元", "剩余0天", "全选", "合计：", "500.00", "立即还款"),
                texts(month));
        firstTermDueToday();
        screen.pause().resume();
        AppHost.settle(500);
        List<String> texts = texts(month);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("信用钱包", "生活消费", "500.00元",
                "大额分期", "<01/03>学习培训", "1024.00元", "1524.00")));

        month.findViewById(R.id.bt_repayment).performClick();
        Activity pay = next(month).get();
        assertEquals("1524.00", AppHost.pageAmount(pay));
        AppHost.payOnPage(pay);
        pay.finish();
        screen.pause().resume();
        AppHost.settle(500);
        assertEquals("[本月待还账单, 没有待还账单]", texts(month).toString());
        assertEquals(3000, account.allowCashAmount);
        assertEquals("2", account.bills.get(0).getString("audit_status"));
        assertEquals("2", account.bills.get(1).getString("audit_status"));
        assertEquals("0", account.bills.get(2).getString("audit_status"));
    }

    /** Pays on the page the bill's repay button opens, giving the amount it asked for. */
    private String repay(Activity details) throws Exception {
        details.findViewById(R.id.bt_repayment).performClick();
        Activity pay = next(details).get();
        String amount = AppHost.pageAmount(pay);
        assertTrue(AppHost.payOnPage(pay).contains("支付成功"));
        return amount;
    }

    @Test
    public void aBillsDetailsFromEitherListShowItAndRepayIt() throws Exception {
        AppHost.borrow(main);
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(100);
        main.findViewById(R.id.ll_creditpurse).performClick();
        Activity bills = next(main).get();
        ((ListView) bills.findViewById(R.id.lv_data)).getChildAt(0).findViewById(R.id.ll).performClick();
        Activity details = next(bills).get();
        assertTrue(texts(details).toString(), texts(details).containsAll(Arrays.asList("授信钱包账单", "生活消费",
                "距离还款日还有剩30天", "借款日期:" + LocalDate.now(), "还款日期:" + LocalDate.now().plusDays(30), "507.50")));
        details.findViewById(R.id.iv_tip).performClick();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(server.getState().seed.getJSONObject("texts").getString("INSTRUCTION")));
        assertEquals("507.50", repay(details));
        assertEquals("2", account.bills.get(0).getString("audit_status"));

        firstTermDueToday();
        main.tabGroup.getChildAt(0).performClick();
        AppHost.settle(100);
        main.findViewById(R.id.ll_repayment).performClick();
        Activity month = next(main).get();
        ((ListView) month.findViewById(R.id.lv_data)).getChildAt(0).findViewById(R.id.ll).performClick();
        details = next(month).get();
        assertTrue(texts(details).toString(), texts(details).containsAll(Arrays.asList("学习培训<01/03>",
                "距离还款日还有剩0天", "1024.00")));
        assertEquals("1024.00", repay(details));
        assertEquals("2", account.bills.get(1).getString("audit_status"));
        assertEquals("0", account.bills.get(2).getString("audit_status"));
    }

    @Test
    public void repayDoesNothingOnABillWhoseDetailsDidNotArrive() throws Exception {
        AppHost.borrow(main);
        withdrawalDueToday();
        main.findViewById(R.id.ll_repayment).performClick();
        ActivityController<Activity> screen = next(main);
        firstTermDueToday();
        screen.pause().resume();
        AppHost.settle(500);
        account.bills.clear();
        List<String> opened = new ArrayList<String>();
        for (int list : new int[] {R.id.lv_samil_repay, R.id.lv_data}) {
            ((ListView) screen.get().findViewById(list)).getChildAt(0).findViewById(R.id.ll).performClick();
            Activity details = next(screen.get()).get();
            opened.add(details.getClass().getSimpleName());
            details.findViewById(R.id.bt_repayment).performClick();
            assertEquals(null, shadowOf(details).getNextStartedActivity());
        }
        assertEquals(Arrays.asList("ActivityCreaditPurseBillDetails", "ActivityBigStageBillDetails"), opened);
    }

    @Test
    public void thePayScreenShowsTheServersPageWhoseFormPays() throws Exception {
        withdrawalDueToday();
        main.findViewById(R.id.ll_repayment).performClick();
        Activity month = next(main).get();
        month.findViewById(R.id.bt_repayment).performClick();
        Activity pay = next(month).get();
        assertEquals(ActivityPay.class, pay.getClass());
        assertEquals("支付", ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((WebView) pay.findViewById(R.id.wv_about)).getSettings().getJavaScriptEnabled());
        assertTrue(AppHost.payPage(pay).contains("action=\"" + pay.getString(R.string.api_host)));
        assertEquals("500.00", AppHost.pageAmount(pay));
        assertTrue(AppHost.payOnPage(pay).contains("支付成功"));
        assertEquals(3000, account.allowCashAmount);
    }
}
