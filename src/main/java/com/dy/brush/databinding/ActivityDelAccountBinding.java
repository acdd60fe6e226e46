/*
 * Binds the account-deletion layout activity_del_account to typed fields. Callers get an instance
 * from an inflate overload, which builds the view tree and passes it to bind, or they call bind on
 * a tree they already have. bind finds the content input, the phone and title texts and the submit
 * button by id, and constructs the holder only after all four are found. If any view is missing,
 * binding stops with a NullPointerException that names the field. getRoot then returns the top
 * LinearLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.DiscolorButton;

/**
 * 注销账号界面
 */
public final class ActivityDelAccountBinding implements ViewBinding {
    /**
     * Top of the inflated tree, kept private so callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText content;

    @NonNull
    public final TextView phone;

    @NonNull
    public final DiscolorButton submit;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, after each child reference has been checked as
     * non-null.
     */
    private ActivityDelAccountBinding(@NonNull LinearLayout rootView,
            @NonNull EditText content, @NonNull TextView phone, @NonNull DiscolorButton submit,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.phone = phone;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDelAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given, so the returned View is
        // the layout root itself and not the parent, which is what bind needs. When attachToParent
        // is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_del_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDelAccountBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up last; reported if it is missing.
        String missingId;
        // Each step records a field name before its lookup, so a break lands on the throw with the
        // first view not found. Lookups go in field-name order: if both phone and title are
        // missing, only "phone" is reported.
        missingId: {
            missingId = "content";
            EditText content = rootView.findViewById(R.id.content);
            if (content == null) {
                break missingId;
            }

            missingId = "phone";
            TextView phone = rootView.findViewById(R.id.phone);
            if (phone == null) {
                break missingId;
            }

            missingId = "submit";
            DiscolorButton submit = rootView.findViewById(R.id.submit);
            if (submit == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new ActivityDelAccountBinding((LinearLayout) rootView, content, phone, submit,
                    title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
