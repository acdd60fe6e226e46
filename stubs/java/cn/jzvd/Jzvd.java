/* Plain stand-in for the JiaoZi video player (cn.jzvd): a renderer is not rebuilt here; only the members this app calls. */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** A FrameLayout holding the thumbnail and a full-screen button; playing is a flag, nothing is decoded. */
public class Jzvd extends FrameLayout {
    /** The player that was last started, or null. */
    static Jzvd current;

    public ImageView thumbImageView;
    public ImageView fullscreenButton;
    public int positionInList = -1;

    public String url;
    public String title;
    public int screen;
    public boolean playing;
    public boolean fullscreen;
    private int measuredW, measuredH;

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setOnClickListener(v -> fullscreen = !fullscreen);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.BOTTOM | android.view.Gravity.END));
        setOnClickListener(v -> { if (url != null) startVideo(); });
    }

    public void setUp(String url, String title, int screen) {
        if (current == this) releaseAllVideos();
        this.url = url;
        this.title = title;
        this.screen = screen;
        this.playing = false;
    }

    /** Marks this player as the one playing; any other player is stopped. */
    void startVideo() {
        if (current != null && current != this) current.reset();
        current = this;
        playing = true;
        onStarted();
    }

    void onStarted() { }

    void reset() { playing = false; fullscreen = false; }

    /** Sizes the player to the given width (used in place of its own measured width when above 0). */
    public void setMeasuredWidth(int width) { measuredW = width; requestLayout(); }

    public void setMeasuredHeight(int height) { measuredH = height; requestLayout(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measuredW > 0) widthMeasureSpec = MeasureSpec.makeMeasureSpec(measuredW, MeasureSpec.EXACTLY);
        if (measuredH > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(measuredH, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static void releaseAllVideos() {
        if (current != null) current.reset();
        current = null;
    }

    public static void pauseVideos() {
        if (current != null) current.playing = false;
    }

    /** True when the back press was used to leave full screen; false otherwise. */
    public static boolean backPress() {
        if (current != null && current.fullscreen) {
            current.fullscreen = false;
            return true;
        }
        return false;
    }
}
