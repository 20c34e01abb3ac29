/*
 * Tests the credit wallet's bill list, repayment and instalment against a stub server. start
 * prepares an applicant with an immediate review and withdraws once through AppHost.withdraw so
 * that one bill exists. It then opens the bill screen from the Me tab and keeps its controller, so
 * that back() can pause and resume it to reload after a payment. Bills are read as the flat list
 * of texts in the first tab's fragment, and the stage and fee screens are reached through
 * splitOver and stagePay. The pay helper returns the amount a payment page asked for, and the
 * server account's bills and allowCashAmount confirm what the screens show.
 */
package com.calravo.www.calravo;

import static com.calravo.www.calravo.BillsTest.next;
import static com.calravo.www.calravo.BillsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.m_view.ui_activity.ui_index.ActivityBillStage;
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
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;

/** E3 the credit wallet's bills, E5 their instalment. */
@RunWith(RobolectricTestRunner.class)
public class CreditPurseBillTest {
    private StubServer server;
    private Account account;
    /**
     * Kept as a controller so that back() can pause and resume the bill screen to reload it.
     */
    private ActivityController<Activity> screen;
    /**
     * The same activity as screen, cast so that its tab fragments can be reached.
     */
    private FragmentActivity bills;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000052", "abc123", null);
        AppHost.completeApplicant(account);
        server.getState().seed.getJSONObject("credit").put("review_seconds", 0);
        AppHost.logIn("13800000052", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One withdrawal, which the first test shows as a single 507.50 bill due in 30 days.
        AppHost.withdraw(main);
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(100);
        main.findViewById(R.id.ll_creditpurse).performClick();
        screen = next(main);
        bills = (FragmentActivity) screen.get();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private View tab(int index) {
        // Fragment 0 holds the pending bills and fragment 1 the paid ones once the paid tab is
        // chosen.
        return bills.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** Back on the bills from a screen they opened. */
    private List<String> back() throws Exception {
        screen.pause().resume();
        AppHost.settle(500);
        return AppHost.texts(tab(0));
    }

    /** What a bill due the months from today shows as left. */
    static String left(int months) {
        // Counts days between today and the same date the given months ahead, so it follows month
        // lengths: from the 10th of a 31-day month, one month ahead gives 剩余31天.
        return "剩余" + ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().plusMonths(months)) + "天";
    }

    /** Pays on the page the button opens, giving the amount it asked for. */
    static String pay(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        Activity pay = next(from).get();
        // The amount is read before paying so that callers can compare it with the total the bill
        // screen showed.
        String amount = AppHost.pageAmount(pay);
        assertTrue(AppHost.payOnPage(pay).contains("支付成功"));
        return amount;
    }

    @Test
    public void walletBillsAreRepaidAndGoToThePaidTab() throws Exception {
        assertEquals(Arrays.asList("生活消费", "借款日期:" + LocalDate.now(), "507.50", "剩余30天", "全选", "合计:", "507.50",
                "分期", "还款"), AppHost.texts(tab(0)));
        assertEquals("507.50", pay(bills, R.id.bt_repayment));
        // Repaying the only bill empties the pending tab and restores the full 3000 the account
        // may withdraw.
        assertEquals("[没有待还账单]", back().toString());
        assertEquals(3000, account.allowCashAmount);
        bills.findViewById(R.id.rb_three).performClick();
        AppHost.settle(500);
        // The paid tab lists the bill with its bill day 30 days out.
        assertEquals(Arrays.asList("生活消费", "账单日:" + LocalDate.now().plusDays(30), "507.50", "已还账单"),
                AppHost.texts(tab(1)));
    }

    /** The selected bills split over the periods picked on the stage screen, their first stage paid. */
    private Activity splitOver(int periods) throws Exception {
        bills.findViewById(R.id.bt_stage).performClick();
        Activity stage = next(bills).get();
        GridView options = (GridView) stage.findViewById(R.id.gv_stage);
        // The option grid starts at 2 periods, so the position is periods minus 2: 3 periods is
        // position 1, and the five options cover 2 to 6.
        options.performItemClick(options.getChildAt(periods - 2), periods - 2, periods - 2);
        AppHost.settle(500);
        return stage;
    }

    /** The fee screen of the selected bills split over the periods. */
    private Activity stagePay(int periods) throws Exception {
        Activity stage = splitOver(periods);
        stage.findViewById(R.id.bt_stage).performClick();
        return next(stage).get();
    }

    @Test
    public void selectedBillsAreSplitAndTheFirstStageIsPaidWithItsFee() throws Exception {
        Activity stage = splitOver(3);
        assertEquals(ActivityBillStage.class, stage.getClass());
        assertEquals(5, ((GridView) stage.findViewById(R.id.gv_stage)).getAdapter().getCount());
        // 507.50 over 3 stages gives 169.17 + 169.17 + 169.16 = 507.50, with the odd cent taken
        // off the last stage, and a 1.69 fee on each stage.
        assertEquals(Arrays.asList("账单分期", "待分期金额", "507.50", "选择分期期数", "2", "期", "3", "期", "4", "期", "5", "期",
                "6", "期", "分期明细", "还款日期", "本期金额", "服务费", LocalDate.now().toString(), "169.17", "1.69",
                LocalDate.now().plusMonths(1).toString(), "169.17", "1.69", LocalDate.now().plusMonths(2).toString(),
                "169.16", "1.69", "确认分期"), texts(stage));
        stage.findViewById(R.id.bt_stage).performClick();
        Activity fee = next(stage).get();
        // Only the first stage is charged now: 169.17 plus its 1.69 fee is 170.86.
        assertEquals(Arrays.asList("分期费用", "还款日期", LocalDate.now().toString(), "分期金额", "169.17", "服务费", "1.69",
                "合计", "170.86", "确认支付"), texts(fee));
        assertEquals("170.86", pay(fee, R.id.bt_pay));
        // The two later stages stay listed with their fees added: 169.17 + 1.69 = 170.86 and
        // 169.16 + 1.69 = 170.85; the total is 0.00 because neither is due yet.
        assertEquals(Arrays.asList("生活消费", "<02/03>", "借款日期:" + LocalDate.now(), "170.86", left(1),
                "生活消费", "<03/03>", "借款日期:" + LocalDate.now(), "170.85", left(2), "全选", "合计:", "0.00", "分期", "还款"),
                back());
        assertEquals(2666, account.allowCashAmount);
    }

    /** The total the bottom bar shows. */
    private String total() {
        List<String> texts = AppHost.texts(tab(0));
        // The total is the text that follows the label in the tab's text list.
        return texts.get(texts.indexOf("合计:") + 1);
    }

    private boolean checked(int row) {
        View box = ((ListView) tab(0).findViewById(R.id.lv_data)).getChildAt(row).findViewById(R.id.cb_selecte);
        // A row counts as checked when its box's drawable was created from cb_selector.
        return shadowOf(((ImageView) box).getDrawable()).getCreatedFromResId() == R.drawable.cb_selector;
    }

    @Test
    public void theTotalAndTheSelectionPaidAreTheBillsDueAndTheBillsChecked() throws Exception {
        pay(stagePay(3), R.id.bt_pay);
        // Moving stage 2's repay date to today makes it due, so it joins the selection below.
        for (JSONObject bill : account.bills) {
            if (bill.getIntValue("current_term") == 2) {
                bill.put("repay_date", LocalDate.now().toString());
            }
        }
        Activity purse = CreditPurseTest.openPurse(main);
        GridView amounts = (GridView) purse.findViewById(R.id.gv_enchashment);
        // A second withdrawal of the first amount adds another 507.50 bill alongside the stages.
        amounts.performItemClick(amounts.getChildAt(0), 0, 0);
        purse.findViewById(R.id.bt_enchashment).performClick();
        assertTrue(CreditPurseTest.awaitText(purse, R.id.tv_enchashment_max, "本次最多可提现2166元"));
        // The due bills are selected: stage 2 at 0 days left and the new bill give 170.86 + 507.50
        // = 678.36, while stage 3 stays out.
        assertEquals(Arrays.asList("生活消费", "<02/03>", "借款日期:" + LocalDate.now(), "170.86", "剩余0天",
                "生活消费", "借款日期:" + LocalDate.now(), "507.50", "剩余30天",
                "生活消费", "<03/03>", "借款日期:" + LocalDate.now(), "170.85", left(2), "全选", "合计:", "678.36", "分期", "还款"),
                back());
        // The split screen's pending amount, at text index 2, is the selected total.
        assertEquals("678.36", texts(splitOver(2)).get(2));

        View all = tab(0).findViewById(R.id.cb_check);
        // Select all adds stage 3, giving 678.36 + 170.85 = 849.21; a second click restores the
        // due selection rather than clearing it.
        all.performClick();
        assertEquals("849.21", total());
        all.performClick();
        assertEquals("678.36", total());
        assertTrue(checked(0) && checked(1) && !checked(2));
        // Repaying charges only the checked rows, the same 678.36.
        assertEquals("678.36", pay(bills, R.id.bt_repayment));
    }
}
