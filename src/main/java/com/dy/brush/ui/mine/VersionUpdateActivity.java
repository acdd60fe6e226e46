/*
 * Shows the installed version and asks the server for the latest Android release, so the update
 * row can open an update dialog when a newer build exists. init fills both labels with the local
 * version name and then calls checkVersion. The asynchronous callback alone sets bean and
 * isCanUpdate, which the click handler reads, so a tap before the reply arrives shows the
 * up-to-date toast.
 */
package com.dy.brush.ui.mine;

import android.view.View;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.VersionBean;
import com.dy.brush.ui.help.DialogProvided;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_version_update)
public class VersionUpdateActivity extends BaseActivity {

    @ViewInject(R.id.version)
    TextView tvVersion;
    @ViewInject(R.id.updateVersion)
    TextView updateVersion;
    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }

    @Override
    protected void init() {
        setToolbarTitle("版本更新");
        String versionName = SystemUtil.getVersionName(this);
        // The label starts out saying the app is current, and checkVersion replaces it only when
        // the server reports a higher version code.
        updateVersion.setText(getString(R.string.version_update_tip, ("已是最新版本" + versionName)));
        tvVersion.setText("版本号v" + versionName);
        checkVersion();
    }

    @Event({R.id.action_bar_left,R.id.updateVersion})
    private void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.updateVersion:
                // isCanUpdate and bean are set together in the callback, so bean is non-null
                // whenever this branch shows the dialog.
                if(isCanUpdate)
                {
                    DialogProvided.showUpdateVersionDialog(this,bean);
                }else {
                    ToastUtil.show(this,"目前已是最新版本");
                }
                break;
        }
    }
    private VersionBean bean;
    private boolean isCanUpdate=false;
    public void checkVersion() {
        Map<String, Object> params = Api.newParams();
        params.put("platform", "android");
        Api.getLastVersion(this, params, new Callback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean result) {
                String versionName = result.getVersion_code();
                if(versionName != null){
                    try {
                        // The server's version_code is compared as an integer with the installed
                        // version code. With 12 installed, a reply of "15" enables updating, while
                        // "12" or "9" changes nothing; a non-numeric value is caught below and
                        // leaves the screen as it was.
                        int minVersion = Integer.parseInt(versionName);
                        if (SystemUtil.getVersionCode(context) < minVersion) {
                            isCanUpdate=true;
                            bean=result;
                            updateVersion.setText(getString(R.string.version_update_tip, ("有最新版本"+"v"+result.getVersion_name())));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
            }
        });
    }
}
