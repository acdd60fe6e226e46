/* Plain stand-in for the Umeng share SDK (com.umeng.socialize): sharing to other apps is an outside service, so share()
   only records the share and reports it handed on; only the members this app calls. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    /** The last share made (null before any); tests may read it. */
    public static volatile ShareAction lastShare;

    public final Activity activity;
    public SHARE_MEDIA platform;
    /** A UMImage or UMWeb. */
    public Object media;
    public String text, follow, subject;
    private UMShareListener listener;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }

    public ShareAction setCallback(UMShareListener listener) { this.listener = listener; return this; }

    public ShareAction withMedia(UMImage image) { media = image; return this; }

    public ShareAction withMedia(UMWeb web) { media = web; return this; }

    public ShareAction withText(String text) { this.text = text; return this; }

    public ShareAction withFollow(String follow) { this.follow = follow; return this; }

    public ShareAction withSubject(String subject) { this.subject = subject; return this; }

    /** Records this share, then tells the listener onStart and onResult. */
    public void share() {
        lastShare = this;
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }
}
