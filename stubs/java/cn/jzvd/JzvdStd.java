/* Plain stand-in for the JiaoZi video player (cn.jzvd): a renderer is not rebuilt here; only the members this app calls. */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/** The standard player: adds a listener told each time playback starts (a click on the view starts it). */
public class JzvdStd extends Jzvd {
    public interface PlayListener { void onPlay(); }

    private PlayListener playListener;

    public JzvdStd(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPlayListener(PlayListener listener) { playListener = listener; }

    @Override
    void onStarted() { if (playListener != null) playListener.onPlay(); }
}
