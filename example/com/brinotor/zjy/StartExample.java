/*
 * Drives the app under Robolectric from its launcher entry along the chain of activities it
 * starts, printing each screen's class name and shown texts. start builds the first activity, then
 * loops: it advances the main looper three seconds, takes the next started intent and builds that
 * activity. A screen holding the guide pager is paged through and swiped left. Any other screen is
 * treated as home, where the banner adapter is awaited and each banner is listed. The loop ends
 * once nothing new is started within the idle time, and collect fills the builder print hands it.
 */
package com.brinotor.zjy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinotor.zjy.activity.SplashActivity;
import com.brinotor.zjy.model.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/**
 * The start: launches the app as Android's launcher would (SplashActivity), against the course
 * server's stand-in, and prints each screen it opens with its visible texts. Run it by the README's
 * start command; the test command leaves it out.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class StartExample extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The MAIN/LAUNCHER intent matches what the launcher sends, and setup() takes the activity
        // through to visible before it is printed.
        Activity screen = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        print(screen);
        while (true) {
            // Posts delayed up to three seconds run here; a screen that starts its successor later
            // than that ends the walk.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            // The intent is removed from the queue once read, so each start is handled once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // asSubclass throws ClassCastException if the intent names a class that is not an
            // Activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            if (screen.findViewById(R.id.viewPager_guide) != null) {
                // the guide: through its pages to the last, then a swipe to the left
                ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager_guide);
                // setCurrentItem with smoothScroll false jumps straight to the page, so print sees
                // it without waiting on a scroll animation.
                for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    print(screen);
                }
                // A 300 px leftward drag on the last page; the next loop pass builds whatever
                // activity this starts.
                swipe(pager, -300, 0);
            } else {
                // The lambda needs an effectively final local, and screen is reassigned on every
                // pass.
                final Activity home = screen;
                waitUntil(() -> ((ViewPager) home.findViewById(R.id.autoScrollViewPager)).getAdapter() != null);
                print(screen);
                ViewPager banners = (ViewPager) screen.findViewById(R.id.autoScrollViewPager);
                FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) banners.getAdapter();
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Each page's Banner is read back from its fragment's arguments under the key
                    // "banner".
                    Banner banner = adapter.getItem(i).getArguments().getParcelable("banner");
                    // Movie banners print their course id, others their H5 address, e.g. "  banner
                    // 1: [movie] Intro (course 12)".
                    System.out.println("  banner " + (i + 1) + ": [" + banner.getType() + "] " + banner.getTitle()
                            + ("movie".equals(banner.getType()) ? " (course " + banner.getMovId() + ")" : " (" + banner.getH5Address() + ")"));
                }
            }
        }
    }

    private static void print(Activity screen) {
        // Idling first lets pending layout and posted work finish, so the texts read below are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden or zero-height views are skipped along with their whole subtree.
        if (!view.isShown() || view.getHeight() == 0) {
            return;
        }
        // Buttons are TextViews too, so their labels are collected; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
