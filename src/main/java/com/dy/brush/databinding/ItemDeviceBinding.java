/*
 * Binds the item_device layout and exposes its ten child views, a mix of TextViews, ImageViews and
 * nested layouts, as typed fields. The inflate overloads build the tree from the layout resource
 * and always finish in bind, which finds every child once by ID and fails fast on the first absent
 * one. After construction the binding is read-only, and getRoot returns the LinearLayout root.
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

public final class ItemDeviceBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceBindTimeTv;

  @NonNull
  public final ImageView deviceDlBgIv;

  @NonNull
  public final ImageView deviceDlIv;

  @NonNull
  public final RelativeLayout deviceDlRl;

  @NonNull
  public final TextView deviceIdTv;

  @NonNull
  public final TextView deviceLookTv;

  @NonNull
  public final LinearLayout deviceRecordLl;

  @NonNull
  public final TextView deviceRecordTv;

  @NonNull
  public final TextView deviceRemarksTv;

  @NonNull
  public final TextView deviceStateTv;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceBindTimeTv,
      @NonNull ImageView deviceDlBgIv, @NonNull ImageView deviceDlIv,
      @NonNull RelativeLayout deviceDlRl, @NonNull TextView deviceIdTv,
      @NonNull TextView deviceLookTv, @NonNull LinearLayout deviceRecordLl,
      @NonNull TextView deviceRecordTv, @NonNull TextView deviceRemarksTv,
      @NonNull TextView deviceStateTv) {
    this.rootView = rootView;
    this.deviceBindTimeTv = deviceBindTimeTv;
    this.deviceDlBgIv = deviceDlBgIv;
    this.deviceDlIv = deviceDlIv;
    this.deviceDlRl = deviceDlRl;
    this.deviceIdTv = deviceIdTv;
    this.deviceLookTv = deviceLookTv;
    this.deviceRecordLl = deviceRecordLl;
    this.deviceRecordTv = deviceRecordTv;
    this.deviceRemarksTv = deviceRemarksTv;
    this.deviceStateTv = deviceStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the parent only shapes the root's layout
    // params. The explicit addView does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name in missingId.
    int id;
    String missingId;
    missingId: {
      // Each step below sets both the resource ID and the field name before searching, so
      // whichever check breaks out leaves missingId matching the view that is actually absent. For
      // example, if device_dl_rl is absent the message ends in deviceDlRl and the six later IDs
      // are not searched.
      id = R.id.device_bind_time_tv;
      missingId = "deviceBindTimeTv";
      TextView deviceBindTimeTv = rootView.findViewById(id);
      if (deviceBindTimeTv == null) {
        break missingId;
      }

      id = R.id.device_dl_bg_iv;
      missingId = "deviceDlBgIv";
      ImageView deviceDlBgIv = rootView.findViewById(id);
      if (deviceDlBgIv == null) {
        break missingId;
      }

      id = R.id.device_dl_iv;
      missingId = "deviceDlIv";
      ImageView deviceDlIv = rootView.findViewById(id);
      if (deviceDlIv == null) {
        break missingId;
      }

      id = R.id.device_dl_rl;
      missingId = "deviceDlRl";
      RelativeLayout deviceDlRl = rootView.findViewById(id);
      if (deviceDlRl == null) {
        break missingId;
      }

      id = R.id.device_id_tv;
      missingId = "deviceIdTv";
      TextView deviceIdTv = rootView.findViewById(id);
      if (deviceIdTv == null) {
        break missingId;
      }

      id = R.id.device_look_tv;
      missingId = "deviceLookTv";
      TextView deviceLookTv = rootView.findViewById(id);
      if (deviceLookTv == null) {
        break missingId;
      }

      id = R.id.device_record_ll;
      missingId = "deviceRecordLl";
      LinearLayout deviceRecordLl = rootView.findViewById(id);
      if (deviceRecordLl == null) {
        break missingId;
      }

      id = R.id.device_record_tv;
      missingId = "deviceRecordTv";
      TextView deviceRecordTv = rootView.findViewById(id);
      if (deviceRecordTv == null) {
        break missingId;
      }

      id = R.id.device_remarks_tv;
      missingId = "deviceRemarksTv";
      TextView deviceRemarksTv = rootView.findViewById(id);
      if (deviceRemarksTv == null) {
        break missingId;
      }

      id = R.id.device_state_tv;
      missingId = "deviceStateTv";
      TextView deviceStateTv = rootView.findViewById(id);
      if (deviceStateTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after all ten lookups succeed, so a
      // wrong root type surfaces as ClassCastException rather than as the missing-view message.
      return new ItemDeviceBinding((LinearLayout) rootView, deviceBindTimeTv, deviceDlBgIv,
          deviceDlIv, deviceDlRl, deviceIdTv, deviceLookTv, deviceRecordLl, deviceRecordTv,
          deviceRemarksTv, deviceStateTv);
    }
    // Reached only through a break, since a successful pass returns inside the block. The int id
    // is set alongside each name, but only the name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
