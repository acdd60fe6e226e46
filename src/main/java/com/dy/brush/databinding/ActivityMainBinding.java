/*
 * Holds typed references to the views of the activity_main layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by ID and throws on the first one that is absent. It then passes
 * the root, cast to LinearLayout, and every found child to the private constructor. All fields are
 * final, so the references are fixed once bound, and a view swapped into the tree later is not
 * seen through this binding.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout funIndex;

  @NonNull
  public final LinearLayout funMatch;

  @NonNull
  public final ConstraintLayout funMy;

  @NonNull
  public final LinearLayout funTrack;

  @NonNull
  public final LinearLayout funVideo;

  @NonNull
  public final FrameLayout mainContent;

  @NonNull
  public final ImageView myicon;

  @NonNull
  public final TextView mytxt;

  /**
   * Bound from the resource ID new_msg; the field name differs from that ID, and the lookup error
   * message in bind uses the field name.
   */
  @NonNull
  public final FrameLayout newMsg;

  @NonNull
  public final TextView newMsgNum;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout funIndex,
      @NonNull LinearLayout funMatch, @NonNull ConstraintLayout funMy,
      @NonNull LinearLayout funTrack, @NonNull LinearLayout funVideo,
      @NonNull FrameLayout mainContent, @NonNull ImageView myicon, @NonNull TextView mytxt,
      @NonNull FrameLayout newMsg, @NonNull TextView newMsgNum) {
    this.rootView = rootView;
    this.funIndex = funIndex;
    this.funMatch = funMatch;
    this.funMy = funMy;
    this.funTrack = funTrack;
    this.funVideo = funVideo;
    this.mainContent = mainContent;
    this.myicon = myicon;
    this.mytxt = mytxt;
    this.newMsg = newMsg;
    this.newMsgNum = newMsgNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it only to build layout params for the root,
    // so the addView below is the single place attachment happens. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Lookups run in declaration order and stop at the first missing ID, so the exception names
    // only that view. findViewById is generic, so a view of another class under this ID throws
    // ClassCastException at the assignment instead of returning null.
    LinearLayout funIndex = rootView.findViewById(R.id.funIndex);
    if (funIndex == null) {
      String missingId = "funIndex";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout funMatch = rootView.findViewById(R.id.funMatch);
    if (funMatch == null) {
      String missingId = "funMatch";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ConstraintLayout funMy = rootView.findViewById(R.id.funMy);
    if (funMy == null) {
      String missingId = "funMy";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout funTrack = rootView.findViewById(R.id.funTrack);
    if (funTrack == null) {
      String missingId = "funTrack";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout funVideo = rootView.findViewById(R.id.funVideo);
    if (funVideo == null) {
      String missingId = "funVideo";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout mainContent = rootView.findViewById(R.id.mainContent);
    if (mainContent == null) {
      String missingId = "mainContent";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView myicon = rootView.findViewById(R.id.myicon);
    if (myicon == null) {
      String missingId = "myicon";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView mytxt = rootView.findViewById(R.id.mytxt);
    if (mytxt == null) {
      String missingId = "mytxt";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout newMsg = rootView.findViewById(R.id.new_msg);
    if (newMsg == null) {
      // The message says newMsg, while the layout ID is new_msg, so search the layout for new_msg
      // when this check fires.
      String missingId = "newMsg";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView newMsgNum = rootView.findViewById(R.id.new_msg_num);
    if (newMsgNum == null) {
      String missingId = "newMsgNum";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a LinearLayout; any other root class
    // throws ClassCastException here, and only after all ten child checks have passed.
    return new ActivityMainBinding((LinearLayout) rootView, funIndex, funMatch, funMy, funTrack,
        funVideo, mainContent, myicon, mytxt, newMsg, newMsgNum);
  }
}
