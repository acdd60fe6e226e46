/*
 * Gives typed access to the ten required views of the pop_citypicker layout: three WheelView
 * columns, the title-bar containers and three text views. The inflate overloads create the tree
 * and pass its root to bind, which looks up each view by ID in a fixed order. A missing view
 * raises a NullPointerException naming the first one absent; otherwise all ten are wrapped with
 * the root RelativeLayout in one immutable instance.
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
import com.lljjcoder.citypickerview.widget.wheel.WheelView;

public final class PopCitypickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView idCity;

  @NonNull
  public final WheelView idDistrict;

  @NonNull
  public final WheelView idProvince;

  /**
   * Typed as a RelativeLayout despite sharing the ll prefix with the two LinearLayout fields
   * below; it is whatever view carries the ll_root ID, while the private rootView field holds the
   * view bind received.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleBackground;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private PopCitypickerBinding(@NonNull RelativeLayout rootView, @NonNull WheelView idCity,
      @NonNull WheelView idDistrict, @NonNull WheelView idProvince, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitleBackground,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idCity = idCity;
    this.idDistrict = idDistrict;
    this.idProvince = idProvince;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.llTitleBackground = llTitleBackground;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCitypickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCitypickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.pop_citypicker, parent, false);
    // attachToParent true with a null parent makes the addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCitypickerBinding bind(@NonNull View rootView) {
    // Each lookup first records its view name so the exception can report the missing one.
    String missingId;
    // Lookups run in field order and stop at the first null; for example, if id_province is
    // absent, the message names idProvince and the seven later views are not searched, even if
    // present.
    missingId: {
      missingId = "idCity";
      // The reported name is the field name, so a missing id_city view appears as idCity in the
      // message.
      WheelView idCity = rootView.findViewById(R.id.id_city);
      if (idCity == null) {
        break missingId;
      }

      missingId = "idDistrict";
      WheelView idDistrict = rootView.findViewById(R.id.id_district);
      if (idDistrict == null) {
        break missingId;
      }

      missingId = "idProvince";
      WheelView idProvince = rootView.findViewById(R.id.id_province);
      if (idProvince == null) {
        break missingId;
      }

      missingId = "llRoot";
      RelativeLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "llTitleBackground";
      LinearLayout llTitleBackground = rootView.findViewById(R.id.ll_title_background);
      if (llTitleBackground == null) {
        break missingId;
      }

      missingId = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten views were found to reach this point; the view given to bind must be a
      // RelativeLayout for the cast to succeed.
      return new PopCitypickerBinding((RelativeLayout) rootView, idCity, idDistrict, idProvince,
          llRoot, llTitle, llTitleBackground, rlTitle, tvCancel, tvConfirm, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
