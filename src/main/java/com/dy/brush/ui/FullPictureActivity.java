/*
 * Full-screen image pager whose image list comes from the "full_picture" extra as a JSON string
 * array, opening at "full_picture_index". A save tap on a page opens a confirm dialog, and
 * confirming caches that page's drawable through FileUtil. When parsing yields null no adapter is
 * set, but the start index is still applied.
 */
package com.dy.brush.ui;

import android.app.AlertDialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.dy.brush.R;
import com.dy.brush.adapter.ImagePagerAdapter;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.FileUtil;
import com.dy.dylib.util.ToastUtil;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_full_picture)
public class FullPictureActivity extends BaseActivity {

    @ViewInject(R.id.fullPicture)
    ViewPager fullPicture;

    private ImagePagerAdapter adapter = null;
    /**
     * Passed to the adapter before it is attached, from the "isUseDefaultAvatar" extra.
     */
    private boolean isUseDefaultAvatar = false;

    @Override
    protected void init() {
        String fullPictures = getIntent().getStringExtra("full_picture");
        int index = getIntent().getIntExtra("full_picture_index", 0);
        isUseDefaultAvatar = getIntent().getBooleanExtra("isUseDefaultAvatar", false);
        List<String> images = JSON.parseArray(fullPictures, String.class);
        if (images != null) {
            adapter = new ImagePagerAdapter(images, this);
            adapter.setUseDefaultAvatar(isUseDefaultAvatar);
            // The listener gets the tapped page's drawable, so only that image is saved.
            adapter.setOnSaveClickListener((view, drawable) -> {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("保存图片");
                    builder.setMessage("确认保存图片？");
                    builder.setPositiveButton("确定", (dialog, which) -> {
                        FileUtil.cachePhoto(this, drawable);
                        dialog.dismiss();
                    });
                    builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                    builder.setNeutralButton("", (dialog, which) -> dialog.dismiss());
                    //设置对话框是模态对话框
                    builder.setCancelable(false);
                    builder.show();
                } catch (Exception e) {
                    CLogger.e(e);
                    ToastUtil.show(this, "图片保存失败");
                }
            });
            fullPicture.setAdapter(adapter);
        }
        // Runs even without an adapter, where it has no page to select.
        fullPicture.setCurrentItem(index);
    }

    @Event(value = {2131296436, 2131297328})
    private void onViewClicked(View view) {
        // Only breakPage is handled, by going back; other bound clicks do nothing.
        switch (view.getId()) {
            case R.id.breakPage:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
