/* Stand-in for XRichText (com.sendtion.xrichtext, the app's modified copy; not served by any registry): the rich-text
   editor, a vertical list of text fields and images. */
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits a body as a vertical list of segments: text fields (EditText) and image items. An image item shows the
 * image (Glide), a caption field and two actions: "设为封面" (reported to the cover listener) and "删除" (removes the
 * item and reports its path). Segments go in at a child index; an index past the end appends.
 */
public class RichTextEditor extends LinearLayout {

    /** One segment of the body: text (inputStr) or an image (imagePath and its caption). */
    public static class EditData {
        public String inputStr;
        public String imagePath;
        public String imageDescription;
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    public interface OnRtImageToSiteCover {
        void onRtImageToSiteCover(View view, String imagePath);
    }

    public interface OnRichTextEditorFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    private OnRtImageDeleteListener onRtImageDeleteListener;
    private OnRtImageToSiteCover onRtImageToSiteCover;
    private OnRichTextEditorFocusChangeListener onFocusChangeListener;
    /** The text field that last had focus: insertImage splits it at its cursor. */
    private EditText lastFocusEdit;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        onRtImageDeleteListener = listener;
    }

    public void setOnRtImageToSiteCover(OnRtImageToSiteCover listener) {
        onRtImageToSiteCover = listener;
    }

    /** Told whenever one of the text fields gains or loses focus. */
    public void setOnRichTextEditorFocusChangeListener(OnRichTextEditorFocusChangeListener listener) {
        onFocusChangeListener = listener;
    }

    public void clearAllLayout() {
        removeAllViews();
        lastFocusEdit = null;
    }

    /** The index after the last segment, where the next one is appended. */
    public int getLastIndex() {
        return getChildCount();
    }

    /** The last text field, or null when there is none. */
    public EditText getLastEdit() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof EditText) {
                return (EditText) getChildAt(i);
            }
        }
        return null;
    }

    public EditText addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setText(text);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
            if (onFocusChangeListener != null) {
                onFocusChangeListener.onFocusChange(v, hasFocus);
            }
        });
        addView(editText, clamp(index), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return editText;
    }

    public void addImageViewAtIndex(int index, String imagePath) {
        addView(new ImageItem(getContext(), imagePath), clamp(index),
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Puts the caption of photoData on the image item at index (restoring a draft); other segments are left alone. */
    public void updateItemPhotoToView(int index, ItemPhotoData photoData) {
        View child = getChildAt(index);
        if (child instanceof ImageItem && photoData != null) {
            ((ImageItem) child).description.setText(photoData.description);
        }
    }

    /**
     * Inserts an image at the cursor of the last focused text field: the text before the cursor stays, the image
     * follows, and the text after the cursor goes to a new field under it. Without a focused field the image and an
     * empty field are appended. Several images in a row keep their order. The width is the editor's width; the image fills the width anyway.
     */
    public void insertImage(String imagePath, int width) {
        EditText edit = lastFocusEdit != null && indexOfChild(lastFocusEdit) >= 0 ? lastFocusEdit : null;
        if (edit == null) {
            addImageViewAtIndex(getChildCount(), imagePath);
            lastFocusEdit = addEditTextAtIndex(getChildCount(), "");
            return;
        }
        String text = edit.getText().toString();
        int cursor = Math.max(0, Math.min(edit.getSelectionStart(), text.length()));
        int editIndex = indexOfChild(edit);
        edit.setText(text.substring(0, cursor));
        addImageViewAtIndex(editIndex + 1, imagePath);
        // The next image goes after this one: the cursor moves to the start of the new field.
        lastFocusEdit = addEditTextAtIndex(editIndex + 2, text.substring(cursor));
    }

    /** The segments in order: each text field gives its text, each image item its path and caption. */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof ImageItem) {
                data.imagePath = ((ImageItem) child).imagePath;
                data.imageDescription = ((ImageItem) child).description.getText().toString();
            } else {
                continue;
            }
            list.add(data);
        }
        return list;
    }

    private void deleteImage(ImageItem item) {
        removeView(item);
        if (onRtImageDeleteListener != null) {
            onRtImageDeleteListener.onRtImageDelete(item.imagePath);
        }
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, getChildCount()));
    }

    /** An image segment: the image, its caption field and the cover / delete actions. */
    private class ImageItem extends LinearLayout {
        final String imagePath;
        final EditText description;

        ImageItem(Context context, String imagePath) {
            super(context);
            this.imagePath = imagePath;
            setOrientation(VERTICAL);

            ImageView imageView = new ImageView(context);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(imagePath).into(imageView);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            LinearLayout actions = new LinearLayout(context);
            TextView cover = new TextView(context);
            cover.setText("设为封面");
            cover.setOnClickListener(v -> {
                if (onRtImageToSiteCover != null) {
                    onRtImageToSiteCover.onRtImageToSiteCover(v, this.imagePath);
                }
            });
            TextView delete = new TextView(context);
            delete.setText("删除");
            delete.setOnClickListener(v -> deleteImage(this));
            actions.addView(cover, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            actions.addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(actions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            description = new EditText(context);
            description.setHint("图片描述");
            addView(description, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
