/*
 * Binds the bind-screen layout, a LinearLayout root holding one image view and three text views,
 * and exposes those views as final fields. Both inflate overloads finish in bind, which finds each
 * child by ID and builds the object only when all four exist.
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
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView bindIdTv;

  @NonNull
  public final TextView bindPutIdTv;

  @NonNull
  public final TextView bindScanCodeTv;

  /**
   * Called only from bind, after all four lookups have returned non-null views.
   */
  private ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView bindIdTv, @NonNull TextView bindPutIdTv,
      @NonNull TextView bindScanCodeTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bindIdTv = bindIdTv;
    this.bindPutIdTv = bindPutIdTv;
    this.bindScanCodeTv = bindScanCodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below only when asked for,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup so a missing one can be named.
    String missingId;
    missingId: {
      // Views are checked in field order, and the first missing one ends the search. With back_iv
      // present but bind_id_tv absent, the exception names bindIdTv and the last two IDs are never
      // looked up.
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "bindIdTv";
      TextView bindIdTv = rootView.findViewById(R.id.bind_id_tv);
      if (bindIdTv == null) {
        break missingId;
      }

      missingId = "bindPutIdTv";
      TextView bindPutIdTv = rootView.findViewById(R.id.bind_put_id_tv);
      if (bindPutIdTv == null) {
        break missingId;
      }

      missingId = "bindScanCodeTv";
      TextView bindScanCodeTv = rootView.findViewById(R.id.bind_scan_code_tv);
      if (bindScanCodeTv == null) {
        break missingId;
      }

      // Fails with ClassCastException when the bound root is not a LinearLayout.
      return new ActivityBindBinding((LinearLayout) rootView, backIv, bindIdTv, bindPutIdTv,
          bindScanCodeTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
