/*
 * Binds the dynamic-post editor layout activity_edit_dynamic to typed fields. These cover a title
 * input, a mention-aware content editor with a count text, community and topic choice texts, a
 * horizontally scrolling media row with an append button, a face icon with an emoji menu
 * container, and an @-mention trigger. The inflate overloads create the tree and call bind, which
 * looks up thirteen views by id in field-name order and builds the holder only when all are
 * present. The top view is kept as rootLayout for getRoot, and the public rootView field is a
 * separate inner LinearLayout.
 */
package com.dy.brush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dy.brush.R;
import com.dy.brush.widget.mention.MentionEditText;

public final class ActivityEditDynamicBinding implements ViewBinding {
    /**
     * The top of the inflated tree and the value of getRoot; the public rootView field below is a
     * child view, not this one.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout appendMedia;

    @NonNull
    public final TextView choiceCommunityTv;

    @NonNull
    public final TextView choiceTopicTv;

    @NonNull
    public final EditText dynamicTitleEdit;

    /**
     * Typed as the app's MentionEditText, so the layout must declare that class under
     * R.id.editDynamicContent, or the cast on assignment fails.
     */
    @NonNull
    public final MentionEditText editDynamicContent;

    @NonNull
    public final TextView editDynamicContentCount;

    /**
     * The LinearLayout inside editDynamicMediaScroll's id space that holds the media items; both
     * are bound separately, so each id must exist in the layout.
     */
    @NonNull
    public final LinearLayout editDynamicMediaContent;

    @NonNull
    public final HorizontalScrollView editDynamicMediaScroll;

    @NonNull
    public final FrameLayout emojiconMenuContainer;

    @NonNull
    public final ImageView ivFaceNormal;

    /**
     * Filled from the child with id root_view, so it can be a different view from what getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView startToAiTe;

    @NonNull
    public final LinearLayout startToAiTeRoot;

    /**
     * The first parameter becomes rootLayout and the twelfth becomes the public rootView field;
     * mixing up the two changes what getRoot returns.
     */
    private ActivityEditDynamicBinding(@NonNull LinearLayout rootLayout,
            @NonNull RelativeLayout appendMedia, @NonNull TextView choiceCommunityTv,
            @NonNull TextView choiceTopicTv, @NonNull EditText dynamicTitleEdit,
            @NonNull MentionEditText editDynamicContent, @NonNull TextView editDynamicContentCount,
            @NonNull LinearLayout editDynamicMediaContent,
            @NonNull HorizontalScrollView editDynamicMediaScroll,
            @NonNull FrameLayout emojiconMenuContainer, @NonNull ImageView ivFaceNormal,
            @NonNull LinearLayout rootView, @NonNull ImageView startToAiTe,
            @NonNull LinearLayout startToAiTeRoot) {
        this.rootLayout = rootLayout;
        this.appendMedia = appendMedia;
        this.choiceCommunityTv = choiceCommunityTv;
        this.choiceTopicTv = choiceTopicTv;
        this.dynamicTitleEdit = dynamicTitleEdit;
        this.editDynamicContent = editDynamicContent;
        this.editDynamicContentCount = editDynamicContentCount;
        this.editDynamicMediaContent = editDynamicMediaContent;
        this.editDynamicMediaScroll = editDynamicMediaScroll;
        this.emojiconMenuContainer = emojiconMenuContainer;
        this.ivFaceNormal = ivFaceNormal;
        this.rootView = rootView;
        this.startToAiTe = startToAiTe;
        this.startToAiTeRoot = startToAiTeRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityEditDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached during inflation so the returned View is the layout root; attaching
        // afterwards with addView needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_edit_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditDynamicBinding bind(@NonNull View rootView) {
        // Name of the field whose view is looked up last; reported if it is missing.
        String missingId;
        // The labelled block lets each failed lookup break straight to the throw, with missingId
        // naming the field just searched for. If both appendMedia and startToAiTe are missing,
        // only "appendMedia" is reported, because it is looked up first.
        missingId: {
            missingId = "appendMedia";
            RelativeLayout appendMedia = rootView.findViewById(R.id.appendMedia);
            if (appendMedia == null) {
                break missingId;
            }

            missingId = "choiceCommunityTv";
            TextView choiceCommunityTv = rootView.findViewById(R.id.choice_community_tv);
            if (choiceCommunityTv == null) {
                break missingId;
            }

            missingId = "choiceTopicTv";
            TextView choiceTopicTv = rootView.findViewById(R.id.choice_topic_tv);
            if (choiceTopicTv == null) {
                break missingId;
            }

            missingId = "dynamicTitleEdit";
            EditText dynamicTitleEdit = rootView.findViewById(R.id.dynamic_title_edit);
            if (dynamicTitleEdit == null) {
                break missingId;
            }

            missingId = "editDynamicContent";
            MentionEditText editDynamicContent = rootView.findViewById(R.id.editDynamicContent);
            if (editDynamicContent == null) {
                break missingId;
            }

            missingId = "editDynamicContentCount";
            TextView editDynamicContentCount = rootView.findViewById(R.id.editDynamicContentCount);
            if (editDynamicContentCount == null) {
                break missingId;
            }

            missingId = "editDynamicMediaContent";
            LinearLayout editDynamicMediaContent = rootView.findViewById(R.id.editDynamicMediaContent);
            if (editDynamicMediaContent == null) {
                break missingId;
            }

            missingId = "editDynamicMediaScroll";
            HorizontalScrollView editDynamicMediaScroll = rootView.findViewById(R.id.editDynamicMediaScroll);
            if (editDynamicMediaScroll == null) {
                break missingId;
            }

            missingId = "emojiconMenuContainer";
            FrameLayout emojiconMenuContainer = rootView.findViewById(R.id.emojicon_menu_container);
            if (emojiconMenuContainer == null) {
                break missingId;
            }

            missingId = "ivFaceNormal";
            ImageView ivFaceNormal = rootView.findViewById(R.id.iv_face_normal);
            if (ivFaceNormal == null) {
                break missingId;
            }

            missingId = "rootView";
            // Named rootView2 to avoid the method parameter rootView; the error name still reads
            // "rootView" after the field.
            LinearLayout rootView2 = rootView.findViewById(R.id.root_view);
            if (rootView2 == null) {
                break missingId;
            }

            missingId = "startToAiTe";
            ImageView startToAiTe = rootView.findViewById(R.id.startToAiTe);
            if (startToAiTe == null) {
                break missingId;
            }

            missingId = "startToAiTeRoot";
            // The last of thirteen lookups; passing it means every constructor argument except the
            // root is a found child.
            LinearLayout startToAiTeRoot = rootView.findViewById(R.id.startToAiTeRoot);
            if (startToAiTeRoot == null) {
                break missingId;
            }

            // The root is cast to LinearLayout and stored as rootLayout, and rootView2 becomes the
            // rootView field; a root of any other class throws ClassCastException here.
            return new ActivityEditDynamicBinding((LinearLayout) rootView, appendMedia,
                    choiceCommunityTv, choiceTopicTv, dynamicTitleEdit, editDynamicContent,
                    editDynamicContentCount, editDynamicMediaContent, editDynamicMediaScroll,
                    emojiconMenuContainer, ivFaceNormal, rootView2, startToAiTe, startToAiTeRoot);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
