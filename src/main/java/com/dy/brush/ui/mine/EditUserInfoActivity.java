/*
 * Shows the signed-in member's stored profile and, in edit mode, lets the user change the avatar,
 * nickname, gender, region, birthday, signature and hobby text, then sends them to the server. The
 * mode comes from the "is_edit_mode" extra, and processEnableView decides which inputs accept
 * interaction; the action-bar button switches a read-only screen into edit mode. On confirm, a
 * newly picked picture goes through httpGetToken, then httpToQiNiu, then httpPerfectUser with the
 * uploaded key; otherwise httpPerfectUser is called directly with the current avatar key. A
 * successful save stores the profile through UserManager, posts the updated MemberInfo on EventBus
 * and closes the screen.
 */
package com.dy.brush.ui.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.util.ChoosePhoneUtil;
import com.dy.brush.util.GlideLoadEngine;
import com.dy.brush.util.UserManager;
import com.dy.brush.util.qiniu.QiNiuCall;
import com.dy.brush.util.qiniu.QiNiuUtil;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.DiscolorButton;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ToastUtil;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_edit_user_info)
public class EditUserInfoActivity extends BaseActivity {

    @ViewInject(R.id.action_bar_right)
    TextView actionBarRight;
    /**
     * Starts from the launch extra and is only ever changed from false to true, by the action-bar
     * button.
     */
    private boolean isEditMode;
    @ViewInject(R.id.selectedPictureContainer)
    ViewGroup selectedPictureContainer;
    @ViewInject(R.id.userPicture)
    ImageView userPicture;
    @ViewInject(R.id.nickName)
    EditText nickName;
    @ViewInject(R.id.phone)
    EditText phone;
    @ViewInject(R.id.radioNan)
    AppCompatRadioButton radioNan;
    @ViewInject(R.id.radioNv)
    AppCompatRadioButton radioNv;
    @ViewInject(R.id.address)
    TextView address;
    @ViewInject(R.id.birthday)
    TextView birthday;
    @ViewInject(R.id.signature)
    EditText signature;
    @ViewInject(R.id.forever)
    EditText forever;
    @ViewInject(R.id.confirm)
    DiscolorButton confirm;
    /**
     * Same object returned by UserManager; httpPerfectUser overwrites its fields with the form
     * values before the request is sent.
     */
    private MemberInfo memberInfo;
    /**
     * Stays null until the picker returns a picture; a non-null value makes confirm take the
     * upload path instead of reusing the old avatar key.
     */
    private String selectPicturePath;
    private ChoosePhoneUtil choosePhoneUtil;


    @Override
    protected void init() {
        final Intent intent = getIntent();
        // Defaults to true when the extra is absent, so a caller must pass false explicitly to get
        // the read-only view.
        isEditMode = intent.getBooleanExtra("is_edit_mode", true);
        setToolbarTitle(isEditMode ? "编辑个人资料" : "个人资料");
        if (isEditMode) {
            actionBarRight.setVisibility(View.GONE);
            confirm.setVisibility(View.VISIBLE);
        } else {
            actionBarRight.setVisibility(View.VISIBLE);
            actionBarRight.setText("编辑");
            confirm.setVisibility(View.GONE);
        }
        // Must run after isEditMode is set, because every enabled state is read from it; the field
        // values are filled in either mode.
        processEnableView();
        initUserInfoToView();

    }

    private void initUserInfoToView() {
        memberInfo = UserManager.getInstance().getMemberInfoBean();
        // Without a cached profile every field stays empty and memberInfo remains null.
        if (memberInfo == null) return;
        Glide.with(context)
                .load(Config.getImageUrl(memberInfo.avatar))
                .into(userPicture);
        nickName.setText(memberInfo.nickname);
        phone.setText(memberInfo.mobile);
        // Only 1 checks the first radio button; any other value checks the second, and
        // httpPerfectUser writes back 1 or 0, so a stored 2 would be saved as 0.
        if (memberInfo.gender == 1) {
            radioNan.setChecked(true);
        } else {
            radioNv.setChecked(true);
        }
        address.setText(memberInfo.citys);
        birthday.setText(memberInfo.birthday);
        signature.setText(memberInfo.sign);
        // The hobby ids are shown as raw text and saved back exactly as typed.
        forever.setText(memberInfo.hobby_ids);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void processEnableView() {
        selectedPictureContainer.setEnabled(isEditMode);
        nickName.setEnabled(isEditMode);
        // The phone field is disabled in both modes, and its value is never sent by
        // httpPerfectUser.
        phone.setEnabled(false);
        radioNan.setEnabled(isEditMode);
        radioNv.setEnabled(isEditMode);
        // Disabled views do not deliver clicks, so the region and date pickers open only in edit
        // mode.
        address.setEnabled(isEditMode);
        birthday.setEnabled(isEditMode);
        signature.setEnabled(isEditMode);
        forever.setEnabled(isEditMode);
    }

    @Event({R.id.action_bar_right, R.id.selectedPictureContainer, R.id.address, R.id.birthday, R.id.confirm})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_right:
                // Keeps the launch intent's extra in step with the mode that was just switched on.
                getIntent().putExtra("is_edit_mode", true);
                isEditMode = true;
                setToolbarTitle("编辑个人资料");
                actionBarRight.setVisibility(View.GONE);
                confirm.setVisibility(View.VISIBLE);
                processEnableView();
                break;
            case R.id.selectedPictureContainer:
                // Single-image gallery with camera and cropping; request code 3333 must match the
                // check in onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .imageFormat(PictureMimeType.PNG)
                        .isZoomAnim(true)
                        .imageEngine(new GlideLoadEngine())
                        .enableCrop(true)
                        .compress(false)
                        .isGif(false)
                        .previewEggs(true)
                        .forResult(3333);
                break;
            case R.id.address:
                showChooseRegionDialog();
                break;
            case R.id.birthday:
                showChooseBirthdayDialog();
                break;
            case R.id.confirm:
                // No new picture was picked, so the existing avatar key is sent back unchanged.
                if (selectPicturePath == null) {
                    httpPerfectUser(memberInfo.avatar);
                } else {
                    httpGetToken();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request code leaves the previous selection untouched.
        if (requestCode == 3333 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> pathList = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                // Cropping is enabled in the picker, so the cropped file is preferred over the
                // original path.
                if (localMedia.isCut()) {
                    pathList.add(localMedia.getCutPath());
                } else {
                    pathList.add(localMedia.getPath());
                }
            }
            // Only the first path is used; the picture is previewed locally at once but is
            // uploaded only when confirm is pressed.
            if (pathList.size() > 0) {
                selectPicturePath = pathList.get(0);
                Glide.with(this)
                        .load(selectPicturePath)
                        .into(userPicture);
            }
        }
    }

