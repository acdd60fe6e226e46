/*
 * Binds the layout_square_links layout, whose LinearLayout root must contain one MyGridView with
 * the ID gview. inflate builds the layout and passes it to bind, which either returns a binding
 * holding both views or throws a NullPointerException naming gview.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.MyGridView;

public final class LayoutSquareLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyGridView gview;

  private LayoutSquareLinksBinding(@NonNull LinearLayout rootView, @NonNull MyGridView gview) {
    this.rootView = rootView;
    this.gview = gview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSquareLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSquareLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand so the same bind
    // path runs either way, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_square_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSquareLinksBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    missingId: {
      missingId = "gview";
      MyGridView gview = rootView.findViewById(R.id.gview);
      if (gview == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the bound root is not a LinearLayout.
      return new LayoutSquareLinksBinding((LinearLayout) rootView, gview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
