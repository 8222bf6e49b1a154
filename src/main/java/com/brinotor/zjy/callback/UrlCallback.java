/*
 * Hands a url id string back to the caller that asked for it.
 */
package com.brinotor.zjy.callback;

public interface UrlCallback {
    void onUrlId(String urlId);
}
