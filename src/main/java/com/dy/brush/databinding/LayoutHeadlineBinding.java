/*
 * Binds the layout_headline layout to thirteen typed views and the LinearLayout root. The views
 * form three numbered sets, each made of a LinearLayout, a ScaleImageView, a time TextView and a
 * title TextView, plus one headlineSeeMore TextView. Both inflate methods pass the new tree to
 * bind. bind looks up every view by id and builds the object only when all thirteen are present;
 * otherwise it throws, naming the first absent view. Callers that fill the three sets by index
 * must pair fields with the same digit, for example headlineIv2 with headlineTitle2.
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
import com.dy.brush.widget.ScaleImageView;

public final class LayoutHeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headline1;

  @NonNull
  public final LinearLayout headline2;

  @NonNull
  public final LinearLayout headline3;

  @NonNull
  public final ScaleImageView headlineIv1;

  @NonNull
  public final ScaleImageView headlineIv2;

  @NonNull
  public final ScaleImageView headlineIv3;

  @NonNull
  public final TextView headlineSeeMore;

  @NonNull
  public final TextView headlineTime1;

  @NonNull
  public final TextView headlineTime2;

  @NonNull
  public final TextView headlineTime3;

  @NonNull
  public final TextView headlineTitle1;

  @NonNull
  public final TextView headlineTitle2;

  @NonNull
  public final TextView headlineTitle3;

  /**
   * The parameter order matches the field order and the argument order in bind. A change to one of
   * the three must be made in all of them, or views end up stored in the wrong fields.
   */
  private LayoutHeadlineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headline1,
      @NonNull LinearLayout headline2, @NonNull LinearLayout headline3,
      @NonNull ScaleImageView headlineIv1, @NonNull ScaleImageView headlineIv2,
      @NonNull ScaleImageView headlineIv3, @NonNull TextView headlineSeeMore,
      @NonNull TextView headlineTime1, @NonNull TextView headlineTime2,
      @NonNull TextView headlineTime3, @NonNull TextView headlineTitle1,
      @NonNull TextView headlineTitle2, @NonNull TextView headlineTitle3) {
    this.rootView = rootView;
    this.headline1 = headline1;
    this.headline2 = headline2;
    this.headline3 = headline3;
    this.headlineIv1 = headlineIv1;
    this.headlineIv2 = headlineIv2;
    this.headlineIv3 = headlineIv3;
    this.headlineSeeMore = headlineSeeMore;
    this.headlineTime1 = headlineTime1;
    this.headlineTime2 = headlineTime2;
    this.headlineTime3 = headlineTime3;
    this.headlineTitle1 = headlineTitle1;
    this.headlineTitle2 = headlineTitle2;
    this.headlineTitle3 = headlineTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. Attaching happens separately and only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go by kind rather than by set: the three containers, then the three images, then the
   * see-more text, times and titles. So if headlineTitle1 and headlineIv3 are both absent, the
   * exception names headlineIv3, because the images are checked first.
   */
  @NonNull
  public static LayoutHeadlineBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    missingId: {
      missingId = "headline1";
      LinearLayout headline1 = rootView.findViewById(R.id.headline_1);
      if (headline1 == null) {
        break missingId;
      }

      missingId = "headline2";
      LinearLayout headline2 = rootView.findViewById(R.id.headline_2);
      if (headline2 == null) {
        break missingId;
      }

      missingId = "headline3";
      LinearLayout headline3 = rootView.findViewById(R.id.headline_3);
      if (headline3 == null) {
        break missingId;
      }

      // The name reported is the field form. A missing R.id.headline_iv1 appears as "headlineIv1",
      // not as the resource name.
      missingId = "headlineIv1";
      ScaleImageView headlineIv1 = rootView.findViewById(R.id.headline_iv1);
      if (headlineIv1 == null) {
        break missingId;
      }

      missingId = "headlineIv2";
      ScaleImageView headlineIv2 = rootView.findViewById(R.id.headline_iv2);
      if (headlineIv2 == null) {
        break missingId;
      }

      missingId = "headlineIv3";
      ScaleImageView headlineIv3 = rootView.findViewById(R.id.headline_iv3);
      if (headlineIv3 == null) {
        break missingId;
      }

      // headlineSeeMore sits between the images and the times in the lookup order, so its absence
      // is reported before any missing time or title view.
      missingId = "headlineSeeMore";
      TextView headlineSeeMore = rootView.findViewById(R.id.headline_see_more);
      if (headlineSeeMore == null) {
        break missingId;
      }

      missingId = "headlineTime1";
      TextView headlineTime1 = rootView.findViewById(R.id.headline_time1);
      if (headlineTime1 == null) {
        break missingId;
      }

      missingId = "headlineTime2";
      TextView headlineTime2 = rootView.findViewById(R.id.headline_time2);
      if (headlineTime2 == null) {
        break missingId;
      }

      missingId = "headlineTime3";
      TextView headlineTime3 = rootView.findViewById(R.id.headline_time3);
      if (headlineTime3 == null) {
        break missingId;
      }

      missingId = "headlineTitle1";
      TextView headlineTitle1 = rootView.findViewById(R.id.headline_title1);
      if (headlineTitle1 == null) {
        break missingId;
      }

      missingId = "headlineTitle2";
      TextView headlineTitle2 = rootView.findViewById(R.id.headline_title2);
      if (headlineTitle2 == null) {
        break missingId;
      }

      missingId = "headlineTitle3";
      TextView headlineTitle3 = rootView.findViewById(R.id.headline_title3);
      if (headlineTitle3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; if it is not, this cast throws ClassCastException, even
      // after all thirteen lookups have passed.
      return new LayoutHeadlineBinding((LinearLayout) rootView, headline1, headline2, headline3,
          headlineIv1, headlineIv2, headlineIv3, headlineSeeMore, headlineTime1, headlineTime2,
          headlineTime3, headlineTitle1, headlineTitle2, headlineTitle3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
