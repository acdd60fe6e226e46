/*
 * Binds the views of the fragment_track_record_share layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind resolves every listed ID under that root and throws a NullPointerException naming the
 * first one it cannot find. Only bind calls the private constructor, so every public field of a
 * returned instance refers to a view found in that layout. getRoot hands back the top FrameLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.LevelTextView;
import com.dy.dylib.weight.CircleImageView;

/**
 * Implements the androidx ViewBinding contract, which asks only for getRoot; the rest are the
 * layout's views as public final fields, set once in the constructor and never reassigned.
 */
public final class FragmentTrackRecordShareBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot so its static type
   * stays FrameLayout rather than View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * One public field per ID that bind looks up, in the same order as those lookups and the
   * constructor parameters.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout cancelFl;

  @NonNull
  public final ConstraintLayout consInfoContainer;

  @NonNull
  public final ConstraintLayout consShareRoot;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final FrameLayout flRootContainer;

  /**
   * ivShareIc and ivShareIcon are two separate CircleImageView entries with IDs iv_share_ic and
   * iv_share_icon; pick by ID when editing either.
   */
  @NonNull
  public final CircleImageView ivShareIc;

  @NonNull
  public final CircleImageView ivShareIcon;

  @NonNull
  public final LinearLayout llNumContainer;

  @NonNull
  public final LinearLayout llShareContainer;

  @NonNull
  public final LinearLayout llTakeOhoto;

  /**
   * Typed as LevelTextView, so the view with ID mine_head_level must be that class or a subclass,
   * or the implicit cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LevelTextView mineHeadLevel;

  @NonNull
  public final TextView mineHeadSex;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout qqKj;

  @NonNull
  public final LinearLayout reincarnation;

  @NonNull
  public final LinearLayout saveLl;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView tvCollectStatus;

  @NonNull
  public final TextView tvShareAppName;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvShareLength;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final LinearLayout wxHy;

  @NonNull
  public final LinearLayout wxPyq;

  /**
   * Private, so bind is the only way to build an instance; it stores references without checks
   * because bind has already rejected every null, and argument order must match the field order
   * bind passes.
   */
  private FragmentTrackRecordShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout cancelFl, @NonNull ConstraintLayout consInfoContainer,
      @NonNull ConstraintLayout consShareRoot, @NonNull LinearLayout contentLl,
      @NonNull FrameLayout flRootContainer, @NonNull CircleImageView ivShareIc,
      @NonNull CircleImageView ivShareIcon, @NonNull LinearLayout llNumContainer,
      @NonNull LinearLayout llShareContainer, @NonNull LinearLayout llTakeOhoto,
      @NonNull LevelTextView mineHeadLevel, @NonNull TextView mineHeadSex, @NonNull LinearLayout qq,
      @NonNull LinearLayout qqKj, @NonNull LinearLayout reincarnation,
      @NonNull LinearLayout saveLl, @NonNull ImageView shareIv, @NonNull TextView tvCollectStatus,
      @NonNull TextView tvShareAppName, @NonNull TextView tvShareCount,
      @NonNull TextView tvShareLength, @NonNull TextView tvShareName, @NonNull TextView tvShareTime,
      @NonNull TextView tvShareTitle, @NonNull LinearLayout wxHy, @NonNull LinearLayout wxPyq) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cancelFl = cancelFl;
    this.consInfoContainer = consInfoContainer;
    this.consShareRoot = consShareRoot;
    this.contentLl = contentLl;
    this.flRootContainer = flRootContainer;
    this.ivShareIc = ivShareIc;
    this.ivShareIcon = ivShareIcon;
    this.llNumContainer = llNumContainer;
    this.llShareContainer = llShareContainer;
    this.llTakeOhoto = llTakeOhoto;
    this.mineHeadLevel = mineHeadLevel;
    this.mineHeadSex = mineHeadSex;
    this.qq = qq;
    this.qqKj = qqKj;
    this.reincarnation = reincarnation;
    this.saveLl = saveLl;
    this.shareIv = shareIv;
    this.tvCollectStatus = tvCollectStatus;
    this.tvShareAppName = tvShareAppName;
    this.tvShareCount = tvShareCount;
    this.tvShareLength = tvShareLength;
    this.tvShareName = tvShareName;
    this.tvShareTime = tvShareTime;
    this.tvShareTitle = tvShareTitle;
    this.wxHy = wxHy;
    this.wxPyq = wxPyq;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to FrameLayout, so callers get the concrete
   * type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with no parent, LayoutInflater builds no layout
   * params for the root, so its layout_ attributes are ignored until a container supplies params.
   */
  @NonNull
  public static FragmentTrackRecordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackRecordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the layout's own root rather
    // than parent; passing parent still lets the root's layout_ attributes become params suited to
    // that parent type.
    View root = inflater.inflate(R.layout.fragment_track_record_share, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added here, before bind
    // runs, so the returned binding's root is already in the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, not only one from inflate; findViewById
   * searches rootView and its descendants only, so views elsewhere in the window are never picked
   * up.
   */
  @NonNull
  public static FragmentTrackRecordShareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is named in the exception.
    int id;
    String missingName;
    // A failed lookup breaks out of this labeled block straight to the throw below; reaching the
    // return inside it means all 27 views were found.
    missingId: {
      // id and missingName are updated together before each lookup, so when a break fires
      // missingName names exactly the lookup that failed; only the name reaches the message.
      id = R.id.back_iv;
      missingName = "backIv";
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      // Example: if back_iv is found but cancel_fl is not, the break here leaves missingName as
      // cancelFl, the exception reads Missing required view with ID: cancelFl, and the backIv
      // already found is dropped.
      id = R.id.cancel_fl;
      missingName = "cancelFl";
      FrameLayout cancelFl = rootView.findViewById(id);
      if (cancelFl == null) {
        break missingId;
      }

      id = R.id.cons_info_container;
      missingName = "consInfoContainer";
      ConstraintLayout consInfoContainer = rootView.findViewById(id);
      if (consInfoContainer == null) {
        break missingId;
      }

      id = R.id.cons_share_root;
      missingName = "consShareRoot";
      ConstraintLayout consShareRoot = rootView.findViewById(id);
      if (consShareRoot == null) {
        break missingId;
      }

      id = R.id.content_ll;
      missingName = "contentLl";
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.fl_root_container;
      missingName = "flRootContainer";
      FrameLayout flRootContainer = rootView.findViewById(id);
      if (flRootContainer == null) {
        break missingId;
      }

      id = R.id.iv_share_ic;
      missingName = "ivShareIc";
      CircleImageView ivShareIc = rootView.findViewById(id);
      if (ivShareIc == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      missingName = "ivShareIcon";
      CircleImageView ivShareIcon = rootView.findViewById(id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.ll_num_container;
      missingName = "llNumContainer";
      LinearLayout llNumContainer = rootView.findViewById(id);
      if (llNumContainer == null) {
        break missingId;
      }

      id = R.id.ll_share_container;
      missingName = "llShareContainer";
      LinearLayout llShareContainer = rootView.findViewById(id);
      if (llShareContainer == null) {
        break missingId;
      }

      id = R.id.ll_take_ohoto;
      missingName = "llTakeOhoto";
      LinearLayout llTakeOhoto = rootView.findViewById(id);
      if (llTakeOhoto == null) {
        break missingId;
      }

      id = R.id.mine_head_level;
      missingName = "mineHeadLevel";
      LevelTextView mineHeadLevel = rootView.findViewById(id);
      if (mineHeadLevel == null) {
        break missingId;
      }

      id = R.id.mine_head_sex;
      missingName = "mineHeadSex";
      TextView mineHeadSex = rootView.findViewById(id);
      if (mineHeadSex == null) {
        break missingId;
      }

      id = R.id.qq;
      missingName = "qq";
      LinearLayout qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qq_kj;
      missingName = "qqKj";
      LinearLayout qqKj = rootView.findViewById(id);
      if (qqKj == null) {
        break missingId;
      }

      id = R.id.reincarnation;
      missingName = "reincarnation";
      LinearLayout reincarnation = rootView.findViewById(id);
      if (reincarnation == null) {
        break missingId;
      }

      id = R.id.save_ll;
      missingName = "saveLl";
      LinearLayout saveLl = rootView.findViewById(id);
      if (saveLl == null) {
        break missingId;
      }

      id = R.id.share_iv;
      missingName = "shareIv";
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.tv_collect_status;
      missingName = "tvCollectStatus";
      TextView tvCollectStatus = rootView.findViewById(id);
      if (tvCollectStatus == null) {
        break missingId;
      }

      id = R.id.tv_share_app_name;
      missingName = "tvShareAppName";
      TextView tvShareAppName = rootView.findViewById(id);
      if (tvShareAppName == null) {
        break missingId;
      }

      id = R.id.tv_share_count;
      missingName = "tvShareCount";
      TextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      id = R.id.tv_share_length;
      missingName = "tvShareLength";
      TextView tvShareLength = rootView.findViewById(id);
      if (tvShareLength == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      missingName = "tvShareName";
      TextView tvShareName = rootView.findViewById(id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      missingName = "tvShareTime";
      TextView tvShareTime = rootView.findViewById(id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      missingName = "tvShareTitle";
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.wx_hy;
      missingName = "wxHy";
      LinearLayout wxHy = rootView.findViewById(id);
      if (wxHy == null) {
        break missingId;
      }

      id = R.id.wx_pyq;
      missingName = "wxPyq";
      LinearLayout wxPyq = rootView.findViewById(id);
      if (wxPyq == null) {
        break missingId;
      }

      // The cast means the layout's root must be a FrameLayout; any other root type throws
      // ClassCastException here even after every lookup succeeded.
      return new FragmentTrackRecordShareBinding((FrameLayout) rootView, backIv, cancelFl,
          consInfoContainer, consShareRoot, contentLl, flRootContainer, ivShareIc, ivShareIcon,
          llNumContainer, llShareContainer, llTakeOhoto, mineHeadLevel, mineHeadSex, qq, qqKj,
          reincarnation, saveLl, shareIv, tvCollectStatus, tvShareAppName, tvShareCount,
          tvShareLength, tvShareName, tvShareTime, tvShareTitle, wxHy, wxPyq);
    }
    // Reached only through a break; the type thrown is NullPointerException even though the cause
    // is a view absent from the layout, so callers catching by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
