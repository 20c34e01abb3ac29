/*
 * Drives the main screen's three-tab radio group under Robolectric, against a stub server that is
 * started before each test and stopped after it. The test clicks each tab in turn and checks that
 * exactly one fragment is added and visible and exactly one button is checked. It then sends two
 * back-key presses: the first must only show a toast, and the second must finish the activity.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A3 the main tabs (home, me, more), only the shown one highlighted, and double back to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    @Test
    public void eachTabShowsItsScreenAndOnlyASecondQuickBackExits() throws Exception {
        // setup() takes the activity through create, start and resume, so the tab group and its
        // fragments exist before any click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.tabGroup;
        for (int i = 0; i < 3; i++) {
            tabs.getChildAt(i).performClick();
            AppHost.settle(100);
            for (int j = 0; j < 3; j++) {
                Fragment fragment = main.fragments.get(j);
                // For tab i, only fragment j == i may be both added and not hidden. For example,
                // after clicking tab 1, fragments 0 and 2 must be hidden or not yet added. The
                // message names i and j, so a failure points at the exact pair.
                assertEquals("tab " + i + ", fragment " + j, i == j, fragment.isAdded() && !fragment.isHidden());
                assertEquals("tab " + i + ", highlight " + j, i == j, ((RadioButton) tabs.getChildAt(j)).isChecked());
            }
        }

        // The first press must leave the activity running and show the exit-prompt toast. The
        // second press comes straight after, so it lands inside whatever window the activity gives
        // for the repeat.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", AppHost.lastToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
