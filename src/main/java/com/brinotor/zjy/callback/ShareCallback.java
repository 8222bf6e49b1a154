/*
 * Reports a change of sharing state as an int status.
 */
package com.brinotor.zjy.callback;

public interface ShareCallback {
    void onStatusChanged(int status);
}
