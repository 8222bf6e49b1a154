/*
 * Delete-button handler for a favorites row: only when the network is up does it post a
 * MyCollectDeleteRunnable carrying itself, so the request reaches this row's adapter, item and
 * holder.
 */
package com.brinotor.zjy.adapter;

import android.os.Handler;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.Toast;

import com.brinotor.zjy.model.MyCollect;
import com.brinotor.zjy.api.NetworkUtil;

class MyCollectDeleteClickListener implements View.OnClickListener {
    final MyCollectAdapter adapter;
    final MyCollect collect;
    final ViewHolder viewHolder;

    MyCollectDeleteClickListener(MyCollectAdapter myCollectAdapter, MyCollect myCollect, ViewHolder viewHolder) {
        adapter = myCollectAdapter;
        collect = myCollect;
        this.viewHolder = viewHolder;
    }

    public void onClick(View v) {

        boolean isNetOK = NetworkUtil.isNetworkAvailable(adapter.context);
        // The Handler binds to the calling thread's looper, so the request starts after this click
        // returns.
        if (isNetOK) new Handler().post(new MyCollectDeleteRunnable(this));
        else Toast.makeText(adapter.context, "网络开小差啦!", Toast.LENGTH_SHORT).show();

    }
}
