/*
 * Binds the top_detail_list_item layout, giving typed fields for a ConstraintLayout root and
 * seventeen descendant views, several typed with classes from com.dy.brush.widget and
 * com.dy.dylib.weight. inflate turns the layout resource into a view tree and hands the root to
 * bind. bind resolves every view by ID in alphabetical order of field name, stops at the first one
 * not found, and calls the private constructor only when all seventeen exist. Each field is final
 * and refers to the view present at bind time, so views added or replaced later are not reflected.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.LevelTextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.CircleImageView;

public final class TopDetailListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentDynamic;

  /**
   * Found by ID like the others. findViewById also checks the view it is called on, so if the root
   * carries the consItem ID, this field is the root itself.
   */
  @NonNull
  public final ConstraintLayout consItem;

  @NonNull
  public final FrameLayout dynamicAttachContent;

  @NonNull
  public final LinearLayout forwardDynamic;

  @NonNull
  public final TextView headCheckIn;

  /**
   * headLevel, headPicture, headTime, speakContent and speakTitle use app or library widget
   * classes. The inflated layout must declare those classes or subclasses, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LevelTextView headLevel;

  @NonNull
  public final TextView headNickName;

  @NonNull
  public final CircleImageView headPicture;

  @NonNull
  public final TimeFormatTextView headTime;

  @NonNull
  public final CheckBox loveCount;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final Folder3TextView speakContent;

  @NonNull
  public final Folder3TextView speakTitle;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView topNameTv;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private. bind passes the seventeen views in the same alphabetical order as the fields, after
   * each has passed its null check.
   */
  private TopDetailListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCount, @NonNull LinearLayout commentDynamic,
      @NonNull ConstraintLayout consItem, @NonNull FrameLayout dynamicAttachContent,
      @NonNull LinearLayout forwardDynamic, @NonNull TextView headCheckIn,
      @NonNull LevelTextView headLevel, @NonNull TextView headNickName,
      @NonNull CircleImageView headPicture, @NonNull TimeFormatTextView headTime,
      @NonNull CheckBox loveCount, @NonNull TextView shareCount,
      @NonNull Folder3TextView speakContent, @NonNull Folder3TextView speakTitle,
      @NonNull ImageView topIcon, @NonNull TextView topNameTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentDynamic = commentDynamic;
    this.consItem = consItem;
    this.dynamicAttachContent = dynamicAttachContent;
    this.forwardDynamic = forwardDynamic;
    this.headCheckIn = headCheckIn;
    this.headLevel = headLevel;
    this.headNickName = headNickName;
    this.headPicture = headPicture;
    this.headTime = headTime;
    this.loveCount = loveCount;
    this.shareCount = shareCount;
    this.speakContent = speakContent;
    this.speakTitle = speakTitle;
    this.topIcon = topIcon;
    this.topNameTv = topNameTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static TopDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only influences layout parameters.
    // The root is attached by the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.top_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopDetailListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // With seventeen sequential checks, the exception reports the earliest absent view in this
    // order. For example, if both headTime and viewLine are missing, the message ends with
    // headTime.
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

      id = R.id.consItem;
      ConstraintLayout consItem = rootView.findViewById(id);
      if (consItem == null) {
        missingId = "consItem";
        break missingId;
      }

      id = R.id.dynamicAttachContent;
      FrameLayout dynamicAttachContent = rootView.findViewById(id);
      if (dynamicAttachContent == null) {
        missingId = "dynamicAttachContent";
        break missingId;
      }

      id = R.id.forwardDynamic;
      LinearLayout forwardDynamic = rootView.findViewById(id);
      if (forwardDynamic == null) {
        missingId = "forwardDynamic";
        break missingId;
      }

      id = R.id.headCheckIn;
      TextView headCheckIn = rootView.findViewById(id);
      if (headCheckIn == null) {
        missingId = "headCheckIn";
        break missingId;
      }

      id = R.id.headLevel;
      LevelTextView headLevel = rootView.findViewById(id);
      if (headLevel == null) {
        missingId = "headLevel";
        break missingId;
      }

      id = R.id.headNickName;
      TextView headNickName = rootView.findViewById(id);
      if (headNickName == null) {
        missingId = "headNickName";
        break missingId;
      }

      id = R.id.headPicture;
      CircleImageView headPicture = rootView.findViewById(id);
      if (headPicture == null) {
        missingId = "headPicture";
        break missingId;
      }

      id = R.id.headTime;
      TimeFormatTextView headTime = rootView.findViewById(id);
      if (headTime == null) {
        missingId = "headTime";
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

      id = R.id.speakContent;
      Folder3TextView speakContent = rootView.findViewById(id);
      if (speakContent == null) {
        missingId = "speakContent";
        break missingId;
      }

      id = R.id.speakTitle;
      Folder3TextView speakTitle = rootView.findViewById(id);
      if (speakTitle == null) {
        missingId = "speakTitle";
        break missingId;
      }

      id = R.id.topIcon;
      ImageView topIcon = rootView.findViewById(id);
      if (topIcon == null) {
        missingId = "topIcon";
        break missingId;
      }

      id = R.id.topNameTv;
      TextView topNameTv = rootView.findViewById(id);
      if (topNameTv == null) {
        missingId = "topNameTv";
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        missingId = "viewLine";
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a different root type throws
      // ClassCastException even when every child was found.
      return new TopDetailListItemBinding((ConstraintLayout) rootView, commentCount,
          commentDynamic, consItem, dynamicAttachContent, forwardDynamic, headCheckIn, headLevel,
          headNickName, headPicture, headTime, loveCount, shareCount, speakContent, speakTitle,
          topIcon, topNameTv, viewLine);
    }
    // Reached only by a break out of the labeled block, since the block's only other exit is the
    // return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
