package com.dy.brush.ui.phase3.bean;

/**
 * A cached video file and its cover, with the row's selection while editing.
 */
public class VideoCacheBean {
    private String videoPath;
    private String coverPath;
    private boolean select;

    public VideoCacheBean(String videoPath, String coverPath) {
        this.videoPath = videoPath;
        this.coverPath = coverPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
