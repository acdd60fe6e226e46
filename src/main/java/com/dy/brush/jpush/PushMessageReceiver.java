/*
 * Receives JPush callbacks and turns opened notifications into in-app navigation or a
 * certification-result dialog. onNotifyMessageOpened does one of two things. It may match the
 * notification text against four fixed certification messages, store a title in the static
 * AUTH_DIALOG_TITLE and schedule showAuthSuccessDialog. Otherwise it parses the extras JSON and
 * schedules dealMessage. Either way the work runs 1000 ms later on the main looper. dealMessage
 * picks a target screen by the "type" field. buildJumpIntent and showAuthSuccessDialog both branch
 * on the 0/1/2 code from ServiceHelper.isAppAlive, either starting the app through ServiceHelper
 * with extras or acting on the current activity. Tag, alias and mobile-number results are
 * forwarded to TagAliasOperatorHelper.
 */
package com.dy.brush.jpush;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.ui.index.LaunchActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.mine.AtMeListActivity;
import com.dy.brush.ui.mine.MyCommentListActivity;
import com.dy.brush.ui.mine.MyFenSiActivity;
import com.dy.brush.ui.mine.PraiseListActivity;
import com.dy.brush.util.ServiceHelper;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.dylib.util.ActivityManager;
import com.dy.dylib.weight.CircleImageView;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * Public and mutable. onNotifyMessageOpened writes it before scheduling the dialog, and
     * showAuthDilog reads it later, so the dialog shows whatever the most recent matching
     * notification stored.
     */
    public static String AUTH_DIALOG_TITLE = "";
    private static String APPROVAL_STAR_SUCCESS = "刷刷明星审核已通过";
    private static String APPROVAL_SUCCESS = "刷刷达人审核已通过";

    private static String CONGRATUNATIONS_STAR = "恭喜你成为刷刷明星！";
    private static String CONGRATUNATIONS = "恭喜你成为刷刷达人！";

    /**
     * Dialog title used in place of AUTH_DIALOG_TITLE when no member info is loaded or the
     * member's auth_type is neither "1" nor "2".
     */
    private static String NOT_THROUGH_APPROVAL = "还未提交认证";


    /**
     * Custom (non-notification) messages are logged and passed to processCustomMessage, whose body
     * is empty.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    /**
     * Every branch defers its work by posting it with a 1000 ms delay to the main looper instead
     * of running it inside this callback. Any Throwable from parsing or lookups is logged and
     * swallowed, so a bad payload only ends the handling.
     */
    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        try {
            String nActionExtra = message.notificationExtras;
            // Notifications without extras are matched by their text to show the auth result dialog
            if ((TextUtils.isEmpty(nActionExtra) || "{}".equals(nActionExtra)) && "恭喜您通过明星认证！".equals(message.notificationContent)) {
                // Joins two lines with CRLF: the star-approval header, then the congratulation
                // line.
                AUTH_DIALOG_TITLE = String.format("%s\r\n%s", APPROVAL_STAR_SUCCESS, CONGRATUNATIONS_STAR);
                new Handler(Looper.getMainLooper()).postDelayed(() -> showAuthSuccessDialog(context), 1000);
            } else if ((TextUtils.isEmpty(nActionExtra) || "{}".equals(nActionExtra)) && "恭喜您通过达人认证！".equals(message.notificationContent)) {
                AUTH_DIALOG_TITLE = String.format("%s\r\n%s", APPROVAL_SUCCESS, CONGRATUNATIONS);
                // This branch and the two after it skip scheduling when no current activity is
                // tracked; the first branch schedules regardless.
                if (AppApplication.get().getCurrentActivity() == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> showAuthSuccessDialog(context), 1000);
            } else if ((TextUtils.isEmpty(nActionExtra) || "{}".equals(nActionExtra)) && "你申请的达人认证审核未通过！具体原因请联系刷刷轮滑官方账号".equals(message.notificationContent)) {
                AUTH_DIALOG_TITLE = "你申请的达人认证审核未通过！具体原因请联系刷刷轮滑官方账号";
                if (AppApplication.get().getCurrentActivity() == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> showAuthSuccessDialog(context), 1000);
            } else if ((TextUtils.isEmpty(nActionExtra) || "{}".equals(nActionExtra)) && "你申请的明星认证审核未通过！具体原因请联系刷刷轮滑官方账号".equals(message.notificationContent)) {
                AUTH_DIALOG_TITLE = "你申请的明星认证审核未通过！具体原因请联系刷刷轮滑官方账号";
                if (AppApplication.get().getCurrentActivity() == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> showAuthSuccessDialog(context), 1000);
            } else {
                // Reached for non-empty extras, or for empty extras whose text matches none of the
                // four messages. A null parse result ends handling; malformed JSON throws and is
                // caught below.
                JSONObject noticeJO = JSON.parseObject(nActionExtra);
                if (noticeJO == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> dealMessage(context, noticeJO), 1000);
            }
        } catch (Throwable e) {
            Log.e("notify", "33333333333333333333" + e.getMessage());
        }
    }

    /**
     * Dispatches on the "type" field; a missing or unrecognised type does nothing. For every type
     * it returns early when no current activity is tracked.
     */
    private void dealMessage(Context context, JSONObject noticeJO) {
        String type = noticeJO.getString("type");
        Activity currentActivity = AppApplication.get().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // If the single MainActivity instance exists and is in the foreground, its funMy view is
        // clicked; otherwise MainActivity is started with the argument 2.
        if ("user_level".equals(type)) {
            MainActivity singleActivity = (MainActivity) ActivityManager.getInstance().getSingleActivity(MainActivity.class);
            if (singleActivity != null && singleActivity.isForeground) {
                Log.e("notify", "22222222222222222222222222");
                singleActivity.funMy.performClick();
            } else {
                Log.e("notify", "11111111111111111111");
                MainActivity.start(currentActivity, 2);
            }
        } else if ("user_dongtai_reply".equals(type)) {
            buildJumpIntent(context, MyCommentListActivity.class);
        } else if ("user_dongtai_zan".equals(type)) {
            buildJumpIntent(context, PraiseListActivity.class);
        } else if ("user_dongtai_letme".equals(type)) {
            buildJumpIntent(context, AtMeListActivity.class);
        } else if ("user_fans".equals(type)) {
            buildJumpIntent(context, MyFenSiActivity.class);
        } else if ("user_auth".equals(type)) {
            // This path does not set AUTH_DIALOG_TITLE, so the dialog shows whatever title was
            // stored last.
            showAuthSuccessDialog(context);
        }
    }

    /**
     * Compares the isAppAlive result with three local codes; any other value starts nothing. Code
     * 0 asks ServiceHelper to start the app with toClass as "callToActivity". Code 1 starts
     * toClass directly from the current activity. Code 2 goes through MainActivity and carries
     * toClass as "fromNoticeJumpActivity". In codes 0 and 2 "fromNoticeOpenData" holds an empty
     * Intent.
     */
    private void buildJumpIntent(Context context, Class toClass) {
        int appIsAlive = ServiceHelper.isAppAlive(context, context.getPackageName());
        int CALL_TO_ACTIVITY_KEY_AFTER_ALL = 0;
        int IFNUCLATION_OPEN_RUN_APP = 1;
        int IFNUCLATION_OPEN_ONLY_HOME_ACTIVITY_RUN_APP = 2;
        if (appIsAlive == CALL_TO_ACTIVITY_KEY_AFTER_ALL) {

            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("callToActivity", toClass);
            b.putParcelable("fromNoticeOpenData", new Intent());
            b.putBoolean("fromNoticeOpen", true);
            intent.putExtras(b);
            ServiceHelper.startActivityWithAppIsRuning(context, intent);

        } else if (IFNUCLATION_OPEN_RUN_APP == appIsAlive) {

            Activity currentActivity = AppApplication.get().getCurrentActivity();
            if (currentActivity == null) {
                return;
            }
            currentActivity.startActivity(new Intent(currentActivity, toClass));

        } else if (IFNUCLATION_OPEN_ONLY_HOME_ACTIVITY_RUN_APP == appIsAlive) {

            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("callToActivity", MainActivity.class);
            b.putSerializable("fromNoticeJumpActivity", toClass);
            b.putParcelable("fromNoticeOpenData", new Intent());
            b.putBoolean("fromNoticeOpen", true);
            intent.putExtras(b);
            ServiceHelper.startActivityWithAppIsRuning(context, intent);

        }
    }

    /**
     * Uses the same 0/1/2 branching as buildJumpIntent. Only code 1 shows the dialog right away.
     * Codes 0 and 2 start an activity through ServiceHelper with "fromNoticeShowDialog" set to
     * true in the extras.
     */
    private void showAuthSuccessDialog(Context context) {
        int appIsAlive = ServiceHelper.isAppAlive(context, context.getPackageName());
        int CALL_TO_ACTIVITY_KEY_AFTER_ALL = 0;
        int IFNUCLATION_OPEN_RUN_APP = 1;
        int IFNUCLATION_OPEN_ONLY_HOME_ACTIVITY_RUN_APP = 2;
        if (appIsAlive == CALL_TO_ACTIVITY_KEY_AFTER_ALL) {

            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("callToActivity", LaunchActivity.class);
            b.putParcelable("fromNoticeOpenData", new Intent());
            b.putBoolean("fromNoticeOpen", true);
            b.putBoolean("fromNoticeShowDialog", true);
            intent.putExtras(b);
            ServiceHelper.startActivityWithAppIsRuning(context, intent);

        } else if (IFNUCLATION_OPEN_RUN_APP == appIsAlive) {
            showAuthDilog();
        } else if (IFNUCLATION_OPEN_ONLY_HOME_ACTIVITY_RUN_APP == appIsAlive) {

            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("callToActivity", MainActivity.class);
            b.putParcelable("fromNoticeOpenData", new Intent());
            b.putBoolean("fromNoticeOpen", true);
            // The extras of case 2 differ from case 0 only by the MainActivity target.
            b.putBoolean("fromNoticeShowDialog", true);
            intent.putExtras(b);
            ServiceHelper.startActivityWithAppIsRuning(context, intent);

        }
    }

    /**
     * Builds and shows the certification dialog over the current activity, and does nothing if
     * there is none or it is destroyed. Being public and static, it can be called without a
     * receiver instance.
     */
    public static void showAuthDilog() {
        Activity currentActivity = AppApplication.get().getCurrentActivity();
        if (currentActivity != null && !currentActivity.isDestroyed()) {
            Dialog dialog = new Dialog(currentActivity);
            View layout = LayoutInflater.from(currentActivity).inflate(R.layout.layout_auth_success_dialog, null);
            if (layout == null) {
                return;
            }

            MemberInfo memberInfo = UserManager.getInstance().getMemberInfoBean();
            CircleImageView mineHeadPicture = layout.findViewById(R.id.mineHeadPicture);
            ImageView mIvRegisterAuth = layout.findViewById(R.id.iv_auth_icon);
            if (memberInfo != null) {
                Glide.with(currentActivity).load(Config.getImageUrl(memberInfo.avatar)).into(mineHeadPicture);
                // auth_type "1" shows the talent badge and "2" the star badge; "0" or any other
                // value hides it. If memberInfo is null, the avatar and badge views keep their
                // layout defaults.
                if ("0".equals(memberInfo.auth_type)) {
                    mIvRegisterAuth.setVisibility(View.GONE);
                } else if ("1".equals(memberInfo.auth_type)) {
                    mIvRegisterAuth.setVisibility(View.VISIBLE);
                    mIvRegisterAuth.setImageResource(R.mipmap.ic_shuashua_talent);
                } else if ("2".equals(memberInfo.auth_type)) {
                    mIvRegisterAuth.setVisibility(View.VISIBLE);
                    mIvRegisterAuth.setImageResource(R.mipmap.ic_shuashua_start);
                } else {
                    mIvRegisterAuth.setVisibility(View.GONE);
                }
            }

            TextView tvAuthSuccessTitle = layout.findViewById(R.id.tv_auth_success_title);
            Button btAuthSuccessConfirm = layout.findViewById(R.id.bt_auth_success_confirm);
            // The stored title is shown only for auth_type "1" or "2". For example, a member still
            // at "0" sees NOT_THROUGH_APPROVAL, even when a rejection notification has set
            // AUTH_DIALOG_TITLE.
            if (memberInfo != null && ("1".equals(memberInfo.auth_type) || "2".equals(memberInfo.auth_type))) {
                tvAuthSuccessTitle.setText(AUTH_DIALOG_TITLE);
            } else {
                tvAuthSuccessTitle.setText(NOT_THROUGH_APPROVAL);
            }

            btAuthSuccessConfirm.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(layout);
            // Cancelling by back press or an outside tap dismisses the dialog through this
            // listener.
            dialog.setOnCancelListener(DialogInterface::dismiss);
            dialog.show();
        }
    }

    /**
     * Only logs which button extra arrived ("my_extra1" to "my_extra3", something else, or none);
     * no navigation happens.
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");

        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * Half a second after any notification arrives, calls refreshMessageNum if the current
     * activity is a MainActivity; nothing happens for other activities or when none is tracked.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Activity currentActivity = AppApplication.get().getCurrentActivity();
            if (currentActivity == null) {
                return;
            }
            if (currentActivity instanceof MainActivity) {
                ((MainActivity) currentActivity).refreshMessageNum();
            }
        }, 500);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * These four operator-result callbacks each forward to the TagAliasOperatorHelper singleton
     * first and then to the superclass.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    /**
     * Empty, so custom messages have no effect beyond the log in onMessage.
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
    }
}
