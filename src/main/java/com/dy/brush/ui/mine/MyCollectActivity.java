/*
 * Shows the user's collected items in a list loaded from Api.services.getCollectionList. Each
 * row's view type is the item's type_code, and onCreateHolder maps codes 1 through 7 to a specific
 * holder. Codes outside that range fall back to the thumbnail-enabled dynamic holder.
 */
package com.dy.brush.ui.mine;

import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListActivity;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.MyCollectBean;
import com.dy.brush.ui.mine.adapter.MyCollectDynamicHolder;
import com.dy.brush.ui.mine.adapter.MyCollectTopicHolder;
import com.dy.brush.ui.mine.adapter.MyCollectType2Holder;
import com.dy.brush.ui.mine.adapter.MyCollectType4Holder;
import com.dy.brush.ui.mine.adapter.MyCollectVideoHolder;
import com.dy.brush.ui.mine.adapter.MyCollectZiXunHolder;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.activity_my_collect)
public class MyCollectActivity extends ListActivity<List<MyCollectBean>> {
    @Override
    protected void init() {
        super.init();
        setToolbarTitle("我的收藏");
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Built up front because it serves both type 1 and the fallback for any unlisted type
        // code.
        MyCollectDynamicHolder holder = new MyCollectDynamicHolder(parent);
        holder.setUseThumb(true);

        if (viewType == 1) {
            return holder;
        } else if (viewType == 2) {
            return new MyCollectType2Holder(parent);
        } else if (viewType == 3) {
            // Types 3 and 5 share the video holder; the code is passed in so the holder can tell
            // them apart.
            return new MyCollectVideoHolder(parent, 3);
        } else if (viewType == 4) {
            return new MyCollectType4Holder(parent);
        } else if (viewType == 5) {
            return new MyCollectVideoHolder(parent, 5);
        } else if (viewType == 6) {
            return new MyCollectZiXunHolder(parent);
        } else if (viewType == 7) {
            MyCollectTopicHolder holder1 = new MyCollectTopicHolder(parent);
            holder1.setUseThumb(false);
            return holder1;
        }
        return holder;
    }

    @Override
    public int getViewType(int position) {
        // The cast requires every list item to be an EntireDynamicBean, and the holder choice in
        // onCreateHolder follows the type_code returned here.
        return ((EntireDynamicBean) adapter.getItem(position)).type_code;
    }

    @Override
    public Observable<HttpResponse<List<MyCollectBean>>> getObservable(Map<String, Object> params) {
        return Api.services.getCollectionList(params);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.theme_color1;
    }
}
