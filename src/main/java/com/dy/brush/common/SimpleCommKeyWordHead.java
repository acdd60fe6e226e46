/*
 * Builds a comment input header from the keyword_head_content_simple layout and passes submitted
 * text to a SimpleObsever. commentHeader1 and commentHeader2 both run initCommonView. That method
 * inflates and wires the views on its first call only, then sizes the rows for authType 1
 * (multi-line box, @ row and full-screen entry) or authType 2 (a single 41dp line). Either send
 * button rejects empty text or text over 600 chars; otherwise it hands the text to the observer,
 * clears the box and closes the keyboard. Tapping the @ row opens V2MyAttentionActivity, and the
 * chosen person comes back through aiTeListenter, which AiTeUtil holds from each init until
 * unBinder.
 */
package com.dy.brush.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.index.PingLunFullActivity;
import com.dy.brush.ui.mine.V2MyAttentionActivity;
import com.dy.brush.util.DisplayUtils;
import com.dy.brush.util.aite.AiTeListenter;
import com.dy.brush.util.aite.AiTeUtil;
import com.dy.brush.widget.mention.MentionEditText;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.SoftKeyBoardListener;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;

public class SimpleCommKeyWordHead {
    private View aiRoot;
    private View pingLunFull;
    private MentionEditText commentContent;
    private View pingLunHead, view;
    private MentionEditText simpleCommentContent;
    private View tvConfirm;
    private View sendComment;
    private View startToAiTe;
    private View simpleCommentRoot;
    private boolean isToAiTeActivity = false;
    private PeopleBean atPeople = null;
    //是否隐藏@按钮
    private boolean isHideAt=false;
    private AiTeListenter aiTeListenter = new AiTeListenter() {
        @Override
        public void atPeople(PeopleBean people) {
            atPeople = people;
            commentContent.getText().insert(commentContent.getSelectionStart(), " @" + people.nickname + " ");
        }
    };
    private Activity currentActivity;
    private View headView;

    private SimpleObsever simpleObsever;


    /**
     * Kept only for the keyboard-show callback in focusableEditText, which skips it while it is
     * null.
     */
    public void setView(View view) {
        this.view = view;
    }

    /**
     * Points the send button and mention insertion at another box. The first initCommonView call
     * overwrites this field with the inflated box, so call this afterwards.
     */
    public void replaceEditText(MentionEditText commentContent){
        this.commentContent = commentContent;
    }

    /**
     * Refreshes currentActivity and the observer on every call, but inflates and attaches click
     * listeners only while headView is null, so later calls reuse the first views and handlers.
     * The handlers read fields at click time, so they use the newest activity, observer and box.
     */
    private void initCommonView(SimpleObsever simpleObsever, final int authType) {
        this.simpleObsever = simpleObsever;

        currentActivity = AppApplication.get().getCurrentActivity();
        if (headView == null) {
            headView = LayoutInflater.from(currentActivity).inflate(R.layout.keyword_head_content_simple, null);
            aiRoot = headView.findViewById(R.id.startToAiTeRoot);
            pingLunFull = headView.findViewById(R.id.detailedComment);
            commentContent = headView.findViewById(R.id.comment);
            pingLunHead = headView.findViewById(R.id.pingLunHead);
            simpleCommentContent = headView.findViewById(R.id.edit_simple_comment);
            tvConfirm = headView.findViewById(R.id.tv_confirm);
            sendComment = headView.findViewById(R.id.sendComment);
            startToAiTe = headView.findViewById(R.id.startToAiTe);
            simpleCommentRoot = headView.findViewById(R.id.simple_comment_root);

            // Submits the one-line box that authType 2 shows.
            tvConfirm.setOnClickListener(view -> {
                String commentContent = simpleCommentContent.getText().toString();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtil.show(currentActivity, "评论内容不能为空");
                    return;
                }
                // Example: 601 characters shows a toast, keeps the text and never reaches the
                // observer; exactly 600 passes.
                if (commentContent.length() > 600) {
                    ToastUtil.show(currentActivity, "评论字数最多为300个");
                    return;
                }

                SimpleCommKeyWordHead.this.simpleObsever.onSuccess(commentContent);
                simpleCommentContent.setText("");
                SystemUtil.closeSoftInputWindow(currentActivity);

            });

            // Reads the commentContent field at click time, so a box set by replaceEditText is the
            // one sent.
            sendComment.setOnClickListener(view -> {
                String commentContent = SimpleCommKeyWordHead.this.commentContent.getText().toString();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtil.show(currentActivity, "评论内容不能为空");
                    return;
                }
                if (commentContent.length() > 600) {
                    ToastUtil.show(currentActivity, "评论字数最多为300个");
                    return;
                }

                SimpleCommKeyWordHead.this.simpleObsever.onSuccess(commentContent);
                SimpleCommKeyWordHead.this.commentContent.setText("");
                SystemUtil.closeSoftInputWindow(currentActivity);

            });

