/*
 * Holds typed references to the views of the fragment_tracking layout, so callers can reach each
 * one without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up twenty-two child views by resource ID in a fixed order. It throws a
 * NullPointerException naming the first one that is absent, and otherwise hands them all to the
 * private constructor. Every field is final and points into the single view tree rooted at
 * getRoot.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.RoundProgressBar;
import com.dy.brush.widget.SlideUnlockView;

/**
 * Implements ViewBinding so that code working with any binding can call getRoot without knowing
 * this layout.
 */
public final class FragmentTrackingBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts it to FrameLayout, so a layout whose root is
   * another class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calorieTv;

  @NonNull
  public final TextView connected;

  @NonNull
  public final FrameLayout continueFl;

  @NonNull
  public final FrameLayout countFl;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView deviceDlBgIv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final FrameLayout endFl;

  @NonNull
  public final TextView endTipTv;

  /**
   * Typed as the app's RoundProgressBar, so the cast in bind succeeds only if the layout declares
   * that class or a subclass at id_progress_bar.
   */
  @NonNull
  public final RoundProgressBar idProgressBar;

  @NonNull
  public final ImageView ivLockScreen;

  @NonNull
  public final SlideUnlockView lockView;

  @NonNull
  public final FrameLayout pauseFl;

  @NonNull
  public final ImageView settingTv;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView toPathTv;

  @NonNull
  public final ImageView trackIngDlIv;

  @NonNull
  public final RelativeLayout trackIngDlRl;

  @NonNull
  public final TextView trackIngTv;

  @NonNull
  public final LinearLayout trackingFl;

  @NonNull
  public final ScrollView trackingSv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found in the same root.
   */
  private FragmentTrackingBinding(@NonNull FrameLayout rootView, @NonNull TextView calorieTv,
      @NonNull TextView connected, @NonNull FrameLayout continueFl, @NonNull FrameLayout countFl,
      @NonNull TextView countTv, @NonNull ImageView deviceDlBgIv, @NonNull TextView distanceTv,
      @NonNull FrameLayout endFl, @NonNull TextView endTipTv,
      @NonNull RoundProgressBar idProgressBar, @NonNull ImageView ivLockScreen,
      @NonNull SlideUnlockView lockView, @NonNull FrameLayout pauseFl, @NonNull ImageView settingTv,
      @NonNull TextView speedTv, @NonNull TextView timeTv, @NonNull TextView toPathTv,
      @NonNull ImageView trackIngDlIv, @NonNull RelativeLayout trackIngDlRl,
      @NonNull TextView trackIngTv, @NonNull LinearLayout trackingFl,
      @NonNull ScrollView trackingSv) {
    this.rootView = rootView;
    this.calorieTv = calorieTv;
    this.connected = connected;
    this.continueFl = continueFl;
    this.countFl = countFl;
    this.countTv = countTv;
    this.deviceDlBgIv = deviceDlBgIv;
    this.distanceTv = distanceTv;
    this.endFl = endFl;
    this.endTipTv = endTipTv;
    this.idProgressBar = idProgressBar;
    this.ivLockScreen = ivLockScreen;
    this.lockView = lockView;
    this.pauseFl = pauseFl;
    this.settingTv = settingTv;
    this.speedTv = speedTv;
    this.timeTv = timeTv;
    this.toPathTv = toPathTv;
    this.trackIngDlIv = trackIngDlIv;
    this.trackIngDlRl = trackIngDlRl;
    this.trackIngTv = trackIngTv;
    this.trackingFl = trackingFl;
    this.trackingSv = trackingSv;
  }

  /**
   * Returns the same root that bind received, so every view held in the fields is that root or one
   * of its descendants.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root receives layout params suited to that
   * container, always with attach set to false; attaching, when asked, is done below with addView.
   * attachToParent set to true requires a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that rootView holds every required child before anything is constructed. Each lookup
   * searches rootView and its descendants by ID; a view of the wrong class at an ID surfaces as a
   * ClassCastException at its cast, while an absent view ends the chain.
   */
  @NonNull
  public static FragmentTrackingBinding bind(@NonNull View rootView) {
    // Remembers the binding name of the view being looked up, for the error message.
    String missingId;
    // Labeled block used as an early exit: any failed lookup breaks out to the throw below and
    // skips the constructor call. The order of lookups decides which name is reported; if both
    // calorie_tv and speed_tv are absent, the message names calorieTv, because the chain stops at
    // the first miss.
    missingId: {
      // missingId is set before each lookup, so at any break it holds the binding name of the view
      // just found missing.
      missingId = "calorieTv";
      TextView calorieTv = (TextView) rootView.findViewById(R.id.calorie_tv);
      if (calorieTv == null) {
        break missingId;
      }

      missingId = "connected";
      TextView connected = (TextView) rootView.findViewById(R.id.connected);
      if (connected == null) {
        break missingId;
      }

      missingId = "continueFl";
      FrameLayout continueFl = (FrameLayout) rootView.findViewById(R.id.continue_fl);
      if (continueFl == null) {
        break missingId;
      }

      missingId = "countFl";
      FrameLayout countFl = (FrameLayout) rootView.findViewById(R.id.count_fl);
      if (countFl == null) {
        break missingId;
      }

      missingId = "countTv";
      TextView countTv = (TextView) rootView.findViewById(R.id.count_tv);
      if (countTv == null) {
        break missingId;
      }

      missingId = "deviceDlBgIv";
      ImageView deviceDlBgIv = (ImageView) rootView.findViewById(R.id.device_dl_bg_iv);
      if (deviceDlBgIv == null) {
        break missingId;
      }

      missingId = "distanceTv";
      TextView distanceTv = (TextView) rootView.findViewById(R.id.distance_tv);
      if (distanceTv == null) {
        break missingId;
      }

      missingId = "endFl";
      FrameLayout endFl = (FrameLayout) rootView.findViewById(R.id.end_fl);
      if (endFl == null) {
        break missingId;
      }

      missingId = "endTipTv";
      TextView endTipTv = (TextView) rootView.findViewById(R.id.end_tip_tv);
      if (endTipTv == null) {
        break missingId;
      }

      missingId = "idProgressBar";
      RoundProgressBar idProgressBar = (RoundProgressBar) rootView.findViewById(R.id.id_progress_bar);
      if (idProgressBar == null) {
        break missingId;
      }

      missingId = "ivLockScreen";
      ImageView ivLockScreen = (ImageView) rootView.findViewById(R.id.iv_lock_screen);
      if (ivLockScreen == null) {
        break missingId;
      }

      missingId = "lockView";
      SlideUnlockView lockView = (SlideUnlockView) rootView.findViewById(R.id.lock_view);
      if (lockView == null) {
        break missingId;
      }

      missingId = "pauseFl";
      FrameLayout pauseFl = (FrameLayout) rootView.findViewById(R.id.pause_fl);
      if (pauseFl == null) {
        break missingId;
      }

      missingId = "settingTv";
      ImageView settingTv = (ImageView) rootView.findViewById(R.id.setting_tv);
      if (settingTv == null) {
        break missingId;
      }

      missingId = "speedTv";
      TextView speedTv = (TextView) rootView.findViewById(R.id.speed_tv);
      if (speedTv == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = (TextView) rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "toPathTv";
      TextView toPathTv = (TextView) rootView.findViewById(R.id.to_path_tv);
      if (toPathTv == null) {
        break missingId;
      }

      missingId = "trackIngDlIv";
      ImageView trackIngDlIv = (ImageView) rootView.findViewById(R.id.track_ing_dl_iv);
      if (trackIngDlIv == null) {
        break missingId;
      }

      missingId = "trackIngDlRl";
      RelativeLayout trackIngDlRl = (RelativeLayout) rootView.findViewById(R.id.track_ing_dl_rl);
      if (trackIngDlRl == null) {
        break missingId;
      }

      missingId = "trackIngTv";
      TextView trackIngTv = (TextView) rootView.findViewById(R.id.track_ing_tv);
      if (trackIngTv == null) {
        break missingId;
      }

      missingId = "trackingFl";
      LinearLayout trackingFl = (LinearLayout) rootView.findViewById(R.id.tracking_fl);
      if (trackingFl == null) {
        break missingId;
      }

      missingId = "trackingSv";
      ScrollView trackingSv = (ScrollView) rootView.findViewById(R.id.tracking_sv);
      if (trackingSv == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root is cast here, after the
      // children were checked, so a layout with every child present but a different root class
      // fails at this point with a ClassCastException.
      return new FragmentTrackingBinding((FrameLayout) rootView, calorieTv, connected, continueFl,
          countFl, countTv, deviceDlBgIv, distanceTv, endFl, endTipTv, idProgressBar, ivLockScreen,
          lockView, pauseFl, settingTv, speedTv, timeTv, toPathTv, trackIngDlIv, trackIngDlRl,
          trackIngTv, trackingFl, trackingSv);
    }
    // Reached only through a break; for example, an absent R.id.end_fl gives "Missing required
    // view with ID: endFl", which uses the binding name and not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
