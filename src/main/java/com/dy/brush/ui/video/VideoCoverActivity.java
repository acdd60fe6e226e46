/*
 * Lets the user pick a cover image for a video, either from frames extracted out of the video or
 * from a local image, previews the choice in ivLarge, and returns it to the caller. init reads the
 * intent extras and builds a two-page pager with swiping turned off: page 0 is a VideoPreviewView
 * and page 1 is a VideoSelectView, and both report picks into coverPath. onResume creates an
 * ExtractFrameWorkThread that posts frames to MainHandler, which feeds them into the preview page.
 * The thread is started once that page reports it is visible. Confirm returns the video path and
 * coverPath with a result code chosen by isEditDyan, and onDestroy stops extraction and releases
 * the preview.
 */
package com.dy.brush.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dy.brush.R;
import com.dy.brush.ui.index.EditDynamicActivity;
import com.dy.brush.util.DisplayUtils;
import com.dy.brush.widget.NoScrollViewPager;
import com.dy.brush.widget.VideoPreviewView;
import com.dy.brush.widget.VideoSelectView;
import com.dy.brush.widget.video.ExtractFrameWorkThread;
import com.dy.brush.widget.video.UIUtils;
import com.dy.brush.widget.video.VideoEditInfo;
import com.dy.brush.widget.video.VideoUtil;
import com.dy.dylib.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 修改视频封面的界面
 */
@ContentView(R.layout.activity_video_cover)
public class VideoCoverActivity extends BaseActivity {
    /**
     * Result code used when not editing a dynamic post; the editing branch returns 10013 instead.
     */
    public static final int RESULTCOVER_CODE = 1011;
    /**
     * Horizontal margin on each side of the frame strip; the strip width is the screen width minus
     * twice this.
     */
    private static final int MARGIN = UIUtils.dp2Px(36);
    private MyPagerAdapter pagerAdapter;
    @ViewInject(R.id.navTab)
    TabLayout navTab;
    @ViewInject(R.id.viewPager)
    NoScrollViewPager viewPager;
    @ViewInject(R.id.action_bar_left)
    TextView mTvLeft;
    @ViewInject(R.id.ivLarge)
    ImageView ivLarge;
    @ViewInject(R.id.action_bar_title)
    TextView mTvTitle;
    @ViewInject(R.id.action_bar_right)
    TextView mTvLRight;
    private List<String> mTabData;
    private int mMaxWidth;
    /**
     * Keeps only a weak reference, so queued frame messages do not keep a finished activity
     * reachable.
     */
    private static class MainHandler extends Handler {
        private final WeakReference<VideoCoverActivity> mActivity;

        MainHandler(VideoCoverActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoCoverActivity activity = mActivity.get();
            if (activity != null) {
                // Frames are applied only while the preview page is built; otherwise
                // they are dropped.
                if (msg.what == 0) {
                    // onDestroy sets viewPager to null together with pagerAdapter, so checking
                    // viewPager first keeps late messages from touching the adapter after
                    // teardown.
                    if (activity.viewPager == null || activity.pagerAdapter.getPreviewView() == null)
                        return;
                    VideoEditInfo info = (VideoEditInfo) msg.obj;
                    // 无数据，说明已经加载结束了
                    if (info.path == null && info.time == -1) {
                        activity.pagerAdapter.getPreviewView().loadFinish();
                    } else {
                        activity.pagerAdapter.getPreviewView().refreshSingleData(info.path);
                    }
                }
            }
        }
    }
    /**
     * Created during field initialisation on the thread that builds the activity, so its messages
     * are handled on that thread's looper.
     */
    private final MainHandler mUIHandler = new MainHandler(this);
    private ExtractFrameWorkThread mExtractFrameWorkThread;
    /**
     * Length of the video in milliseconds, clamped to at least 0 by initData.
     */
    private int duration;//毫秒

    private boolean isEditDyan;
    private String coverPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    private String OutPutFileDirPath;
    /**
     * Normalises the extras: a null path or coverPath becomes "", and a negative duration becomes
     * 0. The tab titles are in the same order as pager positions 0 and 1.
     */
    private void initData() {
        mTabData = new ArrayList<>();

        mTabData.add("视频选取");
        mTabData.add("本地上传");
        path = getIntent().getStringExtra("bundleVideoUrl");
        duration = getIntent().getIntExtra("duration", 0);
        isEditDyan = getIntent().getBooleanExtra("isEditDyan",false);
        coverPath = getIntent().getStringExtra("coverPath");
        if (path == null) {
            path = "";
        }
        if (coverPath == null) {
            coverPath = "";
        }
        if (duration < 0) {
            duration = 0;
        }
    }

    private String path;

