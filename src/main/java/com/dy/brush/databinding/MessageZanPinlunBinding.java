/*
 * Gives typed access to the views of the message_zan_pinlun layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds the five required children by ID and either
 * wraps them with the root LinearLayout in one instance or throws a NullPointerException naming
 * the first one that is absent.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.mention.MentionTextView;
import com.dy.dylib.weight.ArcImageView;

/**
 * Every view field is final and set only by the private constructor, which only bind calls after
 * all lookups succeed, so no field of an instance is null.
 */
public final class MessageZanPinlunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forwardContent;

  @NonNull
  public final RelativeLayout forwardGroup;

  @NonNull
  public final ArcImageView forwardPicture;

  @NonNull
  public final MentionTextView forwardTitle;

  @NonNull
  public final Folder3TextView speakContent;

  private MessageZanPinlunBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forwardContent, @NonNull RelativeLayout forwardGroup,
      @NonNull ArcImageView forwardPicture, @NonNull MentionTextView forwardTitle,
      @NonNull Folder3TextView speakContent) {
    this.rootView = rootView;
    this.forwardContent = forwardContent;
    this.forwardGroup = forwardGroup;
    this.forwardPicture = forwardPicture;
    this.forwardTitle = forwardTitle;
    this.speakContent = speakContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageZanPinlunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageZanPinlunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attaching is forced off, so the inflater can take layout params
    // from it; attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.message_zan_pinlun, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageZanPinlunBinding bind(@NonNull View rootView) {
    // Each lookup first records its view name so the exception can report the missing one.
    String missingId;
    // A failed lookup breaks out of this labelled block straight to the throw, so only the first
    // absent view in this order is reported; with forwardPicture missing, the message ends in
    // forwardPicture and forwardTitle and speakContent are never searched.
    missingId: {
      missingId = "forwardContent";
      TextView forwardContent = rootView.findViewById(R.id.forwardContent);
      if (forwardContent == null) {
        break missingId;
      }

      missingId = "forwardGroup";
      RelativeLayout forwardGroup = rootView.findViewById(R.id.forwardGroup);
      if (forwardGroup == null) {
        break missingId;
      }

      missingId = "forwardPicture";
      ArcImageView forwardPicture = rootView.findViewById(R.id.forwardPicture);
      if (forwardPicture == null) {
        break missingId;
      }

      missingId = "forwardTitle";
      MentionTextView forwardTitle = rootView.findViewById(R.id.forwardTitle);
      if (forwardTitle == null) {
        break missingId;
      }

      missingId = "speakContent";
      Folder3TextView speakContent = rootView.findViewById(R.id.speakContent);
      if (speakContent == null) {
        break missingId;
      }

      // The view given to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new MessageZanPinlunBinding((LinearLayout) rootView, forwardContent, forwardGroup,
          forwardPicture, forwardTitle, speakContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
