package com.brinotor.zjy.adapter;

import com.brinotor.zjy.api.ZjyApi;

class DeleteHistoryTask implements Runnable {

	final WatchHistoryDeleteClickListener holder;

	DeleteHistoryTask(final WatchHistoryDeleteClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		ZjyApi.deleteWatchLog(holder.adapter.context, holder.history.getUrlId(),
				new DeleteHistoryCallback(this));
	}

}
