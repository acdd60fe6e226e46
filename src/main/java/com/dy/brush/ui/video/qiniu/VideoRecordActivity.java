/*
 * Drives the legacy Camera API through preview and recording. surfaceCreated opens the camera and
 * starts the preview, and each button press starts or stops depending on whether recorder is null,
 * the only record-state flag. startRecord unlocks the camera for a MediaRecorder writing an mp4;
 * stopRecord stops it, returns the path on success and, through releaseRecorder, relocks the
 * camera. A tick Runnable on the main Handler shows elapsed time while recording.
 */
package com.dy.brush.ui.video.qiniu;

import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Records a video with the back camera. The button starts and stops; a finished recording is
 * returned as RESULT_OK with its file path in the extra "path".
 */
@ContentView(R.layout.activity_video_record)
public class VideoRecordActivity extends BaseActivity implements SurfaceHolder.Callback {

    @ViewInject(R.id.surfaceView)
    SurfaceView surfaceView;

    @ViewInject(R.id.recordTime)
    TextView recordTime;

    @ViewInject(R.id.recordButton)
    Button recordButton;

    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;
    /**
     * Set only once recorder.start has succeeded, so tick counts from the real start.
     */
    private long startTime;

    private final Handler handler = new Handler();
    // 每秒刷新录制时长
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Whole seconds by integer division, e.g. 125400 ms gives 125 s, shown as 02:05.
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            recordTime.setText(String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void init() {
        surfaceView.getHolder().addCallback(this);
        recordButton.setOnClickListener(v -> {
            if (recorder == null) {
                startRecord();
            } else {
                stopRecord();
            }
        });
    }

    /**
     * Keeps the layout's black background behind the preview.
     */
    @Override
    protected int getBackgroundResource() {
        return -1;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Returns null on a device with no back camera; the next call then throws a
            // NullPointerException, which the catch handles like any open failure.
            camera = Camera.open();
            // Portrait screen, landscape sensor.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // releaseCamera checks for null, so this also works when open itself failed.
            releaseCamera();
            ToastUtil.show(this, "无法打开相机");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * Leaving the screen ends a running recording, which is then returned.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (recorder != null) {
            stopRecord();
        }
        // stopRecord must come first, because releaseRecorder relocks the camera, which has to
        // still be open.
        releaseCamera();
    }

    private void startRecord() {
        // camera is null before surfaceCreated or after a failed open; the click then does
        // nothing.
        if (camera == null) {
            return;
        }
        videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "VID_" + System.currentTimeMillis() + ".mp4");
        // The camera must be unlocked before setCamera so MediaRecorder can use it;
        // releaseRecorder locks it again.
        camera.unlock();
        recorder = new MediaRecorder();
        try {
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources, then profile, output and preview, then
            // prepare and start; a wrong order throws IllegalStateException, which the catch
            // handles.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)
                    ? CamcorderProfile.get(CamcorderProfile.QUALITY_720P)
                    : CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            // Matches the 90° display rotation so the file plays upright.
            recorder.setOrientationHint(90);
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Clears recorder and relocks the camera, so the next press starts afresh; the partial
            // file is then deleted.
            releaseRecorder();
            videoFile.delete();
            ToastUtil.show(this, "录制失败");
            return;
        }
        startTime = System.currentTimeMillis();
        handler.post(tick);
        recordButton.setText("停止");
    }

    private void stopRecord() {
        handler.removeCallbacks(tick);
        boolean saved = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping at once after the start leaves no valid file.
            e.printStackTrace();
            saved = false;
            videoFile.delete();
        }
        releaseRecorder();
        recordButton.setText("录制");
        if (saved) {
            // Only a saved file is returned; after a failed stop the activity stays open with the
            // button reset.
            setResult(RESULT_OK, new Intent().putExtra("path", videoFile.getAbsolutePath()));
            finish();
        }
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        camera.lock();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so it cannot run against this activity after destruction.
        handler.removeCallbacks(tick);
    }
}
