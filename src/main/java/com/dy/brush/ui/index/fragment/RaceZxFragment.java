/*
 * Lists news items from getInfoList under a zooming image banner used as the list header, and
 * opens ZxDetailActivity for a tapped item. init first requests the banner images and then starts
 * the list refresh. The header is only added once the banner request returns a non-empty list.
 * selIndex links onItemClick with onResume: the tapped row is remembered, and when the fragment
 * resumes after the detail screen, its see_count is raised by one locally without reloading.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dy.brush.R;
import com.dy.brush.adapter.RecyclerAdapterHeader;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.SmartImageBean;
import com.dy.brush.ui.index.adapter.RaceZxHolder;
import com.dy.brush.ui.race.ZxDetailActivity;
import com.dy.brush.util.JumpAction;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.banner.BannerLayout;
import com.dy.brush.widget.banner.ZoomPageTransformer;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.SystemUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

/**
 * 咨询列表
 */
@ContentView(R.layout.common_easy_list_view)
public class RaceZxFragment extends ListFragment<List<EntireDynamicBean>>
        implements RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Index of the row last opened, or -1 when no row is waiting for a view-count bump.
     */
    private int selIndex = -1;

    public static RaceZxFragment newInstance() {
        RaceZxFragment fragment = new RaceZxFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        httpToBanner();
        adapter.setOnItemClickListener(this);

        onRefresh();

        CLogger.e("init finished");
    }

    private void addListHeader(final List<SmartImageBean> data) {
        // 给RecyclerView添加头布局
        adapter.addHeader(new RecyclerAdapterHeader() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(getContext()).inflate(R.layout.view_banner, null);
            }

            @Override
            public void onMyBindView(View headerView) {
                // Titles and image URLs are built as parallel lists in the same order as data.
                // This lets a banner position map straight back to data.get(pos) in the click
                // handler.
                BannerLayout banner = headerView.findViewById(R.id.banner);
                LinearLayout linearLayout = headerView.findViewById(R.id.bannerIndicator);
                List<String> images = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                for (SmartImageBean bean : data) {
                    images.add(Config.getImageUrl(bean.img));
                    titles.add(bean.title);
                }
                banner.setData(titles, images, linearLayout);

                ViewPager viewPager = banner.getViewPager();
                // Child clipping is turned off on both the banner and its pager, and the page
                // margin is set to minus 30 dp. Together these let neighbouring pages overlap into
                // view beside the current one, with ZoomPageTransformer applied as pages change.
                banner.setClipChildren(false); // 设置viewpager不剪裁，
                viewPager.setPageMargin(SystemUtil.dp2px(headerView.getContext(), -30));
                viewPager.setPageTransformer(false, new ZoomPageTransformer());
                viewPager.setClipChildren(false);

                banner.setOnBannerItemClickListener(pos -> JumpAction.smartImgStart(getContext(), data.get(pos)));
            }
        });
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup p, int vt) {
        return new RaceZxHolder(p);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            if (adapter.getCount() > selIndex) {
                try {
                    EntireDynamicBean bean = (EntireDynamicBean) adapter.getItem(selIndex);
                    // see_count is held as a string, so it is parsed, incremented and written
                    // back; for example, "9" becomes "10". A non-numeric value throws, the error
                    // is printed, and selIndex stays set.
                    bean.see_count = "" + (Integer.parseInt(bean.see_count) + 1);
                    selIndex = -1;
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Observable<HttpResponse<List<EntireDynamicBean>>> getObservable(Map<String, Object> params) {
        return Api.services.getInfoList(params);
    }

    @Override
    public void onItemClick(int position) {
        // Remembered so onResume can bump this row's view count when the fragment comes back from
        // the detail screen.
        selIndex = position;
        IntentBean.listToZxDetail = (EntireDynamicBean) adapter.getItem(position);
        Intent intent = new Intent(getContext(), ZxDetailActivity.class);
        intent.putExtra("id", ((EntireDynamicBean) adapter.getItem(position)).id);
        startActivity(intent);
    }

    private void httpToBanner() {
        Map params = Api.newParams();
        params.put("type", "4");

        Api.startImage(activity(), params, (List<SmartImageBean> images) -> {
            // An empty result adds no header, and the list stays without a banner.
            if (images.size() > 0) {
                addListHeader(images);
            }
        });
    }
}
