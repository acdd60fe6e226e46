/*
 * Shows tabbed search results for a query passed in the "searchTxt" extra and exposes that query
 * through getSearchTxt. Seven fragments are placed in a ViewPager tied to a TabLayout, with titles
 * from R.array.search_nav. An optional "jumpTo" extra equal to one of those titles selects the
 * starting tab. The search field here cannot be typed into: tapping it or the search button opens
 * SearchInputActivity.
 */
package com.dy.brush.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dy.brush.R;
import com.dy.brush.ui.index.fragment.HeadGrid1Fragment;
import com.dy.brush.ui.mine.fragment.ComprehensiveSearchFragment;
import com.dy.brush.ui.mine.fragment.SearchTopFragment;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.CLogger;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_search)
public class SearchActivity extends BaseActivity {

    private String jumpTo;

    private String searchTxt;

    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;

    @ViewInject(R.id.searchBtn)
    ImageView searchBtn;

    @ViewInject(R.id.searchEdit)
    EditText searchEdit;

    @ViewInject(R.id.navTab)
    TabLayout tabLayout;

    @ViewInject(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends the launch intent through onNewIntent so the first launch and later deliveries
        // read the query the same way.
        onNewIntent(getIntent());
    }

    @Override
    protected void init() {
        // Without focus the keyboard does not open, and taps reach the click handler that opens
        // the input screen.
        searchEdit.setFocusable(false);
        initViewWidget();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        searchTxt = intent.getStringExtra("searchTxt");
        searchEdit.setText(searchTxt);
        CLogger.e("searchEdit = " + searchTxt);
    }

    public String getSearchTxt() {
        return searchTxt;
    }

    private void initViewWidget() {
        // Order matters: getPageTitle indexes the titles array by the same position, so the array
        // needs at least seven entries in this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ComprehensiveSearchFragment.newInstance(""));
        fragments.add(ComprehensiveSearchFragment.newInstance("dongtai"));
        fragments.add(ComprehensiveSearchFragment.newInstance("user"));
        fragments.add(ComprehensiveSearchFragment.newInstance("zixun"));
        fragments.add(HeadGrid1Fragment.newInstance(0));
        fragments.add(HeadGrid1Fragment.newInstance(1));
        fragments.add(SearchTopFragment.newInstance("topic"));

        final String[] titles = getResources().getStringArray(R.array.search_nav);

        int inx = 0;
        // Every title is compared, so the last match wins. With no extra or no match, the pager
        // stays on tab 0. For example, a jumpTo equal to titles[2] starts on the third tab.
        jumpTo = getIntent().getStringExtra("jumpTo");
        if (!TextUtils.isEmpty(jumpTo)) {
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].equals(jumpTo)) {
                    inx = i;
                }
            }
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
                return titles[position];
            }
        });
        // ViewPager treats any limit below 1 as 1, so the neighbouring pages are still created.
        viewPager.setOffscreenPageLimit(0);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#ffff6a1b"));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.theme_color1));
        // This is set after setupWithViewPager so the selected tab follows the chosen page.
        viewPager.setCurrentItem(inx);
    }


    @Override
    protected int getStatusBarColor() {
        return R.color.window_bg_color;
    }

    @Event({R.id.action_bar_left, R.id.searchEdit, R.id.searchBtn})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchEdit:
            case R.id.searchBtn:
                startActivity(new Intent(this, SearchInputActivity.class));
                break;
            case R.id.action_bar_left:
                this.finish();
                break;

        }
    }


}
