/*
 * Inflates or wraps the track_rank_title_item layout, a LinearLayout root with one required
 * TextView exposed as allRankTv. The inflate overloads hand the root to bind, which builds the
 * binding or throws if all_rank_tv is absent.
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

public final class TrackRankTitleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allRankTv;

  private TrackRankTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView allRankTv) {
    this.rootView = rootView;
    this.allRankTv = allRankTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackRankTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRankTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the next step; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.track_rank_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRankTitleItemBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, a failed match always reports allRankTv.
    missingId: {
      missingId = "allRankTv";
      TextView allRankTv = rootView.findViewById(R.id.all_rank_tv);
      if (allRankTv == null) {
        break missingId;
      }

      return new TrackRankTitleItemBinding((LinearLayout) rootView, allRankTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
