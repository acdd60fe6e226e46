/*
 * Switches which fragment is visible in one container view, using an index into the given list. A
 * fragment is added to the container the first time it is chosen; after that it is only shown,
 * while the previously shown one is hidden. The constructor selects index 0 straight away, so the
 * list must be non-empty. mCurrentFragment holds the last committed fragment and decides between
 * add and show; mCurrentTab holds its index.
 */
package com.dy.brush.widget.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentChangeManager {
    private FragmentManager mFragmentManager;
    private int mContainerViewId;
    private ArrayList<Fragment> mFragments;
    private int mCurrentTab;
    private Fragment mCurrentFragment;

    /**
     * 初始化
     */
    public FragmentChangeManager(FragmentManager fragment, int containerViewId, ArrayList<Fragment> fragments) {
        this.mFragmentManager = fragment;
        this.mContainerViewId = containerViewId;
        this.mFragments = fragments;
        initFragments();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        setFragments(0);
    }

    /**
     * 设置当前选中的fragment
     *
     * @param tabIndex fragment的index
     */
    public void setFragments(int tabIndex) {
        Fragment fg = mFragments.get(tabIndex);
        showOrAddCommitFragment(fg);
        mCurrentTab = tabIndex;
    }


    /**
     * 界面的显示和隐藏
     *
     * @param fg fragment
     */
    private void showOrAddCommitFragment(Fragment fg) {
        // Selecting the fragment that is already shown commits no transaction.
        if (fg != mCurrentFragment) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // Only the first switch has no previous fragment to hide.
            if (mCurrentFragment == null) {
                if (!fg.isAdded()) {
                    transaction.add(mContainerViewId, fg);
                }
            } else {
                if (!fg.isAdded()) {
                    transaction.hide(mCurrentFragment).add(mContainerViewId, fg);
                } else {
                    transaction.hide(mCurrentFragment).show(fg);
                }
            }
            // commitAllowingStateLoss does not throw when the switch happens after the activity
            // state is saved, but the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
            mCurrentFragment = fg;
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public Fragment getCurrentFragment() {
        // Reads the list at mCurrentTab rather than returning mCurrentFragment; setFragments
        // updates both, so they normally agree.
        return mFragments.get(mCurrentTab);
    }


}
