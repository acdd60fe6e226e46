/*
 * Binds the device-record layout activity_device_record to typed fields. The inflate overloads
 * build the tree and pass it to bind, or a caller passes an existing tree to bind directly. bind
 * looks up the back and right icons and the content FrameLayout by id, in that order, and builds
 * the holder only when all three exist. A missing view raises a NullPointerException carrying the
 * field's name.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

/**
 * 设备记录界面
 */
public final class ActivityDeviceRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final FrameLayout deviceRecordContentFl;

    @NonNull
    public final ImageView rightIv;

    private ActivityDeviceRecordBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backIv, @NonNull FrameLayout deviceRecordContentFl,
            @NonNull ImageView rightIv) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.deviceRecordContentFl = deviceRecordContentFl;
        this.rightIv = rightIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so that bind receives the layout root; attaching happens
        // afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_device_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceRecordBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up last; reported if it is missing.
        String missingId;
        // A break out of this labelled block skips the constructor and reaches the throw with
        // missingId still holding the name of the view just searched for.
        missingId: {
            missingId = "backIv";
            // The error message uses the field name, not the resource id: a tree lacking
            // R.id.action_bar_left reports "Missing required view with ID: backIv".
            ImageView backIv = rootView.findViewById(R.id.action_bar_left);
            if (backIv == null) {
                break missingId;
            }

            missingId = "deviceRecordContentFl";
            FrameLayout deviceRecordContentFl = rootView.findViewById(R.id.device_record_content_fl);
            if (deviceRecordContentFl == null) {
                break missingId;
            }

            missingId = "rightIv";
            // The right icon also comes from a shared action-bar id, action_bar_right, so the
            // layout has to contain that id for binding to succeed.
            ImageView rightIv = rootView.findViewById(R.id.action_bar_right);
            if (rightIv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException after all
            // lookups have passed.
            return new ActivityDeviceRecordBinding((LinearLayout) rootView, backIv,
                    deviceRecordContentFl, rightIv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