            // Sets a flag that isToAiTeActivity reports, so the caller can tell that leaving the
            // screen was for picking a person; the flag stays true until unBinder.
            aiRoot.setOnClickListener(v -> {
                isToAiTeActivity = true;
                Intent intent = new Intent(currentActivity, V2MyAttentionActivity.class);
                intent.putExtra("fromSource", 1);
                currentActivity.startActivity(intent);
                SystemUtil.closeSoftInputWindow(currentActivity);
            });
        }
        // Registered on every init, not only the first; unBinder is the only place that removes
        // it.
        AiTeUtil.getInstance().registerAiTeListenter(aiTeListenter);
        // This only hides the row; nothing here makes it visible again, so after hideAtBtn it
        // stays gone on later calls too.
        if (isHideAt){
            aiRoot.setVisibility(View.GONE);
        }
        // Height 0 on simple_comment_root collapses the one-line box, while the main box and the @
        // row wrap their content. Focus then moves to the main box.
        if (authType == 1) {
            LinearLayout.LayoutParams pingLunLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pingLunLp.gravity = Gravity.CENTER_VERTICAL;
            pingLunHead.setPadding(DisplayUtils.$dp2px(19.0F), 0, DisplayUtils.$dp2px(19.0F), 0);
            pingLunHead.setLayoutParams(pingLunLp);

            LinearLayout.LayoutParams aiLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            aiLp.gravity = Gravity.CENTER_VERTICAL;
            aiLp.topMargin = DisplayUtils.$dp2px(5.0F);
            aiRoot.setPadding(DisplayUtils.$dp2px(19.0F), 0, DisplayUtils.$dp2px(19.0F), 0);
            aiRoot.setLayoutParams(aiLp);

            LinearLayout.LayoutParams simpleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            simpleLp.gravity = Gravity.CENTER_VERTICAL;
            simpleCommentRoot.setLayoutParams(simpleLp);

            simpleCommentContent.clearFocus();
            commentContent.setFocusable(true);
            commentContent.setFocusableInTouchMode(true);
            commentContent.requestFocus();
        } else if (authType == 2){
            LinearLayout.LayoutParams pingLunLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            pingLunLp.gravity = Gravity.CENTER_VERTICAL;
            pingLunHead.setPadding(DisplayUtils.$dp2px(19.0F), 0, DisplayUtils.$dp2px(19.0F), 0);
            pingLunHead.setLayoutParams(pingLunLp);

            LinearLayout.LayoutParams aiLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            aiLp.gravity = Gravity.CENTER_VERTICAL;
            aiLp.topMargin = DisplayUtils.$dp2px(5.0F);
            aiRoot.setPadding(DisplayUtils.$dp2px(19.0F), 0, DisplayUtils.$dp2px(19.0F), 0);
            aiRoot.setLayoutParams(aiLp);

            LinearLayout.LayoutParams simpleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.$dp2px(41.0F));
            simpleCommentRoot.setLayoutParams(simpleLp);

            commentContent.clearFocus();
            simpleCommentContent.setFocusable(true);
            simpleCommentContent.setFocusableInTouchMode(true);
            simpleCommentContent.requestFocus();
        }

        //监听输入法事件
        focusableEditText(authType);
    }

    /**
     * The icon that opens the box over the whole screen is wired only for authType 1 and is set
     * again on each call.
     */
    public void commentHeader1(SimpleObsever simpleObsever, final int authType) {

        initCommonView(simpleObsever, authType);

        if (authType == 1) {

            // Gives PingLunFullActivity the activity and the box that the fields hold at click
            // time.
            pingLunFull.setOnClickListener(v -> {
                PingLunFullActivity.start(currentActivity, commentContent);
            });
        }
    }

    /**
     * Hides pingLunHead after init. initCommonView never restores its visibility, so it stays gone
     * if commentHeader1 later runs on the same instance.
     */
    public void commentHeader2(SimpleObsever simpleObsever, final int authType) {

        initCommonView(simpleObsever, authType);

        pingLunHead.setVisibility(View.GONE);
    }

    /**
     * Clears the @ flag and removes the mention listener but keeps the views and observer, so a
     * later commentHeader call registers the listener again.
     */
    public void unBinder() {
        isToAiTeActivity = false;
        AiTeUtil.getInstance().unRegisterAiTeListenter(aiTeListenter);
    }

    public boolean isToAiTeActivity() {
        return isToAiTeActivity;
    }

    /**
     * The last person picked through the listener, or null before any pick or after clearAtPeople.
     */
    public PeopleBean getAtPeople() {
        return atPeople;
    }

    public void clearAtPeople(){
        this.atPeople = null;
    }
    /**
     * Does nothing unless the current activity is a BaseActivity; in that case it registers
     * headView with a keyboard show/hide listener.
     */
    private void focusableEditText(int type) {
        if (currentActivity instanceof BaseActivity) {
            ((BaseActivity) currentActivity).registeredKeyWordHead(headView, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    if (view != null) {
                        view.hasFocus();
                    }
                }

                @Override
                public void keyBoardHide(int height) {
                }
            });
        }
    }

    /**
     * Call this before commentHeader1 or commentHeader2, because initCommonView reads the flag and
     * nothing clears it.
     */
    public void hideAtBtn(){
        this.isHideAt = true;
    }
}
