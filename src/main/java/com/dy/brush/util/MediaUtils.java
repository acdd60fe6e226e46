/*
 * Keeps one lazily created MediaMetadataRetriever behind a singleton. setSource releases the
 * previous retriever, opens the given path and caches its duration string. decodeFrame then grabs
 * the frame nearest to a whole-second offset and shrinks it by JPEG recompression to about 300 KB.
 * saveBitmap writes a bitmap as a full-quality JPEG when external storage is mounted, returning
 * the path or an empty string. Because the retriever and duration live in the shared instance, a
 * setSource call from one caller replaces the source for every other caller.
 */
package com.dy.brush.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import com.dy.dylib.util.CLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MediaUtils {

    private static MediaUtils sMediaUtils;
    private MediaMetadataRetriever retriever;
    /**
     * Holds the duration metadata as a string of milliseconds; extractMetadata yields null when
     * the key is absent.
     */
    private String fileLength;

    private MediaUtils() {
    }

    public static MediaUtils getInstance() {
        if (sMediaUtils == null)
            sMediaUtils = new MediaUtils();
        return sMediaUtils;
    }

    /**
     * The old retriever is released before being replaced, and release errors are only logged.
     * setDataSource is not guarded, so a bad path throws out of this method.
     */
    public void setSource(String path) {
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception e) {
                CLogger.e(e);
            }
        }
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        fileLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);


    }

    public Bitmap decodeFrame(long second) {
        if (retriever == null)
            return null;
        // Seconds are converted to microseconds, so 3 becomes 3,000,000. OPTION_CLOSEST picks the
        // frame nearest that time rather than only a key frame.
        Bitmap bitmap = retriever.getFrameAtTime(second * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST);// 单位为μs
        if (bitmap == null)
            return null;
        return qualityCompress1(bitmap, 300);
    }

    public String getFileLength() {
        return fileLength;
    }


    /**
     * Starts with a quality-100 JPEG and, while the size in whole KB exceeds targeSize,
     * recompresses at 95, 90 and so on down to 5, then stops even if still too large. Integer
     * division means 307,199 bytes counts as 299 KB and passes a 300 target. The result is a new
     * bitmap decoded from those bytes; on an exception the input bitmap is returned.
     */
    public Bitmap qualityCompress1(Bitmap bitmap, int targeSize) {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            int options = 95;
            while (baos.toByteArray().length / 1024 > (targeSize)) {  // 循环判断压缩后图片是否大于targeSize(kb),大于继续压缩
                baos.reset(); // 重置baos即清空baos
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 这里压缩options%，把压缩后的数据存放到baos中
                if (options > 5)
                    options -= 5;
                else
                    break;
            }
            // 把压缩后的数据生成图片
            bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);

            return bitmap;

        } catch (Exception e) {

            CLogger.e(e);
        }

        return bitmap;
    }

    public String saveBitmap(Bitmap bitmap, String filePath) {
        String ret = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = null;
            try {

                file = new File(filePath);
                // Missing parent directories and the file are created first; an existing file is
                // overwritten by the stream.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }

                ret = filePath;
                Log.i("tag", "saveBitmap success: " + file.getAbsolutePath());
            } catch (IOException e) {
                Log.e("tag", "saveBitmap: " + e.getMessage());
                ret = "";

            }

        } else {
            Log.e("tag", "saveBitmap failure : sdcard not mounted");
        }


        return ret;
    }


}
