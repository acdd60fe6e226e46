/*
 * Binds the grade_check_in_item layout, a LinearLayout root with an arrow image and three text
 * views named content, title and txt. inflate builds the tree and delegates to bind. bind looks
 * the four children up in field order and throws a NullPointerException naming the first absent
 * one before any binding exists.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class GradeCheckInItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt;

  /**
   * Only bind calls this, after all four lookups have returned non-null views from the same root.
   */
  private GradeCheckInItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView content, @NonNull TextView title, @NonNull TextView txt) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.title = title;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeCheckInItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeCheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grade_check_in_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeCheckInItemBinding bind(@NonNull View rootView) {
    // Remembers the binding name of the view being looked up, for the error message.
    String missingId;
    // Breaking out of this block is the only path to the throw; the successful path returns from
    // inside it.
    missingId: {
      // Lookups run arrow, content, title, txt; if title and txt are both absent, the message
      // names title because that check comes first.
      missingId = "arrow";
      ImageView arrow = (ImageView) rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = (TextView) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "txt";
      TextView txt = (TextView) rootView.findViewById(R.id.txt);
      if (txt == null) {
        break missingId;
      }

      // The root cast is left until here, so a missing child is reported before a wrong root class
      // would be.
      return new GradeCheckInItemBinding((LinearLayout) rootView, arrow, content, title, txt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
