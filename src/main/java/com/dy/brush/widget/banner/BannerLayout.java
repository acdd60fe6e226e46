/*
 * Image carousel. A ViewPager built in code fills the frame with 30dp side margins, and
 * BannerAdapter creates one Glide-loaded ImageView per url. A page-change listener recolours the
 * dots of an indicator row passed in from outside. Auto play is a single self-reposting Runnable,
 * autoPlay. It is started by setData, by attachment and by a finger lift, and removed on finger
 * down and on detach. restartAutoPlay removes before it posts, so repeated starts do not stack
 * extra chains. Dots exist only after setData; before that, selectDot does nothing.
 */
package com.dy.brush.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: a ViewPager of images loaded from URLs, dots in an outside indicator row, turning to
 * the next page every few seconds while attached.
 */
public class BannerLayout extends FrameLayout {
    /**
     * Milliseconds between page turns, and also the pause after a finger lift before the next
     * turn.
     */
    private static final long AUTO_PLAY_DELAY = 4000;

    private final ViewPager viewPager;
    private final List<String> titles = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();
    private LinearLayout indicator;
    private OnBannerItemClickListener onBannerItemClickListener;

    /**
     * Keeps reposting itself even with 0 or 1 url; the page just does not move.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                // Wraps from the last page to the first: with 3 urls, item 2 goes to (2+1)%3 = 0,
                // which the pager scrolls back across the pages.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size(), true);
            }
            postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // 左右留边，不裁剪时相邻页从两边露出
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.leftMargin = dp(30);
        params.rightMargin = dp(30);
        addView(viewPager, params);
        // Dots follow both swipes and auto play, since both change the selected page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Shows one page per url (titles become the image descriptions) and one dot per page in
     * indicator. Calling it again replaces the pages.
     */
    public void setData(List<String> titles, List<String> urls, LinearLayout indicator) {
        // Copied into this view's own lists, so later changes to the caller's lists do not reach
        // the adapter; a null list counts as empty.
        this.titles.clear();
        this.urls.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.indicator = indicator;
        // A new adapter on each call makes the pager build all pages again instead of keeping the
        // old ones.
        viewPager.setAdapter(new BannerAdapter());
        // Keeps two pages on each side of the current one built, so nearby pages do not reload
        // their images when reached.
        viewPager.setOffscreenPageLimit(2);

        // Cleared first, so repeated calls leave exactly one dot per url.
        indicator.removeAllViews();
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        for (int i = 0; i < this.urls.size(); i++) {
            View dot = new View(getContext());
            // 6dp dots with 3dp gaps on each side, so dot centres are 12dp apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), dp(6), dp(3), dp(6));
            indicator.addView(dot, params);
        }
        // Colours the first dot to match page 0 of the new adapter.
        selectDot(0);
        // Restarts the timer, so the first turn comes a full delay after the new data.
        restartAutoPlay();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content 时按 2:1 的宽高比给出高度
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, a height that is not exact with a width of 1080 px becomes exactly 540
            // px.
            int height = MeasureSpec.getSize(widthMeasureSpec) / 2;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 手指按下时暂停自动轮播，抬起后重新计时
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        // Events still pass through normally, so the pager can swipe and the images can be
        // clicked.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the timer that onDetachedFromWindow removed.
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending turn, so the runnable stops reposting itself while the view is out of
        // its window.
        removeCallbacks(autoPlay);
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, AUTO_PLAY_DELAY);
    }

    private void selectDot(int position) {
        // Null until setData supplies an indicator.
        if (indicator == null) {
            return;
        }
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a fresh oval background, orange for the selected page and grey for the
            // rest; the 6dp square size makes it a circle.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.parseColor("#FF9401") : Color.parseColor("#CCCCCC"));
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // Truncates: 6dp at density 2.75 is 16.5 px and becomes 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Titles may be shorter than urls; pages past the last title get no description.
            if (position < titles.size()) {
                imageView.setContentDescription(titles.get(position));
            }
            Glide.with(container.getContext()).load(urls.get(position)).centerCrop().into(imageView);
            // Reports the adapter position, which is the index into the urls given to setData.
            imageView.setOnClickListener(v -> {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(position);
                }
            });
            // The adapter must add the page itself; the returned view is the key that
            // isViewFromObject compares against.
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the ImageView that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
