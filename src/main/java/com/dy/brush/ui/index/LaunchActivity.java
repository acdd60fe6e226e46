/*
 * Runs the splash screen, which decides where the app goes at launch. onCreate closes a second
 * launcher instance. init starts the chat login when a user is signed in, asks for a location, and
 * calls showAd after 2 s. showAd shows a cached ad if one is stored, then counts down once per
 * second. Both the countdown's end and the chat login's success call advertCountDownEnd, which
 * opens the account page when no user is signed in and otherwise MainActivity.
 */
package com.dy.brush.ui.index;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dy.brush.R;
import com.dy.brush.bean.SmartImageBean;
import com.dy.brush.util.BaiDuUtil;
import com.dy.brush.util.JumpAction;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.SPUtils;
import com.dy.dylib.util.CLogger;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_launch)
public class LaunchActivity extends BaseActivity {

    @ViewInject(R.id.advertPicture)
    ImageView advertPicture;
    @ViewInject(R.id.advertShowTime)
    TextView advertShowTime;
    private boolean isShowAdvert = false;
    private Handler timeHandler;
    private Runnable timeCountDownRunnable;
    /**
     * Seconds left before moving on. With no ad it stays 2, so moving on takes 2 s + 1 s + 1 s = 4
     * s after init. With an ad it is set to 1, which gives about 3 s.
     */
    int timeCountdown = 2;
    private static final int EASE_LOGIN_STATUS_NO_NEED = -1;
    private static final int EASE_LOGIN_STATUS_IN_PROGRESS = 0;
    private static final int EASE_LOGIN_STATUS_SUCCESS = 1;
    private static final int EASE_LOGIN_STATUS_FAILED = 2;

    private Handler handler = new Handler();
    /**
     * Updated by the login callbacks: -1 when no login was started, then in progress, success or
     * failed.
     */
    int easeLoginStatus = EASE_LOGIN_STATUS_NO_NEED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MyAppTheme);
        super.onCreate(savedInstanceState);
        if (!isTaskRoot())
        {
            Intent mainIntent = getIntent();
            if(mainIntent == null) return;
            String action = mainIntent.getAction();

            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                //如果用户从桌面图标启动时已经存一个实例在运行，则直接关闭该splash activity
                finish();
            }
        }
    }

    private void loginEase() {

        // The chat user name is the signed-in user's id, so this needs a login bean; init checks
        // that first.
        String easeUsername = UserManager.getInstance().getLoginBean().id;
        //环信密码
        String easePassword = "EASE_PASSWORD_PLACEHOLDER";

        EMClient.getInstance().login(easeUsername, easePassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                // Conversations and groups load before moving on, so they are in place when the
                // next page opens.
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                CLogger.w("登录环信成功");
                easeLoginStatus = EASE_LOGIN_STATUS_SUCCESS;
                //环信登录成功才去显示登录跳转
                advertCountDownEnd();
            }



            @Override
            public void onProgress(int progress, String status) {
                easeLoginStatus = EASE_LOGIN_STATUS_IN_PROGRESS;
            }

            @Override
            public void onError(int code, String message) {
                easeLoginStatus = EASE_LOGIN_STATUS_FAILED;
                // Code -1005 is logged as a wrong user name or password; other codes log the
                // server message.
                CLogger.w("登录聊天服务器失败 code = " + code + ", message = " + (code == -1005? "用户名或密码错误" : message));
                // The callback may arrive off the main thread, so the toast and dialog are posted
                // to the UI thread.
                runOnUiThread(() -> {
                    Toast.makeText(LaunchActivity.this, "登录聊天服务器失败 code = " + code, Toast.LENGTH_SHORT).show();
                    new AlertDialog.Builder(LaunchActivity.this)
                            .setMessage("登录聊天服务器失败, 聊天功能将不可用!")
                            .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Moves on only if the countdown has already reached zero;
                                    // otherwise the countdown will move on by itself.
                                    if (timeCountdown <= 0) {
                                        advertCountDownEnd();
                                    }
                                }
                            })
                            .setCancelable(false)
                            .show();
                });
            }
        });
    }

    @Override
    protected void init() {
        // Signed in: the chat login runs beside the countdown, and its success opens the next page.
        if (UserManager.getInstance().getLoginBean() != null) {
            loginEase();
        }
        //百度定位
        BaiDuUtil.get().obtainLocation(this);
        handler.postDelayed(() -> {

            showAd();

        }, 2000);


    }




    private void showAd() {
        String string = SPUtils.getString(this, "launch_page_json");
        // An empty "launch_page_json" means no ad is stored; only the countdown runs, and no time
        // label is shown.
        if (!"".equals(string)) {
            SmartImageBean smartImageBean = JSONObject.parseObject(string, SmartImageBean.class);
            Glide.with(this)
                    .load(Config.getImageUrl(smartImageBean.img))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(advertPicture);
            isShowAdvert = true;
            timeCountdown = 1;

            advertUpdateCountDownTime();

            // A tap on the ad moves on at once, then opens the ad's target after 100 ms.
            advertPicture.setOnClickListener(v -> {
                advertCountDownEnd();
                handler.postDelayed(() -> {
                    JumpAction.smartImgStart(LaunchActivity.this, smartImageBean);
                }, 100);

                finish();
            });

        }


        timeHandler = new Handler();
        timeCountDownRunnable = () -> {
            // The runnable posts itself again each second until the counter reaches zero, then
            // moves on once.
            timeCountdown--;
            if (timeCountdown <= 0) {
                advertCountDownEnd();
            } else {
                advertUpdateCountDownTime();
                timeHandler.postDelayed(timeCountDownRunnable, 1000);
            }
        };
        timeHandler.postDelayed(timeCountDownRunnable, 1000);
    }

    private void dealNotificationIntent() {
    }


    private void advertUpdateCountDownTime() {
        if(isShowAdvert) {
            advertShowTime.setVisibility(View.VISIBLE);
            advertShowTime.setText(timeCountdown + "秒");
            // Tapping the time label skips the rest of the ad.
            advertShowTime.setOnClickListener(v -> {
                advertCountDownEnd();
                finish();
            });
        }
    }

    /**
     * 倒计时结束,未登录去登录页,已登录进入下一页
     */
    final void advertCountDownEnd() {
        if(!UserManager.getInstance().isLogin()){
            AccountActivity.startToAccount(this);
            finish();
        } else {
            toNextPage();
        }
    }

    private void toNextPage() {
        // When launched from a notification (the extra fromNoticeOpen is true), every extra is
        // passed on to MainActivity; otherwise MainActivity is started in the plain way.
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            boolean fromNoticeOpen = bundle.getBoolean("fromNoticeOpen", false);
            if(fromNoticeOpen) {
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                MainActivity.start(LaunchActivity.this);
            }
        } else {
            MainActivity.start(LaunchActivity.this);
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        if (null != timeHandler){
            // Removing pending runnables keeps a delayed showAd or countdown step from running
            // after the screen is gone.
            timeHandler.removeCallbacksAndMessages(null);
        }
        if(null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        // Stops the location request made in init.
        BaiDuUtil.get().onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean isFitSystemWindow() {
        return false;
    }

    @Override
    protected int getBackgroundResource() {
        return -1;
    }

    @Override
    public void onBackPressed() {
        //启动页屏蔽返回键
    }
}
