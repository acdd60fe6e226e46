/* Stand-in for XRichText (com.sendtion.xrichtext, the app's modified copy; not served by any registry): the read-only
   rich-text view, a vertical list of text blocks and images. */
package com.sendtion.xrichtext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Shows a body segment by segment: each text block is a TextView, each image an ImageView loaded with Glide (with
 * its caption under it when it has one). Segments go in at a child index; an index past the end appends.
 */
public class RichTextView extends LinearLayout {

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addTextViewAtIndex(int index, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        addView(textView, clamp(index), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds the image and, when it has a description, the caption under it, as one segment. A null item adds nothing. */
    public void addImageViewAtIndex(int index, ItemPhotoData photoData) {
        if (photoData == null) {
            return;
        }
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.addView(createImageView(photoData.src),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(photoData.description)) {
            TextView caption = new TextView(getContext());
            caption.setText(photoData.description);
            item.addView(caption, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(item, clamp(index), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private ImageView createImageView(String imagePath) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(getContext()).load(imagePath).into(imageView);
        return imageView;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, getChildCount()));
    }
}
