package com.dy.brush.widget.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 提取视频帧的线程: takes count frames evenly spread from startMs to endMs of a video, saves
 * each as a JPEG in outDir and posts it to the handler as what = 0 with a VideoEditInfo (path,
 * time in ms). A last message with path null and time -1 tells that extraction has ended.
 */
public class ExtractFrameWorkThread extends Thread {
    private static final String TAG = "ExtractFrameWorkThread";
    private static final int MSG_FRAME = 0;

    private final int extractW;
    private final int extractH;
    private final Handler handler;
    private final String videoPath;
    private final String outDir;
    private final long startMs;
    private final long endMs;
    private final int count;
    private volatile boolean stop;

    public ExtractFrameWorkThread(int extractW, int extractH, Handler handler, String videoPath,
                                  String outDir, long startMs, long endMs, int count) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outDir = outDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.count = count;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // 每张图的文件名带上本次开始的时间，旧的缓存图不会被当成新的
            String prefix = System.currentTimeMillis() + "_";
            long interval = count > 0 ? (endMs - startMs) / count : 0;
            for (int i = 0; i < count && !stop; i++) {
                long time = startMs + interval * i;
                // getFrameAtTime 的单位是微秒
                Bitmap frame = retriever.getFrameAtTime(time * 1000,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                Bitmap scaled = scale(frame);
                File file = new File(outDir, prefix + i + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                if (scaled != frame) {
                    scaled.recycle();
                }
                frame.recycle();
                if (!stop) {
                    send(file.getAbsolutePath(), time);
                }
            }
        } catch (RuntimeException | IOException e) {
            Log.e(TAG, "extract frames of " + videoPath, e);
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                Log.e(TAG, "release retriever", e);
            }
        }
        if (!stop) {
            send(null, -1);
        }
    }

    /**
     * Stops after the frame being taken now; no more messages are posted.
     */
    public void stopExtract() {
        stop = true;
    }

    /**
     * Scales the frame so that it just covers extractW x extractH, keeping its proportions.
     */
    private Bitmap scale(Bitmap frame) {
        float ratio = Math.max((float) extractW / frame.getWidth(), (float) extractH / frame.getHeight());
        int w = Math.max(1, Math.round(frame.getWidth() * ratio));
        int h = Math.max(1, Math.round(frame.getHeight() * ratio));
        return Bitmap.createScaledBitmap(frame, w, h, true);
    }

    private void send(String path, long time) {
        VideoEditInfo info = new VideoEditInfo();
        info.path = path;
        info.time = time;
        handler.obtainMessage(MSG_FRAME, info).sendToTarget();
    }
}
