/*
 * Wraps the refresh_footer_layout view tree in an object that holds a final reference to its
 * RelativeLayout root and to four descendant views. Both inflate overloads end in bind. bind looks
 * each view up by ID and builds the instance through the private constructor, so a binding exists
 * only once every view has been found.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class RefreshFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFootEnd;

  @NonNull
  public final LinearLayout llFootPb;

  @NonNull
  public final ProgressBar pbRefresh;

  @NonNull
  public final TextView tvFooterPb;

  private RefreshFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFootEnd, @NonNull LinearLayout llFootPb,
      @NonNull ProgressBar pbRefresh, @NonNull TextView tvFooterPb) {
    this.rootView = rootView;
    this.llFootEnd = llFootEnd;
    this.llFootPb = llFootPb;
    this.pbRefresh = pbRefresh;
    this.tvFooterPb = tvFooterPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with false for attaching, so parent only supplies layout
   * parameters. Attaching is done by addView afterwards, so passing true with a null parent fails
   * there with a NullPointerException.
   */
  @NonNull
  public static RefreshFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below. Reaching the
    // return inside means all four lookups succeeded.
    missingId: {
      id = R.id.ll_foot_end;
      LinearLayout llFootEnd = rootView.findViewById(id);
      if (llFootEnd == null) {
        missingId = "llFootEnd";
        break missingId;
      }

      id = R.id.ll_foot_pb;
      LinearLayout llFootPb = rootView.findViewById(id);
      if (llFootPb == null) {
        missingId = "llFootPb";
        break missingId;
      }

      id = R.id.pb_refresh;
      ProgressBar pbRefresh = rootView.findViewById(id);
      if (pbRefresh == null) {
        missingId = "pbRefresh";
        break missingId;
      }

      id = R.id.tv_footer_pb;
      TextView tvFooterPb = rootView.findViewById(id);
      if (tvFooterPb == null) {
        missingId = "tvFooterPb";
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown even though every child was found.
      return new RefreshFooterLayoutBinding((RelativeLayout) rootView, llFootEnd, llFootPb,
          pbRefresh, tvFooterPb);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
