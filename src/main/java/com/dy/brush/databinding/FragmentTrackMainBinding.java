/*
 * Binds the fragment_track_main layout, a LinearLayout root holding one EpoxyRecyclerView, the
 * list view from the Airbnb Epoxy library. inflate creates the tree and hands its root to bind,
 * which resolves the single child.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dy.brush.R;

public final class FragmentTrackMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    private FragmentTrackMainBinding(@NonNull LinearLayout rootView, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrackMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrackMainBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached, so bind always receives the LinearLayout itself; a
        // caller asking to attach must supply a non-null parent.
        View root = inflater.inflate(R.layout.fragment_track_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrackMainBinding bind(@NonNull View rootView) {
        String id = "recyclerView";
        EpoxyRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // With only one required view, no chained checks are needed, and id stays "recyclerView"
        // for the message.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
        // The cast throws ClassCastException if rootView is not a LinearLayout.
        return new FragmentTrackMainBinding((LinearLayout) rootView, recyclerView);
    }
}
