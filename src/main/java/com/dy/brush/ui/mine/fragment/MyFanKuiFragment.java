/*
 * Shows the fragment_my_fankui layout; its empty init adds no behavior of its own.
 */
package com.dy.brush.ui.mine.fragment;

import com.dy.brush.R;
import com.dy.dylib.base.BaseFragment;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_my_fankui)
public class MyFanKuiFragment extends BaseFragment {

    @Override
    protected void init() {
    }
}
