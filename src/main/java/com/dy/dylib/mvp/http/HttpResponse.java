/*
 * Holds a server reply's code, result and msg; isSuccess compares code with the mutable static
 * RESULT_OK, initially 8000.
 */
package com.dy.dylib.mvp.http;

import com.alibaba.fastjson.JSON;

public class HttpResponse<T> {

    public int code;
    public T result;
    public String msg;
    public static int RESULT_OK = 8000;

    public boolean isSuccess() {
        return this.code == RESULT_OK;
    }

    @Override
    public String toString() {
        return "HTTP RESPONSE: " + JSON.toJSONString(this);
    }
}
