/*
 * Binds the fragment_teach layout, a ScrollView root, to its two LinearLayout children found by
 * teach_left_ll and teach_right_ll. inflate builds the tree and delegates to bind, which requires
 * both children and throws naming the first one absent.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

public final class FragmentTeachBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout teachLeftLl;

    @NonNull
    public final LinearLayout teachRightLl;

    private FragmentTeachBinding(@NonNull ScrollView rootView, @NonNull LinearLayout teachLeftLl,
                                 @NonNull LinearLayout teachRightLl) {
        this.rootView = rootView;
        this.teachLeftLl = teachLeftLl;
        this.teachRightLl = teachRightLl;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's own ScrollView, not the parent, is passed to
        // bind.
        View root = inflater.inflate(R.layout.fragment_teach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeachBinding bind(@NonNull View rootView) {
        String id;
        missingId:
        {
            id = "teachLeftLl";
            LinearLayout teachLeftLl = rootView.findViewById(R.id.teach_left_ll);
            if (teachLeftLl != null) {
                id = "teachRightLl";
                LinearLayout teachRightLl = rootView.findViewById(R.id.teach_right_ll);
                if (teachRightLl != null) {
                    // The ScrollView cast throws ClassCastException when bind is given a root of
                    // another type.
                    return new FragmentTeachBinding((ScrollView) rootView, teachLeftLl, teachRightLl);
                }
                // Only the right view can be absent here, and the jump past the block keeps id as
                // "teachRightLl". If the left lookup fails, control falls out of the block with id
                // still "teachLeftLl".
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
