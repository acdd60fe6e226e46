/* Stand-in for the Hyphenate chat SDK (com.hyphenate; its served build carries only Android native libraries): the
   result of an asynchronous call. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
