/*
 * Handles the server reply to a favorite removal: on code 200 it drops the row from the adapter's
 * list and screen and deletes matching local rows, and on failure code -1 or 500 it shows a toast.
 */
package com.brinotor.zjy.adapter;

import android.widget.Toast;

import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.MyCollect;

import java.util.HashMap;

import org.litepal.crud.DataSupport;

class MyCollectDeleteCallback implements ResponseCallback {
    final MyCollectDeleteRunnable runnable;

    MyCollectDeleteCallback(MyCollectDeleteRunnable myCollectDeleteRunnable) {
        runnable = myCollectDeleteRunnable;
    }

    @Override
    public void onSuccess(int code, HashMap<Object, Object> result) {
        if (code == 200) {
            runnable.clickListener.adapter.swipeOpenPosition = runnable.clickListener.adapter.swipeClosePosition = -1;
            // Read before removal; the list index is layout position minus 1, so layout 3 removes
            // collects[2] and notifies position 3.
            int position = runnable.clickListener.viewHolder.getLayoutPosition();
            runnable.clickListener.adapter.collects.remove(position - 1);
            runnable.clickListener.adapter.notifyItemRemoved(position);
            runnable.clickListener.adapter.mItemManger.closeAllItems();
            Toast.makeText(runnable.clickListener.adapter.context, "删除成功√", Toast.LENGTH_SHORT).show();
            // Local LitePal records with the same movId are deleted after the on-screen update.
            DataSupport.deleteAll(MyCollect.class, "movId = ?", runnable.clickListener.collect.getMovId());
        }
    }

    @Override
    public void onFailure(int code, String message) {
        // Other failure codes show nothing.
        if (code == -1) {
            Toast.makeText(runnable.clickListener.adapter.context, "网络请求异常!", Toast.LENGTH_SHORT).show();
        } else if (code == 500) {
            Toast.makeText(runnable.clickListener.adapter.context, "删除观看记录失败!", Toast.LENGTH_SHORT).show();
        }
    }
}
