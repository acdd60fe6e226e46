package com.dy.brush.widget.video;

import android.content.Context;

import java.io.File;

/**
 * Paths used while editing a video.
 */
public class VideoUtil {
    private static final String EDIT_THUMBNAIL_DIR = "video_edit_thumbnail";

    /**
     * Folder for the frame thumbnails of the cut and cover screens, created when missing. It lies
     * in the app's cache, which the system may clear.
     */
    public static String getSaveEditThumbnailDir(Context context) {
        File dir = new File(context.getCacheDir(), EDIT_THUMBNAIL_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
