/*
 * Binds the fragment_jinji_summary layout, which is rooted in a NestedScrollView and holds a
 * CheckBox, a CircleImageView, a TimeFormatTextView, a Folder3TextView and five TextViews. The
 * inflate overloads load the layout and pass the root to bind. bind fetches the nine children by
 * ID in sequence and constructs the binding only once all are found. Otherwise it throws a
 * NullPointerException that names the first missing view. getRoot here returns the
 * NestedScrollView type rather than a LinearLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.CircleImageView;

public final class FragmentJinjiSummaryBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same NestedScrollView that
   * was passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox checkProtocol;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final CircleImageView headPicture;

  @NonNull
  public final TimeFormatTextView headTime;

  @NonNull
  public final TextView introductionTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final Folder3TextView summaryContent;

  @NonNull
  public final TextView titleName;

  /**
   * Takes the root and nine child views in the order bind finds them; the constructor does no
   * checks of its own.
   */
  private FragmentJinjiSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox checkProtocol, @NonNull TextView collectCount,
      @NonNull TextView courseCount, @NonNull CircleImageView headPicture,
      @NonNull TimeFormatTextView headTime, @NonNull TextView introductionTitle,
      @NonNull TextView name, @NonNull Folder3TextView summaryContent,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.checkProtocol = checkProtocol;
    this.collectCount = collectCount;
    this.courseCount = courseCount;
    this.headPicture = headPicture;
    this.headTime = headTime;
    this.introductionTitle = introductionTitle;
    this.name = name;
    this.summaryContent = summaryContent;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJinjiSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJinjiSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource ID selects which layout is inflated; the IDs looked up in bind must all exist
    // in that same layout.
    View root = inflater.inflate(R.layout.fragment_jinji_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJinjiSummaryBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each step overwrites missingName, so after a break it names only the failing view. For
    // example, if headTime is missing, headPicture's earlier success is not reported and the
    // message ends with headTime.
    missingId: {
      id = R.id.checkProtocol;
      missingName = "checkProtocol";
      CheckBox checkProtocol = rootView.findViewById(id);
      if (checkProtocol == null) {
        break missingId;
      }

      id = R.id.collectCount;
      missingName = "collectCount";
      TextView collectCount = rootView.findViewById(id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.courseCount;
      missingName = "courseCount";
      TextView courseCount = rootView.findViewById(id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.headPicture;
      missingName = "headPicture";
      CircleImageView headPicture = rootView.findViewById(id);
      if (headPicture == null) {
        break missingId;
      }

      id = R.id.headTime;
      missingName = "headTime";
      TimeFormatTextView headTime = rootView.findViewById(id);
      if (headTime == null) {
        break missingId;
      }

      id = R.id.introductionTitle;
      missingName = "introductionTitle";
      TextView introductionTitle = rootView.findViewById(id);
      if (introductionTitle == null) {
        break missingId;
      }

      // The field name is the same as the ID here, so a failure would read "Missing required view
      // with ID: name".
      id = R.id.name;
      missingName = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.summaryContent;
      missingName = "summaryContent";
      Folder3TextView summaryContent = rootView.findViewById(id);
      if (summaryContent == null) {
        break missingId;
      }

      id = R.id.titleName;
      missingName = "titleName";
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast then requires the root to be a
      // NestedScrollView or throws ClassCastException.
      return new FragmentJinjiSummaryBinding((NestedScrollView) rootView, checkProtocol,
          collectCount, courseCount, headPicture, headTime, introductionTitle, name, summaryContent,
          titleName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
