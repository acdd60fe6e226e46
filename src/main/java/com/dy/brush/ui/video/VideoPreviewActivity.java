/*
 * Shows a picked video looping in a VideoView, lets the user trim it or pick a cover, and passes
 * the result on to the dynamic editor. onCreate runs initData first, which reads the intent, the
 * duration in ms and a first-frame cover saved to the photo cache, and then initView, which wires
 * the controls. The cut and cover screens are started for a result. onActivityResult writes their
 * path, cover flag, cover and, for cuts, the time range back into the shared fields. A cut result
 * then runs cutVideo, whose callbacks swap in the trimmed file and reload playback on the UI
 * thread.
 */
package com.dy.brush.ui.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.ui.index.EditDynamicActivity;
import com.dy.brush.util.MediaUtils;
import com.dy.brush.util.StorageUtil;
import com.dy.brush.widget.video.VideoTrimListener;
import com.dy.brush.widget.video.VideoTrimmerUtil;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.FileUtil;
import com.dy.dylib.util.ToastUtil;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_video_preview)
public class VideoPreviewActivity extends BaseActivity {

    /**
     * Extra keys under which the cut screen returns the trim range that onActivityResult reads
     * into beginTime and endTime.
     */
    public static final String BUNDLE_BEGIN_TIME = "bundle_begin_time";
    public static final String BUNDLE_END_TIME = "bundle_end_time";

    private String bundlePath;
    private String bundleCoverPath;
    private boolean isUsecover; //是否是用户自己上传的封面

    private int duration;    //视频时长
    private int beginTime = 0;
    /**
     * First holds the duration read in initData, later the trim end taken from the cut result; it
     * becomes 0 when the duration cannot be read.
     */
    private int endTime = 1;

    /**
     * Codes pair up: a result is applied only when the cover request comes back with
     * RESULTCOVER_CODE or the cut request with RESULTCOVER_CUT_CODE.
     */
    public static final int REQUEST_COVER_CODE = 1010;
    public static final int RESULTCOVER_CODE = 1011;
    public static final int REQUEST_CUT_CODE = 1012;
    public static final int RESULTCOVER_CUT_CODE = 1013;

    private ImageView ivLeft;
    private VideoView videoView;

