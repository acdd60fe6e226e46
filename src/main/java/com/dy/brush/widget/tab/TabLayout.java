/*
 * Extends the flyco CommonTabLayout so that setting the current tab also notifies an optional
 * listener and, once fragments are supplied, switches the visible fragment through a
 * FragmentChangeManager. The four-argument setTabData builds the manager first, which at once
 * shows the fragment at index 0, and then passes the tab entries to the base class.
 */
package com.dy.brush.widget.tab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class TabLayout extends CommonTabLayout {
    public OnTabSelectListener listener;
    private FragmentChangeManager mFragmentChangeManager;

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentManager fragmentManager, int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentChangeManager = new FragmentChangeManager(fragmentManager, containerViewId, fragments);
        setTabData(tabEntities);
    }

    /**
     * The listener is told about the new index before the fragment switch; each step is skipped
     * while its object is null, so the plain setTabData works without fragments.
     */
    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        if (listener != null) {
            listener.onTabSelect(currentTab);

        }
        if (mFragmentChangeManager != null) {
            mFragmentChangeManager.setFragments(currentTab);
        }
    }



}
