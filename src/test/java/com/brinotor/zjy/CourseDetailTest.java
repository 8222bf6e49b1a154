/*
 * Drives CourseDetailActivity under Robolectric against the local course server. Each test opens a
 * course through open(), which passes its id as the "movid" extra and waits for the chapters grid.
 * The test then taps views and checks toasts, text colours, dialogs and started intents. Tests
 * that need a logged-in user call signUp first, each with its own phone number, so the accounts
 * stay apart. After every test, the published update is withdrawn so it cannot leak into the next
 * test.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.activity.FullVideoActivity;
import com.brinotor.zjy.activity.LoginActivity;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job 7: a course's details (CourseDetailActivity + ClassInfoFragment + RelationClassFragment). */
public class CourseDetailTest extends AppTestBase {

    /**
     * Text colour of a selected tab and of a favourited course.
     */
    private static final int GREEN = 0xFF14C882;

    @After
    public void withdrawUpdate() {
        // Resets the update that playAndChapterTapOfAPaidCourseAskTheUpdateService publishes, so
        // later tests start with none.
        UmengUpdateAgent.publish(0, null);
    }

    @Test
    public void showsIntroChaptersAndRelatedCoursesInTabs() throws Exception {
        final Activity detail = open("8601");
        String intro = ((TextView) detail.findViewById(R.id.text_class_info_content)).getText().toString();
        assertTrue(intro.startsWith("从梁、板、柱的配筋图入手") && !intro.contains("<p>")); // HTML shown as text
        GridView chapters = (GridView) detail.findViewById(R.id.customGridView_class_info);
        // Course 8601 has three chapters on the server. CustomGridView measures every row, so each
        // chapter has a child view for getChildAt.
        assertEquals(3, chapters.getCount());
        assertEquals("平法标注规则", ((TextView) chapters.getChildAt(1).findViewById(R.id.text_grid_course_chapter_title)).getText().toString());
        // Switching to the related-courses tab turns its label GREEN.
        click(detail, R.id.frame_video_detail_relative_class);
        assertEquals(GREEN, ((TextView) detail.findViewById(R.id.text_video_detail_relative_class)).getCurrentTextColor());
        RecyclerView related = (RecyclerView) detail.findViewById(R.id.recyclerView_relative_class);
        assertEquals(2, related.getAdapter().getItemCount());
        View second = related.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("高层建筑模板工程", ((TextView) second.findViewById(R.id.text_item_relative_class_title)).getText().toString());
        second.performClick();
        // next() checks that a detail screen for 8603 was started and builds it from that intent.
        assertEquals("8603", next(detail, CourseDetailActivity.class).getIntent().getStringExtra("movid"));
    }

    @Test
    public void favoriteTogglesAndShareReachesThePlatform() throws Exception {
        // Favouriting needs a saved login.
        signUp("13800000201", "secret1");
        final Activity detail = open("8601");
        click(detail, R.id.linear_course_detail_favorite);
        waitUntil(() -> "收藏成功√".equals(ShadowToast.getTextOfLatestToast()));
        // A freshly opened screen reads the favourite state from the server, so the colour proves
        // the change was stored there, not just in this screen.
        assertEquals(GREEN, favoriteColor(open("8601"))); // the server keeps it
        click(detail, R.id.linear_course_detail_favorite);
        waitUntil(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        // Once cancelled, the label goes back to its plain colour.
        assertEquals(0xFFB1AFAF, favoriteColor(open("8601")));

        click(detail, R.id.linear_course_detail_share);
        final Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // the share info arrives from getShareInfo; until then the platform button does nothing
        waitUntil(() -> {
            share.findViewById(R.id.linear_share_moment).performClick();
            return "分享成功!".equals(ShadowToast.getTextOfLatestToast());
        });
        // A successful share closes the dialog.
        assertFalse(share.isShowing());
    }

    @Test
    public void playAndChapterTapOpenTheVideoOfAFreeCourse() throws Exception {
        signUp("13800000202", "secret1");
        final Activity detail = open("8601");
        // Course 8601 is free, so tapping the top frame starts FullVideoActivity for a result with
        // the first chapter's id.
        click(detail, R.id.frame_course_detail_top);
        Intent play = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(FullVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("860101", play.getStringExtra("urlid"));
        tapChapter(detail, 2);
        // Advances the main looper's clock 200 ms so a delayed start from the chapter tap runs
        // before next() looks for it.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals("860103", next(detail, FullVideoActivity.class).getIntent().getStringExtra("urlid"));
    }

    @Test
    public void playAndChapterTapOfAPaidCourseAskTheUpdateService() throws Exception {
        signUp("13800000203", "secret1");
        // Publishes an update with version 1.1, which the paid course 8602 shows instead of
        // playing.
        UmengUpdateAgent.publish(2, "1.1");
        final Activity detail = open("8602");
        click(detail, R.id.frame_course_detail_top);
        assertEquals("最新版本：1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tapChapter(detail, 1);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The paid chapter tap starts nothing; it only shows the update dialog again.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void playFavoriteAndChapterNeedLogin() throws Exception {
        final Activity detail = open("8601");
        click(detail, R.id.frame_course_detail_top);
        // Each next() takes the started intent off the queue, so the check after every tap sees
        // only the login screen that this tap started.
        next(detail, LoginActivity.class);
        click(detail, R.id.linear_course_detail_favorite);
        next(detail, LoginActivity.class);
        tapChapter(detail, 0);
        next(detail, LoginActivity.class);
    }

    /** As a course tile starts it; waits until the course's details are shown. */
    private static Activity open(String movid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("movid", movid);
        final Activity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // Polling also idles the main looper, so the response callbacks that build the grid get to
        // run.
        waitUntil(() -> detail.findViewById(R.id.customGridView_class_info) != null);
        return detail;
    }

    private static int favoriteColor(Activity detail) {
        return ((TextView) detail.findViewById(R.id.text_course_detail_favorite)).getCurrentTextColor();
    }

    private static void tapChapter(Activity detail, int position) {
        GridView chapters = (GridView) detail.findViewById(R.id.customGridView_class_info);
        // Passes the position as both position and id, then idles so the work the click posts gets
        // to run.
        chapters.performItemClick(chapters.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
