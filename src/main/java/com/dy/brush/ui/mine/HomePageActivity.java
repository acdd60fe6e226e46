/*
 * Profile page for the signed-in user or for another member, chosen by the "token" extra.
 * httpGetMemberInfo fetches the profile, records its blacklist state and sets the app-wide user
 * id, then draws the header and builds the two tabs. The page is registered on EventBus from init
 * to onDestroy, so a posted MemberInfo with the same id, such as the one from
 * EditUserInfoActivity, redraws the header. The toolbar background fades in as the app bar
 * collapses, and the more button opens a menu with a blacklist toggle and a complaint entry.
 */
package com.dy.brush.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.ui.FullPictureActivity;
import com.dy.brush.ui.help.TabDataProvided;
import com.dy.brush.ui.mine.fragment.HomePageDynamicFragment;
import com.dy.brush.ui.mine.fragment.HomePageHomeFragment;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.LevelTextView;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ToastUtil;
import com.dy.dylib.util.statusBar.StatusBarCompat;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_home_page)
public class HomePageActivity extends BaseActivity {

    @ViewInject(R.id.actionBarContainer)
    ViewGroup actionBarContainer;
    @ViewInject(R.id.mineHeadPicture)
    ImageView mineHeadPicture;
    @ViewInject(R.id.mineHeadPictureContainer)
    RelativeLayout mineHeadPictureContainer;
    @ViewInject(R.id.mineHeadNickName)
    TextView mineHeadNickName;
    @ViewInject(R.id.mineHeadRemark)
    TextView mineHeadRemark;
    @ViewInject(R.id.navTab)
    CommonTabLayout navTab;
    @ViewInject(R.id.fragmentPage)
    FrameLayout fragmentPage;
    @ViewInject(R.id.appbar)
    AppBarLayout appbar;
    @ViewInject(R.id.mineHeadV)
    ImageView mineHeadV;
    @ViewInject(R.id.toolbar)
    Toolbar toolbar;
    @ViewInject(R.id.attentionContainer)
    LinearLayout attentionContainer;
    @ViewInject(R.id.fanContainer)
    LinearLayout fanContainer;
    @ViewInject(R.id.attentionNumber)
    TextView attentionNumber;//关注数
    @ViewInject(R.id.fanNumber)
    TextView fanNumber;
    @ViewInject(R.id.header)
    View header;
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(R.id.action_bar_title)
    TextView actionBarTitle;
    @ViewInject(R.id.action_bar_right)
    ImageView actionBarRight;
    @ViewInject(R.id.mineHeadSex)
    TextView mineHeadSex;
    @ViewInject(R.id.mineHeadLevel)
    LevelTextView mineHeadLevel;
    @ViewInject(R.id.ivIsAuth)
    ImageView isAuth;

    private String userToken;
    private MemberInfo memberInfo;
    /**
     * True means the viewed member is not blacklisted; it is set from is_lahei and flipped only
     * after a successful toggle request.
     */
    private boolean isNotAddToBlackList = true;

