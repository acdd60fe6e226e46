/*
 * Binds the pop_share layout to typed fields: a root RelativeLayout, one TextView and four
 * LinearLayouts. inflate builds the tree and hands it to bind. bind checks the five children in
 * order and builds the binding only when each is present; otherwise it throws with the missing
 * view's name. The fields hold references to the live views, so changes made through them show in
 * the displayed layout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PopShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout qqKj;

  @NonNull
  public final LinearLayout wxHy;

  @NonNull
  public final LinearLayout wxPyq;

  private PopShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout qq, @NonNull LinearLayout qqKj, @NonNull LinearLayout wxHy,
      @NonNull LinearLayout wxPyq) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.qq = qq;
    this.qqKj = qqKj;
    this.wxHy = wxHy;
    this.wxPyq = wxPyq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "qq";
      LinearLayout qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "qqKj";
      LinearLayout qqKj = rootView.findViewById(R.id.qq_kj);
      // The ID resource is qq_kj, but a failure reports the field name qqKj.
      if (qqKj == null) {
        break missingId;
      }

      missingId = "wxHy";
      LinearLayout wxHy = rootView.findViewById(R.id.wx_hy);
      if (wxHy == null) {
        break missingId;
      }

      missingId = "wxPyq";
      // Likewise, wx_pyq is the ID and wxPyq the reported name.
      LinearLayout wxPyq = rootView.findViewById(R.id.wx_pyq);
      if (wxPyq == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires a RelativeLayout root.
      return new PopShareBinding((RelativeLayout) rootView, cancel, qq, qqKj, wxHy, wxPyq);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
