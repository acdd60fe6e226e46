/*
 * Binds the publish_article_add_picture layout to typed fields: a root LinearLayout with two
 * ImageViews, two TextViews, two EditTexts and a Space. Either inflate overload builds the tree
 * and calls bind. bind looks up the seven children in a fixed order and throws, naming the first
 * one missing. A binding is built only when all are found, and its final fields do not change
 * afterwards.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PublishArticleAddPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView editDesc;

  @NonNull
  public final EditText phaseEditContent;

  @NonNull
  public final EditText photoDescription;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView siteCover;

  @NonNull
  public final Space space;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private PublishArticleAddPictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull TextView editDesc, @NonNull EditText phaseEditContent,
      @NonNull EditText photoDescription, @NonNull ImageView picture, @NonNull TextView siteCover,
      @NonNull Space space) {
    this.rootView = rootView;
    this.delete = delete;
    this.editDesc = editDesc;
    this.phaseEditContent = phaseEditContent;
    this.photoDescription = photoDescription;
    this.picture = picture;
    this.siteCover = siteCover;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishArticleAddPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishArticleAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the flag below decides whether
    // the view is added to parent.
    View root = inflater.inflate(R.layout.publish_article_add_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishArticleAddPictureBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "delete";
      ImageView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "editDesc";
      TextView editDesc = rootView.findViewById(R.id.editDesc);
      if (editDesc == null) {
        break missingId;
      }

      missingId = "phaseEditContent";
      // EditText lookups cast on assignment, so a plain TextView under phaseEditContent would
      // throw ClassCastException.
      EditText phaseEditContent = rootView.findViewById(R.id.phaseEditContent);
      if (phaseEditContent == null) {
        break missingId;
      }

      missingId = "photoDescription";
      EditText photoDescription = rootView.findViewById(R.id.photoDescription);
      if (photoDescription == null) {
        break missingId;
      }

      missingId = "picture";
      ImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "siteCover";
      TextView siteCover = rootView.findViewById(R.id.siteCover);
      if (siteCover == null) {
        break missingId;
      }

      missingId = "space";
      // Space here is the androidx.legacy widget class imported above, so the view under this ID
      // must be of that class, not android.widget.Space.
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast requires the layout's top view to be a
      // LinearLayout.
      return new PublishArticleAddPictureBinding((LinearLayout) rootView, delete, editDesc,
          phaseEditContent, photoDescription, picture, siteCover, space);
    }
    // If delete, editDesc and phaseEditContent are found but photoDescription is absent, then
    // picture, siteCover and space are never searched, and the message ends in photoDescription.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
