/*
 * Reports a request's outcome: a code with a result map, or a code with a message.
 */
package com.brinotor.zjy.callback;

import java.util.HashMap;

public interface ResponseCallback {
    void onSuccess(int code, HashMap<Object, Object> result);

    void onFailure(int code, String message);
}
