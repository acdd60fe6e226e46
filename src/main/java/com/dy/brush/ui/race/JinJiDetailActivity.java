/*
 * Shows the detail page of one highlight collection, whose id arrives as the "id" intent extra.
 * init pushes the bars below the status bar and starts the detail request. The request callback
 * stores the result in the static IntentBean.listToJinJiDetail, and initData reads it back to set
 * the title, the header image, a two-tab pager and the collapsing-toolbar effects. The share
 * button builds its content from the same bean, and onDestroy clears the static field once the
 * activity is finishing.
 */
package com.dy.brush.ui.race;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.bean.TextTabEntity;
import com.dy.brush.ui.race.fragment.JinJiExpertFragment;
import com.dy.brush.ui.race.fragment.JinJiSummaryFragment;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.statusBar.StatusBarCompat;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_zhuan_ji_detail_new)
public class JinJiDetailActivity extends BaseActivity {

    @ViewInject(R.id.background_view)
    ImageView backgroundView;
    @ViewInject(R.id.headImage)
    ImageView headImage;
    @ViewInject(R.id.navTab)
    CommonTabLayout navTab;
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(com.dy.brush.R.id.action_bar_title)
    TextView actionBarTitle;
    @ViewInject(com.dy.dylib.R.id.action_bar_right)
    ImageView actionBarRight;
    @ViewInject(R.id.actionBarContainer)
    LinearLayout actionBarContainer;

    @ViewInject(R.id.zhuanjiHead)
    View header;
    @ViewInject(R.id.appbar)
    AppBarLayout appbar;
    @ViewInject(R.id.toolbar)
    Toolbar toolbar;

    private EntireDynamicBean bean;


    @Override
    protected void init() {
        // The page draws under a transparent status bar, since isFitSystemWindow returns false, so
        // the toolbar and the header are both padded down by the status-bar height.
        toolbar.setPadding(0, StatusBarCompat.getStatusBarHeight(this) ,0 ,0);
        header.setPadding(0, StatusBarCompat.getStatusBarHeight(this) ,0 ,0);

        actionBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No content is filled in here; initData, and through it initViewWidget, run only when the
        // detail request calls back.
        httpToDetail();
    }

    private void initData() {
        // This relies on httpToDetail having just written the static field; the bean is read back
        // from it rather than taken from the callback argument.
        bean = IntentBean.listToJinJiDetail;
        String title = bean.article_title;
        this.<String>setToolbarTitle(title);
        actionBarRight.setImageResource(R.mipmap.icon_bar_more);
        initViewWidget();
    }

    private void initViewWidget() {
        String img = Config.getImageUrl(bean.pic_urls);
        Glide.with(context).load(img).into(headImage);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new JinJiSummaryFragment());
        fragments.add(new JinJiExpertFragment());
        ArrayList<String> strList = new ArrayList<>();
        strList.add("简介");
        strList.add("专辑");
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        for (int i = 0; i < strList.size(); i++) {
            entities.add(new TextTabEntity(strList.get(i)));
        }
        // Tab titles and fragments are paired by index: tab 0 holds the summary fragment and tab 1
        // the expert fragment, both placed in R.id.fragmentPage.
        navTab.setTabData(entities, this, R.id.fragmentPage, fragments);
        navTab.setCurrentTab(0);

        // The starting tint of the icon and title matches the fully expanded header, which is the
        // same state the listener below restores when fraction is 0.
        Drawable drawableInterested = ContextCompat.getDrawable(context, R.drawable.icon_break);
        Drawable wrap = DrawableCompat.wrap(drawableInterested);
        DrawableCompat.setTint(wrap, ContextCompat.getColor(context, R.color.font_color2));
        actionBarLeft.setImageDrawable(wrap);
        actionBarTitle.setTextColor(getResources().getColor(R.color.font_color2));

        // Tint the bar icons and fade in the toolbar background as the header collapses
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // fraction runs from 0 with the header fully expanded to 1 when it is fully collapsed;
            // a verticalOffset of -150 with a total scroll range of 300 gives 0.5.
            float fraction = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
            // Only the exact expanded position uses font_color2; any scroll at all switches the
            // back icon and the title to white.
            if (fraction == 0){
                Drawable drawableInterested2 = ContextCompat.getDrawable(context, R.drawable.icon_break);
                Drawable wrap2 = DrawableCompat.wrap(drawableInterested2);
                DrawableCompat.setTint(wrap2, ContextCompat.getColor(context, R.color.font_color2));
                actionBarLeft.setImageDrawable(wrap2);
                actionBarTitle.setTextColor(getResources().getColor(R.color.font_color2));
            }else{
                Drawable drawableInterested2 = ContextCompat.getDrawable(context, R.drawable.icon_break);
                Drawable wrap2 = DrawableCompat.wrap(drawableInterested2);
                DrawableCompat.setTint(wrap2, ContextCompat.getColor(context, R.color.white));
                actionBarLeft.setImageDrawable(wrap2);
                actionBarTitle.setTextColor(getResources().getColor(R.color.white));
            }

            Log.d("fraction", "fraction" + "    " + fraction);
            // The theme color keeps its RGB while its alpha is scaled by fraction, so the toolbar
            // goes from transparent at 0 to the full theme color at 1.
            int newColor = changeAlpha(getResources().getColor(R.color.theme_color1), fraction);
            toolbar.setBackgroundColor(newColor);
        });
    }

    /**
     * Multiplies the alpha channel by fraction and truncates the result; an alpha of 255 with
     * fraction 0.5 gives 127. fraction is expected to lie between 0 and 1.
     */
    private int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @Event({R.id.action_bar_right})
    private void onViewClicked(View view) {
        if (view.getId() == com.dy.dylib.R.id.action_bar_right) {
            ShareBean shareBean = new ShareBean();
            // bean is null until the detail has loaded, and in that case the share panel opens
            // with an empty ShareBean.
            if (bean != null) {
                // jijin_title is preferred for the share text, with article_title as the fallback;
                // if both are empty, no content is set.
                if (!TextUtils.isEmpty(bean.jijin_title)) {
                    shareBean.setContent("赛事集锦：" + bean.jijin_title);
                } else {
                    if (!TextUtils.isEmpty(bean.article_title)){
                        shareBean.setContent("赛事集锦：" + bean.article_title);
                    }
                }
                shareBean.setImg(Config.getImageUrl(bean.pic_urls));
                shareBean.setTitle("刷刷轮滑");
                // The share link is built under "collect-record" with the collection id as
                // jijin_id.
                shareBean.setUrl(Constant.getShareUrl("collect-record", "jijin_id", bean.id));
            }
            ShareUmUtil shareUmUtil = new ShareUmUtil();
            shareUmUtil.showPlatform(view, shareBean);
        }

    }

    private void httpToDetail() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        Map map = Api.newParams();
        map.put("jijin_id", id);
        // The lambda parameter hides the field of the same name; the field is filled only later,
        // inside initData, from the static value written here.
        Api.getJiJinDetail(context, map, bean -> {
            IntentBean.listToJinJiDetail = bean;
            initData();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field is cleared only when the activity is truly finishing, not when it is
        // destroyed for recreation.
        if (isFinishing()) {
            IntentBean.listToJinJiDetail = null;
        }
    }

    @Override
    protected int getStatusBarColor() {
        // A transparent status bar, together with isFitSystemWindow returning false, is what the
        // padding in init makes room for.
        return R.color.transparent;
    }

    @Override
    protected boolean isFitSystemWindow() {
        return false;
    }
}
