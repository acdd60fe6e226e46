/*
 * Test screen whose public View methods serve as click handlers. hxMessage skips straight to a
 * chat screen when the Hyphenate client is already connected. Otherwise it logs in on a background
 * thread, loads local groups and conversations, and updates the push nickname. It then opens the
 * chat on the UI thread. uploadVideo and onActivityResult hand video picking to ChoosePhoneUtil
 * and preview the chosen file.
 */
package com.dy.brush.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.ui.communicate.ChatActivity;
import com.dy.brush.ui.mine.PerfectUserInfoActivity;
import com.dy.brush.util.ChoosePhoneUtil;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_experiment)
public class ExperimentActivity extends BaseActivity {

    @ViewInject(R.id.photo)
    private ImageView photo;

    /**
     * One instance is used for both starting the picker and reading its result, so the two calls
     * share its state.
     */
    private ChoosePhoneUtil choosePhoneUtil = new ChoosePhoneUtil();

    public void getCoordinate(View view) {
    }

    public void hxMessage(View view) {


        if (EMClient.getInstance().isConnected()) {
            loginSuccess();
            return;
        }

        // The login runs on a new thread; loginSuccess starts an activity, so it is posted back
        // with runOnUiThread.
        new Thread(() -> {
            EMClient.getInstance().login("200000001", "YOUR_PASSWORD", new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    CLogger.d("login: onSuccess");
                    // ** manually load all local groups and conversation 手动加载所有的本地群和会话
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // A failed nickname update is only logged and does not stop the jump to chat.
                    boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                            "200000001");

                    if (!updatenick) {
                        Log.e("LoginActivity", "update current user nick fail");
                    }

                    runOnUiThread(() -> loginSuccess());
                }

                @Override
                public void onProgress(int progress, String status) {
                    System.out.println("");
                }

                @Override
                public void onError(final int code, final String message) {
                    System.out.println("");
                }
            });
        }).start();
    }

    /**
     * Opens ChatActivity with a fixed "userId" extra of the chat peer.
     */
    final void loginSuccess() {
        Intent main = new Intent(this, ChatActivity.class);
        main.putExtra("userId", "200000002");
        startActivity(main);
    }

    public void uploadToQiNiu(View view) {
        startActivity(new Intent(this, PerfectUserInfoActivity.class));
    }

    public void share(View view) {
    }

    public void uploadVideo(View view) {
        choosePhoneUtil.startToVideo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback receives the picked video's path after ChoosePhoneUtil matches the request
        // code.
        choosePhoneUtil.onActivityResultVideo(requestCode, resultCode, data, path -> {
            long videoTime = choosePhoneUtil.getVideoTime(path);
            // Integer division truncates, so 30999 ms gives 30 and passes, while 45000 ms gives 45
            // and shows the toast.
            long second = videoTime / 1000;
            if (second > 30) {
                ToastUtil.show(this, "时间超30秒,选择失败");
            }
            // The preview loads even when the video is too long, since the check above only shows
            // a toast.
            Glide.with(this).load(path).into(photo);
        });
    }

    public void recordVideo(View view) {

    }
}
