/*
 * Binds the fragment_track_setting layout's three image views to typed fields. inflate inflates
 * the layout and passes its root to bind, which looks up each ID beneath that root. It returns a
 * binding only when all three are found and otherwise throws a NullPointerException naming the
 * first missing view.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class FragmentTrackSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView screenOnIv;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private FragmentTrackSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioIv,
      @NonNull ImageView backIv, @NonNull ImageView screenOnIv) {
    this.rootView = rootView;
    this.audioIv = audioIv;
    this.backIv = backIv;
    this.screenOnIv = screenOnIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_track_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingName;
    missingId: {
      id = R.id.audio_iv;
      missingName = "audioIv";
      ImageView audioIv = rootView.findViewById(id);
      if (audioIv == null) {
        break missingId;
      }

      // back_iv is an ID also looked up by the share binding; findViewById stays within this
      // rootView's subtree, so the two never collide.
      id = R.id.back_iv;
      missingName = "backIv";
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.screen_on_iv;
      missingName = "screenOnIv";
      ImageView screenOnIv = rootView.findViewById(id);
      if (screenOnIv == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTrackSettingBinding((LinearLayout) rootView, audioIv, backIv, screenOnIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
