/*
 * Binds the layout_daren_authenticate layout to two TextViews and its ConstraintLayout root. Both
 * inflate overloads end in bind, which finds each TextView by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutDarenAuthenticateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView darenItemContent;

  @NonNull
  public final TextView darenNum;

  private LayoutDarenAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView darenItemContent, @NonNull TextView darenNum) {
    this.rootView = rootView;
    this.darenItemContent = darenItemContent;
    this.darenNum = darenNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDarenAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater may use parent to build layout params. The view is attached to parent only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutDarenAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daren_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDarenAuthenticateBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    // darenItemContent is checked before darenNum, so if both are absent only darenItemContent is
    // reported.
    missingId: {
      missingId = "darenItemContent";
      TextView darenItemContent = rootView.findViewById(R.id.darenItemContent);
      if (darenItemContent == null) {
        break missingId;
      }

      missingId = "darenNum";
      TextView darenNum = rootView.findViewById(R.id.darenNum);
      if (darenNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast after both lookups
      // succeed.
      return new LayoutDarenAuthenticateBinding((ConstraintLayout) rootView, darenItemContent,
          darenNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
