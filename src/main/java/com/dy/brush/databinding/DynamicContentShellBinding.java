/*
 * Wraps an inflated shell layout with a LinearLayout root and two LinearLayout children, one under
 * R.id.ll_topic_container and one under R.id.rootContent. inflate builds the view tree and passes
 * it to bind, which looks up the two children in that order, casts each to LinearLayout and throws
 * a NullPointerException naming the first one not found. Only bind calls the private constructor,
 * so both fields of a built binding are non-null.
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

public final class DynamicContentShellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final LinearLayout llTopicContainer;

    public final LinearLayout rootContent;

    private DynamicContentShellBinding(@NonNull LinearLayout rootView,
            LinearLayout llTopicContainer, LinearLayout rootContent) {
        this.rootView = rootView;
        this.llTopicContainer = llTopicContainer;
        this.rootContent = rootContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicContentShellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicContentShellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off during inflation even when the caller asks for it; parent only
        // supplies layout params, and addView below attaches the root, so parent must not be null
        // in that case.
        View root = inflater.inflate(R.layout.dynamic_content_shell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicContentShellBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "llTopicContainer";
            // Looked up first, so if both children are absent the message names llTopicContainer.
            LinearLayout llTopicContainer = (LinearLayout) rootView.findViewById(R.id.ll_topic_container);
            if (llTopicContainer == null) {
                break missingId;
            }

            missingId = "rootContent";
            LinearLayout rootContent = (LinearLayout) rootView.findViewById(R.id.rootContent);
            if (rootContent == null) {
                break missingId;
            }

            // The root cast expects a LinearLayout at the top of the layout; any other type throws
            // ClassCastException here.
            return new DynamicContentShellBinding((LinearLayout) rootView, llTopicContainer,
                    rootContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
