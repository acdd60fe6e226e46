/*
 * Binds four child views of the fragment_newest layout, plus its LinearLayout root, to final
 * fields. inflate builds the tree and bind finds each view by id in a fixed order. bind constructs
 * the binding only when all four are present; otherwise it throws a NullPointerException that
 * names the first missing field.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;

public final class FragmentNewestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout newestContent;

  @NonNull
  public final TextView newestLeftTv;

  /**
   * newestNavTab uses the app's own TabLayout from com.dy.brush.widget.tab; the layout must place
   * that class at newest_navTab, or bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final TabLayout newestNavTab;

  @NonNull
  public final TextView newestRightTv;

  private FragmentNewestBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout newestContent, @NonNull TextView newestLeftTv,
      @NonNull TabLayout newestNavTab, @NonNull TextView newestRightTv) {
    this.rootView = rootView;
    this.newestContent = newestContent;
    this.newestLeftTv = newestLeftTv;
    this.newestNavTab = newestNavTab;
    this.newestRightTv = newestRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so it returns the layout's root; any
    // attaching happens next with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_newest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; unlike the root-only bindings there is no
   * explicit null check, so a null rootView fails at the first lookup.
   */
  @NonNull
  public static FragmentNewestBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name; the first missing view breaks out to the exception.
    int id;
    String missingId;
    // The lookup order fixes the reported name: if newest_left_tv and newest_right_tv are both
    // absent, the break comes at the second lookup and the message ends with newestLeftTv.
    missingId: {
      id = R.id.newest_content;
      missingId = "newestContent";
      FrameLayout newestContent = rootView.findViewById(id);
      if (newestContent == null) {
        break missingId;
      }

      id = R.id.newest_left_tv;
      missingId = "newestLeftTv";
      TextView newestLeftTv = rootView.findViewById(id);
      if (newestLeftTv == null) {
        break missingId;
      }

      id = R.id.newest_navTab;
      missingId = "newestNavTab";
      TabLayout newestNavTab = rootView.findViewById(id);
      if (newestNavTab == null) {
        break missingId;
      }

      id = R.id.newest_right_tv;
      missingId = "newestRightTv";
      TextView newestRightTv = rootView.findViewById(id);
      if (newestRightTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new FragmentNewestBinding((LinearLayout) rootView, newestContent, newestLeftTv,
          newestNavTab, newestRightTv);
    }
    // Reached only by a break; the message carries the camelCase field name, not the snake_case
    // resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
