/*
 * Binds the item_comment layout: a LinearLayout root holding a content view of the app's
 * MentionTextView class, an avatar, a like checkbox, a nickname and a time view. The inflate
 * overloads produce the tree and call bind, which finds the five children in field order. It
 * throws a NullPointerException naming the first absent one; otherwise it casts the root and
 * stores all six references.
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
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.brush.widget.mention.MentionTextView;
import com.dy.dylib.weight.CircleImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MentionTextView content;

  @NonNull
  public final CircleImageView headPicture;

  /**
   * A CheckBox, so its checked state lives in the view itself; the binding holds only the
   * reference and keeps no state of its own.
   */
  @NonNull
  public final CheckBox like;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TimeFormatTextView time;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull MentionTextView content,
      @NonNull CircleImageView headPicture, @NonNull CheckBox like, @NonNull TextView nickName,
      @NonNull TimeFormatTextView time) {
    this.rootView = rootView;
    this.content = content;
    this.headPicture = headPicture;
    this.like = like;
    this.nickName = nickName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Remembers the binding name of the view being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "content";
      // The cast requires the layout to declare MentionTextView, or a subclass of it, at
      // R.id.content; a plain TextView there fails with a ClassCastException.
      MentionTextView content = (MentionTextView) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "headPicture";
      CircleImageView headPicture = (CircleImageView) rootView.findViewById(R.id.headPicture);
      if (headPicture == null) {
        break missingId;
      }

      missingId = "like";
      CheckBox like = (CheckBox) rootView.findViewById(R.id.like);
      if (like == null) {
        break missingId;
      }

      missingId = "nickName";
      TextView nickName = (TextView) rootView.findViewById(R.id.nickName);
      if (nickName == null) {
        break missingId;
      }

      // Field and resource ID are both time; because of the check order, time is reported missing
      // only when the four earlier views all exist.
      missingId = "time";
      TimeFormatTextView time = (TimeFormatTextView) rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only here, after all five lookups have succeeded.
      return new ItemCommentBinding((LinearLayout) rootView, content, headPicture, like, nickName,
          time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
