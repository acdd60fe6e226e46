/*
 * Shows a full-screen barcode scanner and hands one scanned value back to the activity that
 * started it. A `CaptureFragment` built from `fragment_capture` is placed in `capture_root_fl`,
 * and its analyze callback decides what counts as a match. A result of 17 characters is returned
 * as the "mac" extra with `RESULT_OK`, and the screen closes. Two buttons toggle the flashlight or
 * close the screen without a result.
 */
package com.dy.brush.ui.phase3.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dy.brush.R;
import com.dy.brush.ui.phase3.viselog.ViseLog;
import com.dy.dylib.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class CaptureActivity extends BaseActivity implements View.OnClickListener {
    private CaptureFragment captureFragment;
    private EditText edit;
    private String remarks;
    private ImageView openLightIv;
    private boolean openLight = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires window features to be requested before any content is set, so this call
        // must stay ahead of `setContentView`.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_capture);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        captureFragment = new CaptureFragment();
        // The custom scanner layout has to be attached as fragment arguments before the fragment
        // is committed, or the library's default layout is used.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_capture);
        // The callback is set before the transaction so that no decode result can arrive without a
        // handler.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.capture_root_fl, captureFragment).commit();
        openLightIv = findViewById(R.id.capture_light_iv);
        openLightIv.setOnClickListener(this);
        findViewById(R.id.capture_close_iv).setOnClickListener(this);
    }

    private void test() {
        edit.setText(remarks);
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // only accept results with the 17-character length of a MAC address
            if (!TextUtils.isEmpty(result) && result.length() == 17) {
                // Callers read the scanned value from the "mac" extra; any other length or an
                // empty result leaves this screen open.
                setResult(RESULT_OK, new Intent().putExtra("mac", result));
                finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode is only logged, and nothing is returned to the caller.
            ViseLog.e("onAnalyzeFailed");
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_light_iv:
                // The icon shows the state being switched to: with `openLight` false the "on" icon
                // is set, the flag becomes true and the light is enabled.
                if (openLight) {
                    openLightIv.setImageResource(R.mipmap.image_flash_off);
                } else {
                    openLightIv.setImageResource(R.mipmap.image_flash_on);
                }
                openLight = !openLight;
                CodeUtils.isLightEnable(openLight);
                break;
            case R.id.capture_close_iv:
                finish();
                break;
        }
    }
}
