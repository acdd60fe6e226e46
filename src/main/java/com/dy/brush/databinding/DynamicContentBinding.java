/*
 * Wraps an inflated content layout and exposes nineteen typed child views: a ConstraintLayout,
 * several LinearLayouts and TextViews, two CircleImageViews, a CheckBox, an ImageView, two
 * Folder3TextViews and two plain Views. Both inflate overloads funnel into bind, which looks up
 * each child by resource ID in a fixed order, casts it to its field type and throws a
 * NullPointerException naming the first absent one. Only bind calls the private constructor, so
 * every field of a built binding is non-null. The funSpaceLine and viewSp children are kept as
 * plain View with no cast, so any view type under those IDs is accepted.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.Folder3TextView;
import com.dy.dylib.weight.CircleImageView;

/**
 * A view binding class for the layout file {@code R.layout.dynamic_content}.
 *
 * <p>Class properties contain {@link View} references (with {@code final} visibility)
 * obtained from {@link View#findViewById(int)} calls with appropriate view ID values
 *
 * <p>Class provides a {@link #inflate(LayoutInflater)} method which is the easiest way to
 * create a binding instance.
 */
public final class DynamicContentBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout there; getRoot returns it as is.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child typed as ConstraintLayout; bind casts the view under
     * R.id.attachTopicContainer to it, so another type there throws ClassCastException.
     */
    public final ConstraintLayout attachTopicContainer;

    public final TextView commentCount;

    public final LinearLayout commentDynamic;

    /**
     * Found under R.id.dynamic_comment_content_tv1; its sibling below uses the matching _tv2 ID,
     * and failures report the camelCase field name, not the resource name.
     */
    public final TextView dynamicCommentContentTv1;

    public final TextView dynamicCommentContentTv2;

    public final CircleImageView dynamicCommentHeadIv1;

    public final CircleImageView dynamicCommentHeadIv2;

    public final LinearLayout dynamicCommentLl;

    public final LinearLayout forwardDynamic;

    /**
     * Kept as plain View, so bind does no cast for it and only a missing ID can make its lookup
     * fail.
     */
    public final View funSpaceLine;

    public final LinearLayout functionGroup;

    public final LinearLayout llCommonContainer;

    /**
     * Typed as CheckBox, so bind casts the view under R.id.loveCount to CheckBox and another
     * widget type there throws ClassCastException.
     */
    public final CheckBox loveCount;

    public final TextView shareCount;

    /**
     * Both speakContent and speakTitle are typed as the project's Folder3TextView, so a plain
     * TextView under either ID throws ClassCastException in bind.
     */
    public final Folder3TextView speakContent;

    public final Folder3TextView speakTitle;

    public final ImageView topIcon;

    public final TextView topNameTv;

    /**
     * Found under R.id.view_sp and, like funSpaceLine, stored without a cast.
     */
    public final View viewSp;

    /**
     * Only stores the references; all null checks have already been done in bind, the sole caller.
     */
    private DynamicContentBinding(@NonNull LinearLayout rootView,
            ConstraintLayout attachTopicContainer, TextView commentCount, LinearLayout commentDynamic,
            TextView dynamicCommentContentTv1, TextView dynamicCommentContentTv2,
            CircleImageView dynamicCommentHeadIv1, CircleImageView dynamicCommentHeadIv2,
            LinearLayout dynamicCommentLl, LinearLayout forwardDynamic, View funSpaceLine,
            LinearLayout functionGroup, LinearLayout llCommonContainer, CheckBox loveCount,
            TextView shareCount, Folder3TextView speakContent, Folder3TextView speakTitle,
            ImageView topIcon, TextView topNameTv, View viewSp) {
        this.rootView = rootView;
        this.attachTopicContainer = attachTopicContainer;
        this.commentCount = commentCount;
        this.commentDynamic = commentDynamic;
        this.dynamicCommentContentTv1 = dynamicCommentContentTv1;
        this.dynamicCommentContentTv2 = dynamicCommentContentTv2;
        this.dynamicCommentHeadIv1 = dynamicCommentHeadIv1;
        this.dynamicCommentHeadIv2 = dynamicCommentHeadIv2;
        this.dynamicCommentLl = dynamicCommentLl;
        this.forwardDynamic = forwardDynamic;
        this.funSpaceLine = funSpaceLine;
        this.functionGroup = functionGroup;
        this.llCommonContainer = llCommonContainer;
        this.loveCount = loveCount;
        this.shareCount = shareCount;
        this.speakContent = speakContent;
        this.speakTitle = speakTitle;
        this.topIcon = topIcon;
        this.topNameTv = topNameTv;
        this.viewSp = viewSp;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout so callers need no cast to use
     * layout methods.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent layout params are generated for the root and nothing
     * is attached.
     */
    @NonNull
    public static DynamicContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays off during inflation so the parent only shapes layout params; addView
        // below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dynamic_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs nineteen lookups in the order below and stops at the first null, so if several
     * views are absent only the earliest in this order is named.
     */
    @NonNull
    public static DynamicContentBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // A break from this labeled block skips the return and reaches the throw; finishing every
        // check returns instead, so the throw runs only for a missing view.
        missingId: {
            // For example, if R.id.attachTopicContainer is absent the block ends at once and the
            // message reads "Missing required view with ID: attachTopicContainer".
            missingId = "attachTopicContainer";
            ConstraintLayout attachTopicContainer = (ConstraintLayout) rootView.findViewById(R.id.attachTopicContainer);
            if (attachTopicContainer == null) {
                break missingId;
            }

            missingId = "commentCount";
            TextView commentCount = (TextView) rootView.findViewById(R.id.commentCount);
            if (commentCount == null) {
                break missingId;
            }

            missingId = "commentDynamic";
            LinearLayout commentDynamic = (LinearLayout) rootView.findViewById(R.id.commentDynamic);
            if (commentDynamic == null) {
                break missingId;
            }

            missingId = "dynamicCommentContentTv1";
            TextView dynamicCommentContentTv1 = (TextView) rootView.findViewById(R.id.dynamic_comment_content_tv1);
            if (dynamicCommentContentTv1 == null) {
                break missingId;
            }

            missingId = "dynamicCommentContentTv2";
            TextView dynamicCommentContentTv2 = (TextView) rootView.findViewById(R.id.dynamic_comment_content_tv2);
            if (dynamicCommentContentTv2 == null) {
                break missingId;
            }

            missingId = "dynamicCommentHeadIv1";
            CircleImageView dynamicCommentHeadIv1 = (CircleImageView) rootView.findViewById(R.id.dynamic_comment_head_iv1);
            if (dynamicCommentHeadIv1 == null) {
                break missingId;
            }

            missingId = "dynamicCommentHeadIv2";
            CircleImageView dynamicCommentHeadIv2 = (CircleImageView) rootView.findViewById(R.id.dynamic_comment_head_iv2);
            if (dynamicCommentHeadIv2 == null) {
                break missingId;
            }

            missingId = "dynamicCommentLl";
            LinearLayout dynamicCommentLl = (LinearLayout) rootView.findViewById(R.id.dynamic_comment_ll);
            if (dynamicCommentLl == null) {
                break missingId;
            }

            missingId = "forwardDynamic";
            LinearLayout forwardDynamic = (LinearLayout) rootView.findViewById(R.id.forwardDynamic);
            if (forwardDynamic == null) {
                break missingId;
            }

            missingId = "funSpaceLine";
            // Result used without a cast, so this lookup can only fail by returning null.
            View funSpaceLine = rootView.findViewById(R.id.funSpaceLine);
            if (funSpaceLine == null) {
                break missingId;
            }

            missingId = "functionGroup";
            LinearLayout functionGroup = (LinearLayout) rootView.findViewById(R.id.functionGroup);
            if (functionGroup == null) {
                break missingId;
            }

            missingId = "llCommonContainer";
            // Found under R.id.ll_common_container; the reported name is llCommonContainer.
            LinearLayout llCommonContainer = (LinearLayout) rootView.findViewById(R.id.ll_common_container);
            if (llCommonContainer == null) {
                break missingId;
            }

            missingId = "loveCount";
            CheckBox loveCount = (CheckBox) rootView.findViewById(R.id.loveCount);
            if (loveCount == null) {
                break missingId;
            }

            missingId = "shareCount";
            TextView shareCount = (TextView) rootView.findViewById(R.id.shareCount);
            if (shareCount == null) {
                break missingId;
            }

            missingId = "speakContent";
            Folder3TextView speakContent = (Folder3TextView) rootView.findViewById(R.id.speakContent);
            if (speakContent == null) {
                break missingId;
            }

            missingId = "speakTitle";
            Folder3TextView speakTitle = (Folder3TextView) rootView.findViewById(R.id.speakTitle);
            if (speakTitle == null) {
                break missingId;
            }

            missingId = "topIcon";
            ImageView topIcon = (ImageView) rootView.findViewById(R.id.topIcon);
            if (topIcon == null) {
                break missingId;
            }

            missingId = "topNameTv";
            TextView topNameTv = (TextView) rootView.findViewById(R.id.topNameTv);
            if (topNameTv == null) {
                break missingId;
            }

            missingId = "viewSp";
            // Last lookup; passing it means every required child was found and the binding can be
            // built.
            View viewSp = rootView.findViewById(R.id.view_sp);
            if (viewSp == null) {
                break missingId;
            }

            // The root cast expects the layout's top element to be a LinearLayout; another root
            // type throws ClassCastException here after all nineteen children were found.
            return new DynamicContentBinding((LinearLayout) rootView, attachTopicContainer,
                    commentCount, commentDynamic, dynamicCommentContentTv1, dynamicCommentContentTv2,
                    dynamicCommentHeadIv1, dynamicCommentHeadIv2, dynamicCommentLl, forwardDynamic,
                    funSpaceLine, functionGroup, llCommonContainer, loveCount, shareCount,
                    speakContent, speakTitle, topIcon, topNameTv, viewSp);
        }
        // Reached only through a break, each made right after missingId was set, so the message
        // names the view that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
