/*
 * Lists Video entries in a RecyclerView, one item_video_list row each. The constructor fixes a
 * cover height from the screen width. Every bind then applies that height to the row's cover frame
 * and, when an ItemListener is set, attaches click and long-click listeners. It chooses the free
 * or non-free label from the entry's lookpoint, loads the picture URL into the preview through
 * Glide, and writes the title, duration and course count.
 */
package com.brinotor.zjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brinotor.zjy.R;
import com.brinotor.zjy.api.DensityUtil;
import com.brinotor.zjy.callback.ItemListener;
import com.brinotor.zjy.model.Video;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.ButterKnife;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Video> items;
    private int coverHeight;

    ItemListener itemListener;

    /**
     * The cover height is (screen width − 40) / 2 × 0.6, truncated to an int. For example, 720
     * gives (720 − 40) / 2 = 340, then 204.
     */
    public VideoListAdapter(Context context, ArrayList<Video> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        //计算cover相对的高
        coverHeight = (int) (((DensityUtil.getScreenWidth(context) - 20 * 2) / 2) * 0.6);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_video_list, parent, false);
        return new VideoListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is read before the holder is touched, so an out-of-range position throws
        // IndexOutOfBoundsException before any view changes.
        Video item = items.get(position);

        VideoListViewHolder mHolder = (VideoListViewHolder) holder;

        // Full width and coverHeight are applied on every bind, and requestLayout makes the new
        // height take effect.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverHeight);
        mHolder.mFrameVideoCoverContainer.setLayoutParams(layoutParams);
        mHolder.mFrameVideoCoverContainer.requestLayout();

        // Rows bound before setItemListener keep whatever listeners they had. The new listeners
        // receive the adapter and the holder.
        if (itemListener != null) {
            mHolder.mLinearVideoListContainer.setOnClickListener(new VideoListClickListener(this, mHolder));
            mHolder.mLinearVideoListContainer.setOnLongClickListener(new VideoListLongClickListener(this, mHolder));
        }

        // Null or empty lookpoint counts as "1", so the free label appears only for exactly "0".
        // For example, "0" gives free, while null, "" or "2" give non-free.
        String lookpoint = item.getLookpoint();
        if("0".equals(TextUtils.isEmpty(lookpoint) ? "1" : lookpoint)){
            mHolder.mImageVideoListPriceType.setImageResource(R.drawable.icon_video_free_label);
        }else{
            mHolder.mImageVideoListPriceType.setImageResource(R.drawable.icon_video_nofree_label);
        }

        // The video_preview drawable fills the image while loading and on failure. Starting a new
        // request into a recycled view replaces that view's previous Glide request.
        Glide.with(context)
                .load(item.getPicUrl())
                .placeholder(R.drawable.video_preview)
                .error(R.drawable.video_preview)
                .into(mHolder.mImageVideoListPreview);
        mHolder.mTextVideoListTitle.setText(item.getTitle());
        mHolder.mTextVideoListDuration.setText(item.getMins());
        // The suffix 节 follows the count, so 8 shows as "8节".
        mHolder.mTextVideoListCourseNum.setText(item.getCoursenum() + "节");

    }

    @Override
    public int getItemCount() {
        // The items list must not be null, or counting the rows throws.
        return items.size();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * ButterKnife fills these fields in the constructor, so they are set before onBindViewHolder
     * uses them.
     */
    class VideoListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_item_video_list_container)
        LinearLayout mLinearVideoListContainer;

        @Bind(R.id.frame_item_video_cover_container)
        FrameLayout mFrameVideoCoverContainer;

        @Bind(R.id.image_video_list_preview)
        ImageView mImageVideoListPreview;

        @Bind(R.id.image_video_list_price_type)
        ImageView mImageVideoListPriceType;

        @Bind(R.id.text_video_list_title)
        TextView mTextVideoListTitle;

        @Bind(R.id.text_video_list_duration)
        TextView mTextVideoListDuration;

        @Bind(R.id.text_video_list_course_num)
        TextView mTextVideoListCourseNum;

        public VideoListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
