package com.dy.brush.ui.index;

import com.dy.brush.R;
import com.dy.brush.widget.mention.MentionEditText;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.SystemUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 全屏评论输入: the comment box over the whole screen, opened from the comment header.
 */
@ContentView(R.layout.activity_pinglun_full)
public class PingLunFullActivity extends BaseActivity {

    @ViewInject(R.id.editComment)
    MentionEditText editComment;

    @Override
    protected void init() {
        // The keyboard opens with the box focused.
        editComment.post(() -> SystemUtil.showSoftInputWindow(this, editComment));
    }

    @Override
    public void finish() {
        SystemUtil.closeSoftInputWindow(this);
        super.finish();
    }
}
