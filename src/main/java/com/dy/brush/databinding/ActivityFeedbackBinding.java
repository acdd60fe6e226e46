/*
 * Binds the activity_feedback layout, exposing a FrameLayout, fankuiContent, and a TabLayout,
 * navTab, under a LinearLayout root. inflate builds the view tree and hands it to bind. bind looks
 * up both ids in field order, throws naming the first one absent, and only then builds the
 * binding. getRoot returns the root typed as LinearLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fankuiContent;

  @NonNull
  public final TabLayout navTab;

  /**
   * Private, so both views reach the fields only after bind has found them.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fankuiContent, @NonNull TabLayout navTab) {
    this.rootView = rootView;
    this.fankuiContent = fankuiContent;
    this.navTab = navTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and attachment follows separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The name is recorded before each search. If fankuiContent is missing, navTab is never looked
    // up and the message ends in "fankuiContent".
    missingId: {
      missingId = "fankuiContent";
      FrameLayout fankuiContent = rootView.findViewById(R.id.fankuiContent);
      if (fankuiContent == null) {
        break missingId;
      }

      missingId = "navTab";
      TabLayout navTab = rootView.findViewById(R.id.navTab);
      if (navTab == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, fankuiContent, navTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
