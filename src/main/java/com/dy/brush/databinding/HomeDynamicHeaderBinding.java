/*
 * Binds the home_dynamic_header layout, a LinearLayout root holding one exposed text view,
 * dynamicCount. inflate builds the tree and calls bind, which finds that single child or throws a
 * NullPointerException naming it.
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

public final class HomeDynamicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dynamicCount;

  private HomeDynamicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dynamicCount) {
    this.rootView = rootView;
    this.dynamicCount = dynamicCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dynamic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamicHeaderBinding bind(@NonNull View rootView) {
    // Remembers the binding name of the view being looked up, for the error message.
    String missingId;
    // Even with one lookup the block keeps the same shape: a failed lookup breaks to the throw,
    // and success returns from inside the block.
    missingId: {
      missingId = "dynamicCount";
      // Looked up by the camel-case resource ID dynamicCount; a view at that ID that is not a
      // TextView fails the cast with a ClassCastException.
      TextView dynamicCount = (TextView) rootView.findViewById(R.id.dynamicCount);
      if (dynamicCount == null) {
        break missingId;
      }

      return new HomeDynamicHeaderBinding((LinearLayout) rootView, dynamicCount);
    }
    // The only message possible here is "Missing required view with ID: dynamicCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
