/*
 * Wraps the item_comment_header layout so callers reach its five child views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands it to bind,
 * which resolves each child by ID once. After that the binding only holds references, and getRoot
 * returns the LinearLayout that serves as the item's view.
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

public final class ItemCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MentionTextView content;

  @NonNull
  public final CircleImageView headPicture;

  @NonNull
  public final CheckBox like;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TimeFormatTextView time;

  private ItemCommentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MentionTextView content, @NonNull CircleImageView headPicture,
      @NonNull CheckBox like, @NonNull TextView nickName, @NonNull TimeFormatTextView time) {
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
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. As a result, attachToParent true with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentHeaderBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    // Lookups run in field order: content, headPicture, like, nickName, time. If content and
    // headPicture exist but like does not, the message reads Missing required view with ID: like,
    // and the later views are never searched.
    missingId: {
      id = R.id.content;
      missingId = "content";
      MentionTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.headPicture;
      missingId = "headPicture";
      CircleImageView headPicture = rootView.findViewById(id);
      if (headPicture == null) {
        break missingId;
      }

      id = R.id.like;
      missingId = "like";
      CheckBox like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.nickName;
      missingId = "nickName";
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.time;
      missingId = "time";
      TimeFormatTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type fails
      // here with ClassCastException even when all five children exist.
      return new ItemCommentHeaderBinding((LinearLayout) rootView, content, headPicture, like,
          nickName, time);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
