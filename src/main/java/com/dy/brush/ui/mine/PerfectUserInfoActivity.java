/*
 * Collects a new user's avatar, nickname, gender, birthday and region, then submits them as a
 * profile. The avatar comes back through onActivityResult into selectPicturePath, and the birthday
 * and region dialogs write straight into their text views. Confirm validates everything, then
 * fetches an upload token, uploads the picture and sends the returned storage key with the other
 * fields to the profile API. On success it stores a true "perfect_user_info" flag, refreshes the
 * login data and opens MainActivity. The fields selectPicturePath and nickNameStr carry values
 * from the click into the later asynchronous callbacks.
 */
package com.dy.brush.ui.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.ui.index.MainActivity;
import com.dy.brush.util.ChoosePhoneUtil;
import com.dy.brush.util.TextUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.util.qiniu.QiNiuCall;
import com.dy.brush.util.qiniu.QiNiuUtil;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.SPUtils;
import com.dy.dylib.util.ToastUtil;
import com.dy.dylib.weight.ArcImageView;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.qiniu.android.http.ResponseInfo;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_perfect_user_info)
public class PerfectUserInfoActivity extends BaseActivity {

    /**
     * Held in a field so that the helper started on an avatar tap can also handle the result in
     * onActivityResult; a fresh one is created there if this is still null.
     */
    private ChoosePhoneUtil choosePhoneUtil;

    /**
     * Local path of the chosen avatar, set only from the picker result; while it is null or empty,
     * confirm stops at the first check.
     */
    private String selectPicturePath;
    @ViewInject(R.id.chooseHeadPortrait)
    ArcImageView headPortrait;

    @ViewInject(R.id.nickName)
    EditText nickName;
    /**
     * Captured when confirm is pressed and read later by the upload callback, so edits made while
     * uploading are not sent.
     */
    private String nickNameStr;

    @ViewInject(R.id.nanRadio)
    AppCompatRadioButton nanRadio;

    @ViewInject(R.id.birthdayDate)
    TextView birthdayDate;

