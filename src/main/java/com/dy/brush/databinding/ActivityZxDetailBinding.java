/*
 * Wraps the activity_zx_detail layout, rooted at a RelativeLayout, in an object holding that root
 * and eleven children. These are text fields, a check box, a web view, tab and toolbar widgets,
 * two frame containers and the nested binding of the included commit layout. Both inflate
 * overloads funnel into bind, which looks the children up under the root one by one in field
 * order. It throws naming the first child that is absent, so a returned binding never has a null
 * field.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;
import com.dy.brush.widget.webview.widget.X5WebView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityZxDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout attachContentContainer;

  @NonNull
  public final CheckBox checkProtocol;

  /**
   * A nested binding built by LayoutCommitBinding.bind from the view under R.id.commitLayout, not
   * a raw view.
   */
  @NonNull
  public final LayoutCommitBinding commitLayout;

  @NonNull
  public final FrameLayout fragmentPage;

  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final X5WebView webView;

  /**
   * Private: bind is the only caller, and it calls only after each lookup has returned non-null.
   */
  private ActivityZxDetailBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout attachContentContainer, @NonNull CheckBox checkProtocol,
      @NonNull LayoutCommitBinding commitLayout, @NonNull FrameLayout fragmentPage,
      @NonNull TabLayout navTab, @NonNull TextView nickName, @NonNull TextView time,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attachContentContainer = attachContentContainer;
    this.checkProtocol = checkProtocol;
    this.commitLayout = commitLayout;
    this.fragmentPage = fragmentPage;
    this.navTab = navTab;
    this.nickName = nickName;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_zx_detail, parent, false);
    if (attachToParent) {
      // parent is marked nullable, yet passing null with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by name.
    String missingId;
    // Lookups run in field order; the first null jumps to the throw at the end and the remaining
    // ones are skipped.
    missingId: {
      missingId = "appbar";
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      missingId = "attachContentContainer";
      FrameLayout attachContentContainer = rootView.findViewById(R.id.attachContentContainer);
      if (attachContentContainer == null) {
        break missingId;
      }

      missingId = "checkProtocol";
      CheckBox checkProtocol = rootView.findViewById(R.id.checkProtocol);
      if (checkProtocol == null) {
        break missingId;
      }

      missingId = "commitLayout";
      View commitLayout = rootView.findViewById(R.id.commitLayout);
      if (commitLayout == null) {
        break missingId;
      }
      // Only reached once the include was found, so a missing include is reported as commitLayout
      // rather than as anything inside it.
      LayoutCommitBinding binding_commitLayout = LayoutCommitBinding.bind(commitLayout);

      missingId = "fragmentPage";
      FrameLayout fragmentPage = rootView.findViewById(R.id.fragmentPage);
      if (fragmentPage == null) {
        break missingId;
      }

      missingId = "navTab";
      TabLayout navTab = rootView.findViewById(R.id.navTab);
      if (navTab == null) {
        break missingId;
      }

      missingId = "nickName";
      TextView nickName = rootView.findViewById(R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "webView";
      // The resource entry is web_view while the reported name is webView, so a failure message
      // names the field rather than the XML ID.
      X5WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type fails here with
      // ClassCastException after all lookups pass.
      return new ActivityZxDetailBinding((RelativeLayout) rootView, appbar, attachContentContainer,
          checkProtocol, binding_commitLayout, fragmentPage, navTab, nickName, time, title, toolbar,
          webView);
    }
    // With time and title both missing, the message is "Missing required view with ID: time",
    // since time is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
