/*
 * Gives typed access to the clear-history text, the history flow container and the hot-search list
 * in the activity_search_input layout. inflate produces the view tree, optionally adds it to a
 * parent, and passes it to bind. bind finds the three children in a fixed order and either builds
 * the instance or throws NullPointerException naming the first one absent. The root must be a
 * LinearLayout, since bind casts it.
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
import com.dy.brush.widget.FlowLayout;

public final class ActivitySearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearHistory;

  @NonNull
  public final FlowLayout historySearch;

  @NonNull
  public final LinearLayout hotSearchList;

  private ActivitySearchInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearHistory, @NonNull FlowLayout historySearch,
      @NonNull LinearLayout hotSearchList) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.historySearch = historySearch;
    this.hotSearchList = hotSearchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_input, parent, false);
    // Only valid with a non-null parent. The inflater itself never attaches, because attachToRoot
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInputBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found, used in the error message.
    String missingId;
    // Order is clearHistory, historySearch, hotSearchList. The first null stops the search and is
    // the one reported.
    missingId: {
      missingId = "clearHistory";
      TextView clearHistory = rootView.findViewById(R.id.clearHistory);
      if (clearHistory == null) {
        break missingId;
      }

      missingId = "historySearch";
      // The assignment casts the found view to FlowLayout, so a view with this ID of another class
      // fails with ClassCastException.
      FlowLayout historySearch = rootView.findViewById(R.id.historySearch);
      if (historySearch == null) {
        break missingId;
      }

      missingId = "hotSearchList";
      LinearLayout hotSearchList = rootView.findViewById(R.id.hotSearchList);
      if (hotSearchList == null) {
        break missingId;
      }

      return new ActivitySearchInputBinding((LinearLayout) rootView, clearHistory, historySearch,
          hotSearchList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
