/*
 * Callback base for typed replies: subclasses must implement onSuccess, and onError by default
 * toasts the error's message.
 */
package com.dy.dylib.mvp.http.core;

import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.mvp.http.error.HttpError;
import com.dy.dylib.util.ToastUtil;

public abstract class HttpObserver<T> {

    public abstract void onSuccess(HttpResponse<T> response);

    public void onError(HttpError error) {
        ToastUtil.show(error.getContext(), error.getErrorMsg());
    }
}
