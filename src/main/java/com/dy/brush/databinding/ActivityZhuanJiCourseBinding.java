/*
 * Binds the activity_zhuan_ji_course layout, keeping eight views under a LinearLayout root:
 * action-bar images, an action menu, a cover image, two plain separator views, a RelativeLayout
 * head, and a summary subtree wrapped in a nested FragmentJinjiSummaryBinding. inflate creates the
 * tree and delegates to bind. bind looks up the eight views in field order, builds the nested
 * binding as soon as its container is found, and constructs this binding only after every lookup
 * succeeds.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityZhuanJiCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBarLeft;

  @NonNull
  public final ImageView actionBarRight;

  @NonNull
  public final LinearLayout actionMenu;

  @NonNull
  public final ImageView coverPicture;

  @NonNull
  public final View spaceLine1;

  @NonNull
  public final View spaceLine2;

  @NonNull
  public final FragmentJinjiSummaryBinding summaryPage;

  @NonNull
  public final RelativeLayout zhuanjiHead;

  private ActivityZhuanJiCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBarLeft, @NonNull ImageView actionBarRight,
      @NonNull LinearLayout actionMenu, @NonNull ImageView coverPicture, @NonNull View spaceLine1,
      @NonNull View spaceLine2, @NonNull FragmentJinjiSummaryBinding summaryPage,
      @NonNull RelativeLayout zhuanjiHead) {
    this.rootView = rootView;
    this.actionBarLeft = actionBarLeft;
    this.actionBarRight = actionBarRight;
    this.actionMenu = actionMenu;
    this.coverPicture = coverPicture;
    this.spaceLine1 = spaceLine1;
    this.spaceLine2 = spaceLine2;
    this.summaryPage = summaryPage;
    this.zhuanjiHead = zhuanjiHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuanJiCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanJiCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters during inflation; the root is added by hand when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zhuan_ji_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanJiCourseBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing
    String missingId;
    // The first null lookup exits with missingId naming it. For example, if coverPicture is
    // absent, the three views before it were found and the four after it are never searched.
    missingId: {
      missingId = "actionBarLeft";
      ImageView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
      if (actionBarLeft == null) {
        break missingId;
      }

      missingId = "actionBarRight";
      // This id comes from com.dy.dylib.R rather than the app's R class; it must still match a
      // view inside rootView, or actionBarRight is reported missing.
      ImageView actionBarRight = rootView.findViewById(com.dy.dylib.R.id.action_bar_right);
      if (actionBarRight == null) {
        break missingId;
      }

      missingId = "actionMenu";
      LinearLayout actionMenu = rootView.findViewById(R.id.action_menu);
      if (actionMenu == null) {
        break missingId;
      }

      missingId = "coverPicture";
      ImageView coverPicture = rootView.findViewById(R.id.coverPicture);
      if (coverPicture == null) {
        break missingId;
      }

      missingId = "spaceLine1";
      // spaceLine1 and spaceLine2 are kept as plain Views, so any view class carrying these ids
      // passes.
      View spaceLine1 = rootView.findViewById(R.id.spaceLine1);
      if (spaceLine1 == null) {
        break missingId;
      }

      missingId = "spaceLine2";
      View spaceLine2 = rootView.findViewById(R.id.spaceLine2);
      if (spaceLine2 == null) {
        break missingId;
      }

      missingId = "summaryPage";
      // Held as a plain View because only FragmentJinjiSummaryBinding.bind needs its concrete
      // type.
      View summaryPage = rootView.findViewById(R.id.summaryPage);
      if (summaryPage == null) {
        break missingId;
      }
      // The nested bind runs before zhuanjiHead is searched; an exception it throws leaves this
      // method directly instead of reaching the missingId throw.
      FragmentJinjiSummaryBinding binding_summaryPage = FragmentJinjiSummaryBinding.bind(summaryPage);

      missingId = "zhuanjiHead";
      RelativeLayout zhuanjiHead = rootView.findViewById(R.id.zhuanjiHead);
      if (zhuanjiHead == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityZhuanJiCourseBinding((LinearLayout) rootView, actionBarLeft,
          actionBarRight, actionMenu, coverPicture, spaceLine1, spaceLine2, binding_summaryPage,
          zhuanjiHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
