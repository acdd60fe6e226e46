/*
 * Binds five child views of the fragment_racing layout, plus its LinearLayout root, to final
 * fields. Both inflate overloads build the tree and pass its root to bind. bind looks up each view
 * by id in alphabetical field order and builds the binding only if all are found. Otherwise it
 * throws a NullPointerException naming the first missing one.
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

public final class FragmentRacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView addBar;

  /**
   * Here R.id.container is a FrameLayout, while the mine binding looks up the same id as a
   * LinearLayout; each binding's field type decides the cast that findViewById's result goes
   * through.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Uses the same custom TabLayout as the rank binding's navTab; a view of another class at this
   * id fails the cast in bind.
   */
  @NonNull
  public final TabLayout navTab;

  @NonNull
  public final ImageView searchBar;

  private FragmentRacingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull ImageView addBar, @NonNull FrameLayout container, @NonNull TabLayout navTab,
      @NonNull ImageView searchBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addBar = addBar;
    this.container = container;
    this.navTab = navTab;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root is the layout's own root; when
    // attachToParent is true, addView is called afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_racing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches only rootView and its descendants; a null rootView throws at the first
   * lookup, and a view of another class at an id throws ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentRacingBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name; the first missing view breaks out to the exception.
    int id;
    String missingId;
    missingId: {
      // The id action_bar is reported as actionBar. Order decides the message: if addBar and
      // searchBar are both missing, the break comes at the second lookup and the message ends with
      // addBar.
      id = R.id.action_bar;
      missingId = "actionBar";
      LinearLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.addBar;
      missingId = "addBar";
      ImageView addBar = rootView.findViewById(id);
      if (addBar == null) {
        break missingId;
      }

      id = R.id.container;
      missingId = "container";
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.navTab;
      missingId = "navTab";
      TabLayout navTab = rootView.findViewById(id);
      if (navTab == null) {
        break missingId;
      }

      id = R.id.searchBar;
      missingId = "searchBar";
      ImageView searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root is cast last.
      return new FragmentRacingBinding((LinearLayout) rootView, actionBar, addBar, container,
          navTab, searchBar);
    }
    // Reached only through a break, with missingId holding the field name of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
