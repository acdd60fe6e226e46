/*
 * Binds the fragment_community layout: a LinearLayout root containing an action bar LinearLayout,
 * two ImageViews, a FrameLayout and a TabLayout from the app's own widget package. The inflate
 * overloads inflate the layout and delegate to bind, which resolves the five children in a fixed
 * order and builds the binding only when all are found. Resource ids here use underscores while
 * fields and error names use camel case, so an error names the field, not the id.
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

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout communityActionBar;

  @NonNull
  public final ImageView communityAddIv;

  @NonNull
  public final FrameLayout communityContentFl;

  @NonNull
  public final TabLayout communityNavTab;

  @NonNull
  public final ImageView communitySearchIv;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout communityActionBar, @NonNull ImageView communityAddIv,
      @NonNull FrameLayout communityContentFl, @NonNull TabLayout communityNavTab,
      @NonNull ImageView communitySearchIv) {
    this.rootView = rootView;
    this.communityActionBar = communityActionBar;
    this.communityAddIv = communityAddIv;
    this.communityContentFl = communityContentFl;
    this.communityNavTab = communityNavTab;
    this.communitySearchIv = communitySearchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String idName;
    missingId: {
      // The lookup uses community_action_bar but idName stores communityActionBar; if this view is
      // missing the message reads "Missing required view with ID: communityActionBar", so search
      // the layout for the underscore form.
      id = R.id.community_action_bar;
      idName = "communityActionBar";
      LinearLayout communityActionBar = rootView.findViewById(id);
      if (communityActionBar == null) {
        break missingId;
      }

      id = R.id.community_add_iv;
      idName = "communityAddIv";
      ImageView communityAddIv = rootView.findViewById(id);
      if (communityAddIv == null) {
        break missingId;
      }

      id = R.id.community_content_fl;
      idName = "communityContentFl";
      FrameLayout communityContentFl = rootView.findViewById(id);
      if (communityContentFl == null) {
        break missingId;
      }

      // TabLayout here is com.dy.brush.widget.tab.TabLayout; a view with this id of another type
      // throws ClassCastException when the generic findViewById result is assigned.
      id = R.id.community_nav_tab;
      idName = "communityNavTab";
      TabLayout communityNavTab = rootView.findViewById(id);
      if (communityNavTab == null) {
        break missingId;
      }

      id = R.id.community_search_iv;
      idName = "communitySearchIv";
      ImageView communitySearchIv = rootView.findViewById(id);
      if (communitySearchIv == null) {
        break missingId;
      }

      return new FragmentCommunityBinding((LinearLayout) rootView, communityActionBar,
          communityAddIv, communityContentFl, communityNavTab, communitySearchIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
