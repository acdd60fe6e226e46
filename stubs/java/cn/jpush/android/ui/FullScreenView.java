/* Plain stand-in for the JPush push SDK (cn.jpush.android): the push service is outside; only the members this app calls. */
package cn.jpush.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root layout of the rich-push web page; a plain FrameLayout here. */
public class FullScreenView extends FrameLayout {
    public FullScreenView(Context context, AttributeSet attrs) { super(context, attrs); }
}
