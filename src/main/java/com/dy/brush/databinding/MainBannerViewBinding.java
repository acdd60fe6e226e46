/*
 * Binds the main_banner_view layout, whose root is an ArcLayout holding an ImageView and a
 * TextView. inflate builds the layout and calls bind, which finds both children by ID and returns
 * a binding, or throws a NullPointerException naming the first child it could not find.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.ArcLayout;

public final class MainBannerViewBinding implements ViewBinding {
  @NonNull
  private final ArcLayout rootView;

  @NonNull
  public final ImageView bannerViewImg;

  @NonNull
  public final TextView bannerViewTxt;

  private MainBannerViewBinding(@NonNull ArcLayout rootView, @NonNull ImageView bannerViewImg,
      @NonNull TextView bannerViewTxt) {
    this.rootView = rootView;
    this.bannerViewImg = bannerViewImg;
    this.bannerViewTxt = bannerViewTxt;
  }

  @Override
  @NonNull
  public ArcLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is attached by addView when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBannerViewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // bannerViewImg is checked first, so if both children are missing the message names
    // bannerViewImg, the field name rather than the ID banner_view_img.
    missingId: {
      missingId = "bannerViewImg";
      ImageView bannerViewImg = rootView.findViewById(R.id.banner_view_img);
      if (bannerViewImg == null) {
        break missingId;
      }

      missingId = "bannerViewTxt";
      TextView bannerViewTxt = rootView.findViewById(R.id.banner_view_txt);
      if (bannerViewTxt == null) {
        break missingId;
      }

      // The cast requires the root to be an ArcLayout; any other root type throws a
      // ClassCastException.
      return new MainBannerViewBinding((ArcLayout) rootView, bannerViewImg, bannerViewTxt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
