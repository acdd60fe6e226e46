/*
 * Binds eleven required views of the activity_previse_artic layout, including a RichTextView and a
 * Space, under a LinearLayout root. inflate produces the view tree and always ends in bind; bind
 * can also be called on a tree inflated elsewhere. bind resolves the views one by one in a fixed
 * order and throws a NullPointerException naming the first absent one, so every public field of a
 * returned binding is non-null. The id action_bar_right is taken from com.dy.dylib.R, and all
 * other ids from com.dy.brush.R.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.sendtion.xrichtext.RichTextView;

public final class ActivityPreviseArticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBarLeft;

  @NonNull
  public final TextView actionBarRight;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView originate;

  @NonNull
  public final TextView selReplaceCover;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final RichTextView tvNoteContent;

  private ActivityPreviseArticBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBarLeft, @NonNull TextView actionBarRight,
      @NonNull TextView actionBarTitle, @NonNull ImageView cover, @NonNull TextView date,
      @NonNull TextView originate, @NonNull TextView selReplaceCover, @NonNull Space space,
      @NonNull TextView time, @NonNull TextView title, @NonNull RichTextView tvNoteContent) {
    this.rootView = rootView;
    this.actionBarLeft = actionBarLeft;
    this.actionBarRight = actionBarRight;
    this.actionBarTitle = actionBarTitle;
    this.cover = cover;
    this.date = date;
    this.originate = originate;
    this.selReplaceCover = selReplaceCover;
    this.space = space;
    this.time = time;
    this.title = title;
    this.tvNoteContent = tvNoteContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviseArticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviseArticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets layout params be built for that parent while the
    // returned view stays the layout root; the addView below is the only attach step.
    View root = inflater.inflate(R.layout.activity_previse_artic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviseArticBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // missingId is reassigned before each lookup, so any break exits with the name of the view
    // that failed; for example, a tree lacking both cover and title reports cover, since cover is
    // searched fourth and title tenth.
    missingId: {
      missingId = "actionBarLeft";
      TextView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
      if (actionBarLeft == null) {
        break missingId;
      }

      missingId = "actionBarRight";
      // The id comes from com.dy.dylib.R; the lookup succeeds only if a view in this tree carries
      // that id.
      TextView actionBarRight = rootView.findViewById(com.dy.dylib.R.id.action_bar_right);
      if (actionBarRight == null) {
        break missingId;
      }

      missingId = "actionBarTitle";
      // The id is the app's own action bar title.
      TextView actionBarTitle = rootView.findViewById(com.dy.brush.R.id.action_bar_title);
      if (actionBarTitle == null) {
        break missingId;
      }

      missingId = "cover";
      ImageView cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        break missingId;
      }

      missingId = "date";
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      missingId = "originate";
      TextView originate = rootView.findViewById(R.id.originate);
      if (originate == null) {
        break missingId;
      }

      missingId = "selReplaceCover";
      TextView selReplaceCover = rootView.findViewById(R.id.selReplaceCover);
      if (selReplaceCover == null) {
        break missingId;
      }

      missingId = "space";
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvNoteContent";
      // The id tv_note_content maps to the field tvNoteContent; a missing view is reported by the
      // field name.
      RichTextView tvNoteContent = rootView.findViewById(R.id.tv_note_content);
      if (tvNoteContent == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityPreviseArticBinding((LinearLayout) rootView, actionBarLeft, actionBarRight,
          actionBarTitle, cover, date, originate, selReplaceCover, space, time, title,
          tvNoteContent);
    }
    // Reached only via break, so the message always names one of the eleven fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
