/*
 * Binds the article-editing layout activity_edit_article to typed fields. It covers an action bar
 * group with left, right and title texts, a title input and an origin input, a rich-text editor
 * inside a ScrollView, and a bottom function row with an image button. The inflate overloads build
 * the tree and pass it to bind, which resolves eleven views by id in field-name order and
 * constructs the holder only after all are found. Unlike the other layouts here, the root is a
 * RelativeLayout, and getRoot returns that type.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.sendtion.xrichtext.RichTextEditor;

public final class ActivityEditArticleBinding implements ViewBinding {
    /**
     * The root is a RelativeLayout here, so bind's cast and getRoot's return type both depend on
     * the layout's top element staying of that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout actionBarGroup;

    @NonNull
    public final TextView actionBarLeft;

    @NonNull
    public final TextView actionBarRight;

    @NonNull
    public final TextView actionBarTitle;

    @NonNull
    public final LinearLayout articleFullView;

    @NonNull
    public final LinearLayout bottomFunction;

    @NonNull
    public final ImageView commitTu;

    @NonNull
    public final RichTextEditor contentEdit;

    @NonNull
    public final EditText originate;

    @NonNull
    public final ScrollView sv;

    @NonNull
    public final EditText title;

    /**
     * Private, so instances come only from bind, with all eleven children already checked for
     * null.
     */
    private ActivityEditArticleBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout actionBarGroup, @NonNull TextView actionBarLeft,
            @NonNull TextView actionBarRight, @NonNull TextView actionBarTitle,
            @NonNull LinearLayout articleFullView, @NonNull LinearLayout bottomFunction,
            @NonNull ImageView commitTu, @NonNull RichTextEditor contentEdit,
            @NonNull EditText originate, @NonNull ScrollView sv, @NonNull EditText title) {
        this.rootView = rootView;
        this.actionBarGroup = actionBarGroup;
        this.actionBarLeft = actionBarLeft;
        this.actionBarRight = actionBarRight;
        this.actionBarTitle = actionBarTitle;
        this.articleFullView = articleFullView;
        this.bottomFunction = bottomFunction;
        this.commitTu = commitTu;
        this.contentEdit = contentEdit;
        this.originate = originate;
        this.sv = sv;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached so bind gets the layout root; when attachToParent is
        // true it is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_edit_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditArticleBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up last; reported if it is missing.
        String missingId;
        // A labelled block stands in for eleven nested checks. Each step writes the field name
        // before its lookup, so the first absent view decides the message; if both sv and title
        // are missing, "sv" is reported.
        missingId: {
            missingId = "actionBarGroup";
            LinearLayout actionBarGroup = rootView.findViewById(R.id.actionBarGroup);
            if (actionBarGroup == null) {
                break missingId;
            }

            missingId = "actionBarLeft";
            // The left action-bar item is bound as a TextView here, while other screens bind the
            // same id as an ImageView; the layout's element type must match this field.
            TextView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
            if (actionBarLeft == null) {
                break missingId;
            }

            missingId = "actionBarRight";
            // This id comes from the com.dy.dylib R class rather than the app's, so the view must
            // carry the library-declared action_bar_right id.
            TextView actionBarRight = rootView.findViewById(com.dy.dylib.R.id.action_bar_right);
            if (actionBarRight == null) {
                break missingId;
            }

            missingId = "actionBarTitle";
            // The id is the app's own action bar title.
            TextView actionBarTitle = rootView.findViewById(com.dy.brush.R.id.action_bar_title);
            if (actionBarTitle == null) {
                break missingId;
            }

            missingId = "articleFullView";
            LinearLayout articleFullView = rootView.findViewById(R.id.articleFullView);
            if (articleFullView == null) {
                break missingId;
            }

            missingId = "bottomFunction";
            LinearLayout bottomFunction = rootView.findViewById(R.id.bottomFunction);
            if (bottomFunction == null) {
                break missingId;
            }

            missingId = "commitTu";
            // The image field commitTu is looked up under R.id.commitTu, a name that shares
            // nothing with the bottomFunction row it sits next to.
            ImageView commitTu = rootView.findViewById(R.id.commitTu);
            if (commitTu == null) {
                break missingId;
            }

            missingId = "contentEdit";
            // The editor is the xrichtext RichTextEditor type, so the layout must declare that
            // class under R.id.content_edit, or the assignment's cast fails.
            RichTextEditor contentEdit = rootView.findViewById(R.id.content_edit);
            if (contentEdit == null) {
                break missingId;
            }

            missingId = "originate";
            EditText originate = rootView.findViewById(R.id.originate);
            if (originate == null) {
                break missingId;
            }

            missingId = "sv";
            ScrollView sv = rootView.findViewById(R.id.sv);
            if (sv == null) {
                break missingId;
            }

            missingId = "title";
            // The last lookup; once it passes, every field named in the constructor has a non-null
            // view.
            EditText title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the root is any other class,
            // even though all eleven lookups succeeded.
            return new ActivityEditArticleBinding((RelativeLayout) rootView, actionBarGroup,
                    actionBarLeft, actionBarRight, actionBarTitle, articleFullView, bottomFunction,
                    commitTu, contentEdit, originate, sv, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
