/*
 * Lets the user pick a time window of a video by playing it in a VideoView above a horizontal
 * strip of thumbnails, with a FloatLayout whose two drag handles and center line map pixel
 * positions to milliseconds. Intent extras supply the path, duration and cover, and onResume sizes
 * the strip and starts a background thread whose thumbnails reach the adapter through MainHandler.
 * Handle drags and scroll-idle events rewrite the shared fields beginTime, endTime and totalTime.
 * A 50 ms polling loop on mVideoHandler keeps playback inside that window and moves the center
 * line. Pressing complete sets the window, truncated to int milliseconds, as the result under
 * VideoPreviewActivity.RESULTCOVER_CUT_CODE and finishes.
 */
package com.dy.brush.ui.video;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.ui.video.adapter.VideoCutPreviewAdapter;
import com.dy.brush.util.DisplayUtils;
import com.dy.brush.widget.FloatLayout;
import com.dy.brush.widget.video.ExtractFrameWorkThread;
import com.dy.brush.widget.video.UIUtils;
import com.dy.brush.widget.video.VideoEditInfo;
import com.dy.brush.widget.video.VideoUtil;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_video_cut)
public class VideoCutActivity extends BaseActivity {
    /**
     * Subtracted from both sides of the screen width in onResume to get mMaxWidth.
     */
    private static final int MARGIN = UIUtils.dp2Px(36); // UI设计单边 边距 36dp
    /**
     * 原视频地址
     */
    private String bundlePath;
    /**
     * 缓存处理文件夹地址
     */
    private String OutPutFileDirPath;
    /**
     * 封面
     */
    private String coverPath;

    @ViewInject(R.id.iv_play_button)
    ImageView ivPlayButton;

    @ViewInject(R.id.videoView)
    VideoView videoView;

    @ViewInject(R.id.iv_close)
    ImageView ivClose;
    @ViewInject(R.id.tv_complete)
    TextView tvComplete;
    @ViewInject(R.id.layout)
    FloatLayout floatLayout;
    @ViewInject(R.id.view_top_line)
    View topLineView;
    @ViewInject(R.id.view_bottom_line)
    View bottomLineView;
    @ViewInject(R.id.view_center_line)
    View centerLineView;

    @ViewInject(R.id.rv)
    RecyclerView mRecyclerView;


    @ViewInject(R.id.tv_cut_time)
    TextView tvCutTime;

    private int thumbnailsCount; // 获取所有 视频截图数量
    private int itemWidth; // 每个视频截图 width
    /**
     * In milliseconds, read from the int extra "duration" and clamped to at least 0 in initData.
     */
    private float duration; // 视频总时长
    // 等比例缩放区域，以时间为单位
    private float beginTime = 1F; // 原视频截取的起始时间
    /**
     * Baseline window that caculateTime offsets from; rewritten after every handle drag and every
     * scroll that stops.
     */
    private float originBeginTime = 0; // 拖动后，重新标记的原视频 起始时间
    private float originEndTime = 0; // 拖动后，重新标记的原视频 结束时间
    private float endTime = 1F;  // 原视频 片段 结束时间
    private float totalTime = 1F; //  切片总共时间(ms) float类型

    /**
     * Time span represented by the full handle track width (dragTotalWidth): the whole duration
     * for short videos, otherwise VideoContants.MAX_CUT_DURATION.
     */
    private float totalCutLength; // 可截取的最大时间
    private boolean isCenterDrag; // 是否拖动 中心滚动条
    // 拖动起始值
    private float dragDragTime; // 初始拖动 ms 初始截取时间
    private float dragTotalWidth; // 拖动控件的真实width
    private float dragCurrentWidth; // 拖动的左右控件之间的距离 中心空白区域
    private float dragDragLeftViewLeft; // 拖动 左边控件的初始值
    private float dragDragRightViewLeft; // 拖动 右边控件的初始值
    /**
     * While true, autoMoveLineView does nothing and a completed seek does not restart playback.
     */
    boolean isDrag = false; // 初识拖动或中心拖动 是否在拖动标志
    // RecyclerView 相关
    private int mMaxWidth;// RecyclerView 可显示最大宽度
    /**
     * Strip scroll offset in pixels at the previous idle state; the next idle state converts the
     * difference into a beginTime shift.
     */
    private float lastX = 0; // 通过item定位时，滑动到指定item的位置参数

