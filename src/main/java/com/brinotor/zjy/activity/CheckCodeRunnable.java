/*
 * Holds a phone number and verification code from RegisterActivity and, when run, sends them for
 * checking; CheckCodeCallback gets this runnable to read them back.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class CheckCodeRunnable implements Runnable {
    final RegisterActivity activity;
    final String phone;
    final String varCode;

    CheckCodeRunnable(RegisterActivity registerActivity, String phone, String varCode) {
        this.activity = registerActivity;
        this.phone = phone;
        this.varCode = varCode;
    }

    @Override
    public void run() {
        ZjyApi.checkVarcode(this.activity.context, this.phone, this.varCode, new CheckCodeCallback(this));
    }
}
