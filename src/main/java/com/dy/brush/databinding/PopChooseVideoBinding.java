/*
 * Gives typed access to the three TextViews of the pop_choose_video layout under a RelativeLayout
 * root. bind finds each by ID, throws a NullPointerException naming the first one absent, and
 * otherwise returns an instance holding all three. Both inflate overloads inflate the layout and
 * then call bind.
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

public final class PopChooseVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseVideo;

  @NonNull
  public final TextView shootVideo;

  private PopChooseVideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView chooseVideo, @NonNull TextView shootVideo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chooseVideo = chooseVideo;
    this.shootVideo = shootVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_choose_video, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseVideoBinding bind(@NonNull View rootView) {
    // Each lookup first records its view name so the exception can report the missing one.
    String missingId;
    // Search order is cancel, chooseVideo, shootVideo; a missing cancel is reported even if the
    // other two are also absent.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "chooseVideo";
      TextView chooseVideo = rootView.findViewById(R.id.chooseVideo);
      if (chooseVideo == null) {
        break missingId;
      }

      missingId = "shootVideo";
      TextView shootVideo = rootView.findViewById(R.id.shootVideo);
      if (shootVideo == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout for this cast to succeed.
      return new PopChooseVideoBinding((RelativeLayout) rootView, cancel, chooseVideo, shootVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
