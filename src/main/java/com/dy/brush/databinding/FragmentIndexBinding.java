/*
 * Binds the fragment_index layout: an action bar LinearLayout, two ImageViews, a FrameLayout and a
 * TabLayout beneath a LinearLayout root. Every entry point funnels into bind. bind performs five
 * ID lookups in a fixed order and either constructs a fully populated binding or throws for the
 * first view it cannot find.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * actionBar is a separate LinearLayout found by ID, distinct from the private root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView addBar;

  @NonNull
  public final FrameLayout indexContent;

  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final ImageView searchBar;

  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull ImageView addBar, @NonNull FrameLayout indexContent, @NonNull TabLayout navTab,
      @NonNull ImageView searchBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addBar = addBar;
    this.indexContent = indexContent;
    this.navTab = navTab;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the caller must
    // add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.action_bar;
      missingName = "actionBar";
      LinearLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addBar;
      missingName = "addBar";
      ImageView addBar = rootView.findViewById(id);
      if (addBar == null) {
        break missingId;
      }

      id = R.id.indexContent;
      missingName = "indexContent";
      FrameLayout indexContent = rootView.findViewById(id);
      if (indexContent == null) {
        break missingId;
      }

      id = R.id.navTab;
      missingName = "navTab";
      // navTab must resolve to the project's TabLayout class, not just any view with this ID, or
      // the assignment fails with ClassCastException.
      TabLayout navTab = rootView.findViewById(id);
      if (navTab == null) {
        break missingId;
      }

      id = R.id.searchBar;
      missingName = "searchBar";
      ImageView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      return new FragmentIndexBinding((LinearLayout) rootView, actionBar, addBar, indexContent,
          navTab, searchBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
