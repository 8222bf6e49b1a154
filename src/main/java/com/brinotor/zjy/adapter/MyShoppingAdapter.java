/*
 * Lists MyShopping entries in a RecyclerView, with one item_my_shopping row per entry. The adapter
 * works out one cover height in the constructor and applies it to every row it binds. Binding
 * never reads the entry itself. It only sizes the cover frame and, once an ItemListener has been
 * set, attaches click and long-click listeners that are built from this adapter and the holder.
 * The row count follows the list passed to the constructor. The field holds that same list object,
 * so later changes to it appear here once RecyclerView is notified.
 */
package com.brinotor.zjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brinotor.zjy.R;
import com.brinotor.zjy.api.DensityUtil;
import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.model.MyShopping;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.ButterKnife;

public class MyShoppingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<MyShopping> items;
    private int coverHeight;

    ItemListener itemListener;

    /**
     * The cover height is half of the screen width less 40, times 0.6, then truncated. For
     * example, a width of 1080 gives (1080 − 40) / 2 = 520, and then 312.
     */
    public MyShoppingAdapter(Context context, ArrayList<MyShopping> items){
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        //计算cover相对的高
        coverHeight = (int) (((DensityUtil.getScreenWidth(context) - 20 * 2) / 2) * 0.6);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_my_shopping, parent, false);
        return new MyShopViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyShopViewHolder mHolder = (MyShopViewHolder) holder;

        // Each bind replaces the frame's layout params with full width and coverHeight, then asks
        // for a new layout so that the frame takes that height.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverHeight);
        mHolder.mFrameVideoCoverContainer.setLayoutParams(layoutParams);
        mHolder.mFrameVideoCoverContainer.requestLayout();

        // Only rows bound after setItemListener get listeners. Rows bound before it keep the
        // listeners they already had.
        if (itemListener != null) {
            mHolder.mLinearMyShoppingContainer.setOnClickListener(new MyShopClickListener(this, mHolder));
            mHolder.mLinearMyShoppingContainer.setOnLongClickListener(new MyShopLongClickListener(this, mHolder));
        }
    }

    @Override
    public int getItemCount() {
        // The items list must not be null, or counting the rows throws.
        return items.size();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    class MyShopViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_item_my_shopping_container)
        LinearLayout mLinearMyShoppingContainer;

        @Bind(R.id.frame_item_video_cover_container)
        FrameLayout mFrameVideoCoverContainer;

        public MyShopViewHolder(View itemView) {
            super(itemView);
            // Fills the two @Bind fields from itemView through the matching ViewBinder.
            ButterKnife.bind(this, itemView);
        }
    }
}
