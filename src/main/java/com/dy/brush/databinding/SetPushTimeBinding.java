/*
 * Gives typed access to the set_push_time layout: a ScrollView root, a Button, seven CheckBoxes,
 * two TimePickers and a nested ScrollView. Callers get an instance only through inflate or bind.
 * inflate builds the tree from the layout resource and hands it to bind, which resolves all eleven
 * views by ID before calling the private constructor. The binding only stores references; it adds
 * no listeners or state of its own.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class SetPushTimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buSetTime;

  @NonNull
  public final CheckBox cbFriday;

  @NonNull
  public final CheckBox cbMonday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final CheckBox cbThursday;

  @NonNull
  public final CheckBox cbTuesday;

  @NonNull
  public final CheckBox cbWednesday;

  @NonNull
  public final TimePicker endTime;

  /**
   * layoutRoot is found by ID like any other view. findViewById also matches the view it is called
   * on, so if the root itself carries layout_root, this field and getRoot() are the same object.
   */
  @NonNull
  public final ScrollView layoutRoot;

  @NonNull
  public final TimePicker startTime;

  /**
   * Private, so bind is the only way to get an instance, and every argument reaching here has
   * already been null-checked.
   */
  private SetPushTimeBinding(@NonNull ScrollView rootView, @NonNull Button buSetTime,
      @NonNull CheckBox cbFriday, @NonNull CheckBox cbMonday, @NonNull CheckBox cbSaturday,
      @NonNull CheckBox cbSunday, @NonNull CheckBox cbThursday, @NonNull CheckBox cbTuesday,
      @NonNull CheckBox cbWednesday, @NonNull TimePicker endTime, @NonNull ScrollView layoutRoot,
      @NonNull TimePicker startTime) {
    this.rootView = rootView;
    this.buSetTime = buSetTime;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.endTime = endTime;
    this.layoutRoot = layoutRoot;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPushTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and adds the view by hand afterwards. parent may
   * therefore be null only when attachToParent is false; otherwise parent.addView throws.
   */
  @NonNull
  public static SetPushTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_push_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPushTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingId;
    // Lookups run in alphabetical order of field name, so when several views are absent the
    // exception names the earliest one. For example, with both cb_monday and end_time missing it
    // reports cbMonday.
    missingId: {
      id = R.id.bu_setTime;
      Button buSetTime = rootView.findViewById(id);
      if (buSetTime == null) {
        missingId = "buSetTime";
        break missingId;
      }

      id = R.id.cb_friday;
      CheckBox cbFriday = rootView.findViewById(id);
      if (cbFriday == null) {
        missingId = "cbFriday";
        break missingId;
      }

      id = R.id.cb_monday;
      CheckBox cbMonday = rootView.findViewById(id);
      if (cbMonday == null) {
        missingId = "cbMonday";
        break missingId;
      }

      id = R.id.cb_saturday;
      CheckBox cbSaturday = rootView.findViewById(id);
      if (cbSaturday == null) {
        missingId = "cbSaturday";
        break missingId;
      }

      id = R.id.cb_sunday;
      CheckBox cbSunday = rootView.findViewById(id);
      if (cbSunday == null) {
        missingId = "cbSunday";
        break missingId;
      }

      id = R.id.cb_thursday;
      CheckBox cbThursday = rootView.findViewById(id);
      if (cbThursday == null) {
        missingId = "cbThursday";
        break missingId;
      }

      id = R.id.cb_tuesday;
      CheckBox cbTuesday = rootView.findViewById(id);
      if (cbTuesday == null) {
        missingId = "cbTuesday";
        break missingId;
      }

      id = R.id.cb_wednesday;
      CheckBox cbWednesday = rootView.findViewById(id);
      if (cbWednesday == null) {
        missingId = "cbWednesday";
        break missingId;
      }

      id = R.id.end_time;
      TimePicker endTime = rootView.findViewById(id);
      if (endTime == null) {
        missingId = "endTime";
        break missingId;
      }

      id = R.id.layout_root;
      ScrollView layoutRoot = rootView.findViewById(id);
      if (layoutRoot == null) {
        missingId = "layoutRoot";
        break missingId;
      }

      id = R.id.start_time;
      TimePicker startTime = rootView.findViewById(id);
      if (startTime == null) {
        missingId = "startTime";
        break missingId;
      }

      // The cast needs the passed root to be a ScrollView; any other root type throws
      // ClassCastException after all lookups have passed.
      return new SetPushTimeBinding((ScrollView) rootView, buSetTime, cbFriday, cbMonday,
          cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, endTime, layoutRoot, startTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
