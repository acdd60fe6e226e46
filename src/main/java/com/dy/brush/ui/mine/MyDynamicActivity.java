/*
 * Hosts three tabbed MyDynamicItemFragment pages built from one label list, plus a search box
 * whose trimmed text getKeywords exposes. The search button refreshes only the fragment of the
 * current tab. Back presses and pauses are routed to Jzvd, so a playing video handles back first
 * and all videos stop when the screen is paused.
 */
package com.dy.brush.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.dy.brush.R;
import com.dy.brush.bean.TextTabEntity;
import com.dy.brush.ui.index.fragment.MyDynamicItemFragment;
import com.dy.brush.widget.tab.TabLayout;
import com.dy.dylib.base.BaseActivity;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_my_dynamic)
public class MyDynamicActivity extends BaseActivity {

    @ViewInject(R.id.navTab)
    TabLayout navTab;
    @ViewInject(R.id.searchEdit)
    EditText searchEdit;
    @ViewInject(R.id.searchBtn)
    ImageView searchBtn;

    /**
     * Filled in the same order as the tab labels, so a tab index from navTab is also an index into
     * this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    public String getKeywords() {
        return searchEdit.getText().toString().trim();
    }

    @Override
    protected void init() {
        setToolbarTitle("动态");
        initFragmentGroup();
    }

    /**
     * 初始化fragmentList
     */
    private void initFragmentGroup() {
        // Cleared first so that calling initFragmentGroup again does not double the fragments.
        fragments.clear();
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("全部");
        stringList.add("动态");
        stringList.add("帖子");
        for (String s : stringList) {
            fragments.add(MyDynamicItemFragment.newInstance(s));
        }
        ArrayList<CustomTabEntity> tabEntityArrayList = new ArrayList<>();
        for (int i = 0; i < stringList.size(); i++) {
            tabEntityArrayList.add(new TextTabEntity(stringList.get(i)));
        }
        // Binds the tabs to the fragments inside the fragmentPage container.
        navTab.setTabData(tabEntityArrayList, this, R.id.fragmentPage, fragments);
        navTab.setCurrentTab(0);

    }

    @Event(R.id.searchBtn)
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBtn:
                ((MyDynamicItemFragment) fragments.get(navTab.getCurrentTab())).onRefresh();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
