/*
 * Binds the topic_active_list layout: a FrameLayout root, three LinearLayouts and a TextView, each
 * resolved by ID. inflate builds the tree and passes it to bind, which creates the binding only
 * after all four lookups succeed. The fields are final and public, so callers read the views
 * directly but cannot swap them.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class TopicActiveListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPublishDongtai;

  @NonNull
  public final LinearLayout llPublishShipin;

  @NonNull
  public final LinearLayout llPublishWenzhang;

  @NonNull
  public final TextView tvCancle;

  /**
   * Private; the only caller is bind, which passes the views in the order its checks run.
   */
  private TopicActiveListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPublishDongtai, @NonNull LinearLayout llPublishShipin,
      @NonNull LinearLayout llPublishWenzhang, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.llPublishDongtai = llPublishDongtai;
    this.llPublishShipin = llPublishShipin;
    this.llPublishWenzhang = llPublishWenzhang;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicActiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicActiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, and the addView below does it instead.
    // attachToParent true with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.topic_active_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicActiveListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // Checks run llPublishDongtai, llPublishShipin, llPublishWenzhang, tvCancle. With the first
    // and last both missing, the message reports llPublishDongtai.
    missingId: {
      id = R.id.ll_publish_dongtai;
      LinearLayout llPublishDongtai = rootView.findViewById(id);
      if (llPublishDongtai == null) {
        missingId = "llPublishDongtai";
        break missingId;
      }

      id = R.id.ll_publish_shipin;
      LinearLayout llPublishShipin = rootView.findViewById(id);
      if (llPublishShipin == null) {
        missingId = "llPublishShipin";
        break missingId;
      }

      id = R.id.ll_publish_wenzhang;
      LinearLayout llPublishWenzhang = rootView.findViewById(id);
      if (llPublishWenzhang == null) {
        missingId = "llPublishWenzhang";
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        missingId = "tvCancle";
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new TopicActiveListBinding((FrameLayout) rootView, llPublishDongtai, llPublishShipin,
          llPublishWenzhang, tvCancle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
