/*
 * Binds the pop_right_fun1 layout to typed fields: a root RelativeLayout and four TextViews. The
 * inflate overloads build the view tree and delegate to bind. bind looks up cancel, collect,
 * reincarnation and share in that order and returns an instance only when all four are found, so
 * no field of a constructed binding is null.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PopRightFun1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView collect;

  @NonNull
  public final TextView reincarnation;

  @NonNull
  public final TextView share;

  private PopRightFun1Binding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView collect, @NonNull TextView reincarnation, @NonNull TextView share) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.collect = collect;
    this.reincarnation = reincarnation;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRightFun1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRightFun1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_right_fun1, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRightFun1Binding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "collect";
      TextView collect = rootView.findViewById(R.id.collect);
      if (collect == null) {
        break missingId;
      }

      missingId = "reincarnation";
      TextView reincarnation = rootView.findViewById(R.id.reincarnation);
      if (reincarnation == null) {
        break missingId;
      }

      missingId = "share";
      TextView share = rootView.findViewById(R.id.share);
      if (share == null) {
        // Reaching this break means the first three views were found, so the exception will name
        // share.
        break missingId;
      }

      return new PopRightFun1Binding((RelativeLayout) rootView, cancel, collect, reincarnation,
          share);
    }
    // A NullPointerException is thrown here rather than null being returned, so callers never get
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
