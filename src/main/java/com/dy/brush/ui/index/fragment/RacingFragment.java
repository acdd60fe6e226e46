/*
 * Hosts the two race tabs, news first and competition second, in a TabLayout that swaps them into
 * R.id.container through the child fragment manager. The fragments list keeps the same order as
 * the tab titles from R.array.racingTabs. refresh relies on that order to return to the first tab
 * and reload every child list. Tapping the search bar opens SearchInputActivity.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dy.brush.R;
import com.dy.brush.base.ListFragment;
import com.dy.brush.ui.help.TabDataProvided;
import com.dy.brush.ui.mine.SearchInputActivity;
import com.dy.brush.widget.tab.TabLayout;
import com.dy.dylib.base.BaseFragment;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.statusBar.StatusBarCompat;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_racing)
public class RacingFragment extends BaseFragment {

    @ViewInject(R.id.navTab)
    TabLayout tabLayout;

    /**
     * Holds the child fragments in tab order. Each entry must be a ListFragment, because refresh
     * casts every entry to one.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public static RacingFragment newInstance() {
        RacingFragment fragment = new RacingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();

        fragments.add(RaceZxFragment.newInstance());
        fragments.add(RaceJinJiFragment.newInstance());

        tabLayout.setTabData(TabDataProvided.getTextTabData(R.array.racingTabs), getChildFragmentManager(),
                R.id.container, fragments);
        tabLayout.setCurrentTab(0);

        CLogger.e("init finished");
    }

    @Override
    protected int getRootViewPaddingTop() {
        // Pads the root view by the status bar height so the content starts below the status bar.
        return StatusBarCompat.getStatusBarHeight(getContext());
    }

    @Event(value = {R.id.searchBar}, type = View.OnClickListener.class)
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBar:
                startActivity(new Intent(getContext(), SearchInputActivity.class));
                break;
        }
    }

    public void refresh() {
        tabLayout.setCurrentTab(0);
        for (Fragment fragment : fragments) {
            ((ListFragment) fragment).onRefresh();
        }
    }
}
