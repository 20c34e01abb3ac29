package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.calravo.www.calravo.CreditPurseTest.awaitText;
import static com.calravo.www.calravo.CreditPurseTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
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

import java.util.concurrent.Callable;

/** D2 apply for the large instalment loan. */
@RunWith(RobolectricTestRunner.class)
public class BigStageTest {
    private StubServer server;
    private Account account;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000022", "abc123", null);
    }

    private void logInAndOpenHome() throws Exception {
        AppHost.logIn("13800000022", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** The loan screen from its home tile, once the monthly options of the first amount show. */
    static Activity openStage(MainActivity main) throws Exception {
        main.findViewById(R.id.ll_right).performClick();
        final Activity stage = AppHost.open(shadowOf(main).getNextStartedActivity());
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(stage, R.id.money_enerymonth).length() > 0;
            }
        }));
        return stage;
    }

    @Test
    public void aCompleteApplicantAppliesForAnAmountOverSixMonths() throws Exception {
        AppHost.completeApplicant(account);
        server.getState().seed.getJSONObject("credit").put("review_seconds", 0);
        logInAndOpenHome();
        Activity stage = openStage(main);
        assertEquals("月供1024.00元，分3个月", text(stage, R.id.money_enerymonth));
        assertEquals("最高可借20000元", text(stage, R.id.tv_enchashment_max));

        GridView amounts = (GridView) stage.findViewById(R.id.stagesoptions_money);
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        assertTrue(awaitText(stage, R.id.money_enerymonth, "月供1706.67元，分3个月"));
        GridView months = (GridView) stage.findViewById(R.id.stagesoptions_time);
        months.performItemClick(months.getChildAt(1), 1, 1);
        assertEquals("月供873.33元，分6个月", text(stage, R.id.money_enerymonth));

        stage.findViewById(R.id.bt_enchashment).performClick();
        assertTrue(awaitText(stage, R.id.bt_enchashment, "申请已通过"));
        assertEquals("申请已提交", AppHost.lastToast());
        JSONObject loan = account.applications.get(0);
        assertEquals("2", loan.getString("loan_type"));
        assertEquals(5000, loan.getIntValue("req_quota"));
        assertEquals(6, loan.getIntValue("loan_period"));
        assertEquals("873.33", loan.getString("monthpay_amt"));
    }

    @Test
    public void theGatesAskForLoginThenCertificationThenTheProfile() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_right).performClick();
        Activity stage = AppHost.open(shadowOf(main).getNextStartedActivity());
        assertTrue(awaitText(stage, R.id.bt_enchashment, "登录后申请"));
        stage.findViewById(R.id.bt_enchashment).performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(stage).getNextStartedActivity().getComponent().getClassName());

        logInAndOpenHome();
        stage = openStage(main);
        stage.findViewById(R.id.bt_enchashment).performClick();
        Intent next = AppHost.awaitStarted(stage);
        assertEquals(ActivityCertification.class.getName(), next.getComponent().getClassName());

        account.certification.put("status", 3);
        account.profile.put("is_uploadimage", 1);
        AppHost.settle(300);
        stage.findViewById(R.id.bt_enchashment).performClick();
        next = AppHost.awaitStarted(stage);
        assertEquals(ActivityConmpleteInfo.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("appoint", -1));
        assertTrue(account.applications.isEmpty());
    }

    @Test
    public void anAmountOverTheLimitGetsNoMonthlyOptionsAndCannotBeSent() throws Exception {
        AppHost.completeApplicant(account);
        logInAndOpenHome();
        Activity stage = openStage(main);
        GridView amounts = (GridView) stage.findViewById(R.id.stagesoptions_money);
        CreditPurseTest.enterOtherAmount(amounts, "20001");
        assertTrue(awaitText(stage, R.id.money_enerymonth, ""));
        assertEquals("借款金额须在1至20000元之间", AppHost.lastToast());
        AppHost.settle(300);
        stage.findViewById(R.id.bt_enchashment).performClick();
        assertEquals("请选择分期期数", AppHost.lastToast());

        CreditPurseTest.enterOtherAmount(amounts, "20000");
        assertTrue(awaitText(stage, R.id.money_enerymonth, "月供6826.67元，分3个月"));
        assertEquals(6, ((GridView) stage.findViewById(R.id.stagesoptions_time)).getAdapter().getCount());
        assertTrue(account.applications.isEmpty());
    }
}
