package com.dy.brush.util;

import com.dy.brush.AppApplication;

import java.io.File;

/**
 * Where the app writes its working files.
 */
public class StorageUtil {

    /**
     * The app's cache folder, without a trailing "/": on external storage when there is one, else
     * internal. The folder exists on return.
     */
    public static String getCacheDir() {
        File dir = AppApplication.get().getExternalCacheDir();
        if (dir == null) {
            dir = AppApplication.get().getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