    @ViewInject(R.id.regionInput)
    TextView regionInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the back arrow hidden, the toolbar offers no way to leave this screen.
        actionBarLeft.setVisibility(View.GONE);
        setToolbarTitle("完善资料");
    }

    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;

    @Event({R.id.confirm, R.id.chooseHeadPortrait, R.id.chooseBirthday, R.id.chooseRegion})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.chooseRegion:
                showChooseRegionDialog();
                break;
            case R.id.chooseBirthday:
                showChooseBirthdayDialog();
                break;
            case R.id.confirm:
                confirmPerfectUserInfo();
                break;
            case R.id.chooseHeadPortrait:
                choosePhoneUtil = new ChoosePhoneUtil();
                choosePhoneUtil.startToAlbum(1);
                break;
        }
    }

    /**
     * Checks run in order: avatar, nickname, nickname length, birthday, region. The first failure
     * shows a toast and returns before any network call. Length counts UTF-16 chars, so a
     * 7-character nickname such as "abcdefg" is rejected and "abcdef" passes.
     */
    private void confirmPerfectUserInfo() {
        nickNameStr = nickName.getText().toString();
        if (TextUtil.checkEmpty(selectPicturePath)) {
            ToastUtil.show(this, "头像不能为空");
            return;
        }
        if (TextUtil.checkEmpty(nickNameStr)) {
            ToastUtil.show(this, "昵称不能为空");
            return;
        }
        if (nickNameStr.length() > 6) {
            ToastUtil.show(this, "用户昵称字数小于等于六个字");
            return;
        }
        if (TextUtil.checkEmpty(birthdayDate.getText().toString())) {
            ToastUtil.show(this, "生日不能为空");
            return;
        }
        if (TextUtil.checkEmpty(regionInput.getText().toString())) {
            ToastUtil.show(this, "地区不能为空");
            return;
        }
        // The wait popup stays up across the token request, the upload and the profile call; the
        // upload failure and both profile callbacks close it.
        showWaitPopup();
        httpGetToken();
    }

    private void httpGetToken() {
        QiNiuUtil qiNiuUtil = QiNiuUtil.getInstance();
        qiNiuUtil.getUploadToken(this::httpToQiNiu);
    }

    /**
     * Progress percentages from the upload are passed to setProgress. On success the "key" field
     * of the response JSON identifies the stored picture and is sent as photo_key.
     */
    private void httpToQiNiu(String token) {
        QiNiuUtil qiNiuUtil = QiNiuUtil.getInstance();
        qiNiuUtil.upload(selectPicturePath, token, new QiNiuCall() {
            @Override
            public void progress(double percent) {
                setProgress(percent);
            }

            @Override
            public void onSuccess(ResponseInfo info) {
                try {
                    String key = info.response.getString("key");
                    httpPerfectUser(nickNameStr, key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail() {
                dismissWaitDialog();
                ToastUtil.show(PerfectUserInfoActivity.this, "头像上传失败");
            }
        });
    }

    private void httpPerfectUser(String nickname, String photoKey) {
        Map<String, Object> params = Api.newParams();
        params.put("photo_key", photoKey);
        params.put("nickname", nickname);
        // The gender is "1" when the nanRadio button is checked and "0" otherwise.
        params.put("gender", nanRadio.isChecked()? "1" : "0");
        params.put("birthday", birthdayDate.getText().toString());
        params.put("citys", regionInput.getText().toString());
        Api.perfectUser(context, params, new Callback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissWaitDialog();
                ToastUtil.show(PerfectUserInfoActivity.this, "已完善信息");
                // The flag is saved before the login refresh, and MainActivity is started only
                // from the httpUpdateLogin callback.
                SPUtils.save(context, "perfect_user_info", true);
                UserManager.getInstance().httpUpdateLogin(bean -> MainActivity.start(PerfectUserInfoActivity.this));
            }

            @Override
            public void onError(Throwable throwable) {
                dismissWaitDialog();
                ToastUtil.show(PerfectUserInfoActivity.this, throwable.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (choosePhoneUtil == null) {
            choosePhoneUtil = new ChoosePhoneUtil();
        }
        // An empty or null list leaves the earlier choice and preview unchanged; otherwise the
        // first path replaces it.
        choosePhoneUtil.onActivityResult(requestCode, resultCode, data, list -> {
            if (list != null && !list.isEmpty()) {
                selectPicturePath = list.get(0);
                Glide.with(this).load(selectPicturePath).into(headPortrait);
            }
        });
    }

    /**
     * Shows a three-level picker because onlyShowProvinceAndCity is false. On pick, the trimmed
     * province, city and district are joined with "-", for example " A ", "B", "C" becomes
     * "A-B-C", and this string is later sent as "citys".
     */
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

        cityPicker.setOnCityItemClickListener(cityBean -> {
            String province = cityBean[0];//省份
            String city = cityBean[1];//城市
            String district = cityBean[2];//区县
            String zipCode = cityBean[3]; //邮编
            String weatherName = province.trim() + "-" + city.trim() + "-" + district.trim();
            regionInput.setText(weatherName);
        });
    }

    /**
     * The dialog opens on today's date and writes the pick as year-MM-dd with zero padding.
     */
    private void showChooseBirthdayDialog() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> {
            String mStr = "";
            String dStr = "";
            String date = "";
            // DatePicker months are zero-based, so month 8 becomes "09" and month 9 becomes "10".
            if (month < 9) {
                mStr = "0" + (month + 1);
            } else {
                mStr = String.valueOf((month + 1));
            }
            // Days are one-based: 5 becomes "05" and 10 stays "10".
            if (dayOfMonth <= 9) {
                dStr = "0" + dayOfMonth;
            } else {
                dStr = String.valueOf(dayOfMonth);
            }
            date = String.valueOf(year) + "-" + mStr + "-" + dStr;
            birthdayDate.setText(date);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

    }
}
