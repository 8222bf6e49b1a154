/*
 * Shows one category's videos in a two-column XRecyclerView, with loading, empty and no-network
 * panels over it. The category id comes from the "categoryId" argument. Videos that LitePal cached
 * for that category appear first. When online, loadVideos then asks ZjyApi.getSecondCategory for
 * more from lastVideoId, and VideoResultCallback receives the result. lastVideoId and pageIndex
 * are package-visible and reset to "0" and 0 before each fresh load. The refresh listener, item
 * listener and result callback are each given this fragment.
 */
package com.brinotor.zjy.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.brinotor.zjy.R;
import com.brinotor.zjy.adapter.VideoListAdapter;
import com.brinotor.zjy.api.NetworkUtil;
import com.brinotor.zjy.api.ZjyApi;
import com.brinotor.zjy.model.Video;
import com.brinotor.zjy.widget.SpaceItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class VideoFragment extends BaseFragment {

    @Bind(R.id.xrecyclerView_video_list)
    XRecyclerView  mXRecyclerView;
    @Bind(R.id.linear_no_network_container)
    LinearLayout   mLinearNoNetworkContainer;
    @Bind(R.id.linear_empty_container)
    LinearLayout   mLinearEmptyContainer;
    @Bind(R.id.linear_loading_container)
    LinearLayout   mLinearLoadingContainer;
    VideoListAdapter adapter;

    ArrayList<Video> videos;

    /**
     * Cursor passed to getSecondCategory, reset to "0" before every fresh load.
     */
    String lastVideoId = "0";

    int pageIndex = 0;

    private String categoryId;

    private final String pageTag = "VideoFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    public VideoFragment() {
    }

    @OnClick(R.id.linear_no_network_container)
    public void reLoad(View view) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            mLinearNoNetworkContainer.setVisibility(View.GONE);
            mLinearLoadingContainer.setVisibility(View.VISIBLE);
            lastVideoId = "0";
            pageIndex = 0;
            loadVideos();
        } else {
            mLinearNoNetworkContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getString("categoryId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view starts in the loading state with the other two panels hidden, until the cache
        // or the network check changes them.
        mLinearNoNetworkContainer.setVisibility(View.GONE);
        mLinearEmptyContainer.setVisibility(View.GONE);
        mLinearLoadingContainer.setVisibility(View.VISIBLE);

        if (videos == null) {
            videos = new ArrayList<>();
        }
        // Emptied because the list outlives a re-created view, which keeps cached items from being
        // added twice.
        videos.clear();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(gridLayoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20);
        // Each view creation binds a new recycler view, so this adds the spacing decoration once
        // per view.
        mXRecyclerView.addItemDecoration(itemDecoration);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        adapter = new VideoListAdapter(getActivity(), videos);
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(new VideoRefreshListener(this));
        adapter.setItemListener(new VideoItemClickListener(this));

        List<Video> cachedVideos = findCachedVideos();
        // Cached rows are shown before any network result, so the grid is not blank during the
        // load.
        if (cachedVideos != null && cachedVideos.size() > 0) {
            videos.clear();
            videos.addAll(cachedVideos);
            adapter.notifyDataSetChanged();
        }

        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            lastVideoId = "0";
            pageIndex = 0;
            loadVideos();
        } else {
            mLinearLoadingContainer.setVisibility(View.GONE);
            // When offline with cached rows, the grid keeps them and only the toast appears. The
            // no-network panel shows only when nothing is cached.
            if (videos != null && videos.size() == 0) {
                mLinearNoNetworkContainer.setVisibility(View.VISIBLE);
            }
            Toast.makeText(getActivity(), "网络开小差啦!", Toast.LENGTH_SHORT).show();
        }
    }

    final void loadVideos() {
        // Passes categoryId, the lastVideoId cursor and the literal "20". The answer arrives later
        // through VideoResultCallback.
        ZjyApi.getSecondCategory(getActivity(), categoryId, lastVideoId, "20", new VideoResultCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面开始
        MobclickAgent.onPageStart(pageTag);
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag);
        MobclickAgent.onPause(getActivity());
    }

    final void clearVideos() {
        // Deletes only rows whose categoryId matches this fragment's, leaving other categories'
        // cached videos in place.
        DataSupport.deleteAll(Video.class, "categoryId = ?", categoryId);
    }

    void saveVideos(ArrayList<Video> data) {
        DataSupport.saveAll(data);
    }

    private List<Video> findCachedVideos() {
        // Uses the same categoryId filter as clearVideos, so reads and deletes cover the same
        // rows.
        return DataSupport.where("categoryId = ?", categoryId).find(Video.class);
    }
}
