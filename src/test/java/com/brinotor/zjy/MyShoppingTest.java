/*
 * Checks the purchases screen: its title, an adapter holding only the refresh header and footer,
 * the loading view hidden and the empty view shown. It then checks that a pull to refresh
 * collapses the header after two seconds of main-looper time, still with no rows.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brinotor.zjy.activity.MyShoppingActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class MyShoppingTest extends AppTestBase {

    @Test
    public void purchasesShowAnEmptyGrid() {
        MyShoppingActivity screen = start(MyShoppingActivity.class);
        XRecyclerView grid = (XRecyclerView) screen.findViewById(R.id.xrecyclerView_myshopping);
        assertEquals("我的购买", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        // A count of 2 means no rows at all.
        assertEquals(2, grid.getAdapter().getItemCount()); // the refresh header and the footer only
        assertEquals(View.GONE, screen.findViewById(R.id.linear_loading_container).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty_container).getVisibility());

        // pulling to refresh ends after its delay, still with nothing to show
        swipe(grid, 0, 400);
        // Position 0 is the refresh header, and the pull gives it a positive layout height.
        View header = grid.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(header.getLayoutParams().height > 0);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Back to a height of 0 once the refresh delay has passed.
        assertEquals(0, header.getLayoutParams().height);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty_container).getVisibility());
    }
}
