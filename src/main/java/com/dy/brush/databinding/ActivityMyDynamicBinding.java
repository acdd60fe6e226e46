/*
 * Binds the activity_my_dynamic layout's search field, search button, tab strip and fragment page
 * container to typed fields. inflate builds the tree and calls bind. bind checks the four IDs in
 * order, throws on the first missing one, and then wraps the LinearLayout root.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;

public final class ActivityMyDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a FrameLayout; bind throws ClassCastException if the view under fragmentPage is of
   * another class.
   */
  @NonNull
  public final FrameLayout fragmentPage;

  /**
   * This TabLayout is the project's own class from com.dy.brush.widget.tab, not the Material one
   * used by ActivityMyMessageBinding; the layout element under navTab must be this class.
   */
  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final EditText searchEdit;

  private ActivityMyDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentPage, @NonNull TabLayout navTab, @NonNull ImageView searchBtn,
      @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.fragmentPage = fragmentPage;
    this.navTab = navTab;
    this.searchBtn = searchBtn;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // and leaves the addView below as the only attachment.
    View root = inflater.inflate(R.layout.activity_my_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDynamicBinding bind(@NonNull View rootView) {
    // Checks run in field order; the first absent ID aborts with a NullPointerException naming
    // that field, and later IDs are not examined.
    FrameLayout fragmentPage = rootView.findViewById(R.id.fragmentPage);
    if (fragmentPage == null) {
      String missingId = "fragmentPage";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TabLayout navTab = rootView.findViewById(R.id.navTab);
    if (navTab == null) {
      String missingId = "navTab";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView searchBtn = rootView.findViewById(R.id.searchBtn);
    if (searchBtn == null) {
      String missingId = "searchBtn";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText searchEdit = rootView.findViewById(R.id.searchEdit);
    if (searchEdit == null) {
      String missingId = "searchEdit";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityMyDynamicBinding((LinearLayout) rootView, fragmentPage, navTab, searchBtn,
        searchEdit);
  }
}
