package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.State;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.service.LocationHelper;
import com.calravo.www.calravo.service.UpdateProgressService;
import com.calravo.www.calravo.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.concurrent.Callable;

/** K2 the background poll for messages and progress, K3 the location report, K4 the device report. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private StubServer server;
    private Application app;
    private State.Account account;

    @Before
    public void startServer() throws Exception {
        server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        account = server.getState().createAccount("13800000017", "abc123", null);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private int awaitMessageCount(final int count) throws Exception {
        AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PrefsUtils.getInt("message_count") == count;
            }
        });
        return PrefsUtils.getInt("message_count");
    }

    @Test
    public void theAlarmStartsThePollWhichFollowsTheServersMessageCount() throws Exception {
        AppHost.logIn("13800000017", "abc123");
        // The device: the alarm the application set goes off, and Android starts the service asked for.
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        AppHost.settle(100);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateProgressService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(UpdateProgressService.class, started).create();

        assertEquals("the welcome message", 1, awaitMessageCount(1));
        server.getState().addMessage(account, "审核结果", "您的信用钱包申请已通过审核。");
        assertEquals(2, awaitMessageCount(2));
    }

    @Test
    public void aServiceStoppedWhileItsPollIsAnsweredPollsNoMore() throws Exception {
        AppHost.logIn("13800000017", "abc123");
        ServiceController<UpdateProgressService> service = Robolectric.buildService(UpdateProgressService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        service.destroy();
        assertEquals("the welcome message", 1, awaitMessageCount(1));
        server.getState().addMessage(account, "审核结果", "您的信用钱包申请已通过审核。");
        AppHost.settle(5000);
        assertEquals(1, PrefsUtils.getInt("message_count"));
    }

    @Test
    public void homeReportsThePhonesLastKnownLocation() throws Exception {
        LocationHelper.locationClient = null; // a fresh process has no client yet
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5372);
        fix.setLongitude(114.3655);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AppHost.logIn("13800000017", "abc123");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return account.location != null;
            }
        }));
        assertEquals("114.3655", account.location.getString("longitude"));
        assertEquals("30.5372", account.location.getString("latitude"));
    }

    @Test
    public void aLoginReportsTheDevice() throws Exception {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000017");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60017");
        AppHost.logIn("13800000017", "abc123");
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return account.device != null;
            }
        }));
        JSONObject device = account.device;
        assertEquals("860000000000017", device.getString("device_no"));
        assertEquals("a1b2c3d4e5f60017", device.getString("id"));
        assertEquals(Build.MODEL, device.getString("brand"));
        assertEquals("1.0", device.getString("version"));
        assertEquals("13800000017", device.getString("phone"));
    }
}
