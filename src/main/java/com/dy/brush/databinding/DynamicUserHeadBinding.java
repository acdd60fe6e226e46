/*
 * Holds typed references to the RelativeLayout root of the dynamic_user_head layout and its nine
 * child views, so callers reach them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads, which end in bind, or hand an already inflated view
 * straight to bind. bind looks up each child by resource id in a fixed order and builds the object
 * only once all nine are found, so every public field is non-null afterwards. A missing child
 * stops construction with a NullPointerException naming the field.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.LevelTextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.CircleImageView;

public final class DynamicUserHeadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView collectItemMenu;

  @NonNull
  public final TextView headCheckIn;

  @NonNull
  public final LevelTextView headLevel;

  @NonNull
  public final TextView headNickName;

  @NonNull
  public final CircleImageView headPicture;

  @NonNull
  public final TextView headSectionName;

  @NonNull
  public final TimeFormatTextView headTime;

  @NonNull
  public final ImageView ivIsAuth;

  @NonNull
  public final TextView mineHeadSex;

  private DynamicUserHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView collectItemMenu, @NonNull TextView headCheckIn,
      @NonNull LevelTextView headLevel, @NonNull TextView headNickName,
      @NonNull CircleImageView headPicture, @NonNull TextView headSectionName,
      @NonNull TimeFormatTextView headTime, @NonNull ImageView ivIsAuth,
      @NonNull TextView mineHeadSex) {
    this.rootView = rootView;
    this.collectItemMenu = collectItemMenu;
    this.headCheckIn = headCheckIn;
    this.headLevel = headLevel;
    this.headNickName = headNickName;
    this.headPicture = headPicture;
    this.headSectionName = headSectionName;
    this.headTime = headTime;
    this.ivIsAuth = ivIsAuth;
    this.mineHeadSex = mineHeadSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot derive layout params for the root, so they are left to
    // whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, yet parent still supplies layout params;
    // attaching by hand below lets one path serve both cases. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dynamic_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicUserHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    // id and idName are updated before each lookup so that, on break, idName still names the view
    // that was not found.
    String idName;
    missingId: {
      id = R.id.collectItemMenu;
      idName = "collectItemMenu";
      ImageView collectItemMenu = rootView.findViewById(id);
      if (collectItemMenu == null) {
        break missingId;
      }

      id = R.id.headCheckIn;
      idName = "headCheckIn";
      TextView headCheckIn = rootView.findViewById(id);
      if (headCheckIn == null) {
        break missingId;
      }

      id = R.id.headLevel;
      idName = "headLevel";
      LevelTextView headLevel = rootView.findViewById(id);
      if (headLevel == null) {
        break missingId;
      }

      id = R.id.headNickName;
      idName = "headNickName";
      TextView headNickName = rootView.findViewById(id);
      if (headNickName == null) {
        break missingId;
      }

      id = R.id.headPicture;
      idName = "headPicture";
      CircleImageView headPicture = rootView.findViewById(id);
      if (headPicture == null) {
        break missingId;
      }

      id = R.id.headSectionName;
      idName = "headSectionName";
      TextView headSectionName = rootView.findViewById(id);
      if (headSectionName == null) {
        break missingId;
      }

      id = R.id.headTime;
      idName = "headTime";
      TimeFormatTextView headTime = rootView.findViewById(id);
      if (headTime == null) {
        break missingId;
      }

      id = R.id.ivIsAuth;
      idName = "ivIsAuth";
      ImageView ivIsAuth = rootView.findViewById(id);
      if (ivIsAuth == null) {
        break missingId;
      }

      id = R.id.mineHeadSex;
      idName = "mineHeadSex";
      TextView mineHeadSex = rootView.findViewById(id);
      if (mineHeadSex == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new DynamicUserHeadBinding((RelativeLayout) rootView, collectItemMenu, headCheckIn,
          headLevel, headNickName, headPicture, headSectionName, headTime, ivIsAuth,
          mineHeadSex);
    }
    // Reached only through a break; the message uses the field name, so a layout lacking headTime
    // yields "Missing required view with ID: headTime".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
