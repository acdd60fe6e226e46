/*
 * Turns the follow list into a square feed: posts come from a separate endpoint with the user's
 * token, a banner and links header sits above them, and category placeholder items are inserted
 * into each loaded page at configured positions. getAllTopicUserPosition is the central step. It
 * fetches placements, keeps and sorts the page "1" entries into positionData, then requests the
 * banner and reloads the list. It runs from init, from pull-to-refresh and from refreshAll. The
 * list helper's position listener reads positionData as each page arrives, so placements apply to
 * loads made after a fetch completes, and check-in clicks mark every item from the same user as
 * followed.
 */
package com.dy.brush.ui.index.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dy.brush.R;
import com.dy.brush.adapter.RecyclerAdapterHeader;
import com.dy.brush.api.Api;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.SmartImageBean;
import com.dy.brush.bean.TopicPositionBean;
import com.dy.brush.ui.index.adapter.IndexDynamicHolder;
import com.dy.brush.util.JumpAction;
import com.dy.brush.util.UserManager;
import com.dy.brush.widget.SquareLinksHolder;
import com.dy.brush.widget.banner.BannerLayout;
import com.dy.brush.widget.banner.ZoomPageTransformer;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.PrefUtils;
import com.dy.dylib.util.SystemUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_attention)
public class SquareFragment extends AttentionFragment {

    /**
     * These three are set when the header is bound in addListHeadView; while any of them is null,
     * httpToBanner builds a new header instead of updating these views.
     */
    private SquareLinksHolder holder;
    private BannerLayout banner;
    private LinearLayout bannerIndicator;


