/*
 * Displays the update-password layout, setting only its toolbar title and the theme status bar
 * color.
 */
package com.dy.brush.ui.mine;

import com.dy.brush.R;
import com.dy.dylib.base.BaseActivity;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_update_password)
public class UpdatePasswordActivity extends BaseActivity {

    @Override
    protected void init() {
        super.init();
        setToolbarTitle("修改登录密码");

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
