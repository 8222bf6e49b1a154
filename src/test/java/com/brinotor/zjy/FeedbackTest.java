package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brinotor.zjy.activity.FeedbackActivity;
import com.brinotor.zjy.activity.LoginActivity;
import com.brinotor.zjy.activity.SettingsActivity;
import com.brinotor.zjy.api.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * Feedback screen tests: what the server receives and which inputs are refused locally or by the
 * server.
 */
public class FeedbackTest extends AppTestBase {

    @Test
    public void feedbackIsSentFromSettings() throws Exception {
        signUp("13700000001", "secret1");
        SettingsActivity settings = start(SettingsActivity.class);
        click(settings, R.id.relative_feedback_container);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        type(feedback, R.id.editText_feedback_content, "视频播放卡顿");
        type(feedback, R.id.editText_qq_num, "12345");
        type(feedback, R.id.editText_phone_num, "17700000001");
        click(feedback, R.id.button_feedback_send);
        waitForToast("感谢您的反馈!");
        // The screen closes a while after the toast, so 500 ms of main-looper time passes before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(feedback.isFinishing());
        List<JSONObject> received = server.feedback();
        // The newest entry is the one checked, because earlier tests may have left feedback on the
        // same server.
        JSONObject last = received.get(received.size() - 1);
        // mobile_num is the logged-in user's phone. mob_num is the contact phone typed into the
        // form.
        assertEquals("13700000001", last.getString("mobile_num"));
        assertEquals("视频播放卡顿", last.getString("content"));
        assertEquals("12345", last.getString("qq_num"));
        assertEquals("17700000001", last.getString("mob_num"));

        FeedbackActivity again = start(FeedbackActivity.class);
        type(again, R.id.editText_feedback_content, "视频播放卡顿");
        whileAnswersAreNotJson(() -> refusedByServer(again, R.id.button_feedback_send, "网络请求异常!"));
    }

    @Test
    public void feedbackNeedsLoginContentAndAValidPhone() throws Exception {
        // Counted first so the last assertion shows that none of the refused sends reached the
        // server.
        int before = server.feedback().size();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        type(feedback, R.id.editText_feedback_content, "视频播放卡顿");
        click(feedback, R.id.button_feedback_send);
        // Without a login, sending opens the login screen instead of posting.
        assertEquals(LoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());

        signUp("13700000002", "secret1");
        type(feedback, R.id.editText_feedback_content, "");
        refused(feedback, R.id.button_feedback_send, "意见内容不能为空!");
        type(feedback, R.id.editText_feedback_content, "视频播放卡顿");
        type(feedback, R.id.editText_phone_num, "12812345678");
        refused(feedback, R.id.button_feedback_send, "手机号码无效");
        type(feedback, R.id.editText_phone_num, "");
        // Whitespace passes the local empty check and is refused only by the server.
        type(feedback, R.id.editText_feedback_content, "   ");
        refusedByServer(feedback, R.id.button_feedback_send, "反馈内容不能为空");

        // an outdated login is dropped
        type(feedback, R.id.editText_feedback_content, "视频播放卡顿");
        // The server does not hold this well-formed 32-character token, so the send ends the saved
        // login.
        PreferenceUtil.putPreference(feedback, "user", "token", "0123456789abcdef0123456789abcdef");
        click(feedback, R.id.button_feedback_send);
        waitForToast("登录已失效,请重新登录!");
        assertEquals("", PreferenceUtil.getPreference(feedback, "user", "username", "x"));
        assertEquals(before, server.feedback().size());
    }
}
