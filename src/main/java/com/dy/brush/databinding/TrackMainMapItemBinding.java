/*
 * Inflates or wraps the track_main_map_item layout and exposes four of its child views as typed
 * final fields: a TextureMapView, a TextView, a FloatingActionButton and a LinearLayout. Both
 * inflate overloads end in bind. bind looks up each child by ID on the given root, then either
 * builds the binding or throws, naming the first view it could not find.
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

import com.baidu.mapapi.map.TextureMapView;
import com.dy.brush.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class TrackMainMapItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to RelativeLayout, so binding a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextureMapView bdMapView;

  @NonNull
  public final TextView gpsSignalTv;

  @NonNull
  public final FloatingActionButton locationIv;

  @NonNull
  public final LinearLayout trackStartLl;

  private TrackMainMapItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextureMapView bdMapView, @NonNull TextView gpsSignalTv,
      @NonNull FloatingActionButton locationIv, @NonNull LinearLayout trackStartLl) {
    this.rootView = rootView;
    this.bdMapView = bdMapView;
    this.gpsSignalTv = gpsSignalTv;
    this.locationIv = locationIv;
    this.trackStartLl = trackStartLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and never attaches, so the root's layout attributes that depend on
   * a container are not resolved.
   */
  @NonNull
  public static TrackMainMapItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackMainMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // parameters. Attaching is done by hand below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.track_main_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackMainMapItemBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so breaking out of this labeled block leaves the name
    // of the first view not found. For example, with bd_map_view present and gps_signal_tv absent,
    // the exception reads "Missing required view with ID: gpsSignalTv".
    missingId: {
      missingId = "bdMapView";
      TextureMapView bdMapView = rootView.findViewById(R.id.bd_map_view);
      if (bdMapView == null) {
        break missingId;
      }

      missingId = "gpsSignalTv";
      TextView gpsSignalTv = rootView.findViewById(R.id.gps_signal_tv);
      if (gpsSignalTv == null) {
        break missingId;
      }

      missingId = "locationIv";
      FloatingActionButton locationIv = rootView.findViewById(R.id.location_iv);
      if (locationIv == null) {
        break missingId;
      }

      missingId = "trackStartLl";
      LinearLayout trackStartLl = rootView.findViewById(R.id.track_start_ll);
      if (trackStartLl == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new TrackMainMapItemBinding((RelativeLayout) rootView, bdMapView, gpsSignalTv,
          locationIv, trackStartLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
