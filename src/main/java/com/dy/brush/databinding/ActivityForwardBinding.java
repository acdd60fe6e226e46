/*
 * Holds the typed views of the activity_forward layout: a mention edit field, a content text view,
 * a group layout, a picture and a mention title. inflate builds the tree and hands its root to
 * bind. bind resolves all five views by ID in a fixed order and stores them in final fields
 * through the private constructor. If any view is absent, no holder is created and the exception
 * names the first missing field.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.mention.MentionEditText;
import com.dy.brush.widget.mention.MentionTextView;
import com.dy.dylib.weight.ArcImageView;

public final class ActivityForwardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout after every lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MentionEditText editDynamicContent;

  @NonNull
  public final TextView forwardContent;

  @NonNull
  public final RelativeLayout forwardGroup;

  @NonNull
  public final ArcImageView forwardPicture;

  @NonNull
  public final MentionTextView forwardTitle;

  private ActivityForwardBinding(@NonNull LinearLayout rootView,
      @NonNull MentionEditText editDynamicContent, @NonNull TextView forwardContent,
      @NonNull RelativeLayout forwardGroup, @NonNull ArcImageView forwardPicture,
      @NonNull MentionTextView forwardTitle) {
    this.rootView = rootView;
    this.editDynamicContent = editDynamicContent;
    this.forwardContent = forwardContent;
    this.forwardGroup = forwardGroup;
    this.forwardPicture = forwardPicture;
    this.forwardTitle = forwardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root is done explicitly below, which
    // makes a non-null parent a precondition when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // For example, if forwardPicture is missing, three lookups succeed, the exception names
    // "forwardPicture", and forwardTitle is never looked up.
    missingId: {
      missingId = "editDynamicContent";
      // findViewById returns its generic type, and assigning it to MentionEditText adds a runtime
      // cast. A view of another class at this ID therefore throws ClassCastException instead of
      // the missing-view exception.
      MentionEditText editDynamicContent = rootView.findViewById(R.id.editDynamicContent);
      if (editDynamicContent == null) {
        break missingId;
      }

      missingId = "forwardContent";
      TextView forwardContent = rootView.findViewById(R.id.forwardContent);
      if (forwardContent == null) {
        break missingId;
      }

      missingId = "forwardGroup";
      RelativeLayout forwardGroup = rootView.findViewById(R.id.forwardGroup);
      if (forwardGroup == null) {
        break missingId;
      }

      missingId = "forwardPicture";
      ArcImageView forwardPicture = rootView.findViewById(R.id.forwardPicture);
      if (forwardPicture == null) {
        break missingId;
      }

      missingId = "forwardTitle";
      MentionTextView forwardTitle = rootView.findViewById(R.id.forwardTitle);
      if (forwardTitle == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast fails even though all five children
      // were found.
      return new ActivityForwardBinding((LinearLayout) rootView, editDynamicContent,
          forwardContent, forwardGroup, forwardPicture, forwardTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
