/*
 * Shows search results in a RecyclerView, one item_search_result row per Search entry. The
 * constructor works out one cover height from the screen width. Each bind sizes the row's cover
 * frame to that height and attaches click and long-click listeners when an ItemListener is
 * present. It also picks a free or non-free label from the entry's lookPoint, loads the entry's
 * picture into the preview with Glide, and fills in the title, duration and course count.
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
import com.brinotor.zjy.model.Search;

import java.util.ArrayList;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<Search> items;
    private int coverHeight;

    ItemListener itemListener;

    /**
     * The cover height is (screen width − 40) / 2 × 0.6, truncated to an int. A width of 1080
     * gives 520, then 312. The integer division also drops odd pixels, so 1081 gives 312 as well.
     */
    public SearchAdapter(Context context, ArrayList<Search> items ) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);

        //计算cover相对的高
        coverHeight = (int) (((DensityUtil.getScreenWidth(context) - 20 * 2) / 2) * 0.6);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_search_result, parent, false);
        return new SearchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Fetching the entry first means a stale position throws before any view of the recycled
        // holder is changed.
        Search item = items.get(position);

        SearchViewHolder mHolder = (SearchViewHolder) holder;

        // The height is set again on every bind with full-width params, and requestLayout makes
        // the frame take it.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverHeight);
        mHolder.mFrameVideoCoverContainer.setLayoutParams(layoutParams);
        mHolder.mFrameVideoCoverContainer.requestLayout();

        // Listeners reach only rows bound after setItemListener. They are given the adapter and
        // the holder to work from.
        if (itemListener != null) {
            mHolder.mLinearSearchResultContainer.setOnClickListener(new SearchClickListener(this, mHolder));
            mHolder.mLinearSearchResultContainer.setOnLongClickListener(new SearchLongClickListener(this, mHolder));
        }

        // A null or empty lookPoint becomes "1", so only an exact "0" shows the free label. For
        // example, "0" gives free, while "", null or "3" give non-free.
        String lookPoint = item.getLookPoint();
        if("0".equals(TextUtils.isEmpty(lookPoint) ? "1" : lookPoint)){
            mHolder.mImageSearchResultType.setImageResource(R.drawable.icon_video_free_label);
        }else{
            mHolder.mImageSearchResultType.setImageResource(R.drawable.icon_video_nofree_label);
        }

        // The placeholder shows while the image loads, and the same drawable is shown if the load
        // fails. Calling into on a recycled ImageView replaces any earlier Glide request for that
        // view.
        Glide.with(context)
                .load(item.getPicUrl())
                .placeholder(R.drawable.video_preview)
                .error(R.drawable.video_preview)
                .into(mHolder.mImageSearchResultPreview);
        mHolder.mTextSearchResultTitle.setText(item.getTitle());
        mHolder.mTextSearchResultDuration.setText(item.getMins());
        // Concatenating the course count with the suffix 节 gives text such as "12节", so the
        // CharSequence form of setText is used.
        mHolder.mTextSearchResultCourseNum.setText(item.getCourseNum() + "节");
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
     * The field names are the ones the matching ViewBinder writes into and clears.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linear_item_search_result_container)
        LinearLayout mLinearSearchResultContainer;

        @Bind(R.id.frame_item_video_cover_container)
        FrameLayout mFrameVideoCoverContainer;

        @Bind(R.id.image_search_result_preview)
        ImageView mImageSearchResultPreview;

        @Bind(R.id.text_search_result_title)
        TextView mTextSearchResultTitle;

        @Bind(R.id.text_search_result_duration)
        TextView mTextSearchResultDuration;

        @Bind(R.id.text_search_result_course_num)
        TextView mTextSearchResultCourseNum;

        @Bind(R.id.image_search_result_price_type)
        ImageView mImageSearchResultType;

        public SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
