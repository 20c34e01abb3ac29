/*
 * Each test signs a fresh account in, opens the help screen, taps its feedback entry and runs the
 * screen that click started. The tests then type into the feedback field, read the
 * remaining-characters counter and submit. The stub server's account records each accepted
 * submission in its questions list, which is how a test sees what reached the server.
 */
package com.calravo.www.calravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.calravo.www.calravo.m_view.ui_activity.ui_more.ActivityHelp;
import com.calravo.www.calravo.server.State;
import com.calravo.www.calravo.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** I2 send feedback from the help screen, and the length rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;
    private State.Account account;
    private Activity feedback;
    private EditText text;

    @Before
    public void openFeedback() throws Exception {
        server = AppHost.startServer();
        // The returned account is the server's own record, so its questions list later shows what
        // the screen sent.
        account = server.getState().createAccount("13800000015", "abc123", null);
        AppHost.logIn("13800000015", "abc123");
        Activity help = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        help.findViewById(R.id.feedback).performClick();
        // The click only records an intent with Robolectric, and AppHost.open brings the feedback
        // screen up from it.
        feedback = AppHost.open(shadowOf(help).getNextStartedActivity());
        text = (EditText) feedback.findViewById(R.id.et_feedback);
    }

    @After
    public void stopServer() {
        AppHost.stop(server);
    }

    private String counter() {
        return ((TextView) feedback.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void feedbackIsStoredByTheServerAndTheScreenCloses() throws Exception {
        text.setText("希望增加夜间模式");
        // Eight characters typed against a 140 limit leave 132.
        assertEquals("还剩132字符", counter());
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        // The screen finishes some time after the click, so the test polls for it rather than
        // checking at once.
        assertTrue(AppHost.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feedback.isFinishing();
            }
        }));
        assertEquals("感谢您的反馈", AppHost.lastToast());
        assertEquals(1, account.questions.size());
        assertEquals("希望增加夜间模式", account.questions.get(0).getString("content"));
    }

    @Test
    public void emptyFeedbackIsRefusedAndLongerTextIsCutAt140() throws Exception {
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        // A refusal starts nothing that could be awaited, so the test only settles before reading
        // the toast.
        AppHost.settle(300);
        assertEquals("反馈内容不能为空", AppHost.lastToast());
        assertTrue(account.questions.isEmpty());

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 150; i++) {
            longText.append('字');
        }
        text.setText(longText);
        // 150 characters go in, but the field keeps 140 and the counter drops to 0.
        assertEquals(140, text.length());
        assertEquals("还剩0字符", counter());
        text.setText("");
        assertEquals("还剩140字符", counter());
    }
}
