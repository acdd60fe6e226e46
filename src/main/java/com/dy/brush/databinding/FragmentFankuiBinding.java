/*
 * Binds the fragment_fankui layout: a LinearLayout root with three EditText fields, content, phone
 * and title, and a DiscolorButton, submit. inflate produces the tree and passes it to bind, which
 * resolves the four children in the order content, phone, submit, title and builds the binding
 * only when each is present. Field names match the resource id names, so an error message names
 * the id directly.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;

public final class FragmentFankuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText phone;

  @NonNull
  public final DiscolorButton submit;

  @NonNull
  public final EditText title;

  private FragmentFankuiBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull EditText phone, @NonNull DiscolorButton submit, @NonNull EditText title) {
    this.rootView = rootView;
    this.content = content;
    this.phone = phone;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFankuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFankuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view is returned; attachToParent true then adds it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fankui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFankuiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String idName;
    missingId: {
      id = R.id.content;
      idName = "content";
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.phone;
      idName = "phone";
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.submit;
      idName = "submit";
      // A view with id submit that is not a DiscolorButton throws ClassCastException on this
      // assignment instead of the missing-view error.
      DiscolorButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      idName = "title";
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order content, phone, submit, title; three of
      // them are EditTexts, so swapping two here would still compile and bind the wrong fields.
      return new FragmentFankuiBinding((LinearLayout) rootView, content, phone, submit, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
