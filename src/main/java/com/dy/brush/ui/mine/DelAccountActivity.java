/*
 * Lets the user ask for their account to be deleted by sending a written reason through the
 * feedback endpoint, tagged with a fixed description and their stored phone number. The screen
 * closes once the request succeeds.
 */
package com.dy.brush.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.util.TextUtil;
import com.dy.brush.util.UserManager;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ToastUtil;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_del_account)
public class DelAccountActivity extends BaseActivity {

    @ViewInject(R.id.phone)
    TextView tvPhone;
    @ViewInject(R.id.content)
    TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("账户注销");
        // Reads the cached member bean, so it has to be set before this screen opens.
        MemberInfo info = UserManager.getInstance().getMemberInfoBean();
        tvPhone.setText(info.mobile);
    }

    @Event(value = {R.id.submit})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                httpToFeedBack();
                break;
        }
    }

    private void httpToFeedBack() {
        MemberInfo info = UserManager.getInstance().getMemberInfoBean();
        String mobile = info.mobile;
        String contents = content.getText().toString();
        // An empty reason stops here before any request is sent.
        if (TextUtil.checkEmptyAndToast(contents)) return;
        Map<String, Object> params = Api.newParams();
        // The deletion request goes out as an opinion-type feedback entry with a fixed brief
        // description; the typed text travels as the reason.
        params.put("typecode", "opinion");
        params.put("user_id", info.id);
        params.put("breif_desc", "我要注销账号");
        params.put("phone", mobile);
        params.put("reason_name", contents);
        params.put("platform", "android");
        Api.feedBack(this, params, new Callback<String>() {
            @Override
            public void onSuccess(String s) {
                // Only a successful response clears the text and closes the screen.
                content.setText("");
                ToastUtil.show(context, "提交成功，请等待后台审核");
                finish();
            }

        });
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
