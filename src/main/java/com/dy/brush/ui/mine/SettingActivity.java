/*
 * Settings screen that sends each tapped row to its own activity, opens the user agreement through
 * a server request, or logs out after a confirmation dialog. Clicks are bound with the xUtils
 * @Event annotation to onViewClicked, which switches on the view id. Logout starts the account
 * screen through AccountActivity.startToAccount and then disconnects every device held by
 * BleManager.
 */
package com.dy.brush.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.ui.index.AccountActivity;
import com.dy.brush.ui.index.WebActivity;
import com.dy.brush.ui.phase3.ble.BleManager;
import com.dy.dylib.base.BaseActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    @Override
    protected void init() {
        setToolbarTitle("设置");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }

    /**
     * A new settings row needs both its id in this list and a matching case below. Listed ids with
     * no case reach the empty default and do nothing.
     */
    @Event({R.id.blackList, R.id.delAccount, R.id.updateVersion, R.id.protocol,
            R.id.shieldSetting,R.id.endLogin,R.id.updatePassword, 2131296717})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updatePassword:
                startActivity(new Intent(SettingActivity.this,UpdatePasswordActivity.class));
                break;
            case R.id.blackList:
                // This intent variable is declared in the blackList case, but Java gives the whole
                // switch one scope, so later cases assign to it without declaring it.
                Intent intent = new Intent(SettingActivity.this, BlackListActivity.class);
                startActivity(intent);
                break;
            case R.id.delAccount:
                startActivity(new Intent(context,DelAccountActivity.class));
                break;
            case R.id.updateVersion:
                intent = new Intent(SettingActivity.this, VersionUpdateActivity.class);
                startActivity(intent);
                break;
            case R.id.protocol:
                //协议
                httpToProtocol();
                break;
            case R.id.shieldSetting:
                //屏蔽设置
                intent = new Intent(SettingActivity.this, ShieldHandleActivity.class);
                startActivity(intent);
                break;
            case R.id.endLogin:
                new AlertDialog.Builder(context).setMessage("确定要退出登录吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The account screen is started first, then the dialog is
                                // dismissed, and the BLE disconnect runs last within the same
                                // click.
                                AccountActivity.startToAccount(context);
                                dialog.dismiss();
                                BleManager.getInstance().disconnectAllDevice();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            default:
        }
    }

    /**
     * 用户协议和隐私政策
     */
    private void httpToProtocol() {
        // The agreement text is fetched on every tap from the app settings response. Its
        // "agreement_android" field is handed to WebActivity as HTML content. Only onSuccess is
        // overridden here, so WebActivity opens only after a successful response.
        Api.getAppSettings(SettingActivity.this, new Callback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("title", "用户协议和隐私政策");
                intent.putExtra("htmlcontent", response.getString("agreement_android"));
                startActivity(intent);
            }
        });
    }
}
