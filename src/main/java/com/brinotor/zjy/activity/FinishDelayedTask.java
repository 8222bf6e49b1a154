/*
 * Posted 500 ms after a successful password change, it closes the ModifyPasswordActivity that sent
 * the request.
 */
package com.brinotor.zjy.activity;

class FinishDelayedTask implements Runnable {
    final ModifyPasswordCallback callback;

    FinishDelayedTask(ModifyPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.activity.finish();
    }
}
