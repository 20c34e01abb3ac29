/*
 * Helpers for Robolectric tests built on two rules. First, app code only moves when the main
 * looper runs, so every wait goes through await or settle, which idle the looper in 100 ms steps.
 * Second, Robolectric never opens a started screen on its own, so follow and open read the next
 * started intent and build that activity with setup. Other helpers walk view trees, work the
 * latest dialog's NumberPicker wheels and 确定 button, and run multi-screen flows shared with other
 * tests.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.applyflow.UserManager;
import com.calravo.www.calravo.entity.other.LinearlyoutItem;
import com.calravo.www.calravo.m_view.ui_activity.ui_start.MainActivity;
import com.calravo.www.calravo.utils.PrefsUtils;

import com.calravo.www.calravo.server.State;
import com.calravo.www.calravo.server.StubServer;
import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.drawable.FadeDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part under Robolectric, shared by the tests and the launcher: the replacement server
 * on the port the app's setting names, delivery of the answers Volley posts to the main looper,
 * following the screens the app starts, and reading what a screen shows.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the replacement server where R.string.api_host points. */
    public static StubServer startServer() throws IOException {
        String host = RuntimeEnvironment.getApplication().getString(R.string.api_host);
        // The port comes from the app's own host string, so the app's requests reach this server
        // unchanged. Uri.getPort gives -1 when the host names no port.
        return new StubServer(Uri.parse(host).getPort());
    }

    /**
     * Ends a test's host: the app's requests still under way are cancelled, so that none answers
     * into the next test, and the server stops.
     */
    public static void stop(StubServer server) {
        // A filter that accepts every request cancels everything queued or in flight in the
        // app-wide queue.
        BaseApplication.requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
        server.stop();
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds; false after 15 s.
     */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time while idleFor moves the looper's own clock. The 10 ms
        // sleep in each step gives background threads time to post their answers.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        // Callers such as awaitStarted and pull ignore this false and check the outcome
        // themselves.
        return false;
    }

    /** Runs the main looper for the given real time, so the screen's requests are answered. */
    public static void settle(long millis) throws Exception {
        // Unlike await, this has no early exit and always runs the full time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** The next screen the activity started, or null once it is there within 15 s. */
    public static Intent awaitStarted(final Activity from) throws Exception {
        // A one-element array lets the anonymous Callable hand the intent back, since captured
        // locals must be final.
        final Intent[] next = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so the one found is kept
                // here.
                next[0] = shadowOf(from).getNextStartedActivity();
                return next[0] != null;
            }
        });
        // Null when nothing started before await gave up.
        return next[0];
    }

    /** The text of the last toast ToastUtil showed, "" when none. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Only toasts whose view holds R.id.toast_msg can be read here.
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_msg)).getText().toString();
    }

    /** Logs the phone in through the app's own UserManager, as the login screen does. */
    public static void logIn(String phone, String password) throws Exception {
        new UserManager().login(phone, password, null, null);
        // Completion is seen only through the LOGIN_STATUS preference, which await polls for up to
        // 15 s.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PrefsUtils.getBoolean2("LOGIN_STATUS", false);
            }
        });
    }

    /** Opens the screen the intent names, as the system would, up to resumed and visible. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component. Its class is loaded by name, and setup takes
        // it through create, start and resume to visible.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the shown TextViews (buttons included), in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    /** The picture a Fresco view shows: the bitmap in the shown layers of its drawables, null while none. */
    public static Bitmap picture(SimpleDraweeView view) {
        return bitmapIn(view.getTopLevelDrawable());
    }

    /**
     * Unwraps Fresco's drawables: a wrapper's child through DrawableParent, then a FadeDrawable's
     * layers that are on, in index order. It stops at the first BitmapDrawable.
     */
    private static Bitmap bitmapIn(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof DrawableParent) {
            return bitmapIn(((DrawableParent) drawable).getDrawable());
        }
        if (drawable instanceof FadeDrawable) {
            FadeDrawable layers = (FadeDrawable) drawable;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                Bitmap bitmap = layers.isLayerOn(i) ? bitmapIn(layers.getDrawable(i)) : null;
                if (bitmap != null) {
                    return bitmap;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is invisible or gone hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones skipped, so assertions compare only visible words.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The applicant's certification (status 3) and profile finished, as the profile screens leave them. */
    public static void completeApplicant(State.Account account) {
        account.certification.put("status", 3);
        for (String flag : new String[]{"is_uploadimage", "is_information", "is_contactinfo"}) {
            account.profile.put(flag, 1);
        }
    }

    /** Sets the wheels of the picker on top to the given positions and confirms it. */
    public static void pick(int... positions) throws Exception {
        List<NumberPicker> wheels = new ArrayList<NumberPicker>();
        // Wheels are taken in layout order, so positions[0] sets the leftmost wheel. setValue does
        // not fire the change listener, so linked wheels keep their labels while confirm still
        // reads the raw values.
        findAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
        }
        confirm();
    }

    /** Taps 确定 on the dialog on top, then lets the answers it asked for arrive. */
    public static void confirm() throws Exception {
        List<TextView> buttons = new ArrayList<TextView>();
        findAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, buttons);
        for (TextView button : buttons) {
            if ("确定".equals(button.getText().toString())) {
                button.performClick();
                // Lets the requests started by the confirm be answered before the caller checks
                // the screen.
                settle(300);
                return;
            }
        }
        // On failure, lists the dialog's texts to show what was on top instead.
        throw new AssertionError("no 确定 on the dialog on top: " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /** Hands the result the child screen finished with to the screen that started it. */
    public static void returnResult(Activity parent, Intent started, Activity child) {
        // Robolectric does not deliver results by itself, so this feeds the child's result code
        // and data to the parent.
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Adds the view and every view below it that is of the type to found, in layout order. */
    static <T extends View> void findAll(View view, Class<T> type, List<T> found) {
        // The view is checked before its children, so matches come in pre-order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Opens the screen the activity starts next, as the system would; fails when none starts. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = awaitStarted(from);
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen; toast: " + lastToast());
        }
        return open(next);
    }

    /** Taps the row of the "Me" tab's menu that has the title, and opens the screen it starts. */
    public static Activity openMyRow(MainActivity main, String title) throws Exception {
        main.tabGroup.getChildAt(1).performClick();
        // Lets the tab switch take effect before the menu is read.
        settle(100);
        ListView menu = (ListView) main.findViewById(R.id.lv_item);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Every row with the title is tapped. If none matches, follow fails with the last
            // toast.
            if (title.equals(((LinearlyoutItem) menu.getAdapter().getItem(i)).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        return follow(main);
    }

    /** Taps a row of a list, with the row view its adapter makes, as a user's tap does. */
    public static void tapRow(ListView list, int position) {
        // The row view comes from the adapter rather than the list, so rows that are not laid out
        // can still be tapped.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Pulls the refresh view down from its top, or up from its bottom, and lets go, as a finger
     *  does; then runs the looper until the screen's answer closes the refresh. */
    public static void pull(PullToRefreshScrollView refresh, boolean up) throws Exception {
        final ScrollView content = refresh.getRefreshableView();
        // Scrolls the content to the edge the pull starts from before any touch is sent.
        content.scrollTo(0, up ? content.getChildAt(0).getHeight() : 0);
        // Going from 10 to 600 is a 590 px downward drag, and up reverses it. The move at 305
        // splits it into two steps.
        float from = up ? 600 : 10;
        float to = up ? 10 : 600;
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, from, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, (from + to) / 2, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, to, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, to, 0));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the content's translation is back to 0.
                return content.getTranslationY() == 0;
            }
        });
    }

    /** The applicant's credit wallet approved and the first amount offered withdrawn, on the
     *  wallet's screen from the home tab. */
    public static void withdraw(MainActivity main) throws Exception {
        Activity purse = CreditPurseTest.openPurse(main);
        // The first visit taps small_top_btn and waits for 已开通. A fresh screen is then opened to
        // withdraw.
        purse.findViewById(R.id.small_top_btn).performClick();
        assertTrue(CreditPurseTest.awaitText(purse, R.id.small_top_btn, "已开通"));
        purse.finish();
        purse = CreditPurseTest.openPurse(main);
        GridView amounts = (GridView) purse.findViewById(R.id.gv_enchashment);
        // Clicks amount cell 0, which must already be a laid-out child of the grid.
        amounts.performItemClick(amounts.getChildAt(0), 0, 0);
        purse.findViewById(R.id.bt_enchashment).performClick();
        assertTrue(CreditPurseTest.awaitText(purse, R.id.tv_enchashment_max, "本次最多可提现2500元"));
        purse.finish();
    }

    /** The applicant's large loan of the first amount offered, over 3 months, applied for and
     *  approved on its screen from the home tab. */
    public static void borrow(MainActivity main) throws Exception {
        Activity stage = BigStageTest.openStage(main);
        stage.findViewById(R.id.bt_enchashment).performClick();
        assertTrue(CreditPurseTest.awaitText(stage, R.id.bt_enchashment, "申请已通过"));
        stage.finish();
    }

    /** The page the pay screen shows, as the server gave it. */
    public static String payPage(Activity pay) {
        // Reads the data the screen passed to loadDataWithBaseURL, as Robolectric records it.
        return shadowOf((WebView) pay.findViewById(R.id.wv_about)).getLastLoadDataWithBaseURL().data;
    }

    /** The amount the pay screen's page asks for. */
    public static String pageAmount(Activity pay) {
        // Takes the first match and returns its digits and dots, for example "12.50". The page
        // itself becomes the failure message.
        Matcher amount = Pattern.compile("应付金额：([0-9.]+)元").matcher(payPage(pay));
        assertTrue(payPage(pay), amount.find());
        return amount.group(1);
    }

    /**
     * Pays on the page the pay screen shows, as the user's tap on its button would: the page's
     * form goes to its address. Gives the answer.
     */
    public static String payOnPage(Activity pay) throws Exception {
        // Takes the first action attribute, then every name and value pair in page order. Each
        // input must put name before value, both in double quotes.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(payPage(pay));
        assertTrue(payPage(pay), action.find());
        StringBuilder form = new StringBuilder();
        Matcher input = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]+)\"").matcher(payPage(pay));
        while (input.find()) {
            // Values are URL-encoded but names are not. The form ends with a trailing &.
            form.append(input.group(1)).append('=').append(URLEncoder.encode(input.group(2), "UTF-8")).append('&');
        }
        // Posts over a real connection, off the looper, so it does not wait on Volley. setDoOutput
        // makes HttpURLConnection send a POST, and readAllBytes needs Java 9 or later.
        HttpURLConnection connection = (HttpURLConnection) new URL(action.group(1)).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
        return new String(connection.getInputStream().readAllBytes(), "UTF-8");
    }

    /** Opens the screen as open does, giving its controller, to take it through pause and resume
     *  as the system does when a screen it opened is closed. */
    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> launch(Intent intent) throws ClassNotFoundException {
        // Leaves the screen resumed, so the caller can pause and resume it through the controller.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }
}
