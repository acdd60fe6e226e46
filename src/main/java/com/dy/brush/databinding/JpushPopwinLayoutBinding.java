/*
 * Binds the jpush_popwin_layout layout, a LinearLayout root with a nested LinearLayout and a
 * WebView. inflate leads to bind, which resolves both children by ID and throws naming the first
 * absent one. When both are found, bind hands them to the private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class JpushPopwinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by its own ID; findViewById also checks the root itself, so this is the same object
   * as rootView if the root carries that ID.
   */
  @NonNull
  public final LinearLayout popLayoutId;

  @NonNull
  public final WebView wvPopwin;

  private JpushPopwinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popLayoutId, @NonNull WebView wvPopwin) {
    this.rootView = rootView;
    this.popLayoutId = popLayoutId;
    this.wvPopwin = wvPopwin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JpushPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JpushPopwinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout, not the parent, as the value handed to bind;
    // attaching happens afterwards.
    View root = inflater.inflate(R.layout.jpush_popwin_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JpushPopwinLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      id = R.id.popLayoutId;
      missingId = "popLayoutId";
      LinearLayout popLayoutId = rootView.findViewById(id);
      if (popLayoutId == null) {
        break missingId;
      }

      id = R.id.wvPopwin;
      missingId = "wvPopwin";
      WebView wvPopwin = rootView.findViewById(id);
      if (wvPopwin == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new JpushPopwinLayoutBinding((LinearLayout) rootView, popLayoutId, wvPopwin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
