/*
 * Account screen that hosts the login-related pages inside accountContent, with AccountInflateHelp
 * swapping between them. startToAccount ends the current login, finishes the activities tracked by
 * ActivityManager and then starts this screen. init opens the phone-login page. Both the bar's
 * left button and the system back key call breakPrevious, so leaving a page goes through the
 * helper rather than closing the activity. An area picked on another screen comes back through
 * onActivityResult and is passed to the helper.
 */
package com.dy.brush.ui.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dy.brush.R;
import com.dy.brush.bean.ChooseAreaBean;
import com.dy.brush.ui.index.help.AccountInflateHelp;
import com.dy.brush.util.UserManager;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ActivityManager;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_account)
public class AccountActivity extends BaseActivity {

    @ViewInject(R.id.action_bar_left)
    View barLeft;

    @ViewInject(R.id.accountContent)
    FrameLayout accountContent;

    /**
     * Created in init; it owns the page views inside accountContent for the rest of the activity's
     * life.
     */
    private AccountInflateHelp inflateHelp;

    public static void startToAccount(Context context){
        UserManager.getInstance().endLogin();
        ActivityManager.getInstance().finishAllActivity();
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    @Override
    protected void init() {
        inflateHelp = new AccountInflateHelp(this, accountContent);
        inflateHelp.onInflateLayout(AccountInflateHelp.PageInfo.LOGIN_PHONE);
    }

    @Event({R.id.action_bar_left})
    private void onAccountPageClick(View view){
        if(view.getId() == R.id.action_bar_left){
            inflateHelp.breakPrevious();
        }
    }

    /**
     * Gives code outside this activity access to the injected left bar button.
     */
    public View getBarLeft() {
        return barLeft;
    }

    @Override
    public void onBackPressed() {
        if(inflateHelp != null){
            inflateHelp.breakPrevious();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper releases its page views after the base teardown; this relies on init having
        // run, since the field is used without a null check.
        inflateHelp.onDestroyView();
    }

    /**
     * The area chooser must be started with this code for its result to reach the helper.
     */
    public static final int CHOOSE_AREA_REQUEST_CODE = 10013;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code, or with no data, are ignored. resultCode is not checked, so
        // any returned data carrying a ChooseAreaBean extra is applied.
        if(requestCode == CHOOSE_AREA_REQUEST_CODE && data != null){
            ChooseAreaBean bean = (ChooseAreaBean) data.getSerializableExtra("ChooseAreaBean");
            if(inflateHelp != null && bean != null){
                inflateHelp.setAreaCode(bean);
            }
        }
    }
}
