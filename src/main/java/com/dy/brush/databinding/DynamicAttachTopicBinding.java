/*
 * Groups the views of the dynamic_attach_topic layout: a topic container, an icon and a name
 * label. inflate builds the tree and hands its root to bind. bind resolves the three views in
 * order, returning the holder or throwing with the first missing field's name.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class DynamicAttachTopicBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also matches the view it is called on. If the root itself carries
   * attachTopicContainer's ID, this field and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout attachTopicContainer;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView topNameTv;

  private DynamicAttachTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachTopicContainer, @NonNull ImageView topIcon,
      @NonNull TextView topNameTv) {
    this.rootView = rootView;
    this.attachTopicContainer = attachTopicContainer;
    this.topIcon = topIcon;
    this.topNameTv = topNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAttachTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAttachTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Because adding is done explicitly below,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_attach_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAttachTopicBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // For example, with topIcon missing the message ends with "topIcon" and topNameTv is never
    // searched.
    missingId: {
      missingId = "attachTopicContainer";
      ConstraintLayout attachTopicContainer = rootView.findViewById(R.id.attachTopicContainer);
      if (attachTopicContainer == null) {
        break missingId;
      }

      missingId = "topIcon";
      ImageView topIcon = rootView.findViewById(R.id.topIcon);
      if (topIcon == null) {
        break missingId;
      }

      missingId = "topNameTv";
      TextView topNameTv = rootView.findViewById(R.id.topNameTv);
      if (topNameTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all three lookups succeed, so a wrong root type fails
      // only here.
      return new DynamicAttachTopicBinding((ConstraintLayout) rootView, attachTopicContainer,
          topIcon, topNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
