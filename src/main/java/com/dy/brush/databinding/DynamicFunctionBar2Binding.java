/*
 * Wraps an inflated bar layout with a LinearLayout root holding a CheckBox under R.id.checkLike
 * and a LinearLayout under R.id.funBarComment. Both inflate overloads end in bind, which looks up
 * the two children in that order, casts them and throws a NullPointerException naming the first
 * one missing. Only bind calls the private constructor, so both fields of a built binding are
 * non-null.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class DynamicFunctionBar2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final CheckBox checkLike;

    public final LinearLayout funBarComment;

    private DynamicFunctionBar2Binding(@NonNull LinearLayout rootView, CheckBox checkLike,
            LinearLayout funBarComment) {
        this.rootView = rootView;
        this.checkLike = checkLike;
        this.funBarComment = funBarComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicFunctionBar2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicFunctionBar2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is off during inflation so parent only supplies layout params; addView below
        // attaches the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dynamic_function_bar2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicFunctionBar2Binding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            // Checked first, so if both children are absent the message names checkLike.
            missingId = "checkLike";
            CheckBox checkLike = (CheckBox) rootView.findViewById(R.id.checkLike);
            if (checkLike == null) {
                break missingId;
            }

            missingId = "funBarComment";
            LinearLayout funBarComment = (LinearLayout) rootView.findViewById(R.id.funBarComment);
            if (funBarComment == null) {
                break missingId;
            }

            // The root cast expects a LinearLayout at the top of the layout; another type throws
            // ClassCastException even when both children were found.
            return new DynamicFunctionBar2Binding((LinearLayout) rootView, checkLike, funBarComment);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
