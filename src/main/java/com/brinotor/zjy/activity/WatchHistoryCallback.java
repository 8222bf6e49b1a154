/*
 * Takes a page of watch history fetched by FetchWatchHistoryRunnable and updates
 * WatchHistoryActivity's list, cursor, cached copy, and loading and empty views. pageIndex decides
 * the path: 0 replaces the list, ends a refresh and rewrites the cache, while a higher index
 * appends and ends a load-more. The reply's limit_end becomes lastId, which the next request sends
 * as its start.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

class WatchHistoryCallback implements ResponseCallback {
    final FetchWatchHistoryRunnable task;

    WatchHistoryCallback(FetchWatchHistoryRunnable fetchWatchHistoryRunnable) {
        this.task = fetchWatchHistoryRunnable;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> hashMap) {
        if (code == 200) {
            ArrayList arrayList;
            // A null or empty map counts as the end of the data: the list is left as is and
            // further loading stops.
            if (hashMap == null || hashMap.size() <= 0) {
                this.task.activity.mXRecyclerView.noMoreLoading();
            } else {
                arrayList = (ArrayList) hashMap.get("watchHistory");
                // A missing limit_end key gives the string "null", since String.valueOf turns a
                // null object into that text.
                this.task.activity.lastId = String.valueOf(hashMap.get("limit_end"));
                // Page 0 clears the list first, so a refresh shows only the new page instead of
                // adding to the old one.
                if (this.task.activity.pageIndex == 0) {
                    this.task.activity.histories.clear();
                }
                this.task.activity.histories.addAll(arrayList);
                this.task.activity.adapter.notifyDataSetChanged();
                // Only page 0 rewrites the local cache, first with clearHistory and then with
                // saveHistory of this page alone.
                if (this.task.activity.pageIndex == 0) {
                    this.task.activity.mXRecyclerView.refreshComplete();
                    this.task.activity.clearHistory();
                    this.task.activity.saveHistory(arrayList);
                } else {
                    this.task.activity.mXRecyclerView.loadMoreComplete();
                }
            }
            this.task.activity.mLinearLoadingContainer.setVisibility(View.GONE);
            // The empty view follows the list size after the update; for example, a first page
            // with zero items shows it.
            if (this.task.activity.histories != null && this.task.activity.histories.size() == 0) {
                this.task.activity.mLinearEmptyContainer.setVisibility(View.VISIBLE);
            } else {
                this.task.activity.mLinearEmptyContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int failureCode, String msg) {
        // The loading view is hidden, and the empty view shown when the list is empty, before any
        // code is handled.
        this.task.activity.mLinearLoadingContainer.setVisibility(View.GONE);
        if (this.task.activity.histories != null && this.task.activity.histories.size() == 0) {
            this.task.activity.mLinearEmptyContainer.setVisibility(View.VISIBLE);
        }
        switch (failureCode) {
            case -1:
                // On a network failure pageIndex picks the indicator to stop: refresh on page 0,
                // load-more otherwise.
                if (this.task.activity.pageIndex == 0) {
                    this.task.activity.mXRecyclerView.refreshComplete();
                } else {
                    this.task.activity.mXRecyclerView.loadMoreComplete();
                }
                this.task.activity.showToast("网络请求失败");
                return;
            case 500:
                this.task.activity.mXRecyclerView.noMoreLoading();
                return;
            // 503, 504 and 505 each write empty strings for the stored username and token, then
            // end load-more.
            case 503:
                this.task.activity.showToast("登录已失效,请重新登录!");
                PreferenceUtil.putPreference(this.task.activity.context, "user", "username", "");
                PreferenceUtil.putPreference(this.task.activity.context, "user", "token", "");
                this.task.activity.mXRecyclerView.loadMoreComplete();
                return;
            case 504:
                this.task.activity.showToast("登录已失效,请重新登录!");
                PreferenceUtil.putPreference(this.task.activity.context, "user", "username", "");
                PreferenceUtil.putPreference(this.task.activity.context, "user", "token", "");
                this.task.activity.mXRecyclerView.loadMoreComplete();
                return;
            case 505:
                this.task.activity.showToast("登录已失效,请重新登录!");
                PreferenceUtil.putPreference(this.task.activity.context, "user", "username", "");
                PreferenceUtil.putPreference(this.task.activity.context, "user", "token", "");
                this.task.activity.mXRecyclerView.loadMoreComplete();
                return;
            // 506 only ends load-more; any other code ends no indicator.
            case 506:
                this.task.activity.mXRecyclerView.loadMoreComplete();
                return;
            default:
                return;
        }
    }
}
