/*
 * Binds the activity_user_list layout, exposing a SideBar from the letterlist widget package and a
 * ListView under a LinearLayout root. inflate delegates to bind, which checks both views in order
 * and throws on the first one it cannot find. An instance therefore exists only when both views
 * are present.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.letterlist.SideBar;

public final class ActivityUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final ListView userList;

  private ActivityUserListBinding(@NonNull LinearLayout rootView, @NonNull SideBar sideBar,
      @NonNull ListView userList) {
    this.rootView = rootView;
    this.sideBar = sideBar;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout parameters here; the view is added by hand when attachToParent is
    // true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserListBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing
    String missingId;
    // If sideBar is absent, the block exits before userList is searched, and the error names
    // sideBar.
    missingId: {
      missingId = "sideBar";
      SideBar sideBar = rootView.findViewById(R.id.sideBar);
      if (sideBar == null) {
        break missingId;
      }

      missingId = "userList";
      ListView userList = rootView.findViewById(R.id.userList);
      if (userList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityUserListBinding((LinearLayout) rootView, sideBar, userList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
