/*
 * Binds the pop_is_save_draft layout to typed fields: its root RelativeLayout and three TextViews.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each child by
 * resource ID and throws if one is absent, so every instance holds all four views. bind can also
 * be called on its own for a tree inflated elsewhere.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PopIsSaveDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView noSave;

  @NonNull
  public final TextView save;

  private PopIsSaveDraftBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView noSave, @NonNull TextView save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.noSave = noSave;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIsSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIsSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies its
    // layout params; attaching is done below only on request.
    View root = inflater.inflate(R.layout.pop_is_save_draft, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIsSaveDraftBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "noSave";
      TextView noSave = rootView.findViewById(R.id.noSave);
      if (noSave == null) {
        break missingId;
      }

      missingId = "save";
      TextView save = rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      return new PopIsSaveDraftBinding((RelativeLayout) rootView, cancel, noSave, save);
    }
    // Names the first absent view in lookup order: with cancel found but noSave missing, the
    // message ends in noSave.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
