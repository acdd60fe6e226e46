/*
 * Binds the activity_mx_authenticate layout: three EditText inputs, a DiscolorButton, and two
 * parallel attachment slots numbered 1 and 2. Each slot is an outer container, an inner image
 * container, an ArcImageView and a delete ImageView. Inflating always goes through bind, which
 * resolves all twelve children by ID and fails on the first absent one. A caller therefore gets
 * either a binding with every field non-null or an exception. The layout root must be a
 * LinearLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;
import com.dy.dylib.weight.ArcImageView;

public final class ActivityMxAuthenticateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Slot fields are declared in pairs by kind rather than grouped per slot, so code handling one
   * slot must take the matching suffix from each pair.
   */
  @NonNull
  public final RelativeLayout attachmentContainer1;

  @NonNull
  public final RelativeLayout attachmentContainer2;

  @NonNull
  public final ImageView attachmentDelete1;

  @NonNull
  public final ImageView attachmentDelete2;

  /**
   * Typed as ArcImageView from com.dy.dylib.weight, so the layout element under this ID must be
   * that class or a subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ArcImageView attachmentImage1;

  @NonNull
  public final ArcImageView attachmentImage2;

  @NonNull
  public final RelativeLayout attachmentImageContainer1;

  @NonNull
  public final RelativeLayout attachmentImageContainer2;

  /**
   * Typed as DiscolorButton, so a view of any other class under the confirm ID fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final DiscolorButton confirm;

  @NonNull
  public final EditText introduction;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  private ActivityMxAuthenticateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attachmentContainer1, @NonNull RelativeLayout attachmentContainer2,
      @NonNull ImageView attachmentDelete1, @NonNull ImageView attachmentDelete2,
      @NonNull ArcImageView attachmentImage1, @NonNull ArcImageView attachmentImage2,
      @NonNull RelativeLayout attachmentImageContainer1,
      @NonNull RelativeLayout attachmentImageContainer2, @NonNull DiscolorButton confirm,
      @NonNull EditText introduction, @NonNull EditText name, @NonNull EditText phone) {
    this.rootView = rootView;
    this.attachmentContainer1 = attachmentContainer1;
    this.attachmentContainer2 = attachmentContainer2;
    this.attachmentDelete1 = attachmentDelete1;
    this.attachmentDelete2 = attachmentDelete2;
    this.attachmentImage1 = attachmentImage1;
    this.attachmentImage2 = attachmentImage2;
    this.attachmentImageContainer1 = attachmentImageContainer1;
    this.attachmentImageContainer2 = attachmentImageContainer2;
    this.confirm = confirm;
    this.introduction = introduction;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMxAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params until a caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMxAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attaching is left to addView so it
    // happens exactly once. A true flag with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_mx_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMxAuthenticateBinding bind(@NonNull View rootView) {
    // Lookups follow declaration order. For example, if both attachmentDelete2 and phone are
    // absent, only attachmentDelete2 is reported, because the method throws before it reaches
    // phone. A view found under an ID but of another class fails with ClassCastException at the
    // assignment.
    RelativeLayout attachmentContainer1 = rootView.findViewById(R.id.attachmentContainer1);
    if (attachmentContainer1 == null) {
      String missingId = "attachmentContainer1";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RelativeLayout attachmentContainer2 = rootView.findViewById(R.id.attachmentContainer2);
    if (attachmentContainer2 == null) {
      String missingId = "attachmentContainer2";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView attachmentDelete1 = rootView.findViewById(R.id.attachmentDelete1);
    if (attachmentDelete1 == null) {
      String missingId = "attachmentDelete1";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView attachmentDelete2 = rootView.findViewById(R.id.attachmentDelete2);
    if (attachmentDelete2 == null) {
      String missingId = "attachmentDelete2";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ArcImageView attachmentImage1 = rootView.findViewById(R.id.attachmentImage1);
    if (attachmentImage1 == null) {
      String missingId = "attachmentImage1";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ArcImageView attachmentImage2 = rootView.findViewById(R.id.attachmentImage2);
    if (attachmentImage2 == null) {
      String missingId = "attachmentImage2";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RelativeLayout attachmentImageContainer1 = rootView.findViewById(R.id.attachmentImageContainer1);
    if (attachmentImageContainer1 == null) {
      String missingId = "attachmentImageContainer1";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RelativeLayout attachmentImageContainer2 = rootView.findViewById(R.id.attachmentImageContainer2);
    if (attachmentImageContainer2 == null) {
      String missingId = "attachmentImageContainer2";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    DiscolorButton confirm = rootView.findViewById(R.id.confirm);
    if (confirm == null) {
      String missingId = "confirm";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText introduction = rootView.findViewById(R.id.introduction);
    if (introduction == null) {
      String missingId = "introduction";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText name = rootView.findViewById(R.id.name);
    if (name == null) {
      String missingId = "name";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText phone = rootView.findViewById(R.id.phone);
    if (phone == null) {
      String missingId = "phone";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs last, so a layout that has all twelve children but a non-LinearLayout
    // root throws ClassCastException only at this point.
    return new ActivityMxAuthenticateBinding((LinearLayout) rootView, attachmentContainer1,
        attachmentContainer2, attachmentDelete1, attachmentDelete2, attachmentImage1,
        attachmentImage2, attachmentImageContainer1, attachmentImageContainer2, confirm,
        introduction, name, phone);
  }
}
