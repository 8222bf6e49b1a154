/*
 * Tests category search by starting SearchActivity with a categoryId extra, just as a category's
 * course list would. search() types a keyword and fires the keyboard's search action, then the
 * test waits for the asynchronous results in the list. Result counts are read as the adapter count
 * minus two, because the adapter holds two extra items even when empty. Clicking a result opens
 * CourseDetailActivity with the result's movid. An empty keyword is refused, and a keyword with no
 * match gets its own toast.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brinotor.zjy.activity.CourseDetailActivity;
import com.brinotor.zjy.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the search of a category (SearchActivity). */
public class SearchTest extends AppTestBase {

    @Test
    public void searchesTheCategoryAndOpensAResult() throws Exception {
        final SearchActivity search = open("86");
        search(search, "钢筋");
        // The adapter count includes two non-result items, so one result means a count of 3.
        // Position 1 is the first result.
        waitUntil(() -> results(search).getAdapter().getItemCount() - 2 == 1);
        View result = results(search).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("钢筋混凝土结构识图", ((TextView) result.findViewById(R.id.text_search_result_title)).getText().toString());
        result.performClick();
        assertEquals("8601", next(search, CourseDetailActivity.class).getIntent().getStringExtra("movid"));
    }

    @Test
    public void refusesAnEmptyKeywordAndSaysWhenNothingIsFound() throws Exception {
        final SearchActivity search = open("2");
        // A keyword made only of spaces is refused in the same way as an empty one.
        search(search, "  ");
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        // no request: the server would answer an empty keyword with 506 ("搜索出现问题啦!")
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After about 300 ms of real time (30 rounds of a 10 ms sleep plus a looper idle), the
        // refusal is still the latest toast. No reply toast arrived, so no request was sent.
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        search(search, "钢筋");
        waitUntil(() -> "没有搜索到相关信息!".equals(ShadowToast.getTextOfLatestToast()));
        // A count of 2 means the list holds only the two non-result items.
        assertEquals(2, results(search).getAdapter().getItemCount());
    }

    /** As the search icon of a category's course list starts it. */
    private static SearchActivity open(String categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("categoryId", categoryId);
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist on return.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Types the keyword and presses the keyboard's search key. */
    private static void search(SearchActivity search, String keyword) {
        EditText field = (EditText) search.findViewById(R.id.editText_search_content);
        field.setText(keyword);
        // Calling onEditorAction with the search action runs the field's editor listener as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Running the looper's posted work lets a local refusal toast appear before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView results(SearchActivity search) {
        return (RecyclerView) search.findViewById(R.id.xrecyclerView_video_search);
    }
}
