/*
 * Binds the dynamic-detail layout activity_dynamic_detail to typed fields: an app bar, a toolbar,
 * a tab strip and two FrameLayout slots, one for the head and one for page content. The inflate
 * overloads create the tree and delegate to bind, which finds the five views by id in field-name
 * order. The holder is built only when every view is present; otherwise a NullPointerException
 * names the first missing field. getRoot gives the top LinearLayout, which callers set as the
 * screen's content.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.tab.TabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 动态详情的界面布局
 */
public final class ActivityDynamicDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FrameLayout dynamicDetailHead;

    @NonNull
    public final FrameLayout fragmentPage;

    /**
     * Typed as the app's own TabLayout from com.dy.brush.widget.tab, not the Material one, so the
     * layout must declare that class under navTab.
     */
    @NonNull
    public final TabLayout navTab;

    @NonNull
    public final Toolbar toolbar;

    private ActivityDynamicDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull FrameLayout dynamicDetailHead,
            @NonNull FrameLayout fragmentPage, @NonNull TabLayout navTab,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.dynamicDetailHead = dynamicDetailHead;
        this.fragmentPage = fragmentPage;
        this.navTab = navTab;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still passing parent keeps the returned View as the
        // layout root; the separate addView then attaches it when attachToParent is true, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up last; reported if it is missing.
        String missingId;
        // Each lookup first stores its field name; breaking out jumps straight to the throw with
        // that name. For example, a layout without R.id.toolbar but with the other four views ends
        // with "Missing required view with ID: toolbar".
        missingId: {
            missingId = "appbar";
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            missingId = "dynamicDetailHead";
            FrameLayout dynamicDetailHead = rootView.findViewById(R.id.dynamicDetailHead);
            if (dynamicDetailHead == null) {
                break missingId;
            }

            missingId = "fragmentPage";
            FrameLayout fragmentPage = rootView.findViewById(R.id.fragmentPage);
            if (fragmentPage == null) {
                break missingId;
            }

            missingId = "navTab";
            // findViewById's generic result is cast on assignment, so a view of a different class
            // under this id throws ClassCastException rather than reaching the break.
            TabLayout navTab = rootView.findViewById(R.id.navTab);
            if (navTab == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // All five children have been found here; the root cast fails with ClassCastException
            // if the tree's top view is not a LinearLayout.
            return new ActivityDynamicDetailBinding((LinearLayout) rootView, appbar,
                    dynamicDetailHead, fragmentPage, navTab, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
