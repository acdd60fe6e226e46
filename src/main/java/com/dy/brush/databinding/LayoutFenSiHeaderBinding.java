/*
 * Gives typed access to the layout_fen_si_header layout: a count text view and a RecyclerView
 * under a LinearLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up both children by ID and constructs the instance only if both exist, so both fields
 * are non-null afterwards.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class LayoutFenSiHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dynamicCount;

  @NonNull
  public final RecyclerView rvFenSiHeader;

  private LayoutFenSiHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView dynamicCount,
      @NonNull RecyclerView rvFenSiHeader) {
    this.rootView = rootView;
    this.dynamicCount = dynamicCount;
    this.rvFenSiHeader = rvFenSiHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFenSiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFenSiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and always false for attaching. A true
    // attachToParent then calls addView on parent, which must therefore be non-null.
    View root = inflater.inflate(R.layout.layout_fen_si_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFenSiHeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.dynamicCount;
      TextView dynamicCount = rootView.findViewById(id);
      if (dynamicCount == null) {
        missingId = "dynamicCount";
        break missingId;
      }

      // The ID is rv_fen_si_header, while the message recorded below uses the field name
      // rvFenSiHeader. An error therefore names the field, not the ID as written in the layout.
      id = R.id.rv_fen_si_header;
      RecyclerView rvFenSiHeader = rootView.findViewById(id);
      if (rvFenSiHeader == null) {
        missingId = "rvFenSiHeader";
        break missingId;
      }

      return new LayoutFenSiHeaderBinding((LinearLayout) rootView, dynamicCount, rvFenSiHeader);
    }
    // Reached only by a break. A root missing dynamicCount reports that name even if the
    // RecyclerView is also missing, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
