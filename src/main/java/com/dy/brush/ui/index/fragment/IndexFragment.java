/*
 * Hosts the home screen's four tabs in a TabLayout and keeps shared state that other code reads.
 * init builds the tab fragments in a fixed order, uploads the last known location, and fills the
 * static favoritesTokenList from the favorites API. On each resume a stored preference flag
 * decides whether refresh reloads the visible tab, and refresh then clears that flag. The search
 * and add bars open the search input screen or a popup with two publishing choices.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.help.TabDataProvided;
import com.dy.brush.ui.index.EditDynamicActivity;
import com.dy.brush.ui.mine.SearchInputActivity;
import com.dy.brush.ui.phase3.activity.EditPostActivity;
import com.dy.brush.util.BaiDuUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.widget.tab.TabLayout;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseFragment;
import com.dy.dylib.util.PrefUtils;
import com.dy.dylib.util.statusBar.StatusBarCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_index)
public class IndexFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    
    public static IndexFragment newInstance(String param1, String param2) {
        IndexFragment fragment = new IndexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(fragments.size() > 2){
            tabLayout.getCurrentTab();
        }
        refreshPageAfterPublish();
    }

    public void refreshPageAfterPublish(){
        // A false flag skips the refresh; a true one leads to refresh(false), which clears it, so
        // a single publish causes one reload.
        boolean isPublishRefreshHome = PrefUtils.getBoolean(activity(), "is_publish_refresh_home");

        if(!isPublishRefreshHome){
            return;
        }
        refresh(false);
    }

    @ViewInject(R.id.action_bar)
    View actionBar;
    @ViewInject(R.id.navTab)
    TabLayout tabLayout;
    @Override
    protected void init() {
        super.init();

        // Clearing first stops a repeated init from adding the tabs twice. This order must match
        // R.array.indexTabs and the indices cast in refresh.
        fragments.clear();
        fragments.add(RecomendFragment.newInstance());
        fragments.add(FollowFragment.Companion.newInstance());
        fragments.add(NewestFragment.Companion.newInstance());
        fragments.add(NearbyFragment.newInstance());

        // requireNonNull throws if the fragment is not attached to an activity.
        tabLayout.setTabData(
                TabDataProvided.getTextTabData(R.array.indexTabs),
                Objects.requireNonNull(getActivity()),
                R.id.indexContent,
                fragments);

        tabLayout.setCurrentTab(0);

        httpToCurrentLocation();

        {
            // The answer is asynchronous. The static set is only added to here and never cleared,
            // so tokens build up across loads. The own token is added only when favorites_list is
            // present.
            Map<String, Object> params = Api.newParams();
            Api.getFavoritesList(activity(), params, (listData) -> {
                if (listData != null && listData.favorites_list != null) {
                    for (PeopleBean peopleBean : listData.favorites_list) {
                        if(peopleBean.user_token != null){
                            favoritesTokenList.add(peopleBean.user_token);
                        }
                    }

                    String myToken = UserManager.getInstance().getToken();
                    favoritesTokenList.add(myToken);
                }
            });
        }

    }

    @Override
    protected int getRootViewPaddingTop() {
        return StatusBarCompat.getStatusBarHeight(getContext());
    }

    @ViewInject(R.id.addBar)
    View addBar;
    @Event({R.id.searchBar, R.id.addBar})
    private void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.searchBar:
                startActivity(new Intent(getContext(), SearchInputActivity.class));
                break;

            case R.id.addBar:
                showPublishDynamicPopup();
                break;
        }
    }

    private void showPublishDynamicPopup() {
        // Each tap inflates a new view and a new popup anchored under the add bar; both choices
        // dismiss it after starting their screen.
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_publish_dynamic, null);
        CustomPopup popup = new CustomPopup(popView);

        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(addBar);

        popView.findViewById(R.id.publishDt).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), EditDynamicActivity.class));
            popup.dismiss();
        });

        popView.findViewById(R.id.publishTz).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), EditPostActivity.class));
            popup.dismiss();
        });

    }

    /**
     * The last coordinates sent; they start at 0, so the first valid fix is always uploaded.
     */
    private double latitude, longitude;
    public void httpToCurrentLocation(){
        BDLocation location = BaiDuUtil.get().getLastLocation();
        // A zero latitude or longitude counts as no fix, and nothing is sent.
        if(location == null || location.getLatitude() == 0. || location.getLongitude() == 0.){
            return;
        }

        // Exact double comparison: only an identical fix is skipped, and any small change uploads
        // again.
        if(location.getLatitude() == latitude && location.getLongitude() == longitude){
            return;
        }

        latitude = location.getLatitude();
        longitude = location.getLongitude();
        Map<String, Object> params = Api.newParams();
        // The coordinates are sent as strings built by concatenation.
        params.put("lat", "" + latitude);
        params.put("lng", "" + longitude);
        Api.userUploadPosition(activity(), params, (data) -> {

        });
    }

    /**
     * Static, so every instance shares it and it outlives a recreated fragment.
     */
    public static Set<String> favoritesTokenList = new HashSet<>();

    public void refresh(boolean isRefreshHome) {
        // Runs only once all four tabs exist. Before init nothing reloads and the flag stays set,
        // so a later resume tries again.
        if(fragments.size() > 3){
            int currentTab = tabLayout.getCurrentTab();
            switch (currentTab){
                // The recommend tab resets its page number to 0 before reloading everything.
                case 0:
                    ((RecomendFragment)fragments.get(0)).setDefaultPageNo(0);
                    ((RecomendFragment)fragments.get(0)).refreshAll();
                    break;

                case 1:
                    ((FollowFragment)fragments.get(1)).refresh();
                    break;

                case 2:
                    ((NewestFragment)fragments.get(2)).refresh();
                    break;

                case 3:
                    ((NearbyFragment)fragments.get(3)).onRefresh();
                    break;
            }

            // The argument picks which flag to clear: true clears "is_refresh_home" and false
            // clears "is_publish_refresh_home".
            if(isRefreshHome){
                PrefUtils.save(activity(), "is_refresh_home", false);
            } else {
                PrefUtils.save(activity(), "is_publish_refresh_home", false);
            }
        }
    }
}
