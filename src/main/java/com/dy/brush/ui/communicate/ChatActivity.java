/*
 * Builds a one-to-one text chat screen in code and places it in the layout's container: a header
 * with the other user's avatar and name, a message list, and an input bar with a send button.
 * showMessages rebuilds the list from the chat SDK's conversation for userId and marks that
 * conversation read. It runs on resume, when a message from this user arrives, and after a send
 * succeeds. The message listener is added in onResume and removed in onPause, so incoming messages
 * update the list only while the screen is in the foreground.
 */
package com.dy.brush.ui.communicate;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * The chat with one user (extras userId, nickName, avatar): the messages, oldest first, and a box
 * to send text. Opening it and every arriving message mark the chat read.
 */
@ContentView(R.layout.em_activity_chat)
public class ChatActivity extends BaseActivity {

    @ViewInject(R.id.container)
    FrameLayout container;

    private String userId;
    private ListView messageList;
    private EditText input;
    private ArrayAdapter<EMMessage> messageAdapter;

    /**
     * One reload shows the whole batch, so the loop returns at the first message from this user.
     * Batches holding only other users' messages leave the list as it is.
     */
    private final EMMessageListener messageListener = messages -> {
        for (EMMessage message : messages) {
            if (userId.equals(message.getFrom())) {
                // showMessages changes the adapter, so it is posted to the UI thread.
                runOnUiThread(this::showMessages);
                return;
            }
        }
    };

    @Override
    protected void init() {
        // userId is both the conversation id read by showMessages and the recipient in send, which
        // keeps shown and sent messages in the same conversation.
        userId = getIntent().getStringExtra("userId");
        // The header and rows use this 10 dp padding. The bar and rows use half of it vertically.
        int padding = SystemUtil.dp2px(this, 10);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);

        LinearLayout head = new LinearLayout(this);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setPadding(padding, padding, padding, padding);
        ImageView avatar = new ImageView(this);
        int avatarSize = SystemUtil.dp2px(this, 36);
        head.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        Glide.with(this).load(Config.getImageUrl(getIntent().getStringExtra("avatar"))).into(avatar);
        TextView name = new TextView(this);
        name.setPadding(padding, 0, 0, 0);
        name.setTextSize(17);
        name.setText(getIntent().getStringExtra("nickName"));
        head.addView(name);
        content.addView(head);

        messageList = new ListView(this);
        messageList.setDivider(null);
        // The list scrolls to the bottom on every data change, so each reload ends on the newest
        // message.
        messageList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // The layout resource is 0 because getView builds its own TextView and never inflates one.
        messageAdapter = new ArrayAdapter<EMMessage>(this, 0, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused, so padding, gravity and text are all set again to drop
                // the previous message's alignment.
                TextView row = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                row.setPadding(padding, padding / 2, padding, padding / 2);
                EMMessage message = getItem(position);
                // Own messages on the right, the other user's on the left.
                row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
                row.setText(EaseCommonUtils.getMessageDigest(message, getContext()));
                return row;
            }
        };
        messageList.setAdapter(messageAdapter);
        // A height of 0 with weight 1 lets the list fill the space between the header and the
        // input bar.
        content.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding / 2, padding, padding / 2);
        input = new EditText(this);
        // A width of 0 with weight 1 lets the input take all bar width the send button leaves.
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        content.addView(bar);

        container.addView(content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // Messages that arrived while paused had no listener, so the list is reloaded here.
        showMessages();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void showMessages() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        List<EMMessage> messages = new ArrayList<>();
        // With no conversation yet, the list is emptied and nothing is marked read.
        if (conversation != null) {
            messages = conversation.getAllMessages();
            conversation.markAllMessagesAsRead();
        }
        // Clearing and then adding replaces every row rather than appending to the old ones.
        messageAdapter.clear();
        messageAdapter.addAll(messages);
    }

    /**
     * Sends the typed text; the message carries the sender's name and avatar for the other
     * user's message list.
     */
    private void send() {
        String text = input.getText().toString().trim();
        // Blank or whitespace-only input sends nothing and leaves the box unchanged.
        if (text.isEmpty()) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        MemberInfo me = UserManager.getInstance().getMemberInfoBean();
        // ListFragment.createChatRow reads these "nickname" and "avatar" attributes to show a
        // sender who is not in the follow list.
        message.setAttribute("nickname", me.nickname);
        message.setAttribute("avatar", me.avatar);
        // The status callback is set before sendMessage, so the outcome of this send reaches it.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                // A successful send reloads the list from the conversation.
                runOnUiThread(() -> showMessages());
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(() -> ToastUtil.show(ChatActivity.this, "发送失败"));
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        input.setText("");
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
