/*
 * Shows watch-history entries in a RecyclerView whose rows reveal a delete button when dragged
 * from the right edge. Each bind attaches swipe, click, long-click and delete listeners that share
 * the adapter's openPosition and closePosition, so a tap can close an open menu instead of opening
 * an item. Rows show content, title and a yyyy.MM.dd date built from a seconds timestamp.
 */
package com.brinotor.zjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.brinotor.zjy.R;
import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.model.WatchHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import butterknife.Bind;
import butterknife.ButterKnife;

public class WatchHistoryAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder>{

    ItemListener itemListener;
    Context context;
    ArrayList<WatchHistory> histories;
    private LayoutInflater inflater;
    /**
     * -1 means no recorded event; WatchHistorySwipeListener writes both and the click listener
     * compares them.
     */
    int closePosition = -1;
    int openPosition = -1;

    public WatchHistoryAdapter(Context context, ArrayList<WatchHistory> histories) {

        this.context = context;
        this.histories = histories;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One row layout serves every position.
        View view = inflater.inflate(R.layout.item_watch_history_video,parent,false);
        return new CollectVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        final WatchHistory history = histories.get(position);
        final CollectVideoViewHolder itemHolder = (CollectVideoViewHolder) viewHolder;
        itemHolder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        itemHolder.mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right,itemHolder.mLinearItemDeleteContainer);
        itemHolder.mSwipeLayout.addSwipeListener(new WatchHistorySwipeListener(this, viewHolder, itemHolder));

        // Taps and long presses are wired only when setItemListener ran before this bind; the
        // delete button is wired either way.
        if (itemListener != null){

            itemHolder.mLinearItemWatchHistoryVideoContainer.setOnClickListener(new WatchHistoryClickListener(this, itemHolder, viewHolder));
            itemHolder.mLinearItemWatchHistoryVideoContainer.setOnLongClickListener(new WatchHistoryLongClickListener(this, viewHolder));
        }

        itemHolder.mLinearItemDeleteContainer.setOnClickListener(new WatchHistoryDeleteClickListener(this, history, viewHolder));

        // Lets the swipe library's item manager track this row's open state by position, which
        // closeAllItems relies on.
        mItemManger.bindView(viewHolder.itemView, position);

        String text = history.getContent();
        // Empty text or the literal string null shows as blank.
        text = TextUtils.isEmpty(text) || "null".equals(text) ? "" : text;
        itemHolder.mTextWatchHistoryTitle.setText(text);

        // Title goes to the course view while content goes to the title view.
        text = history.getTitle();
        text = TextUtils.isEmpty(text) || "null".equals(text) ? "" : text;
        itemHolder.mTextWatchHistoryCourse.setText(text);

        // lastTime is stored in seconds; fall back to the current time when missing
        text = history.getLastTime();
        if (TextUtils.isEmpty(text) || "null".equals(text)){

            text = ""+System.currentTimeMillis();
            // Current millis with the last three digits cut off: 1700000000123 becomes 1700000000
            // seconds.
            text = text.substring(0, text.length()-3);
        }
        // Appending three zeros turns seconds into milliseconds, e.g. 1700000000 into
        // 1700000000000; text must be all digits or parseLong throws.
        Date date = new Date(Long.parseLong(text+"000"));
        // Formats in the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String format = sdf.format(date);
        itemHolder.mTextWatchHistoryTime.setText(format);
    }

    @Override
    public int getItemCount() {

        return histories.size();
    }

    public void setItemListener(ItemListener itemListener) {

        this.itemListener = itemListener;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {

        // Every row uses the same SwipeLayout id.
        return R.id.swipeLayout_item_watch_history;
    }

    class CollectVideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.swipeLayout_item_watch_history)
        SwipeLayout mSwipeLayout;
        @Bind(R.id.linear_item_watch_history_video_container)
        LinearLayout mLinearItemWatchHistoryVideoContainer;
        @Bind(R.id.linear_item_delete_container)
        LinearLayout mLinearItemDeleteContainer;
        @Bind(R.id.text_watch_history_title)
        TextView mTextWatchHistoryTitle;
        @Bind(R.id.text_watch_history_time)
        TextView mTextWatchHistoryTime;
        @Bind(R.id.text_watch_history_course)
        TextView mTextWatchHistoryCourse;

        public CollectVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
