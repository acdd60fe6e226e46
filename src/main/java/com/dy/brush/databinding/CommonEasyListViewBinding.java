/*
 * Binds the common_easy_list_view layout, whose root is an EasyRecyclerView from the
 * easyrecyclerview library. bind casts the root to that class and also looks up the easyRecycler
 * ID, throwing if it is absent, so both fields are set before the binding is returned.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public final class CommonEasyListViewBinding implements ViewBinding {
  @NonNull
  private final EasyRecyclerView rootView;

  @NonNull
  public final EasyRecyclerView easyRecycler;

  private CommonEasyListViewBinding(@NonNull EasyRecyclerView rootView,
      @NonNull EasyRecyclerView easyRecycler) {
    this.rootView = rootView;
    this.easyRecycler = easyRecycler;
  }

  @Override
  @NonNull
  public EasyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEasyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEasyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below attaches the root when asked, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_easy_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEasyListViewBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself, so if the root has the easyRecycler ID, this
    // field and getRoot refer to the same view.
    EasyRecyclerView easyRecycler = (EasyRecyclerView) rootView.findViewById(R.id.easyRecycler);
    if (easyRecycler == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("easyRecycler"));
    }

    return new CommonEasyListViewBinding((EasyRecyclerView) rootView, easyRecycler);
  }
}
