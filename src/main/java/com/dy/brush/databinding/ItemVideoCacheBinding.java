/*
 * Holds references to the item_video_cache layout's root RelativeLayout and its five child views,
 * including an ArcLayout and a JzvdStd player view. Callers get an instance through inflate or
 * bind. bind resolves each child by ID and fails with the name of the first absent one before the
 * private constructor runs.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.dy.brush.R;
import com.dy.brush.widget.ArcLayout;

public final class ItemVideoCacheBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ArcLayout videoCacheArclayout;

  @NonNull
  public final ImageView videoCacheEditIv;

  @NonNull
  public final LinearLayout videoCacheEditLl;

  @NonNull
  public final JzvdStd videoCacheJzvdstd;

  /**
   * Found by its own ID, separately from rootView; because findViewById also matches the view it
   * is called on, this is the same object as rootView whenever the layout's root carries that ID.
   */
  @NonNull
  public final RelativeLayout videoCacheRoot;

  private ItemVideoCacheBinding(@NonNull RelativeLayout rootView,
      @NonNull ArcLayout videoCacheArclayout, @NonNull ImageView videoCacheEditIv,
      @NonNull LinearLayout videoCacheEditLl, @NonNull JzvdStd videoCacheJzvdstd,
      @NonNull RelativeLayout videoCacheRoot) {
    this.rootView = rootView;
    this.videoCacheArclayout = videoCacheArclayout;
    this.videoCacheEditIv = videoCacheEditIv;
    this.videoCacheEditLl = videoCacheEditLl;
    this.videoCacheJzvdstd = videoCacheJzvdstd;
    this.videoCacheRoot = videoCacheRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into LayoutParams until the view
   * is added somewhere.
   */
  @NonNull
  public static ItemVideoCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the inflater returns, and bind receives, the
    // inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_video_cache, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCacheBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    // Leaving this block through break means a lookup failed, and missingId then holds the field
    // name set just before it: "videoCacheEditLl" when video_cache_edit_ll is absent.
    missingId: {
      id = R.id.video_cache_arclayout;
      missingId = "videoCacheArclayout";
      ArcLayout videoCacheArclayout = rootView.findViewById(id);
      if (videoCacheArclayout == null) {
        break missingId;
      }

      id = R.id.video_cache_edit_iv;
      missingId = "videoCacheEditIv";
      ImageView videoCacheEditIv = rootView.findViewById(id);
      if (videoCacheEditIv == null) {
        break missingId;
      }

      id = R.id.video_cache_edit_ll;
      missingId = "videoCacheEditLl";
      LinearLayout videoCacheEditLl = rootView.findViewById(id);
      if (videoCacheEditLl == null) {
        break missingId;
      }

      id = R.id.video_cache_jzvdstd;
      missingId = "videoCacheJzvdstd";
      JzvdStd videoCacheJzvdstd = rootView.findViewById(id);
      if (videoCacheJzvdstd == null) {
        break missingId;
      }

      id = R.id.video_cache_root;
      missingId = "videoCacheRoot";
      RelativeLayout videoCacheRoot = rootView.findViewById(id);
      if (videoCacheRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a RelativeLayout.
      return new ItemVideoCacheBinding((RelativeLayout) rootView, videoCacheArclayout,
          videoCacheEditIv, videoCacheEditLl, videoCacheJzvdstd, videoCacheRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
