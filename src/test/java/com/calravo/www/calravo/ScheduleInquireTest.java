/*
 * Follows a credit application through the progress screen as the server's review moves on. Setup
 * makes an account with a complete applicant, logs in, opens the tabs and sends the purse
 * application through the CreditPurseTest helpers until its button shows under review, then closes
 * the purse. Tests then change the server's credit seed or edit the account's application JSON
 * directly and call openProgress again, which finishes the old screen and opens a new one, so
 * every check reads a fresh load. tab(i) reads the texts of the i-th fragment, and tapTab switches
 * the radio tabs.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.State;
import com.calravo.www.calravo.server.State.Account;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.service.UpdateProgressService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/** D3 track the application progress. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleInquireTest {
    private StubServer server;
    /**
     * Kept so tests can edit its certification and applications in place.
     */
    private Account account;
    private MainActivity main;
    /**
     * The progress screen now open; null until the first openProgress, then replaced on each call.
     */
    private FragmentActivity progress;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000032", "abc123", null);
        AppHost.completeApplicant(account);
        AppHost.logIn("13800000032", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity purse = CreditPurseTest.openPurse(main);
        // Sends the purse application; awaitText waits until the button label shows the
        // under-review state.
        purse.findViewById(R.id.small_top_btn).performClick();
        assertTrue(CreditPurseTest.awaitText(purse, R.id.small_top_btn, "审核中"));
        // Closed so the home screen is the one the tiles are tapped on.
        purse.finish();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** The progress screen from its home tile, showing the credit wallet's tab once it is loaded. */
    private List<String> openProgress() throws Exception {
        if (progress != null) {
            // Only one progress screen lives at a time, and the new one loads the progress again.
            progress.finish();
        }
        main.findViewById(R.id.ll_progress_quiry).performClick();
        // The tile starts the screen directly, so its intent is read without waiting.
        progress = (FragmentActivity) AppHost.open(shadowOf(main).getNextStartedActivity());
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The first stage's text in the wallet tab marks the load as done.
                return tab(0).contains("申请成功");
            }
        }));
        // A snapshot taken at that moment; later changes need another call.
        return tab(0);
    }

    private List<String> tab(int index) {
        // Fragments are indexed in the order the manager holds them; an index past the last throws
        // IndexOutOfBoundsException.
        return AppHost.texts(progress.getSupportFragmentManager().getFragments().get(index).getView());
    }

    /** Taps the progress tab at index; exactly that tab is checked afterwards. */
    private void tapTab(int index) {
        RadioGroup group = (RadioGroup) progress.findViewById(R.id.progress_rg);
        group.getChildAt(index).performClick();
        // Checks every tab, so a second tab left checked also fails.
        for (int i = 0; i < group.getChildCount(); i++) {
            assertEquals("tab " + i + " after tapping " + index, i == index, ((RadioButton) group.getChildAt(i)).isChecked());
        }
    }

    private void staffReview() {
        // With zero review seconds, the next progress load shows the review passed, as the tests
        // below rely on.
        server.getState().seed.getJSONObject("credit").put("review_seconds", 0);
    }

    private static String daysAgo(int days) {
        // The long literal keeps the product from overflowing int: 25 days is 2,160,000,000 ms,
        // past Integer.MAX_VALUE; 4 days gives 345,600,000. The format uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    @Test
    public void anOpenProgressScreenFollowsTheReviewThroughTheBackgroundPoll() throws Exception {
        // Before the review, the wallet tab shows the under-review stage.
        assertTrue(openProgress().contains("资料审核中"));
        // Only created, not bound: the test expects the service's poll alone to reload the open
        // screen.
        Robolectric.buildService(UpdateProgressService.class).create();
        staffReview();
        assertTrue("the review's message makes the poll load the progress again", AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab(0).contains("资料审核通过");
            }
        }));
    }

    @Test
    public void theWalletTabFollowsTheApplicationFromReviewToTheContract() throws Exception {
        List<String> texts = openProgress();
        // Index 0 holds the first stage and index 2 the review stage.
        assertEquals("申请成功", texts.get(0));
        assertEquals("资料审核中", texts.get(2));

        staffReview();
        texts = openProgress();
        assertTrue(texts.toString(), texts.contains("资料审核通过"));
        assertTrue(texts.contains("待上传合同"));
        // The passed review is dated today, compared by the first ten characters of the server's
        // current time.
        assertTrue(texts.contains(State.now().substring(0, 10)));

        tapTab(1);
        AppHost.settle(500);
        // No stage application exists yet, so the second tab shows no text.
        assertTrue(tab(1).isEmpty());

        // Sixty review seconds keep the new stage application under review.
        server.getState().seed.getJSONObject("credit").put("review_seconds", 60);
        Activity stage = BigStageTest.openStage(main);
        stage.findViewById(R.id.bt_enchashment).performClick();
        assertTrue(CreditPurseTest.awaitText(stage, R.id.bt_enchashment, "审核中"));
        // Reopened so both applications are loaded into a fresh screen.
        openProgress();
        tapTab(1);
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab(1).contains("资料审核中");
            }
        }));
        // While tab 1 is selected, the wallet tab shows no text.
        assertTrue(tab(0).isEmpty());
        tapTab(0);
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Switching back reloads the wallet and empties the second tab.
                return tab(0).contains("资料审核通过") && tab(1).isEmpty();
            }
        }));
    }

    @Test
    public void aRefusalShowsAtTheCheckThatFailedWithItsDate() throws Exception {
        // A certification status of 2 set before the review makes it end in refusal.
        account.certification.put("status", 2);
        staffReview();
        List<String> texts = openProgress();
        assertTrue(texts.toString(), texts.contains("申请拒绝"));
        JSONObject application = account.applications.get(0);
        // The refusal is recorded at node 2 with result 3.
        assertEquals("2", application.getString("current_process_node"));
        assertEquals("3", application.getString("audit_result"));
        // The refused check's date is shown by its date part.
        assertTrue(texts.contains(application.getString("oneself_phone_check_refuse_date").substring(0, 10)));
    }

    @Test
    public void aRejectedContractMayBeUploadedAgainForThreeDays() throws Exception {
        staffReview();
        openProgress();
        JSONObject application = account.applications.get(0);
        // Node 7 with result 2 is a rejected contract; only the reject date changes between the
        // next two loads.
        application.put("current_process_node", "7");
        application.put("audit_result", "2");
        application.put("offline_check_reject_date", daysAgo(2));
        // Rejected two days ago, the contract may still be uploaded again.
        assertTrue(openProgress().contains("重新上传合同"));

        application.put("offline_check_reject_date", daysAgo(4));
        // At four days the window has passed and the screen asks for a new application.
        assertTrue(openProgress().contains("请重新申请"));

        // Result 1 at the same node shows the contract uploaded and the application approved.
        application.put("audit_result", "1");
        List<String> texts = openProgress();
        assertTrue(texts.contains("已上传合同"));
        assertTrue(texts.contains("业务申请通过"));
    }
}
