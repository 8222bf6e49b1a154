/*
 * Lists RelativeMovie entries in a RecyclerView, one item_relative_class row each, and shows only
 * each entry's title. onCreateViewHolder inflates a row and has ButterKnife fill the holder's
 * fields. onBindViewHolder then reads the entry at the position, attaches click and long-click
 * listeners when an ItemListener is present, and sets the title.
 */
package com.brinotor.zjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinotor.zjy.R;
import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.model.RelativeMovie;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.ButterKnife;

public class RelativeClassAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<RelativeMovie> items;

    ItemListener itemListener;

    public RelativeClassAdapter(Context context, ArrayList<RelativeMovie> items ) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RelativeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_relative_class, parent, false);
        return new RelativeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever returns RelativeViewHolder.
        RelativeViewHolder mHolder = (RelativeViewHolder) holder;

        // RecyclerView passes positions below getItemCount. The list must not shrink without a
        // notify call, or get throws IndexOutOfBoundsException.
        RelativeMovie item = items.get(position);

        // The listeners receive the adapter and the holder, not the entry. Rows bound before
        // setItemListener get no listeners.
        if (itemListener != null) {
            mHolder.mLinearRelativeClassContainer.setOnClickListener(new RelativeClickListener(this, mHolder));
            mHolder.mLinearRelativeClassContainer.setOnLongClickListener(new RelativeLongClickListener(this, mHolder));
        }

        mHolder.mTextItemRelativeClassTitle.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    class RelativeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_item_relative_class_container)
        LinearLayout mLinearRelativeClassContainer;

        @Bind(R.id.text_item_relative_class_title)
        TextView mTextItemRelativeClassTitle;

        public RelativeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
