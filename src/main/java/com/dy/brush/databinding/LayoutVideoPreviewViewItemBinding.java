/*
 * Gives typed access to the layout_video_preview_view_item layout: an ImageView and two Space
 * views inside a LinearLayout root. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up iv, sp and spRight in that order and constructs the instance only when all
 * three are found.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutVideoPreviewViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final Space sp;

  @NonNull
  public final Space spRight;

  private LayoutVideoPreviewViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull Space sp, @NonNull Space spRight) {
    this.rootView = rootView;
    this.iv = iv;
    this.sp = sp;
    this.spRight = spRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPreviewViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPreviewViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params and a fixed false for attaching. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_video_preview_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPreviewViewItemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        missingId = "iv";
        break missingId;
      }

      id = R.id.sp;
      // Both Space lookups must succeed even though Space draws nothing. If either is missing,
      // bind throws instead of returning a partial binding.
      Space sp = rootView.findViewById(id);
      if (sp == null) {
        missingId = "sp";
        break missingId;
      }

      id = R.id.spRight;
      Space spRight = rootView.findViewById(id);
      if (spRight == null) {
        missingId = "spRight";
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all three lookups succeed.
      return new LayoutVideoPreviewViewItemBinding((LinearLayout) rootView, iv, sp, spRight);
    }
    // Reached only by a break. A root with iv and sp but no spRight reports spRight, and a missing
    // iv stops the lookups before sp is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
