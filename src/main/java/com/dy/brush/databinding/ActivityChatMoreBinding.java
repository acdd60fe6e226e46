/*
 * Binds the chat-more layout and exposes six child views, including a CircleImageView and a
 * CheckBox, as final fields. Callers either inflate the layout through an inflate overload or wrap
 * an existing view with bind, and both inflate overloads finish in bind. bind looks the six views
 * up in declaration order and builds the binding only when none is missing. Otherwise it throws,
 * naming the first absent field.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.dylib.weight.CircleImageView;

public final class ActivityChatMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final LinearLayout reincarnation;

  @NonNull
  public final LinearLayout shielded;

  @NonNull
  public final TextView shieldedHint;

  @NonNull
  public final CheckBox shieldedSwitch;

  /**
   * Private, so bind is the only way to build a binding, and every argument it passes has already
   * been checked for null.
   */
  private ActivityChatMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull CircleImageView photo, @NonNull LinearLayout reincarnation,
      @NonNull LinearLayout shielded, @NonNull TextView shieldedHint,
      @NonNull CheckBox shieldedSwitch) {
    this.rootView = rootView;
    this.name = name;
    this.photo = photo;
    this.reincarnation = reincarnation;
    this.shielded = shielded;
    this.shieldedHint = shieldedHint;
    this.shieldedSwitch = shieldedSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root correct layout params. Attaching is always done
    // separately below.
    View root = inflater.inflate(R.layout.activity_chat_more, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatMoreBinding bind(@NonNull View rootView) {
    // Records the field name of each view before its lookup so a missing one can be named.
    String missingId;
    missingId: {
      // In this layout each resource ID has the same spelling as its field, so the name in the
      // error message also matches the ID, e.g. "shieldedHint".
      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "photo";
      CircleImageView photo = rootView.findViewById(R.id.photo);
      if (photo == null) {
        break missingId;
      }

      missingId = "reincarnation";
      LinearLayout reincarnation = rootView.findViewById(R.id.reincarnation);
      if (reincarnation == null) {
        break missingId;
      }

      missingId = "shielded";
      LinearLayout shielded = rootView.findViewById(R.id.shielded);
      if (shielded == null) {
        break missingId;
      }

      missingId = "shieldedHint";
      TextView shieldedHint = rootView.findViewById(R.id.shieldedHint);
      if (shieldedHint == null) {
        break missingId;
      }

      missingId = "shieldedSwitch";
      CheckBox shieldedSwitch = rootView.findViewById(R.id.shieldedSwitch);
      if (shieldedSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new ActivityChatMoreBinding((LinearLayout) rootView, name, photo, reincarnation,
          shielded, shieldedHint, shieldedSwitch);
    }
    // Reached only by a break, with missingId holding the first field whose view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
