/*
 * Binds the fragment_attention layout, a LinearLayout root with one EasyRecyclerView child,
 * easyRecycler. The two inflate overloads inflate the layout and pass the root to bind; bind
 * resolves easyRecycler by id and returns a binding whose field is non-null, or throws a
 * NullPointerException with that name.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public final class FragmentAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView easyRecycler;

  private FragmentAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView easyRecycler) {
    this.rootView = rootView;
    this.easyRecycler = easyRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is returned and can be added to parent below
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttentionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String idName;
    missingId: {
      id = R.id.easyRecycler;
      idName = "easyRecycler";
      EasyRecyclerView easyRecycler = rootView.findViewById(id);
      if (easyRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, else the cast throws ClassCastException even when an
      // easyRecycler child was found.
      return new FragmentAttentionBinding((LinearLayout) rootView, easyRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
