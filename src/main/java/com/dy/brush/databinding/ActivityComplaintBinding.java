/*
 * Binds the complaint layout and exposes two FlowLayouts, a DiscolorButton and a TextView from it
 * as final fields. The inflate overloads build the view tree and pass it to bind. bind finds the
 * four children in order and throws on the first one absent.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;
import com.dy.brush.widget.FlowLayout;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout complaintCause;

  @NonNull
  public final FlowLayout complaintContent;

  @NonNull
  public final DiscolorButton submit;

  @NonNull
  public final TextView toushuUser;

  /**
   * Called only by bind, once all four views have been found.
   */
  private ActivityComplaintBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout complaintCause, @NonNull FlowLayout complaintContent,
      @NonNull DiscolorButton submit, @NonNull TextView toushuUser) {
    this.rootView = rootView;
    this.complaintCause = complaintCause;
    this.complaintContent = complaintContent;
    this.submit = submit;
    this.toushuUser = toushuUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent is given only for layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup so a missing one can be named.
    String missingId;
    missingId: {
      // If complaintCause is found but complaintContent is not, the search stops there and the
      // message names complaintContent, so submit and toushuUser are not looked up.
      missingId = "complaintCause";
      FlowLayout complaintCause = rootView.findViewById(R.id.complaintCause);
      if (complaintCause == null) {
        break missingId;
      }

      missingId = "complaintContent";
      FlowLayout complaintContent = rootView.findViewById(R.id.complaintContent);
      if (complaintContent == null) {
        break missingId;
      }

      missingId = "submit";
      DiscolorButton submit = rootView.findViewById(R.id.submit);
      if (submit == null) {
        break missingId;
      }

      missingId = "toushuUser";
      TextView toushuUser = rootView.findViewById(R.id.toushuUser);
      if (toushuUser == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityComplaintBinding((LinearLayout) rootView, complaintCause, complaintContent,
          submit, toushuUser);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
