/*
 * Shows a user's collected videos in a RecyclerView whose rows swipe to pull out a delete area
 * from the right edge. onBindViewHolder sets up the swipe behaviour and attaches click, long-click
 * and delete handlers. It then lets the library's item manager track the row's open state and
 * fills in the title and a yyyy.MM.dd date. The rows come from the caller's list of MyCollect
 * objects, which the adapter holds without copying.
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
import com.brinotor.zjy.model.MyCollect;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MyCollectAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {
    Context context;
    private LayoutInflater inflater;
    ArrayList<MyCollect> collects;
    ItemListener listener;
    /**
     * Both start at -1, which no adapter position can equal.
     */
    int swipeOpenPosition = -1;
    int swipeClosePosition = -1;

    public MyCollectAdapter(Context context, ArrayList<MyCollect> collects) {
        this.context = context;
        this.collects = collects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_collect_video, parent, false);
        RecyclerView.ViewHolder holder = new CollectVideoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyCollect collect = collects.get(position);
        final CollectVideoViewHolder collectHolder = (CollectVideoViewHolder) holder;
        // PullOut moves the delete area in alongside the row instead of revealing it beneath;
        // dragging from the right edge exposes it.
        collectHolder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        collectHolder.mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, collectHolder.mLinearItemDeleteContainer);
        collectHolder.mSwipeLayout.addSwipeListener(new MyCollectSwipeListener(this, holder, collectHolder));

        if (listener != null) {
            collectHolder.mLinearItemMyCollectVideoContainer.setOnClickListener(new MyCollectClickListener(this, collectHolder, holder));
            collectHolder.mLinearItemMyCollectVideoContainer.setOnLongClickListener(new MyCollectLongClickListener(this, holder));
        }

        collectHolder.mLinearItemDeleteContainer.setOnClickListener(new MyCollectDeleteClickListener(this, collect, holder));
        // Hands the row to the library's item manager, which keeps the open or closed swipe state
        // per position so that a recycled row is not shown open by mistake.
        mItemManger.bindView(holder.itemView, position);
        String title = collect.getTitle();
        // The literal string null is treated the same as an empty title.
        if (TextUtils.isEmpty(title) || "null".equals(title))
            title = "";
        collectHolder.mTextMyCollectTitle.setText(title);

        String creatTime = collect.getCreateTime();
        // createTime holds seconds. Without one, the current time in milliseconds drops its last
        // three digits to become seconds; for example, 1700000000123 becomes 1700000000.
        if (TextUtils.isEmpty(creatTime) || "null".equals(creatTime)) {
            creatTime = System.currentTimeMillis() + "";
            creatTime = creatTime.substring(0, creatTime.length() - 3);
        }
        // Appending three zeros turns seconds into the milliseconds Date expects, so 1700000000
        // becomes 1700000000000. A non-numeric createTime throws NumberFormatException here.
        Date date = new Date(Long.parseLong(creatTime + "000"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        collectHolder.mTextMyCollectTime.setText(simpleDateFormat.format(date));
    }

    @Override
    public int getItemCount() {
        return collects.size();
    }

    public void setOnRecyclerViewClickListener(ItemListener listener) {
        this.listener = listener;
    }

    class CollectVideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.swipeLayout_item_mycollect)
        SwipeLayout mSwipeLayout;
        @Bind(R.id.linear_item_mycollect_video_container)
        LinearLayout mLinearItemMyCollectVideoContainer;
        @Bind(R.id.linear_item_delete_container)
        LinearLayout mLinearItemDeleteContainer;
        @Bind(R.id.text_my_collect_title)
        TextView mTextMyCollectTitle;
        @Bind(R.id.text_my_collect_time)
        TextView mTextMyCollectTime;

        public CollectVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Tells the swipe library which view in each row is the SwipeLayout it should manage.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipeLayout_item_mycollect;
    }
}
