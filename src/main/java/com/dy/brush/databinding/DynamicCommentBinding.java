/*
 * Wraps an inflated comment-row layout and exposes its fifteen child views as typed public fields,
 * so callers skip repeated lookups. Both inflate overloads end in bind, which finds every child by
 * resource ID, casts it to its declared widget type and throws a NullPointerException naming the
 * first absent view. The constructor is private and only bind calls it, after every lookup has
 * returned non-null, so each field of a built binding is non-null. An instance holds no other
 * state and never changes after construction.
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
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.brush.widget.mention.MentionTextView;
import com.dy.dylib.weight.CircleImageView;

/**
 * A view binding class for the layout file {@code R.layout.dynamic_comment}.
 *
 * <p>Class properties contain {@link View} references (with {@code final} visibility)
 * obtained from {@link View#findViewById(int)} calls with appropriate view ID values
 *
 * <p>Class provides a {@link #inflate(LayoutInflater)} method which is the easiest way to
 * create a binding instance.
 */
public final class DynamicCommentBinding implements ViewBinding {
    /**
     * The view handed to bind, stored after bind casts it to LinearLayout; getRoot returns it
     * without another lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.child_comment_count; the field and the name reported on failure use the
     * camelCase form, not the resource name.
     */
    public final TextView childCommentCount;

    /**
     * Typed as the project's MentionTextView, so bind casts the view under R.id.commitContent to
     * that class and a plain TextView there would throw ClassCastException.
     */
    public final MentionTextView commitContent;

    public final LinearLayout commitContentReplyContainer;

    public final LinearLayout commitLayout;

    public final MentionTextView commitMessage1;

    public final MentionTextView commitMessage2;

    public final TextView commitMessageMore;

    public final TextView headNickName;

    public final CircleImageView headPicture;

    public final TimeFormatTextView headTime;

    /**
     * Found under the snake_case ID R.id.iv_is_auth, while failures report it as ivIsAuth.
     */
    public final ImageView ivIsAuth;

    public final CheckBox like;

    public final TextView likeCount;

    /**
     * Found under R.id.ll_parent_comment_container; like the other fields it is set once and
     * cannot be replaced.
     */
    public final LinearLayout llParentCommentContainer;

    public final ImageView share;

