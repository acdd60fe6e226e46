/*
 * Wraps an FFmpeg binary and MediaMetadataRetriever for video editing: trim cuts a time range by
 * stream copy, shootVideoThumbInBackground pulls evenly spaced scaled frames, and setVideoThumb
 * runs a chained pipeline. That pipeline turns a cover image into a video at the source's
 * resolution, puts it in front of the source video, and then embeds the same image as cover art.
 * Each step but the last starts the next from its FFmpeg success handler by posting to the main
 * looper after a delay. Steps pass data through static fields, so they run strictly in order, and
 * within the pipeline only the final step reports the finished path.
 */
package com.dy.brush.widget.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dy.brush.util.StorageUtil;

import iknow.android.utils.DeviceUtil;
import iknow.android.utils.UnitConverter;
import iknow.android.utils.callback.SingleCallback;
import iknow.android.utils.thread.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;

public class VideoTrimmerUtil {

    private static final String TAG = VideoTrimmerUtil.class.getSimpleName();
    /**
     * Read once when the class loads, so every size derived from it below stays fixed from then
     * on.
     */
    private static final int SCREEN_WIDTH_FULL = DeviceUtil.getDeviceWidth();

    public static final int MAX_COUNT_RANGE = 10;

    /**
     * In milliseconds; 60 000 ms matches the 60 of VIDEO_MAX_TIME.
     */
    public static final long MAX_SHOOT_DURATION = 60 * 1000L;//最大允许的裁剪时间
    public static final long MIN_SHOOT_DURATION = 3 * 1000L;//最小允许的裁剪时间
    /**
     * Number of equal slots THUMB_WIDTH divides VIDEO_FRAMES_WIDTH into.
     */
    public static final int VIDEO_MAX_TIME = 60;
    public static final int RECYCLER_VIEW_PADDING = UnitConverter.dpToPx(35);
    public static final int VIDEO_FRAMES_WIDTH = SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING * 2;  //所有缩略图的宽度
    /**
     * Integer division drops the remainder: with a 1080 px screen and 105 px padding the strip is
     * 870 px and each thumb 14 px, so 60 thumbs cover 840 px.
     */
    public static final int THUMB_WIDTH = (SCREEN_WIDTH_FULL - RECYCLER_VIEW_PADDING * 2) / VIDEO_MAX_TIME;
    /**
     * Every extracted frame is forced to THUMB_WIDTH by this height, whatever its aspect ratio.
     */
    private static final int THUMB_HEIGHT = UnitConverter.dpToPx(50);

    public static void trim(Context context,
                            final String inputFile, final String outputDir, long startMs, long endMs, final VideoTrimListener callback) {
        // Cuts startMs..endMs of inputFile into a timestamp-named MP4 in outputDir without
        // re-encoding, forwarding FFmpeg's start, success (with the output path) and failure to
        // the listener. Both times are truncated to whole seconds: startMs 2500 and endMs 8900
        // give -ss 00:00:02 -t 00:00:06.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String fileName = "trimmedVideo_" + timeStamp + ".mp4";
        // The command is split on single spaces into argv, so no token, including inputFile and
        // this path, may contain a space. Putting -ss before -i makes FFmpeg seek the input, and
        // -avoid_negative_ts 1 shifts copied timestamps so the output does not start below zero.
        final String tempOutFile = outputDir + "/" + fileName;
        //ffmpeg -ss START -t DURATION -accurate_seek -i INPUT -codec copy -avoid_negative_ts 1 OUTPUT
        final String[] complexCommand = ("-ss " + convertSecondsToTime(startMs / 1000) + " -t " + convertSecondsToTime((endMs - startMs) / 1000) +
                " -accurate_seek" +
                " -i " + inputFile + " -codec copy -avoid_negative_ts 1 " + tempOutFile).split(" ");

        try {
            FFmpeg.getInstance(context).execute(complexCommand, new ExecuteBinaryResponseHandler() {

                @Override
                public void onSuccess(String s) {
                    callback.onFinishTrim(tempOutFile);
                }

                @Override
                public void onStart() {
                    callback.onStartTrim();
                }

                @Override
                public void onFailure(String s) {
                    super.onFailure(s);
                    callback.onFailure(s);
                }
            });
        } catch (Exception ex) {
            // A failure to launch FFmpeg reaches the listener through onFailure with the exception
            // text.
            ex.printStackTrace();
            callback.onFailure(ex.toString());
        }
    }

