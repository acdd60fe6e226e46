/*
 * Profile details tab for the member supplied by HomePageActivity. It fills city, birthday,
 * hobbies and signature, and it switches controls by whether the member's token equals the
 * logged-in token. On the user's own profile only the edit button shows, and it opens
 * EditUserInfoActivity in edit mode. For other members a bar offers messaging and following.
 * Follow state is held both in memberInfo's is_guanzhu flag and in the follow button's label text,
 * and the click handlers update the two together.
 */
package com.dy.brush.ui.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.common.CommHttpRequest;
import com.dy.brush.ui.communicate.ChatActivity;
import com.dy.brush.ui.mine.EditUserInfoActivity;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.DiscolorButton;
import com.dy.brush.window.CustomHighPopup;
import com.dy.dylib.base.BaseFragment;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_home_page_home)
public class HomePageHomeFragment extends BaseFragment {

    @ViewInject(R.id.city)
    TextView city;
    @ViewInject(R.id.birthday)
    TextView birthday;
    @ViewInject(R.id.favorite)
    TextView favorite;
    @ViewInject(R.id.signature)
    TextView signature;
    @ViewInject(R.id.confirm)
    DiscolorButton confirm;
    @ViewInject(R.id.handle_fun_bar)
    ViewGroup funBar;

    /**
     * Follow button inside the bar. Its label text doubles as the follow state, so the labels it
     * is set to must match the one compared in the click handler.
     */
    private TextView attach;

    /**
     * Stays null when the host activity is gone, and then both binding methods return early.
     */
    private MemberInfo memberInfo;

    @Override
    protected void init() {
        HomePageActivity activity = (HomePageActivity) getActivity();
        if (activity != null) {
            memberInfo = activity.getMemberInfo();
        }
        // Both calls bind the same views. Because bindData runs last, its listeners replace those
        // set by initView, so the chat intent receives the Config.getImageUrl form of the avatar.
        initView();
        bindData();
    }

