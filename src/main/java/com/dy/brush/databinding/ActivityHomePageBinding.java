/*
 * Binds the activity_home_page layout, whose CoordinatorLayout root must contain eighteen id'd
 * views, each exposed as a typed, non-null field. These include an AppBarLayout, a Toolbar, a
 * TabLayout, two FrameLayouts, and text, image and container views. inflate builds the view tree
 * and passes it to bind. bind searches for each view in field order, records the name before each
 * search, and throws a NullPointerException naming the first view it cannot find. Only when all
 * eighteen are found does the private constructor run, so a binding never exists partially wired.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.LevelTextView;
import com.dy.brush.widget.tab.TabLayout;
import com.dy.dylib.weight.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHomePageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout attentionContainer;

  @NonNull
  public final TextView attentionNumber;

  /**
   * Looked up with the resource id background_view; the field name drops the underscore.
   */
  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final LinearLayout fanContainer;

  @NonNull
  public final TextView fanNumber;

  @NonNull
  public final FrameLayout fragmentPage;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView ivIsAuth;

  @NonNull
  public final LevelTextView mineHeadLevel;

  @NonNull
  public final TextView mineHeadNickName;

  @NonNull
  public final CircleImageView mineHeadPicture;

  @NonNull
  public final RelativeLayout mineHeadPictureContainer;

  @NonNull
  public final TextView mineHeadRemark;

  @NonNull
  public final TextView mineHeadSex;

  @NonNull
  public final ImageView mineHeadV;

  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Argument order must match bind's lookups. Several parameters share a type: attentionNumber,
   * fanNumber, mineHeadNickName, mineHeadRemark and mineHeadSex are all TextViews. Swapping two of
   * them would compile but bind the wrong views.
   */
  private ActivityHomePageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout attentionContainer, @NonNull TextView attentionNumber,
      @NonNull ImageView backgroundView, @NonNull LinearLayout fanContainer,
      @NonNull TextView fanNumber, @NonNull FrameLayout fragmentPage,
      @NonNull FrameLayout header, @NonNull ImageView ivIsAuth,
      @NonNull LevelTextView mineHeadLevel, @NonNull TextView mineHeadNickName,
      @NonNull CircleImageView mineHeadPicture,
      @NonNull RelativeLayout mineHeadPictureContainer, @NonNull TextView mineHeadRemark,
      @NonNull TextView mineHeadSex, @NonNull ImageView mineHeadV, @NonNull TabLayout navTab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attentionContainer = attentionContainer;
    this.attentionNumber = attentionNumber;
    this.backgroundView = backgroundView;
    this.fanContainer = fanContainer;
    this.fanNumber = fanNumber;
    this.fragmentPage = fragmentPage;
    this.header = header;
    this.ivIsAuth = ivIsAuth;
    this.mineHeadLevel = mineHeadLevel;
    this.mineHeadNickName = mineHeadNickName;
    this.mineHeadPicture = mineHeadPicture;
    this.mineHeadPictureContainer = mineHeadPictureContainer;
    this.mineHeadRemark = mineHeadRemark;
    this.mineHeadSex = mineHeadSex;
    this.mineHeadV = mineHeadV;
    this.navTab = navTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returned as the same instance bind received, not a copy, so changes to it show in the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields the layout's own root, which bind needs
    // in order to cast to CoordinatorLayout. Had the inflater attached, it would have returned
    // parent instead.
    View root = inflater.inflate(R.layout.activity_home_page, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups run in the same order as the fields, so the first missing view in that order is the
    // one reported. Example: if mineHeadRemark is absent, the thirteen earlier views are found,
    // the block breaks at the fourteenth, mineHeadSex through toolbar are skipped, and the message
    // ends "mineHeadRemark".
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "attentionContainer";
      LinearLayout attentionContainer = rootView.findViewById(R.id.attentionContainer);
      if (attentionContainer == null) {
        break missingId;
      }

      missingId = "attentionNumber";
      TextView attentionNumber = rootView.findViewById(R.id.attentionNumber);
      if (attentionNumber == null) {
        break missingId;
      }

      // The message uses the field name "backgroundView" while the search uses
      // R.id.background_view, so a failure here reports a name that differs from the XML id.
      missingId = "backgroundView";
      ImageView backgroundView = rootView.findViewById(R.id.background_view);
      if (backgroundView == null) {
        break missingId;
      }

      missingId = "fanContainer";
      LinearLayout fanContainer = rootView.findViewById(R.id.fanContainer);
      if (fanContainer == null) {
        break missingId;
      }

      missingId = "fanNumber";
      TextView fanNumber = rootView.findViewById(R.id.fanNumber);
      if (fanNumber == null) {
        break missingId;
      }

      missingId = "fragmentPage";
      FrameLayout fragmentPage = rootView.findViewById(R.id.fragmentPage);
      if (fragmentPage == null) {
        break missingId;
      }

      missingId = "header";
      FrameLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "ivIsAuth";
      ImageView ivIsAuth = rootView.findViewById(R.id.ivIsAuth);
      if (ivIsAuth == null) {
        break missingId;
      }

      missingId = "mineHeadLevel";
      LevelTextView mineHeadLevel = rootView.findViewById(R.id.mineHeadLevel);
      if (mineHeadLevel == null) {
        break missingId;
      }

      missingId = "mineHeadNickName";
      TextView mineHeadNickName = rootView.findViewById(R.id.mineHeadNickName);
      if (mineHeadNickName == null) {
        break missingId;
      }

      missingId = "mineHeadPicture";
      CircleImageView mineHeadPicture = rootView.findViewById(R.id.mineHeadPicture);
      if (mineHeadPicture == null) {
        break missingId;
      }

      missingId = "mineHeadPictureContainer";
      RelativeLayout mineHeadPictureContainer = rootView.findViewById(R.id.mineHeadPictureContainer);
      if (mineHeadPictureContainer == null) {
        break missingId;
      }

      missingId = "mineHeadRemark";
      TextView mineHeadRemark = rootView.findViewById(R.id.mineHeadRemark);
      if (mineHeadRemark == null) {
        break missingId;
      }

      missingId = "mineHeadSex";
      TextView mineHeadSex = rootView.findViewById(R.id.mineHeadSex);
      if (mineHeadSex == null) {
        break missingId;
      }

      missingId = "mineHeadV";
      ImageView mineHeadV = rootView.findViewById(R.id.mineHeadV);
      if (mineHeadV == null) {
        break missingId;
      }

      missingId = "navTab";
      TabLayout navTab = rootView.findViewById(R.id.navTab);
      if (navTab == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityHomePageBinding((CoordinatorLayout) rootView, appbar, attentionContainer,
          attentionNumber, backgroundView, fanContainer, fanNumber, fragmentPage, header, ivIsAuth,
          mineHeadLevel, mineHeadNickName, mineHeadPicture, mineHeadPictureContainer, mineHeadRemark,
          mineHeadSex, mineHeadV, navTab, toolbar);
    }
    // missingId holds whichever name was written just before the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
