/*
 * Tests WatchHistoryActivity against the test server, with chapters recorded through
 * ZjyApi.watchCourse. The first test covers listing newest first, swipe-delete, opening a
 * chapter's course, pull-to-refresh, and offline loading from the local database. The others cover
 * paging until the server has no more, a token made outdated by a login elsewhere, and replies
 * that are not JSON. List rows are read through MyCollectTest.texts, and server calls go through
 * MyCollectTest.call, which returns the reply as a map.
 */
package com.brinotor.zjy;

import static com.brinotor.zjy.MyCollectTest.call;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.activity.WatchHistoryActivity;
import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.api.ZjyApi;
import com.brinotor.zjy.model.WatchHistory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WatchHistoryTest extends AppTestBase {
    /**
     * The application context serves both the API calls and the preference reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void historyIsListedCachedRefreshedSwipeDeletedAndOpensTheChapter() throws Exception {
        signUp("13900000141", "secret1");
        watch("860102", "860302", "861101");
        WatchHistoryActivity screen = start(WatchHistoryActivity.class);
        XRecyclerView list = (XRecyclerView) screen.findViewById(R.id.xrecyclerView_watch_history);
        waitUntil(() -> chapters(list).size() == 3);
        // The three chapters were watched in the order 860102, 860302, 861101, and the list shows
        // them newest first.
        assertEquals(Arrays.asList("上篇", "爬模安装与提升", "平法标注规则"), chapters(list));
        assertEquals("建筑施工实务精讲 第1期", MyCollectTest.texts(list, R.id.text_watch_history_course).get(0));

        // the middle row (adapter position 2, behind the refresh header): swiped open, then its delete button
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // A 200 px drag to the left opens the row's swipe layout and shows its delete button.
        swipe(row.findViewById(R.id.swipeLayout_item_watch_history), -200, 0);
        View delete = row.findViewById(R.id.linear_item_delete_container);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitUntil(() -> chapters(list).size() == 2);
        assertEquals("删除成功√", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("上篇", "平法标注规则"), chapters(list));
        // The server's log no longer holds 860302, and keeps the remaining two newest first.
        assertEquals(Arrays.asList("861101", "860102"), serverHistory());

        // a tap on the row below the deleted one opens its course at that chapter (the second)
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.linear_item_watch_history_video_container).performClick();
        // The course opened is 8601, the course of chapter 860102.
        CourseDetailActivity course = next(screen, CourseDetailActivity.class);
        assertEquals("8601", course.getIntent().getStringExtra("movid"));
        // The chapter grid is filled asynchronously, and its view may be missing until the course
        // has loaded.
        waitUntil(() -> course.findViewById(R.id.customGridView_class_info) != null
                && ((ViewGroup) course.findViewById(R.id.customGridView_class_info)).getChildCount() == 3);
        ViewGroup grid = (ViewGroup) course.findViewById(R.id.customGridView_class_info);
        // The first chapter keeps the dark grey text, while the opened second chapter is drawn in
        // white.
        assertEquals(0xFF333333, ((TextView) grid.getChildAt(0).findViewById(R.id.text_grid_course_chapter_title)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) grid.getChildAt(1).findViewById(R.id.text_grid_course_chapter_title)).getCurrentTextColor());

        // pull to refresh shows a chapter watched meanwhile
        watch("860101");
        // A 400 px downward drag is the pull gesture. Idling 2 s of looper time then lets the
        // refresh run.
        swipe(list, 0, 400);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitUntil(() -> chapters(list).size() == 3);
        // The chapter watched just now heads the list.
        assertEquals("梁板柱配筋图", chapters(list).get(0));

        // without a network the list comes from the local database
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network, a new screen shows the "network" toast and fills its list from
        // the local database.
        XRecyclerView cached = (XRecyclerView) start(WatchHistoryActivity.class).findViewById(R.id.xrecyclerView_watch_history);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络开小差啦!", ShadowToast.getTextOfLatestToast());
        // The cached rows match the online list as last refreshed.
        assertEquals(chapters(list), chapters(cached));
    }

    @Test
    public void loadMoreStopsWhenTheServerHasNoMore() throws Exception {
        signUp("13900000142", "secret1");
        for (int n = 0; n < 23; n++) { // 860101-860103 and the first chapters of 8611-8630
            // For example, n = 0 gives "860101", and n = 3 gives 8611 followed by "01", that is
            // "861101". n = 22 gives "863001".
            watch(n < 3 ? "86010" + (n + 1) : (8608 + n) + "01");
        }
        XRecyclerView list = (XRecyclerView) start(WatchHistoryActivity.class).findViewById(R.id.xrecyclerView_watch_history);
        // The shared MyCollectTest check pages through the list until the server returns no more.
        MyCollectTest.loadsAllThenStops(list);
    }

    @Test
    public void anOutdatedTokenEndsTheSavedLogin() throws Exception {
        signUp("13900000143", "secret1");
        watch("860101");
        // Logging in elsewhere leaves the saved token outdated, which the next load must detect.
        MyCollectTest.loginElsewhere("13900000143", "secret1");
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<WatchHistoryActivity> controller = Robolectric.buildActivity(WatchHistoryActivity.class).setup();
        WatchHistoryActivity screen = controller.get();
        waitUntil(() -> "登录已失效,请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        // The outdated token ends the saved login: token and username are stored empty, not absent
        // (the default would be "x").
        assertEquals("", PreferenceUtil.getPreference(app, "user", "token", "x"));
        assertEquals("", PreferenceUtil.getPreference(app, "user", "username", "x"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty_container).getVisibility());

        // logged in again, the screen's next load lists the history and hides the empty view
        assertEquals(200, call(cb -> ZjyApi.login(app, "13900000143", "secret1", cb)).get("code"));
        // Resuming makes the screen load again, now with the fresh token.
        controller.pause().resume();
        XRecyclerView list = (XRecyclerView) screen.findViewById(R.id.xrecyclerView_watch_history);
        waitUntil(() -> chapters(list).size() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.linear_empty_container).getVisibility());
    }

    @Test
    public void aReplyThatIsNotJsonIsReportedAndTheListKept() throws Exception {
        signUp("13900000144", "secret1");
        watch("860101", "860102");
        XRecyclerView list = (XRecyclerView) start(WatchHistoryActivity.class).findViewById(R.id.xrecyclerView_watch_history);
        waitUntil(() -> chapters(list).size() == 2);
        // While replies are not JSON, a refresh reports a request failure and a delete reports a
        // request error. These are two different toasts.
        whileAnswersAreNotJson(() -> {
            swipe(list, 0, 400);
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            waitForToast("网络请求失败");
            View row = list.findViewHolderForAdapterPosition(1).itemView;
            swipe(row.findViewById(R.id.swipeLayout_item_watch_history), -200, 0);
            row.findViewById(R.id.linear_item_delete_container).performClick();
            waitForToast("网络请求异常!");
        });
        // Neither the failed refresh nor the failed delete changes the two rows.
        assertEquals(2, chapters(list).size());
    }

    /** Watches the chapters through the app's client: the server writes its watch log. */
    private void watch(String... urlids) throws Exception {
        for (String urlid : urlids) {
            // The server must accept each chapter with code 200 before the test goes on.
            assertEquals(200, call(cb -> ZjyApi.watchCourse(app, urlid, cb)).get("code"));
        }
    }

    @SuppressWarnings("unchecked")
    private List<String> serverHistory() throws Exception {
        List<String> urlids = new ArrayList<>();
        // The server's log is read with the arguments "0" and "20", keeping each entry's urlid in
        // the server's order.
        for (WatchHistory entry : (List<WatchHistory>) call(cb -> ZjyApi.getWatchLog(app, "0", "20", cb)).get("watchHistory")) {
            urlids.add(entry.getUrlId());
        }
        return urlids;
    }

    private static List<String> chapters(XRecyclerView list) {
        // The chapter titles shown, in row order, as read by the MyCollectTest helper.
        return MyCollectTest.texts(list, R.id.text_watch_history_title);
    }
}
