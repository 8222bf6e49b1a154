/*
 * Drives MainActivity: the auto-scrolling banner pager, the category tiles, the navigation drawer
 * and the update check at start-up. The tiles sit in a RecyclerView after its refresh header and
 * banner, so tile() offsets the index by two. The drawer items open their screens after a delay
 * that menu() lets pass. Banners load from the server and are cached, so later starts show them
 * even when the server is stopped or sends a page that is not JSON.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brinotor.zjy.activity.AdActivity;
import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.activity.LoginActivity;
import com.brinotor.zjy.activity.MainActivity;
import com.brinotor.zjy.activity.MyCollectActivity;
import com.brinotor.zjy.activity.MyShoppingActivity;
import com.brinotor.zjy.activity.SettingsActivity;
import com.brinotor.zjy.activity.SubMainDetailActivity;
import com.brinotor.zjy.activity.WatchHistoryActivity;
import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.fragment.BannerFragment;
import com.brinotor.zjy.model.Banner;
import com.brinotor.zjy.server.LessonsServer;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * A tall screen lets all nine tiles, at adapter positions 2 to 10, be laid out at once, so tile()
 * finds a holder for each.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class HomeTest extends AppTestBase {

    @After
    public void withdrawUpdate() {
        // Withdraws any update a test published, so the next test starts with none.
        UmengUpdateAgent.publish(0, null);
    }

    @Test
    public void homeShowsTilesAndScrollingBannersAndATileOpensItsCategory() throws Exception {
        MainActivity home = start(MainActivity.class);
        ViewPager banners = banners(home);
        // The pager gets its adapter only once the banners have arrived.
        waitUntil(() -> banners.getAdapter() != null);
        assertEquals(3, banners.getAdapter().getCount());
        // With no saved login, the drawer shows its logged-out header.
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_nav_header_unlogin).getVisibility());
        String[] titles = {"建筑工程", "装修装饰", "安装工程", "市政工程", "园林绿化", "公路工程", "工程规范", "电力工程", "造价工程师"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tile(home, i).findViewById(R.id.text_item_main_menu)).getText().toString());
        }
        assertEquals(0, banners.getCurrentItem());
        // After 1600 ms, auto-scroll has moved the pager from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(1600, TimeUnit.MILLISECONDS);
        assertEquals(1, banners.getCurrentItem());

        tile(home, 1).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(SubMainDetailActivity.class.getName(), category.getComponent().getClassName());
        // The second tile opens category "2" with its tile title.
        assertEquals("2", category.getStringExtra("categoryId"));
        assertEquals("装修装饰", category.getStringExtra("title"));

        // the home view made anew while its fragment stays (as on a return from the back stack) shows the banners again
        FragmentManager fragments = home.getSupportFragmentManager();
        Fragment main = fragments.findFragmentByTag("mainFragment");
        // Detaching and attaching the fragment destroys and rebuilds its view, so banners(home) is
        // looked up again, and the new pager must get its adapter back.
        fragments.beginTransaction().detach(main).commit();
        fragments.executePendingTransactions();
        fragments.beginTransaction().attach(main).commit();
        fragments.executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, banners(home).getAdapter().getCount());
    }

    @Test
    public void bannersComeByPullToRefreshAndAreShownFromTheCacheWithoutTheServer() throws Exception {
        // The server is stopped before the first start, so no banners load and the pager stays
        // without an adapter.
        server.stop();
        MainActivity home;
        try {
            home = start(MainActivity.class);
            waitUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restarts the server even if the wait fails, so later steps and tests have a server.
            restartServer();
        }
        ViewPager banners = banners(home);
        assertNull(banners.getAdapter());
        // A pull of 400 px on the home list starts a refresh, which fetches the banners once its
        // 2-second delay has passed.
        swipe(home.findViewById(R.id.xrecyclerView_fragment_main), 0, 400);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitUntil(() -> banners.getAdapter() != null);
        assertEquals(3, banners.getAdapter().getCount());

        server.stop();
        try {
            // A fresh home screen shows the three cached banners at once, even though its request
            // then fails.
            ViewPager cached = banners(start(MainActivity.class));
            assertEquals(3, cached.getAdapter().getCount());
            waitUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            restartServer();
        }

        // Clears the earlier toast so waitForToast can only match one raised while answers are not
        // JSON.
        ShadowToast.reset();
        whileAnswersAreNotJson(() -> {
            assertEquals("the cached banners stay", 3, banners(start(MainActivity.class)).getAdapter().getCount());
            waitForToast("网络请求失败");
        });
    }

    @Test
    public void bannersOpenTheirCourseOrTheirAdPage() throws Exception {
        MainActivity home = start(MainActivity.class);
        waitUntil(() -> banners(home).getAdapter() != null);
        Set<String> opened = new HashSet<String>();
        // Each BannerFragment holds its Banner in its arguments under "banner"; each one's image
        // is tapped in turn.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof BannerFragment)) {
                continue;
            }
            Banner banner = fragment.getArguments().getParcelable("banner");
            opened.add(banner.getType());
            fragment.getView().findViewById(R.id.image).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A "picture" banner opens AdActivity on its page; any other type opens course 8601's
            // details.
            if ("picture".equals(banner.getType())) {
                AdActivity ad = next(home, AdActivity.class);
                assertEquals("http://lessons.example/h5/spring.html",
                        shadowOf((WebView) ad.findViewById(R.id.webview_ad)).getLastLoadedUrl());
            } else {
                Intent course = shadowOf(home).getNextStartedActivity();
                assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
                assertEquals("8601", course.getStringExtra("movid"));
            }
        }
        // The server's banners cover exactly these two types.
        assertEquals(new HashSet<String>(Arrays.asList("picture", "movie")), opened);
    }

    @Test
    public void drawerShowsTheUserAndOpensItsScreensOrLoginFirst() throws Exception {
        // signUp leaves a saved login, so the drawer shows the logged-in header with the phone
        // number as the user name.
        signUp("13800000211", "secret1");
        MainActivity home = start(MainActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_nav_header_logined).getVisibility());
        assertEquals("13800000211", ((TextView) home.findViewById(R.id.text_left_menu_login_username)).getText().toString());
        // Menu item 0 opens nothing; items 1 to 4 open these screens in order.
        Class<?>[] screens = {null, MyShoppingActivity.class, WatchHistoryActivity.class, MyCollectActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent opened = menu(home, i);
            // Compares class names, with null standing for no screen started.
            assertEquals(screens[i] == null ? null : screens[i].getName(),
                    opened == null ? null : opened.getComponent().getClassName());
        }
        // After the saved token is overwritten, the collection item (3) starts LoginActivity for a
        // result instead.
        PreferenceUtil.putPreference(home, "user", "token", "");
        menu(home, 3);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void homeChecksForUpdatesSilentlyAndSettingsShowsTheRedDot() {
        // With version 2.0 published, starting home raises the update dialog without any tap, and
        // Settings shows its red dot.
        UmengUpdateAgent.publish(2, "2.0");
        start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("最新版本：2.0", shadowOf(dialog).getMessage().toString());
        assertEquals(View.VISIBLE, start(SettingsActivity.class).findViewById(R.id.image_update_dots).getVisibility());

        UmengUpdateAgent.publish(0, null);
        start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // After a start-up check with no update published, the red dot is hidden.
        assertEquals(View.GONE, start(SettingsActivity.class).findViewById(R.id.image_update_dots).getVisibility());
    }

    private static ViewPager banners(MainActivity home) {
        return (ViewPager) home.findViewById(R.id.autoScrollViewPager);
    }

    /** The category tile at index: the list has the refresh header and the banner before the tiles. */
    private static View tile(MainActivity home, int index) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.xrecyclerView_fragment_main);
        // The + 2 skips the refresh header and the banner row.
        return list.findViewHolderForAdapterPosition(index + 2).itemView;
    }

    /** Taps the drawer's menu item and returns the screen it opens after its delay (or null). */
    private static Intent menu(MainActivity home, int index) {
        RecyclerView menu = (RecyclerView) home.findViewById(R.id.recyclerView_nav_menu);
        menu.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Lets the menu's 300 ms delay pass before looking for a started screen;
        // getNextStartedActivity returns null when none was started.
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
        return shadowOf(home).getNextStartedActivity();
    }

    private static void restartServer() throws Exception {
        // Reassigns the shared field so the class teardown stops this server.
        server = LessonsServer.start(InetAddress.getByName("lessons.example").getHostAddress(), 80);
    }
}
