/*
 * Gives typed access to the layout_home_page_edit_remarks layout: a cancel button, a confirm
 * button and an EditText inside a LinearLayout root. The inflate overloads inflate the layout and
 * hand its root to bind. bind finds the three children by ID, in that order, and builds the
 * instance only when all are present. No listeners or text handling are set up here; callers act
 * on the public fields.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutHomePageEditRemarksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText et;

  private LayoutHomePageEditRemarksBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull EditText et) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.et = et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePageEditRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePageEditRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false lets parent provide layout params without attaching. Attaching happens below
    // only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_page_edit_remarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePageEditRemarksBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // The IDs bt_cancel and bt_confirm differ from the names stored in missingId, so error
      // messages use the field names btCancel and btConfirm.
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        missingId = "btCancel";
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        missingId = "btConfirm";
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        missingId = "et";
        break missingId;
      }

      // All three views exist at this point. The root must also be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LayoutHomePageEditRemarksBinding((LinearLayout) rootView, btCancel, btConfirm, et);
    }
    // Reached only by a break. A root with both buttons but no et gives a message ending in et.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
