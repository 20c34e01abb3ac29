/*
 * Covers the third tab and the screens it leads to. These are help, with the server's questions
 * and a dial dialog; share; about us, with the company page; and saving the two QR images. Setup
 * opens the tab before every test. openRow and awaitPage are the shared steps, each taking the
 * activity or view to start from, so they also work on screens reached from the tab.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityAboutsUs;
import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityHelp;
import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityShare;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

/** The More tab, I1 help and customer service, I3 about us and the company, I4 the QR codes. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void openMoreTab() throws Exception {
        server = AppHost.startServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 is the third tab; settling gives its fragment time to show before the tests read
        // its view.
        main.tabGroup.getChildAt(2).performClick();
        AppHost.settle(300);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** Taps the row of the tab's (or a screen's) menu and opens the screen it starts. */
    static Activity openRow(Activity from, View root, int position) throws Exception {
        // The list is looked up under the given root, so the same call works on the tab fragment's
        // view and on an activity's decor view. Passing a null view to performItemClick leaves
        // only the position for the listener to use.
        ListView rows = (ListView) root.findViewById(R.id.more_list);
        rows.performItemClick(null, position, position);
        return AppHost.open(shadowOf(from).getNextStartedActivity());
    }

    /** The page the web view was last given, once it has one. */
    static String awaitPage(final WebView web) throws Exception {
        // The result of await is not asserted here. If no page ever loads,
        // getLastLoadDataWithBaseURL returns null and reading data throws, which fails the test.
        AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(web).getLastLoadDataWithBaseURL() != null;
            }
        });
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theRowsOpenHelpShareAndAboutAndTheVersionRowWaitsForANewerVersion() throws Exception {
        View tab = main.fragments.get(2).getView();
        Class<?>[] screens = {ActivityHelp.class, ActivityShare.class, ActivityAboutsUs.class};
        for (int i = 0; i < screens.length; i++) {
            ((ListView) tab.findViewById(R.id.more_list)).performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("1.0", ((TextView) tab.findViewById(R.id.tv_version)).getText().toString());
        // While the shown version is current, the version row is expected to be disabled; per the
        // test's name, it waits for a newer version.
        assertFalse(tab.findViewById(R.id.ll).isEnabled());
    }

    @Test
    public void helpShowsTheServersQuestionsAndDialsItsServiceNumber() throws Exception {
        Activity help = openRow(main, main.fragments.get(2).getView(), 0);
        assertTrue(awaitPage((WebView) help.findViewById(R.id.wv_qa)).contains("如何申请额度"));

        help.findViewById(R.id.service_tel).performClick();
        // The latest dialog is the one the tap on the service number raised. It must show the
        // number, and its confirm button must start the dial intent.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains("400-000-0000"));
        dialog.findViewById(R.id.sure).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void aboutUsShowsTheVersionAndTheServersCompanyIntroduction() throws Exception {
        Activity about = openRow(main, main.fragments.get(2).getView(), 2);
        assertEquals("版本号：V1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The about screen's own list uses the same list id. Its row 0 opens the company
        // introduction, and rows 1 and 2 open the QR codes used in the next test.
        Activity company = openRow(about, about.getWindow().getDecorView(), 0);
        assertTrue(awaitPage((WebView) company.findViewById(R.id.wv_about)).contains("公司介绍"));
    }

    @Test
    public void aLongPressOnEitherQrCodeSavesItToThePhone() throws Exception {
        Activity about = openRow(main, main.fragments.get(2).getView(), 2);
        int[] codes = {R.id.weixin_code, R.id.weibo_code};
        String[] files = {"星桥微信公众号二维码.jpg", "星桥微博二维码.jpg"};
        for (int i = 0; i < 2; i++) {
            // i + 1 skips row 0, the company page, so i = 0 opens row 1 and i = 1 opens row 2,
            // each paired with codes[i] and files[i].
            Activity qr = openRow(about, about.getWindow().getDecorView(), i + 1);
            qr.findViewById(codes[i]).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.to_photograph).performClick();
            assertEquals("保存成功", AppHost.lastToast());
            // A non-zero length shows that image bytes were written, not just an empty file
            // created in the image directory.
            File saved = new File(FileUtils.getOrCreateDir("image"), files[i]);
            assertTrue(saved.length() > 0);
        }
    }
}
