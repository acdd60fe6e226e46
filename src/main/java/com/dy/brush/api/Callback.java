/*
 * Request callback whose default error handling shows a toast and logs the error, so implementers
 * need only onSuccess. Cancellation is ignored by default.
 */
package com.dy.brush.api;

import com.alibaba.fastjson.JSONException;
import com.dy.brush.AppApplication;
import com.dy.dylib.net.Observer;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.ToastUtil;

public interface Callback<R> extends Observer<R>{

    @Override
    void onSuccess(R result);

    @Override
    default void onError(Throwable t){
        // fastjson parse failures get a fixed message instead of the exception text.
        if (t instanceof JSONException){
            ToastUtil.show(AppApplication.get(), "解析数据异常");
            CLogger.e("数据解析异常 " + t.getMessage());
        }else {
            ToastUtil.show(AppApplication.get(), t.getMessage());
        }
        CLogger.e(t);
    }

    @Override
    default void onCancel(){}
}