    private VideoCutPreviewAdapter adapter;
    /**
     * 提取视频截图的线程
     */
    private ExtractFrameWorkThread mExtractFrameWorkThread;

    /**
     * Handed to ExtractFrameWorkThread, which posts each extracted thumbnail to it.
     */
    private final MainHandler mUIHandler = new MainHandler(this);

    /**
     * Holds the activity only through a WeakReference, so a queued thumbnail message does not keep
     * it reachable, and messages that arrive after it is collected are dropped.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<VideoCutActivity> mActivity;

        MainHandler(VideoCutActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoCutActivity activity = mActivity.get();
            if (activity != null) {
                // Only what 0 with a VideoEditInfo payload is used; an info without a path is
                // skipped and each other one is added to the adapter singly.
                if (msg.what == 0 && activity.adapter != null && msg.obj instanceof VideoEditInfo) {
                    VideoEditInfo info = (VideoEditInfo) msg.obj;
                    if (info.path == null) {
                        return;
                    }
                    activity.adapter.refreshSingleData(info);
                }
            }
        }
    }


    /**
     * Order matters: initData sets bundlePath and totalTime, which initView (label text) and
     * initVideoView (video path) read.
     */
    @Override
    protected void init() {
        super.init();
        initData();
        initView();
        initVideoView();
    }

