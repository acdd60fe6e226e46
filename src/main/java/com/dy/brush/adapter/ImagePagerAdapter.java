/*
 * Builds one full-screen ImageView per list entry and loads it with Glide through
 * Config.getImageUrl. The pager calls instantiateItem as a page comes into range and destroyItem
 * when it leaves. The view returned by instantiateItem is also the page key. The avatar flag is
 * read when a page is built, while the save listener is read at each long press. So a listener set
 * after pages exist still works, but a flag change only reaches pages built later.
 */
package com.dy.brush.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dy.brush.R;
import com.dy.brush.variable.Config;

import java.util.List;

/**
 * Full-screen pages of images, one per key or URL. A long press on a loaded image hands it to the
 * save listener.
 */
public class ImagePagerAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied, and getCount reads its size each time, so the pager sees a
     * change only once it is told the data changed.
     */
    private final List<String> images;
    private final Activity activity;
    /**
     * Avatars show the default avatar while loading and when they fail; other images show the
     * default picture.
     */
    private boolean useDefaultAvatar;
    /**
     * Read at each long press, so it may be set or cleared at any time; while it is null a long
     * press is not consumed.
     */
    private OnSaveClickListener onSaveClickListener;

    public ImagePagerAdapter(List<String> images, Activity activity) {
        this.images = images;
        this.activity = activity;
    }

    public void setUseDefaultAvatar(boolean useDefaultAvatar) {
        this.useDefaultAvatar = useDefaultAvatar;
    }

    public void setOnSaveClickListener(OnSaveClickListener onSaveClickListener) {
        this.onSaveClickListener = onSaveClickListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page object, so identity is the
        // whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Chosen once per page: pages already built keep their placeholder if the flag changes
        // later.
        int placeholder = useDefaultAvatar ? R.mipmap.icon_def_avator : R.mipmap.default_load;
        // A one-element array lets the Glide callback, an inner class, set a flag that the
        // long-press lambda reads; it starts false and becomes true only once a resource is ready.
        final boolean[] loaded = new boolean[1];
        Glide.with(activity)
                .load(Config.getImageUrl(images.get(position)))
                .placeholder(placeholder)
                .error(placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // False lets Glide show the error drawable; loaded stays false, so that
                        // fallback picture cannot be saved.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        loaded[0] = true;
                        // False lets Glide still put the drawable on the view itself.
                        return false;
                    }
                })
                .into(imageView);
        imageView.setOnLongClickListener(v -> {
            // Nothing to save until the image is shown.
            Drawable drawable = imageView.getDrawable();
            if (onSaveClickListener == null || drawable == null || !loaded[0]) {
                return false;
            }
            onSaveClickListener.onSaveClick(v, drawable);
            return true;
        });
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added, so the container holds only live
        // pages.
        container.removeView((View) object);
    }

    public interface OnSaveClickListener {
        void onSaveClick(View view, Drawable drawable);
    }
}
