/*
 * Listener for a trim job: start, finished output URL, cancellation, or a failure message.
 */
package com.dy.brush.widget.video;

/**
 * 视频剪辑的回调
 */
public interface VideoTrimListener {
    void onStartTrim();

    void onFinishTrim(String url);

    void onCancel();

    void onFailure(String str);
}
