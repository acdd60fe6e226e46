/*
 * Feedback screen built around a FanKuiFragment that receives the "fromSource" extra as its "from"
 * argument. When fromSource is 1, the form and a FanKuiListFragment are shown as two tabs through
 * CommonTabLayout; any other value adds the form alone to the content container, without tabs.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dy.brush.R;
import com.dy.brush.ui.help.TabDataProvided;
import com.dy.brush.ui.mine.fragment.FanKuiFragment;
import com.dy.brush.ui.mine.fragment.FanKuiListFragment;
import com.dy.dylib.base.BaseActivity;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_feedback)
public class FeedbackActivity extends BaseActivity {


    @ViewInject(R.id.navTab)
    CommonTabLayout navTab;
    @ViewInject(R.id.fankuiContent)
    FrameLayout frameLayout;

    private FanKuiFragment fanKuiFragment;
    private int fromSource;

    @Override
    protected void init() {
        setToolbarTitle("意见反馈");
        Intent intent = getIntent();
        // A missing extra gives 0, which selects the single-fragment layout.
        fromSource = intent.getIntExtra("fromSource", 0);
        fanKuiFragment = new FanKuiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", fromSource);
        fanKuiFragment.setArguments(bundle);
        if (fromSource == 1) {
            initFragments();
        } else {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fankuiContent, fanKuiFragment).commit();
        }
    }

    /**
     * Fragment order must match the title order in fankui_nav, because the tab layout pairs them
     * by position.
     */
    private void initFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(fanKuiFragment);
        fragments.add(new FanKuiListFragment());
        navTab.setTabData(
                TabDataProvided.getTextTabData(R.array.fankui_nav),
                this,
                R.id.fankuiContent, fragments
        );

    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
