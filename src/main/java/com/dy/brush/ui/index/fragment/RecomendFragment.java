/*
 * Shows a recommended feed that mixes server items with placeholder topic slots, under a header of
 * up to three headlines. Loading is chained: getAllTopicUserPosition fetches the topic positions,
 * keeps and sorts those for page "0", then requests the headline images and refreshes the list.
 * When list data arrives, the position-data listener inserts a placeholder carrying a topic
 * category at each configured position that does not already hold one. Both init and
 * pull-to-refresh enter through getAllTopicUserPosition, so each of these refreshes fetches the
 * positions before the list reloads.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.adapter.RecyclerAdapterHeader;
import com.dy.brush.api.Api;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.SmartImageBean;
import com.dy.brush.bean.TopicPositionBean;
import com.dy.brush.ui.index.HeadLineActivity;
import com.dy.brush.ui.index.adapter.IndexDynamicHolder;
import com.dy.brush.util.JumpAction;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.SquareLinksHolder;
import com.dy.brush.widget.banner.BannerLayout;
import com.dy.dylib.mvp.http.HttpResponse;
import com.dy.dylib.util.PrefUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.fragment_attention)
public class RecomendFragment extends BaseEventFragment<List<EntireDynamicBean>> {

    private BannerLayout banner;
    private LinearLayout bannerIndicator;
    private SquareLinksHolder holder;
    /**
     * Topic slots for page "0", sorted by ascending numeric position. The listener set in init
     * reads them to place placeholders.
     */
    private List<TopicPositionBean> positionData;

    public static RecomendFragment newInstance() {
        RecomendFragment fragment = new RecomendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup p, int vt) {
        IndexDynamicHolder baseViewHolder = new IndexDynamicHolder(p);
        // Marks this holder as used in the recommended list.
        baseViewHolder.setRecomendList(true);
        return baseViewHolder;
    }

    public void refreshAll() {
        getAllTopicUserPosition();
    }

    private void getAllTopicUserPosition() {
        Map objectMap = Api.newParams();
        Api.getAllTopicUserPosition(activity(), objectMap, data -> {
            if (positionData == null) {
                positionData = new ArrayList<>();
            }
            positionData.clear();
            for (int i = 0; i < data.size(); i++) {
                // Only entries whose page is "0" are kept. The list is cleared first, so entries
                // from an earlier fetch do not carry over.
                if ("0".equals(data.get(i).getPage())) {
                    positionData.add(data.get(i));
                }
            }
            Collections.sort(positionData, new Comparator<TopicPositionBean>() {
                @Override
                public int compare(TopicPositionBean o1, TopicPositionBean o2) {
                    // Positions are strings compared as integers, so "10" sorts after "9". A
                    // non-numeric position makes parseInt throw.
                    return Integer.compare(Integer.parseInt(o1.getPosition()), Integer.parseInt(o2.getPosition()));
                }
            });

            // The banner request and the list refresh start only after the positions arrive, so
            // the placeholder listener sees the new positions.
            httpToBanner();
            onRefresh();
        });
    }

    @Override
    protected void init() {
        super.init();

        getAllTopicUserPosition();
        easyRecycler.getSwipeToRefresh().setOnRefreshListener(() -> {
            // Each pull flips the saved is_refresh_home flag, passes 0 to setDefaultPageNo, and
            // then reloads positions, banner and list in that order.
            boolean refreshHome = PrefUtils.getBoolean(activity(), "is_refresh_home");
            setDefaultPageNo(0);
            PrefUtils.save(activity(), "is_refresh_home", !refreshHome);
            getAllTopicUserPosition();
        });

        getListHelper().setOnRefreshPositionDataListener(data -> {
            if (positionData == null) {
                positionData = new ArrayList<>();
            }

            // 若是预设数据，则开始添加预设话题
            List<EntireDynamicBean> replaced = new ArrayList<>(data);
            // Positions are walked from highest to lowest, so inserting a placeholder does not
            // shift the target index of any later, lower insert. Each insert still pushes higher
            // placeholders that are already in place one slot down. With positions 3 and 5 on a
            // list of uncategorised items, a placeholder goes in at index 4, then at index 2, and
            // they end at indices 2 and 5.
            for (int i = positionData.size() - 1; i >= 0; i--) {
                // Positions are one-based; pos is the zero-based index into the incoming data.
                int pos = Integer.parseInt(positionData.get(i).getPosition()) - 1;
                List<EntireDynamicBean> datas = data;

                // offset counts the items before pos that already carry a category, and the
                // checked slot is pos shifted by that many. For example, pos 2 with one
                // categorised item among the first two checks data[3]. A position whose checked
                // slot lies past the end of data is skipped.
                int offset = 0;
                for (int j = 0; j < pos && j < datas.size(); j++) {
                    EntireDynamicBean bean = datas.get(j);

                    if (!TextUtils.isEmpty(bean.category)) {
                        offset++;
                    }
                }

                if (offset + pos >= datas.size()) {
                    continue;
                }
                EntireDynamicBean curBean = datas.get(offset + pos);
                if (!TextUtils.isEmpty(curBean.category)) {
                    // 该位置已有话题
                    continue;
                } else {
                    // 可以添加
                    EntireDynamicBean dymicBean = new EntireDynamicBean();
                    dymicBean.category = positionData.get(i).getCategory();
                    // The check reads the unmodified data list, while the insert goes into the
                    // replaced copy at pos itself, without the offset.
                    replaced.add(pos, dymicBean);
                }
            }
            return replaced;
        });
    }

    //添加头部局
    private void addListHeadView(final List<SmartImageBean> data) {
        // Existing headers are removed first because this runs after every banner fetch, and
        // headers would otherwise stack up.
        adapter.removeAllHeader();
        RecyclerAdapterHeader headerView = new RecyclerAdapterHeader() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_headline, null);
            }

            @Override
            public void onMyBindView(View headerView) {
                headerView.findViewById(R.id.headline_see_more).setOnClickListener(v -> startActivity(new Intent(getContext(), HeadLineActivity.class)));
                final LinearLayout headline1 = headerView.findViewById(R.id.headline_1);
                final LinearLayout headline2 = headerView.findViewById(R.id.headline_2);
                final LinearLayout headline3 = headerView.findViewById(R.id.headline_3);
                TextView title1 = headerView.findViewById(R.id.headline_title1);
                TextView title2 = headerView.findViewById(R.id.headline_title2);
                TextView title3 = headerView.findViewById(R.id.headline_title3);
                TextView time1 = headerView.findViewById(R.id.headline_time1);
                TextView time2 = headerView.findViewById(R.id.headline_time2);
                TextView time3 = headerView.findViewById(R.id.headline_time3);

                ImageView image1 = headerView.findViewById(R.id.headline_iv1);
                ImageView image2 = headerView.findViewById(R.id.headline_iv2);
                ImageView image3 = headerView.findViewById(R.id.headline_iv3);

                // Each slot reads its bean from the view tag at click time, so these listeners act
                // on whatever bean the loop below stores in the tag.
                headline1.setOnClickListener(v -> JumpAction.smartImgStartUniqueId(getContext(), (SmartImageBean) headline1.getTag()));
                headline2.setOnClickListener(v -> JumpAction.smartImgStartUniqueId(getContext(), (SmartImageBean) headline2.getTag()));
                headline3.setOnClickListener(v -> JumpAction.smartImgStartUniqueId(getContext(), (SmartImageBean) headline3.getTag()));

                // Only the first three items are shown, and extra items fall to the default
                // branch. Slots with no item keep whatever visibility they already had.
                for (int i = 0; i < data.size(); i++) {
                    switch (i) {
                        case 0:
                            headline1.setTag(data.get(i));
                            headline1.setVisibility(View.VISIBLE);
                            title1.setText(data.get(i).title);
                            time1.setText(data.get(i).created_at);
                            Glide.with(getContext())
                                    .load(Config.getImageUrl(data.get(i).img))
                                    .placeholder(R.mipmap.default_load)
                                    .into(image1);
                            break;
                        case 1:
                            headline2.setTag(data.get(i));
                            headline2.setVisibility(View.VISIBLE);
                            title2.setText(data.get(i).title);
                            time2.setText(data.get(i).created_at);
                            Glide.with(getContext())
                                    .load(Config.getImageUrl(data.get(i).img))
                                    .placeholder(R.mipmap.default_load)
                                    .into(image2);
                            break;
                        case 2:
                            headline3.setTag(data.get(i));
                            headline3.setVisibility(View.VISIBLE);
                            title3.setText(data.get(i).title);
                            time3.setText(data.get(i).created_at);
                            Glide.with(getContext())
                                    .load(Config.getImageUrl(data.get(i).img))
                                    .placeholder(R.mipmap.default_load)
                                    .into(image3);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        adapter.addHeader(headerView);
        // After the header is added, the list is redrawn and scrolled to the top so the new header
        // is in view.
        adapter.notifyDataSetChanged();
        easyRecycler.scrollToPosition(0);
        easyRecycler.invalidate();
    }

    @Override
    public Observable<HttpResponse<List<EntireDynamicBean>>> getObservable(Map<String, Object> params) {
        // Each feed request carries the user token and the type "rand".
        params.put("token", UserManager.getInstance().getToken());
        params.put("type", "rand");
        return Api.services.getRecomentDongtaiList(params);
    }

    private void httpToBanner() {
        Map params = Api.newParams();
        params.put("type", "3");
        Api.startImage(activity(), params, (List<SmartImageBean> images) -> {
            // A null result is replaced by one empty bean, so the header is still added with only
            // its first slot filled.
            if (images == null) {
                images = new ArrayList<>();
                images.add(new SmartImageBean());
            }
            addListHeadView(images);
        });
    }
}
