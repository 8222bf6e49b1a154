package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.brinotor.zjy.api.ZjyApi;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.server.LessonsServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.Callable;

/** Runs the app under Robolectric against the course server's stand-in (lessons.example, see stubs/server/hosts). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Shared by every test in a class. It is started once before them and stopped once after.
     */
    protected static LessonsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Binds port 80 on the address that name resolves to, so the app's HTTP client reaches
        // this server.
        server = LessonsServer.start(InetAddress.getByName("lessons.example").getHostAddress(), 80);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: the server answers on the HTTP client's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up after 10 s of wall-clock time. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs main-thread work first, such as callbacks the HTTP client posted from its
            // threads, so the condition sees their effect.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The short sleep lets the client's threads make progress between checks.
            Thread.sleep(10);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Asserts that the activity started the given one, and starts it as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent off the queue, so a second call sees the one after it. If
        // nothing was started this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling lets work posted by the click handler run before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the phone and password into the login screen and taps 登录. */
    protected static void logIn(Activity login, String phone, String password) {
        type(login, R.id.editText_login_phone, phone);
        type(login, R.id.editText_login_password, password);
        click(login, R.id.button_login);
    }

    /** Asserts that the button's form is refused with the toast before any request (the loading view stays hidden). */
    protected static void refused(Activity activity, int button, String toast) {
        // The reset keeps an earlier test's toast from satisfying the check.
        ShadowToast.reset();
        click(activity, button);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        View buffer = activity.findViewById(R.id.linear_buffer);
        // The loading view may be missing from the layout or simply not visible; either way no
        // request began.
        assertTrue(buffer == null || buffer.getVisibility() != View.VISIBLE);
    }

    /** Asserts that the server refuses the button's form with the toast and the loading view is hidden again. */
    protected static void refusedByServer(Activity activity, int button, String toast) throws Exception {
        ShadowToast.reset();
        click(activity, button);
        waitForToast(toast);
        // After a server answer the loading view must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_buffer).getVisibility());
    }

    /** A test's steps. */
    protected interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps while every call is answered with HTTP 200 and a page that is not JSON, then starts the stand-in afresh. */
    protected static void whileAnswersAreNotJson(Steps steps) throws Exception {
        // Resolved the same way as in startServer, so the page takes over exactly the address and
        // port the app calls.
        String host = InetAddress.getByName("lessons.example").getHostAddress();
        // The normal server is stopped first so the page can bind the same address and port.
        server.stop();
        HttpServer page = HttpServer.create(new InetSocketAddress(host, 80), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html><body>502 Bad Gateway</body></html>".getBytes("UTF-8");
            // Status 200 with an HTML body sends the client down its JSON parsing path rather than
            // its HTTP failure path.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            steps.run();
        } finally {
            page.stop(0);
            startServer();
        }
    }

    protected static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Drags a finger across the view from its middle, by dx and dy pixels in a few moves, as a user swipes. */
    protected static void swipe(View view, float dx, float dy) {
        // The touch starts at the view's centre. Five moves come 10 ms apart and the release at 60
        // ms, so dy of -600 moves -120 per step.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE,
                    x + dx * step / 5, y + dy * step / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Idling runs the scroll and fling work that the touches queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs up through the server's SMS code and logs in through the app's client: the saved login. */
    protected static void signUp(String phone, String password) throws Exception {
        // Holds only the latest result code under "last". Each wait removes it, so the next step
        // waits for its own reply.
        final HashMap<String, Integer> codes = new HashMap<String, Integer>();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(int code, HashMap<Object, Object> result) {
                codes.put("last", code);
            }

            @Override
            public void onFailure(int code, String message) {
                codes.put("last", code);
            }
        };
        android.content.Context context = RuntimeEnvironment.getApplication();
        ZjyApi.requestVarcode(context, phone, "register0", callback);
        waitUntil(() -> codes.remove("last") != null);
        // The code is the one the server recorded as sent to this phone.
        ZjyApi.checkVarcode(context, phone, server.smsCode(phone), callback);
        waitUntil(() -> codes.remove("last") != null);
        ZjyApi.register(context, phone, password, callback);
        waitUntil(() -> codes.remove("last") != null);
        ZjyApi.login(context, phone, password, callback);
        // Only the login must return 200. The earlier steps wait for any reply, success or failure
        // alike.
        waitUntil(() -> Integer.valueOf(200).equals(codes.get("last")));
    }
}
