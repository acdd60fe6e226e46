/*
 * Binds the view_banner layout, a LinearLayout root that must contain a BannerLayout and three
 * LinearLayout containers. The inflate overloads build the view tree and pass it to bind. bind
 * checks the four views in field order, stops at the first one absent, and otherwise calls the
 * private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.banner.BannerLayout;

public final class ViewBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerLayout banner;

  @NonNull
  public final LinearLayout bannerIndicator;

  @NonNull
  public final LinearLayout llConversationContainer;

  @NonNull
  public final LinearLayout llOffSiteLinksContainer;

  private ViewBannerBinding(@NonNull LinearLayout rootView, @NonNull BannerLayout banner,
      @NonNull LinearLayout bannerIndicator, @NonNull LinearLayout llConversationContainer,
      @NonNull LinearLayout llOffSiteLinksContainer) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.llConversationContainer = llConversationContainer;
    this.llOffSiteLinksContainer = llOffSiteLinksContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. attachToRoot false keeps the returned view as the
    // layout root.
    View root = inflater.inflate(R.layout.view_banner, parent, false);
    // Calls addView on parent, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    String missingName;
    // missingName is set before each lookup, so the exception always names the first absent view.
    // For example, if banner and bannerIndicator are present but the conversation container is
    // not, the message ends with "llConversationContainer".
    missingId: {
      missingName = "banner";
      BannerLayout banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingName = "bannerIndicator";
      LinearLayout bannerIndicator = rootView.findViewById(R.id.bannerIndicator);
      if (bannerIndicator == null) {
        break missingId;
      }

      missingName = "llConversationContainer";
      // The resource id ll_conversation_container differs from the field name. Errors report the
      // field name.
      LinearLayout llConversationContainer = rootView.findViewById(R.id.ll_conversation_container);
      if (llConversationContainer == null) {
        break missingId;
      }

      missingName = "llOffSiteLinksContainer";
      // The same applies here: a missing ll_off_site_links_container is reported as
      // "llOffSiteLinksContainer".
      LinearLayout llOffSiteLinksContainer = rootView.findViewById(R.id.ll_off_site_links_container);
      if (llOffSiteLinksContainer == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this throws ClassCastException after all four lookups
      // pass.
      return new ViewBannerBinding((LinearLayout) rootView, banner, bannerIndicator,
          llConversationContainer, llOffSiteLinksContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
