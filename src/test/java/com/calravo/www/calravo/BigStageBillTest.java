package com.calravo.www.calravo;

import static com.calravo.www.calravo.BillsTest.next;
import static com.calravo.www.calravo.BillsTest.texts;
import static com.calravo.www.calravo.CreditPurseBillTest.pay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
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

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

/** E4 the large loan's bills. */
@RunWith(RobolectricTestRunner.class)
public class BigStageBillTest {
    private StubServer server;
    private Account account;
    private ActivityController<Activity> screen;
    private FragmentActivity bills;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000062", "abc123", null);
        AppHost.completeApplicant(account);
        server.getState().seed.getJSONObject("credit").put("review_seconds", 0);
        AppHost.logIn("13800000062", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.borrow(main);
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(100);
        main.findViewById(R.id.ll_bigstage).performClick();
        screen = next(main);
        bills = (FragmentActivity) screen.get();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private View tab(int index) {
        return bills.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Back on the bills from a screen they opened, reloaded. */
    private List<String> back() throws Exception {
        screen.pause().resume();
        AppHost.settle(500);
        return AppHost.texts(tab(0));
    }

    private void check(int... rows) {
        for (int row : rows) {
            ((ListView) tab(0).findViewById(R.id.lv_data)).getChildAt(row).findViewById(R.id.cb_selecte).performClick();
        }
    }

    private String total() {
        List<String> texts = AppHost.texts(tab(0));
        return texts.get(texts.indexOf("合计:") + 1);
    }

    @Test
    public void largeLoanBillsAreSplitAgainAndRepaid() throws Exception {
        assertTrue(AppHost.texts(tab(0)).containsAll(Arrays.asList("<01/03>", "还款日:" + LocalDate.now().plusMonths(1),
                "<03/03>", "还款日:" + LocalDate.now().plusMonths(3), "1024.00")));
        assertEquals("0.00", total());
        check(0, 1);
        assertEquals("2048.00", total());
        bills.findViewById(R.id.bt_stage).performClick();
        Activity stage = next(bills).get();
        GridView options = (GridView) stage.findViewById(R.id.gv_stage);
        assertEquals(5, options.getAdapter().getCount());
        assertEquals("2048.00", texts(stage).get(2));
        options.performItemClick(options.getChildAt(0), 0, 0);
        AppHost.settle(500);
        stage.findViewById(R.id.bt_stage).performClick();
        Activity fee = next(stage).get();
        assertEquals(Arrays.asList("分期费用", "还款日期", LocalDate.now().toString(), "分期金额", "1024.00", "服务费", "10.24",
                "合计", "1034.24", "确认支付"), texts(fee));
        assertEquals("1034.24", pay(fee, R.id.bt_pay));

        List<String> texts = back();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("<02/02>", "1034.24", "<03/03>", "1024.00")));
        assertEquals(2, ((ListView) tab(0).findViewById(R.id.lv_data)).getAdapter().getCount());
        bills.findViewById(R.id.cb_check).performClick();
        assertEquals("2058.24", pay(bills, R.id.bt_repayment));
        assertEquals("[没有待还账单]", back().toString());
        bills.findViewById(R.id.rb_two).performClick();
        AppHost.settle(500);
        assertEquals(3, ((ListView) tab(1).findViewById(R.id.lv_data)).getAdapter().getCount());
    }

    /** The toast a tap on the stage button gives with the rows checked. */
    private String stageRefusal(int... rows) throws Exception {
        back();
        check(rows);
        bills.findViewById(R.id.bt_stage).performClick();
        return AppHost.lastToast();
    }

    @Test
    public void splittingAgainTakesAFewLeadingBillsWithAtMostOneOverdue() throws Exception {
        JSONObject split = server.getState().seed.getJSONObject("credit").getJSONObject("large_split");
        assertEquals("请选择需要分期的账单", stageRefusal());
        assertEquals("请按账单分期期数顺序选择要分期的账单", stageRefusal(0, 2));
        split.put("dataSelectedBills", "2");
        assertEquals("要分期的账单最多可选2期", stageRefusal(0, 1, 2));
        split.put("dataSelectedBills", "3");
        int month = LocalDate.now().plusMonths(2).getMonthValue();
        split.put("dataAccessMonth", "1," + (month - 1));
        assertEquals("要分期的账单还款日期不能超过" + (month - 1) + "月", stageRefusal(0, 1));
        for (JSONObject bill : account.bills) {
            bill.put("repay_date", LocalDate.parse(bill.getString("repay_date")).minusMonths(3).toString());
        }
        assertEquals("逾期账单超过1期，请还款后再申请分期", stageRefusal());
        assertTrue(server.getState().payments.isEmpty());
    }
}
