/*
 * Calls ZjyApi.requestVarcode for the given phone number with the fixed string "register0", and
 * leaves the reply to RegisterCodeCallback.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class RegisterCodeTask implements Runnable {
    final RegisterActivity activity;
    final String phone;

    RegisterCodeTask(RegisterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void run() {
        ZjyApi.requestVarcode(activity.context, phone, "register0", new RegisterCodeCallback(this));
    }
}