    private void showChooseRegionDialog() {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();

        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(areas -> {
            String province = areas[0];
            String city = areas[1];
            String distract = areas[2];
            String postcode = areas[3];
            // Province, city and district are trimmed and joined with dashes, for example
            // "Guangdong", "Shenzhen", "Nanshan" gives "Guangdong-Shenzhen-Nanshan".
            final String region = province.trim() + "-" + city.trim() + "-" + distract.trim();
            address.setText(region);
        });
    }

    private void showChooseBirthdayDialog() {
        // The dialog opens on today's date, not on the birthday already shown.
        Calendar date = Calendar.getInstance(); //获取到系统当前日期
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        int day = date.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year1, monthOfYear, dayOfMonth) -> {
                    String strMonth;
                    // monthOfYear is zero-based, so values below 9 are months 1 to 9 and get a
                    // leading zero: 2 becomes "03" and 10 becomes "11"; day 5 becomes "05", giving
                    // for example "1990-03-05".
                    if (monthOfYear < 9) {
                        strMonth = "0" + (monthOfYear + 1);
                    } else {
                        strMonth = String.valueOf((monthOfYear + 1));
                    }
                    String strDay;
                    if (dayOfMonth <= 9) {
                        strDay = "0" + dayOfMonth;
                    } else {
                        strDay = String.valueOf(dayOfMonth);
                    }
                    String time = String.valueOf(year1) + "-" + strMonth + "-" + strDay;
                    birthday.setText(time);
                }, year, month, day);
        datePickerDialog.show();
    }

    private void httpGetToken() {
        // The upload token arrives asynchronously, and the upload starts only inside this
        // callback.
        QiNiuUtil.getInstance().getUploadToken(token -> {
            httpToQiNiu(token);
        });
    }

    private void httpToQiNiu(String token) {

        QiNiuUtil.getInstance().upload(selectPicturePath, token, new QiNiuCall() {
            @Override
            public void progress(double percent) {
                setProgress(percent);
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo) {
                try {
                    // The "key" field of the storage response becomes the new avatar key sent to
                    // the profile request.
                    String key = responseInfo.response.getString("key");
                    httpPerfectUser(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                // A failed upload ends the save here, so the profile request is never sent.
                dismissWaitDialog();
                ToastUtil.show(EditUserInfoActivity.this, "头像上传失败");
            }
        });
    }

    /**
     * Copies every form value into memberInfo, then sends the same values; key becomes both the
     * stored avatar and the "photo_key" parameter.
     */
    private void httpPerfectUser(String key) {
        memberInfo.nickname = nickName.getText().toString();
        // Gender is 1 when the first radio button is checked and 0 otherwise.
        memberInfo.gender = radioNan.isChecked() ? 1 : 0;
        memberInfo.birthday = birthday.getText().toString();
        memberInfo.citys = address.getText().toString();
        memberInfo.avatar = key;
        memberInfo.hobby_ids = forever.getText().toString();
        memberInfo.sign = signature.getText().toString();
        Map<String, Object> params = Api.newParams();
        params.put("photo_key", memberInfo.avatar);
        params.put("nickname", memberInfo.nickname);
        params.put("gender", memberInfo.gender);
        params.put("birthday", memberInfo.birthday);
        params.put("citys", memberInfo.citys);
        params.put("hobby_ids", memberInfo.hobby_ids);
        params.put("sign", memberInfo.sign);
        // Only the success callback is overridden here.
        Api.perfectUser(context, params, new Callback<String>() {
            @Override
            public void onSuccess(String res) {

                dismissWaitDialog();
                ToastUtil.show(EditUserInfoActivity.this, "更新成功");
                // Stores the profile locally before broadcasting it, so listeners and the stored
                // copy carry the same values.
                UserManager.getInstance().updateMemberInfoToLocal(memberInfo);
                // HomePageActivity.onRefreshMemberInfoEvent receives this object and redraws its
                // header when the member id matches.
                EventBus.getDefault().post(memberInfo);
                finish();
            }

        });
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
