/*
 * Drives the certification screen end to end against a stub server. Each test starts the server,
 * creates one account and logs it in, opens the screen from the home tile, and then checks results
 * in two places: the screen's views and the server's State.Account record. Identity is submitted
 * before the school record. The school field opens three chained list screens, and their picks are
 * handed back innermost first. Tests that begin at the school record set the account's
 * certification status to 2 instead of submitting identity, and stopServer runs after every test
 * so no account carries over.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.m_view.ui_activity.ui_my.user.ActivityCertification;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.server.State;
import com.calravo.www.calravo.server.StubServer;
import com.calravo.www.calravo.widget.sortview.SortAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** C1 real-name and school-record certification, C7 the province, city and school lists. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Started fresh in start and stopped in stopServer; its State holds whatever the app saved, so
     * assertions read it directly.
     */
    private StubServer server;
    /**
     * The server-side record of the logged-in user; its certification and profile objects show
     * what the submits stored.
     */
    private State.Account account;
    /**
     * Set by openFromHome and replaced on each call, so text and submitIdentity always act on the
     * instance opened last.
     */
    private ActivityCertification screen;

    @Before
    public void start() throws Exception {
        server = AppHost.startServer();
        // The account must exist on the stub server before AppHost.logIn uses the same phone
        // number and password.
        account = server.getState().createAccount("13800000011", "abc123", null);
        AppHost.logIn("13800000011", "abc123");
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    /** Opens the screen from the home tab's certification tile, as the user does. */
    private void openFromHome() throws Exception {
        // A fresh MainActivity is built on every call, so a second openFromHome in one test shows
        // what the server kept rather than leftover view state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_cerfitication).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Checking the started intent's class first makes a wrong tile fail as an assertion
        // instead of as a ClassCastException on the next line.
        assertEquals(ActivityCertification.class.getName(), next.getComponent().getClassName());
        screen = (ActivityCertification) AppHost.open(next);
        AppHost.settle(500);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Fills both fields, presses submit and then calls AppHost.confirm; callers read a refused
     * submit from the last toast, since the button text does not change.
     */
    private void submitIdentity(String name, String idcardNo) throws Exception {
        ((EditText) screen.findViewById(R.id.identity_name)).setText(name);
        ((EditText) screen.findViewById(R.id.identity_idcard_no)).setText(idcardNo);
        screen.findViewById(R.id.certification_submit_identity).performClick();
        AppHost.confirm();
    }

    /**
     * Returns the outcome of AppHost.await rather than asserting, so callers wrap it in
     * assertTrue; the comparison is exact, so any extra character counts as a mismatch.
     */
    private boolean awaitText(final int id, final String text) throws Exception {
        return AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(id));
            }
        });
    }

    /** Opens the list screen the activity started, taps the named row and returns that screen. */
    private Activity tapRow(Activity from, Intent[] started, String name) throws Exception {
        // started is an out-parameter: the intent is stored in slot 0 so the caller can later
        // return a result on that same intent.
        started[0] = AppHost.awaitStarted(from);
        Activity list = AppHost.open(started[0]);
        AppHost.settle(300);
        ListView rows = (ListView) list.findViewById(R.id.lv_selector);
        // Rows are matched on the adapter's area name, not on the row view's text; the first match
        // is clicked and its list screen returned, and no match fails the test with the name.
        for (int i = 0; i < rows.getCount(); i++) {
            if (((SortAdapter) rows.getAdapter()).getArea(i).getName().equals(name)) {
                rows.performItemClick(null, i, i);
                return list;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** C7: the school field walks the province, city and school lists; the pick comes back. */
    private void pickSchool(String province, String city, String school) throws Exception {
        screen.findViewById(R.id.school_name).performClick();
        // One-element arrays receive the intent that tapRow records at each level of the walk.
        Intent[] toProvince = new Intent[1];
        Intent[] toCity = new Intent[1];
        Intent[] toSchool = new Intent[1];
        // Each list is started by the one before it: the certification screen starts the
        // provinces, the provinces start the cities, and the cities start the schools.
        Activity provinces = tapRow(screen, toProvince, province);
        Activity cities = tapRow(provinces, toCity, city);
        Activity schools = tapRow(cities, toSchool, school);
        // Results are returned innermost first, so the school pick passes through the city list
        // and the province list before reaching the certification screen.
        AppHost.returnResult(cities, toSchool[0], schools);
        AppHost.returnResult(provinces, toCity[0], cities);
        AppHost.returnResult(screen, toProvince[0], provinces);
    }

    @Test
    public void identityThenSchoolRecordPassAndTheServerKeepsTheStatus() throws Exception {
        openFromHome();
        submitIdentity("张三", "11010519491231002X");
        assertTrue(awaitText(R.id.certification_submit_identity, "身份认证通过"));

        screen.findViewById(R.id.school_city).performClick();
        AppHost.settle(500);
        // City must be set before the school field will open; index 0, 0 gives the first entry,
        // which the next line shows.
        AppHost.pick(0, 0);
        assertEquals("北京市", text(R.id.school_city));
        pickSchool("北京市", "北京市", "北京大学");
        assertEquals("北京大学", text(R.id.school_name));
        screen.findViewById(R.id.school_education_background).performClick();
        AppHost.settle(300);
        // Index 1 of the education picker is the one shown afterwards as 本科.
        AppHost.pick(1);
        screen.findViewById(R.id.school_enrol_date).performClick();
        // Confirming the date picker unchanged leaves the enrol date asserted below.
        AppHost.confirm();
        screen.findViewById(R.id.school_eductional_systme).performClick();
        AppHost.settle(300);
        AppHost.pick(2);
        assertEquals("本科", text(R.id.school_education_background));
        assertEquals("2016-09-01", text(R.id.school_enrol_date));
        assertEquals("4年制", text(R.id.school_eductional_systme));
        // The graduation date is never entered; it follows from the other fields: enrol 2016-09-01
        // plus the 4-year system picked at index 2 gives 2020-09-01.
        assertEquals("2020-09-01", text(R.id.school_graduate_date));

        screen.findViewById(R.id.certification_submit_shcool).performClick();
        AppHost.confirm();
        assertTrue(awaitText(R.id.certification_submit_shcool, "学籍认证通过"));
        // Passing the school record also sets BaseApplication.loggingOut, which the test checks
        // alongside the server status.
        assertTrue(BaseApplication.loggingOut);
        // Status 3 follows both passes; the other tests show 1 while identity has not passed and
        // start from 2 for the school record.
        assertEquals(3, account.certification.getIntValue("status"));
        JSONObject profile = account.profile;
        assertEquals("张三", profile.getString("name"));
        assertEquals("北京大学", profile.getString("school_name"));
        assertEquals("2020-09-01", profile.getString("grad_date"));

        // Reopening from home shows that the passed state and the saved fields come back from the
        // server.
        openFromHome();
        assertEquals("学籍认证通过", text(R.id.certification_submit_shcool));
        assertEquals("11010519491231002X", text(R.id.identity_idcard_no));
        assertEquals("北京大学", text(R.id.school_name));
        assertEquals("2020-09-01", text(R.id.school_graduate_date));
    }

    @Test
    public void nameAndIdNumberAreCheckedHereAndOnTheServer() throws Exception {
        // A second account already holding an ID number lets the last submit run into the
        // duplicate refusal.
        State.Account other = server.getState().createAccount("13800000012", "abc123", null);
        other.certification.put("idcardNo", "440304200101011236");
        openFromHome();
        // The five submits are refused in turn: empty name, a non-Chinese name, a 16-digit number,
        // an 18-digit number that is rejected as wrong, and finally a number already held by the
        // other account; each case is told apart only by its toast.
        submitIdentity("", "11010519491231002X");
        assertEquals("姓名不能为空", AppHost.lastToast());
        submitIdentity("Zhang", "11010519491231002X");
        assertEquals("姓名格式有误，请输入正确的姓名", AppHost.lastToast());
        submitIdentity("张三", "1101051949123100");
        assertEquals("身份证号码格式有误，请输入正确的身份证号码", AppHost.lastToast());
        submitIdentity("张三", "110105194912310021");
        assertEquals("身份证号码有误，请核对后重新提交", AppHost.lastToast());
        submitIdentity("张三", "440304200101011236");
        assertEquals("该身份证号已被其他账号认证", AppHost.lastToast());
        // None of the refusals changed the stored status or the identity button's text.
        assertEquals(1, account.certification.getIntValue("status"));
        assertEquals("验证身份", text(R.id.certification_submit_identity));
    }

    @Test
    public void theSchoolRecordNeedsItsFieldsInOrder() throws Exception {
        // Status 2 lets the screen open at the school record without submitting identity.
        account.certification.put("status", 2);
        openFromHome();
        // Tapping the school name before any city is picked is refused with a toast instead of
        // opening the province list.
        screen.findViewById(R.id.school_name).performClick();
        AppHost.settle(100);
        assertEquals("需要先获取城市信息！", AppHost.lastToast());
        screen.findViewById(R.id.certification_submit_shcool).performClick();
        AppHost.confirm();
        // Submitting the empty form reports the city first, and the stored status stays at 2.
        assertEquals("城市不能为空", AppHost.lastToast());
        assertEquals(2, account.certification.getIntValue("status"));
    }

    @Test
    public void theSchoolListsAreInPinyinOrderAndClosedAreasLeadNowhere() throws Exception {
        account.certification.put("status", 2);
        openFromHome();
        screen.findViewById(R.id.school_city).performClick();
        AppHost.settle(500);
        // A city is picked first so that the school field opens the province list.
        AppHost.pick(0, 0);
        screen.findViewById(R.id.school_name).performClick();
        Intent[] toProvince = new Intent[1];
        // tapRow clicks 广东省 and returns the province list even though nothing opens from that row.
        Activity provinces = tapRow(screen, toProvince, "广东省");
        AppHost.settle(100);
        // A closed area starts no next screen, so the province list stays the top screen.
        assertEquals(null, shadowOf(provinces).getNextStartedActivity());
        SortAdapter rows = (SortAdapter) ((ListView) provinces.findViewById(R.id.lv_selector)).getAdapter();
        StringBuilder order = new StringBuilder();
        // Each row contributes its sort letter and then its name, so the expected string is
        // letter-name pairs in pinyin order B, G, H, S.
        for (int i = 0; i < rows.getCount(); i++) {
            order.append(rows.getArea(i).getSortLetters()).append(rows.getArea(i).getName());
        }
        assertEquals("B北京市G广东省H湖北省S上海市", order.toString());
    }
}
