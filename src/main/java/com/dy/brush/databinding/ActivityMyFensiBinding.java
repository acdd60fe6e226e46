/*
 * Binds the activity_my_fensi layout, exposing its LinearLayout root and one TextView found under
 * the dynamicCount ID; inflate builds the tree and bind resolves that view.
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

public final class ActivityMyFensiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dynamicCount;

  private ActivityMyFensiBinding(@NonNull LinearLayout rootView, @NonNull TextView dynamicCount) {
    this.rootView = rootView;
    this.dynamicCount = dynamicCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFensiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFensiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_fensi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFensiBinding bind(@NonNull View rootView) {
    // If the layout lacks dynamicCount, bind throws NullPointerException naming it. If the ID
    // belongs to a view that is not a TextView, the assignment throws ClassCastException instead.
    TextView dynamicCount = rootView.findViewById(R.id.dynamicCount);
    if (dynamicCount == null) {
      String missingId = "dynamicCount";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both constructor arguments are non-null at this point, so the @NonNull fields hold.
    return new ActivityMyFensiBinding((LinearLayout) rootView, dynamicCount);
  }
}
