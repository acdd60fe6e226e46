/*
 * Wraps the draft-box layout activity_draft_box, whose root LinearLayout is the only view it
 * exposes. inflate builds the tree and bind wraps it without searching for any children.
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

public final class ActivityDraftBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityDraftBoxBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached, then added to parent only when asked; parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.activity_draft_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDraftBoxBinding bind(@NonNull View rootView) {
        // With no children to look up, a null root is the only case checked here; a root of
        // another type fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityDraftBoxBinding((LinearLayout) rootView);
    }
}
