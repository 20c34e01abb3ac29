/*
 * Tests the profile flow behind the 个人资料 row on ActivityUserinfo. It covers where checkProfile
 * routes, given the is_uploadimage, is_information and is_contactinfo flags and the certification
 * status, then the three-tab summary, then each step of ActivityConmpleteInfo with its validation
 * toasts. start logs in an account with certification status 3 and opens ActivityUserinfo from the
 * Me tab; tests edit account.profile on the server side and later read back what the app saved
 * there. Photos arrive as camera results pointing at cache files, contacts from the PhoneBook
 * provider, and dialog and area choices through AppHost helpers.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.entity.user.UserPic;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.ActivityUserinfo;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityCertification;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityConmpleteInfo;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityUserinfo2;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.net.ApiConstants;
import com.calravo.www.calravo.server.State;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.widget.camera.TakePhoteActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

/**
 * C2 how complete the profile is and the submitted profile; its steps C3 pictures, C4 base info,
 * C5 contacts; C6 the authorization after the contacts and on its profile tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StubServer server;
    /**
     * The server-side account the app reads; tests write profile fields straight into it and
     * assert on what the app saved back.
     */
    private State.Account account;
    private Activity userinfo;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        account = server.getState().createAccount("13800000021", "abc123", null);
        // Every test starts with status 3; only the routing test changes it, to 2, to see the
        // route switch to ActivityCertification.
        account.certification.put("status", 3);
        AppHost.logIn("13800000021", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabGroup.getChildAt(1).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.userinfo).performClick();
        // The click must already have started ActivityUserinfo once the main looper is idle, so
        // the intent is read without waiting.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityUserinfo.class.getName(), next.getComponent().getClassName());
        userinfo = AppHost.open(next);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** Taps 个人资料 and returns the screen the app routes to. */
    private Intent checkProfile() throws Exception {
        // Clicks again on every call, so a test can change flags between calls and see the new
        // route; the intent is taken once the app has started a screen.
        userinfo.findViewById(R.id.user_userinfo).performClick();
        return AppHost.awaitStarted(userinfo);
    }

    private void fill(String... keysAndValues) {
        // Takes alternating key and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            account.profile.put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }

    @Test
    public void aCompleteProfileShowsItsThreeTabsWhoseEditIconsGoBackToTheirStep() throws Exception {
        fill("stud_net_acc", "zhangsan", "id_card_img1", "image/banner1.png", "id_card_img2", "image/banner2.png",
                "id_card_img3", "image/banner3.png", "stud_card_img", "image/news1.png",
                "qq", "10001", "bank_name", "中国银行", "school_name", "北京大学",
                "father_name", "张父", "father_tel", "13900000001");
        // With all three step flags set, the route goes to the summary ActivityUserinfo2 instead
        // of a step.
        account.profile.put("is_uploadimage", 1);
        account.profile.put("is_information", 1);
        account.profile.put("is_contactinfo", 1);
        Intent next = checkProfile();
        assertEquals(ActivityUserinfo2.class.getName(), next.getComponent().getClassName());
        Activity profile = AppHost.open(next);
        AppHost.settle(200);
        Adapter idPictures = ((AdapterView<?>) profile.findViewById(R.id.user_idpic_list)).getAdapter();
        assertEquals(3, idPictures.getCount());
        // Items keep their key order, so item 1 carries id_card_img2's path.
        assertEquals("image/banner2.png", ((UserPic) idPictures.getItem(1)).getPath_server());
        assertTrue(AppHost.texts(profile.findViewById(R.id.user_xuexin_list)).contains("学信网账号：zhangsan"));

        profile.findViewById(R.id.userinfo_tab_identity).performClick();
        AppHost.settle(200);
        assertTrue(AppHost.texts(profile.findViewById(R.id.identity_list)).contains("QQ：10001"));
        assertTrue(AppHost.texts(profile.findViewById(R.id.school_list)).contains("学校：北京大学"));
        profile.findViewById(R.id.iv_bank_edit).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(ActivityConmpleteInfo.class.getName(), edit.getComponent().getClassName());
        // The bank edit icon must reopen the steps with appoint 1, the base-info step that holds
        // bank fields.
        assertEquals(1, edit.getIntExtra("appoint", -1));

        profile.findViewById(R.id.userinfo_tab_contact).performClick();
        AppHost.settle(200);
        assertTrue(AppHost.texts(profile.findViewById(R.id.contact_list)).contains("13900000001"));
    }

    @Test
    public void thePhotoTabShowsEachUploadedPhotoDownscaledToItsCell() throws Exception {
        // One blank 800x640 JPEG is served under all five keys; shown in a 100x80 cell it is an
        // exact 8x downscale at the same 5:4 ratio.
        BufferedImage photo = new BufferedImage(800, 640, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(photo, "jpg", jpeg);
        for (String key : new String[]{"id_card_img1", "id_card_img2", "id_card_img3", "stud_card_img", "stud_card_img1"}) {
            server.getState().files.put("image/" + key + ".jpg", jpeg.toByteArray());
            account.profile.put(key, "image/" + key + ".jpg");
        }
        AppHost.completeApplicant(account);
        Activity profile = AppHost.open(checkProfile());
        final List<SimpleDraweeView> cells = new ArrayList<SimpleDraweeView>();
        // Both grids together must hold five cells, one per photo key set above.
        AppHost.findAll(profile.findViewById(R.id.user_idpic_list), SimpleDraweeView.class, cells);
        AppHost.findAll(profile.findViewById(R.id.user_schoolpic_list), SimpleDraweeView.class, cells);
        assertEquals(5, cells.size());
        assertTrue("every photo arrives", AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (SimpleDraweeView cell : cells) {
                    // A cell counts as loaded only once AppHost.picture returns a bitmap; any null
                    // keeps the wait going.
                    if (AppHost.picture(cell) == null) {
                        return false;
                    }
                }
                return true;
            }
        }));
        for (SimpleDraweeView cell : cells) {
            // 800x640 must arrive decoded at 100x80, not full size.
            assertEquals("the cell's ResizeOptions ask for 100x80", 100, AppHost.picture(cell).getWidth());
            assertEquals(80, AppHost.picture(cell).getHeight());
        }
    }

    @Test
    public void theFirstUnfinishedStepOpensAndCertificationComesFirst() throws Exception {
        String[] flags = {"is_uploadimage", "is_information", "is_contactinfo"};
        // Each pass routes to the first unset flag: appoint 0 while nothing is set, then 1 once
        // is_uploadimage is 1, then 2; setting the flag and settling moves the next call on one
        // step.
        for (int step = 0; step < 3; step++) {
            Intent next = checkProfile();
            assertEquals(ActivityConmpleteInfo.class.getName(), next.getComponent().getClassName());
            assertEquals(step, next.getIntExtra("appoint", -1));
            account.profile.put(flags[step], 1);
            AppHost.settle(100);
        }
        account.certification.put("status", 2);
        Intent next = checkProfile();
        assertEquals(ActivityCertification.class.getName(), next.getComponent().getClassName());
        // The extra is the string "true", not a boolean.
        assertEquals("true", next.getStringExtra("completeinfo"));
    }

    private ActivityConmpleteInfo openStep(int step) throws Exception {
        Intent next = checkProfile();
        // The route is checked before opening, so a wrong flag setup fails here and not on a
        // missing view.
        assertEquals(step, next.getIntExtra("appoint", -1));
        ActivityConmpleteInfo steps = (ActivityConmpleteInfo) AppHost.open(next);
        AppHost.settle(200);
        return steps;
    }

    private void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the grid's cell, chooses the camera, and hands back the photo the camera took. */
    private byte[] takePhoto(Activity steps, int grid, int cell) throws Exception {
        // Each photo's bytes name its grid and cell, so every photo differs and a served copy can
        // be matched byte for byte. The result goes back through receiveResult with a file extra,
        // without launching TakePhoteActivity.
        AdapterView<?> cells = (AdapterView<?>) steps.findViewById(grid);
        cells.performItemClick(null, cell, cell);
        ShadowDialog.getLatestDialog().findViewById(R.id.to_photograph).performClick();
        Intent camera = shadowOf(steps).getNextStartedActivity();
        assertEquals(TakePhoteActivity.class.getName(), camera.getComponent().getClassName());
        byte[] photo = ("photo " + grid + "-" + cell).getBytes("UTF-8");
        // Named per grid and cell in the cache dir, so taking the same cell again overwrites the
        // earlier file.
        File file = new File(steps.getCacheDir(), grid + "-" + cell + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(photo);
        out.close();
        shadowOf(steps).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("file", file.getPath()));
        return photo;
    }

    private boolean awaitFlag(final String flag) throws Exception {
        return AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getIntValue yields 0 for a missing key, so an unset flag keeps the wait going.
                return account.profile.getIntValue(flag) == 1;
            }
        });
    }

    @Test
    public void stepOneUploadsTheAccountAndPhotosThatTheServerServesBack() throws Exception {
        ActivityConmpleteInfo steps = openStep(0);
        type(steps, R.id.edit_xuexin_user, "zhangsan");
        type(steps, R.id.edit_xuexin_pwd, "chsi123");
        byte[] front = takePhoto(steps, R.id.id_pics, 0);
        takePhoto(steps, R.id.id_pics, 1);
        takePhoto(steps, R.id.id_pics, 2);
        // Only school_pics cell 1 is filled, so the student card lands in stud_card_img1 and
        // stud_card_img stays empty, as the assertions below check.
        takePhoto(steps, R.id.school_pics, 1);
        steps.findViewById(R.id.bt_next).performClick();
        assertTrue(awaitFlag("is_uploadimage"));
        AppHost.settle(300);
        // The step screen stays open and shows step two's button in place.
        assertTrue("step two follows", steps.findViewById(R.id.baseinfo_next).isShown());

        User user = BaseApplication.getInstance().getLoginUser();
        assertEquals("zhangsan", user.getStud_net_acc());
        assertTrue(user.getStud_card_img().isEmpty());
        // The server must serve back exactly the first id photo's bytes at the path saved on the
        // login user.
        InputStream served = new URL(ApiConstants.ALT_BASE_URL + user.getId_card_img1()).openStream();
        assertArrayEquals(front, served.readAllBytes());
        assertEquals(account.profile.getString("stud_card_img1"), user.getStud_card_img1());
    }

    @Test
    public void stepOneWantsTheAccountThreeIdPhotosAndAStudentCard() throws Exception {
        ActivityConmpleteInfo steps = openStep(0);
        steps.findViewById(R.id.bt_next).performClick();
        AppHost.settle(100);
        // With nothing filled, the account check comes first.
        assertEquals("学信网账号为空", AppHost.lastToast());
        type(steps, R.id.edit_xuexin_user, "zhangsan");
        type(steps, R.id.edit_xuexin_pwd, "chsi123");
        // Cell 0 is left empty so the next click reports the missing front id photo.
        takePhoto(steps, R.id.id_pics, 1);
        steps.findViewById(R.id.bt_next).performClick();
        AppHost.settle(100);
        assertEquals("身份证正面照片不能为空", AppHost.lastToast());
        takePhoto(steps, R.id.id_pics, 0);
        takePhoto(steps, R.id.id_pics, 2);
        steps.findViewById(R.id.bt_next).performClick();
        AppHost.settle(100);
        // With all three id photos present but no school_pics photo, the student card check fails,
        // and the flag stays 0 since nothing was submitted.
        assertEquals("学生证照片不能为空", AppHost.lastToast());
        assertEquals(0, account.profile.getIntValue("is_uploadimage"));
    }

    /** Opens the list screen the activity started and taps the row with the text. */
    private Activity tapArea(Activity from, Intent[] started, String name) throws Exception {
        // The intent is handed back through started[0] because the caller needs it later to return
        // this list's result up the chain.
        started[0] = AppHost.awaitStarted(from);
        Activity list = AppHost.open(started[0]);
        AppHost.settle(300);
        ListView rows = (ListView) list.findViewById(R.id.sheng_list);
        // Rows are read through adapter views, so rows not laid out are also searched; the first
        // row whose texts contain name is tapped.
        for (int i = 0; i < rows.getCount(); i++) {
            if (AppHost.texts(rows.getAdapter().getView(i, null, rows)).contains(name)) {
                rows.performItemClick(null, i, i);
                return list;
            }
        }
        // Fails the test when no row carries the name.
        throw new AssertionError(name + " is not listed");
    }

    private void fillBaseInfo(ActivityConmpleteInfo steps) throws Exception {
        type(steps, R.id.baseinfo_qq, "10001");
        type(steps, R.id.baseinfo_weichat, "zs_wx");
        type(steps, R.id.baseinfo_email, "zs@example.com");
        type(steps, R.id.baseinfo_address_details, "中山路1号");
        type(steps, R.id.baseinfo_bank_card_id, "6222020200112233445");
        type(steps, R.id.baseinfo_class, "计科1班");
        type(steps, R.id.baseinfo_student_id, "2016001");
        type(steps, R.id.baseinfo_dormitory_address, "南区3栋");
    }

    @Test
    public void stepTwoSavesTheBaseInfoPickedFromTheServersLists() throws Exception {
        account.profile.put("is_uploadimage", 1);
        fill("school_id", "s101", "school_name", "北京大学");
        ActivityConmpleteInfo steps = openStep(1);
        fillBaseInfo(steps);
        steps.findViewById(R.id.baseinfo_address_area).performClick();
        Intent[] toProvince = new Intent[1];
        Intent[] toCity = new Intent[1];
        Intent[] toDistrict = new Intent[1];
        Activity provinces = tapArea(steps, toProvince, "湖北省");
        Activity cities = tapArea(provinces, toCity, "武汉市");
        Activity districts = tapArea(cities, toDistrict, "武昌区");
        // Results go back innermost first: district to city, city to province, province to the
        // step screen, after which orig_addr is expected to hold the three names joined.
        AppHost.returnResult(cities, toDistrict[0], districts);
        AppHost.returnResult(provinces, toCity[0], cities);
        AppHost.returnResult(steps, toProvince[0], provinces);
        steps.findViewById(R.id.baseinfo_bank_name).performClick();
        AppHost.settle(300);
        // Index 2 of the bank dialog is expected to save 中国银行.
        AppHost.pick(2);
        steps.findViewById(R.id.baseinfo_school_department).performClick();
        AppHost.settle(300);
        // With school_id s101, option 0 is expected to save dept_id s101-1.
        AppHost.pick(0);
        steps.findViewById(R.id.baseinfo_school_major).performClick();
        AppHost.settle(300);
        // Option 1 of the major dialog is expected to save 软件工程.
        AppHost.pick(1);
        steps.findViewById(R.id.baseinfo_next).performClick();
        assertTrue(awaitFlag("is_information"));
        AppHost.settle(300);
        assertTrue("step three follows", steps.findViewById(R.id.edit_name_one).isShown());

        JSONObject profile = account.profile;
        assertEquals("湖北省武汉市武昌区", profile.getString("orig_addr"));
        assertEquals("zs_wx", profile.getString("wechat"));
        assertEquals("中国银行", profile.getString("bank_name"));
        assertEquals("s101-1", profile.getString("dept_id"));
        assertEquals("软件工程", profile.getString("major"));
        // The dorm address must also reach the app's login user, not just the server.
        assertEquals("南区3栋", BaseApplication.getInstance().getLoginUser().getDorm_addr());
    }

    @Test
    public void stepTwoChecksItsFieldsAndOffersOtherDepartments() throws Exception {
        account.profile.put("is_uploadimage", 1);
        fill("school_id", "s101");
        ActivityConmpleteInfo steps = openStep(1);
        // With nothing filled, qq is the first field checked.
        steps.findViewById(R.id.baseinfo_next).performClick();
        AppHost.settle(100);
        assertEquals("qq号不能为空", AppHost.lastToast());
        fillBaseInfo(steps);
        // Area and bank are typed into their views here rather than picked, and the checks below
        // get past them.
        type(steps, R.id.baseinfo_address_area, "湖北省武汉市武昌区");
        type(steps, R.id.baseinfo_bank_name, "中国银行");
        steps.findViewById(R.id.baseinfo_school_department).performClick();
        AppHost.settle(300);
        AppHost.pick(2);
        // Option 2 of the department dialog reads 其他.
        assertEquals("其他", AppHost.texts(steps.findViewById(R.id.baseinfo_school_department)).get(0));
        steps.findViewById(R.id.baseinfo_school_major).performClick();
        AppHost.settle(300);
        AppHost.pick(0);
        // An address with nothing after @ fails the email check.
        type(steps, R.id.baseinfo_email, "zs@");
        steps.findViewById(R.id.baseinfo_next).performClick();
        AppHost.settle(100);
        assertEquals("邮箱格式有误", AppHost.lastToast());
        type(steps, R.id.baseinfo_email, "zs@example.com");
        // An eight-digit card number fails, while the nineteen-digit one from fillBaseInfo passes.
        type(steps, R.id.baseinfo_bank_card_id, "62220202");
        steps.findViewById(R.id.baseinfo_next).performClick();
        AppHost.settle(100);
        assertEquals("银行卡号格式有误", AppHost.lastToast());
        // Every attempt failed on the client, so the flag stays 0.
        assertEquals(0, account.profile.getIntValue("is_information"));
    }

    /** The phone's contacts, as the contacts provider answers: a picked row, or all of them. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Row 0's number has a leading space and dashes; the step-three test expects it shown as
         * 13900000001 once picked.
         */
        static final String[][] ROWS = {{"张父", " 139-0000-0001"}, {"李老师", "13900000003"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < ROWS.length; i++) {
                // Phone.CONTENT_URI returns every row; any other uri returns the row whose index
                // equals its last path segment, so CONTENT_URI with "0" appended gives row 0 only.
                if (uri.equals(Phone.CONTENT_URI) || uri.getLastPathSegment().equals(String.valueOf(i))) {
                    Object[] row = new Object[projection.length];
                    for (int j = 0; j < projection.length; j++) {
                        // Every requested column except NUMBER gets the name, so whichever column
                        // the app reads decides what it sees.
                        row[j] = Phone.NUMBER.equals(projection[j]) ? ROWS[i][1] : ROWS[i][0];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void typeContacts(Activity steps, String... namesAndPhones) {
        // Expects twelve values, a name then a phone for each of the six slots; fewer throw
        // ArrayIndexOutOfBoundsException.
        int[] names = {R.id.edit_name_one, R.id.edit_name_Two, R.id.edit_name_three, R.id.edit_name_four,
                R.id.edit_name_five, R.id.edit_name_six};
        int[] phones = {R.id.edit_phone_one, R.id.edit_phone_Two, R.id.edit_phone_three, R.id.edit_phone_four,
                R.id.edit_phone_five, R.id.edit_phone_six};
        for (int i = 0; i < names.length; i++) {
            type(steps, names[i], namesAndPhones[2 * i]);
            type(steps, phones[i], namesAndPhones[2 * i + 1]);
        }
    }

    private String submitContacts(Activity steps) throws Exception {
        steps.findViewById(R.id.bt_next).performClick();
        // Returns the toast right after the click, so only checks that fail before any server
        // reply are read reliably.
        AppHost.settle(100);
        return AppHost.lastToast();
    }

    @Test
    public void stepThreeSavesSixContactsOnePickedFromThePhoneBookThenAsksForAuthorization() throws Exception {
        // Registered under the contacts authority so both the picked-contact lookup and the later
        // phone book upload read ROWS.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        account.profile.put("is_uploadimage", 1);
        account.profile.put("is_information", 1);
        ActivityConmpleteInfo steps = openStep(2);
        // Slot one's phone is left empty for the picker to fill.
        typeContacts(steps, "张父", "", "王母", "13900000002", "李老师", "13900000003", "赵姨", "13900000004",
                "钱一", "13900000005", "孙二", "13900000006");
        steps.findViewById(R.id.tv_contacts_one).performClick();
        AppHost.settle(100);
        Intent picker = shadowOf(steps).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        shadowOf(steps).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "0")));
        assertEquals("13900000001", AppHost.texts(steps.findViewById(R.id.edit_phone_one)).get(0));
        submitContacts(steps);
        // A confirmation follows the submit and must be accepted before the contacts are saved.
        AppHost.confirm();
        assertTrue(awaitFlag("is_contactinfo"));
        AppHost.settle(300);
        assertEquals("13900000001", account.profile.getString("father_tel"));
        assertEquals("孙二", account.profile.getString("roomie2"));
        // Saving the contacts sets RESULT_OK on the step screen before the authorization is
        // offered.
        assertEquals(Activity.RESULT_OK, shadowOf(steps).getResultCode());

        assertTrue("the authorization follows", steps.findViewById(R.id.bt_submit).isShown());
        steps.findViewById(R.id.bt_submit).performClick();
        assertTrue(awaitFlag("is_uploadphone"));
        AppHost.settle(300);
        // The upload carries both ROWS entries in order, so entry 1 has the second row's name.
        assertEquals(2, account.phoneBook.size());
        assertEquals("李老师", account.phoneBook.getJSONObject(1).getString("name"));
        assertTrue(steps.isFinishing());
    }

    @Test
    public void stepThreeWantsSixDistinctWellFormedContacts() throws Exception {
        account.profile.put("is_uploadimage", 1);
        account.profile.put("is_information", 1);
        ActivityConmpleteInfo steps = openStep(2);
        // With nothing filled, the completeness check comes first.
        assertEquals("信息未填写完整", submitContacts(steps));
        // The first name ends in a surrogate pair encoding an emoji, which must be rejected.
        typeContacts(steps, "张父\uD83D\uDE00", "13900000001", "王母", "13900000002", "李老师", "13900000003",
                "赵姨", "13900000004", "钱一", "13900000005", "孙二", "13900000006");
        assertEquals("父亲姓名含有特殊字符表情！", submitContacts(steps));
        type(steps, R.id.edit_name_one, "张父");
        // A ten-digit phone fails the format check for slot two.
        type(steps, R.id.edit_phone_Two, "1390000000");
        assertEquals("母亲手机号格式有误", submitContacts(steps));
        // Slot two now repeats slot one's phone, which counts as a duplicate.
        type(steps, R.id.edit_phone_Two, "13900000001");
        assertEquals("请勿提交重复的联系人信息", submitContacts(steps));
        // Slot six now repeats slot five's name while all phones differ, and is still refused as a
        // duplicate.
        type(steps, R.id.edit_name_six, "钱一");
        type(steps, R.id.edit_phone_Two, "13900000002");
        assertEquals("请勿提交重复的联系人信息", submitContacts(steps));
        // No attempt got past validation, so the flag stays 0.
        assertEquals(0, account.profile.getIntValue("is_contactinfo"));
    }

    @Test
    public void theAuthorizationTabUploadsThePhoneBookOnce() throws Exception {
        // Registered before the summary opens so the upload reads ROWS.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        // All three steps are done, so checkProfile opens the summary with its authorization tab.
        for (String flag : new String[]{"is_uploadimage", "is_information", "is_contactinfo"}) {
            account.profile.put(flag, 1);
        }
        Activity profile = AppHost.open(checkProfile());
        profile.findViewById(R.id.userinfo_tab_auth).performClick();
        AppHost.settle(200);
        Button grant = (Button) profile.findViewById(R.id.bt_submit);
        assertEquals("立即授权", grant.getText().toString());
        grant.performClick();
        assertTrue(awaitFlag("is_uploadphone"));
        AppHost.settle(300);
        // After the upload the button reads 已经授权 and is disabled, so the phone book cannot be sent
        // twice from this screen.
        assertEquals("已经授权", grant.getText().toString());
        assertTrue(!grant.isEnabled());
        assertEquals(2, account.phoneBook.size());
    }
}
