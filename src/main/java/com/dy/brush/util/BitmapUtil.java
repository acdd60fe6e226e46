package com.dy.brush.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Pictures made small enough to upload.
 */
public class BitmapUtil {

    /**
     * Longest side, in pixels, of a picture prepared for upload.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the picture at path scaled down by a power of two until neither side is over
     * MAX_SIDE: a 4000x3000 photo comes out 1000x750. Null when the file is not a picture.
     */
    public static Bitmap compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
