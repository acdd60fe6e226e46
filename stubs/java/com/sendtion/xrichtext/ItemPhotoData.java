/* Stand-in for XRichText (com.sendtion.xrichtext, the app's modified copy; not served by any registry): the data of
   one image tag of a rich-text body, as parsed by com.dy.brush.util.StringUtils.getItemPhotoData. */
package com.sendtion.xrichtext;

/**
 * One image of a rich-text body: where it is, its caption and its size in pixels (0 when unknown).
 */
public class ItemPhotoData {
    public String src;
    public String description;
    public int width;
    public int height;
}