    @Override
    protected void init() {
        super.init();
        // The status bar is transparent and the window does not fit system windows, so the toolbar
        // and header are pushed down by the status bar height by hand.
        toolbar.setPadding(0, StatusBarCompat.getStatusBarHeight(HomePageActivity.this), 0, 0);
        header.setPadding(0, StatusBarCompat.getStatusBarHeight(HomePageActivity.this), 0, 0);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setToolbarTitle("个人主页");
        actionBarRight.setImageResource(R.mipmap.icon_bar_more2);
        Intent intent = getIntent();
        userToken = intent.getStringExtra("token");
        // With no token passed, the page shows the signed-in user's own profile.
        if (userToken == null) {
            userToken = UserManager.getInstance().getToken();
        }
        httpGetMemberInfo();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onRefreshMemberInfoEvent(MemberInfo memberInfo) {
        // Ignores events that arrive before the profile has loaded or that belong to another
        // member, then replaces the whole object.
        if (this.memberInfo != null && Objects.equals(this.memberInfo.id, memberInfo.id)) {
            this.memberInfo = memberInfo;
            showUserInfo();
        }
    }

    private void httpGetMemberInfo() {
        Map<String, Object> params = Api.newParams();
        params.put("token", userToken);
        // Sends both the viewed member's token and the viewer's own token.
        params.put("selft_token", UserManager.getInstance().getToken());
        Api.getMemberInfo(context, params, memberBean -> {
            memberInfo = memberBean;
            isNotAddToBlackList = !memberBean.is_lahei;
            // Overwrites the app-wide userId with the viewed member's user_id.
            AppApplication.get().userId = memberBean.user_id;
            showUserInfo();
            initFragments();
        });
    }

    private void showUserInfo() {
        //头像
        Glide.with(this)
                .load(Config.getImageUrl(memberInfo.avatar))
                .into(mineHeadPicture);
        mineHeadLevel.setLevel(memberInfo.levels);
        //昵称
        mineHeadNickName.setText(memberInfo.nickname);
        // Gender 0 picks the sex_nv icon; every other value picks sex_nan.
        mineHeadSex.setBackgroundResource(memberInfo.gender == 0 ? R.mipmap.sex_nv : R.mipmap.sex_nan);
        //关注数
        attentionNumber.setText(memberInfo.favorites_count + "");
        //fans count
        fanNumber.setText(memberInfo.fans_count + "");
        mineHeadRemark.setText("");
        String anthType = memberInfo.auth_type;
        // The badge is hidden when auth_type is "0" or the status is not "1"; otherwise "1" and
        // "2" pick different icons and any other type hides it. For example, type "2" with status
        // "1" shows ic_shuashua_start.
        if ("0".equals(anthType) || !"1".equals(memberInfo.user_auth_status)) {
            isAuth.setVisibility(View.GONE);
        } else {
            if ("1".equals(anthType)) {
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_talent);

            } else if ("2".equals(anthType)) {
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_start);
            } else {
                isAuth.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null until the profile fetch has completed.
     */
    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    private void initFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Index 0 is the home tab; the order must match the titles in my_home_page_nav.
        fragments.add(new HomePageHomeFragment());//0
        fragments.add(new HomePageDynamicFragment());
        navTab.setTabData(
                TabDataProvided.getTextTabData(R.array.my_home_page_nav),
                this,
                R.id.fragmentPage,
                fragments
        );
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The ratio of the offset to the scroll range runs from 0 when fully expanded to 1
            // when fully collapsed, for example an offset of -150 with a range of 300 gives 0.5.
            float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            int color = changeAlpha(getResources().getColor(R.color.theme_color1), alpha);
            toolbar.setBackgroundColor(color);
        });
    }

    /**
     * Scales the color's own alpha instead of replacing it: an opaque 255 times 0.5 gives 127.5,
     * which the cast truncates to 127.
     */
    private int changeAlpha(int originalColor, float alpha) {
        int red = Color.red(originalColor);
        int green = Color.green(originalColor);
        int blue = Color.blue(originalColor);
        int originalAlpha = Color.alpha(originalColor);
        return Color.argb((int) (originalAlpha * alpha), red, green, blue);
    }

    @Event({R.id.mineHeadPicture, R.id.attentionContainer, R.id.action_bar_right, R.id.fanContainer})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mineHeadPicture:
                // Taps before the profile loads are ignored.
                if (memberInfo == null) break;
                List<String> result = new ArrayList<>();
                result.add(Config.getImageUrl(memberInfo.avatar));
                Intent intent1 = new Intent(this, FullPictureActivity.class);
                // The viewer expects a JSON array of URLs plus a start index, here a
                // single-element list at index 0.
                intent1.putExtra("full_picture", JSON.toJSONString(result));
                intent1.putExtra("full_picture_index", 0);
                intent1.putExtra("isUseDefaultAvatar", true);
                startActivity(intent1);
                break;
            case R.id.attentionContainer:
                Intent intent = new Intent(context, V2MyAttentionActivity.class);
                // The follow and fan lists receive the viewed member's token, not the viewer's.
                intent.putExtra("token", userToken);
                startActivity(intent);
                break;
            case R.id.fanContainer:
                Intent intent2 = new Intent(context, MyFenSiActivity.class);
                intent2.putExtra("token", userToken);
                startActivity(intent2);
                break;
            case R.id.action_bar_right:
                // The menu needs memberInfo for the complaint id and the blacklist token.
                if (memberInfo != null) showFunList();


                break;
        }
    }

    private void showFunList() {
        View popView = LayoutInflater.from(this).inflate(
                R.layout.pop_fun2,
                null
        );
        CustomPopup popup = new CustomPopup(popView);
        final TextView toBlacklistView = popView.findViewById(R.id.toBlacklist);
        // The label shows the action that applies to the current state.
        if (isNotAddToBlackList) {
            toBlacklistView.setText("拉黑");
        } else {
            toBlacklistView.setText("取消拉黑");
        }
        toBlacklistView.setOnClickListener(v -> {
            popup.dismiss();
            // The request is sent only if the user picks the positive button; the negative button
            // just closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("是否" + (isNotAddToBlackList ? "拉黑" : "解除拉黑"))
                    .setPositiveButton("是", (dialog, which) -> {
                        httpAddOrRemoveBlackList(toBlacklistView);
                    })
                    .setNegativeButton("否", null)
                    .show();
        });
        popView.findViewById(R.id.reincarnation).setOnClickListener(v -> {
            popup.dismiss();
            // Files a complaint of type "person" against the viewed member's id.
            ComplaintActivity.newIntent(context, "person", memberInfo.id, "", "");
        });

        popView.findViewById(R.id.cancel).setOnClickListener(v -> popup.dismiss());


        popup.showAtLocation(actionBarTitle, Gravity.BOTTOM, 0, 0);
    }

    private void httpAddOrRemoveBlackList(TextView toBlacklistView) {
        Map<String, Object> params = Api.newParams();
        // The target member is identified by the token from the fetched profile.
        params.put("user_token", memberInfo.token);
        Callback<String> callback = new Callback<String>() {
            @Override
            public void onSuccess(String res) {
                // The message is chosen before the flag flips, so it describes the action that
                // just succeeded.
                final String str = isNotAddToBlackList ? "拉黑成功" : "解除成功";
                isNotAddToBlackList = !isNotAddToBlackList;
                if (isNotAddToBlackList) {
                    toBlacklistView.setText("拉黑");
                } else {
                    toBlacklistView.setText("取消拉黑");
                }
                ToastUtil.show(context, str);
            }

            @Override
            public void onError(Throwable e) {
                String error = isNotAddToBlackList ? "拉黑失败" : "解除失败";
                ToastUtil.show(context, error);
            }
        };
        // The current flag decides whether the member is added to the blacklist or removed from
        // it.
        if (isNotAddToBlackList) {
            Api.setBlackUser(context, params, callback);
        } else {
            Api.moveFromBlackList(context, params, callback);
        }
    }

    @Override
    protected int getStatusBarColor() {
        // A transparent status bar together with not fitting system windows lets the header draw
        // beneath it, which is why init adds padding.
        return R.color.transparent;
    }

    @Override
    protected boolean isFitSystemWindow() {
        return false;
    }
}