    ImageView ivPlayButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    /**
     * A missing path becomes "" so the string work below never sees null; setDataSource on ""
     * throws into the catch, leaving the duration at 0.
     */
    private void initData(){
        MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
        try {
            bundlePath = getIntent().getStringExtra("bundleVideoUrl");
            isUsecover = getIntent().getBooleanExtra("isUsecover",false);
            if (bundlePath == null) bundlePath = "";
            metadataRetriever.setDataSource(bundlePath);
            String time = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);// 视频时长
            endTime = Integer.parseInt(time); //注意：extractMetadata返回的单位为毫秒
        } catch (Exception e) {
            CLogger.e(e);
            endTime = 0;
        } finally {
            try {
                // Released in finally so the retriever is freed whether or not reading succeeded;
                // a failure here is only logged.
                metadataRetriever.release();
            } catch (Exception e) {
                CLogger.e(e);
            }
        }
        duration = endTime;
        MediaUtils.getInstance().setSource(bundlePath);
        // Takes the name between the last '/' and the last '.', e.g. "/a/clip.mp4" gives "clip"
        // and the cover "<cache>/clip/clip-initCover.jpg"; with no dot after the last slash, i
        // becomes the length, so "/a.b/clip" also gives "clip".
        int i = bundlePath.lastIndexOf(".");
        int j = bundlePath.lastIndexOf("/");
        if (i <= j) i = bundlePath.length();
        String fileName = bundlePath.substring(j + 1,i);
        String cachePath = FileUtil.getPhotoCachePath()+"/"+fileName+"/";
        String path = cachePath+fileName+"-initCover.jpg";
        // Depends on setSource above having pointed MediaUtils at this video; bundleCoverPath
        // keeps whatever saveBitmap returns.
        Bitmap bitmap = MediaUtils.getInstance().decodeFrame(1L);
        bundleCoverPath = MediaUtils.getInstance().saveBitmap(bitmap,path);
    }

    private void initView() {
        videoView = (VideoView)findViewById(R.id.videoView);
        ivPlayButton = (ImageView)findViewById(R.id.iv_play_button);
        initVideoView();
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ivPlayButton.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()){
                    ivPlayButton.setImageResource(R.drawable.jz_pause_normal);
                }else {
                    ivPlayButton.setImageResource(R.drawable.jz_play_normal);
                }
                // Each touch replaces the pending hide, so the button vanishes 2 s after the last touch.
                playHandler.removeCallbacksAndMessages(null);
                playHandler.postDelayed(()->{ivPlayButton.setVisibility(View.INVISIBLE); },2000);
                // Returning false leaves the event unconsumed, so VideoView's own touch handling
                // still runs.
                return false;
            }
        });
        ivPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon always shows what the next tap will do: the play icon while paused, the
                // pause icon while playing.
                if (videoView.isPlaying()){
                    ivPlayButton.setImageResource(R.drawable.jz_play_normal);
                    videoView.pause();
                }else {
                    ivPlayButton.setImageResource(R.drawable.jz_pause_normal);
                    videoView.start();
                }
            }
        });
        ivLeft = (ImageView) findViewById(R.id.action_bar_left);
        TextView title = (TextView) findViewById(R.id.action_bar_title);
        TextView rightTextView = (TextView) findViewById(R.id.action_bar_right);
        LinearLayout linearLayoutCut = (LinearLayout) findViewById(R.id.ll_cut_container);
        LinearLayout linearLayoutCover = (LinearLayout) findViewById(R.id.ll_cover_container);
        title.setText("预览");
        ivLeft.setOnClickListener((v)-> {
            finish();
        });
        rightTextView.setOnClickListener((v)-> {
            // Only this continue action is blocked; trimming and cover selection stay available.
            if (duration > VideoContants.MAX_CUT_DURATION) {
                ToastUtil.show(AppApplication.get(), "视频时长不能超过5分钟");
            } else {
                // Edit type 2 is sent with the current path, cover flag and cover; finish()
                // removes the preview from the back stack.
                Intent intent = new Intent(this,EditDynamicActivity.class);
                intent.putExtra("editType",2);
                intent.putExtra("bundleVideoUrl", bundlePath);
                intent.putExtra("isUsecover", isUsecover);
                intent.putExtra("coverPath", bundleCoverPath);
                startActivity(intent);
                finish();
            }
        });

        //裁剪
        linearLayoutCut.setOnClickListener((v)-> {
            Intent intent = new Intent(VideoPreviewActivity.this,VideoCutActivity.class);
            intent.putExtra("bundleVideoUrl", bundlePath);
            intent.putExtra("isUsecover", isUsecover);
            intent.putExtra("coverPath", bundleCoverPath);
            // The duration is passed so the cut screen knows the clip length without reading it
            // again.
            intent.putExtra("duration", duration);
            startActivityForResult(intent,REQUEST_CUT_CODE);
        });
        
        //设置封面

        linearLayoutCover.setOnClickListener((v)-> {
            Intent intent = new Intent(VideoPreviewActivity.this,VideoCoverActivity.class);
            intent.putExtra("bundleVideoUrl", bundlePath);
            intent.putExtra("duration", duration);
            startActivityForResult(intent,REQUEST_COVER_CODE);
        });
    }


    private void initVideoView(){
        // With no path, the view is left without a source or listeners.
        if (TextUtils.isEmpty(bundlePath)) {
            return;
        }
        videoView.setVideoPath(bundlePath);
        // Starting on prepare and again on completion makes the preview loop without end.
        videoView.setOnPreparedListener(mediaPlayer -> {
            videoView.start();
        });
        // Returning true marks the error as handled, so VideoView shows no default error dialog
        // and does not call the completion listener.
        videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
            ToastUtil.show(AppApplication.get(), "播放出错了");
            return true;
        });
        videoView.setOnCompletionListener(mediaPlayer -> {
            videoView.start();
        });
        
        // The controller is attached but kept invisible, so playback is driven only by the custom
        // play button.
        MediaController mediaController = new MediaController(this);
        mediaController.setMediaPlayer(videoView);
        mediaController.setVisibility(View.INVISIBLE);
        videoView.setMediaController(mediaController);
        videoView.setKeepScreenOn(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Seeking to 1 ms shows the first frame before playback starts.
        videoView.seekTo(1);
    }

    /**
     * Used only for the delayed hide of the play button; its pending callbacks are cleared in
     * onDestroy.
     */
    Handler playHandler = new Handler();

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoView != null) {
            // onPause only pauses, while onStop releases the player; playback is not set up again
            // on return.
            videoView.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playHandler != null) {
            playHandler.removeCallbacksAndMessages(null);
        }
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.removeCallbacks(null);
        }
        // Nulled after release so the null checks in the other lifecycle methods skip it.
        videoView = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cover result updates the path, flag and cover but does not reload the video or change
        // the duration.
        if (requestCode == REQUEST_COVER_CODE && resultCode == RESULTCOVER_CODE){
            if (data != null){
                bundlePath = data.getStringExtra("bundleVideoUrl");
                isUsecover = data.getBooleanExtra("isUsecover",false);
                // An empty cover path keeps the cover already held, such as the first-frame cover
                // from initData.
                if (!TextUtils.isEmpty(data.getStringExtra("coverPath"))){
                    bundleCoverPath = data.getStringExtra("coverPath");
                }
            }
        }
        if (requestCode == REQUEST_CUT_CODE&& resultCode == RESULTCOVER_CUT_CODE){
            if (data != null){
                bundlePath = data.getStringExtra("bundleVideoUrl");
                isUsecover = data.getBooleanExtra("isUsecover",false);
                // The new duration is the one the continue button checks against the maximum.
                duration = data.getIntExtra("duration",0);
                if (!TextUtils.isEmpty(data.getStringExtra("coverPath"))){
                    bundleCoverPath = data.getStringExtra("coverPath");
                }
                beginTime = data.getIntExtra(BUNDLE_BEGIN_TIME, 0);
                endTime = data.getIntExtra(BUNDLE_END_TIME, 0);

                // 开始截剪视频
                cutVideo();

            }
        }
    }

    private void cutVideo(){
        VideoTrimmerUtil.trim(this, bundlePath, StorageUtil.getCacheDir(),
                beginTime, endTime, new VideoTrimListener() {
            @Override
            public void onStartTrim() {
                // Each callback hops to runOnUiThread so dialog, view and toast work runs on the
                // main thread whatever thread the trimmer calls from.
                runOnUiThread(()->{
                    showWaitPopup();
                });
            }

            @Override
            public void onFinishTrim(String url) {
                runOnUiThread(()->{
                    dismissWaitDialog();
                    // The trimmed file replaces the source, and initVideoView points the view at
                    // it; its prepare listener restarts looping playback.
                    bundlePath = url;
                    initVideoView();
                    ToastUtil.show(AppApplication.get(), "裁剪视频成功");
                });
            }

            @Override
            public void onCancel() {
                runOnUiThread(()->{
                    dismissWaitDialog();
                });
            }

            @Override
            public void onFailure(String err) {

                runOnUiThread(()->{
                    dismissWaitDialog();
                    ToastUtil.show(AppApplication.get(), "裁剪视频失败");
                });
            }

        });
    }

}
