/*
 * Posted 500 ms after a successful password reset, it closes the NewPasswordActivity that sent the
 * request.
 */
package com.brinotor.zjy.activity;

class FinishAfterResetTask implements Runnable {
    final ResetPasswordCallback callback;

    FinishAfterResetTask(ResetPasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.activity.finish();
    }
}
