/*
 * Binds the item_fankui layout and exposes six child views as typed fields, including a
 * CircleImageView, a TimeFormatTextView and a nested RelativeLayout titleRoot. inflate builds the
 * tree and passes it to bind, which finds each child once and stops at the first absent one;
 * getRoot returns the RelativeLayout root.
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
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.CircleImageView;

public final class ItemFankuiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CircleImageView picture;

  @NonNull
  public final TextView status;

  @NonNull
  public final TimeFormatTextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleRoot;

  private ItemFankuiBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull CircleImageView picture, @NonNull TextView status, @NonNull TimeFormatTextView time,
      @NonNull TextView title, @NonNull RelativeLayout titleRoot) {
    this.rootView = rootView;
    this.content = content;
    this.picture = picture;
    this.status = status;
    this.time = time;
    this.title = title;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFankuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFankuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. With attachToParent true and a null parent, the
    // following addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_fankui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFankuiBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      // Search order is content, picture, status, time, title, title_root. If status is absent
      // after content and picture were found, the message ends in status, and time, title and
      // titleRoot are never looked up.
      id = R.id.content;
      missingId = "content";
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.picture;
      missingId = "picture";
      CircleImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.status;
      missingId = "status";
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      missingId = "time";
      TimeFormatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The resource ID is title_root while the field and error text use titleRoot, so a failure
      // here reports titleRoot.
      id = R.id.title_root;
      missingId = "titleRoot";
      RelativeLayout titleRoot = rootView.findViewById(id);
      if (titleRoot == null) {
        break missingId;
      }

      // bind needs the root to be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all six lookups have succeeded.
      return new ItemFankuiBinding((RelativeLayout) rootView, content, picture, status, time,
          title, titleRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
