/*
 * Carries a failed request's context and message, plus a VolleyError and a result code that are
 * set afterward through setters. The observers' default onError uses the context to show errorMsg
 * as a toast.
 */
package com.dy.dylib.mvp.http.error;

import android.content.Context;

import com.android.volley.VolleyError;

public class HttpError {

    private Context context;
    private String errorMsg = "";
    private VolleyError mVolleyError;
    /**
     * Stays 0 unless setResultCode is called.
     */
    private int resultCode;

    public HttpError(Context context, String errorMsg) {
        this.context = context;
        this.errorMsg = errorMsg;
    }

    public Context getContext() {
        return context;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setVolleyError(VolleyError volleyError) {
        mVolleyError = volleyError;
    }

    public VolleyError getVolleyError() {
        return mVolleyError;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
