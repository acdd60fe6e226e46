/* Plain stand-in for the Umeng share SDK (com.umeng.socialize): sharing to other apps is an outside service; only the members this app calls. */
package com.umeng.socialize.media;

import android.content.Context;

/** An image to share, given by a drawable resource or by its URL. */
public class UMImage {
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;
    public final int resId;
    public final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }
}
