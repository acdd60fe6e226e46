/*
 * Runs a phone-number account flow inside one FrameLayout owned by AccountActivity. The user
 * enters a phone number, then logs in with a password or a verification code, or sets a password
 * to register or to reset. Every page is the same inflated layout, reconfigured for its role and
 * cached in layoutMap, while pageNameStack records the order of visits so breakPrevious can step
 * back. Server calls go through Api callbacks that show and dismiss the activity's wait popup and
 * then switch pages. The type passed to httpSendVerifyCode is kept in tempVerifyCodeType, so later
 * steps know whether to log in, register or reset. A successful login stores the user in
 * UserManager, logs into the EMClient chat service, and then opens MainActivity or
 * PerfectUserInfoActivity.
 */
package com.dy.brush.ui.index.help;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.ChooseAreaBean;
import com.dy.brush.bean.LoginBean;
import com.dy.brush.ui.index.AccountActivity;
import com.dy.brush.ui.index.ChooseAreaActivity;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.ui.index.WebActivity;
import com.dy.brush.ui.mine.FeedbackActivity;
import com.dy.brush.ui.mine.PerfectUserInfoActivity;
import com.dy.brush.ui.phase3.viselog.ViseLog;
import com.dy.brush.util.UserManager;
import com.dy.brush.widget.DiscolorButton;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.PrefUtils;
import com.dy.dylib.util.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class AccountInflateHelp {

    /**
     * These injected fields are rebound by x.view().inject on every page switch, so they always
     * refer to the children of the page currently shown in contentLayout.
     */
    @ViewInject(R.id.confirm)
    DiscolorButton confirm;
    @ViewInject(R.id.titleIcon)
    ImageView titleIcon;
    @ViewInject(R.id.titleName)
    TextView titleName;
    @ViewInject(R.id.loginTitleContainer)
    LinearLayout chooseAreaContainer;
    @ViewInject(R.id.editContent)
    EditText editContent;
    @ViewInject(R.id.confirmPassWordContainer)
    RelativeLayout confirmPassWordContainer;
    @ViewInject(R.id.confirmPassword)
    EditText confirmPassword;
    @ViewInject(R.id.tipMessage)
    TextView inputTipMessage;
    @ViewInject(R.id.ivSeletArea)
    ImageView ivSeletArea;
    @ViewInject(R.id.tvSeletArea)
    TextView tvSeletArea;
    @ViewInject(R.id.loginHelpContainer)
    RelativeLayout loginHelpContainer;
    @ViewInject(R.id.notReceivedVerifyCode)
    TextView notReceivedVerifyCode;
    @ViewInject(R.id.loginTipContainer)
    LinearLayout loginTipContainer;
    @ViewInject(R.id.bottomContainer)
    LinearLayout bottomContainer;
    private View baseView;
    private String inputPhoneNumber;
    private FrameLayout contentLayout;
    private AccountActivity accountActivity;
    /**
     * Holds one view per page kind. A cached view keeps its typed text and listeners, so a page is
     * only configured on its first inflation.
     */
    private HashMap<PageInfo, View> layoutMap = new HashMap<>();
    /**
     * Records every page shown, including revisits, because initInflaterBaseView pushes on each
     * call. breakPrevious and breakToPageInfo rely on this order.
     */
    private Stack<PageInfo> pageNameStack = new Stack<>();
    /**
     * Filled from the send-code response. The verification-code watcher compares typed input
     * against it locally, and registration and reset send it back to the server.
     */
    private String tempVerifyCode; // 用于临时存储验证码
    private String tempVerifyCodeType; // 用于记录区分是什么用途的验证码
    /**
     * Stays null until setAreaCode runs or the phone page picks the default area. Requests send
     * region "0" while it is null.
     */
    private ChooseAreaBean areaBean;

    /**
     * Sixty-second countdown with one-second ticks that drives whichever confirm button was
     * injected last. For example, a tick at 45000 ms left shows 45 seconds and keeps the button
     * disabled.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            confirm.setEnabled(false);
            confirm.setText("重新发送(" + millisUntilFinished / 1000 + "S)");
        }

        @Override
        public void onFinish() {
            confirm.setEnabled(true);
            confirm.setText("重新发送");
        }
    };

    /**
     * Inflates nothing here. onInflateLayout must run before any injected field or baseView is
     * used.
     */
    public AccountInflateHelp(AccountActivity accountActivity, FrameLayout contentLayout) {
        this.accountActivity = accountActivity;
        this.contentLayout = contentLayout;
    }

    /**
     * Bound through the same inject call, and the ids come from the shared layout. Sending a code
     * with type "6" uses the phone number last accepted on the phone page.
     */
    @Event({R.id.bottomContainer, R.id.verifyCodeLogin, R.id.notReceivedVerifyCode, R.id.canNotLogin})
    private void onAccountPageClick(View view) {
        switch (view.getId()) {
            case R.id.verifyCodeLogin:
                httpSendVerifyCode("6");
                break;
            case R.id.canNotLogin:
                showLoginBlockedDialog();
                break;
            case R.id.bottomContainer:
                httpToProtocol();
                break;
            case R.id.notReceivedVerifyCode:
                accountActivity.startActivity(new Intent(accountActivity, FeedbackActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 登录受阻提示
     */
    private void showLoginBlockedDialog() {
        // Anchored to baseView, the page currently shown. Type "2" starts the reset flow, which
        // later sends the user to the set-password page.
        View view = LayoutInflater.from(accountActivity).inflate(R.layout.pop_login_blocked, null);
        final CustomPopup popup = new CustomPopup(view);
        view.findViewById(R.id.retrievePassWord).setOnClickListener((v) -> {
            popup.dismiss();
            // 重置密码 直接调用发送验证码
            httpSendVerifyCode("2");
        });

        view.findViewById(R.id.loginBlocked).setOnClickListener((v) -> {
            popup.dismiss();
            accountActivity.startActivity(new Intent(accountActivity, FeedbackActivity.class));
        });

        view.findViewById(R.id.cancel).setOnClickListener((v) -> {
            popup.dismiss();
        });
        popup.showAtLocation(baseView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * On a first visit the page is configured by its inflate method. On a revisit only VERIFY_CODE
     * does work: it clears the field, restores the grey tip and restarts the countdown. Cancelling
     * before start keeps two runs of the timer from ticking at once.
     */
    public void onInflateLayout(PageInfo pageInfo) {
        boolean pageHasInflate = initInflaterBaseView(pageInfo);
        accountActivity.getBarLeft().setVisibility(pageInfo == PageInfo.LOGIN_PHONE ? View.GONE : View.VISIBLE);
        if (!pageHasInflate) {
            if (pageInfo == PageInfo.VERIFY_CODE) {
                editContent.setText("");
                inputTipMessage.setTextColor(Color.parseColor("#ff959595"));
                inputTipMessage.setText("已发送验证码到" + inputPhoneNumber);
                timer.cancel();
                timer.start();
            }
            return;
        }
        if (pageInfo == PageInfo.LOGIN_PHONE) {
            inflateLoginInputPhone();
        } else if (pageInfo == PageInfo.LOGIN_PASSWORD) {
            inflateInputPassword();
        } else if (pageInfo == PageInfo.VERIFY_CODE) {
            inflateInputVerifyCode();
        } else if (pageInfo == PageInfo.SET_LOGIN_PASSWORD) {
            inflateConfirmPassword();
        }
    }

    /**
     * 初始化相同布局的内容
     *
     * @param pageInfo 要初始化的页面
     * @return true 表示未曾初始化过 false 表示已经初始化过
     */
    private boolean initInflaterBaseView(PageInfo pageInfo) {
        // Only one page is attached at a time, so the previous page's view is detached before the
        // new one is added.
        contentLayout.removeAllViews();
        boolean pageNotInflate = layoutMap.get(pageInfo) == null;
        LayoutInflater inflater = LayoutInflater.from(accountActivity);
        if (pageNotInflate) {
            baseView = inflater.inflate(R.layout.account_login_registered, null);
        } else {
            baseView = layoutMap.get(pageInfo);
        }
        contentLayout.addView(baseView);
        // Rebinds the injected fields and @Event handlers to this page's children. Without this,
        // the fields would still point at the previously shown view.
        x.view().inject(this, baseView);
        // Pushes on every call, even for a page already in the stack. Callers that re-show a page
        // pop it first to avoid duplicates.
        pageNameStack.push(pageInfo);
        layoutMap.put(pageInfo, baseView);

        // 选择地区栏
        chooseAreaContainer.setVisibility(View.VISIBLE);
        // The chosen area returns to the activity under CHOOSE_AREA_REQUEST_CODE and comes back
        // here through setAreaCode.
        chooseAreaContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountActivity.startActivityForResult(new Intent(accountActivity, ChooseAreaActivity.class), AccountActivity.CHOOSE_AREA_REQUEST_CODE);
            }
        });
        return pageNotInflate;
    }

    /**
     * Writes to titleName of whichever page is injected at the moment of the call.
     */
    public void setAreaCode(ChooseAreaBean bean) {
        this.areaBean = bean;
        titleName.setText(bean.getName());
    }

    /**
     * 输入手机号界面填充
     */
    private void inflateLoginInputPhone() {
        titleIcon.setImageResource(R.mipmap.icon_login_phone);

        if (areaBean == null) {
            // Defaults to the area from ChooseAreaActivity.getInitAreaBean, so httpSendVerifyCode
            // and httpToRegister send a real region once this page has been shown.
            areaBean = ChooseAreaActivity.getInitAreaBean();
        }
        titleName.setText(areaBean.getName());
        tvSeletArea.setVisibility(View.VISIBLE);
        ivSeletArea.setVisibility(View.VISIBLE);

        editContent.setHint("请输入你的注册手机号");
        editContent.setInputType(InputType.TYPE_CLASS_PHONE);

        accountActivity.getBarLeft().setVisibility(View.GONE);
        // 服务协议Check框
        CheckBox checkBox = baseView.findViewById(R.id.checkProtocol);
        // The agreement tick is persisted under "checkProtocol", so it stays ticked across
        // launches once accepted.
        checkBox.setChecked(PrefUtils.getBoolean(accountActivity, "checkProtocol"));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> PrefUtils.save(accountActivity, "checkProtocol", checkBox.isChecked()));
        bottomContainer.setVisibility(View.VISIBLE);

        // 确定按钮
        confirm.setText("确定");
        // An input is accepted if it matches validatePattern or is exactly 11 characters long. For
        // example, "85212345678" passes the pattern and "13800000000" passes on length. An empty
        // input, or one failing both checks, gets an error on the field.
        confirm.setOnClickListener((v) -> {
            inputPhoneNumber = editContent.getText().toString();
            if (TextUtils.isEmpty(inputPhoneNumber)) {
                editContent.setError("请检查手机号码");
            } else if (validatePattern(inputPhoneNumber) || inputPhoneNumber.length() == 11) {
                if (checkBox.isChecked()) {
                    httpCheckMobile();
                } else {
                    // An unticked agreement does not block the user: the dialog lets them accept
                    // it and continue to httpCheckMobile.
                    showHintDialog(checkBox);
                }
            } else {
                editContent.setError("请检查手机号码");
            }
        });
    }

    /**
     * Sizes the dialog to 85% of the system screen width, so a 1080 px wide screen gives a 918 px
     * dialog. The decor padding is zeroed so that width is not reduced further.
     */
    private void showHintDialog(CheckBox ckProtocal) {

        Dialog dialog = new Dialog(accountActivity, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(accountActivity).inflate(R.layout.dialog_xy, null);
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        //按屏幕宽度比例修正Dialog大小
        int width = (int) (displayMetrics.widthPixels * 0.85); //比例可根据需要改
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setContentView(view);

        TextView msg = view.findViewById(R.id.msg);
        SpannableStringBuilder sp = new SpannableStringBuilder();
        sp.append("       请你务必审慎阅读、充分理解”服务协议和隐私政策“各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n\n       你可阅读《服务协议和隐私政策》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件处理
                httpToProtocol();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);       //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        };

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#DFC18F"));
        // Offsets 99 to 110 index characters of the text appended above. Any edit to that text
        // must move them to keep the link and colour on the intended words.
        sp.setSpan(clickableSpan, 99, 110, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(colorSpan, 99, 110, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan would receive no clicks.
        msg.setMovementMethod(LinkMovementMethod.getInstance());
        msg.setText(sp);
        view.findViewById(R.id.confirm).setOnClickListener((v) -> {
            // Ticking the box also fires its listener, which saves the acceptance to preferences
            // before the mobile check runs.
            ckProtocal.setChecked(true);
            dialog.dismiss();
            httpCheckMobile();
        });

        view.findViewById(R.id.cancel).setOnClickListener((v) -> {
            dialog.dismiss();
        });

        dialog.setCanceledOnTouchOutside(true);//触摸外部关闭对话框
        dialog.setCancelable(true);//允许返回键关闭
        dialog.show();

    }

    /**
     * 密码输入界面填充
     */
    private void inflateInputPassword() {
        titleIcon.setImageResource(R.mipmap.icon_login_pass);
        titleName.setText("密码");

        editContent.setHint("请输入密码");
        tvSeletArea.setVisibility(View.GONE);
        ivSeletArea.setVisibility(View.GONE);
        // editFun1 is the show/hide toggle next to the field. It is found from baseView because it
        // is not an injected field.
        ImageView imageView = baseView.findViewById(R.id.editFun1);
        imageView.setVisibility(View.VISIBLE);
        processShowOrHintPassword(editContent, imageView);

        loginHelpContainer.setVisibility(View.VISIBLE);

        // 登录按钮
        confirm.setText("登录");
        confirm.setOnClickListener((v) -> {
            // 发起请求登录的请求
            String password = editContent.getText().toString();
            // Passwords shorter than 6 characters are rejected locally. Sign type "1" logs in with
            // the password and an empty code.
            if (TextUtils.isEmpty(password) || password.length() < 6) {
                editContent.setError("请检查密码");
            } else {
                httpToLogin(password, "", "1");
            }
        });
    }

    /**
     * 输入验证码界面填充
     */
    private void inflateInputVerifyCode() {
        titleIcon.setImageResource(R.mipmap.icon_login_verify);
        titleName.setText("验证码");
        tvSeletArea.setVisibility(View.GONE);
        ivSeletArea.setVisibility(View.GONE);
        editContent.setText("");
        editContent.setHint("请输入验证码");

        // Reacts only when the input is exactly 4 characters long. A match stops the countdown and
        // calls onFinish to re-enable the resend button. Type "6" then logs in with the code using
        // sign type "2", and any other type moves on to setting a password. A mismatch clears the
        // field, which re-enters this method with empty text and is skipped by the isEmpty check.
        // Other lengths restore the grey tip.
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    String verifyCode = s.toString();
                    if (verifyCode.length() == 4) {
                        if (verifyCode.equals(tempVerifyCode)) {
                            timer.cancel();
                            timer.onFinish();
                            if ("6".equals(tempVerifyCodeType)) {
                                // 跳转登录请求方式
                                httpToLogin(null, verifyCode, "2");

                            } else {
                                // 跳转到设置密码二次
                                onInflateLayout(PageInfo.SET_LOGIN_PASSWORD);
                            }

                        } else {
                            editContent.setText("");
                            inputTipMessage.setTextColor(Color.RED);
                            inputTipMessage.setText("验证码输入错误");
                        }

                    } else {
                        inputTipMessage.setTextColor(Color.parseColor("#ff959595"));
                        inputTipMessage.setText("已发送验证码到" + inputPhoneNumber);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        notReceivedVerifyCode.setVisibility(View.VISIBLE);
        loginTipContainer.setVisibility(View.VISIBLE);
        inputTipMessage.setText("已发送验证码到" + inputPhoneNumber);
        // Resending reuses the stored type. On success, httpSendVerifyCode pops and re-shows this
        // page, which restarts the timer through the revisit path.
        confirm.setOnClickListener((v) -> {
            // 重新发送
            httpSendVerifyCode(tempVerifyCodeType);
            timer.start();
        });
        // Starts the countdown on the first visit. Later visits restart it in onInflateLayout
        // instead.
        timer.start();
    }


    /**
     * 设置密码界面填充
     */
    private void inflateConfirmPassword() {
        titleIcon.setImageResource(R.mipmap.icon_login_pass);
        titleName.setText("密码");
        tvSeletArea.setVisibility(View.GONE);
        ivSeletArea.setVisibility(View.GONE);
        editContent.setHint("请输入6-32位密码");
        confirmPassWordContainer.setVisibility(View.VISIBLE);
        confirmPassword.setHint("请再次输入密码");
        ImageView editFun1 = baseView.findViewById(R.id.editFun1);
        editFun1.setVisibility(View.VISIBLE);
        ImageView editFun2 = baseView.findViewById(R.id.editFun2);
        editFun2.setVisibility(View.VISIBLE);
        processShowOrHintPassword(editContent, editFun1);
        processShowOrHintPassword(confirmPassword, editFun2);
        // 确定按钮
        confirm.setText("确定");
        confirm.setOnClickListener((v) -> {
            String password = editContent.getText().toString();
            String confirmPassword1 = confirmPassword.getText().toString();

            // The password must equal the confirmation and be at least 6 characters long. Type "1"
            // registers, type "2" resets, and any other stored type does nothing.
            if (!password.equals(confirmPassword1) || password.length() < 6) {
                editContent.setError("请检查密码");
            } else {
                if ("1".equals(tempVerifyCodeType)) {
                    // 使用验证码注册页面
                    httpToRegister(password);
                } else if ("2".equals(tempVerifyCodeType)) {
                    // 重置密码界面
                    httpToResetPassword(password);
                }
            }
        });
    }

    /**
     * 显示或隐藏密码
     */
    private void processShowOrHintPassword(EditText editText, ImageView imageView) {
        // The tag stores whether the field currently shows plain text. It is set only when absent,
        // so calling this again on a cached view keeps the state already chosen.
        if (imageView.getTag() == null) {
            imageView.setTag(false);
        }

        // 应用是否以密码显示明文 通过点击切换
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        imageView.setOnClickListener((v) -> {
            // Changing the transformation method moves the cursor, so its position is saved here
            // and restored afterwards.
            int selectionStart = editText.getSelectionStart();
            boolean tag = (boolean) imageView.getTag();
            imageView.setTag(!tag);
            // The old tag decides the new look: false means hidden, so the field switches to plain
            // text with the visible icon, and true switches back to a masked field.
            imageView.setImageResource(tag ? R.mipmap.icon_password_invisible : R.mipmap.icon_password_visible);
            editText.setTransformationMethod(tag ? PasswordTransformationMethod.getInstance() :
                    HideReturnsTransformationMethod.getInstance());
            editText.setSelection(selectionStart);
        });
    }

    /**
     * Cancelling stops pending ticks from touching the confirm button after the views are gone.
     */
    public void onDestroyView() {
        timer.cancel();
    }

    public static Boolean validatePattern(String str) {
        // Matches the whole string: one of the three prefixes followed only by digits. A bare
        // "852" matches as well, because the digit run may be empty.
        Pattern compile = Pattern.compile("^(852|853|886)\\d*$");
        Matcher matcher = compile.matcher(str);
        return matcher.matches();
    }

    // 当前页退出到上一页
    public void breakPrevious() {
        // Pops the current page, then pops the previous one and re-shows it; onInflateLayout
        // pushes it back. For example, a stack of [LOGIN_PHONE, LOGIN_PASSWORD] ends as
        // [LOGIN_PHONE] with the phone page shown. Leaving VERIFY_CODE stops the countdown and
        // resets the button text. If nothing is left to show, the activity finishes.
        if (pageNameStack.empty()) {
            accountActivity.finish();
        } else {
            PageInfo pop = pageNameStack.pop();
            if (pop == PageInfo.VERIFY_CODE) {
                timer.cancel();
                timer.onFinish();
            }
            if (pageNameStack.empty()) {
                accountActivity.finish();
            } else {
                PageInfo pageInfo = pageNameStack.pop();
                onInflateLayout(pageInfo);
            }
        }
    }

    // 退出到指定的页面
    private void breakToPageInfo(PageInfo pageInfo) {
        // Walks from the top of the stack, popping entries and dropping their cached views so that
        // later visits inflate them fresh. For example, [LOGIN_PHONE, VERIFY_CODE,
        // SET_LOGIN_PASSWORD] with the target LOGIN_PHONE pops two entries and leaves
        // [LOGIN_PHONE].
        for (int i = pageNameStack.size() - 1; i >= 0; i--) {
            if (pageInfo != pageNameStack.get(i)) {
                // 移除掉中间的页面
                PageInfo removePageInfo = pageNameStack.pop();
                layoutMap.remove(removePageInfo);
            }
        }
    }

    public enum PageInfo {
        /**
         * 输入手机号
         */
        LOGIN_PHONE,
        /**
         * 输入密码
         */
        LOGIN_PASSWORD,
        /**
         * 输入验证码
         */
        VERIFY_CODE,
        /**
         * 设置密码
         */
        SET_LOGIN_PASSWORD

    }

    /**
     * 检查手机号是否注册过
     */
    private void httpCheckMobile() {
        // The flow branches on the result of this check. Success means the number is not
        // registered, so a registration code (type "1") is sent. Error code 8020 leads to the
        // password page, and any other error gets the callback's default handling.
        Map<String, Object> paramsMap = Api.newParams();
        paramsMap.put("mobile", inputPhoneNumber);

        accountActivity.showWaitPopup();
        Api.checkMobile(accountActivity, paramsMap, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                accountActivity.dismissWaitDialog();
                httpSendVerifyCode("1");

            }

            @Override
            public void onError(Throwable e) {
                accountActivity.dismissWaitDialog();
                if (e instanceof com.dy.dylib.net.Error && ((com.dy.dylib.net.Error) e).resultCode == 8020) {
                    // 这种情况说明手机号已经注册了 跳转到输入密码页面
                    onInflateLayout(PageInfo.LOGIN_PASSWORD);
                } else {
                    Callback.super.onError(e);
                }

            }
        });
    }

    /**
     * 登录请求
     *
     * @param verifyCode 密码为空就用验证码
     * @param signType   登录方式
     */
    private void httpToLogin(String passWord, String verifyCode, String signType) {
        // For a code login the password is null, and for a password login the code is empty.
        // sign_type tells the server which credential to check.
        Map<String, Object> paramsMap = Api.newParams();
        paramsMap.put("mobile", inputPhoneNumber);
        paramsMap.put("password", passWord);
        paramsMap.put("vericode", verifyCode);
        paramsMap.put("sign_type", signType);

        accountActivity.showWaitPopup();
        Api.signIn(accountActivity, paramsMap, new Callback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                // 登录成功 拉去用户信息
                UserManager.getInstance().setLoginBean(bean);
                // Member info is refreshed before the chat login so that loginEase reads the
                // current avatar from UserManager.
                UserManager.getInstance().httpUpdateMemberInfo(info -> {
                    accountActivity.dismissWaitDialog();
                    // 登录环信后再跳转
                    loginEase();
                });
            }

            @Override
            public void onError(Throwable e) {
                accountActivity.dismissWaitDialog();
                Callback.super.onError(e);
            }
        });

    }

    private void loginEase() {
        ViseLog.d("开始登录环信");
        accountActivity.showWaitPopup();
        LoginBean loginBean = UserManager.getInstance().getLoginBean();
        String userId = loginBean.id;
        // Logs in with the user id from the stored LoginBean. Dismissing the wait popup is posted
        // through runOnUiThread because it touches views.
        EMClient.getInstance().login(userId, "<IM_PASSWORD>", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                ViseLog.d("登录环信成功");
                accountActivity.runOnUiThread(() -> accountActivity.dismissWaitDialog());
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().groupManager().loadAllGroups();
                CLogger.w("登录环信成功");
                if (TextUtils.isEmpty(loginBean.avatar)) {
                    accountActivity.startActivity(new Intent(accountActivity, PerfectUserInfoActivity.class));
                } else {
                    MainActivity.start(accountActivity);
                    accountActivity.finish();
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                ViseLog.e("登录环信进度: " + progress);
            }

            @Override
            public void onError(int code, String message) {
                ViseLog.e("登录环信失败");
                accountActivity.runOnUiThread(() -> accountActivity.dismissWaitDialog());
                // Failure leads to the same destination as success, so a chat login error does not
                // stop the user from entering the app. Code -1005 is logged with a fixed
                // wrong-credentials text instead of the server message.
                CLogger.w("登录聊天服务器失败 code = " + code + ", message = " + (code == -1005 ? "用户名或密码错误" : message) + ", userId = " + userId);
                // Without an avatar, the user is sent to PerfectUserInfoActivity and this activity
                // stays open. Otherwise MainActivity opens and this activity finishes.
                if (TextUtils.isEmpty(loginBean.avatar)) {
                    accountActivity.startActivity(new Intent(accountActivity, PerfectUserInfoActivity.class));
                } else {
                    MainActivity.start(accountActivity);
                    accountActivity.finish();
                }
            }
        });

    }

    /**
     * 发送验证码
     *
     * @param verifyCodeType 1 注册 2 重置密码 6 验证码登录
     */
    private void httpSendVerifyCode(String verifyCodeType) {
        // The type is stored before the request, so the code watcher and the set-password page can
        // branch on it even if the request fails.
        this.tempVerifyCodeType = verifyCodeType;
        Map<String, Object> paramsMap = Api.newParams();
        paramsMap.put("mobile", inputPhoneNumber);
        paramsMap.put("password", null);
        paramsMap.put("typeid", verifyCodeType);
        paramsMap.put("region", areaBean == null ? "0" : areaBean.getReginType());
        accountActivity.showWaitPopup();
        Api.sendVerifyCode(accountActivity, paramsMap, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                accountActivity.dismissWaitDialog();
                // The code from the response becomes the value that the verification-code page
                // compares against.
                tempVerifyCode = result.getString("vericode");
                // Dropping a VERIFY_CODE entry already on top keeps a resend from stacking the
                // same page twice. onInflateLayout then pushes it once and resets the field and
                // the timer.
                if (!pageNameStack.empty() && pageNameStack.peek() == PageInfo.VERIFY_CODE) {
                    pageNameStack.pop();
                }
                onInflateLayout(PageInfo.VERIFY_CODE);
            }

            @Override
            public void onError(Throwable e) {
                accountActivity.dismissWaitDialog();
                Callback.super.onError(e);
            }
        });

    }

    /**
     * 注册
     */
    private void httpToRegister(String passWord) {
        // Sends the code kept from httpSendVerifyCode. On success, the phone number and password
        // are saved to preferences before signing in.
        Map<String, Object> paramsMap = Api.newParams();
        paramsMap.put("mobile", inputPhoneNumber);
        paramsMap.put("password", passWord);
        paramsMap.put("vericode", tempVerifyCode);
        paramsMap.put("region", areaBean == null ? "0" : areaBean.getReginType());
        accountActivity.showWaitPopup();
        Api.signUp(accountActivity, paramsMap, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                accountActivity.dismissWaitDialog();
                PrefUtils.save(accountActivity, "user_login_phone", inputPhoneNumber);
                PrefUtils.save(accountActivity, "user_login_password", passWord);
                // Signs in as the login page does: the answer is kept, the chat logged in, and a
                // user without an avatar goes on to PerfectUserInfoActivity.
                httpToLogin(passWord, "", "1");
            }
        });
    }

    /**
     * 重置密码
     */
    private void httpToResetPassword(String passWord) {
        Map<String, Object> paramsMap = Api.newParams();
        paramsMap.put("mobile", inputPhoneNumber);
        paramsMap.put("password", passWord);
        // The same password goes in both fields, because the set-password page has already checked
        // that they match.
        paramsMap.put("password2", passWord);
        paramsMap.put("vericode", tempVerifyCode);

        accountActivity.showWaitPopup();
        Api.resetPassword(accountActivity, paramsMap, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                accountActivity.dismissWaitDialog();
                ToastUtil.show(accountActivity, "重置密码成功");
                // Trims the stack back to the phone page and drops the cached views of the popped
                // pages. Showing the password page then gives the stack [LOGIN_PHONE,
                // LOGIN_PASSWORD], so going back returns to the phone page.
                breakToPageInfo(PageInfo.LOGIN_PHONE);
                onInflateLayout(PageInfo.LOGIN_PASSWORD);
            }
        });
    }
    /**
     * 跳转协议
     */
    private void httpToProtocol() {
        accountActivity.showWaitPopup();
        // Fetches the app settings and passes their "agreement" HTML to WebActivity as
        // "htmlcontent", rather than opening a fixed URL.
        Api.getAppSettings(accountActivity, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                accountActivity.dismissWaitDialog();
                Intent i = new Intent(accountActivity, WebActivity.class);
                i.putExtra("title", "用户协议和隐私政策");
                i.putExtra("htmlcontent", result.getString("agreement"));
                accountActivity.startActivity(i);
            }
        });

    }

}
