/*
 * Puts search results from the server into SearchActivity's list and refreshes its adapter, or
 * shows a toast when nothing is found or the request fails.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

class SearchResultCallback implements ResponseCallback {
    final SearchActivity target;

    SearchResultCallback(SearchActivity searchActivity) {
        this.target = searchActivity;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> hashMap) {
        if (code == 200) {
            // A null or empty map counts as no results: the old list stays and refreshComplete is
            // not called here.
            if (hashMap == null || hashMap.size() <= 0) {
                this.target.showToast("没有搜索到相关信息!");
                return;
            }
            // The list under the "search" key replaces the previous results before the adapter is
            // told and the refresh indicator stops.
            ArrayList arrayList = (ArrayList) hashMap.get("search");
            this.target.searchResults.clear();
            this.target.searchResults.addAll(arrayList);
            this.target.searchAdapter.notifyDataSetChanged();
            this.target.mXRecyclerView.refreshComplete();
        }
    }

    @Override
    public void onFailure(int failureCode, String msg) {
        // -1 is a network failure, 500 means no matches, 505 to 507 share one error message, and
        // any other code is silent.
        switch (failureCode) {
            case -1:
                this.target.showToast("网络请求失败!");
                return;
            case 500:
                this.target.showToast("没有搜索到相关信息!");
                return;
            case 505:
                this.target.showToast("搜索出现问题啦!");
                return;
            case 506:
                this.target.showToast("搜索出现问题啦!");
                return;
            case 507:
                this.target.showToast("搜索出现问题啦!");
                return;
            default:
                return;
        }
    }
}
