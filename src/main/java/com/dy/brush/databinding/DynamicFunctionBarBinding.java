/*
 * Gives typed access to the views of the dynamic_function_bar layout, so callers reach its
 * comment, forward and like controls through fields instead of repeated findViewById calls. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind can also wrap a root
 * that was inflated elsewhere. It looks up all six child views by ID, in a fixed order, and builds
 * the instance only when every lookup succeeds. Because of that check, every public field is
 * non-null once an instance exists, and none of the fields can be reassigned.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class DynamicFunctionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentDynamic;

  @NonNull
  public final LinearLayout forwardDynamic;

  @NonNull
  public final LinearLayout functionGroup;

  @NonNull
  public final CheckBox loveCount;

  @NonNull
  public final TextView shareCount;

  private DynamicFunctionBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentCount, @NonNull LinearLayout commentDynamic,
      @NonNull LinearLayout forwardDynamic, @NonNull LinearLayout functionGroup,
      @NonNull CheckBox loveCount, @NonNull TextView shareCount) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentDynamic = commentDynamic;
    this.forwardDynamic = forwardDynamic;
    this.functionGroup = functionGroup;
    this.loveCount = loveCount;
    this.shareCount = shareCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicFunctionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicFunctionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a fixed false lets the inflater build layout params from parent while
    // leaving the attach to the step below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dynamic_function_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicFunctionBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.commentCount;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        missingId = "commentCount";
        break missingId;
      }

      id = R.id.commentDynamic;
      LinearLayout commentDynamic = rootView.findViewById(id);
      if (commentDynamic == null) {
        missingId = "commentDynamic";
        break missingId;
      }

      id = R.id.forwardDynamic;
      LinearLayout forwardDynamic = rootView.findViewById(id);
      if (forwardDynamic == null) {
        missingId = "forwardDynamic";
        break missingId;
      }

      id = R.id.functionGroup;
      LinearLayout functionGroup = rootView.findViewById(id);
      if (functionGroup == null) {
        missingId = "functionGroup";
        break missingId;
      }

      id = R.id.loveCount;
      CheckBox loveCount = rootView.findViewById(id);
      if (loveCount == null) {
        missingId = "loveCount";
        break missingId;
      }

      id = R.id.shareCount;
      TextView shareCount = rootView.findViewById(id);
      if (shareCount == null) {
        missingId = "shareCount";
        break missingId;
      }

      // Reached only after all six lookups return non-null views. The cast requires the bound root
      // to be a LinearLayout; a root of any other type fails here with ClassCastException.
      return new DynamicFunctionBarBinding((LinearLayout) rootView, commentCount, commentDynamic,
          forwardDynamic, functionGroup, loveCount, shareCount);
    }
    // Reached only by a break, never by falling through, because the block ends in a return. For
    // example, a root holding commentCount, commentDynamic, forwardDynamic and functionGroup but
    // not loveCount throws with the message ending in loveCount, and shareCount is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
