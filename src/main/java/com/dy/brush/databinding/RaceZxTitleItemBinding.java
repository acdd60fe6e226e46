/*
 * Binds the race_zx_title_item layout: two TextViews under a LinearLayout root, found by id and
 * kept as final fields. inflate builds the layout and passes its top view to bind, which throws if
 * either view is absent.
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

public final class RaceZxTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  private RaceZxTitleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView more,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.more = more;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceZxTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceZxTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so root stays the layout's top view; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.race_zx_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only R.id.more and R.id.name, the same ids RaceVideoItemBinding looks up, and requires
   * a LinearLayout root.
   */
  @NonNull
  public static RaceZxTitleItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String missingId;
    // With both ids absent, more is checked first and is the name reported.
    missingId: {
      missingId = "more";
      TextView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      return new RaceZxTitleItemBinding((LinearLayout) rootView, more, name);
    }
    // Only a break reaches this, giving for example "Missing required view with ID: name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
