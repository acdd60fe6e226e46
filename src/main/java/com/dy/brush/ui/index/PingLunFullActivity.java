package com.dy.brush.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dy.brush.R;
import com.dy.brush.widget.mention.MentionEditText;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.SystemUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 全屏评论输入: the comment box over the whole screen, opened from the comment header. It edits
 * the text of the header's box, which gets the text back on leaving and sends it as before.
 */
@ContentView(R.layout.activity_pinglun_full)
public class PingLunFullActivity extends BaseActivity {

    /**
     * The header's box being edited; held only while this screen is open.
     */
    private static EditText source;

    @ViewInject(R.id.editComment)
    MentionEditText editComment;

    public static void start(Activity activity, EditText box) {
        source = box;
        activity.startActivity(new Intent(activity, PingLunFullActivity.class));
    }

    @Override
    protected void init() {
        if (source != null) {
            editComment.setText(source.getText());
            editComment.setSelection(editComment.length());
        }
        // The keyboard opens with the box focused.
        editComment.post(() -> SystemUtil.showSoftInputWindow(this, editComment));
    }

    @Override
    public void finish() {
        if (source != null) {
            source.setText(editComment.getText());
            source.setSelection(source.length());
            source = null;
        }
        SystemUtil.closeSoftInputWindow(this);
        super.finish();
    }
}
