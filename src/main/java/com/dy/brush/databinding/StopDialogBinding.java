/*
 * Binds the stop_dialog layout: a FrameLayout root holding one ImageView and three TextViews, each
 * resolved by ID. inflate creates the views from the layout and passes the root to bind. bind
 * either returns a binding whose fields are all set or throws before any instance exists. Fields
 * are final, so an instance keeps pointing at the same views for its whole life.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class StopDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView continueTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView stopTv;

  private StopDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView continueTv, @NonNull TextView msgTv, @NonNull TextView stopTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.continueTv = continueTv;
    this.msgTv = msgTv;
    this.stopTv = stopTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.stop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // Checks run closeIv, continueTv, msgTv, stopTv. The message names only the first one absent,
    // so restoring it may expose another missing view on the next bind.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        missingId = "closeIv";
        break missingId;
      }

      id = R.id.continue_tv;
      TextView continueTv = rootView.findViewById(id);
      if (continueTv == null) {
        missingId = "continueTv";
        break missingId;
      }

      id = R.id.msg_tv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        missingId = "msgTv";
        break missingId;
      }

      id = R.id.stop_tv;
      TextView stopTv = rootView.findViewById(id);
      if (stopTv == null) {
        missingId = "stopTv";
        break missingId;
      }

      // Needs the root to be a FrameLayout, or a ClassCastException is thrown.
      return new StopDialogBinding((FrameLayout) rootView, closeIv, continueTv, msgTv, stopTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
