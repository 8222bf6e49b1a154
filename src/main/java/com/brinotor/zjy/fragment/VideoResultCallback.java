/*
 * Applies a video page reply to the VideoFragment. A non-empty 200 reply stores the paging cursor
 * from "limitEnd", then replaces the list on page 0 or appends to it on later pages, and ends the
 * refresh or load-more state to match. An empty 200 reply marks that no more items exist. Success
 * and failure both hide the loading view and show the empty view when the list has no items.
 */
package com.brinotor.zjy.fragment;

import android.view.View;

import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.Video;

import java.util.ArrayList;
import java.util.HashMap;

class VideoResultCallback implements ResponseCallback {
    final VideoFragment fragment;

    VideoResultCallback(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int statusCode, HashMap<Object, Object> result) {

        if (statusCode == 200) {
            if (result != null && result.size() > 0) {
                ArrayList<Video> videoList = (ArrayList<Video>) result.get("secondCategory");
                // The cursor is taken before the page check, so refresh and load-more both keep
                // it; RefreshResetTask sets it back to "0".
                fragment.lastVideoId = String.valueOf(result.get("limitEnd"));
                // Page 0 comes from a refresh, so old rows are dropped. Later pages append, so
                // pageIndex 2 with 10 new videos grows a 20-row list to 30.
                if (fragment.pageIndex == 0) {
                    fragment.videos.clear();
                }
                fragment.videos.addAll(videoList);
                fragment.adapter.notifyDataSetChanged();
                if (fragment.pageIndex == 0) {
                    fragment.mXRecyclerView.refreshComplete();
                    // Only page 0 is cached: clearVideos runs first, then saveVideos with this
                    // page's items.
                    fragment.clearVideos();
                    fragment.saveVideos(videoList);
                } else {
                    fragment.mXRecyclerView.loadMoreComplete();
                }
            } else {
                fragment.mXRecyclerView.noMoreLoading();
            }
            fragment.mLinearLoadingContainer.setVisibility(View.GONE);
            if (fragment.videos != null) {
                if (fragment.videos.size() == 0) {
                    fragment.mLinearEmptyContainer.setVisibility(View.VISIBLE);
                } else {
                    fragment.mLinearEmptyContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailure(int statusCode, String content) {
        fragment.mLinearLoadingContainer.setVisibility(View.GONE);
        if (fragment.videos != null) {
            if (fragment.videos.size() == 0) {
                fragment.mLinearEmptyContainer.setVisibility(View.VISIBLE);
            }
        }
        // 500 also shows a toast; 506 and 507 only end load-more; 508 sets the footer to no-more;
        // -1 ends refresh on page 0 or load-more otherwise, then shows a toast.
        switch (statusCode) {
            case 500:
                fragment.showToast("栏目视频课程查询失败");
                fragment.mXRecyclerView.loadMoreComplete();
                return;
            case 506:
                fragment.mXRecyclerView.loadMoreComplete();
                return;
            case 507:
                fragment.mXRecyclerView.loadMoreComplete();
                return;
            case 508:
                fragment.mXRecyclerView.noMoreLoading();
                return;
            case -1:
                if (fragment.pageIndex == 0) {
                    fragment.mXRecyclerView.refreshComplete();
                } else {
                    fragment.mXRecyclerView.loadMoreComplete();
                }
                fragment.showToast("网络请求失败");
                return;
            default:
                return;
        }
    }
}
