/*
 * Binds the activity_video_cache layout: a back ImageView, an edit TextView, a RecyclerView, and
 * an empty-state subtree wrapped in a nested ListLoadEmptyBinding, all under a LinearLayout root.
 * inflate creates the tree and delegates to bind. bind checks the views in field order and builds
 * the nested binding as soon as its container is found. It constructs the binding only after every
 * lookup succeeds.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityVideoCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView videoCacheBackIv;

  @NonNull
  public final TextView videoCacheEditTv;

  @NonNull
  public final ListLoadEmptyBinding videoCacheEmpty;

  @NonNull
  public final RecyclerView videoCacheRv;

  private ActivityVideoCacheBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView videoCacheBackIv, @NonNull TextView videoCacheEditTv,
      @NonNull ListLoadEmptyBinding videoCacheEmpty, @NonNull RecyclerView videoCacheRv) {
    this.rootView = rootView;
    this.videoCacheBackIv = videoCacheBackIv;
    this.videoCacheEditTv = videoCacheEditTv;
    this.videoCacheEmpty = videoCacheEmpty;
    this.videoCacheRv = videoCacheRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters during inflation; the root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCacheBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing
    String missingId;
    // The first null lookup breaks to the throw with missingId set to that field's name, for
    // example videoCacheEditTv for a missing video_cache_edit_tv; later views are not searched.
    missingId: {
      missingId = "videoCacheBackIv";
      ImageView videoCacheBackIv = rootView.findViewById(R.id.video_cache_back_iv);
      if (videoCacheBackIv == null) {
        break missingId;
      }

      missingId = "videoCacheEditTv";
      TextView videoCacheEditTv = rootView.findViewById(R.id.video_cache_edit_tv);
      if (videoCacheEditTv == null) {
        break missingId;
      }

      missingId = "videoCacheEmpty";
      // Held as a plain View because it is only passed to ListLoadEmptyBinding.bind, which
      // supplies the typed binding exposed as videoCacheEmpty.
      View videoCacheEmpty = rootView.findViewById(R.id.video_cache_empty);
      if (videoCacheEmpty == null) {
        break missingId;
      }
      // This nested bind runs before videoCacheRv is searched, so an exception it throws surfaces
      // ahead of a missing RecyclerView.
      ListLoadEmptyBinding binding_videoCacheEmpty = ListLoadEmptyBinding.bind(videoCacheEmpty);

      missingId = "videoCacheRv";
      RecyclerView videoCacheRv = rootView.findViewById(R.id.video_cache_rv);
      if (videoCacheRv == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityVideoCacheBinding((LinearLayout) rootView, videoCacheBackIv,
          videoCacheEditTv, binding_videoCacheEmpty, videoCacheRv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