    /**
     * Only stores references and checks nothing, because bind passes views it has already
     * null-checked.
     */
    private DynamicCommentBinding(@NonNull LinearLayout rootView, TextView childCommentCount,
            MentionTextView commitContent, LinearLayout commitContentReplyContainer,
            LinearLayout commitLayout, MentionTextView commitMessage1,
            MentionTextView commitMessage2, TextView commitMessageMore, TextView headNickName,
            CircleImageView headPicture, TimeFormatTextView headTime, ImageView ivIsAuth,
            CheckBox like, TextView likeCount, LinearLayout llParentCommentContainer,
            ImageView share) {
        this.rootView = rootView;
        this.childCommentCount = childCommentCount;
        this.commitContent = commitContent;
        this.commitContentReplyContainer = commitContentReplyContainer;
        this.commitLayout = commitLayout;
        this.commitMessage1 = commitMessage1;
        this.commitMessage2 = commitMessage2;
        this.commitMessageMore = commitMessageMore;
        this.headNickName = headNickName;
        this.headPicture = headPicture;
        this.headTime = headTime;
        this.ivIsAuth = ivIsAuth;
        this.like = like;
        this.likeCount = likeCount;
        this.llParentCommentContainer = llParentCommentContainer;
        this.share = share;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout, so callers can use layout
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no parent to build layout params for the root, so the
     * root's layout attributes from XML are not applied.
     */
    @NonNull
    public static DynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent must come with a non-null parent, since parent.addView is then called on it.
     */
    @NonNull
    public static DynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off here so the parent only supplies layout params; attaching, when
        // asked for, happens through addView below.
        View root = inflater.inflate(R.layout.dynamic_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so the lookups search the same view tree whether or
        // not it was added to parent.
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order; the first null stops the search, so later views are
     * not looked up and only one missing name is ever reported.
     */
    @NonNull
    public static DynamicCommentBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // A break out of this labeled block skips the return and lands on the throw; if every
        // check passes the block returns instead, so the throw runs only for a missing view.
        missingId: {
            // Set before each lookup; for example, if R.id.child_comment_count is absent the
            // message reads "Missing required view with ID: childCommentCount".
            missingId = "childCommentCount";
            // findViewById searches rootView and its descendants; the cast throws
            // ClassCastException if the view under this ID is not a TextView.
            TextView childCommentCount = (TextView) rootView.findViewById(R.id.child_comment_count);
            if (childCommentCount == null) {
                break missingId;
            }

            missingId = "commitContent";
            MentionTextView commitContent = (MentionTextView) rootView.findViewById(R.id.commitContent);
            if (commitContent == null) {
                break missingId;
            }

            missingId = "commitContentReplyContainer";
            LinearLayout commitContentReplyContainer = (LinearLayout) rootView.findViewById(R.id.commitContentReplyContainer);
            if (commitContentReplyContainer == null) {
                break missingId;
            }

            missingId = "commitLayout";
            LinearLayout commitLayout = (LinearLayout) rootView.findViewById(R.id.commitLayout);
            if (commitLayout == null) {
                break missingId;
            }

            missingId = "commitMessage1";
            MentionTextView commitMessage1 = (MentionTextView) rootView.findViewById(R.id.commitMessage1);
            if (commitMessage1 == null) {
                break missingId;
            }

            missingId = "commitMessage2";
            MentionTextView commitMessage2 = (MentionTextView) rootView.findViewById(R.id.commitMessage2);
            if (commitMessage2 == null) {
                break missingId;
            }

            missingId = "commitMessageMore";
            TextView commitMessageMore = (TextView) rootView.findViewById(R.id.commitMessageMore);
            if (commitMessageMore == null) {
                break missingId;
            }

            missingId = "headNickName";
            TextView headNickName = (TextView) rootView.findViewById(R.id.headNickName);
            if (headNickName == null) {
                break missingId;
            }

            missingId = "headPicture";
            CircleImageView headPicture = (CircleImageView) rootView.findViewById(R.id.headPicture);
            if (headPicture == null) {
                break missingId;
            }

            missingId = "headTime";
            TimeFormatTextView headTime = (TimeFormatTextView) rootView.findViewById(R.id.headTime);
            if (headTime == null) {
                break missingId;
            }

            missingId = "ivIsAuth";
            ImageView ivIsAuth = (ImageView) rootView.findViewById(R.id.iv_is_auth);
            if (ivIsAuth == null) {
                break missingId;
            }

            missingId = "like";
            CheckBox like = (CheckBox) rootView.findViewById(R.id.like);
            if (like == null) {
                break missingId;
            }

            missingId = "likeCount";
            TextView likeCount = (TextView) rootView.findViewById(R.id.likeCount);
            if (likeCount == null) {
                break missingId;
            }

            missingId = "llParentCommentContainer";
            LinearLayout llParentCommentContainer = (LinearLayout) rootView.findViewById(R.id.ll_parent_comment_container);
            if (llParentCommentContainer == null) {
                break missingId;
            }

            missingId = "share";
            ImageView share = (ImageView) rootView.findViewById(R.id.share);
            if (share == null) {
                break missingId;
            }

            // The root cast expects the layout's top element to be a LinearLayout; any other root
            // type throws ClassCastException here even when every child was found.
            return new DynamicCommentBinding((LinearLayout) rootView, childCommentCount,
                    commitContent, commitContentReplyContainer, commitLayout, commitMessage1,
                    commitMessage2, commitMessageMore, headNickName, headPicture, headTime,
                    ivIsAuth, like, likeCount, llParentCommentContainer, share);
        }
        // Reached only through a break, and each break follows an assignment, so missingId always
        // holds the name of the view that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
