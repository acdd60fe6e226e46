/*
 * Collects a real name, a phone number, an introduction and one or two attachment images for a
 * certification request. A tap on an empty attachment slot records that slot in clickAttachIndex
 * and opens the album. onActivityResult then places the picked image into that same slot. On
 * confirm, httpToQiNiu checks the inputs and uploads the chosen image paths through QiNiuUtil.
 * Only when that upload reports success does httpSubmitMxAuthenticate send the form through
 * Api.userAuth, after which the activity returns RESULT_OK and closes.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.util.ChoosePhoneUtil;
import com.dy.brush.util.TextUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.util.qiniu.QiNiuUtil;
import com.dy.brush.widget.DiscolorButton;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.ToastUtil;
import com.dy.dylib.weight.ArcImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(com.dy.brush.R.layout.activity_mx_authenticate)
public class MxAuthenticateActivity extends BaseActivity {
    @ViewInject(com.dy.brush.R.id.name)
    EditText name;
    @ViewInject(com.dy.brush.R.id.phone)
    EditText phone;
    @ViewInject(com.dy.brush.R.id.introduction)
    EditText introduction;
    @ViewInject(com.dy.brush.R.id.attachmentImage1)
    ArcImageView attachmentImage1;
    @ViewInject(com.dy.brush.R.id.attachmentDelete1)
    ImageView attachmentDelete1;
    @ViewInject(com.dy.brush.R.id.attachmentImageContainer1)
    RelativeLayout attachmentImageContainer1;
    @ViewInject(com.dy.brush.R.id.attachmentImage2)
    ArcImageView attachmentImage2;
    @ViewInject(com.dy.brush.R.id.attachmentDelete2)
    ImageView attachmentDelete2;
    @ViewInject(com.dy.brush.R.id.attachmentImageContainer2)
    RelativeLayout attachmentImageContainer2;
    @ViewInject(com.dy.brush.R.id.confirm)
    DiscolorButton confirm;
    /**
     * Opens the album and, in onActivityResult, turns the album result into a list of paths handed
     * to the callback.
     */
    private ChoosePhoneUtil choosePhoneUtil = new ChoosePhoneUtil();

    /**
     * Local paths of the picked images for slots 1 and 2; null means the slot is empty, and
     * validation and upload skip it.
     */
    private String attachImg1;
    private String attachImg2;

    /**
     * Shared state between onViewClicked and onActivityResult: 0 means slot 1, 1 means slot 2. It
     * must be set before the album opens, because the result callback only reads it.
     */
    private int clickAttachIndex = 0;


    @Override
    protected void init() {
        super.init();
        setToolbarTitle("轮滑明星认证");
    }

    @Event({com.dy.brush.R.id.attachmentDelete1, com.dy.brush.R.id.attachmentContainer1, com.dy.brush.R.id.attachmentDelete2, com.dy.brush.R.id.attachmentContainer2, com.dy.brush.R.id.confirm})
    private void onViewClicked(View view) {
       switch (view.getId()) {
           case com.dy.brush.R.id.confirm:
               httpToQiNiu();
               break;
           case com.dy.brush.R.id.attachmentDelete1:
               // Deleting only hides the slot and clears its path; the image view keeps its old
               // drawable until a new pick reloads it.
               attachmentImageContainer1.setVisibility(View.GONE);
               attachImg1 = null;
               break;
           case com.dy.brush.R.id.attachmentContainer1:
               clickAttachIndex = 0;
               choosePhoneUtil.startToAlbum(1);
               break;
           case com.dy.brush.R.id.attachmentDelete2:
               attachmentImageContainer2.setVisibility(View.GONE);
               attachImg2 = null;
               break;
           case com.dy.brush.R.id.attachmentContainer2:
               clickAttachIndex = 1;
               choosePhoneUtil.startToAlbum(1);
               break;
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        choosePhoneUtil.onActivityResult(requestCode, resultCode, data, new ChoosePhoneUtil.SelectPhotoCallBack() {
            @Override
            public void onSelectSuccessful(List<String> list) {
                // Empty or null results leave both slots unchanged, and only the first returned
                // path is used even if several come back.
                if (null != list && list.size() != 0) {
                    if (clickAttachIndex == 0) {
                        attachmentImageContainer1.setVisibility(View.VISIBLE);
                        attachImg1 = list.get(0);
                        Glide.with(MxAuthenticateActivity.this).load(attachImg1).into(attachmentImage1);
                    } else if (clickAttachIndex == 1) {
                        attachmentImageContainer2.setVisibility(View.VISIBLE);
                        attachImg2 = list.get(0);
                        Glide.with(MxAuthenticateActivity.this).load(attachImg2).into(attachmentImage2);
                    }

                }
            }
        });
    }

    private void httpToQiNiu() {
        String realName = name.getText().toString();
        String tel = phone.getText().toString();
        String intr = introduction.getText().toString();

        // The checks run in order, so only the first missing field is reported. For example, an
        // empty name with an empty phone shows only the name prompt.
        if (TextUtil.checkEmpty(realName)) {
            ToastUtil.show(this, "请输入真实姓名");
            return;
        }
        if (TextUtil.checkEmpty(tel)) {
            ToastUtil.show(this, "请输入联系方式");
            return;
        }
        if (TextUtil.checkEmpty(intr)) {
            ToastUtil.show(this, "请输入个人介绍");
            return;
        }
        // At least one image is required; either slot alone passes.
        if (TextUtil.checkEmpty(attachImg1) && TextUtil.checkEmpty(attachImg2)) {
            ToastUtil.show(this, "请上传辅助认证材料");
            return;
        }


        // Filled in slot order from the non-empty paths, so a form with only slot 2 filled uploads
        // a one-element list.
        ArrayList<String> imgList = new ArrayList<>();
        if (!TextUtil.checkEmpty(attachImg1)) {
            imgList.add(attachImg1);
        }
        if (!TextUtil.checkEmpty(attachImg2)) {
            imgList.add(attachImg2);
        }
        JSONArray uploadFileKey = new JSONArray();
        // The same uploadFileKey array passed to the uploader is the one later serialized into the
        // submit request. The url given to onSuccess is not used.
        QiNiuUtil.getInstance().getTokenAndUploadPictures(imgList, uploadFileKey, new SimpleObsever() {
            @Override
            public void onSuccess(String url) {
                httpSubmitMxAuthenticate(uploadFileKey);
            }
        });

    }



    /**
     * The text fields are read again here, so any edits made while the upload was running are what
     * gets submitted.
     */
    private void httpSubmitMxAuthenticate(JSONArray uploadFileKey) {
        // Requires a logged-in member, because memberInfoBean.id is read without a null check.
        MemberInfo memberInfoBean = UserManager.getInstance().getMemberInfoBean();
        String realName = name.getText().toString();
        String tel = phone.getText().toString();
        String intr = introduction.getText().toString();
        Map<String, Object> params = Api.newParams();
        params.put("user_id", memberInfoBean.id);
        params.put("truename", realName);
        params.put("phone_num", tel);
        params.put("user_introduce", intr);
        // The key array is sent as a JSON string, not as a list parameter.
        params.put("img_profiles", uploadFileKey.toJSONString());
        // The certification type comes from the "type" intent extra, and 1 is used when the
        // launcher did not set it.
        params.put("auth_type", getIntent().getIntExtra("type", 1));

        Api.userAuth(context, params, new Callback<String>() {
            @Override
            public void onSuccess(String entity) {
                ToastUtil.show(context, "提交认证成功");
                // Tells the launching screen that the submission went through before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }


    @Override
    protected int getStatusBarColor() {
        return com.dy.brush.R.color.theme_color1;
    }
}
