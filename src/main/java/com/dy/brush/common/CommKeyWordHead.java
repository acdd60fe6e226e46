/*
 * Builds and drives a comment-input header. It inflates the layout once, wires the send button to
 * check the text and pass it to the caller's observer, and wires an @ button that opens the
 * attention screen so a user can be picked. The pick arrives through a listener registered with
 * AiTeUtil, which inserts " @nickname " at the cursor and remembers the person. Callers set up
 * with commentHeader1 or commentHeader2 and may call replaceEditText, setView or hideAtBtn first.
 * unBinder unregisters the listener and clears the pending-@ flag.
 */
package com.dy.brush.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.index.PingLunFullActivity;
import com.dy.brush.ui.mine.V2MyAttentionActivity;
import com.dy.brush.util.aite.AiTeListenter;
import com.dy.brush.util.aite.AiTeUtil;
import com.dy.brush.widget.mention.MentionEditText;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.SoftKeyBoardListener;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;

/**
 * 评论输入头部布局
 */

public class CommKeyWordHead {

    /**
     * Supplied by replaceEditText, or taken from the layout if still null at first inflation. The
     * listeners read this field at event time, so a later replacement also changes where text is
     * read and inserted.
     */
    private MentionEditText commentContent;
    private View headView;
    private SimpleObsever simpleObsever;
    private Activity currentActivity;
    /**
     * Set when the @ button opens the attention screen and cleared only by unBinder.
     */
    private boolean isToAiTeActivity = false;
    /**
     * Last user picked through the @ listener; a later pick overwrites it, and it stays set until
     * clearAtPeople.
     */
    private PeopleBean atPeople = null;
    private View aiRoot;
    /**
     * Optional view; while it has focus, a keyboard-show event does not move focus into the
     * comment field.
     */
    private View view;
    private boolean isHideAt = false;

    public void setView(View view) {
        this.view = view;
    }

    public void replaceEditText(MentionEditText commentContent) {
        this.commentContent = commentContent;
    }

    private void initCommonView(SimpleObsever itemOnClick) {
        // Replaced on every setup call; the send listener reads this field at click time, so the
        // latest observer receives the text.
        this.simpleObsever = itemOnClick;
        currentActivity = AppApplication.get().getCurrentActivity();
        // Inflated only once; repeat setup calls reuse the view and its click listeners but still
        // re-register the @ listener and the keyboard hook.
        if (headView == null) {
            headView = LayoutInflater.from(currentActivity).inflate(R.layout.keyword_head_content1, null);
            aiRoot = headView.findViewById(R.id.startToAiTeRoot);
            if (commentContent == null) {
                commentContent = (MentionEditText) headView.findViewById(R.id.comment);
            }
            //发布评论
            headView.findViewById(R.id.sendComment).setOnClickListener(view -> {
                String content = commentContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(currentActivity, "评论内容不能为空");
                    return;
                }
                // Counts UTF-16 chars: for example 601 is refused while 600 goes through.
                if (content.length() > 600) {
                    ToastUtil.show(currentActivity, "评论字数最多为300个");
                    return;
                }
                // The observer gets the text first, then the field is cleared and the keyboard
                // closed, so a rejected send leaves the text in place.
                simpleObsever.onSuccess(content);
                commentContent.setText("");
                SystemUtil.closeSoftInputWindow(currentActivity);
            });
            //去@他人
            headView.findViewById(R.id.startToAiTe).setOnClickListener(view -> {
                isToAiTeActivity = true;
                Intent intent = new Intent(currentActivity, V2MyAttentionActivity.class);
                intent.putExtra("fromSource", 1);
                currentActivity.startActivity(intent);
            });
        }
        // Registered on every setup call and removed in unBinder.
        AiTeUtil.getInstance().registerAiTeListenter(aiTeListenter);
        // Only hides the @ area; nothing here shows it again once hideAtBtn has been called.
        if (isHideAt) {
            aiRoot.setVisibility(View.GONE);
        }
        focusableEditText();
    }

    /**
     * Header variant with the icon that opens the box over the whole screen; its listener is reset
     * on each call.
     */
    public void commentHeader1(SimpleObsever simpleObsever) {
        initCommonView(simpleObsever);
        //跳转全部评论
        headView.findViewById(R.id.detailedComment).setOnClickListener(view -> PingLunFullActivity.start(currentActivity, commentContent));
    }

    public void commentHeader2(SimpleObsever simpleObsever) {
        initCommonView(simpleObsever);
        // Hides the pingLunHead part, and unlike commentHeader1 sets no full-screen listener.
        headView.findViewById(R.id.pingLunHead).setVisibility(View.GONE);
    }

    public void unBinder() {
        isToAiTeActivity = false;
        AiTeUtil.getInstance().unRegisterAiTeListenter(aiTeListenter);
    }

    public boolean isToAiTeActivity() {
        return isToAiTeActivity;
    }

    public PeopleBean getAtPeople() {
        return atPeople;
    }

    public void clearAtPeople() {
        atPeople = null;
    }

    private AiTeListenter aiTeListenter = peopleBean -> {
        atPeople = peopleBean;
        commentContent.getText().insert(commentContent.getSelectionStart(),
                " @" + peopleBean.nickname + " ");
    };

    /**
     * 软键盘弹出时让评论输入框获取焦点
     */
    private void focusableEditText() {
        // Only a BaseActivity can host the keyboard hook; in other activities the field never
        // gains focus this way.
        if (currentActivity instanceof BaseActivity) {
            ((BaseActivity) currentActivity).registeredKeyWordHead(headView, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    // Takes focus only when no outside view is set or that view lacks focus, so a
                    // view given through setView keeps its focus.
                    if (view == null || !view.hasFocus()) {
                        commentContent.setFocusable(true);
                        commentContent.setFocusableInTouchMode(true);
                        commentContent.requestFocus();
                    }
                }

                @Override
                public void keyBoardHide(int height) {
                }
            });
        }
    }

    public void hideAtBtn() {
        isHideAt = true;
    }
}
