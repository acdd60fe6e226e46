/*
 * Gives typed access to the three TextViews of the pop_fun2 layout under a RelativeLayout root.
 * Both inflate overloads build the tree and pass it to bind, which finds each view by ID. bind
 * throws a NullPointerException naming the first absent one, and otherwise returns one instance
 * holding all three.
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

public final class PopFun2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView reincarnation;

  @NonNull
  public final TextView toBlacklist;

  private PopFun2Binding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView reincarnation, @NonNull TextView toBlacklist) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.reincarnation = reincarnation;
    this.toBlacklist = toBlacklist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFun2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFun2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_fun2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFun2Binding bind(@NonNull View rootView) {
    // Each lookup first records its view name so the exception can report the missing one.
    String missingId;
    // Order is cancel, reincarnation, toBlacklist; with reincarnation absent, the message names it
    // and toBlacklist is not searched.
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "reincarnation";
      TextView reincarnation = rootView.findViewById(R.id.reincarnation);
      if (reincarnation == null) {
        break missingId;
      }

      missingId = "toBlacklist";
      TextView toBlacklist = rootView.findViewById(R.id.toBlacklist);
      if (toBlacklist == null) {
        break missingId;
      }

      // Succeeds only if the view given to bind is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new PopFun2Binding((RelativeLayout) rootView, cancel, reincarnation, toBlacklist);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
