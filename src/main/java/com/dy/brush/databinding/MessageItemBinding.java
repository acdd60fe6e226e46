/*
 * Binds the message_item layout: a RelativeLayout root with thirteen required children, a
 * description TextView, two ImageViews, two FrameLayouts each paired with a TextView, a
 * CircleImageView, a TimeFormatTextView, two title TextViews and two RelativeLayouts. The inflate
 * overloads build the layout and delegate to bind, which looks each child up by ID in declaration
 * order. A returned binding holds every child; if one is absent bind throws a NullPointerException
 * naming the first missing field and no binding is built.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.CircleImageView;

public final class MessageItemBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final ImageView ivIsAuth;

  @NonNull
  public final FrameLayout newMsg1;

  @NonNull
  public final FrameLayout newMsg2;

  @NonNull
  public final TextView newMsgNum1;

  @NonNull
  public final TextView newMsgNum2;

  @NonNull
  public final CircleImageView picture;

  @NonNull
  public final TimeFormatTextView time;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final RelativeLayout type1;

  @NonNull
  public final RelativeLayout type2;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private MessageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull ImageView enter, @NonNull ImageView ivIsAuth, @NonNull FrameLayout newMsg1,
      @NonNull FrameLayout newMsg2, @NonNull TextView newMsgNum1, @NonNull TextView newMsgNum2,
      @NonNull CircleImageView picture, @NonNull TimeFormatTextView time, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull RelativeLayout type1, @NonNull RelativeLayout type2) {
    this.rootView = rootView;
    this.description = description;
    this.enter = enter;
    this.ivIsAuth = ivIsAuth;
    this.newMsg1 = newMsg1;
    this.newMsg2 = newMsg2;
    this.newMsgNum1 = newMsgNum1;
    this.newMsgNum2 = newMsgNum2;
    this.picture = picture;
    this.time = time;
    this.title1 = title1;
    this.title2 = title2;
    this.type1 = type1;
    this.type2 = type2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached so bind sees the layout's own root; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Lookups run in field order, so when several views are missing only the earliest is reported;
    // with ivIsAuth and type2 both absent the message names ivIsAuth.
    missingId: {
      missingId = "description";
      TextView description = rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "enter";
      ImageView enter = rootView.findViewById(R.id.enter);
      if (enter == null) {
        break missingId;
      }

      missingId = "ivIsAuth";
      ImageView ivIsAuth = rootView.findViewById(R.id.iv_is_auth);
      if (ivIsAuth == null) {
        break missingId;
      }

      missingId = "newMsg1";
      FrameLayout newMsg1 = rootView.findViewById(R.id.new_msg1);
      if (newMsg1 == null) {
        break missingId;
      }

      missingId = "newMsg2";
      FrameLayout newMsg2 = rootView.findViewById(R.id.new_msg2);
      if (newMsg2 == null) {
        break missingId;
      }

      missingId = "newMsgNum1";
      TextView newMsgNum1 = rootView.findViewById(R.id.new_msg_num1);
      if (newMsgNum1 == null) {
        break missingId;
      }

      missingId = "newMsgNum2";
      TextView newMsgNum2 = rootView.findViewById(R.id.new_msg_num2);
      if (newMsgNum2 == null) {
        break missingId;
      }

      missingId = "picture";
      CircleImageView picture = rootView.findViewById(R.id.picture);
      if (picture == null) {
        break missingId;
      }

      missingId = "time";
      // findViewById's result is cast to the declared type, so a view with this ID that is not a
      // TimeFormatTextView throws a ClassCastException here instead of being reported as missing.
      TimeFormatTextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title1";
      TextView title1 = rootView.findViewById(R.id.title1);
      if (title1 == null) {
        break missingId;
      }

      missingId = "title2";
      TextView title2 = rootView.findViewById(R.id.title2);
      if (title2 == null) {
        break missingId;
      }

      // type1 and type2 are both required; a layout holding only one of them fails at the other's
      // lookup.
      missingId = "type1";
      RelativeLayout type1 = rootView.findViewById(R.id.type1);
      if (type1 == null) {
        break missingId;
      }

      missingId = "type2";
      RelativeLayout type2 = rootView.findViewById(R.id.type2);
      if (type2 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws a
      // ClassCastException.
      return new MessageItemBinding((RelativeLayout) rootView, description, enter, ivIsAuth,
          newMsg1, newMsg2, newMsgNum1, newMsgNum2, picture, time, title1, title2, type1, type2);
    }
    // The name is the field name, so a missing R.id.new_msg_num1 is reported as newMsgNum1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
