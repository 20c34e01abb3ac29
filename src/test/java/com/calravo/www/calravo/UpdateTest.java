/*
 * Tests the app's update check against the stub server, whose seeded "version" record the tests
 * rewrite through publish. Each test opens MainActivity, whose home tab checks the version and may
 * show an update dialog; updateDialog picks that dialog out among Robolectric's dialogs. Accepting
 * the dialog downloads the package through DownloadWcsApkService, which setup binds by hand, and
 * ends in an install intent. Cancelling keeps the app open unless the update is forced, and the
 * "More" tab's version row runs the check again.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.update.DownloadWcsApkService;
import com.calravo.www.calravo.utils.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** J1 the update check and download, with the version comparison and the forced update. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Server state is per test; publish edits its seed before MainActivity is opened.
     */
    private StubServer server;
    /**
     * Set by openHome; a second call replaces it with a new MainActivity.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        // The device's part: its storage is mounted (and the app's folder on it is the one a
        // fresh process finds), and Android creates the download service the app binds to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Points the app's root folder at the "apk" folder on the mounted storage, where the
        // download is written.
        BaseApplication.rootDir = FileUtils.getOrCreateDir("apk").getPath();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not create services for bindService; registering this instance's binder
        // under the service's component lets the app's bind connect to it.
        DownloadWcsApkService service = Robolectric.buildService(DownloadWcsApkService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadWcsApkService.class), service.onBind(null));
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /**
     * Rewrites the version the server offers; digit_no 2 counts as newer than the version the app
     * already has, since the unchanged seed shows no dialog, and force_update "1" makes the
     * dialog's cancel close the app while "0" does not.
     */
    private void publish(int digitNo, String forceUpdate) {
        server.getState().seed.getJSONObject("version").put("digit_no", digitNo);
        server.getState().seed.getJSONObject("version").put("force_update", forceUpdate);
    }

    /** The update dialog, when one shows. */
    private static Dialog updateDialog() {
        // getLatestDialog can return a dialog that has already closed, or some other dialog, so it
        // counts only while it is showing and only if it has the update layout's messagetop view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.messagetop) != null ? dialog : null;
    }

    /** Opens the app's tabs and lets the home tab check the version; its update dialog, if any. */
    private Dialog openHome(boolean offered) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager banners = (ViewPager) main.findViewById(R.id.autoLoop);
        // Waits until the banner pager has an adapter, a sign that the home tab has loaded, before
        // looking for the dialog; the await's result is not checked here.
        AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banners.getAdapter() != null;
            }
        });
        // An absent dialog cannot be waited for, so this case just settles for a fixed 500 and
        // then looks, while the other case waits until the dialog shows.
        if (!offered) {
            AppHost.settle(500);
        } else {
            AppHost.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return updateDialog() != null;
                }
            });
        }
        // null when no update dialog is showing, which is what the same-version case asserts.
        return updateDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndItsFileDownloadedAndInstalled() throws Exception {
        publish(2, "0");
        Dialog dialog = openHome(true);
        assertNotNull("home offers the update", dialog);
        assertEquals("新版本上线：优化首页与账单体验，修复已知问题。",
                ((TextView) dialog.findViewById(R.id.messagetop)).getText().toString());
        // The package bytes the stub server serves, so the dialog's size line is just their count:
        // a 1024-byte file would show "更新包大小:1024B".
        byte[] apk = server.getState().files.get("apk/calravo-update.apk");
        assertEquals("更新包大小:" + apk.length + "B", ((TextView) dialog.findViewById(R.id.messagebottom)).getText().toString());

        // The confirm starts the download through the bound service; the install intent appears
        // only after it finishes, so the test waits for it.
        dialog.findViewById(R.id.sure).performClick();
        Intent install = AppHost.awaitStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file name carries the published version number as a prefix: digit_no 2 and
        // calravo-update.apk give 2calravo-update.apk.
        assertTrue(install.getData().getPath().endsWith("/2calravo-update.apk"));
        // Byte-for-byte equality proves the whole served file was written to disk.
        assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void onlyAHigherVersionNumberCountsAsNewOnHomeAndOnTheMoreTab() throws Exception {
        // With the seed unchanged, the home tab shows no dialog.
        assertEquals("same version: no dialog", null, openHome(false));
        // Child 2 of tabGroup is the "More" tab. Its version row stays disabled while no newer
        // version is known.
        main.tabGroup.getChildAt(2).performClick();
        AppHost.settle(300);
        View tab = main.fragments.get(2).getView();
        assertFalse(tab.findViewById(R.id.ll).isEnabled());

        publish(2, "0");
        // Opens a second MainActivity, so the home tab checks again and now finds version 2.
        final Dialog dialog = openHome(true);
        dialog.findViewById(R.id.cancel).performClick();
        // A cancel on a non-forced update only closes the dialog.
        assertFalse(main.isFinishing());
        main.tabGroup.getChildAt(2).performClick();
        AppHost.settle(300);
        // Reads the fragment's view again after the tab click instead of reusing the earlier one.
        tab = main.fragments.get(2).getView();
        assertEquals("检测到新版本", ((TextView) tab.findViewById(R.id.tv_version)).getText().toString());
        tab.findViewById(R.id.ll).performClick();
        assertTrue("the version row checks again", AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requires a dialog other than the cancelled one, so a fresh check must have run,
                // not just the old dialog showing again.
                return updateDialog() != null && updateDialog() != dialog;
            }
        }));
    }

    @Test
    public void cancellingAForcedUpdateLeavesTheApp() throws Exception {
        publish(2, "1");
        openHome(true).findViewById(R.id.cancel).performClick();
        // With force_update "1", cancelling finishes the activity, so the app cannot be used
        // without updating.
        assertTrue(main.isFinishing());
    }
}