    /**
     * Runs on every resume and recomputes sizes and the thumbnail count each time, while the
     * extraction thread is created only on the first pass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 设置 RecyclerView 的宽度
        mMaxWidth = UIUtils.getScreenWidth() - MARGIN * 2;
        // 拆分所有图片数量
        int width = mMaxWidth / 6;
        // Height in pixels of each extracted frame; its width is one sixth of mMaxWidth.
        int height = UIUtils.dp2Px(62);
        OutPutFileDirPath = VideoUtil.getSaveEditThumbnailDir(this);
        // Times are in ms. Videos of up to 5 minutes fit entirely in the six visible thumbnails.
        if (duration <= VideoContants.MAX_CUT_DURATION) {
            thumbnailsCount = 6;
            dragDragTime = duration;
            totalCutLength = duration;
            originEndTime = duration;
        } else {
            totalCutLength = VideoContants.MAX_CUT_DURATION;
            dragDragTime = VideoContants.MAX_CUT_DURATION;
            originEndTime = VideoContants.MAX_CUT_DURATION;
            // Extra time beyond the cut limit adds three thumbnails per whole minute, truncated,
            // plus seven. Example: 130000 ms over the limit gives 130000 / 1000 / 60 = 2, then 2 *
            // 3 + 1 + 6 = 13 thumbnails.
            thumbnailsCount = (int) ((long) (duration - VideoContants.MAX_CUT_DURATION) / 1000L / 60L * 3L + 1L + 6L);
        }
        // Lets FloatLayout relate its handle positions to this span of time.
        floatLayout.setTotalCutLength(totalCutLength);
        // Later resumes stop here, so the thread is built and started once.
        if (mExtractFrameWorkThread != null) return;

        // 开启线程获取 所有切片图片数据
        mExtractFrameWorkThread = new ExtractFrameWorkThread(
                width, height, mUIHandler, bundlePath, OutPutFileDirPath, 0L,
                (long) duration, thumbnailsCount);
        // Posting waits until layout has run, so getMeasuredWidth returns the real strip width;
        // the adapter gets that item width before the thread starts sending frames.
        if (mRecyclerView != null) {
            // 获取 RecyclerView 数据
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    int width = mRecyclerView.getMeasuredWidth() / 6;
                    itemWidth = width;
                    if (adapter != null) {
                        adapter.setItemWidth(width);
                    }
                    mExtractFrameWorkThread.start();
                }
            });

        }
    }

    private void initView() {
        ivClose.setOnClickListener(v -> finish());
        // Returns the current window to the caller; totalTime goes out as "duration", and every
        // value is cast to int milliseconds.
        tvComplete.setOnClickListener(v -> {
            Intent it = new Intent(this, VideoPreviewActivity.class);
            it.putExtra("bundleVideoUrl", bundlePath);
            it.putExtra("isUsecover", true);
            it.putExtra("coverPath", coverPath);
            it.putExtra("duration", (int) totalTime);
            it.putExtra("bundle_begin_time", (int) beginTime);
            it.putExtra("bundle_end_time", (int) endTime);
            setResult(VideoPreviewActivity.RESULTCOVER_CUT_CODE, it);
            finish();
        });

        // The first label shows the window set by initData, before any drag.
        tvCutTime.setText(String.format("已选取%s", dealCutTime()));
        tvCutTime.setVisibility(View.VISIBLE);
        // 是否可拖动
        floatLayout.enableDrag(true);
        // 是否可以位移时支持回弹动画
        floatLayout.enableSide(false);

        floatLayout.setOnDragMoveListener(new FloatLayout.OnDragMoveListener() {
            @Override
            public void onDragMoveToChangeLine(float width, float height, float marginLeft) {
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams((int) width, (int) height);
                params.setMargins((int) marginLeft, DisplayUtils.$dp2px(10), 0, DisplayUtils.$dp2px(10));
                params.gravity = Gravity.TOP;
                topLineView.setLayoutParams(params);

                FrameLayout.LayoutParams params1 =
                        new FrameLayout.LayoutParams((int) width, (int) height);
                params1.setMargins((int) marginLeft, DisplayUtils.$dp2px(10), 0, DisplayUtils.$dp2px(10));
                params1.gravity = Gravity.BOTTOM;
                bottomLineView.setLayoutParams(params1);
            }

            // 拖动中暂停播放，并刷新截取时间
            @Override
            public void onDragMove(float dragTotalWidth, float dragCurrentWidth,
                                   float dragDragLeftViewLeft, float dragDragRightViewLeft,
                                   float currentX, boolean dragDirection) {
                isDrag = true;
                // 拖动 刷新数据
                if (videoView != null) {
                    videoView.pause();
                }
                // If the finger passes a handle, the center line is pinned there, shifted left by
                // half its width so it is centered on that handle's edge.
                if (currentX <= dragDragLeftViewLeft) {
                    floatLayout.refreshCenterView(dragDragLeftViewLeft - floatLayout.getCenterLineWidth() / 2);
                } else if (currentX >= dragDragRightViewLeft) {
                    floatLayout.refreshCenterView(dragDragRightViewLeft - floatLayout.getCenterLineWidth() / 2);
                }
                // Must run before setDragParams: caculateTime measures movement against the
                // previously stored positions, which setDragParams then overwrites.
                caculateTime(dragTotalWidth, dragCurrentWidth, dragDragLeftViewLeft, dragDragRightViewLeft, dragDirection);
                tvCutTime.setText(String.format("已选取%s", dealCutTime()));

                // A true direction means the left handle moved and beginTime changed, so the
                // preview shows the new start; otherwise it shows the new end.
                if (dragDirection) {
                    videoView.seekTo((int) beginTime);
                } else {
                    videoView.seekTo((int) endTime);
                }
                setDragParams(dragTotalWidth, dragCurrentWidth, dragDragLeftViewLeft, dragDragRightViewLeft);
            }

            // Stores FloatLayout's first geometry (which also sets dragDragTime) and puts the
            // center line on the left handle.
            @Override
            public void onDragInitSuccess(float dragTotalWidth, float dragCurrentWidth,
                                          float dragDragLeftViewLeft, float dragDragRightViewLeft,
                                          boolean b) {
                setDragParams(dragTotalWidth, dragCurrentWidth, dragDragLeftViewLeft, dragDragRightViewLeft);
                isDrag = false;
                floatLayout.refreshCenterView(dragDragLeftViewLeft);
                centerLineView.setVisibility(View.VISIBLE);
            }

            // Final recalculation for a handle drag; seeking to beginTime with isDrag already
            // false lets the seek-complete listener restart playback and polling.
            @Override
            public void onDragFinish(float dragTotalWidth, float dragCurrentWidth,
                                     float dragDragLeftViewLeft, float dragDragRightViewLeft,
                                     boolean dragDirection) {
                isDrag = false;
                isCenterDrag = false;
                caculateTime(dragTotalWidth, dragCurrentWidth, dragDragLeftViewLeft, dragDragRightViewLeft, dragDirection);
                tvCutTime.setText(String.format("已选取%s", dealCutTime()));

                videoView.seekTo((int) beginTime);
                setDragParams(dragTotalWidth, dragCurrentWidth, dragDragLeftViewLeft, dragDragRightViewLeft);
            }

            @Override
            public void onDragCenterStart(float dragTotalWidth, float dragCurrentWidth,
                                          float dragDragLeftViewLeft, float dragDragRightViewLeft) {
                isDrag = true;
                // 中间拖动开始 暂停视频
                sendHandlerMsg(2);
            }

            @Override
            public void onDragCenterFinish(float dragTotalWidth, float dragCurrentWidth,
                                           float dragDragLeftViewLeft, float dragDragRightViewLeft,
                                           float currentX) {
                isDrag = false;
                // Makes autoMoveLineView offset the line by half its width, as the user placed it
                // by its center.
                isCenterDrag = true;
                // 计算拖动时间
                float centerDragTime = caculateCenterDragTime(dragDragLeftViewLeft, currentX);
                int finalTime = (int) (beginTime + centerDragTime);
                Log.d("onDragCenterFinish", "onDragCenterFinish  msec " + finalTime);
                videoView.seekTo(finalTime);
            }

            @Override
            public void onDragRestart() {
                isDrag = false;
                isCenterDrag = false;
                // Message 3 resumes playback and restarts the 50 ms polling chain.
                sendHandlerMsg(3);
            }
        });

        floatLayout.requestLayout();
        floatLayout.invalidate();


        // 初始化 并设置 RecyclerView
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        // Only a strip longer than six thumbnails, i.e. a video beyond the cut
                        // limit, scrolls; otherwise the thumbnails fill the visible width.
                        return thumbnailsCount > 6;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; thumbnails are added one at a time by MainHandler.
        adapter = new VideoCutPreviewAdapter(this, new ArrayList<>());

        // RecyclerView 滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // RecyclerView 滚动时，停止视频播放
                if (newState != RecyclerView.SCROLL_STATE_IDLE && videoView != null) {
                    videoView.pause();
                }
                // 滚动停止时，重新刷新BeginTime 并跳转视频 播放到指定进度
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        // Falls back to 50dp when the posted measurement has not yet set
                        // itemWidth.
                        if (itemWidth == 0) {
                            itemWidth = DisplayUtils.$dp2px(50);
                        }
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //获取第一个可见view的位置
                        int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        // Approximates the strip's scroll offset: the start of the first fully
                        // visible item minus its current left edge. Example: item 3 of width 100
                        // with its left edge at 20 gives 300 - 20 = 280 px.
                        float currentX = firstItemPosition * itemWidth;
                        //获取可见的第一个view
                        View item = layoutManager.findViewByPosition(firstItemPosition);
                        Rect location = new Rect();
                        item.getHitRect(location);
                        float itemEdgeX = location.left;
                        currentX -= itemEdgeX;

                        float diffX = Math.abs(currentX - lastX);
                        // 滑动距离 换算成 时间
                        float slideTime = diffX * (duration - totalCutLength) / ((float) (thumbnailsCount * itemWidth - mRecyclerView.getMeasuredWidth()));
                        int msec = Math.round(slideTime);
                        if (currentX - lastX > 0) {
                            beginTime += msec;
                        } else {
                            beginTime -= msec;
                        }
                        // beginTime is floored at 0 before endTime is derived from it.
                        if (beginTime < 0) {
                            beginTime = 0;
                        }
                        // Keeps the handle gap's share of the track: gap/track × totalCutLength
                        // after the new beginTime, capped at the video's end.
                        endTime = (dragCurrentWidth / dragTotalWidth) * totalCutLength + beginTime;
                        if (endTime > duration) {
                            endTime = duration;
                        }

                        // If the cap at duration shortened the window below dragDragTime, the
                        // start is pulled back to restore that length; otherwise a window that
                        // would start before 0 is pinned to [0, dragDragTime].
                        if (endTime - beginTime < dragDragTime) {
                            beginTime = endTime - dragDragTime;
                        } else if (endTime - dragDragTime < 0) {
                            beginTime = 0;
                            endTime = dragDragTime;
                        }

                        // The scrolled window becomes the baseline for the next handle drag.
                        originBeginTime = beginTime;
                        originEndTime = endTime;

                        // 重新标记 lastX
                        lastX = currentX;
                        // 重新计算切片时间
                        totalTime = endTime - beginTime;

                        if (videoView != null) {
                            // The completed seek restarts playback from the new start.
                            videoView.seekTo((int) beginTime);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Works like caculateTime but without the 5 s minimum, the full-width cases or updating the
     * origin baseline, so successive calls offset from the same origin values.
     */
    private void caculateMoveTime(float dragTotalWidth, float dragCurrentWidth,
                                        float dragDragLeftViewLeft, float dragDragRightViewLeft,
                                        boolean dragDirection) {
        // 起始时间
        int currentSlectTime = 0;
        if (dragDirection) {
            currentSlectTime = (int) ((Math.abs(dragDragLeftViewLeft
                    - this.dragDragLeftViewLeft) / dragTotalWidth) * totalCutLength);
            if (dragCurrentWidth > this.dragCurrentWidth) {
                beginTime = originBeginTime - currentSlectTime;
            } else {
                beginTime = originBeginTime + currentSlectTime;
            }
        } else {
            currentSlectTime = (int) ((Math.abs(dragDragRightViewLeft
                    - this.dragDragRightViewLeft) / dragTotalWidth) * totalCutLength);
            if (dragCurrentWidth > this.dragCurrentWidth) {
                endTime = originEndTime + currentSlectTime;
            } else {
                endTime = originEndTime - currentSlectTime;
            }
        }
        if (beginTime < 0) {
            beginTime = 0;
        }
        if (endTime >= duration) {
            endTime = duration;
        }
        // 截取时长最多 5 分钟
        if (endTime - beginTime >= VideoContants.MAX_CUT_DURATION) {
            endTime = (int) (beginTime + VideoContants.MAX_CUT_DURATION);
        }
        //重新计算切片时间
        totalTime = endTime - beginTime;
    }

