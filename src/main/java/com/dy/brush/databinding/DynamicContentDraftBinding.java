package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

/**
 * A view binding class for the layout file {@code R.layout.dynamic_content_draft}.
 *
 * <p>Class properties contain {@link View} references (with {@code final} visibility)
 * obtained from {@link View#findViewById(int)} calls with appropriate view ID values
 *
 * <p>Class provides a {@link #inflate(LayoutInflater)} method which is the easiest way to
 * create a binding instance.
 */
public final class DynamicContentDraftBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Non-null once bind() returns, like every field here.
     */
    public final ImageView deleteBtn;

    public final CardView rootContent;

    private DynamicContentDraftBinding(@NonNull CardView rootView, ImageView deleteBtn,
            CardView rootContent) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.rootContent = rootContent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicContentDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicContentDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_content_draft, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DynamicContentDraftBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "deleteBtn";
            ImageView deleteBtn = (ImageView) rootView.findViewById(R.id.deleteBtn);
            if (deleteBtn == null) {
                break missingId;
            }

            missingId = "rootContent";
            // findViewById also matches the view it is called on. If the root itself carried this
            // ID, rootContent would be the root object.
            CardView rootContent = (CardView) rootView.findViewById(R.id.rootContent);
            if (rootContent == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException.
            return new DynamicContentDraftBinding((CardView) rootView, deleteBtn, rootContent);
        }
        // Names only the first missing view; deleteBtn is checked before rootContent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
