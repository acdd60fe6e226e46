/*
 * Turns the fragment_rank_share layout into an object with one typed field per required child
 * view, so callers reach each view without repeated lookups. A caller either inflates through one
 * of the two inflate methods, which build the view tree and hand its root to bind, or calls bind
 * directly on a tree it already has. bind resolves all twenty-seven children by resource ID, in
 * alphabetical order of field name, and builds the object only if every one is found. The first
 * absent child ends the call with a NullPointerException naming its field. An instance keeps no
 * other state, and its references never change after construction.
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
 * The private constructor leaves bind as the only way to build an instance, and bind is what
 * guarantees every field is non-null; getRoot meets the ViewBinding contract by returning the
 * FrameLayout root.
 */
public final class FragmentRankShareBinding implements ViewBinding {
    /**
     * Typed FrameLayout because bind casts the view it is given to that class; it is not looked up
     * by ID, so it is the exact object passed to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is assigned once in the constructor from a lookup that bind has
     * already checked, so none is null on a built instance and none can be replaced.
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
     * ivShareIc and ivShareIcon come from the separate IDs iv_share_ic and iv_share_icon, and both
     * must exist in the layout; swapping them in bind would still compile because they share a
     * type.
     */
    @NonNull
    public final CircleImageView ivShareIc;

    @NonNull
    public final CircleImageView ivShareIcon;

    @NonNull
    public final LinearLayout llNumContainer;

    @NonNull
    public final LinearLayout llShareContainer;

    /**
     * Declared as LevelTextView, so the view under mine_head_level must be that class; the
     * assignment in bind casts the lookup result and throws ClassCastException for another type,
     * not the missing-view exception.
     */
    @NonNull
    public final LevelTextView mineHeadLevel;

    @NonNull
    public final TextView mineHeadSex;

    /**
     * qq, qqKj, saveLl, wxHy and wxPyq are all held as LinearLayout; as for every field, the type
     * must match what the layout declares for the ID, or the cast in bind fails.
     */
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
    public final TextView tvShareRankCount;

    @NonNull
    public final TextView tvShareRankTitle;

    @NonNull
    public final TextView tvShareTime;

    @NonNull
    public final LinearLayout wxHy;

    @NonNull
    public final LinearLayout wxPyq;

