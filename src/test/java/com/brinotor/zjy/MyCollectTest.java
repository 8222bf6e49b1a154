/*
 * Tests the favourites screen MyCollectActivity. Favourites are first added on the server through
 * the call helper, which turns ZjyApi's callbacks into a blocking answer map. The list shows them
 * newest first and supports swipe-delete, tap-to-open and pull-to-refresh, and without a network
 * it shows the copy kept in the local database. Other tests page through 23 favourites 20 at a
 * time and check that an outdated token ends the saved login. The helpers read rows by adapter
 * position, where position 0 is the refresh header and the last position is the footer.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.activity.MyCollectActivity;
import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.api.ZjyApi;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.MyCollect;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class MyCollectTest extends AppTestBase {
    /**
     * The application context that every ZjyApi call here is given.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void favoritesAreListedCachedRefreshedSwipeDeletedAndOpened() throws Exception {
        signUp("13900000131", "secret1");
        for (String movid : new String[] {"8601", "8603", "8611"}) {
            call(cb -> ZjyApi.addFavorite(app, movid, cb));
        }
        MyCollectActivity screen = start(MyCollectActivity.class);
        XRecyclerView list = (XRecyclerView) screen.findViewById(R.id.xrecyclerView_mycollect);
        // The first load is asynchronous, so the test waits for all three rows before reading
        // them.
        waitUntil(() -> titles(list).size() == 3);
        // Rows come newest first: the middle row deleted below is 8603, which leaves 8611 then
        // 8601 on the server.
        assertEquals(Arrays.asList("建筑施工实务精讲 第1期", "高层建筑模板工程", "钢筋混凝土结构识图"), titles(list));

        // the middle row (adapter position 2, behind the refresh header): swiped open, then its delete button
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        // A leftward drag of 200 on the row's swipe layout uncovers its delete container.
        swipe(row.findViewById(R.id.swipeLayout_item_mycollect), -200, 0);
        View delete = row.findViewById(R.id.linear_item_delete_container);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitUntil(() -> titles(list).size() == 2);
        assertEquals("删除成功√", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("建筑施工实务精讲 第1期", "钢筋混凝土结构识图"), titles(list));
        // Read back from the server, so the delete must have reached it and not just the adapter.
        assertEquals(Arrays.asList("8611", "8601"), serverFavorites());

        // a tap on the row below the deleted one opens its course
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.linear_item_mycollect_video_container).performClick();
        // After the delete, 8601 has moved up to position 2, and its movid travels as the "movid"
        // extra.
        assertEquals("8601", next(screen, CourseDetailActivity.class).getIntent().getStringExtra("movid"));

        // pull to refresh shows a favorite added meanwhile
        call(cb -> ZjyApi.addFavorite(app, "8612", cb));
        // A downward drag of 400 pulls the refresh header; the two seconds of idle let the refresh
        // run.
        swipe(list, 0, 400);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitUntil(() -> titles(list).size() == 3);
        // The new 8612 goes to the top, and the count stays at three because 8603 was deleted.
        assertEquals("建筑施工实务精讲 第2期", titles(list).get(0));

        // without a network the list comes from the local database
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        XRecyclerView cached = (XRecyclerView) start(MyCollectActivity.class).findViewById(R.id.xrecyclerView_mycollect);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂时没有网络!", ShadowToast.getTextOfLatestToast());
        // Compared with the list still on screen, so the cache must hold the rows as they were
        // after the refresh.
        assertEquals(titles(list), titles(cached));
    }

    @Test
    public void loadMoreStopsWhenTheServerHasNoMore() throws Exception {
        signUp("13900000132", "secret1");
        for (int n = 0; n < 23; n++) { // 8601-8603 and 8611-8630
            // n of 0 to 2 gives 8601 to 8603, and n of 3 to 22 gives 8608 + n, so 8611 to 8630: 23
            // in all.
            String movid = String.valueOf(n < 3 ? 8601 + n : 8608 + n);
            call(cb -> ZjyApi.addFavorite(app, movid, cb));
        }
        XRecyclerView list = (XRecyclerView) start(MyCollectActivity.class).findViewById(R.id.xrecyclerView_mycollect);
        loadsAllThenStops(list);
    }

    @Test
    public void anOutdatedTokenEndsTheSavedLogin() throws Exception {
        signUp("13900000133", "secret1");
        call(cb -> ZjyApi.addFavorite(app, "8601", cb));
        loginElsewhere("13900000133", "secret1");
        MyCollectActivity screen = start(MyCollectActivity.class);
        waitUntil(() -> "登录已失效,请重新登录!".equals(ShadowToast.getTextOfLatestToast()));
        // The default "x" tells an absent key apart from one set to "", so this proves the login
        // was emptied and not just missing.
        assertEquals("", PreferenceUtil.getPreference(app, "user", "token", "x"));
        assertEquals("", PreferenceUtil.getPreference(app, "user", "username", "x"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty_container).getVisibility());
    }

    /** Logs in from another device: the server issues a new token and the saved one is outdated. */
    static void loginElsewhere(String phone, String password) throws Exception {
        // Posts the login form directly rather than through the app's client, so the app's saved
        // token is left as it was.
        HttpURLConnection http = (HttpURLConnection) new URL("http://lessons.example/Api/Lessons/login").openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(("username=" + phone + "&password=" + password).getBytes("UTF-8"));
        }
        // Reads the whole JSON reply as text and only checks that it reports code 200.
        assertTrue(new String(http.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":200"));
    }

    /** Runs an API call through the app's client and waits for the answer: its data and its "code". */
    static HashMap<Object, Object> call(Consumer<ResponseCallback> api) throws Exception {
        // The "code" key doubles as the done flag the wait below polls, because either callback
        // sets it.
        HashMap<Object, Object> answer = new HashMap<>();
        api.accept(new ResponseCallback() {
            @Override
            public void onSuccess(int code, HashMap<Object, Object> data) {
                // A success may carry no data, in which case only the code is recorded.
                if (data != null) {
                    answer.putAll(data);
                }
                // Put after putAll, so the callback's code overrides any "code" entry in the data.
                answer.put("code", code);
            }

            @Override
            public void onFailure(int code, String message) {
                answer.put("code", code);
            }
        });
        waitUntil(() -> answer.containsKey("code"));
        return answer;
    }

    @SuppressWarnings("unchecked")
    private List<String> serverFavorites() throws Exception {
        List<String> movids = new ArrayList<>();
        // The first page of up to 20; the unchecked cast of "myCollect" to a list of MyCollect is
        // why the warning is suppressed.
        for (MyCollect favorite : (List<MyCollect>) call(cb -> ZjyApi.getFavorites(app, "0", "20", cb)).get("myCollect")) {
            movids.add(favorite.getMovId());
        }
        return movids;
    }

    /** The rows between the refresh header and the footer. */
    static int rows(XRecyclerView list) {
        // The header and the footer are the two extra adapter items, so an adapter of 22 items
        // holds 20 rows.
        return list.getAdapter().getItemCount() - 2;
    }

    /** 23 rows in pages of 20: a drag to the end loads the last 3, then the server has no more and loading stops. */
    static void loadsAllThenStops(XRecyclerView list) throws Exception {
        // The first page holds 20 of the 23 favourites; the second drag brings the last 3.
        waitUntil(() -> rows(list) == 20);
        scrollToEnd(list);
        waitUntil(() -> rows(list) == 23);
        scrollToEnd(list);
        // The footer shows the loading text until the answer arrives; the wait ends when that text
        // changes.
        waitUntil(() -> !"正在加载...".equals(footer(list)));
        assertEquals("没有了", footer(list));
        // A further drag once nothing is left must neither load more nor change the footer.
        scrollToEnd(list);
        assertEquals("没有了", footer(list));
        assertEquals(23, rows(list));
    }

    /** The load-more footer's text while it shows, else "". */
    private static String footer(XRecyclerView list) {
        // The footer is the last adapter position; its child at index 1 is cast to the TextView
        // that holds its text.
        View footer = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        return footer.getVisibility() == View.VISIBLE ? ((TextView) ((ViewGroup) footer).getChildAt(1)).getText().toString() : "";
    }

    /** Drags the list up, until its footer shows, then waits out the load-more delay. */
    private static void scrollToEnd(XRecyclerView list) {
        // Repeats 300-pixel drags because findViewHolderForAdapterPosition returns null until the
        // footer is laid out.
        do {
            swipe(list, 0, -300);
        } while (list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) == null);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    /** The texts of that view in the rows laid out, top down (adapter positions count the refresh header). */
    static List<String> texts(XRecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Positions run from 1 to rows(list) to skip the header at 0 and stop before the footer;
        // rows not laid out come back null and are skipped.
        for (int position = 1; position <= rows(list); position++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null) {
                texts.add(((TextView) row.itemView.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    private static List<String> titles(XRecyclerView list) {
        return texts(list, R.id.text_my_collect_title);
    }
}