    // 中心拖动的时间
    private float caculateCenterDragTime(float dragDragLeftViewLeft, float currentX) {
        // Uses the stored field dragTotalWidth from the last setDragParams, not a value passed in.
        int msec = Math.round((currentX - dragDragLeftViewLeft) * totalCutLength / dragTotalWidth);
        return msec;
    }

    private void setDragParams(float dragTotalWidth, float dragCurrentWidth, float dragDragLeftViewLeft, float dragDragRightViewLeft) {
        // 重新设置 拖动参数
        this.dragTotalWidth = dragTotalWidth;
        this.dragCurrentWidth = dragCurrentWidth;
        this.dragDragLeftViewLeft = dragDragLeftViewLeft;
        this.dragDragRightViewLeft = dragDragRightViewLeft;
        // Example: a 300 px gap on a 600 px track spanning 300000 ms gives dragDragTime 150000.
        dragDragTime = (dragCurrentWidth * totalCutLength) / dragTotalWidth;
    }

    // 处理截取的时间定位
    private void caculateTime(float dragTotalWidth, float dragCurrentWidth, float dragDragLeftViewLeft,
                              float dragDragRightViewLeft, boolean dragDirection) {
        // Converts the moved handle's pixel shift since the stored geometry into ms: |new - old| /
        // dragTotalWidth × totalCutLength. Example: the left handle moving from 100 to 160 px on a
        // 600 px track spanning 300000 ms is 30000 ms.
        int currentSlectTime = 0;
        if (dragDirection) {
            currentSlectTime = (int) ((Math.abs(dragDragLeftViewLeft - this.dragDragLeftViewLeft) / dragTotalWidth) * totalCutLength);
            // A handle spanning the whole strip widens the window to exactly totalCutLength, so
            // float truncation cannot lose milliseconds.
            if (dragCurrentWidth == dragTotalWidth) {
                currentSlectTime = (int) (totalCutLength - (originEndTime - originBeginTime));
            }
            // A wider gap means the handle moved outward, so the start moves earlier; a narrower
            // one moves it later, but never within 5000 ms of endTime, with a toast when that
            // limit is hit.
            if (dragCurrentWidth >= this.dragCurrentWidth) {
                beginTime = originBeginTime - currentSlectTime;
            } else {
                beginTime = originBeginTime + currentSlectTime;
                if ((endTime - beginTime) <= 5000) {
                    ToastUtil.show(AppApplication.get(), "最少裁剪5s");
                    beginTime = endTime - 5000;
                }
            }
        } else {
            currentSlectTime = (int) ((Math.abs(dragDragRightViewLeft - this.dragDragRightViewLeft) / dragTotalWidth) * totalCutLength);
            // A right handle spanning the whole track adds the full totalCutLength; the clamp to
            // duration below then trims it.
            if (dragCurrentWidth == dragTotalWidth) {
                currentSlectTime = (int) totalCutLength;
            }
            // Mirror of the left side: a wider gap extends endTime, a narrower one shortens it,
            // held at least 5000 ms after beginTime.
            if (dragCurrentWidth >= this.dragCurrentWidth) {
                endTime = originEndTime + currentSlectTime;
            } else {
                endTime = originEndTime - currentSlectTime;
                if ((endTime - beginTime) <= 5000) {
                    ToastUtil.show(AppApplication.get(), "最少裁剪5s");
                    endTime = beginTime + 5000;
                }
            }
        }
        // Clamps run in order: start at least 0, end at most duration, then length at most the cut
        // limit by trimming the end.
        if (beginTime < 0) {
            beginTime = 0;
        }
        if (endTime >= duration) {
            endTime = duration;
        }
        // 截取时长最多 5 分钟
        if (endTime - beginTime >= VideoContants.MAX_CUT_DURATION) {
            endTime = (int) (beginTime + VideoContants.MAX_CUT_DURATION);
        }
        //重新计算切片时间
        originEndTime = endTime;
        // The clamped window becomes the baseline for the next drag.
        originBeginTime = beginTime;
        totalTime = endTime - beginTime;
    }

