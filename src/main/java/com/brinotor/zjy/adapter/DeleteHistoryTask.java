/*
 * Runnable that asks the server to delete the listener's history entry by its urlId, and routes
 * the reply to DeleteHistoryCallback.
 */
package com.brinotor.zjy.adapter;

import com.brinotor.zjy.api.ZjyApi;

class DeleteHistoryTask implements Runnable {

	final WatchHistoryDeleteClickListener listener;

	DeleteHistoryTask(final WatchHistoryDeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		ZjyApi.deleteWatchLog(listener.adapter.context, listener.history.getUrlId(),
				new DeleteHistoryCallback(this));
	}

}
