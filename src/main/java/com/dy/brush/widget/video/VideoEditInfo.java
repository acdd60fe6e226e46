/*
 * Serializable record pairing a video file path with a long time value; toString prints both,
 * quoting the time like text.
 */
package com.dy.brush.widget.video;

import java.io.Serializable;

/**
 * 视频剪辑的model
 */
public class VideoEditInfo implements Serializable {
    public String path;
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
