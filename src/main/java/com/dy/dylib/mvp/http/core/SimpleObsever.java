/*
 * String-based counterpart of HttpObserver: subclasses handle the raw body, and onError by default
 * toasts the message.
 */
package com.dy.dylib.mvp.http.core;

import com.dy.dylib.mvp.http.error.HttpError;
import com.dy.dylib.util.ToastUtil;

public abstract class SimpleObsever {

    public abstract void onSuccess(String response);

    public void onError(HttpError error) {
        ToastUtil.show(error.getContext(), error.getErrorMsg());
    }
}
