/*
 * Drives SubMainDetailActivity, which lists a category's courses. It is opened with "categoryId"
 * and "title" extras, as a category tile opens it. Its list holds a refresh header at adapter
 * position 0 and a load-more footer at the last position. So rows() subtracts two, row() adds one,
 * and text() reads the header's or the footer's label. The tests cover the first page and
 * navigation, paging by swipes until the server runs out, pull-to-refresh, the cache shown when
 * the server is down, and the no-network state.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.activity.SearchActivity;
import com.brinotor.zjy.activity.SubMainDetailActivity;
import com.brinotor.zjy.server.LessonsServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

/** Job 5: the courses of a category (SubMainDetailActivity + VideoFragment). */
public class CourseListTest extends AppTestBase {

    @Test
    public void showsTheFirstPageAndOpensACourseAndTheSearch() throws Exception {
        final Activity screen = open("86", "建筑工程");
        // The first page holds 20 courses.
        waitUntil(() -> rows(screen) == 20);
        assertEquals("建筑工程", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        assertEquals("钢筋混凝土结构识图", ((TextView) row(screen, 0).findViewById(R.id.text_video_list_title)).getText().toString());
        row(screen, 1).performClick();
        // The second row opens course 8602.
        assertEquals("8602", next(screen, CourseDetailActivity.class).getIntent().getStringExtra("movid"));
        click(screen, R.id.image_search);
        // The search icon passes this screen's category on.
        assertEquals("86", next(screen, SearchActivity.class).getIntent().getStringExtra("categoryId"));
    }

    @Test
    public void loadsMoreUntilThereIsNoMoreAndRefreshStartsAgain() throws Exception {
        final Activity screen = open("86", "建筑工程");
        final RecyclerView list = list(screen);
        waitUntil(() -> rows(screen) == 20);
        scrollToEndAndLoad(list);
        // The second page adds 3 courses, for 23.
        waitUntil(() -> rows(screen) == 23);
        scrollToEndAndLoad(list);
        // A further load returns nothing, and the footer reads "没有了".
        waitUntil(() -> "没有了".equals(footerText(list)));
        swipe(list, 0, -2000);
        // Once the footer says there are no more, a swipe up sends no request and the count stays
        // at 23.
        assertEquals("没有了", footerText(list)); // no further request
        assertEquals(23, rows(screen));
        // Swipes down, up to 20 times, until the header has a view holder (the list is back at the
        // top); one more pull then starts a refresh.
        for (int i = 0; i < 20 && list.findViewHolderForAdapterPosition(0) == null; i++) {
            swipe(list, 0, 400);
        }
        swipe(list, 0, 400);
        assertEquals("正在刷新...", text(list, 0));
        // Lets the 2-second refresh delay pass; afterwards the header label returns to "下拉刷新".
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitUntil(() -> "下拉刷新".equals(text(list, 0)));
        // A refresh reloads from the first page, so only its 20 rows remain.
        assertEquals(20, rows(screen));
    }

    @Test
    public void showsTheCacheOrTheEmptyStateWhenTheServerIsUnreachable() throws Exception {
        final Activity online = open("86", "建筑工程");
        // This online load fills the cache for category 86.
        waitUntil(() -> rows(online) == 20);
        server.stop();
        try {
            final Activity cached = open("86", "建筑工程");
            waitUntil(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
            // With the server down, the failure toast still shows, but the 20 cached rows fill the
            // list and the empty view stays hidden.
            assertEquals(20, rows(cached));
            assertEquals(View.GONE, cached.findViewById(R.id.linear_empty_container).getVisibility());
            // Category 2 has never been loaded in this test, so nothing is cached and the empty
            // view appears with no rows.
            final Activity empty = open("2", "装修装饰");
            waitUntil(() -> empty.findViewById(R.id.linear_empty_container).getVisibility() == View.VISIBLE);
            assertEquals(0, rows(empty));
        } finally {
            // Restarts the server and reassigns the shared field, so later tests and the class
            // teardown use a running server.
            server = LessonsServer.start(InetAddress.getByName("lessons.example").getHostAddress(), 80);
        }
    }

    @Test
    public void withoutNetworkShowsTheNoNetworkStateAndReloadsOnTap() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is kept so it can be put back after the offline steps.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        final Activity screen = open("2", "装修装饰");
        // The toast is checked at once, with no wait, because the screen raises it while it is
        // being set up.
        assertEquals("网络开小差啦!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_no_network_container).getVisibility());
        click(screen, R.id.linear_no_network_container);
        // While still offline, a tap on the no-network view keeps it shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_no_network_container).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(screen, R.id.linear_no_network_container);
        assertEquals(View.GONE, screen.findViewById(R.id.linear_no_network_container).getVisibility());
        // Once the network is back, a tap reloads, and category 2 shows its 3 courses.
        waitUntil(() -> rows(screen) == 3);
    }

    /** As MainFragment's category tile starts it. */
    private static Activity open(String categoryId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubMainDetailActivity.class)
                .putExtra("categoryId", categoryId).putExtra("title", title);
        Activity activity = Robolectric.buildActivity(SubMainDetailActivity.class, intent).setup().get();
        // Runs the work the activity posted during setup, such as starting its first request.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(Activity screen) {
        return (RecyclerView) screen.findViewById(R.id.xrecyclerView_video_list);
    }

    /** The courses shown: the list less its refresh header and load-more footer. */
    private static int rows(Activity screen) {
        // Example: an adapter count of 22 means 20 courses.
        return list(screen).getAdapter().getItemCount() - 2;
    }

    private static View row(Activity screen, int index) {
        // The + 1 skips the refresh header at position 0.
        return list(screen).findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private static String footerText(RecyclerView list) {
        return text(list, list.getAdapter().getItemCount() - 1);
    }

    /** The text of the refresh header (0) or the load-more footer, null while hidden. */
    private static String text(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A holder is null while its item is not laid out, for example scrolled out of view; a
        // header or footer that is not VISIBLE also counts as hidden.
        if (holder == null || holder.itemView.getVisibility() != View.VISIBLE) {
            return null;
        }
        ViewGroup view = (ViewGroup) holder.itemView;
        // The label is the last child of the header or footer layout.
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    /** Swipes up until the list starts loading more, then lets its 2 s delay pass. */
    private static void scrollToEndAndLoad(RecyclerView list) {
        // Swipes up 600 px at most 20 times, stopping as soon as the footer shows "正在加载...".
        for (int i = 0; i < 20 && !"正在加载...".equals(footerText(list)); i++) {
            swipe(list, 0, -600);
        }
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }
}
