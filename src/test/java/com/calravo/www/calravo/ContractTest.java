/*
 * Exercises the bill-day and contract-signing flows reached from the Me tab's menu, against a stub
 * server whose account is a finished applicant with an immediate credit review. Each test builds
 * one MainActivity controller in start and reaches either the wallet's contract row or the large
 * loan's contract row by its distance from the menu's end. From there it walks through choosing
 * the day, the bank card, agreeing to the contract and uploading photos, supplying camera and
 * album results by hand. Outcomes are read from toasts, result codes and the server account's
 * profile and applications. The static tap helper and the dialog lookup answer the app's dialogs
 * by their button text.
 */
package com.calravo.www.calravo;

import static com.calravo.www.calravo.BillsTest.next;
import static com.calravo.www.calravo.BillsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityBankPicExample;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivityConfirmBankCard;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivityContractPicExample;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivityContractPicExampleThree;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.pact.ActivitySubmitPactBig;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/** E7 the credit wallet's bill day, E8 the contracts. */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {
    private StubServer server;
    private Account account;
    /**
     * Kept as a controller so that menu() can pause and resume the same MainActivity to make it
     * reload.
     */
    private ActivityController<MainActivity> home;
    /**
     * Set by menu(); contractState and openRow read rows from it, so menu() must run before
     * either.
     */
    private ListView menu;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000072", "abc123", null);
        AppHost.completeApplicant(account);
        // The bank card screen later shows this name, and the card record joins it with the bank
        // and number.
        account.profile.put("name", "张三");
        // Zero review seconds lets approveWallet see the wallet opened without waiting for a
        // review.
        server.getState().seed.getJSONObject("credit").put("review_seconds", 0);
        AppHost.logIn("13800000072", "abc123");
        home = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** The Me tab's menu once the applicant's credit wallet is approved. */
    private void approveWallet() throws Exception {
        // Applies from the wallet screen and waits until its button reads as opened; finishing the
        // screen returns to home.
        Activity purse = CreditPurseTest.openPurse(home.get());
        purse.findViewById(R.id.small_top_btn).performClick();
        assertTrue(CreditPurseTest.awaitText(purse, R.id.small_top_btn, "已开通"));
        purse.finish();
    }

    /** The Me tab's menu, reloaded. */
    private ListView menu() throws Exception {
        // Pausing and resuming makes MainActivity reload before the tab at index 1 is selected and
        // the menu list is read.
        home.pause().resume();
        home.get().tabGroup.getChildAt(1).performClick();
        AppHost.settle(500);
        menu = (ListView) home.get().findViewById(R.id.lv_item);
        return menu;
    }

    /** The state the menu's contract row shows: the wallet's (last but one) or the large loan's (last). */
    private String contractState(int fromEnd) {
        // Rows are counted from the end: with N rows, fromEnd 2 is row N-2, the wallet's contract,
        // and fromEnd 1 is row N-1, the large loan's. A disabled row gets the suffix, so one
        // string states both the text and whether the row can be clicked.
        int row = menu.getAdapter().getCount() - fromEnd;
        return ((TextView) menu.getChildAt(row).findViewById(R.id.tv_right)).getText() + (menu.getAdapter().isEnabled(row) ? "" : "，不可点");
    }

    private Activity openRow(int fromEnd) throws Exception {
        int row = menu.getAdapter().getCount() - fromEnd;
        // The row is clicked through the list, and the screen that home then starts is opened and
        // returned.
        menu.performItemClick(menu.getChildAt(row), row, row);
        return AppHost.open(AppHost.awaitStarted(home.get()));
    }

    static void tap(View root, String text) {
        // Only touchable views are searched, and the first TextView whose text matches exactly is
        // clicked; with no match the failure lists all the texts under root.
        for (View view : root.getTouchables()) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + AppHost.texts(root));
    }

    private static View dialog() {
        // This is the most recent dialog shown anywhere in the app, so each tap must come before
        // the next dialog opens.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The day screen's next step with the grid's position tapped. */
    private static Intent chooseDay(Activity day, int position) {
        GridView days = (GridView) day.findViewById(R.id.gv_date);
        // Positions are zero-based: position 9 is the day the next screen shows as the 10th, and
        // the server saves bill_date "10".
        days.performItemClick(days.getChildAt(position), position, position);
        day.findViewById(R.id.bt_next).performClick();
        // Null means the day screen started nothing, which is how a refused day shows.
        return shadowOf(day).getNextStartedActivity();
    }

    @Test
    public void theWalletsBillDayIsSetAndTheBankCardComesNext() throws Exception {
        approveWallet();
        menu();
        assertEquals("待上传", contractState(2));
        Activity complete = AppHost.open(chooseDay(openRow(2), 9));
        // The completion screen lists the chosen day and a second day five later: 10 gives 15
        // here, and 23 gives 28 in the next test.
        assertTrue(texts(complete).containsAll(Arrays.asList("每个月10号", "每个月15号")));
        complete.findViewById(R.id.bt_complete).performClick();
        Intent next = AppHost.awaitStarted(complete);
        assertEquals(ActivityConfirmBankCard.class.getName(), next.getComponent().getClassName());
        // type 1 marks the wallet's bank card flow; the large loan's row opens the bank screen
        // with type 2.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("账单日设置成功", AppHost.lastToast());
        // The completion screen sets result code 222 for whatever opened it.
        assertEquals(222, shadowOf(complete).getResultCode());
        assertEquals("10", account.profile.getString("bill_date"));
    }

    @Test
    public void onlyTheFirstTwentyThreeDaysMayBeTheBillDay() throws Exception {
        approveWallet();
        menu();
        Activity day = openRow(2);
        // Position 23, the 24th day, starts nothing and shows a toast; position 22, the 23rd day,
        // is the last one accepted.
        assertNull(chooseDay(day, 23));
        assertEquals("请选择一个账单日", AppHost.lastToast());
        assertTrue(texts(AppHost.open(chooseDay(day, 22))).containsAll(Arrays.asList("每个月23号", "每个月28号")));
    }

    /** The contract's upload screen, from the bank card screen: the card confirmed, the contract read and agreed to. */
    private Activity signContract(Activity bank) throws Exception {
        assertEquals("张三", ((TextView) bank.findViewById(R.id.tv_name)).getText().toString());
        bank.findViewById(R.id.choose_bank).performClick();
        AppHost.settle(300);
        // The first dialog confirms the bank choice; the second, after the card number, confirms
        // moving on.
        tap(dialog(), "确定");
        ((EditText) bank.findViewById(R.id.et_bankid)).setText("6222020200112233445");
        bank.findViewById(R.id.bt_next).performClick();
        tap(dialog(), "确定");
        Activity pact = next(bank).get();
        // Bank, name and card number are all saved on the server's profile before the contract
        // screen shows.
        assertEquals("中国工商银行 张三 6222020200112233445", account.profile.getString("bank_name") + " "
                + account.profile.getString("name") + " " + account.profile.getString("bank_account"));
        // The contract HTML is taken from the WebView's last loaded data and is used as the
        // failure message below.
        String contract = shadowOf((WebView) pact.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
        // Next stays disabled until the agreement box is checked.
        assertFalse(pact.findViewById(R.id.bt_next).isEnabled());
        pact.findViewById(R.id.check_box).performClick();
        AppHost.settle(100);
        pact.findViewById(R.id.bt_next).performClick();
        Activity upload = AppHost.open(shadowOf(pact).getNextStartedActivity());
        // The contract's title must match the upload screen that opened: the large-loan screen
        // expects the large-loan contract, and any other screen expects the wallet's.
        assertTrue(contract, contract.contains(upload instanceof ActivitySubmitPactBig ? "大额分期借款合同" : "信用钱包借款合同"));
        return upload;
    }

    /** A photo of the contract on this machine, as the camera leaves it. */
    private static String photo(Activity screen) throws Exception {
        // Always the same file name, so each call overwrites the last one with a blank 40 by 30
        // RGB JPEG written by ImageIO.
        File file = new File(screen.getFilesDir(), "pact.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    /** Takes the photo of each slot of the grids, but the last one of all when leaveOne. */
    private static void takePhotos(Activity upload, boolean leaveOne, int... grids) throws Exception {
        for (int id : grids) {
            GridView grid = (GridView) upload.findViewById(id);
            // One slot is dropped only for the last grid listed and only when leaveOne is set:
            // with grids one and two, every slot of one and all but the last slot of two are
            // filled.
            for (int i = 0; i < grid.getAdapter().getCount() - (leaveOne && id == grids[grids.length - 1] ? 1 : 0); i++) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                // Each slot opens a dialog; choosing the camera starts an activity whose result is
                // supplied as RESULT_OK with the photo's path in the "file" extra.
                tap(dialog(), "拍照");
                shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK,
                        new Intent().putExtra("file", photo(upload)));
            }
        }
        AppHost.settle(100);
    }

    /** Whether the upload screen closes, its photos sent. */
    private static boolean sent(final Activity upload) throws Exception {
        return AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The upload screen finishes itself once its photos are sent, so isFinishing
                // stands for a successful submit.
                return upload.isFinishing();
            }
        });
    }

    @Test
    public void theLargeLoansContractIsSignedAndItsPhotosUploaded() throws Exception {
        // AppHost.borrow gives the account a large loan, which makes the menu's last row its
        // contract.
        AppHost.borrow(home.get());
        menu();
        assertEquals("待上传", contractState(1));
        Activity bank = openRow(1);
        assertEquals(2, bank.getIntent().getIntExtra("type", 0));
        Activity upload = signContract(bank);
        Class<?>[] examples = {ActivityContractPicExample.class, ActivityContractPicExampleThree.class, ActivityBankPicExample.class};
        int[] links = {R.id.tv_sl1, R.id.tv_sl2, R.id.tv_sl3};
        // Each of the three example links opens its own example screen, and each of these carries
        // type 2 from the upload screen.
        for (int i = 0; i < links.length; i++) {
            upload.findViewById(links[i]).performClick();
            Activity example = AppHost.open(shadowOf(upload).getNextStartedActivity());
            assertEquals(examples[i], example.getClass());
            assertEquals(2, example.getIntent().getIntExtra("type", 0));
        }
        takePhotos(upload, false, R.id.contact_list_one, R.id.contact_list_two, R.id.contact_list_three);
        upload.findViewById(R.id.btn_submit).performClick();
        assertTrue(sent(upload));
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertEquals("保存成功", AppHost.lastToast());
        JSONObject loan = account.applications.get(0);
        // A full upload moves the loan to process node "7" with seven images, one for each slot
        // across the three grids.
        assertEquals("7", loan.getString("current_process_node"));
        assertEquals(7, loan.getJSONObject("contract_images").size());
        menu();
        // Once uploaded, the large loan's row shows the uploaded state and can no longer be
        // clicked.
        assertEquals("已上传，不可点", contractState(1));
    }

    @Test
    public void theContractIsSentOnlyWithEveryPhotoOfItsSet() throws Exception {
        approveWallet();
        menu();
        Activity complete = AppHost.open(chooseDay(openRow(2), 0));
        complete.findViewById(R.id.bt_complete).performClick();
        Activity upload = signContract(next(complete).get());
        takePhotos(upload, true, R.id.contact_list_one, R.id.contact_list_two);
        upload.findViewById(R.id.btn_submit).performClick();
        // With one photo missing, the submit stops at a toast and no images reach the server.
        assertEquals("必须上传所有图片", AppHost.lastToast());
        AppHost.settle(300);
        assertNull(account.applications.get(0).get("contract_images"));

        GridView bankCard = (GridView) upload.findViewById(R.id.contact_list_two);
        // The bank card grid's first slot is filled from the album; that path returns the photo as
        // a file Uri in the intent's data, not in the "file" extra.
        bankCard.performItemClick(bankCard.getChildAt(0), 0, 0);
        tap(dialog(), "从相册选择");
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(photo(upload)))));
        AppHost.settle(500);
        upload.findViewById(R.id.btn_submit).performClick();
        assertTrue(sent(upload));
        assertEquals("7", account.applications.get(0).getString("current_process_node"));
        // The wallet's contract is complete with five images across its two grids.
        assertEquals(5, account.applications.get(0).getJSONObject("contract_images").size());
    }
}
