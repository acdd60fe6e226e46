/*
 * Holds typed references to the views of the push_notification layout, so callers use fields
 * instead of repeated id lookups. Every binding comes from bind, either called directly on an
 * existing view or reached through inflate, which builds the layout first and then calls bind.
 * bind looks up seventeen child ids under the given root and passes them, with the root, to the
 * private constructor. If any lookup returns null it throws instead of creating a partial binding.
 * All fields are final, so a binding stays tied to the one view tree it was made from.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PushNotificationBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RelativeLayout. It is private, so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView pushNotificationBg;

  @NonNull
  public final ImageView pushNotificationBigIcon;

  @NonNull
  public final TextView pushNotificationContent;

  @NonNull
  public final TextView pushNotificationContentOneLine;

  @NonNull
  public final TextView pushNotificationDate;

  @NonNull
  public final TextView pushNotificationDot;

  @NonNull
  public final LinearLayout pushNotificationLayoutLefttop;

  @NonNull
  public final ImageView pushNotificationSmallIcon;

  @NonNull
  public final RelativeLayout pushNotificationStyle1;

  @NonNull
  public final ImageView pushNotificationStyle1BigIcon;

  @NonNull
  public final TextView pushNotificationStyle1Content;

  @NonNull
  public final TextView pushNotificationStyle1Date;

  @NonNull
  public final TextView pushNotificationStyle1Title;

  @NonNull
  public final RelativeLayout pushNotificationStyleDefault;

  @NonNull
  public final TextView pushNotificationSubTitle;

  @NonNull
  public final TextView pushNotificationTitle;

  /**
   * Unlike rootView, this is looked up by id under the root rather than taken from bind's
   * argument, and bind fails if that id is not found.
   */
  @NonNull
  public final RelativeLayout pushRootView;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; the
   * constructor only stores references and does no lookups of its own.
   */
  private PushNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView pushNotificationBg, @NonNull ImageView pushNotificationBigIcon,
      @NonNull TextView pushNotificationContent, @NonNull TextView pushNotificationContentOneLine,
      @NonNull TextView pushNotificationDate, @NonNull TextView pushNotificationDot,
      @NonNull LinearLayout pushNotificationLayoutLefttop,
      @NonNull ImageView pushNotificationSmallIcon,
      @NonNull RelativeLayout pushNotificationStyle1,
      @NonNull ImageView pushNotificationStyle1BigIcon,
      @NonNull TextView pushNotificationStyle1Content,
      @NonNull TextView pushNotificationStyle1Date, @NonNull TextView pushNotificationStyle1Title,
      @NonNull RelativeLayout pushNotificationStyleDefault,
      @NonNull TextView pushNotificationSubTitle, @NonNull TextView pushNotificationTitle,
      @NonNull RelativeLayout pushRootView) {
    this.rootView = rootView;
    this.pushNotificationBg = pushNotificationBg;
    this.pushNotificationBigIcon = pushNotificationBigIcon;
    this.pushNotificationContent = pushNotificationContent;
    this.pushNotificationContentOneLine = pushNotificationContentOneLine;
    this.pushNotificationDate = pushNotificationDate;
    this.pushNotificationDot = pushNotificationDot;
    this.pushNotificationLayoutLefttop = pushNotificationLayoutLefttop;
    this.pushNotificationSmallIcon = pushNotificationSmallIcon;
    this.pushNotificationStyle1 = pushNotificationStyle1;
    this.pushNotificationStyle1BigIcon = pushNotificationStyle1BigIcon;
    this.pushNotificationStyle1Content = pushNotificationStyle1Content;
    this.pushNotificationStyle1Date = pushNotificationStyle1Date;
    this.pushNotificationStyle1Title = pushNotificationStyle1Title;
    this.pushNotificationStyleDefault = pushNotificationStyleDefault;
    this.pushNotificationSubTitle = pushNotificationSubTitle;
    this.pushNotificationTitle = pushNotificationTitle;
    this.pushRootView = pushRootView;
  }

  /**
   * Returns the top view of the bound tree. After the one-argument inflate, this is the view a
   * caller must add to a parent or window, since that overload attaches nothing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the new tree is detached and its root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * new view.
   */
  @NonNull
  public static PushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is always false here. With attach true, LayoutInflater would return the parent instead of
    // the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.push_notification, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps root pointing at the layout's own top view while
      // still adding it to the parent.
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception comes after the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view, not only one made by inflate. That view must be a RelativeLayout with all
   * seventeen ids somewhere in its subtree; findViewById returns null for an absent id, and each
   * check below catches that.
   */
  @NonNull
  public static PushNotificationBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String missingId;
    // The labelled block lets every failed check jump straight to the throw below, so reaching the
    // return means all lookups succeeded. Lookups run in field order: with both
    // push_notification_date and push_notification_dot absent, the name reported is
    // pushNotificationDate.
    missingId: {
      missingId = "pushNotificationBg";
      ImageView pushNotificationBg = rootView.findViewById(R.id.push_notification_bg);
      if (pushNotificationBg == null) {
        break missingId;
      }

      missingId = "pushNotificationBigIcon";
      ImageView pushNotificationBigIcon = rootView.findViewById(R.id.push_notification_big_icon);
      if (pushNotificationBigIcon == null) {
        break missingId;
      }

      missingId = "pushNotificationContent";
      TextView pushNotificationContent = rootView.findViewById(R.id.push_notification_content);
      if (pushNotificationContent == null) {
        break missingId;
      }

      missingId = "pushNotificationContentOneLine";
      TextView pushNotificationContentOneLine = rootView.findViewById(R.id.push_notification_content_one_line);
      if (pushNotificationContentOneLine == null) {
        break missingId;
      }

      missingId = "pushNotificationDate";
      TextView pushNotificationDate = rootView.findViewById(R.id.push_notification_date);
      if (pushNotificationDate == null) {
        break missingId;
      }

      missingId = "pushNotificationDot";
      TextView pushNotificationDot = rootView.findViewById(R.id.push_notification_dot);
      if (pushNotificationDot == null) {
        break missingId;
      }

      missingId = "pushNotificationLayoutLefttop";
      LinearLayout pushNotificationLayoutLefttop = rootView.findViewById(R.id.push_notification_layout_lefttop);
      if (pushNotificationLayoutLefttop == null) {
        break missingId;
      }

      missingId = "pushNotificationSmallIcon";
      ImageView pushNotificationSmallIcon = rootView.findViewById(R.id.push_notification_small_icon);
      if (pushNotificationSmallIcon == null) {
        break missingId;
      }

      missingId = "pushNotificationStyle1";
      RelativeLayout pushNotificationStyle1 = rootView.findViewById(R.id.push_notification_style_1);
      if (pushNotificationStyle1 == null) {
        break missingId;
      }

      missingId = "pushNotificationStyle1BigIcon";
      ImageView pushNotificationStyle1BigIcon = rootView.findViewById(R.id.push_notification_style_1_big_icon);
      if (pushNotificationStyle1BigIcon == null) {
        break missingId;
      }

      missingId = "pushNotificationStyle1Content";
      TextView pushNotificationStyle1Content = rootView.findViewById(R.id.push_notification_style_1_content);
      if (pushNotificationStyle1Content == null) {
        break missingId;
      }

      missingId = "pushNotificationStyle1Date";
      TextView pushNotificationStyle1Date = rootView.findViewById(R.id.push_notification_style_1_date);
      if (pushNotificationStyle1Date == null) {
        break missingId;
      }

      missingId = "pushNotificationStyle1Title";
      TextView pushNotificationStyle1Title = rootView.findViewById(R.id.push_notification_style_1_title);
      if (pushNotificationStyle1Title == null) {
        break missingId;
      }

      missingId = "pushNotificationStyleDefault";
      RelativeLayout pushNotificationStyleDefault = rootView.findViewById(R.id.push_notification_style_default);
      if (pushNotificationStyleDefault == null) {
        break missingId;
      }

      missingId = "pushNotificationSubTitle";
      TextView pushNotificationSubTitle = rootView.findViewById(R.id.push_notification_sub_title);
      if (pushNotificationSubTitle == null) {
        break missingId;
      }

      missingId = "pushNotificationTitle";
      TextView pushNotificationTitle = rootView.findViewById(R.id.push_notification_title);
      if (pushNotificationTitle == null) {
        break missingId;
      }

      missingId = "pushRootView";
      RelativeLayout pushRootView = rootView.findViewById(R.id.push_root_view);
      if (pushRootView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; a root of another type that
      // holds all the ids fails here with ClassCastException.
      return new PushNotificationBinding((RelativeLayout) rootView, pushNotificationBg,
          pushNotificationBigIcon, pushNotificationContent, pushNotificationContentOneLine,
          pushNotificationDate, pushNotificationDot, pushNotificationLayoutLefttop,
          pushNotificationSmallIcon, pushNotificationStyle1, pushNotificationStyle1BigIcon,
          pushNotificationStyle1Content, pushNotificationStyle1Date, pushNotificationStyle1Title,
          pushNotificationStyleDefault, pushNotificationSubTitle, pushNotificationTitle,
          pushRootView);
    }
    // Reached only through a break, so missingId holds the name set just before the failed lookup,
    // giving for example "Missing required view with ID: pushNotificationDot". The message carries
    // the Java field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
