/*
 * Wraps the dialog_version_update layout, whose FrameLayout root holds a DiscolorButton confirm
 * control and a versionContent text view. inflate hands its result to bind, which resolves both
 * children by ID and throws when either is absent. Holders of an instance can therefore use both
 * fields without null checks.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DiscolorButton confirm;

  @NonNull
  public final TextView versionContent;

  private DialogVersionUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull DiscolorButton confirm, @NonNull TextView versionContent) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.versionContent = versionContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "confirm";
      // DialogXyBinding reads the same R.id.confirm as a TextView, but here it is assigned to
      // DiscolorButton. A root from that other layout would fail this assignment with
      // ClassCastException.
      DiscolorButton confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "versionContent";
      TextView versionContent = rootView.findViewById(R.id.versionContent);
      if (versionContent == null) {
        break missingId;
      }

      // Requires a FrameLayout root; the cast throws for any other top view.
      return new DialogVersionUpdateBinding((FrameLayout) rootView, confirm, versionContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
