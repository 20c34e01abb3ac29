/*
 * Runs the app from its splash screen against the stub server and prints where it ends up. That is
 * the splash's texts if it never starts another screen, and otherwise the next screen's class name
 * and visible texts.
 */
package com.calravo.www.calravo;

import android.app.Activity;
import android.content.Intent;

import com.calravo.www.calravo.m_view.ui_activity.ui_start.SplashActivity;
import com.calravo.www.calravo.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -q test -Dtest=Launcher`. Under Robolectric (the host here) it starts the
 * replacement server, opens the manifest's launcher activity with the real BaseApplication, lets
 * the splash route, and prints the screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        StubServer server = AppHost.startServer();
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Null when the splash starts nothing before AppHost.awaitStarted gives up.
            Intent next = AppHost.awaitStarted(splash);
            if (next == null) {
                System.out.println("The splash screen stayed: " + AppHost.texts(splash.getWindow().getDecorView()));
                return;
            }
            Activity screen = AppHost.open(next);
            // The reached screen gets 2000 to load its data before its texts are read.
            AppHost.settle(2000);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            for (String text : AppHost.texts(screen.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
        } finally {
            // The server stops even when a step throws.
            server.stop();
        }
    }
}
