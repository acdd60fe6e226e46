/*
 * Binds the activity_full_picture layout: a RelativeLayout root holding two ImageViews, breakPage
 * and save, and a ViewPager, fullPicture. Callers either inflate the layout through inflate or
 * wrap an existing tree with bind. In both cases bind checks the three ids in the order breakPage,
 * fullPicture, save and throws a NullPointerException naming the first one absent. getRoot exposes
 * the root typed as RelativeLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dy.brush.R;

public final class ActivityFullPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView breakPage;

  @NonNull
  public final ViewPager fullPicture;

  @NonNull
  public final ImageView save;

  /**
   * Argument order matches bind's lookups. breakPage and save share the type ImageView, so
   * swapping them would compile yet wire the wrong views.
   */
  private ActivityFullPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView breakPage, @NonNull ViewPager fullPicture, @NonNull ImageView save) {
    this.rootView = rootView;
    this.breakPage = breakPage;
    this.fullPicture = fullPicture;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. bind always gets the new root, and a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_full_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Example: with breakPage present and fullPicture absent, the block exits at the second
    // lookup, save is never searched, and the exception names "fullPicture".
    missingId: {
      missingId = "breakPage";
      ImageView breakPage = rootView.findViewById(R.id.breakPage);
      if (breakPage == null) {
        break missingId;
      }

      missingId = "fullPicture";
      ViewPager fullPicture = rootView.findViewById(R.id.fullPicture);
      if (fullPicture == null) {
        break missingId;
      }

      missingId = "save";
      ImageView save = rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityFullPictureBinding((RelativeLayout) rootView, breakPage, fullPicture,
          save);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
