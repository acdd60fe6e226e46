/*
 * Binds the fragment_home_page_home layout, which has a LinearLayout root holding six TextViews, a
 * DiscolorButton and a RelativeLayout. The inflate methods build the tree from the layout resource
 * and delegate to bind. bind resolves the eight children by ID one after another and stops at the
 * first absent one with a NullPointerException naming it. Code that receives a binding can use its
 * public fields without null checks.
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

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;

public final class FragmentHomePageHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attach;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView city;

  @NonNull
  public final DiscolorButton confirm;

  @NonNull
  public final TextView favorite;

  @NonNull
  public final RelativeLayout handleFunBar;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final TextView signature;

  /**
   * Arguments follow the same order as the lookups in bind, and each is stored unchanged.
   */
  private FragmentHomePageHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView attach,
      @NonNull TextView birthday, @NonNull TextView city, @NonNull DiscolorButton confirm,
      @NonNull TextView favorite, @NonNull RelativeLayout handleFunBar, @NonNull TextView sendMsg,
      @NonNull TextView signature) {
    this.rootView = rootView;
    this.attach = attach;
    this.birthday = birthday;
    this.city = city;
    this.confirm = confirm;
    this.favorite = favorite;
    this.handleFunBar = handleFunBar;
    this.sendMsg = sendMsg;
    this.signature = signature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the parent's LayoutParams type apply to the root, even
    // though attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_home_page_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageHomeBinding bind(@NonNull View rootView) {
    // Both locals are assigned before each lookup, so whichever step breaks out leaves them
    // describing that step.
    int id;
    String missingName;
    missingId: {
      id = R.id.attach;
      missingName = "attach";
      TextView attach = rootView.findViewById(id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.birthday;
      missingName = "birthday";
      TextView birthday = rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.city;
      missingName = "city";
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.confirm;
      missingName = "confirm";
      // The lookup result is typed by the declared variable, so a view with ID confirm that is not
      // a DiscolorButton causes a ClassCastException rather than the missing-view error.
      DiscolorButton confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.favorite;
      missingName = "favorite";
      TextView favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.handle_fun_bar;
      missingName = "handleFunBar";
      RelativeLayout handleFunBar = rootView.findViewById(id);
      if (handleFunBar == null) {
        break missingId;
      }

      id = R.id.sendMsg;
      missingName = "sendMsg";
      TextView sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.signature;
      missingName = "signature";
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      // The root is cast without its own check; a layout whose root is not a LinearLayout fails
      // here only after all eight children were found.
      return new FragmentHomePageHomeBinding((LinearLayout) rootView, attach, birthday, city,
          confirm, favorite, handleFunBar, sendMsg, signature);
    }
    // If, say, sendMsg is the first null result, the message ends with sendMsg and signature is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
