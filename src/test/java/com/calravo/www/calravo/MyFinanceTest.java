/*
 * Checks the second row of the middle tab's list under two conditions. With no launcher activity
 * registered for the partner package, the tap must open a view intent for the download address the
 * stub server supplies. With one registered in Robolectric's package manager, the tap must start
 * that package instead. tapMyFinance builds a fresh main activity each time and returns the first
 * intent it starts.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** I5 "my finance" on the Me tab: the partner app when it is installed, else its download address. */
@RunWith(RobolectricTestRunner.class)
public class MyFinanceTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private Intent tapMyFinance() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(200);
        ((ListView) main.fragments.get(1).getView().findViewById(R.id.lv_item)).performItemClick(null, 1, 1);
        // The start may follow an asynchronous server reply, so the intent is awaited rather than
        // read at once.
        return AppHost.awaitStarted(main);
    }

    @Test
    public void withoutThePartnerAppItsDownloadAddressFromTheServerOpens() throws Exception {
        // With no registration in the package manager, the launcher lookup finds nothing and the
        // download path is taken.
        Intent next = tapMyFinance();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://baoyuandai.example/app/download", next.getDataString());
    }

    @Test
    public void anInstalledPartnerAppIsLaunched() throws Exception {
        // Registers a launcher activity for the partner package, answering a main/launcher intent
        // limited to that package, so the tap resolves to it instead of falling back to the
        // download.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.baoyuandai";
        launcher.activityInfo.name = "com.example.baoyuandai.MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.baoyuandai"),
                launcher);
        assertEquals("com.example.baoyuandai", tapMyFinance().getComponent().getPackageName());
    }
}