    private String dealCutTime() {
        // 切片在0的时候，UI不显示剪切时间
        if (totalTime <= 0) {
            return "0s";
        }

        // Examples: 59999 ms gives "59s", 125400 ms gives "2分5s" and 120000 ms gives "2分".
        int time = (int) totalTime / 1000;
        if (time < 60) {
            return time + "s";
        }
        int minute = time / 60;
        int seconds = time % 60;
        if (seconds > 0) {
            return minute + "分" + seconds + "s";
        } else {
            return minute + "分";
        }
    }

    private void initData() {
        // A missing "duration" extra gives 0, and missing strings become empty so later checks
        // need no null test.
        bundlePath = getIntent().getStringExtra("bundleVideoUrl");
        duration = getIntent().getIntExtra("duration", 0);
        coverPath = getIntent().getStringExtra("coverPath");

        if (bundlePath == null) {
            bundlePath = "";
        }
        if (coverPath == null) {
            coverPath = "";
        }
        // 时长 <0
        if (duration < 0L) {
            duration = 0L;
        }

        // The first window starts at 0 and ends at the video's end or at 5 minutes, whichever is
        // earlier; 420000 ms gives [0, 300000] and totalTime 300000.
        beginTime = 0;
        endTime = duration;
        if (endTime > 5L * 60L * 1000L) {
            endTime = 5L * 60L * 1000L;
        }
        totalTime = endTime - beginTime;
    }


