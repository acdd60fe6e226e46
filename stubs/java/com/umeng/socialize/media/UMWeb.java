/* Plain stand-in for the Umeng share SDK (com.umeng.socialize): sharing to other apps is an outside service; only the members this app calls. */
package com.umeng.socialize.media;

/** A web link to share, with title, description and thumbnail. */
public class UMWeb {
    public final String url;
    public String title, description;
    public UMImage thumb;

    public UMWeb(String url) { this.url = url; }

    public void setTitle(String title) { this.title = title; }

    public void setDescription(String description) { this.description = description; }

    public void setThumb(UMImage thumb) { this.thumb = thumb; }
}
