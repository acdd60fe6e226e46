/*
 * Binds the choice-community layout and exposes its back image, its content frame and a TabLayout
 * from the app's widget package as final fields. Both inflate overloads produce the view tree and
 * delegate to bind. bind resolves the three children by ID and constructs the binding only when
 * all exist, otherwise it throws naming the first missing one.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;

public final class ActivityChoiceCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView choiceCommunityBackIv;

  @NonNull
  public final FrameLayout choiceCommunityContentFl;

  @NonNull
  public final TabLayout choiceCommunityNavTab;

  /**
   * Only bind calls this, with three views already confirmed non-null.
   */
  private ActivityChoiceCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView choiceCommunityBackIv, @NonNull FrameLayout choiceCommunityContentFl,
      @NonNull TabLayout choiceCommunityNavTab) {
    this.rootView = rootView;
    this.choiceCommunityBackIv = choiceCommunityBackIv;
    this.choiceCommunityContentFl = choiceCommunityContentFl;
    this.choiceCommunityNavTab = choiceCommunityNavTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoiceCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoiceCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params, but the view is attached only by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_choice_community, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoiceCommunityBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup so a missing one can be named.
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first null. If choice_community_content_fl is
      // absent, the message names choiceCommunityContentFl and choice_community_nav_tab is never
      // searched.
      missingId = "choiceCommunityBackIv";
      ImageView choiceCommunityBackIv = rootView.findViewById(R.id.choice_community_back_iv);
      if (choiceCommunityBackIv == null) {
        break missingId;
      }

      missingId = "choiceCommunityContentFl";
      FrameLayout choiceCommunityContentFl = rootView.findViewById(R.id.choice_community_content_fl);
      if (choiceCommunityContentFl == null) {
        break missingId;
      }

      missingId = "choiceCommunityNavTab";
      TabLayout choiceCommunityNavTab = rootView.findViewById(R.id.choice_community_nav_tab);
      if (choiceCommunityNavTab == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityChoiceCommunityBinding((LinearLayout) rootView, choiceCommunityBackIv,
          choiceCommunityContentFl, choiceCommunityNavTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
