/* Plain stand-in for the JiaoZi video player's JZUtils (cn.jzvd); only the members this app calls. */
package cn.jzvd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

public class JZUtils {
    /** The window of the activity behind the context (unwrapping ContextWrappers). */
    public static Window getWindow(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof Activity) return ((Activity) c).getWindow();
        throw new IllegalArgumentException("no activity behind " + context);
    }
}
