package com.dy.brush.util.qiniu;

import com.qiniu.android.http.ResponseInfo;

/**
 * Hears about one upload, on the main thread. On success, info.response holds the stored
 * file's "key".
 */
public interface QiNiuCall {

    /**
     * The share sent so far, from 0 to 1.
     */
    void progress(double percent);

    void onSuccess(ResponseInfo info);

    void onFail();
}