    /**
     * 这里拿到视频并开启异步线程获取视频的每一帧用于显示
     *
     * @param videoUri
     * @param callback
     */
    public static void shootVideoThumbInBackground(final Context context, final Uri videoUri, final int totalThumbsCount, final long startPosition,
                                                   final long endPosition, final SingleCallback<Bitmap, Integer> callback) {
        // All retrieval runs inside the BackgroundExecutor task, so the callback is invoked on
        // whichever thread runs that task.
        BackgroundExecutor.execute(
                new BackgroundExecutor.Task("", 0L, "") {
                    @Override
                    public void execute() {
                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(context, videoUri);
                            // Retrieve media data use microsecond
                            long interval = (endPosition - startPosition) / (totalThumbsCount - 1);
                            // Positions are in milliseconds, and totalThumbsCount - 1 gaps span
                            // the range: 0 to 9000 with 10 thumbs gives an interval of 1000 and
                            // frames at 0, 1000, ..., 9000. Integer division can stop short of the
                            // end, e.g. 0 to 10000 with 4 thumbs gives 3333 and a last frame at
                            // 9999.
                            for (long i = 0; i < totalThumbsCount; ++i) {
                                long frameTime = startPosition + interval * i;
                                // getFrameAtTime takes microseconds, hence the * 1000;
                                // OPTION_CLOSEST_SYNC returns the nearest sync frame, which may
                                // lie near rather than exactly at frameTime.
                                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                // Frames that cannot be read are skipped without a callback, so
                                // the callback may fire fewer than totalThumbsCount times.
                                if (bitmap == null) {
                                    continue;
                                }
                                try {
                                    // If scaling throws, the unscaled frame is still delivered.
                                    bitmap = Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, THUMB_HEIGHT, false);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                                // The position is reported in milliseconds, narrowed to int.
                                callback.onSingleCallback(bitmap, (int) frameTime);
                            }
                        } catch (final Throwable e) {
                            // Any failure, including one in setDataSource, goes to the default
                            // uncaught-exception handler rather than out of the task; frames
                            // already delivered stay delivered.
                            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                        } finally {
                            try {
                                // Release sits in finally so the retriever is freed on every path,
                                // including after a failure.
                                mediaMetadataRetriever.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * 视频地址转换
     *
     * @return return a type of [path] url形式的path file形式的path
     */
    public static String getVideoFilePath(String url) {
        String result = "";
        if (TextUtils.isEmpty(url) || url.length() < 5)
            return result;
        else {
            if (url.substring(0, 4).equalsIgnoreCase("http"))
                result = url;
            else
                result = "file://" + url;
        }
        return result;
    }

    /**
     * Source dimensions handed from setVideoThumb to changeThumbVideoScale. They stay as metadata
     * strings and are written straight into the -s WIDTHxHEIGHT argument.
     */
    private static String width, height;//原视频的宽高

    //路径的拼装以及设置封面
    public static void setVideoThumb(final Context context, final String ABSPath,
                                     String targetDir, final String musicPath, final VideoTrimListener callback) {
        // Pipeline entry: width and height must be stored before changeImageToVideo starts,
        // because changeThumbVideoScale reads them two steps later.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(ABSPath);
            width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);           //视频的宽
            height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);         //视频的高
        } catch (RuntimeException e) {
            // If the source cannot be read, the scaling step still gets a size, 1080 wide by 1920
            // high.
            width = "1080";
            height = "1920";
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called after release, so the retriever is freed before the FFmpeg chain begins; the rest
        // of the work proceeds through FFmpeg callbacks.
        changeImageToVideo(context, ABSPath, musicPath, callback);
    }

    /**
     * Paths of the two MPEG-TS segments written by changeThimbVideo and changeContentVideo, which
     * contactVideo reads from here. A second pipeline started before the first reaches
     * contactVideo replaces them.
     */
    private static String outputThumbFile;
    private static String outputContentFile;

    /**
     * 图片转换成为视频
     */
    private static void changeImageToVideo(final Context context,
                                           final String ABSPath, final String musicPath, final VideoTrimListener callback) {
        // Step 1: the file at musicPath is read as a single image by the image2 demuxer and
        // encoded into an MP4 in the cache dir.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String fileName = "changeImageToVideo_" + timeStamp + ".mp4";
        final String outputFile = StorageUtil.getCacheDir() + "/" + fileName;
        final String[] complexCommand = ("-f image2 -i " + musicPath + " " + outputFile).split(" ");
        try {
            FFmpeg.getInstance(context).execute(complexCommand, new ExecuteBinaryResponseHandler() {

                @Override
                public void onSuccess(String s) {
                    // The next step is posted to the main looper 1000 ms later, not called from
                    // inside the FFmpeg handler.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("FFmpeg", "FFmpeg   " + "完成图片转视频");
                            // ABSPath and musicPath travel along unchanged; only outputFile
                            // carries the converted data forward.
                            changeThumbVideoScale(context, ABSPath, outputFile, musicPath, callback);
                        }
                    }, 1000);
                }

                @Override
                public void onStart() {
                    if (callback != null)
                        callback.onStartTrim();
                }

                @Override
                public void onFailure(String s) {
                    super.onFailure(s);
                    if (callback != null)
                        callback.onFailure(s);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            if (callback != null)
                callback.onFailure(ex.toString());
        }
    }

    /**
     * 转换视频的分辨率
     */
    private static void changeThumbVideoScale(final Context context, final String ABSPath, final String inputPath,
                                              final String musicPath, final VideoTrimListener callback) {
        // Step 2: re-encodes the image video to the source's size from the static width and
        // height, so both segments have the same resolution when joined.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String fileName = "changeThumbScale_" + timeStamp + ".mp4";
        final String outputFile = StorageUtil.getCacheDir() + "/" + fileName;
        // With width "1080" and height "1920" this yields -s 1080x1920.
        final String[] complexCommand = ("-i " + inputPath + " -s " + width + "x" + height + " " + outputFile).split(" ");
        try {
            FFmpeg.getInstance(context).execute(complexCommand, new ExecuteBinaryResponseHandler() {

                @Override
                public void onSuccess(String s) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("FFmpeg", "FFmpeg   " + "完成图片视频分辨率设置");
                            changeThimbVideo(context, ABSPath, outputFile, musicPath, callback);
                        }
                    }, 1000);
                }

                @Override
                public void onFailure(String s) {
                    super.onFailure(s);
                    if (callback != null)
                        callback.onFailure(s);
                }

                // Only step 1 and beginSetVideoThumb report a start to the listener.
                @Override
                public void onStart() {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 封面转换
     */
    private static void changeThimbVideo(final Context context, final String ABSPath, final String inputPath,
                                         final String musicPath, final VideoTrimListener callback) {
        // Step 3: remuxes the scaled image video to MPEG-TS and keeps its path in outputThumbFile
        // for contactVideo.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String fileName = "changeThimbVideo_" + timeStamp + ".ts";
        outputThumbFile = StorageUtil.getCacheDir() + "/" + fileName;
        // The command is built as an array, so these paths are not split on spaces.
        final String[] complexCommand = getThumbVideoCommand(inputPath, outputThumbFile);
        try {
            FFmpeg.getInstance(context).execute(complexCommand, new ExecuteBinaryResponseHandler() {

                @Override
                public void onSuccess(String s) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("FFmpeg", "FFmpeg   " + "完成封面视频转换");
                            // The next step is given the original source ABSPath, not this step's
                            // output, because the source is converted separately.
                            changeContentVideo(context, ABSPath, musicPath, callback);
                        }
                    }, 1000);
                }

                @Override
                public void onFailure(String s) {
                    super.onFailure(s);
                    if (callback != null)
                        callback.onFailure(s);
                }

                @Override
                public void onStart() {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 主体转换
     */
    private static void changeContentVideo(final Context context, final String inputPath, final String musicPath, final VideoTrimListener callback) {
        // Step 4: remuxes the source video, arriving here as inputPath, to MPEG-TS with the same
        // arguments as step 3, so both segments share one container format.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String fileName = "changeContentVideo_" + timeStamp + ".ts";
        // The source video becomes the second part.
        outputContentFile = StorageUtil.getCacheDir() + "/" + fileName;
        final String[] complexCommand = getChangeContentVideoCommand(inputPath, outputContentFile);
        try {
            FFmpeg.getInstance(context).execute(complexCommand, new ExecuteBinaryResponseHandler() {

                @Override
                public void onSuccess(String s) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("FFmpeg", "FFmpeg   " + "完成主体视频转换");
                            // outputThumbFile is passed first, so the image segment comes before
                            // the source in the joined video; this wait is 500 ms rather than
                            // 1000.
                            contactVideo(context, outputThumbFile, outputContentFile, musicPath, callback);
                        }
                    }, 500);
                }

                @Override
                public void onStart() {
                    Log.d("FFmpeg", "FFmpeg   " + "主体视频转换开始");
                }

                @Override
                public void onFailure(String s) {
                    super.onFailure(s);
                    Log.d("FFmpeg", "FFmpeg   " + "主体视频转换失败");
                    if (callback != null)
                        callback.onFailure(s);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 视频拼接
     */
    private static void contactVideo(final Context context,
                                     String thumbPath, String contentPath, final String musicPath,
                                     final VideoTrimListener callback) {
        // Step 5: joins thumbPath then contentPath into one MP4 without re-encoding, then hands it
        // to beginSetVideoThumb with the same image to attach as cover.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        final String fileName = "contactVideo_" + timeStamp + ".mp4";
        final String outputFile = StorageUtil.getCacheDir() + "/" + fileName;
        final String[] complexCommand = getcommand(thumbPath, contentPath, outputFile);
        try {
            FFmpeg.getInstance(context).execute(complexCommand, new ExecuteBinaryResponseHandler() {

                @Override
                public void onSuccess(String s) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("FFmpeg", "FFmpeg   " + "完成视频合并");
                            beginSetVideoThumb(context, outputFile, musicPath, callback);
                        }
                    }, 1000);
                }

                @Override
                public void onFailure(String s) {
                    super.onFailure(s);
                    if (callback != null)
                        callback.onFailure(s);
                }

                @Override
                public void onStart() {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 设置视频封面
     */
    public static void beginSetVideoThumb(final Context context, final String ABSPath, final String musicPath, final VideoTrimListener callback) {
        // Step 6, also callable directly: copies every stream of ABSPath plus the image at
        // musicPath, encodes that image as PNG video stream 1 and marks it attached_pic so players
        // treat it as the cover.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        final String fileName = "setVideoThumb_" + timeStamp + ".mp4";
        final String tempOutFile = StorageUtil.getCacheDir() + "/" + fileName;
        String result = String.format("-i %s -i %s -map 0 -map 1 -c copy -c:v:1 png -disposition:v:1 attached_pic %s", ABSPath,
                musicPath, tempOutFile);
        //ffmpeg -i input.264 -i cover.png -map 0 -map 1
        //-c copy -c:v:1 png -disposition:v:1 attached_pic output.mp4
        final String[] complexCommand = result.split(" ");
        try {
            FFmpeg.getInstance(context).execute(complexCommand, new ExecuteBinaryResponseHandler() {

                @Override
                public void onSuccess(String s) {
                    Log.d("FFmpeg", "FFmpeg   " + "完成视频设置封面");
                    // The pipeline calls onFinishTrim only here, with the cover-tagged file.
                    callback.onFinishTrim(tempOutFile);
                }

                @Override
                public void onStart() {
                    if (callback != null)
                        callback.onStartTrim();
                }

                @Override
                public void onFailure(String s) {
                    super.onFailure(s);
                    if (callback != null)
                        callback.onFailure(s);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * convert seconds to time strings
     *
     * @param seconds 秒
     * @return HH:mm:ss
     */
    private static String convertSecondsToTime(long seconds) {
        // Formats whole seconds as HH:mm:ss: 75 gives "00:01:15", and 3725 gives minute 62, then
        // hour 1, minute 2, second 5, so "01:02:05".
        String timeStr;
        int second = 0, minute, hour;
        if (seconds <= 0) {
            // Zero or negative input yields the short mm:ss form "00:00", which FFmpeg's time
            // syntax also accepts.
            return "00:00";
        } else {
            minute = (int) seconds / 60;
            if (minute < 60) {
                second = (int) seconds % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Hours are capped at two digits: 360000 seconds or more gives 100 hours, reported
                // as "99:59:59".
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                // The seconds left after removing whole hours and minutes, the same as seconds %
                // 60.
                second = (int) (seconds - hour * 3600 - minute * 60);
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Left-pads 0 to 9 with a zero: 7 gives "07", 12 gives "12"; negative values come back
     * unpadded.
     */
    private static String unitFormat(int i) {
        String retStr;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    /**
     * Creates path if missing, then copies it to the same directory under the name image0.png and
     * returns that path: "/x/cover.jpg" yields "/x/image0.png". On IOException the original path
     * is returned.
     */
    private static String createFile(String path) {
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            String newPath = file.getAbsolutePath();
            if (!TextUtils.isEmpty(newPath)) {
                String suffix = path.substring(path.lastIndexOf("/") + 1, path.length());
                newPath = newPath.replace(suffix, "image0.png");
                copyFile(path, newPath);
                return newPath;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * 文件复制
     *
     * @param fileFrom
     * @param fileTo
     * @return copyFile
     */
    public static boolean copyFile(String fileFrom, String fileTo) {
        // Returns false with a log line when the source is missing, is not a regular file, or
        // cannot be read. Otherwise it streams the source in 1024-byte chunks, creating or
        // overwriting fileTo, and returns true; any exception during the copy returns false.
        try {
            File file = new File(fileFrom);
            if (!file.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!file.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!file.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }
            FileInputStream fosfrom = new FileInputStream(fileFrom);
            FileOutputStream fosto = new FileOutputStream(fileTo);
            byte[] buffer = new byte[1024];
            int c;
            while ((c = fosfrom.read(buffer)) != -1) {
                fosto.write(buffer, 0, c);
            }
            fosfrom.close();
            fosto.flush();
            fosto.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 重命名文件名字
     *
     * @param oldFileName
     * @param newFileName
     */
    private static void renameFile(String oldFileName, String newFileName) {
        // Does nothing when either name is null or empty.
        if (TextUtils.isEmpty(oldFileName))
            return;
        if (TextUtils.isEmpty(newFileName))
            return;
        File f = new File(oldFileName);
        f.renameTo(new File(newFileName));
    }

    /**
     * Uses FFmpeg's concat protocol, which reads path and then path2 as one byte stream, so both
     * inputs need a format that survives plain byte joining, such as the MPEG-TS segments from
     * steps 3 and 4. aac_adtstoasc converts the AAC audio back to the form MP4 stores.
     */
    private static String[] getcommand(String path, String path2, String outputPath) {
        return new String[]{
                "-i",
                "concat:" + path + "|" + path2,
                "-acodec",
                "copy",
                "-vcodec",
                "copy",
                "-absf",  //设置视频拼接兼容不同播放环境
                "aac_adtstoasc",
                outputPath};
    }

    /**
     * Stream copy with h264_mp4toannexb rewrites H.264 from MP4's length-prefixed layout to the
     * start-code layout MPEG-TS carries; the argument list is identical to getThumbVideoCommand's.
     */
    private static String[] getChangeContentVideoCommand(String inputVideo, String output) {
        return new String[]{"-i", inputVideo, "-vcodec", "copy", "-acodec", "copy", "-vbsf", "h264_mp4toannexb", "-f",
                "mpegts", output};
    }

    /**
     * Same arguments as getChangeContentVideoCommand, applied to the image segment.
     */
    private static String[] getThumbVideoCommand(String inputVideo, String output) {
        return new String[]{"-i", inputVideo, "-vcodec", "copy", "-acodec", "copy", "-vbsf", "h264_mp4toannexb", "-f",
                "mpegts", output};
    }
}