    /**
     * Action 1 is delivered after 50 ms, which sets the polling period; 0, 2 and 3 go out at once
     * and other values are ignored.
     */
    final void sendHandlerMsg(int action) {
        if (mVideoHandler != null) {
            if (action == 0) {
                mVideoHandler.sendEmptyMessage(action);
            } else if (action == 1) {
                mVideoHandler.postDelayed(() -> mVideoHandler.sendEmptyMessage(action), 50);
            } else if (action == 2) {
                mVideoHandler.sendEmptyMessage(action);
            } else if (action == 3) {
                mVideoHandler.sendEmptyMessage(action);
            }
        }
    }

    private void initVideoView() {
        // Without a path the player and its listeners are never set up.
        if (TextUtils.isEmpty(bundlePath)) {
            return;
        }
        videoView.setVideoPath(bundlePath);
        // Once prepared, the seek-complete listener is registered before the seek to 1 ms, so that
        // seek's completion starts playback and polling.
        videoView.setOnPreparedListener((mediaPlayer) -> {
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mediaPlayer) {
                    // During a drag, seeks only update the shown frame.
                    if (isDrag) {
                        return;
                    }
                    videoView.start();
                    // 移动 进度条
                    autoMoveLineView(mediaPlayer.getCurrentPosition());
                    // 启动 检测进度条
                    sendHandlerMsg(1);
                }
            });
            // Triggers the first seek completion, which starts playback.
            videoView.seekTo(1);
        });


        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning true marks the error handled, so VideoView shows no error dialog and
                // does not call the completion listener.
                return true;
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // 播放结束后回到截取起始位置
                videoView.seekTo((int) beginTime);
            }
        });

        // Attached but kept invisible, so no playback controls appear.
        MediaController mc = new MediaController(this); // 加上MediaController控制条
        mc.setMediaPlayer(videoView); // 设置VideoView与MediaController相互关联
        mc.setVisibility(View.INVISIBLE); // 视频控制条不可见
        videoView.setMediaController(mc); // 设置VideoView的控制器

        // Shows the play/pause button for any touch and returns false so the touch is not
        // consumed.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ivPlayButton.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()) {
                    ivPlayButton.setImageResource(R.drawable.jz_pause_normal);
                } else {
                    ivPlayButton.setImageResource(R.drawable.jz_play_normal);
                }
                // Each touch replaces the pending hide, so the button vanishes 2 s after the last touch.
                playHandler.removeCallbacksAndMessages(null);
                playHandler.postDelayed(() -> {
                    ivPlayButton.setVisibility(View.INVISIBLE);
                }, 2000);
                return false;
            }
        });
        ivPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback and shows the icon for the action now available.
                if (videoView.isPlaying()) {
                    ivPlayButton.setImageResource(R.drawable.jz_play_normal);
                    videoView.pause();
                } else {
                    ivPlayButton.setImageResource(R.drawable.jz_pause_normal);
                    videoView.start();
                }
            }
        });
        // 屏幕常亮
        videoView.setKeepScreenOn(true);
        // The window flag keeps the screen awake while this activity is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Bound to the looper of the thread constructing the activity; used only to hide the play
     * button.
     */
    Handler playHandler = new Handler();
    /**
     * Message 1 re-queues itself only while the video plays inside the window; at endTime it seeks
     * to beginTime and the seek completion restarts the chain. Paused playback ends the chain
     * until message 3 or another seek completes.
     */
    private Handler mVideoHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 50ms 检测一次 播放进度
            try {
                // Read for every message, so a failing player call is caught and logged by the
                // catch below.
                int currentPosition = videoView.getCurrentPosition();
                if (msg.what == 1) { // 循环检测 进度条
                    if (videoView.isPlaying()) {
                        // Example: window [10000, 30000] and position 30020 sends playback back to
                        // 10000.
                        if (currentPosition >= endTime) {
                            // 如果超过截取时间 则定位到截取时间的起始位置
                            videoView.seekTo((int) beginTime);
                        } else {
                            // 如果 小于初始时间 则 从截取起始位置显示
                            if (currentPosition < beginTime) {
                                // Before the window start the line is held at the left handle.
                                autoMoveLineView((int) beginTime);
                                sendHandlerMsg(1);
                            } else {
                                // 自动让中心线跟随时间移动
                                autoMoveLineView(currentPosition);
                                sendHandlerMsg(1);
                            }
                        }
                    }
                } else if (msg.what == 2) { // 暂停视频
                    videoView.pause();
                } else if (msg.what == 3) { // 恢复播放
                    videoView.start();
                    sendHandlerMsg(1); // 发送轮询恢复消息
                }
                Log.d("onDragFinish", "onDragFinish  111    " + currentPosition);
            } catch (Exception e) {
                CLogger.e(e);
            }
        }
    };

    //根据视频进度 自动让指示线移动
    final void autoMoveLineView(int msec) {
        // 如果 手动拖动中
        if (isDrag) {
            // Handle drags set the center line themselves.
            return;
        }
        // Maps the position inside the window to pixels across the gap: (msec - beginTime) /
        // totalTime × dragCurrentWidth. Example: window start 10000, length 20000, 300 px gap,
        // msec 20000 gives 150 px from the left handle.
        float currentX = Math.round(((msec - beginTime) * dragCurrentWidth) / totalTime);
        //获取中心区域中心点的位置
        if (isCenterDrag) {
            currentX += (dragDragLeftViewLeft - floatLayout.getCenterLineWidth() / 2);
        } else {
            currentX += (dragDragLeftViewLeft);
        }
        // On reaching the right handle, playback pauses, the line is pinned there and the seek
        // back to beginTime restarts playback when it completes.
        if (currentX >= dragDragRightViewLeft) {
            sendHandlerMsg(2);
            floatLayout.refreshCenterView(dragDragRightViewLeft);
            videoView.seekTo((int) beginTime);
        } else {
            floatLayout.refreshCenterView(currentX);
        }
        tvCutTime.setText(String.format("已选取%s", dealCutTime()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued thumbnail messages, stops extraction and releases the player when the
        // activity is destroyed.
        if (mUIHandler != null) {
            mUIHandler.removeCallbacksAndMessages(null);
        }
        if (mExtractFrameWorkThread != null) {
            mExtractFrameWorkThread.stopExtract();
        }
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.removeCallbacks(null);
        }
    }

}
