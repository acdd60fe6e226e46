/*
 * Gives typed access to the views of the fragment_follow layout: a content FrameLayout, two
 * TextViews and a TabLayout under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks up each required child by resource ID and builds an instance only when all four are found.
 * The public fields are final, so they keep pointing at the same views for the binding's lifetime.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout followContent;

  @NonNull
  public final TextView followLeftTv;

  @NonNull
  public final TabLayout followNavTab;

  @NonNull
  public final TextView followRightTv;

  private FragmentFollowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout followContent,
      @NonNull TextView followLeftTv, @NonNull TabLayout followNavTab,
      @NonNull TextView followRightTv) {
    this.rootView = rootView;
    this.followContent = followContent;
    this.followLeftTv = followLeftTv;
    this.followNavTab = followNavTab;
    this.followRightTv = followRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout parameters are created for
    // that parent, while attaching stays under this method's control; with attachToParent true and
    // a null parent, the following addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each step sets missingName before its lookup, so breaking out of this block leaves the name
    // of the first view not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.follow_content;
      missingName = "followContent";
      FrameLayout followContent = rootView.findViewById(id);
      if (followContent == null) {
        break missingId;
      }

      id = R.id.follow_left_tv;
      missingName = "followLeftTv";
      TextView followLeftTv = rootView.findViewById(id);
      if (followLeftTv == null) {
        break missingId;
      }

      id = R.id.follow_navTab;
      missingName = "followNavTab";
      TabLayout followNavTab = rootView.findViewById(id);
      if (followNavTab == null) {
        break missingId;
      }

      id = R.id.follow_right_tv;
      missingName = "followRightTv";
      TextView followRightTv = rootView.findViewById(id);
      if (followRightTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentFollowBinding((LinearLayout) rootView, followContent, followLeftTv,
          followNavTab, followRightTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
