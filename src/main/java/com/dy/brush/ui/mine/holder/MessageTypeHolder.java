package com.dy.brush.ui.mine.holder;

import android.view.ViewGroup;

import com.dy.brush.ui.mine.MyCommentListActivity;

/**
 * A reply row of the aboutMeReply list; the comment list's row does the same job.
 */
public class MessageTypeHolder extends MyCommentListActivity.ViewHolder {

    public MessageTypeHolder(ViewGroup parent) {
        super(parent);
    }
}
