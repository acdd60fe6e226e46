/*
 * Wraps an inflated user-header layout rooted in a RelativeLayout and exposes seven typed
 * children: two TextViews, a TimeFormatTextView, two ImageViews, a CircleImageView and a nested
 * RelativeLayout. Both inflate overloads end in bind, which looks up each child by resource ID in
 * a fixed order, casts it and throws a NullPointerException naming the first one absent. Only bind
 * calls the private constructor, so every field of a built binding is non-null. IDs such as
 * R.id.headNickName, R.id.headTime and R.id.iv_is_auth also appear in the comment binding; each
 * binding searches only its own inflated tree.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.CircleImageView;

/**
 * A view binding class for the layout file {@code R.layout.dynamic_detail_user}.
 *
 * <p>Class properties contain {@link View} references (with {@code final} visibility)
 * obtained from {@link View#findViewById(int)} calls with appropriate view ID values
 *
 * <p>Class provides a {@link #inflate(LayoutInflater)} method which is the easiest way to
 * create a binding instance.
 */
public final class DynamicDetailUserBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout there; a root of another type throws
     * ClassCastException in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    public final TextView headInfo;

    public final TextView headNickName;

    /**
     * A RelativeLayout child separate from the root even though both share that type; bind finds
     * it under R.id.headPictureContainer.
     */
    public final RelativeLayout headPictureContainer;

    /**
     * Typed as the project's TimeFormatTextView, so a plain TextView under R.id.headTime throws
     * ClassCastException in bind.
     */
    public final TimeFormatTextView headTime;

    public final ImageView ivIsAuth;

    public final ImageView userLevel;

    public final CircleImageView userPicture;

    /**
     * Only stores references; bind has already null-checked every one before calling.
     */
    private DynamicDetailUserBinding(@NonNull RelativeLayout rootView, TextView headInfo,
            TextView headNickName, RelativeLayout headPictureContainer, TimeFormatTextView headTime,
            ImageView ivIsAuth, ImageView userLevel, CircleImageView userPicture) {
        this.rootView = rootView;
        this.headInfo = headInfo;
        this.headNickName = headNickName;
        this.headPictureContainer = headPictureContainer;
        this.headTime = headTime;
        this.ivIsAuth = ivIsAuth;
        this.userLevel = userLevel;
        this.userPicture = userPicture;
    }

    /**
     * Returns the root typed as RelativeLayout instead of the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicDetailUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off during inflation so parent only supplies layout params; addView
        // attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dynamic_detail_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the seven children in the order below and stops at the first null, so only the
     * earliest missing view in that order is reported.
     */
    @NonNull
    public static DynamicDetailUserBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            // For example, if R.id.headInfo is absent the block ends here and the message reads
            // "Missing required view with ID: headInfo".
            missingId = "headInfo";
            TextView headInfo = (TextView) rootView.findViewById(R.id.headInfo);
            if (headInfo == null) {
                break missingId;
            }

            missingId = "headNickName";
            TextView headNickName = (TextView) rootView.findViewById(R.id.headNickName);
            if (headNickName == null) {
                break missingId;
            }

            missingId = "headPictureContainer";
            RelativeLayout headPictureContainer = (RelativeLayout) rootView.findViewById(R.id.headPictureContainer);
            if (headPictureContainer == null) {
                break missingId;
            }

            missingId = "headTime";
            TimeFormatTextView headTime = (TimeFormatTextView) rootView.findViewById(R.id.headTime);
            if (headTime == null) {
                break missingId;
            }

            missingId = "ivIsAuth";
            // Uses the snake_case resource name iv_is_auth while failures report it as ivIsAuth.
            ImageView ivIsAuth = (ImageView) rootView.findViewById(R.id.iv_is_auth);
            if (ivIsAuth == null) {
                break missingId;
            }

            missingId = "userLevel";
            ImageView userLevel = (ImageView) rootView.findViewById(R.id.userLevel);
            if (userLevel == null) {
                break missingId;
            }

            missingId = "userPicture";
            CircleImageView userPicture = (CircleImageView) rootView.findViewById(R.id.userPicture);
            if (userPicture == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the root cast still throws
            // ClassCastException if the top element is not a RelativeLayout.
            return new DynamicDetailUserBinding((RelativeLayout) rootView, headInfo, headNickName,
                    headPictureContainer, headTime, ivIsAuth, userLevel, userPicture);
        }
        // Reached only through a break, each made after missingId was set, so the message names
        // the view that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
