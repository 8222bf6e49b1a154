/*
 * Reacts to the server's answer to a watch-history delete. On code 200 it drops the row from the
 * adapter list and deletes the matching local LitePal rows; on failure it shows a toast.
 */
package com.brinotor.zjy.adapter;

import android.widget.Toast;

import com.brinotor.zjy.callback.ResponseCallback;
import com.brinotor.zjy.model.WatchHistory;

import java.util.HashMap;

import org.litepal.crud.DataSupport;

class DeleteHistoryCallback implements ResponseCallback {

	final DeleteHistoryTask task;

	DeleteHistoryCallback(final DeleteHistoryTask task) {
		this.task = task;
	}

	@Override
	public void onSuccess(final int code,
			final HashMap<Object, Object> result) {
		if (code == 200) {
			// 重置选中
			task.listener.adapter.closePosition = task.listener.adapter.openPosition = -1;
			final int position = task.listener.viewHolder.getLayoutPosition();
			// The list index runs one behind the layout position: removing row 3 takes histories
			// entry 2, while row 3 is animated out.
			task.listener.adapter.histories.remove(position - 1);
			task.listener.adapter.notifyItemRemoved(position);
			task.listener.adapter.mItemManger.closeAllItems();
			Toast.makeText(task.listener.adapter.context, "删除成功√",
					Toast.LENGTH_SHORT).show();
			// Runs only after the server confirmed the delete, so local rows with this urlId stay
			// when the request fails.
			DataSupport.deleteAll(WatchHistory.class, "urlId = ?", task.listener.history.getUrlId());
		}
	}

	@Override
	public void onFailure(final int code, final String message) {
		// Codes other than -1 and 500 show nothing.
		if (code == -1) {
			Toast.makeText(task.listener.adapter.context, "网络请求异常!",
					Toast.LENGTH_SHORT).show();
		} else if (code == 500) {
			Toast.makeText(task.listener.adapter.context, "删除收藏失败!",
					Toast.LENGTH_SHORT).show();
		}
	}
}
