/*
 * Binds the pop_share2 layout to typed fields: a root RelativeLayout holding an ImageView, a
 * TextView and six LinearLayouts. Either inflate overload builds the tree and passes it to bind.
 * bind looks up eight children in a fixed order and stops at the first one not found. The
 * constructor is private, so instances only come out of bind, with every field set.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PopShare2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout collect;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout qqKj;

  @NonNull
  public final LinearLayout reincarnation;

  @NonNull
  public final TextView tvCollectStatus;

  @NonNull
  public final LinearLayout wxHy;

  @NonNull
  public final LinearLayout wxPyq;

  private PopShare2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout collect, @NonNull LinearLayout qq, @NonNull LinearLayout qqKj,
      @NonNull LinearLayout reincarnation, @NonNull TextView tvCollectStatus,
      @NonNull LinearLayout wxHy, @NonNull LinearLayout wxPyq) {
    this.rootView = rootView;
    this.close = close;
    this.collect = collect;
    this.qq = qq;
    this.qqKj = qqKj;
    this.reincarnation = reincarnation;
    this.tvCollectStatus = tvCollectStatus;
    this.wxHy = wxHy;
    this.wxPyq = wxPyq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShare2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; the flag below
    // decides whether the view is attached.
    View root = inflater.inflate(R.layout.pop_share2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShare2Binding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    // In this labeled block, any failed lookup breaks out to the throw and skips the return.
    missingId: {
      missingId = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "collect";
      LinearLayout collect = rootView.findViewById(R.id.collect);
      if (collect == null) {
        break missingId;
      }

      missingId = "qq";
      LinearLayout qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "qqKj";
      // Several IDs differ from the field names reported on failure: qq_kj is reported as qqKj,
      // tv_collect_status as tvCollectStatus, wx_hy as wxHy and wx_pyq as wxPyq.
      LinearLayout qqKj = rootView.findViewById(R.id.qq_kj);
      if (qqKj == null) {
        break missingId;
      }

      missingId = "reincarnation";
      // Here reincarnation is a LinearLayout; the assignment casts whatever view carries this ID,
      // so a different class throws ClassCastException.
      LinearLayout reincarnation = rootView.findViewById(R.id.reincarnation);
      if (reincarnation == null) {
        break missingId;
      }

      missingId = "tvCollectStatus";
      TextView tvCollectStatus = rootView.findViewById(R.id.tv_collect_status);
      if (tvCollectStatus == null) {
        break missingId;
      }

      missingId = "wxHy";
      LinearLayout wxHy = rootView.findViewById(R.id.wx_hy);
      if (wxHy == null) {
        break missingId;
      }

      missingId = "wxPyq";
      LinearLayout wxPyq = rootView.findViewById(R.id.wx_pyq);
      if (wxPyq == null) {
        break missingId;
      }

      // All eight children were found; the root cast fails unless the top view is a
      // RelativeLayout.
      return new PopShare2Binding((RelativeLayout) rootView, close, collect, qq, qqKj, reincarnation,
          tvCollectStatus, wxHy, wxPyq);
    }
    // If close and collect exist but qq does not, the message ends in qq, and qqKj and the later
    // views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
