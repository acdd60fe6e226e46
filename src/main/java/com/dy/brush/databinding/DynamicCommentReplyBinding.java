/*
 * Wraps the root of an inflated reply layout whose top element is an ArcLayout; the binding
 * exposes no child views, only that root. Both inflate overloads end in bind, which rejects a null
 * view and casts it to ArcLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.ArcLayout;

/**
 * A view binding class for the layout file {@code R.layout.dynamic_comment_reply}.
 *
 * <p>Class provides a {@link #inflate(LayoutInflater)} method which is the easiest way to
 * create a binding instance.
 */
public final class DynamicCommentReplyBinding implements ViewBinding {
    @NonNull
    private final ArcLayout rootView;

    private DynamicCommentReplyBinding(@NonNull ArcLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ArcLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off during inflation so the parent only supplies layout params; addView
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dynamic_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicCommentReplyBinding bind(@NonNull View rootView) {
        // With no child lookups, the root itself is the only check, and the message holds just the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DynamicCommentReplyBinding((ArcLayout) rootView);
    }
}
