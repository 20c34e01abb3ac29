package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calravo.www.calravo.database.UserDao;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityUserinfo;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityChangeNickName;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.State;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.widget.camera.ActivityCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** B11 change the avatar from the album (through K5, the crop screen) and see the personal info screen, B12 change the nickname. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private StubServer server;
    private State.Account account;
    private MainActivity main;
    private Activity info;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000050", "abc123", null);
        AppHost.logIn("13800000050", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.userinfo).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityUserinfo.class.getName(), next.getComponent().getClassName());
        info = AppHost.open(next);
        assertEquals("13800000050", text(info, R.id.tv_phone));
        assertEquals("138****0050", text(info, R.id.tv_nickname));
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean toastIs(final String text) throws Exception {
        return AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(AppHost.lastToast());
            }
        });
    }

    /** The "Me" tab shown again, as when the user comes back to it. */
    private void backToMeTab() throws Exception {
        main.tabGroup.getChildAt(0).performClick();
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(300);
    }

    @Test
    public void anAlbumPictureBecomesTheAvatarOnTheMeTab() throws Exception {
        info.findViewById(R.id.user_icon).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        chooser.findViewById(R.id.to_photoalbum).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // K5: the picked picture goes through the crop screen, which returns the part in its window.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ActivityCrop.class.getName(), crop.getComponent().getClassName());
        final Activity cropper = AppHost.open(crop);
        ((ViewGroup) ((ViewGroup) cropper.findViewById(R.id.CropImageView).getParent()).getChildAt(1))
                .getChildAt(1).performClick();
        AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cropper.isFinishing();
            }
        });
        AppHost.returnResult(info, crop, cropper);
        assertTrue(toastIs("保存成功"));

        String path = account.profile.getString("picture");
        assertFalse(path.isEmpty());
        assertEquals(path, UserDao.getInstance().getCurrentUser().getPicture());
        assertTrue(server.getState().files.get("image/" + path).length > 0);
        backToMeTab();
        final ImageView head = (ImageView) main.findViewById(R.id.img_head);
        assertTrue("the Me tab shows the 32x24 window the crop screen opens on the 40x30 picture", AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return head.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 32
                        && ((BitmapDrawable) head.getDrawable()).getBitmap().getHeight() == 24;
            }
        }));
    }

    @Test
    public void theNewNicknameIsSavedAndShown() throws Exception {
        info.findViewById(R.id.user_nickname).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ActivityChangeNickName.class.getName(), next.getComponent().getClassName());
        Activity edit = AppHost.open(next);
        EditText name = (EditText) edit.findViewById(R.id.et_changenickname);
        assertEquals("138****0050", name.getText().toString());

        name.setText("");
        edit.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("昵称不能为空", AppHost.lastToast());
        name.setText("小 明");
        edit.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("昵称格式有误！", AppHost.lastToast());
        name.setText("小明同学");
        edit.findViewById(R.id.tv_right).performClick();
        assertTrue(toastIs("保存成功"));
        assertTrue(edit.isFinishing());

        assertEquals("小明同学", account.profile.getString("nickname"));
        assertEquals("小明同学", UserDao.getInstance().getCurrentUser().getNickname());
        backToMeTab();
        assertEquals("小明同学", text(main, R.id.tv_nickname));
    }
}
