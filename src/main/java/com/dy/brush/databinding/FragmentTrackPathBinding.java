/*
 * Holds typed references to the views of the fragment_track_path layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads or hands an inflated view to bind. Both paths end in bind, which looks up all
 * seventeen child views and only then runs the private constructor. Every field is final and set
 * once. If any child is absent, bind throws instead of returning a partly filled object, so
 * callers can use each field without null checks.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.dy.brush.R;
import com.dy.dylib.weight.CircleImageView;

public final class FragmentTrackPathBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and reached through getRoot, unlike the child
   * views, which are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView calorieTv;

  @NonNull
  public final TextView dateTopTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout deviceInfoLl;

  @NonNull
  public final TextView deviceNameTv;

  /**
   * distance and distanceTv are two separate views, found by the different IDs distance and
   * distance_tv.
   */
  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceTv;

  /**
   * Map view from the Baidu map SDK. It is looked up by the camel-case ID mapView, while most
   * other views here use snake-case IDs.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView nameTv;

  /**
   * A FrameLayout inside the layout, found by root_fl. It is a different object from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final FrameLayout rootFl;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final RelativeLayout sumInfoLl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView uploadTv;

  /**
   * Private, so an instance can only come from bind, after every view has been checked for null.
   */
  private FragmentTrackPathBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView avatarIv,
      @NonNull ImageView backIv, @NonNull TextView calorieTv, @NonNull TextView dateTopTv,
      @NonNull TextView dateTv, @NonNull LinearLayout deviceInfoLl,
      @NonNull TextView deviceNameTv, @NonNull TextView distance, @NonNull TextView distanceTv,
      @NonNull TextureMapView mapView, @NonNull TextView nameTv, @NonNull FrameLayout rootFl,
      @NonNull ImageView shareIv, @NonNull TextView speedTv, @NonNull RelativeLayout sumInfoLl,
      @NonNull TextView timeTv, @NonNull TextView uploadTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.backIv = backIv;
    this.calorieTv = calorieTv;
    this.dateTopTv = dateTopTv;
    this.dateTv = dateTv;
    this.deviceInfoLl = deviceInfoLl;
    this.deviceNameTv = deviceNameTv;
    this.distance = distance;
    this.distanceTv = distanceTv;
    this.mapView = mapView;
    this.nameTv = nameTv;
    this.rootFl = rootFl;
    this.shareIv = shareIv;
    this.speedTv = speedTv;
    this.sumInfoLl = sumInfoLl;
    this.timeTv = timeTv;
    this.uploadTv = uploadTv;
  }

  /**
   * The return type is narrowed from the ViewBinding method, so callers get the FrameLayout
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root takes no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentTrackPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below lets parent supply layout params for the root while
    // the add happens only on request. A null parent works only while attachToParent is false;
    // otherwise addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_track_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the root is already attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one missing. When several are
   * absent, this order decides which name appears in the error.
   */
  @NonNull
  public static FragmentTrackPathBinding bind(@NonNull View rootView) {
    // When a view is missing, missingId holds the name of its field.
    String missingId;
    // Any break jumps past the constructor call straight to the throw, so the return is reached
    // only when all seventeen lookups succeeded.
    missingId: {
      // Set before the lookup, not after, so a break leaves the name of the view that just failed.
      missingId = "avatarIv";
      CircleImageView avatarIv = rootView.findViewById(R.id.avatar_iv);
      if (avatarIv == null) {
        break missingId;
      }

      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "calorieTv";
      TextView calorieTv = rootView.findViewById(R.id.calorie_tv);
      if (calorieTv == null) {
        break missingId;
      }

      missingId = "dateTopTv";
      TextView dateTopTv = rootView.findViewById(R.id.date_top_tv);
      if (dateTopTv == null) {
        break missingId;
      }

      missingId = "dateTv";
      TextView dateTv = rootView.findViewById(R.id.date_tv);
      if (dateTv == null) {
        break missingId;
      }

      missingId = "deviceInfoLl";
      LinearLayout deviceInfoLl = rootView.findViewById(R.id.device_info_ll);
      if (deviceInfoLl == null) {
        break missingId;
      }

      missingId = "deviceNameTv";
      TextView deviceNameTv = rootView.findViewById(R.id.device_name_tv);
      if (deviceNameTv == null) {
        break missingId;
      }

      missingId = "distance";
      TextView distance = rootView.findViewById(R.id.distance);
      if (distance == null) {
        break missingId;
      }

      missingId = "distanceTv";
      TextView distanceTv = rootView.findViewById(R.id.distance_tv);
      if (distanceTv == null) {
        break missingId;
      }

      missingId = "mapView";
      TextureMapView mapView = rootView.findViewById(R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      missingId = "nameTv";
      TextView nameTv = rootView.findViewById(R.id.name_tv);
      if (nameTv == null) {
        break missingId;
      }

      missingId = "rootFl";
      FrameLayout rootFl = rootView.findViewById(R.id.root_fl);
      if (rootFl == null) {
        break missingId;
      }

      missingId = "shareIv";
      ImageView shareIv = rootView.findViewById(R.id.share_iv);
      if (shareIv == null) {
        break missingId;
      }

      missingId = "speedTv";
      TextView speedTv = rootView.findViewById(R.id.speed_tv);
      if (speedTv == null) {
        break missingId;
      }

      missingId = "sumInfoLl";
      RelativeLayout sumInfoLl = rootView.findViewById(R.id.sum_info_ll);
      if (sumInfoLl == null) {
        break missingId;
      }

      missingId = "timeTv";
      TextView timeTv = rootView.findViewById(R.id.time_tv);
      if (timeTv == null) {
        break missingId;
      }

      missingId = "uploadTv";
      TextView uploadTv = rootView.findViewById(R.id.upload_tv);
      if (uploadTv == null) {
        break missingId;
      }

      // The cast requires the given root to be a FrameLayout. Any other View type throws
      // ClassCastException here, even when all children were found.
      return new FragmentTrackPathBinding((FrameLayout) rootView, avatarIv, backIv, calorieTv,
          dateTopTv, dateTv, deviceInfoLl, deviceNameTv, distance, distanceTv, mapView, nameTv,
          rootFl, shareIv, speedTv, sumInfoLl, timeTv, uploadTv);
    }
    // The message carries the field name, not the resource name: a missing avatar_iv yields
    // "Missing required view with ID: avatarIv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