    @Override
    protected void init() {
        super.init();

        initData();
        mTvLeft.setText("取消");
        mTvTitle.setText("修改封面");
        mTvLRight.setText("确定");
        navTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Linking the tabs to the pager creates the tabs from getPageTitle and lets a tab tap
        // change the page.
        navTab.setupWithViewPager(viewPager);

        viewPager.setOffscreenPageLimit(1);
        // Swiping is turned off, so the tabs are the only way to move between the two pages.
        viewPager.setPagingEnabled(false);
        pagerAdapter = new MyPagerAdapter(mTabData);
        pagerAdapter.setOnScrollImageSelectListener(new VideoPreviewView.OnScrollImageSelectListener() {
            @Override
            public void onScrollImageSelect(String path) {
                // A frame picked by scrolling always replaces the current cover.
                coverPath = path;
                Glide.with(VideoCoverActivity.this).load(path)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter().thumbnail(0.1f).dontAnimate()
                        .placeholder(ivLarge.getDrawable()).into(ivLarge);
            }

            @Override
            public void onDataLoadFinish(String path) {
                // When loading finishes, its frame becomes the cover only if no cover came in the
                // intent and none has been picked yet.
                if (TextUtils.isEmpty(coverPath)) {
                    coverPath = path;
                    Glide.with(VideoCoverActivity.this).load(path)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.1f).dontAnimate()
                            .placeholder(ivLarge.getDrawable())
                            .into(ivLarge);
                }
            }

            @Override
            public void onViewVisible() {
                // The extraction thread is started only when the first page is current and its
                // preview view exists; the thread itself is created in onResume.
                if (viewPager.getCurrentItem() != 0 || pagerAdapter == null || pagerAdapter.getPreviewView() == null)
                    return;
                mExtractFrameWorkThread.start();
            }
        });
        // An image picked on the local-upload page also replaces the cover and its preview.
        pagerAdapter.setOnImageSelectListener(path -> {
            this.coverPath = path;
            Glide.with(context).load(path)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f).dontAnimate()
                    .placeholder(ivLarge.getDrawable()).into(ivLarge);
        });
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the preview of the current cover each time the screen resumes.
        if (!TextUtils.isEmpty(coverPath)) {
            Glide.with(this).load(coverPath)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f).dontAnimate()
                    .placeholder(ivLarge.getDrawable()).into(ivLarge);
        }

        // For example, on a 1080 px screen with a margin of 108 px, mMaxWidth is 864 and each
        // frame is 86 px wide.
        mMaxWidth = UIUtils.getScreenWidth() - MARGIN * 2;//这个等于控件的宽
        int extractW = mMaxWidth / 10;
        int extractH = UIUtils.dp2Px(62);

        OutPutFileDirPath = VideoUtil.getSaveEditThumbnailDir(this);

        // Up to five minutes gives one frame per second, so 90,000 ms gives 90. Longer videos use
        // duration/300000*duration/1000, so 600,000 ms gives 2 × 600 = 1200.
        int count = 0;
        if (duration <= VideoContants.MAX_CUT_DURATION) {
            count = duration / 1000;
        } else {
            float f = duration * 1.0f / VideoContants.MAX_CUT_DURATION * duration / 1000.0f;
            count = (int) f;
        }
        // The thread is built only on the first resume; later resumes keep the existing one.
        if (mExtractFrameWorkThread == null) {
            mExtractFrameWorkThread = new ExtractFrameWorkThread(extractW, extractH, mUIHandler,
                    path, OutPutFileDirPath, 0, duration, count);
        }

    }


    @Event({R.id.action_bar_left, R.id.action_bar_right})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
            case R.id.action_bar_right:
                // When editing a dynamic post, the result also carries editType 2 and uses result
                // code 10013; otherwise it uses RESULTCOVER_CODE.
                if (isEditDyan) {
                    Intent intent = new Intent(this, EditDynamicActivity.class);
                    intent.putExtra("editType", 2);
                    intent.putExtra("bundleVideoUrl", path);
                    intent.putExtra("isUsecover", true);
                    intent.putExtra("coverPath", coverPath);
                    setResult(10013, intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, VideoPreviewActivity.class);
                    intent.putExtra("bundleVideoUrl", path);
                    intent.putExtra("isUsecover", true);
                    intent.putExtra("coverPath", coverPath);
                    setResult(RESULTCOVER_CODE, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUIHandler != null) {
            // Drops queued frame messages before the thread is stopped and the preview released.
            mUIHandler.removeCallbacksAndMessages(null);
        }
        if (mExtractFrameWorkThread != null) {
            mExtractFrameWorkThread.stopExtract();
        }
        if (null != pagerAdapter && null != pagerAdapter.getPreviewView()) {
            pagerAdapter.getPreviewView().release();
        }
        // Clearing these makes any late handler message return early at the viewPager check.
        pagerAdapter = null;
        viewPager = null;
    }

    /**
     * Builds the pages from the title list: position 0 holds the frame preview, position 1 holds
     * the local image picker, and it keeps the most recent preview view for the activity to reach.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private VideoPreviewView previewView;
        private VideoSelectView.OnImageSelectListener onImageSelectListener;
        private VideoPreviewView.OnScrollImageSelectListener onScrollImageSelectListener;
        private List<String> mTitles;

        public MyPagerAdapter(List<String> titles) {
            mTitles = titles;
        }

        public VideoPreviewView getPreviewView() {
            return previewView;
        }

        public void setOnScrollImageSelectListener(VideoPreviewView.OnScrollImageSelectListener listener) {
            onScrollImageSelectListener = listener;
        }

        public void setOnImageSelectListener(VideoSelectView.OnImageSelectListener listener) {
            onImageSelectListener = listener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (position == 0) {
                // Each time page 0 is built, the stored preview view is replaced, so
                // getPreviewView always returns the latest one.
                previewView = new VideoPreviewView(context, container);
                View view = previewView.getRootView();
                previewView.setOnScrollImageSelectListener(onScrollImageSelectListener);
                container.addView(view);
                return view;
            } else if (position == 1) {
                VideoSelectView selectView = new VideoSelectView(context, container);
                selectView.setOnImageSelectListener(onImageSelectListener);
                View view = selectView.getRootView();
                container.addView(view);
                return view;
            } else {
                TextView tv = new TextView(container.getContext());
                tv.setText(mTitles.get(position));
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.$dp2px(200f)));
                container.addView(tv);
                return tv;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (mTitles == null)
                return "";
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the size of the title list; with no list it reports
            // Integer.MAX_VALUE.
            return mTitles == null ? Integer.MAX_VALUE : mTitles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page matches its key object only when it is the same view, because instantiateItem
            // returns the view itself.
            return view == o;
        }
    }
}
