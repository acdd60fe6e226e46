/*
 * Callback contract for RetrofitWrapper.execute: success with the unwrapped result, error, or
 * cancellation.
 */
package com.dy.dylib.net;

public interface Observer<Response> {

    void onSuccess(Response response);

    void onError(Throwable throwable);

    void onCancel();
}
