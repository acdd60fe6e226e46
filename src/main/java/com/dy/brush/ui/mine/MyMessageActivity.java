package com.dy.brush.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dy.brush.R;
import com.dy.brush.ui.mine.fragment.MessageFragment;
import com.dy.brush.ui.mine.fragment.SysMessageFragment;
import com.dy.dylib.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.model.event.EventBusBean;
import com.hyphenate.easeui.model.event.EventMsgBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Three tabs: MessageFragment variants 0 and 1, then system messages. The fragment order must
 * match the titles in strings, and the event type in onEvent is used as a tab index.
 */
@ContentView(R.layout.activity_my_message)
public class MyMessageActivity extends BaseActivity {


    @ViewInject(R.id.view_pager)
    ViewPager viewPager;

    @ViewInject(R.id.navTab)
    TabLayout tabLayout;

    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init() {
        setToolbarTitle("消息");
        initViewWidget();
    }

    private void initViewWidget() {
        // Clearing first keeps a repeated call from duplicating pages.
        fragments.clear();
        fragments.add(MessageFragment.newInstance(0));
        fragments.add(MessageFragment.newInstance(1));
        fragments.add(new SysMessageFragment());
        final ArrayList<String> strings = new ArrayList<>();
        strings.add("未关注人消息");
        strings.add("好友聊天");
        strings.add("系统消息");
        for (String tab : strings) {
            TabLayout.Tab layoutTab = tabLayout.newTab();
            layoutTab.setCustomView(R.layout.layout_tab);
            TextView tabContent = layoutTab.getCustomView().findViewById(R.id.tab_content);
            tabContent.setText(tab);
        }


        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return strings.get(position);
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and drops any custom
        // views. That is why the loop after it sets layout_tab on each tab again.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setClipChildren(false);
        for (int i = 0; i < strings.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.layout_tab);
            TextView tabContent = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_content);
            tabContent.setText(strings.get(i));
        }
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#ffff6a1b"));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.theme_color1));
        // The screen opens on index 1, the friend chat tab.
        tabLayout.getTabAt(1).select();
    }


    /**
     * Runs on the main thread because it changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean event) {

        // Code 4 refreshes both MessageFragment pages. Code 5 updates the unread badge on tab
        // eventData.type, which must be 0–2 or getTabAt returns null. A count of 0 hides the badge
        // with INVISIBLE, keeping its space, while the number text is still set.
        if (event.getCode() == 4) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MessageFragment) {
                    ((MessageFragment) fragment).onRefresh();
                }
            }
        } else if (event.getCode() == 5) {
            EventMsgBean eventData = (EventMsgBean) event.getData();
            int type = eventData.type;
            int count = eventData.count;
            View tabView = tabLayout.getTabAt(type).getCustomView();
            tabView.findViewById(R.id.new_msg).setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
            TextView tvNewMsg = (TextView) tabView.findViewById(R.id.new_msg_num);
            tvNewMsg.setText(String.valueOf(count));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy. Failures such as a repeated
        // registration are caught and logged so creation continues.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }


}