    private void bindData() {
        if (memberInfo == null) return;
        String loginToken = UserManager.getInstance().getToken();
        // A token match means the viewer is on their own profile.
        if (loginToken.equals(memberInfo.token)  /*自己*/) {
            confirm.setVisibility(View.VISIBLE);
            funBar.setVisibility(View.GONE);
            confirm.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), EditUserInfoActivity.class);
                intent.putExtra("is_edit_mode", true);
                startActivity(intent);
            });
        } else {
            confirm.setVisibility(View.GONE);
            funBar.setVisibility(View.VISIBLE);
            funBar.findViewById(R.id.sendMsg).setOnClickListener(v -> {
                loginEase();
                // The chat login starts before the follow check, so it runs even when the dialog
                // then blocks the chat. It completes asynchronously and ChatActivity is started
                // without waiting for it.
                if (!memberInfo.is_guanzhu()) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("请你先关注用户再发送消息")
                            .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                            .show();
                    return;
                }
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("nickName", memberInfo.nickname);
                intent.putExtra("userId", memberInfo.id);
                // The avatar is converted through Config.getImageUrl before it is passed.
                intent.putExtra("avatar", Config.getImageUrl(memberInfo.avatar));
                startActivity(intent);
            });
            attach = (TextView) funBar.findViewById(R.id.attach);
            attach.setText(memberInfo.is_guanzhu() ? "已关注" : "关注");
            attach.setOnClickListener(v -> {
                // The label decides the branch, not memberInfo: the followed label opens the popup
                // menu, and any other label sends a follow request.
                if ("已关注".equals(attach.getText().toString())) {
                    showUpdateNickname();
                } else {
                    // The local flag and the label change right away, without waiting for the
                    // request's result.
                    memberInfo.setIs_guanzhu(2);
                    CommHttpRequest.getInstance().httpAttentionUser(activity(), memberInfo.token, true);
                    attach.setText("已关注");
                }
            });
        }

        // Each line fills a string resource with one member field; the signature is shown as is.
        city.setText(getResources().getString(R.string.home_city_info, memberInfo.citys));
        birthday.setText(getResources().getString(R.string.home_birthday_info, memberInfo.birthday));
        favorite.setText(getResources().getString(R.string.home_favorite_info, memberInfo.hobby_ids));
        signature.setText(memberInfo.sign);
    }

    @Subscribe
    public void onRefreshMemberInfoEvent(MemberInfo memberInfo) {
        // Replaces the stored member only when the ids match. Views are not rebound here, so the
        // displayed text stays as it was until a binding method runs again.
        if (Objects.equals(this.memberInfo.id, memberInfo.id)) {
            this.memberInfo = memberInfo;
        }
    }

    private void initView() {

        if (memberInfo == null) return;
        String loginToken = UserManager.getInstance().getToken();
        if (loginToken.equals(memberInfo.token)  /*自己*/) {
            confirm.setVisibility(View.VISIBLE);
            funBar.setVisibility(View.GONE);
            confirm.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), EditUserInfoActivity.class);
                intent.putExtra("is_edit_mode", true);
                startActivity(intent);
            });
        } else {
            confirm.setVisibility(View.GONE);
            funBar.setVisibility(View.VISIBLE);
            funBar.findViewById(R.id.sendMsg).setOnClickListener(v -> {
                loginEase();
                if (!memberInfo.is_guanzhu()) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("请你先关注用户再发送消息")
                            .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                            .show();
                    return;
                }
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("nickName", memberInfo.nickname);
                intent.putExtra("userId", memberInfo.id);
                // Here the raw avatar value is passed, but bindData later replaces this listener.
                intent.putExtra("avatar", memberInfo.avatar);
                startActivity(intent);
            });
            attach = (TextView) funBar.findViewById(R.id.attach);
            attach.setText(memberInfo.is_guanzhu() ? "已关注" : "关注");
            attach.setOnClickListener(v -> {
                if ("已关注".equals(attach.getText().toString())) {
                    showUpdateNickname();
                } else {
                    memberInfo.setIs_guanzhu(2);
                    CommHttpRequest.getInstance().httpAttentionUser(activity(), memberInfo.token, true);
                    attach.setText("已关注");
                }
            });
        }

        city.setText(getResources().getString(R.string.home_city_info, memberInfo.citys));
        birthday.setText(getResources().getString(R.string.home_birthday_info, memberInfo.birthday));
        favorite.setText(getResources().getString(R.string.home_favorite_info, memberInfo.hobby_ids));
        signature.setText(memberInfo.sign);
    }

    private void loginEase() {
        // The id of the current login bean is used as the chat user name.
        final String userId = UserManager.getInstance().getLoginBean().id;
        EMClient.getInstance().login(userId, "YOUR_CHAT_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                // On success, stored conversations and groups are loaded into the chat client's
                // memory.
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                CLogger.w("登录环信成功");
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(int code, String message) {
                // Code -1005 is logged with a fixed wrong-credentials message; other codes log the
                // message from the chat client.
                CLogger.w("登录聊天服务器失败 code = " + code
                        + ", message = " + (code == -1005 ? "用户名或密码错误" : message)
                        + ", userId = " + userId);
            }
        });
    }

    /**
     * Bottom popup anchored to the function bar with three items: set a remark name through a text
     * dialog, unfollow, and cancel. Each item dismisses the popup.
     */
    private void showUpdateNickname() {
        CustomHighPopup popup = new CustomHighPopup(getContext());
        popup.addItem("修改备注", v -> {
            EditText et = new EditText(getContext());
            new AlertDialog.Builder(getContext()).setTitle("请输入消息").setIcon(android.R.drawable.sym_def_app_icon).setView(et)
                    .setPositiveButton("确定", (dialog, which) -> httpUpdateNickName(et.getText().toString()))
                    .setNegativeButton("取消", null)
                    .show();
            // The popup closes at once while the input dialog stays open.
            popup.dismiss();
        }).addItem("取消关注", v -> {
            // Unfollowing mirrors the follow path: the flag is set to 0, the request is sent with
            // false, and the label is reset so the next tap follows again.
            memberInfo.setIs_guanzhu(0);
            CommHttpRequest.getInstance().httpAttentionUser(activity(), memberInfo.token, false);
            attach.setText("关注");
            popup.dismiss();
        }).addItem("取消", v -> popup.dismiss())
                .showAtBottom(funBar);
    }

    /**
     * Sends the member token with the typed alias. The text is not checked, so an empty string is
     * sent unchanged.
     */
    private void httpUpdateNickName(String name) {
        Map<String, Object> params = Api.newParams();
        params.put("user_token", memberInfo.token);
        params.put("alias_name", name);
        Api.setNameAlias(activity(), params, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                // Only a toast is shown; the local memberInfo is not changed.
                ToastUtil.show(getContext(), "昵称修改成功");
            }
        });
    }


}
