/*
 * Volley request that hands the raw response body, as a String, to one success listener, and sends
 * caller-supplied form params and a User-Agent header. Volley calls parseNetworkResponse on a
 * worker thread and then calls deliverResponse or deliverError with the outcome. It reads
 * getParams and getHeaders while building the outgoing request. The params and url are logged at
 * construction only when params is non-null, and a failure is logged after the error listener has
 * run.
 */
package com.dy.dylib.mvp.http.core;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.dy.dylib.util.CLogger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class HttpStringRequest extends Request<String> {

    private Response.Listener<String> mSuccessListener;
    private Map<String, String> mParams;

    public HttpStringRequest(int method, String url, Map<String, String> params,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mSuccessListener = listener;
        mParams = params;
        if (params != null) {
            CLogger.w("请求参数: " + JSONObject.toJSONString(params));
            CLogger.w("请求Url: " + url);
        }


    }


    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset named in Content-Type; if Java does not support that name,
            // it falls back to the platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // parseCacheHeaders lets the queue's disk cache keep or expire the entry according to the
        // server's cache headers.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }


    @Override
    protected void deliverResponse(String response) {
        // With a null listener, a successful result is dropped without notice.
        if (mSuccessListener != null) {
            mSuccessListener.onResponse(response);
        }
    }


    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so User-Agent, taken from the http.agent system
        // property, is the only header sent.
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", System.getProperty("http.agent"));
        return headers;
    }


    @Override
    public void deliverError(VolleyError error) {
        // super forwards the error to the listener given at construction; the log line follows it.
        super.deliverError(error);
        CLogger.w("请求错误: " + getUrl() + "  错误消息:" + error.getMessage());

    }


    @Override
    public Map<String, String> getParams() {
        // Returns the caller's map as it was passed in; when it is null, Volley's default body
        // encoding sends no parameters.
        return mParams;
    }


}