    /**
     * Passes an empty Bundle, so init finds no isFromAttention key and the inherited flag stays
     * false.
     */
    public static AttentionFragment newInstance() {
        SquareFragment f = new SquareFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        IndexDynamicHolder holder = new IndexDynamicHolder(parent);
        // The clicked user's token is taken from user_info.user_token when that is not empty,
        // otherwise from the item's own user_token. Every compared item uses the same rule, so
        // posts of one user match whichever field carries the token.
        holder.setCheckInClickListener((bean -> {
            if (bean == null) return;
            String userToken = TextUtils.isEmpty(bean.user_info.user_token) ? bean.user_token : bean.user_info.user_token;
            List list = adapter.getAllData();
            if (adapter == null || list == null) {
                return;
            }
            // The adapter data is read as a raw List, so the instance check skips entries that are
            // not EntireDynamicBean before casting.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof EntireDynamicBean) {
                    EntireDynamicBean bean1 = (EntireDynamicBean) list.get(i);
                    String bean1UserToken = TextUtils.isEmpty(bean1.user_info.user_token) ? bean1.user_token : bean1.user_info.user_token;
                    if (bean1UserToken.equals(userToken)) {
                        bean1.is_guanzhu = true;
                    }
                }
            }
            RecyclerView recyclerView = easyRecycler.getRecyclerView();
            if (easyRecycler == null || recyclerView == null) {
                return;
            }
            // Only rows currently attached to the RecyclerView are walked; items off-screen were
            // already updated by the data loop above.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View items = recyclerView.getChildAt(i);
                if (items != null) {
                    RecyclerView.ViewHolder holderTemp = recyclerView.getChildViewHolder(items);
                    if (holderTemp instanceof IndexDynamicHolder) {
                        IndexDynamicHolder indexDynamicHolder = (IndexDynamicHolder) recyclerView.getChildViewHolder(items);
                        // The bean bound to a row is read back from the headCheckIn view's tag.
                        // Each such row is rebound with setData, whether it matched or not, so its
                        // follow button shows the current flag.
                        if (indexDynamicHolder.headCheckIn != null && indexDynamicHolder.headCheckIn.getTag() instanceof EntireDynamicBean) {
                            EntireDynamicBean bean1 = (EntireDynamicBean) indexDynamicHolder.headCheckIn.getTag();
                            String bean1UserToken = TextUtils.isEmpty(bean1.user_info.user_token) ? bean1.user_token : bean1.user_info.user_token;
                            if (bean1UserToken.equals(userToken)) {
                                bean1.is_guanzhu = true;
                            }
                            indexDynamicHolder.setData(bean1);
                        }
                    }
                }
            }
        }));
        holder.setNeedRefreshAll(true);
        return holder;
    }

    /**
     * Holds the page "1" placements sorted from largest to smallest position. It is null until the
     * first fetch and is cleared and refilled on each fetch, so the position listener always reads
     * the latest list.
     */
    private List<TopicPositionBean> positionData;

    private void getAllTopicUserPosition() {
        Map params = Api.newParams();
        Api.getAllTopicUserPosition(activity(), params, data -> {
            if (positionData == null) {
                positionData = new ArrayList<>();
            }
            positionData.clear();

            for (int i = 0; i < data.size(); i++) {
                if ("1".equals(data.get(i).getPage())) {
                    positionData.add(data.get(i));
                }
            }

            // 按位置从大到小排序
            Collections.sort(positionData, new Comparator<TopicPositionBean>() {
                @Override
                public int compare(TopicPositionBean o1, TopicPositionBean o2) {
                    // Positions arrive as strings, and a value that is not an integer makes
                    // parseInt throw NumberFormatException inside the callback. Example: positions
                    // "8", "3" and "5" end up ordered 8, 5, 3.
                    int p1 = Integer.parseInt(o1.getPosition());
                    int p2 = Integer.parseInt(o2.getPosition());
                    if (p1 < p2) {
                        return 1;
                    } else if (p1 > p2) {
                        return -1;
                    }
                    return 0;
                }
            });

            // The banner request and the list reload start together after each placement fetch. At
            // start-up super.init has already called onRefresh, so the first page is requested
            // once there and again here.
            httpToBanner();
            onRefresh();
        });
    }

    /**
     * Runs the same fetch, banner and reload sequence as pull-to-refresh, but leaves the default
     * page number and the saved flag untouched.
     */
    public void refreshAll() {
        getAllTopicUserPosition();
    }

    @Override
    protected void init() {
        super.init();
        getAllTopicUserPosition();
        // A pull runs the placement fetch, which in turn reloads the list. The saved
        // "is_refresh_home" flag flips on each pull and picks the value passed to
        // setDefaultPageNo: with the flag false the pull uses 3 and saves true, and the next pull
        // uses 0 and saves false.
        easyRecycler.getSwipeToRefresh().setOnRefreshListener(() -> {
            boolean isFromRecommendFlag = PrefUtils.getBoolean(activity(), "is_refresh_home");
            if (isFromRecommendFlag) {
                setDefaultPageNo(0);
            } else {
                setDefaultPageNo(3);
            }
            PrefUtils.save(activity(), "is_refresh_home", !isFromRecommendFlag);
            getAllTopicUserPosition();
        });

        // Returns a copy of each loaded page with category placeholders inserted. data itself is
        // never changed, so the offset counts and bounds checks always refer to the original page.
        getListHelper().setOnRefreshPositionDataListener(data -> {
            if (positionData == null) {
                positionData = new ArrayList<>();
            }
            List entireDynamicBeanData = new ArrayList<>();
            entireDynamicBeanData.addAll(data);
            // Walking positionData from its end visits placements from smallest to largest, so
            // each insert lands at its 1-based position in the final list, counting earlier
            // inserts. Example: five plain items d0 to d4 with placements 4 and 2. Position 1
            // gives d0,C,d1,d2,d3,d4, then position 3 gives d0,C,d1,C,d2,d3,d4, which puts
            // placeholders at 2 and 4.
            for (int i = positionData.size() - 1; i >= 0; i--) {
                int position = Integer.parseInt(positionData.get(i).getPosition()) - 1;
                int positionOffset = 0;
                // positionOffset counts items before the target that already carry a category,
                // which shifts the slot checked in data past them.
                for (int j = 0; j < position && j < data.size(); j++) {
                    EntireDynamicBean bean = (EntireDynamicBean) data.get(j);
                    if (!TextUtils.isEmpty(bean.category)) {
                        positionOffset++;
                    }
                }

                final int objPosition = positionOffset + position;
                // Targets beyond the end of data are skipped.
                if (objPosition >= data.size()) {
                    continue;
                }
                EntireDynamicBean objBean = (EntireDynamicBean) data.get(objPosition);
                if (TextUtils.isEmpty(objBean.category)) {//当前不为活动位置，可以显示
                    // The placeholder carries only the category copied from the placement; its
                    // other fields keep their defaults.
                    EntireDynamicBean categoryBean = new EntireDynamicBean();
                    categoryBean.category = positionData.get(i).getCategory();
                    entireDynamicBeanData.add(position, categoryBean);
                }
            }
            return entireDynamicBeanData;
        });
    }

    private void addListHeadView(List<SmartImageBean> listData) {
        // Clearing the existing headers first keeps repeated calls from stacking several banner
        // headers.
        adapter.removeAllHeader();
        RecyclerAdapterHeader header = new RecyclerAdapterHeader() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(getContext()).inflate(R.layout.view_banner, null);
            }

            @Override
            public void onMyBindView(View headerView) {
                // Assigning these fields is what later lets httpToBanner update the existing views
                // instead of adding a new header.
                banner = (BannerLayout) headerView.findViewById(R.id.banner);
                bannerIndicator = (LinearLayout) headerView.findViewById(R.id.bannerIndicator);
                List<String> urls = new ArrayList<>();
                List<String> title = new ArrayList<>();
                for (SmartImageBean bean : listData) {
                    urls.add("http://cdn.app.example/" + bean.img);
                    title.add(bean.title);
                }
                // urls and title grow together, so both are empty exactly when listData is empty,
                // and the banner and its indicator are then hidden.
                if (urls.isEmpty() || title.isEmpty()) {
                    banner.setVisibility(View.GONE);
                    bannerIndicator.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    bannerIndicator.setVisibility(View.VISIBLE);
                    banner.setData(title, urls, bannerIndicator);
                    banner.setClipChildren(false);
                    ViewPager viewPager = banner.getViewPager();
                    // A negative 30 dp page margin, together with disabled child clipping and
                    // ZoomPageTransformer, lets neighbouring pages show beside the current one.
                    viewPager.setPageMargin(SystemUtil.dp2px(headerView.getContext(), -30));
                    viewPager.setPageTransformer(false, new ZoomPageTransformer());
                    viewPager.setClipChildren(false);
                    banner.setOnBannerItemClickListener(position -> {
                        JumpAction.smartImgStartUniqueId(getContext(), listData.get(position));
                    });
                }

                LinearLayout llOffSiteLinksContainer = (LinearLayout) headerView.findViewById(R.id.ll_off_site_links_container);
                //创建并将该业务所需Holder添加到页面中
                holder = new SquareLinksHolder((BaseActivity) getActivity(), llOffSiteLinksContainer);
                llOffSiteLinksContainer.removeAllViews();
                holder.refresh();
                llOffSiteLinksContainer.addView(holder.getRootView());
                llOffSiteLinksContainer.setVisibility(View.VISIBLE);
            }
        };

        // After the header is added, the list is redrawn and scrolled to the top so the new header
        // is in view.
        adapter.addHeader(header);
        adapter.notifyDataSetChanged();
        easyRecycler.scrollToPosition(0);
        easyRecycler.invalidate();
    }

    @Override
    public Observable<HttpResponse<List<EntireDynamicBean>>> getObservable(Map<String, Object> params) {
        // The token is added to the caller's params before the call. The response type already
        // matches, so unlike the parent no mapping step is needed.
        params.put("token", UserManager.getInstance().getToken());
        return Api.services.getDongTaiList(params);
    }

    /**
     * 请求轮播数据
     */
    private void httpToBanner() {
        Map params = Api.newParams();
        params.put("type", "3");
        Api.startImage(activity(), params, listSmartImageBean -> {
            // A null reply becomes a single empty SmartImageBean, so the banner still gets one
            // entry rather than being hidden.
            if (listSmartImageBean == null) {
                listSmartImageBean = new ArrayList<>();
                listSmartImageBean.add(new SmartImageBean());
            }
            // A full header is built while the header has not been bound yet; after that, the
            // existing views are updated in place.
            if (banner == null || holder == null || bannerIndicator == null) {
                addListHeadView(listSmartImageBean);//控件未创建时动态添加头部
            } else {
                List<String> urls = new ArrayList<>();
                List<String> title = new ArrayList<>();
                for (SmartImageBean bean : listSmartImageBean) {
                    urls.add("http://cdn.app.example/" + bean.img);
                    title.add(bean.title);
                }
                if (urls.isEmpty() || title.isEmpty()) {
                    banner.setVisibility(View.GONE);
                    bannerIndicator.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    bannerIndicator.setVisibility(View.VISIBLE);
                    banner.setData(title, urls, bannerIndicator);
                    ViewPager viewPager = banner.getViewPager();
                    viewPager.setPageMargin(SystemUtil.dp2px(banner.getContext(), -30));
                    viewPager.setPageTransformer(false, new ZoomPageTransformer());
                    viewPager.setClipChildren(false);
                    // listSmartImageBean is reassigned above and so is not effectively final; the
                    // lambda captures this copy instead.
                    List<SmartImageBean> clickData = listSmartImageBean;
                    banner.setOnBannerItemClickListener(position -> {
                        JumpAction.smartImgStartUniqueId(getContext(), clickData.get(position));
                    });
                }
                // The links holder is refreshed on every banner reply, matching the refresh done
                // when the header is first bound.
                holder.refresh();
            }
        });
    }
}
