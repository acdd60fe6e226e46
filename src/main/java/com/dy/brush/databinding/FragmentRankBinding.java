/*
 * Binds five child views of the fragment_rank layout, plus its LinearLayout root, to final fields.
 * inflate creates the tree and hands its root to bind. bind looks up each view by id in a fixed
 * order and calls the private constructor only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing field, so a returned binding never holds a null
 * view.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;

public final class FragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout fragmentPage;

  /**
   * Shares R.id.navTab and the TabLayout class with the racing binding; each binding searches only
   * under its own root, so reusing the id across layouts does not mix up their views.
   */
  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView titleTv;

  private FragmentRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout fragmentPage, @NonNull TabLayout navTab, @NonNull ImageView shareIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.fragmentPage = fragmentPage;
    this.navTab = navTab;
    this.shareIv = shareIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false returns the layout's own root; attaching,
    // if requested, follows with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run under rootView with findViewById; a null rootView throws at the first lookup,
   * and a view of the wrong class at an id throws ClassCastException.
   */
  @NonNull
  public static FragmentRankBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name; the first missing view breaks out to the exception.
    int id;
    String missingId;
    missingId: {
      // Order decides the reported name: if fragmentPage and titleTv are both absent, the break
      // comes at the second lookup, the message ends with fragmentPage, and titleTv is never
      // searched.
      id = R.id.backIv;
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.fragmentPage;
      missingId = "fragmentPage";
      FrameLayout fragmentPage = rootView.findViewById(id);
      if (fragmentPage == null) {
        break missingId;
      }

      id = R.id.navTab;
      missingId = "navTab";
      TabLayout navTab = rootView.findViewById(id);
      if (navTab == null) {
        break missingId;
      }

      id = R.id.shareIv;
      missingId = "shareIv";
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds.
      return new FragmentRankBinding((LinearLayout) rootView, backIv, fragmentPage, navTab, shareIv,
          titleTv);
    }
    // Reached only by a break; the message holds the camelCase field name, for example "Missing
    // required view with ID: backIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
