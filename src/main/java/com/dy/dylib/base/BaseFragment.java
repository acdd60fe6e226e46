/*
 * Base fragment whose view is built once by xUtils injection and kept in rootView. Later
 * onCreateView calls detach the cached view from any old parent and return it again, and call init
 * each time. Wait popup calls are passed on to the host activity, which activity() casts to
 * BaseActivity.
 */
package com.dy.dylib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dy.dylib.R;
import com.dy.dylib.util.CLogger;

import org.xutils.x;

public abstract class BaseFragment extends Fragment {
    private TextView tvTitle;

    public BaseActivity activity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLogger.d("Activity -------------- " + this.getClass().getSimpleName());
    }

    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootView == null){
            rootView = x.view().inject(BaseFragment.this,inflater,container);
            // Only top padding is applied, from getRootViewPaddingTop; this also clears any
            // padding the layout declared.
            rootView.setPadding(0,  getRootViewPaddingTop(), 0, 0);
            init();
        }else{
            // A view can have only one parent, so the cached view leaves its old container before
            // it is returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null){
                parent.removeView(rootView);
            }
            // init runs on every view creation, so it must cope with being called again on views
            // already set up.
            init();
        }

        return rootView;
    }

    protected int getRootViewPaddingTop(){
        return 0;
    }

    protected void init(){

    }

    public void showWaitPopup() {
        BaseActivity activity = activity();
        // Null when the fragment is not attached, in which case nothing happens.
        if (activity != null) {
            activity.showWaitPopup();
        }
    }

    public void dismissWaitDialog() {
        BaseActivity activity = activity();
        if (activity != null) {
            activity.dismissWaitDialog();
        }
    }

    public void setToolbarTitle(String name) {
        // The title view is looked up once and cached; onCreateView must have run first, since
        // rootView is null before.
        if(tvTitle == null){
            tvTitle = rootView.findViewById(R.id.action_bar_title);
        }
        if (tvTitle != null){
            tvTitle.setText(name);
        }

    }
}
