/*
 * Binds the fragment_follow_list layout, whose LinearLayout root holds an EasyRecyclerView, a
 * RecyclerView, an ArcLayout, a CircleImageView and several plain layouts, text and image views.
 * Callers either use one of the two inflate methods or pass an already inflated view to bind.
 * Every path ends in bind, which resolves all seven children by ID in a fixed order and fails on
 * the first missing one. The resulting object only holds references and adds no state of its own.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.ArcLayout;
import com.dy.dylib.weight.CircleImageView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public final class FragmentFollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All seven public fields are final and set once in the private constructor, so a binding cannot
   * be re-pointed at other views; a new layout instance needs a new bind call.
   */
  @NonNull
  public final EasyRecyclerView easyRecycler;

  @NonNull
  public final LinearLayout followAllLy;

  @NonNull
  public final TextView followAllNameTv;

  @NonNull
  public final ArcLayout followAllSectionHeadAl;

  @NonNull
  public final CircleImageView followAllUserHeadIv;

  @NonNull
  public final RecyclerView followHeadRv;

  @NonNull
  public final ImageView followSectionAllFgIv;

  private FragmentFollowListBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView easyRecycler, @NonNull LinearLayout followAllLy,
      @NonNull TextView followAllNameTv, @NonNull ArcLayout followAllSectionHeadAl,
      @NonNull CircleImageView followAllUserHeadIv, @NonNull RecyclerView followHeadRv,
      @NonNull ImageView followSectionAllFgIv) {
    this.rootView = rootView;
    this.easyRecycler = easyRecycler;
    this.followAllLy = followAllLy;
    this.followAllNameTv = followAllNameTv;
    this.followAllSectionHeadAl = followAllSectionHeadAl;
    this.followAllUserHeadIv = followAllUserHeadIv;
    this.followHeadRv = followHeadRv;
    this.followSectionAllFgIv = followSectionAllFgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters from the XML are not resolved
    // against any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowListBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the current lookup only; the error message reports missingName,
    // the field name, rather than this number.
    int id;
    String missingName;
    missingId: {
      id = R.id.easyRecycler;
      missingName = "easyRecycler";
      // findViewById also matches the root itself and searches all descendants, so the first view
      // with this ID anywhere in the tree is taken; if that view is not an EasyRecyclerView, the
      // assignment throws ClassCastException instead of reaching the null check.
      EasyRecyclerView easyRecycler = rootView.findViewById(id);
      if (easyRecycler == null) {
        break missingId;
      }

      id = R.id.follow_all_ly;
      missingName = "followAllLy";
      LinearLayout followAllLy = rootView.findViewById(id);
      if (followAllLy == null) {
        break missingId;
      }

      id = R.id.follow_all_name_tv;
      missingName = "followAllNameTv";
      TextView followAllNameTv = rootView.findViewById(id);
      if (followAllNameTv == null) {
        break missingId;
      }

      id = R.id.follow_all_section_head_al;
      missingName = "followAllSectionHeadAl";
      ArcLayout followAllSectionHeadAl = rootView.findViewById(id);
      if (followAllSectionHeadAl == null) {
        break missingId;
      }

      id = R.id.follow_all_user_head_iv;
      missingName = "followAllUserHeadIv";
      CircleImageView followAllUserHeadIv = rootView.findViewById(id);
      if (followAllUserHeadIv == null) {
        break missingId;
      }

      id = R.id.follow_head_rv;
      missingName = "followHeadRv";
      RecyclerView followHeadRv = rootView.findViewById(id);
      if (followHeadRv == null) {
        break missingId;
      }

      id = R.id.follow_section_all_fg_iv;
      missingName = "followSectionAllFgIv";
      ImageView followSectionAllFgIv = rootView.findViewById(id);
      if (followSectionAllFgIv == null) {
        break missingId;
      }

      return new FragmentFollowListBinding((LinearLayout) rootView, easyRecycler, followAllLy,
          followAllNameTv, followAllSectionHeadAl, followAllUserHeadIv, followHeadRv,
          followSectionAllFgIv);
    }
    // This line is reached only through a break, so missingName holds the name set just before the
    // failing lookup, for example followHeadRv when the sixth lookup returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
