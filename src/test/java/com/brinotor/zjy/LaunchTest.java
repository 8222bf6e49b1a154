/*
 * Drives the launcher flow under Robolectric, with the app's "user" preferences holding the saved
 * login. Starting SplashActivity from a launcher intent refreshes the login and stores a new
 * token. After three seconds it opens GuideActivity on the first launch and MainActivity on later
 * ones, while a replaced or wrong token empties the saved login. The guide test checks the dots
 * across three pages, then swipes past the last one to reach home.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.brinotor.zjy.activity.GuideActivity;
import com.brinotor.zjy.activity.MainActivity;
import com.brinotor.zjy.activity.SplashActivity;
import com.brinotor.zjy.api.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

public class LaunchTest extends AppTestBase {

    @Test
    public void launchRefreshesTheLoginThenOpensTheGuideFirstAndHomeAfter() throws Exception {
        signUp("13800000111", "secret1");
        // Kept from sign-up so the wait below can tell when the splash's refresh has stored a
        // different token.
        final String token = saved("token");
        SplashActivity splash = launch();
        waitUntil(() -> !token.equals(saved("token")));
        assertEquals("13800000111", saved("username"));
        assertNotEquals("", saved("token"));
        // The splash only moves on after this much main-looper time, so next would find nothing
        // started without it.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        next(splash, GuideActivity.class);

        splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        next(splash, MainActivity.class);
    }

    @Test
    public void aLaunchWithAReplacedOrWrongTokenClearsTheSavedLogin() throws Exception {
        signUp("13800000112", "secret1");
        final String replaced = saved("token");
        launch();
        // This first launch replaces the sign-up token on the server, which is what makes replaced
        // an outdated token in the loop.
        waitUntil(() -> !replaced.equals(saved("token")));
        for (String token : new String[]{replaced, "0123456789abcdef"}) { // 505 outdated, 504 wrong
            // Each pass restores a saved login, because the previous pass's launch emptied it.
            save("username", "13800000112");
            save("token", token);
            launch();
            waitUntil(() -> "".equals(saved("username")));
            assertEquals("", saved("token"));
        }
    }

    @Test
    public void guideShowsThreePagesWithDotsAndASwipeLeftOnTheLastOpensHome() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager_guide);
        int[] dots = {R.id.dot01, R.id.dot02, R.id.dot03};
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false); // (a swipe's settling scroll needs drawing, which Robolectric skips)
            shadowOf(Looper.getMainLooper()).idle();
            for (int dot = 0; dot < 3; dot++) {
                ImageView view = (ImageView) guide.findViewById(dots[dot]);
                // Only the dot at the current page index may use dot_checked: on page 1, dot02 is
                // checked while dot01 and dot03 are not.
                assertEquals(dot == page ? R.drawable.dot_checked : R.drawable.dot_unchecked,
                        shadowOf(view.getDrawable()).getCreatedFromResId());
            }
        }
        swipe(pager, -300, 0);
        next(guide, MainActivity.class);
    }

    private static SplashActivity launch() {
        // setup() runs the activity through create, start and resume, as a tap on the launcher
        // icon would.
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    private static String saved(String key) {
        // A missing key reads as "" through the default, and String.valueOf turns the stored
        // object into text.
        return String.valueOf(PreferenceUtil.getPreference(RuntimeEnvironment.getApplication(), "user", key, ""));
    }

    private static void save(String key, String value) {
        PreferenceUtil.putPreference(RuntimeEnvironment.getApplication(), "user", key, value);
    }
}
