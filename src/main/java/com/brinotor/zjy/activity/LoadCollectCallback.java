/*
 * Applies the reply to a collection-list request from LoadCollectTask to MyCollectActivity's list,
 * cache and views. The activity's page field chooses the mode. Page 0 replaces the list and the
 * cache and ends the pull-to-refresh spinner, while a higher page appends and ends the load-more
 * spinner. After a 200 reply or a failure, the loading view is hidden, and the empty view is shown
 * when the list has no entries.
 */
package com.brinotor.zjy.activity;

import android.view.View;

import com.brinotor.zjy.api.PreferenceUtil;
import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.MyCollect;

import java.util.ArrayList;
import java.util.HashMap;

class LoadCollectCallback implements ResponseCallback {
    final LoadCollectTask task;

    LoadCollectCallback(LoadCollectTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> data) {
        // A success call with any code other than 200 changes nothing and leaves the loading view
        // visible.
        if (code == 200) {
            if (data != null && data.size() > 0) {
                ArrayList<MyCollect> collects = (ArrayList<MyCollect>) data.get("myCollect");
                // limit_end becomes lastId, which LoadCollectTask sends with the next request.
                task.activity.lastId = String.valueOf(data.get("limit_end"));
                // On page 0 the old entries are cleared first, so a refresh replaces the list
                // instead of appending to it; for example, a refresh that returns 20 entries
                // leaves exactly 20.
                if (task.activity.page == 0) {
                    task.activity.collects.clear();
                }
                task.activity.collects.addAll(collects);
                task.activity.adapter.notifyDataSetChanged();

                if (task.activity.page == 0) {
                    task.activity.mXRecyclerView.refreshComplete();
                    // The local cache is cleared and then refilled with this first page only; this
                    // callback saves no later pages.
                    task.activity.clearCollects();
                    task.activity.saveCollects(collects);
                } else {
                    task.activity.mXRecyclerView.loadMoreComplete();
                }
            } else {
                // A null or empty map means there are no further entries, so load-more is turned
                // off and the list stays as it was.
                task.activity.mXRecyclerView.noMoreLoading();
            }
            task.activity.mLinearLoadingContainer.setVisibility(View.GONE);
            if (task.activity.collects != null && task.activity.collects.size() == 0) {
                task.activity.mLinearEmptyContainer.setVisibility(View.VISIBLE);
            } else {
                task.activity.mLinearEmptyContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(int code, String response) {
        task.activity.mLinearLoadingContainer.setVisibility(View.GONE);
        if (task.activity.collects != null && task.activity.collects.size() == 0) {
            task.activity.mLinearEmptyContainer.setVisibility(View.VISIBLE);
        }
        // Codes 503, 504 and 505 clear the stored username and token, so DrawerItemListener sends
        // the next protected menu tap to LoginActivity. Code -1 ends whichever spinner the page
        // number points to. Codes not listed only change the loading and empty views.
        switch (code) {
            case -1:
                if (task.activity.page == 0) {
                    task.activity.mXRecyclerView.refreshComplete();
                } else {
                    task.activity.mXRecyclerView.loadMoreComplete();
                }
                task.activity.showToast("网络请求失败");
                break;
            case 504:
                task.activity.showToast("登录已失效,请重新登录!");
                PreferenceUtil.putPreference(task.activity.context, "user", "username", "");
                PreferenceUtil.putPreference(task.activity.context, "user", "token", "");
                task.activity.mXRecyclerView.loadMoreComplete();
                break;
            case 503:
                task.activity.showToast("登录已失效,请重新登录!");
                PreferenceUtil.putPreference(task.activity.context, "user", "username", "");
                PreferenceUtil.putPreference(task.activity.context, "user", "token", "");
                task.activity.mXRecyclerView.loadMoreComplete();
                break;
            case 505:
                task.activity.showToast("登录已失效,请重新登录!");
                PreferenceUtil.putPreference(task.activity.context, "user", "username", "");
                PreferenceUtil.putPreference(task.activity.context, "user", "token", "");
                task.activity.mXRecyclerView.loadMoreComplete();
                break;
            case 506:
                task.activity.mXRecyclerView.loadMoreComplete();
                break;
            case 500:
                task.activity.mXRecyclerView.noMoreLoading();
                break;
        }
    }
}
