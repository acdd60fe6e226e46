/*
 * Gives typed access to the layout_square_links_item layout: a LinearLayout root holding a
 * CircleImageView, a nested LinearLayout and a TextView. The inflate overloads build the layout
 * and delegate to bind, which finds the three children in a fixed order and throws a
 * NullPointerException naming the first absent one, so no field of a returned binding is null.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.dylib.weight.CircleImageView;

public final class LayoutSquareLinksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivSquareIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSquareTitle;

  private LayoutSquareLinksItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivSquareIcon, @NonNull LinearLayout llRoot,
      @NonNull TextView tvSquareTitle) {
    this.rootView = rootView;
    this.ivSquareIcon = ivSquareIcon;
    this.llRoot = llRoot;
    this.tvSquareTitle = tvSquareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquareLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container: the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquareLinksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater; the parent is still passed so
    // layout params can be created, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_square_links_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquareLinksItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The label lets any failed lookup leave the block with missingId still naming that view,
    // skipping the constructor; only when all three are found does the return run.
    missingId: {
      missingId = "ivSquareIcon";
      CircleImageView ivSquareIcon = rootView.findViewById(R.id.iv_square_icon);
      if (ivSquareIcon == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "tvSquareTitle";
      TextView tvSquareTitle = rootView.findViewById(R.id.tv_square_title);
      if (tvSquareTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new LayoutSquareLinksItemBinding((LinearLayout) rootView, ivSquareIcon, llRoot,
          tvSquareTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
