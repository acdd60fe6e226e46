/*
 * Gives typed, final references to the eighteen views of the push_set_dialog layout: fourteen
 * buttons, three text fields and one ScrollView, each looked up by id. inflate builds the layout
 * and passes its top view to bind; bind can also be called on a view that is already inflated.
 * bind checks each lookup in field order and either returns a complete binding or throws, so no
 * field of a returned binding is null.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class PushSetDialogBinding implements ViewBinding {
  /**
   * This is the view passed to bind, exposed only through getRoot. The layoutRoot field is
   * separate: bind finds it by id and requires it to exist.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btAddtag;

  @NonNull
  public final Button btChecktag;

  @NonNull
  public final Button btCleantag;

  @NonNull
  public final Button btDeletealias;

  @NonNull
  public final Button btDeletetag;

  @NonNull
  public final Button btGetalias;

  @NonNull
  public final Button btGetalltag;

  @NonNull
  public final Button btSetalias;

  @NonNull
  public final Button btSetmobileNumber;

  @NonNull
  public final Button btSettag;

  @NonNull
  public final Button buSetTime;

  @NonNull
  public final EditText etAlias;

  @NonNull
  public final EditText etMobilenumber;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final ScrollView layoutRoot;

  @NonNull
  public final Button setStyle0;

  @NonNull
  public final Button setStyle1;

  @NonNull
  public final Button setStyle2;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check;
   * nothing here validates again.
   */
  private PushSetDialogBinding(@NonNull ScrollView rootView, @NonNull Button btAddtag,
      @NonNull Button btChecktag, @NonNull Button btCleantag, @NonNull Button btDeletealias,
      @NonNull Button btDeletetag, @NonNull Button btGetalias, @NonNull Button btGetalltag,
      @NonNull Button btSetalias, @NonNull Button btSetmobileNumber, @NonNull Button btSettag,
      @NonNull Button buSetTime, @NonNull EditText etAlias, @NonNull EditText etMobilenumber,
      @NonNull EditText etTag, @NonNull ScrollView layoutRoot, @NonNull Button setStyle0,
      @NonNull Button setStyle1, @NonNull Button setStyle2) {
    this.rootView = rootView;
    this.btAddtag = btAddtag;
    this.btChecktag = btChecktag;
    this.btCleantag = btCleantag;
    this.btDeletealias = btDeletealias;
    this.btDeletetag = btDeletetag;
    this.btGetalias = btGetalias;
    this.btGetalltag = btGetalltag;
    this.btSetalias = btSetalias;
    this.btSetmobileNumber = btSetmobileNumber;
    this.btSettag = btSettag;
    this.buSetTime = buSetTime;
    this.etAlias = etAlias;
    this.etMobilenumber = etMobilenumber;
    this.etTag = etTag;
    this.layoutRoot = layoutRoot;
    this.setStyle0 = setStyle0;
    this.setStyle1 = setStyle1;
    this.setStyle2 = setStyle2;
  }

  /**
   * Returns the top view of the bound tree. After the one-argument inflate this view has no
   * parent, and the caller must place it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static PushSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when the caller asks to attach. With attach true the
    // inflater would return the parent, not the layout's top view, and bind must receive the
    // latter.
    View root = inflater.inflate(R.layout.push_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the view already attached to
    // parent.
    return bind(root);
  }

  /**
   * The view must be a ScrollView, and findViewById must locate all eighteen ids in its subtree;
   * each absent id comes back as null and stops the lookup chain.
   */
  @NonNull
  public static PushSetDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's field name.
    String missingId;
    // Checks run in field order, so when both et_alias and et_tag are absent, etAlias is the name
    // reported and et_tag is never looked up.
    missingId: {
      missingId = "btAddtag";
      Button btAddtag = rootView.findViewById(R.id.bt_addtag);
      if (btAddtag == null) {
        break missingId;
      }

      missingId = "btChecktag";
      Button btChecktag = rootView.findViewById(R.id.bt_checktag);
      if (btChecktag == null) {
        break missingId;
      }

      missingId = "btCleantag";
      Button btCleantag = rootView.findViewById(R.id.bt_cleantag);
      if (btCleantag == null) {
        break missingId;
      }

      missingId = "btDeletealias";
      Button btDeletealias = rootView.findViewById(R.id.bt_deletealias);
      if (btDeletealias == null) {
        break missingId;
      }

      missingId = "btDeletetag";
      Button btDeletetag = rootView.findViewById(R.id.bt_deletetag);
      if (btDeletetag == null) {
        break missingId;
      }

      missingId = "btGetalias";
      Button btGetalias = rootView.findViewById(R.id.bt_getalias);
      if (btGetalias == null) {
        break missingId;
      }

      missingId = "btGetalltag";
      Button btGetalltag = rootView.findViewById(R.id.bt_getalltag);
      if (btGetalltag == null) {
        break missingId;
      }

      missingId = "btSetalias";
      Button btSetalias = rootView.findViewById(R.id.bt_setalias);
      if (btSetalias == null) {
        break missingId;
      }

      missingId = "btSetmobileNumber";
      Button btSetmobileNumber = rootView.findViewById(R.id.bt_setmobileNumber);
      if (btSetmobileNumber == null) {
        break missingId;
      }

      missingId = "btSettag";
      Button btSettag = rootView.findViewById(R.id.bt_settag);
      if (btSettag == null) {
        break missingId;
      }

      missingId = "buSetTime";
      Button buSetTime = rootView.findViewById(R.id.bu_setTime);
      if (buSetTime == null) {
        break missingId;
      }

      missingId = "etAlias";
      EditText etAlias = rootView.findViewById(R.id.et_alias);
      if (etAlias == null) {
        break missingId;
      }

      missingId = "etMobilenumber";
      EditText etMobilenumber = rootView.findViewById(R.id.et_mobilenumber);
      if (etMobilenumber == null) {
        break missingId;
      }

      missingId = "etTag";
      EditText etTag = rootView.findViewById(R.id.et_tag);
      if (etTag == null) {
        break missingId;
      }

      missingId = "layoutRoot";
      ScrollView layoutRoot = rootView.findViewById(R.id.layout_root);
      if (layoutRoot == null) {
        break missingId;
      }

      missingId = "setStyle0";
      Button setStyle0 = rootView.findViewById(R.id.setStyle0);
      if (setStyle0 == null) {
        break missingId;
      }

      missingId = "setStyle1";
      Button setStyle1 = rootView.findViewById(R.id.setStyle1);
      if (setStyle1 == null) {
        break missingId;
      }

      missingId = "setStyle2";
      Button setStyle2 = rootView.findViewById(R.id.setStyle2);
      if (setStyle2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView; another type with every id
      // present fails here with ClassCastException, not with the null-check message.
      return new PushSetDialogBinding((ScrollView) rootView, btAddtag, btChecktag, btCleantag,
          btDeletealias, btDeletetag, btGetalias, btGetalltag, btSetalias, btSetmobileNumber,
          btSettag, buSetTime, etAlias, etMobilenumber, etTag, layoutRoot, setStyle0, setStyle1,
          setStyle2);
    }
    // Reached only after a break, so missingId is always set, for example "Missing required view
    // with ID: btSettag". The message uses field names, not resource names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
