/*
 * Binds the article-content editor layout activity_edit_article_content to typed fields. These
 * include action-bar items, a title and a top-name text, a community-choice text, an emoji-capable
 * input, a face icon with an emoji menu container, a ScrollView and a bottom function row. inflate
 * builds the tree and delegates to bind, which looks up fourteen views by id in field-name order
 * and stops at the first one missing. The top view is stored as rootLayout and returned by
 * getRoot, while the public rootView field holds a separate inner LinearLayout found under
 * R.id.root_view.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public final class ActivityEditArticleContentBinding implements ViewBinding {
    /**
     * The tree's top view, returned by getRoot. It is kept apart from the public rootView field,
     * which is an inner child, not this root.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView actionBarLeft;

    @NonNull
    public final TextView actionBarRight;

    @NonNull
    public final TextView actionBarTitle;

    @NonNull
    public final LinearLayout bottomFunction;

    @NonNull
    public final TextView choiceCommunityPostTv;

    @NonNull
    public final ImageView commitAiTe;

    @NonNull
    public final FrameLayout emojiconMenuContainer;

    /**
     * The input uses the emoji library's EmojiconEditText, so the layout must declare that class
     * under R.id.inputContent.
     */
    @NonNull
    public final EmojiconEditText inputContent;

    @NonNull
    public final ImageView ivFaceNormal;

    /**
     * Not the layout root: bind fills it from a child with id root_view, so it can differ from
     * what getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ScrollView sv;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView topNameTv;

    /**
     * Bound as a plain View, so any view class under R.id.view satisfies the lookup.
     */
    @NonNull
    public final View view;

    /**
     * Parameter order matters: the first argument is the top view and the eleventh is the inner
     * root_view child. Swapping them would make getRoot return the inner layout.
     */
    private ActivityEditArticleContentBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView actionBarLeft, @NonNull TextView actionBarRight,
            @NonNull TextView actionBarTitle, @NonNull LinearLayout bottomFunction,
            @NonNull TextView choiceCommunityPostTv, @NonNull ImageView commitAiTe,
            @NonNull FrameLayout emojiconMenuContainer, @NonNull EmojiconEditText inputContent,
            @NonNull ImageView ivFaceNormal, @NonNull LinearLayout rootView,
            @NonNull ScrollView sv, @NonNull TextView title, @NonNull TextView topNameTv,
            @NonNull View view) {
        this.rootLayout = rootLayout;
        this.actionBarLeft = actionBarLeft;
        this.actionBarRight = actionBarRight;
        this.actionBarTitle = actionBarTitle;
        this.bottomFunction = bottomFunction;
        this.choiceCommunityPostTv = choiceCommunityPostTv;
        this.commitAiTe = commitAiTe;
        this.emojiconMenuContainer = emojiconMenuContainer;
        this.inputContent = inputContent;
        this.ivFaceNormal = ivFaceNormal;
        this.rootView = rootView;
        this.sv = sv;
        this.title = title;
        this.topNameTv = topNameTv;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityEditArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditArticleContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned View as the layout root for bind; a later
        // addView attaches it only when requested, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.activity_edit_article_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditArticleContentBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up last; reported if it is missing.
        String missingId;
        // Each field name is recorded before its lookup, and a break skips to the throw. For
        // example, a layout missing R.id.emojicon_menu_container gives "Missing required view with
        // ID: emojiconMenuContainer".
        missingId: {
            missingId = "actionBarLeft";
            ImageView actionBarLeft = rootView.findViewById(R.id.action_bar_left);
            if (actionBarLeft == null) {
                break missingId;
            }

            missingId = "actionBarRight";
            // The right action-bar item is resolved through com.dy.dylib's R class, not the app's,
            // and is typed as TextView here.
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

            missingId = "bottomFunction";
            LinearLayout bottomFunction = rootView.findViewById(R.id.bottomFunction);
            if (bottomFunction == null) {
                break missingId;
            }

            missingId = "choiceCommunityPostTv";
            TextView choiceCommunityPostTv = rootView.findViewById(R.id.choice_community_post_tv);
            if (choiceCommunityPostTv == null) {
                break missingId;
            }

            missingId = "commitAiTe";
            ImageView commitAiTe = rootView.findViewById(R.id.commitAiTe);
            if (commitAiTe == null) {
                break missingId;
            }

            missingId = "emojiconMenuContainer";
            FrameLayout emojiconMenuContainer = rootView.findViewById(R.id.emojicon_menu_container);
            if (emojiconMenuContainer == null) {
                break missingId;
            }

            missingId = "inputContent";
            EmojiconEditText inputContent = rootView.findViewById(R.id.inputContent);
            if (inputContent == null) {
                break missingId;
            }

            missingId = "ivFaceNormal";
            ImageView ivFaceNormal = rootView.findViewById(R.id.iv_face_normal);
            if (ivFaceNormal == null) {
                break missingId;
            }

            missingId = "rootView";
            // The local is named rootView2 because rootView is already the method's parameter; the
            // reported name stays "rootView" to match the field.
            LinearLayout rootView2 = rootView.findViewById(R.id.root_view);
            if (rootView2 == null) {
                break missingId;
            }

            missingId = "sv";
            ScrollView sv = rootView.findViewById(R.id.sv);
            if (sv == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "topNameTv";
            TextView topNameTv = rootView.findViewById(R.id.topNameTv);
            if (topNameTv == null) {
                break missingId;
            }

            missingId = "view";
            // The final lookup; with all fourteen found, the constructor receives only non-null
            // children.
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            // The parameter rootView becomes rootLayout, the getRoot value, and rootView2 becomes
            // the public rootView field; the cast requires the top view to be a LinearLayout.
            return new ActivityEditArticleContentBinding((LinearLayout) rootView, actionBarLeft,
                    actionBarRight, actionBarTitle, bottomFunction, choiceCommunityPostTv,
                    commitAiTe, emojiconMenuContainer, inputContent, ivFaceNormal, rootView2, sv,
                    title, topNameTv, view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
