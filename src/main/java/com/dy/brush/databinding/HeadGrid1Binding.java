/*
 * Binds the head_grid1 layout, a grid view plus two included title bars, each wrapped in its own
 * SplitTitleBarBinding. bind first looks up the grid. It then finds each title bar as a plain View
 * and hands that view to SplitTitleBarBinding.bind, so each nested binding works on its own
 * subtree. Any absent top-level ID ends in a NullPointerException naming the field.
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
import com.dy.brush.widget.AutoHeightGridView;

public final class HeadGrid1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoHeightGridView headGrid1;

  /**
   * A nested binding, not a view, built by SplitTitleBarBinding.bind over the view found at
   * R.id.titleBar1.
   */
  @NonNull
  public final SplitTitleBarBinding titleBar1;

  @NonNull
  public final SplitTitleBarBinding titleBar2;

  private HeadGrid1Binding(@NonNull LinearLayout rootView,
      @NonNull AutoHeightGridView headGrid1, @NonNull SplitTitleBarBinding titleBar1,
      @NonNull SplitTitleBarBinding titleBar2) {
    this.rootView = rootView;
    this.headGrid1 = headGrid1;
    this.titleBar1 = titleBar1;
    this.titleBar2 = titleBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadGrid1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadGrid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_grid1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadGrid1Binding bind(@NonNull View rootView) {
    // Remembers the binding name of the view being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "headGrid1";
      AutoHeightGridView headGrid1 = (AutoHeightGridView) rootView.findViewById(R.id.head_grid1);
      if (headGrid1 == null) {
        break missingId;
      }

      missingId = "titleBar1";
      // Fetched as a plain View because only the nested binding needs its type; the null check
      // here covers the included view itself, not the views inside it.
      View titleBar1 = rootView.findViewById(R.id.titleBar1);
      if (titleBar1 == null) {
        break missingId;
      }
      // Any checks on the bar's own children happen inside SplitTitleBarBinding.bind; this call
      // runs before titleBar2 is looked up.
      SplitTitleBarBinding binding_titleBar1 = SplitTitleBarBinding.bind(titleBar1);

      missingId = "titleBar2";
      View titleBar2 = rootView.findViewById(R.id.titleBar2);
      if (titleBar2 == null) {
        break missingId;
      }
      SplitTitleBarBinding binding_titleBar2 = SplitTitleBarBinding.bind(titleBar2);

      // The constructor receives the two nested bindings, not the raw views found at titleBar1 and
      // titleBar2.
      return new HeadGrid1Binding((LinearLayout) rootView, headGrid1, binding_titleBar1,
          binding_titleBar2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
