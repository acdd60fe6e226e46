package com.dy.brush.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a link to QQ, QQ zone, a WeChat friend or the WeChat moments.
 */
public class ShareUmUtil {

    /**
     * Shows the share panel (pop_share) at the bottom of the window that holds anchor.
     */
    public void showPlatform(View anchor, ShareBean shareBean) {
        View popView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.pop_share, null);
        CustomPopup popup = new CustomPopup(popView);
        onAuxiliaryShare(popView, shareBean, popup);
        popView.findViewById(R.id.cancel).setOnClickListener(v -> popup.dismiss());
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Wires the four platform buttons of an inflated share panel (pop_share or pop_share2); each
     * closes the popup and shares. The panel's other buttons are left to the caller.
     */
    public void onAuxiliaryShare(View popView, ShareBean shareBean, PopupWindow popup) {
        popView.findViewById(R.id.qq).setOnClickListener(v -> share(SHARE_MEDIA.QQ, shareBean, popup));
        popView.findViewById(R.id.qq_kj).setOnClickListener(v -> share(SHARE_MEDIA.QZONE, shareBean, popup));
        popView.findViewById(R.id.wx_hy).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN, shareBean, popup));
        popView.findViewById(R.id.wx_pyq).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean, popup));
    }

    private void share(SHARE_MEDIA platform, ShareBean shareBean, PopupWindow popup) {
        popup.dismiss();
        Activity activity = AppApplication.get().getCurrentActivity();
        if (activity == null) {
            return;
        }
        UMWeb web = new UMWeb(shareBean.getUrl());
        web.setTitle(shareBean.getTitle());
        web.setDescription(shareBean.getContent());
        // Without a picture of its own the link shows the app icon.
        web.setThumb(TextUtils.isEmpty(shareBean.getImg())
                ? new UMImage(activity, R.mipmap.ic_launcher)
                : new UMImage(activity, shareBean.getImg()));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        ToastUtil.show(AppApplication.get(), "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        ToastUtil.show(AppApplication.get(), "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        ToastUtil.show(AppApplication.get(), "分享已取消");
                    }
                })
                .share();
    }
}
