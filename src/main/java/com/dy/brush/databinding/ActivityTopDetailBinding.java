/*
 * Collects the twelve child views of the activity_top_detail layout as typed fields beside a
 * LinearLayout root: an AppBarLayout, a Toolbar, several TextViews, an ImageView, a Button, a
 * CheckBox, a tab strip and a FrameLayout. inflate builds the tree and passes the root to bind.
 * bind resolves the children by ID in a fixed order and builds the instance only if every lookup
 * succeeds. The fields are final and set once in the private constructor, so a binding always
 * refers to the view tree it was created from.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityTopDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeNumTv;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btActiveTopic;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView dongTaiTv;

  @NonNull
  public final FrameLayout fragmentPage;

  @NonNull
  public final TextView headContentTv;

  @NonNull
  public final CheckBox loveCount;

  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topDetailHead;

  /**
   * The twelve view arguments follow the root, in the same order as the fields and as the lookups
   * in bind.
   */
  private ActivityTopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeNumTv, @NonNull AppBarLayout appbar,
      @NonNull Button btActiveTopic, @NonNull ImageView contentIv,
      @NonNull TextView dongTaiTv, @NonNull FrameLayout fragmentPage,
      @NonNull TextView headContentTv, @NonNull CheckBox loveCount, @NonNull TabLayout navTab,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topDetailHead) {
    this.rootView = rootView;
    this.activeNumTv = activeNumTv;
    this.appbar = appbar;
    this.btActiveTopic = btActiveTopic;
    this.contentIv = contentIv;
    this.dongTaiTv = dongTaiTv;
    this.fragmentPage = fragmentPage;
    this.headContentTv = headContentTv;
    this.loveCount = loveCount;
    this.navTab = navTab;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.topDetailHead = topDetailHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. parent, if given, only supplies
    // layout parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_top_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopDetailBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found, used in the error message.
    String missingId;
    // Lookups run alphabetically by field name, from activeNumTv to topDetailHead. The first null
    // breaks out, and its name becomes the message. For example, a layout missing both toolbar and
    // appbar reports appbar, since appbar is checked second.
    missingId: {
      missingId = "activeNumTv";
      TextView activeNumTv = rootView.findViewById(R.id.activeNumTv);
      if (activeNumTv == null) {
        break missingId;
      }

      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "btActiveTopic";
      // The field name differs from the resource ID bt_active_topic; the error message uses the
      // field name.
      Button btActiveTopic = rootView.findViewById(R.id.bt_active_topic);
      if (btActiveTopic == null) {
        break missingId;
      }

      missingId = "contentIv";
      ImageView contentIv = rootView.findViewById(R.id.contentIv);
      if (contentIv == null) {
        break missingId;
      }

      missingId = "dongTaiTv";
      TextView dongTaiTv = rootView.findViewById(R.id.dongTaiTv);
      if (dongTaiTv == null) {
        break missingId;
      }

      missingId = "fragmentPage";
      FrameLayout fragmentPage = rootView.findViewById(R.id.fragmentPage);
      if (fragmentPage == null) {
        break missingId;
      }

      missingId = "headContentTv";
      TextView headContentTv = rootView.findViewById(R.id.headContentTv);
      if (headContentTv == null) {
        break missingId;
      }

      missingId = "loveCount";
      CheckBox loveCount = rootView.findViewById(R.id.loveCount);
      if (loveCount == null) {
        break missingId;
      }

      missingId = "navTab";
      TabLayout navTab = rootView.findViewById(R.id.navTab);
      if (navTab == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "topDetailHead";
      ConstraintLayout topDetailHead = rootView.findViewById(R.id.topDetailHead);
      if (topDetailHead == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires a LinearLayout root.
      return new ActivityTopDetailBinding((LinearLayout) rootView, activeNumTv, appbar,
          btActiveTopic, contentIv, dongTaiTv, fragmentPage, headContentTv, loveCount, navTab,
          titleTv, toolbar, topDetailHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
