/*
 * Binds the activity_upload_record layout: under a LinearLayout root it holds a back ImageView, an
 * empty-state LinearLayout, a ListView, a RelativeLayout title bar and an upload-all TextView.
 * inflate builds the tree and passes its root to bind. bind finds each child by id and only then
 * calls the private constructor, so all five public fields are non-null once an instance exists.
 * Callers reach the views through these fields and the root through getRoot.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class ActivityUploadRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout uploadRecordEmptyLl;

  @NonNull
  public final ListView uploadRecordLv;

  @NonNull
  public final RelativeLayout uploadRecordTitleLl;

  @NonNull
  public final TextView uploadRecordUploadAllTv;

  private ActivityUploadRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout uploadRecordEmptyLl, @NonNull ListView uploadRecordLv,
      @NonNull RelativeLayout uploadRecordTitleLl, @NonNull TextView uploadRecordUploadAllTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.uploadRecordEmptyLl = uploadRecordEmptyLl;
    this.uploadRecordLv = uploadRecordLv;
    this.uploadRecordTitleLl = uploadRecordTitleLl;
    this.uploadRecordUploadAllTv = uploadRecordUploadAllTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters; the root is added to parent by
    // hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadRecordBinding bind(@NonNull View rootView) {
    // Holds the field name of the first required view that is missing
    String missingId;
    // Lookups run in field order. The first null one breaks out with missingId still naming it,
    // and the views after it are never searched.
    missingId: {
      missingId = "backIv";
      ImageView backIv = rootView.findViewById(R.id.backIv);
      if (backIv == null) {
        break missingId;
      }

      missingId = "uploadRecordEmptyLl";
      // Field names here are camel-case forms of snake_case ids, and missingId holds the field
      // name, so a missing upload_record_empty_ll is reported as uploadRecordEmptyLl.
      LinearLayout uploadRecordEmptyLl = rootView.findViewById(R.id.upload_record_empty_ll);
      if (uploadRecordEmptyLl == null) {
        break missingId;
      }

      missingId = "uploadRecordLv";
      ListView uploadRecordLv = rootView.findViewById(R.id.upload_record_lv);
      if (uploadRecordLv == null) {
        break missingId;
      }

      missingId = "uploadRecordTitleLl";
      RelativeLayout uploadRecordTitleLl = rootView.findViewById(R.id.upload_record_title_ll);
      if (uploadRecordTitleLl == null) {
        break missingId;
      }

      missingId = "uploadRecordUploadAllTv";
      TextView uploadRecordUploadAllTv = rootView.findViewById(R.id.upload_record_upload_all_tv);
      if (uploadRecordUploadAllTv == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityUploadRecordBinding((LinearLayout) rootView, backIv, uploadRecordEmptyLl,
          uploadRecordLv, uploadRecordTitleLl, uploadRecordUploadAllTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
