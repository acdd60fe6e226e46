/*
 * Binds the layout_commit layout to typed references for seven child views plus its LinearLayout
 * root. Both inflate methods build the view tree and then hand it to bind, and bind can also be
 * called directly on a tree that is already inflated. bind looks up each view by id in a fixed
 * order and creates the object only when every lookup succeeds; if one fails, it throws. All
 * fields are final and are set once by the private constructor.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutCommitBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout rather than
   * the plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commitAiTe;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final LinearLayout commitContainer;

  @NonNull
  public final LinearLayout commitLayout;

  @NonNull
  public final CheckBox commitLike;

  @NonNull
  public final ImageView commitShare;

  @NonNull
  public final View grayLine;

  private LayoutCommitBinding(@NonNull LinearLayout rootView, @NonNull ImageView commitAiTe,
      @NonNull TextView commitBtn, @NonNull LinearLayout commitContainer,
      @NonNull LinearLayout commitLayout, @NonNull CheckBox commitLike,
      @NonNull ImageView commitShare, @NonNull View grayLine) {
    this.rootView = rootView;
    this.commitAiTe = commitAiTe;
    this.commitBtn = commitBtn;
    this.commitContainer = commitContainer;
    this.commitLayout = commitLayout;
    this.commitLike = commitLike;
    this.commitShare = commitShare;
    this.grayLine = grayLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attach set to false, so the inflater can build the root's
   * layout params from it without adding the view. The view is added here only when attachToParent
   * is true, and then parent must be non-null.
   */
  @NonNull
  public static LayoutCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from commitAiTe down to grayLine, so when several views are absent the exception
   * names only the first one in that order.
   */
  @NonNull
  public static LayoutCommitBinding bind(@NonNull View rootView) {
    // Name of the first required view that was not found
    String missingId;
    missingId: {
      // Set before each lookup, so a break leaves it holding the name of the view that just came
      // back null.
      missingId = "commitAiTe";
      ImageView commitAiTe = rootView.findViewById(R.id.commitAiTe);
      if (commitAiTe == null) {
        break missingId;
      }

      missingId = "commitBtn";
      TextView commitBtn = rootView.findViewById(R.id.commitBtn);
      if (commitBtn == null) {
        break missingId;
      }

      missingId = "commitContainer";
      LinearLayout commitContainer = rootView.findViewById(R.id.commitContainer);
      if (commitContainer == null) {
        break missingId;
      }

      missingId = "commitLayout";
      LinearLayout commitLayout = rootView.findViewById(R.id.commitLayout);
      if (commitLayout == null) {
        break missingId;
      }

      missingId = "commitLike";
      CheckBox commitLike = rootView.findViewById(R.id.commitLike);
      if (commitLike == null) {
        break missingId;
      }

      missingId = "commitShare";
      ImageView commitShare = rootView.findViewById(R.id.commitShare);
      if (commitShare == null) {
        break missingId;
      }

      missingId = "grayLine";
      View grayLine = rootView.findViewById(R.id.grayLine);
      if (grayLine == null) {
        break missingId;
      }

      // Needs the passed view to be a LinearLayout; any other root type fails here with a
      // ClassCastException, after every lookup has already passed.
      return new LayoutCommitBinding((LinearLayout) rootView, commitAiTe, commitBtn,
          commitContainer, commitLayout, commitLike, commitShare, grayLine);
    }
    // Reachable only through a break. For example, a tree lacking only commitLike gives "Missing
    // required view with ID: commitLike".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
