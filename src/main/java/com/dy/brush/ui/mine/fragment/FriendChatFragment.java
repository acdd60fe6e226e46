/*
 * Menu screen with three entries: praise, my comments and mentions. Each click handler is bound
 * through the @Event annotation and starts the matching list activity with no extras.
 */
package com.dy.brush.ui.mine.fragment;

import android.content.Intent;
import android.view.View;

import com.dy.brush.R;
import com.dy.brush.ui.mine.AtMeListActivity;
import com.dy.brush.ui.mine.MyCommentListActivity;
import com.dy.brush.ui.mine.PraiseListActivity;
import com.dy.dylib.base.BaseFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.fragment_friend_chat)
public class FriendChatFragment extends BaseFragment {

    /**
     * No arguments are needed, so the factory only constructs the fragment.
     */
    public static FriendChatFragment newInstance() {
        return new FriendChatFragment();
    }

    @Event(R.id.layout_praise)
    private void onPraiseClick(View view) {
        startActivity(new Intent(getContext(), PraiseListActivity.class));
    }

    @Event(R.id.layout_my_comment)
    private void onMyCommentClick(View view) {
        startActivity(new Intent(getContext(), MyCommentListActivity.class));
    }

    @Event(R.id.layout_at_me)
    private void onAtMeClick(View view) {
        startActivity(new Intent(getContext(), AtMeListActivity.class));
    }
}
