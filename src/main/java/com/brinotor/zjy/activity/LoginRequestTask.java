/*
 * Sends a login request with the username and password fixed when the task was built, so later
 * edits to the form don't change them; LoginResponseCallback handles the reply.
 */
package com.brinotor.zjy.activity;

import com.brinotor.zjy.api.ZjyApi;

class LoginRequestTask implements Runnable {
    final LoginActivity activity;
    final String username;
    final String password;

    LoginRequestTask(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void run() {
        ZjyApi.login(activity.context, username, password, new LoginResponseCallback(this));
    }
}
