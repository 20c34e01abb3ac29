/*
 * Exercises the camera screen reached from the avatar chooser on ActivityUserinfo, and the
 * full-screen avatar reached from the Me tab, each with one account logged in on a StubServer. The
 * camera test registers one back-facing camera through Robolectric's package manager and
 * ShadowCamera, fires the preview surface's callbacks by hand, then shoots and saves. awaitFile
 * waits for the screen to finish and reads its file extra. The avatar test gives the account a
 * server picture and checks that ShowPhoto loads it.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityUserinfo;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ShowPhoto;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.widget.camera.TakePhoteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.concurrent.Callable;

/** K1 take a photo (from the avatar's chooser), K6 the avatar full screen; K5, the crop, runs in UserInfoTest. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private StubServer server;
    /**
     * Built in logIn after the account has logged in, so choose always taps that account's info
     * screen.
     */
    private Activity userinfo;

    @Before
    public void logIn() throws Exception {
        server = AppHost.startServer();
        server.getState().createAccount("13800000016", "abc123", null);
        AppHost.logIn("13800000016", "abc123");
        userinfo = Robolectric.buildActivity(ActivityUserinfo.class).setup().get();
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** Taps the avatar row, then the chooser's button, and returns the intent started for a result. */
    private Intent choose(int button) {
        userinfo.findViewById(R.id.user_icon).performClick();
        // The chooser is the latest dialog shown; if its button starts no activity for result,
        // getNextStartedActivityForResult gives null and .intent throws.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return shadowOf(userinfo).getNextStartedActivityForResult().intent;
    }

    /** The "file" the screen returns once it has finished. */
    private static String awaitFile(final Activity screen) throws Exception {
        AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing();
            }
        });
        // The file extra is read only after RESULT_OK is confirmed, so a cancelled screen fails
        // here and not on a null path.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getStringExtra("file");
    }

    @Test
    public void theCameraTakesAPhotoShowsItAndReturnsItsFile() throws Exception {
        // The device: a back camera, and the preview's surface once the screen shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Camera id 0 is registered as back-facing, so the camera screen has a back camera
        // available.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Intent intent = choose(R.id.to_photograph);
        assertEquals(TakePhoteActivity.class.getName(), intent.getComponent().getClassName());
        final Activity camera = AppHost.open(intent);
        SurfaceView preview = (SurfaceView) camera.findViewById(R.id.cameraview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The shadow SurfaceView does not create its surface by itself, so every callback
        // registered on the holder is told the surface now exists; the shutter click comes only
        // after this.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        ((ViewGroup) camera.findViewById(R.id.take_layout)).getChildAt(0).performClick();
        // The first child of take_layout serves as the shutter; preview_layout turning visible
        // marks the shot as taken.
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return camera.findViewById(R.id.preview_layout).getVisibility() == View.VISIBLE;
            }
        }));
        camera.findViewById(R.id.preview_save).performClick();
        // The returned path must name a file with bytes in it, not just a name.
        assertTrue(new File(awaitFile(camera)).length() > 0);
    }

    @Test
    public void theAvatarOnTheMeTabOpensFullScreen() throws Exception {
        // Set on the server before MainActivity is built, so the Me tab loads the account with
        // this picture.
        server.getState().findByPhone("13800000016").profile.put("picture", "news1.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(300);
        // fragments.get(1) is the fragment of tab 1, the tab clicked above.
        main.fragments.get(1).getView().findViewById(R.id.img_head).performClick();
        Intent show = AppHost.awaitStarted(main);
        assertEquals(ShowPhoto.class.getName(), show.getComponent().getClassName());
        final ImageView image = (ImageView) AppHost.open(show).findViewById(R.id.imageView);
        assertTrue("the server's picture (200 wide) shows", AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A null drawable means the image has not arrived yet; the width check then ties
                // it to the picture, 200 wide as the message states.
                return image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 200;
            }
        }));
    }
}
