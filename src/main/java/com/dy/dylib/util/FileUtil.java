/*
 * Saves a Drawable as a JPEG picture. getPhotoCachePath makes and returns a brush folder in the
 * shared Pictures directory. cachePhoto turns the drawable into a bitmap and writes it there under
 * a timestamp name.
 */
package com.dy.dylib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves pictures into the phone's picture folder.
 */
public class FileUtil {

    /**
     * The folder pictures are saved in.
     */
    public static String getPhotoCachePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "brush");
        // Creates the folder and any missing parents on each call; the path is returned whether or
        // not creation succeeded.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Writes the drawable as a JPEG into the picture folder; a failure is logged.
     */
    public static void cachePhoto(Context context, Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Other drawables are drawn onto a new bitmap of their intrinsic size; a size of 0 or
            // -1 (no intrinsic size) becomes 1 px.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // Millisecond timestamp name, so two saves in the same millisecond write to the same file.
        File file = new File(getPhotoCachePath(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100; any exception from opening or writing the file is caught
            // and logged below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            CLogger.e(e);
        }
    }
}