    /**
     * Takes the views in the same alphabetical order in which bind finds them; since many
     * parameters share a type, a reordered argument list would still compile while wiring views to
     * the wrong fields.
     */
    private FragmentRankShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv,
                                     @NonNull FrameLayout cancelFl,
                                     @NonNull ConstraintLayout consInfoContainer,
                                     @NonNull ConstraintLayout consShareRoot,
                                     @NonNull LinearLayout contentLl,
                                     @NonNull FrameLayout flRootContainer,
                                     @NonNull CircleImageView ivShareIc,
                                     @NonNull CircleImageView ivShareIcon,
                                     @NonNull LinearLayout llNumContainer,
                                     @NonNull LinearLayout llShareContainer,
                                     @NonNull LevelTextView mineHeadLevel,
                                     @NonNull TextView mineHeadSex,
                                     @NonNull LinearLayout qq,
                                     @NonNull LinearLayout qqKj,
                                     @NonNull LinearLayout reincarnation,
                                     @NonNull LinearLayout saveLl,
                                     @NonNull ImageView shareIv,
                                     @NonNull TextView tvCollectStatus,
                                     @NonNull TextView tvShareAppName,
                                     @NonNull TextView tvShareCount,
                                     @NonNull TextView tvShareLength,
                                     @NonNull TextView tvShareName,
                                     @NonNull TextView tvShareRankCount,
                                     @NonNull TextView tvShareRankTitle,
                                     @NonNull TextView tvShareTime,
                                     @NonNull LinearLayout wxHy,
                                     @NonNull LinearLayout wxPyq) {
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
        this.tvShareRankCount = tvShareRankCount;
        this.tvShareRankTitle = tvShareRankTitle;
        this.tvShareTime = tvShareTime;
        this.wxHy = wxHy;
        this.wxPyq = wxPyq;
    }

    /**
     * Returns the stored root without any lookup; it is the same object bind received, not a copy.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from any parent and stays
     * detached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentRankShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the parent is dereferenced to add the
     * view; with false, parent only supplies layout params for the root.
     */
    @NonNull
    public static FragmentRankShareBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here because with true the inflater would return the parent
        // rather than the layout's root, and bind would then search and cast the wrong view;
        // attaching is done by hand below instead.
        View root = inflater.inflate(R.layout.fragment_rank_share, parent, false);
        if (attachToParent) {
            // addView keeps the layout params the inflater created from parent, because the root
            // already carries them.
            parent.addView(root);
        }
        // bind runs after attaching, so if a required child is absent the exception is thrown
        // while root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all required IDs, whether it was just inflated or
     * obtained elsewhere; rootView itself must be a FrameLayout.
     */
    @NonNull
    public static FragmentRankShareBinding bind(@NonNull View rootView) {
        // Holds the field name of the view currently being looked up and is updated before each
        // lookup, so whichever lookup fails, the exception message names that view.
        String id;
        // Each successful lookup opens the next nested if. A null at any depth skips all deeper
        // lookups and leaves this block, reaching the throw with id naming the view that failed.
        missingId:
        {
            // The string is the resource ID in camelCase, with back_iv becoming backIv, so it
            // matches the field name rather than the XML ID.
            id = "backIv";
            // findViewById checks rootView and then its descendants and returns the first view
            // with that ID, so if the ID appears twice only one of those views is bound.
            ImageView backIv = rootView.findViewById(R.id.back_iv);
            if (backIv != null) {
                // Example: with back_iv present and cancel_fl absent, id is now "cancelFl" and the
                // lookup returns null. The call throws "Missing required view with ID: cancelFl"
                // without looking up any later view.
                id = "cancelFl";
                FrameLayout cancelFl = rootView.findViewById(R.id.cancel_fl);
                if (cancelFl != null) {
                    id = "consInfoContainer";
                    ConstraintLayout consInfoContainer = rootView.findViewById(R.id.cons_info_container);
                    if (consInfoContainer != null) {
                        id = "consShareRoot";
                        ConstraintLayout consShareRoot = rootView.findViewById(R.id.cons_share_root);
                        if (consShareRoot != null) {
                            id = "contentLl";
                            LinearLayout contentLl = rootView.findViewById(R.id.content_ll);
                            if (contentLl != null) {
                                id = "flRootContainer";
                                FrameLayout flRootContainer = rootView.findViewById(R.id.fl_root_container);
                                if (flRootContainer != null) {
                                    id = "ivShareIc";
                                    CircleImageView ivShareIc = rootView.findViewById(R.id.iv_share_ic);
                                    if (ivShareIc != null) {
                                        id = "ivShareIcon";
                                        CircleImageView ivShareIcon = rootView.findViewById(R.id.iv_share_icon);
                                        if (ivShareIcon != null) {
                                            id = "llNumContainer";
                                            LinearLayout llNumContainer = rootView.findViewById(R.id.ll_num_container);
                                            if (llNumContainer != null) {
                                                id = "llShareContainer";
                                                LinearLayout llShareContainer = rootView.findViewById(R.id.ll_share_container);
                                                if (llShareContainer != null) {
                                                    id = "mineHeadLevel";
                                                    LevelTextView mineHeadLevel = rootView.findViewById(R.id.mine_head_level);
                                                    if (mineHeadLevel != null) {
                                                        id = "mineHeadSex";
                                                        // mineHeadSex is a plain TextView, so any TextView
                                                        // subclass under mine_head_sex passes, unlike the
                                                        // stricter LevelTextView lookup just above.
                                                        TextView mineHeadSex = rootView.findViewById(R.id.mine_head_sex);
                                                        if (mineHeadSex != null) {
                                                            id = "qq";
                                                            LinearLayout qq = rootView.findViewById(R.id.qq);
                                                            if (qq != null) {
                                                                id = "qqKj";
                                                                LinearLayout qqKj = rootView.findViewById(R.id.qq_kj);
                                                                if (qqKj != null) {
                                                                    id = "reincarnation";
                                                                    LinearLayout reincarnation = rootView.findViewById(R.id.reincarnation);
                                                                    if (reincarnation != null) {
                                                                        id = "saveLl";
                                                                        LinearLayout saveLl = rootView.findViewById(R.id.save_ll);
                                                                        if (saveLl != null) {
                                                                            id = "shareIv";
                                                                            ImageView shareIv = rootView.findViewById(R.id.share_iv);
                                                                            if (shareIv != null) {
                                                                                id = "tvCollectStatus";
                                                                                TextView tvCollectStatus = rootView.findViewById(R.id.tv_collect_status);
                                                                                if (tvCollectStatus != null) {
                                                                                    id = "tvShareAppName";
                                                                                    TextView tvShareAppName = rootView.findViewById(R.id.tv_share_app_name);
                                                                                    if (tvShareAppName != null) {
                                                                                        id = "tvShareCount";
                                                                                        TextView tvShareCount = rootView.findViewById(R.id.tv_share_count);
                                                                                        if (tvShareCount != null) {
                                                                                            id = "tvShareLength";
                                                                                            TextView tvShareLength = rootView.findViewById(R.id.tv_share_length);
                                                                                            if (tvShareLength != null) {
                                                                                                id = "tvShareName";
                                                                                                TextView tvShareName = rootView.findViewById(R.id.tv_share_name);
                                                                                                if (tvShareName != null) {
                                                                                                    id = "tvShareRankCount";
                                                                                                    TextView tvShareRankCount = rootView.findViewById(R.id.tv_share_rank_count);
                                                                                                    if (tvShareRankCount != null) {
                                                                                                        id = "tvShareRankTitle";
                                                                                                        TextView tvShareRankTitle = rootView.findViewById(R.id.tv_share_rank_title);
                                                                                                        if (tvShareRankTitle != null) {
                                                                                                            id = "tvShareTime";
                                                                                                            TextView tvShareTime = rootView.findViewById(R.id.tv_share_time);
                                                                                                            if (tvShareTime != null) {
                                                                                                                id = "wxHy";
                                                                                                                LinearLayout wxHy = rootView.findViewById(R.id.wx_hy);
                                                                                                                if (wxHy != null) {
                                                                                                                    id = "wxPyq";
                                                                                                                    LinearLayout wxPyq = rootView.findViewById(R.id.wx_pyq);
                                                                                                                    if (wxPyq != null) {
                                                                                                                        // Reached only after all twenty-seven lookups
                                                                                                                        // returned non-null. The FrameLayout cast of
                                                                                                                        // rootView happens only now, so a root of the wrong
                                                                                                                        // class shows up as ClassCastException only when
                                                                                                                        // every child is present; otherwise the missing-view
                                                                                                                        // exception comes first.
                                                                                                                        return new FragmentRankShareBinding((FrameLayout) rootView,
                                                                                                                                backIv, cancelFl, consInfoContainer, consShareRoot,
                                                                                                                                contentLl, flRootContainer, ivShareIc, ivShareIcon,
                                                                                                                                llNumContainer, llShareContainer, mineHeadLevel,
                                                                                                                                mineHeadSex, qq, qqKj, reincarnation, saveLl, shareIv,
                                                                                                                                tvCollectStatus, tvShareAppName, tvShareCount,
                                                                                                                                tvShareLength, tvShareName, tvShareRankCount,
                                                                                                                                tvShareRankTitle, tvShareTime, wxHy, wxPyq);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first absent view in lookup order, so when several are absent, the one
        // whose field name sorts first alphabetically is named.
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
