/*
 * Binds the race_jinji_item layout: a FrameLayout root and five children (three TextViews, a
 * TimeFormatTextView and an ArcImageView) are looked up by id in bind and kept as final fields.
 * inflate builds the layout and hands its top view to bind. bind throws rather than return a
 * binding with a null field.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.ArcImageView;

public final class RaceJinjiItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView jinJiCount;

  @NonNull
  public final ArcImageView jinJiCover;

  @NonNull
  public final TimeFormatTextView jinJiDate;

  @NonNull
  public final TextView jinJiTitle;

  private RaceJinjiItemBinding(@NonNull FrameLayout rootView, @NonNull TextView collectCount,
      @NonNull TextView jinJiCount, @NonNull ArcImageView jinJiCover,
      @NonNull TimeFormatTextView jinJiDate, @NonNull TextView jinJiTitle) {
    // Only bind calls this private constructor, after each view has passed its null check.
    this.rootView = rootView;
    this.collectCount = collectCount;
    this.jinJiCount = jinJiCount;
    this.jinJiCover = jinJiCover;
    this.jinJiDate = jinJiDate;
    this.jinJiTitle = jinJiTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaceJinjiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaceJinjiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, so root is the layout's own top view. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.race_jinji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. findViewById is generic, so each lookup's result is cast to
   * the declared type on assignment: if the view with id jinJiDate were a plain TextView, that
   * assignment would throw ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static RaceJinjiItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String missingId;
    // Lookups follow field order, so with collectCount and jinJiTitle both absent, collectCount is
    // the name reported.
    missingId: {
      missingId = "collectCount";
      TextView collectCount = rootView.findViewById(R.id.collectCount);
      if (collectCount == null) {
        break missingId;
      }

      missingId = "jinJiCount";
      TextView jinJiCount = rootView.findViewById(R.id.jinJiCount);
      if (jinJiCount == null) {
        break missingId;
      }

      missingId = "jinJiCover";
      ArcImageView jinJiCover = rootView.findViewById(R.id.jinJiCover);
      if (jinJiCover == null) {
        break missingId;
      }

      missingId = "jinJiDate";
      TimeFormatTextView jinJiDate = rootView.findViewById(R.id.jinJiDate);
      if (jinJiDate == null) {
        break missingId;
      }

      missingId = "jinJiTitle";
      TextView jinJiTitle = rootView.findViewById(R.id.jinJiTitle);
      if (jinJiTitle == null) {
        break missingId;
      }

      return new RaceJinjiItemBinding((FrameLayout) rootView, collectCount, jinJiCount, jinJiCover,
          jinJiDate, jinJiTitle);
    }
    // Only a break reaches this, for example giving "Missing required view with ID: jinJiCover".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
