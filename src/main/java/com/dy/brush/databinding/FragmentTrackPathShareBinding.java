/*
 * Gives typed access to the eleven child views of the fragment_track_path_share layout, which has
 * a FrameLayout root. Both inflate overloads inflate the layout and defer to bind. bind checks
 * every child before the private constructor stores them in final fields, so a built instance
 * never holds a null view. A missing child makes bind throw a NullPointerException that names the
 * field.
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

public final class FragmentTrackPathShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout cancelFl;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout qqKj;

  @NonNull
  public final LinearLayout reincarnation;

  @NonNull
  public final LinearLayout saveLl;

  @NonNull
  public final ImageView trailImgIv;

  @NonNull
  public final TextView tvCollectStatus;

  @NonNull
  public final LinearLayout wxHy;

  @NonNull
  public final LinearLayout wxPyq;

  /**
   * Private, so instances come only from bind, once every lookup has returned a view.
   */
  private FragmentTrackPathShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout cancelFl, @NonNull FrameLayout contentFl, @NonNull LinearLayout qq,
      @NonNull LinearLayout qqKj, @NonNull LinearLayout reincarnation,
      @NonNull LinearLayout saveLl, @NonNull ImageView trailImgIv,
      @NonNull TextView tvCollectStatus, @NonNull LinearLayout wxHy, @NonNull LinearLayout wxPyq) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cancelFl = cancelFl;
    this.contentFl = contentFl;
    this.qq = qq;
    this.qqKj = qqKj;
    this.reincarnation = reincarnation;
    this.saveLl = saveLl;
    this.trailImgIv = trailImgIv;
    this.tvCollectStatus = tvCollectStatus;
    this.wxHy = wxHy;
    this.wxPyq = wxPyq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static FragmentTrackPathShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackPathShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the addView below, only when asked;
    // asking with a null parent throws NullPointerException from that call.
    View root = inflater.inflate(R.layout.fragment_track_path_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackPathShareBinding bind(@NonNull View rootView) {
    // When a view is missing, missingId holds the name of its field.
    String missingId;
    // Every break leaves this block and lands on the throw. Leaving it any other way cannot
    // happen, because the block ends in a return.
    missingId: {
      // Set before the lookup it names, so the throw reports the first failing view in the order
      // backIv through wxPyq.
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "cancelFl";
      FrameLayout cancelFl = rootView.findViewById(R.id.cancel_fl);
      if (cancelFl == null) {
        break missingId;
      }

      missingId = "contentFl";
      FrameLayout contentFl = rootView.findViewById(R.id.content_fl);
      if (contentFl == null) {
        break missingId;
      }

      missingId = "qq";
      LinearLayout qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "qqKj";
      LinearLayout qqKj = rootView.findViewById(R.id.qq_kj);
      if (qqKj == null) {
        break missingId;
      }

      missingId = "reincarnation";
      LinearLayout reincarnation = rootView.findViewById(R.id.reincarnation);
      if (reincarnation == null) {
        break missingId;
      }

      missingId = "saveLl";
      LinearLayout saveLl = rootView.findViewById(R.id.save_ll);
      if (saveLl == null) {
        break missingId;
      }

      missingId = "trailImgIv";
      ImageView trailImgIv = rootView.findViewById(R.id.trail_img_iv);
      if (trailImgIv == null) {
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

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new FragmentTrackPathShareBinding((FrameLayout) rootView, backIv, cancelFl, contentFl,
          qq, qqKj, reincarnation, saveLl, trailImgIv, tvCollectStatus, wxHy, wxPyq);
    }
    // For example, a layout that lacks trail_img_iv but has all earlier views ends here, and the
    // message ends in trailImgIv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
