/*
 * Form that submits user feedback. On the submit click, the title, phone and content fields are
 * validated and then posted through Api.feedBack. The "from" argument read in init picks the
 * typecode and decides whether the logged-in user's id is attached. On success the fields are
 * cleared and the host activity is finished.
 */
package com.dy.brush.ui.mine.fragment;

import android.view.View;
import android.widget.EditText;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.util.TextUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.widget.DiscolorButton;
import com.dy.dylib.base.BaseFragment;
import com.dy.dylib.util.ToastUtil;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_fankui)
public class FanKuiFragment extends BaseFragment {

    private int fromSource;

    @ViewInject(R.id.title)
    EditText title;
    @ViewInject(R.id.phone)
    EditText phone;
    @ViewInject(R.id.content)
    EditText content;
    @ViewInject(R.id.submit)
    DiscolorButton submit;

    @Override
    protected void init() {
        super.init();
        if (getArguments() != null) {
            // Defaults to 0 when the key is absent, and 0 selects the login typecode branch.
            fromSource = getArguments().getInt("from", 0);
        }
    }

    @Event(R.id.submit)
    private void onViewClicked(View view) {
        httpToFeedBack();
    }

    private void httpToFeedBack() {
        String titleText = title.getText().toString();
        String phoneText = phone.getText().toString();
        String contentText = content.getText().toString();
        // Fields are checked in title, phone, content order, and evaluation stops at the first
        // empty one.
        if (TextUtil.checkEmptyAndToast(titleText) ||
                TextUtil.checkEmptyAndToast(phoneText) ||
                TextUtil.checkEmptyAndToast(contentText))
            return;
        // Only the length is checked: any 11-character input such as "12345678901" passes, while
        // 10 or 12 characters are rejected.
        if (phoneText.length() != 11) {
            ToastUtil.show(activity(), "手机号码格式不正确");
            return;
        }

        MemberInfo loginBean = UserManager.getInstance().getMemberInfoBean();
        Map<String, Object> params = Api.newParams();
        // Value 1 sends typecode opinion plus user_id. Any other value, including the default 0,
        // sends typecode login with no user id.
        if (fromSource == 1) {
            params.put("typecode", "opinion");
            params.put("user_id", loginBean.id);
        } else {
            params.put("typecode", "login");
        }
        params.put("breif_desc", contentText);
        params.put("phone", phoneText);
        params.put("reason_name", titleText);
        params.put("platform", "android");
        Api.feedBack(activity(), params, new Callback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(getContext(), "反馈成功");
                title.setText("");
                phone.setText("");
                content.setText("");
                // Closes the host activity after the success toast and the cleared fields.
                activity().finish();
            }
        });
    }
}
