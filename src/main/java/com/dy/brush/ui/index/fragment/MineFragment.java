/*
 * Builds the "mine" profile tab from the member info cached by UserManager and routes each tap to
 * the matching screen. init and onResume both end in notificationUiModify, which reads the cached
 * MemberInfo into memberInfoBean and fills the header, counters, check-in button and auth badge.
 * onResume first asks UserManager to refresh that info and redraws in the callback, then calls
 * showRedPoint. showRedPoint adds the chat unread count to the member's unseen count for the
 * message badge, and it reads the held memberInfoBean for the new-fan badge. The check-in click
 * and showRedPoint both rely on memberInfoBean having been set by an earlier redraw.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.bean.QianDaoBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.ui.mine.DarenAuthenticateActivity;
import com.dy.brush.ui.mine.DraftBoxActivity;
import com.dy.brush.ui.mine.EditUserInfoActivity;
import com.dy.brush.ui.mine.FeedbackActivity;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.ui.mine.MyCollectActivity;
import com.dy.brush.ui.mine.MyDynamicActivity;
import com.dy.brush.ui.mine.MyFenSiActivity;
import com.dy.brush.ui.mine.MyGradeActivity;
import com.dy.brush.ui.mine.MyMessageActivity;
import com.dy.brush.ui.mine.SettingActivity;
import com.dy.brush.ui.mine.V2MyAttentionActivity;
import com.dy.brush.ui.phase3.activity.MyDeviceActivity;
import com.dy.brush.ui.phase3.activity.VideoCacheActivity;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.LevelTextView;
import com.dy.dylib.base.BaseFragment;
import com.dy.dylib.util.ToastUtil;
import com.dy.dylib.util.statusBar.StatusBarCompat;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.event.EventBusBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_mine)
public class MineFragment extends BaseFragment {
    @ViewInject(R.id.container)
    View container;
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(R.id.action_bar_right)
    ImageView actionBarRight;
    @ViewInject(R.id.mineHeadLevel)
    LevelTextView mineHeadLevel;
    @ViewInject(R.id.mineHeadCheckIn)
    TextView mineHeadCheckIn;
    @ViewInject(R.id.mineHeadNickName)
    TextView mineHeadNickName;
    @ViewInject(R.id.mineHeadPicture)
    ImageView mineHeadPicture;
    @ViewInject(R.id.mineHeadSignature)
    TextView mineHeadSignature;

    @ViewInject(R.id.attentionContainer)
    LinearLayout attentionContainer;
    @ViewInject(R.id.fanNumber)
    TextView fanNumber;
    @ViewInject(R.id.attentionNumber)
    TextView attentionNumber;
    @ViewInject(R.id.myDynamicNumber)
    TextView myDynamicNumber;
    @ViewInject(R.id.myCollectNumber)
    TextView myCollectNumber;
    @ViewInject(R.id.draftBoxNumber)
    TextView draftBoxNumber;

    @ViewInject(R.id.new_msg)
    View newMsg;
    @ViewInject(R.id.new_msg_num)
    TextView newMsgNum;

    @ViewInject(R.id.new_fan_msg)
    TextView new_fan_msg;
    @ViewInject(R.id.new_fan_msg_fl)
    FrameLayout new_fan_msg_fl;


    @ViewInject(R.id.rl_nick_name_container)
    RelativeLayout rl_nick_name_container;
    /**
     * Set only inside notificationUiModify, so it stays null until cached member info exists; the
     * check-in click and the new-fan badge both skip work while it is null.
     */
    private MemberInfo memberInfoBean;
    @ViewInject(R.id.ivIsAuth)
    ImageView isAuth;

    /**
     * The arguments Bundle is empty; the fragment takes all of its data from UserManager, not from
     * arguments.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // Top padding equal to the status bar height keeps the header from drawing under the
        // status bar.
        container.setPadding(0, StatusBarCompat.getStatusBarHeight(getContext()), 0, 0);
        setToolbarTitle("我的");
        // Fills the views from whatever member info is already cached, before any network refresh
        // finishes.
        notificationUiModify();
    }

    /**
     * 重新设置昵称的宽度，以防布局紧着
     */
    private void reSetNickNameWidth() {
        // All widths are measured values, so this gives meaningful results only after layout has
        // run; before that they are zero.
        int container_width = rl_nick_name_container.getMeasuredWidth();
        int mineHeadLevelWidth = mineHeadLevel.getMeasuredWidth();
        int mineHeadCheckInWidth = mineHeadCheckIn.getMeasuredWidth();
        int mineHeadNormalNickWidth = mineHeadNickName.getMeasuredWidth();
        int mineHeadPictureWidth = mineHeadPicture.getMeasuredWidth();

//        获取设置的margin 和padding
        RelativeLayout.LayoutParams picLayoutParams = (RelativeLayout.LayoutParams) mineHeadPicture.getLayoutParams();
        int picRightMargin = picLayoutParams.rightMargin;
        int picLeftMargin = picLayoutParams.leftMargin;

        RelativeLayout.LayoutParams mineHeadLevelParams = (RelativeLayout.LayoutParams) mineHeadLevel.getLayoutParams();
        int mineHeadLevelRightMargin = mineHeadLevelParams.rightMargin;
        int mineHeadLevelLeftMargin = mineHeadLevelParams.leftMargin;

        RelativeLayout.LayoutParams mineHeadCheckInParams = (RelativeLayout.LayoutParams) mineHeadCheckIn.getLayoutParams();
        int mineHeadCheckInRightMargin = mineHeadCheckInParams.rightMargin;
        int mineHeadCheckInMarginStart = mineHeadCheckInParams.getMarginStart();

        RelativeLayout.LayoutParams nickParamsInLayoutParams = (RelativeLayout.LayoutParams) mineHeadNickName.getLayoutParams();
        int rightMargin = nickParamsInLayoutParams.rightMargin;
        int leftMargin = nickParamsInLayoutParams.leftMargin;
        int topMargin = nickParamsInLayoutParams.topMargin;
        int bottomMargin = nickParamsInLayoutParams.bottomMargin;

//        获取可用的空间
        int available_space = container_width - mineHeadPictureWidth - mineHeadLevelWidth - mineHeadCheckInWidth - (-picRightMargin) - picLeftMargin - mineHeadLevelRightMargin - mineHeadLevelLeftMargin - mineHeadCheckInRightMargin - mineHeadCheckInMarginStart - rightMargin - leftMargin - rl_nick_name_container.getPaddingLeft() - rl_nick_name_container.getPaddingRight();

        // Example: with 300 px available, a 250 px nickname keeps WRAP_CONTENT, but a 400 px one
        // is clamped to exactly 300 px. In both branches the original margins are copied and the
        // nickname stays right of the picture.
        if (available_space > mineHeadNormalNickWidth) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.mineHeadPicture);
            mineHeadNickName.setLayoutParams(params);
        }else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(available_space, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.mineHeadPicture);
            mineHeadNickName.setLayoutParams(params);
        }
    }

    /**
     * 更新ui
     */
    public void onUpdateUserInfo() {
        // The refreshed info is not used directly; the redraw reads it back from UserManager. Any
        // exception thrown while redrawing is printed and not propagated.
        UserManager.getInstance().httpUpdateMemberInfo(memberInfoBean1 -> {
            try {
                notificationUiModify();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void notificationUiModify() {
        // With no cached member info nothing is touched, and the views keep their layout defaults.
        if ((this.memberInfoBean = UserManager.getInstance().getMemberInfoBean()) == null) {
            return;
        }

        actionBarLeft.setImageResource(R.mipmap.wode_tianjia_haoyou);
        actionBarRight.setImageResource(R.mipmap.wode_shezhi);
        Glide.with(MineFragment.this).load(Config.getImageUrl(memberInfoBean.avatar)).into(mineHeadPicture);
        mineHeadLevel.setLevel(memberInfoBean.levels);
        mineHeadSignature.setText(memberInfoBean.sign);
        // Counts are turned into strings so setText(CharSequence) is used; passing an int would be
        // taken as a resource id.
        fanNumber.setText(memberInfoBean.fans_count + "");
        attentionNumber.setText(memberInfoBean.favorites_count + "");
        myDynamicNumber.setText(memberInfoBean.dongtais_count + "");
        myCollectNumber.setText(memberInfoBean.favorites_count + "");
        memberInfoBean = UserManager.getInstance().getMemberInfoBean();
        // The button text, enabled state and background all follow signState, so a member who has
        // already checked in cannot tap it again.
        mineHeadCheckIn.setText(memberInfoBean.signState ? "已签到" : "签到");
        mineHeadCheckIn.setEnabled(!memberInfoBean.signState);
        mineHeadCheckIn.setBackgroundResource(memberInfoBean.signState ? R.drawable.check_in_gray : R.drawable.check_in);
        mineHeadNickName.setText(memberInfoBean.nickname);
        String auth_type = memberInfoBean.auth_type;
        String user_auth_status = memberInfoBean.user_auth_status;

        // The badge shows only when user_auth_status is "1" and auth_type is "1" or "2", each with
        // its own icon. A null or unknown auth_type, or any other status, hides it.
        if ("0".equals(auth_type) || !"1".equals(user_auth_status)) {
            isAuth.setVisibility(View.GONE);
        } else if ("1".equals(auth_type)) {
            isAuth.setVisibility(View.VISIBLE);
            isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
        } else if ("2".equals(auth_type)) {
            isAuth.setVisibility(View.VISIBLE);
            isAuth.setImageResource(R.mipmap.ic_shuashua_start);
        } else {
            isAuth.setVisibility(View.GONE);
        }

        // Posts an event on the default EventBus after every completed redraw, so subscribers
        // elsewhere learn that the profile was refreshed.
        EventBus.getDefault().post(new EventBusBean(4, null));

    }

    @Event({2131296324, 2131296325, 2131297071, 2131297064, 2131296745, 2131296397, 2131297111, 2131297114, 2131297116,
            2131297109, 2131297112, 2131297115, 2131296495, 2131297073, 2131296749, 2131296653, 2131297067})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            // Each case opens one screen with no extras, apart from feedback, which passes
            // fromSource, and the left action bar button, which shares the app download link.
            case R.id.certifiedPerson:
                startActivity(new Intent(getContext(), DarenAuthenticateActivity.class));
                break;
            case R.id.myLevel:
                startActivity(new Intent(getContext(), MyGradeActivity.class));
                break;
            case R.id.myDevice:
                startActivity(new Intent(getContext(), MyDeviceActivity.class));
                break;
            case R.id.feedback:
                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                intent.putExtra("fromSource", 1);
                startActivity(intent);
                break;
            case R.id.myCollect:
                startActivity(new Intent(getContext(), MyCollectActivity.class));
                break;
            case R.id.draftBox:
                startActivity(new Intent(getContext(), DraftBoxActivity.class));
                break;
            case R.id.myContainer:
                startActivity(new Intent(getContext(), MyDynamicActivity.class));
                break;
            case R.id.attentionContainer:
                startActivity(new Intent(getContext(), V2MyAttentionActivity.class));
                break;
            case R.id.fanContainer:
                startActivity(new Intent(getContext(), MyFenSiActivity.class));
                break;
            case R.id.action_bar_left:

                ShareBean bean = new ShareBean();
                bean.setContent("快来刷刷轮滑啦~~");
                bean.setImg(null);
                bean.setTitle("刷刷轮滑");
                bean.setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.dy.brush");
                ShareUmUtil shareUmUtil = new ShareUmUtil();
                shareUmUtil.showPlatform(view, bean);

                break;
            case R.id.action_bar_right:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.mineHeadPicture:
                startActivity(new Intent(getContext(), EditUserInfoActivity.class));
                break;
            case R.id.myMessage:
                startActivity(new Intent(getContext(), MyMessageActivity.class));
                break;
            case R.id.mine_video_cache_tv:
                startActivity(new Intent(getContext(), VideoCacheActivity.class));
                break;
            case R.id.myHome:
                startActivity(new Intent(getContext(), HomePageActivity.class));
                break;
            case R.id.mineHeadCheckIn:
                // No member info yet means the signed-in state is unknown, so the tap does
                // nothing.
                if (memberInfoBean == null) {
                    break;
                }
                if (memberInfoBean.signState) {
                    ToastUtil.show(getContext(), "今天已经签到");
                } else {
                    Map<String, Object> map = Api.newParams();
                    // On success the sign-in state is changed in three places: the UserManager
                    // flag, the local bean and the button. The next redraw and the next tap
                    // therefore agree without a refetch.
                    Api.qianDao(activity(), map, new Callback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            QianDaoBean qianDaoBean = JSONObject.parseObject(data, QianDaoBean.class);
                            UserManager.getInstance().setToDayCheckedIn(true);
                            memberInfoBean.signState = true;
                            mineHeadCheckIn.setText("已签到");
                            mineHeadCheckIn.setEnabled(false);
                            mineHeadCheckIn.setBackgroundResource(R.drawable.check_in_gray);
                            // The score toast appears only when the server returned a non-empty
                            // score.
                            if (!TextUtils.isEmpty(qianDaoBean.score)) {
                                ToastUtil.show(getContext(), "签到成功,经验值+" + qianDaoBean.score);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh is requested first, but showRedPoint runs right away with the fields held at
        // that moment.
        onUpdateUserInfo();
        showRedPoint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The badge is recomputed each time the fragment becomes visible, for example when
        // switching tabs, not only on resume.
        if (isVisibleToUser) {
            showRedPoint();
        }
    }

    public void showRedPoint() {
        try {
            // Example: 3 unread chat messages plus an unseen total of 2 shows "5"; a sum of 0
            // hides the badge. With no cached member info the dereference throws, the catch prints
            // it, and the badges are left unchanged.
            int unreadCount = EMClient.getInstance().chatManager().getUnreadMessageCount() + UserManager.getInstance().getMemberInfoBean().not_look_count.getTotal();
            newMsg.setVisibility(unreadCount == 0 ? View.GONE : View.VISIBLE);
            newMsgNum.setText(String.valueOf(unreadCount));
            if (memberInfoBean != null) {
                // The new-fan badge appears only for a positive count; when memberInfoBean is null
                // its visibility is not changed at all.
                if (memberInfoBean.fans_new_add_count > 0) {
                    this.new_fan_msg.setText(memberInfoBean.fans_new_add_count + "");
                    new_fan_msg_fl.setVisibility(View.VISIBLE);
                } else {
                    new_fan_msg_fl.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
