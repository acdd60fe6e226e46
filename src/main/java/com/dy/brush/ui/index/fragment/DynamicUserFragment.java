/*
 * Shows the paged list of users who liked or reposted a news item, a post or a video. The Type and
 * id from newInstance pick both the server endpoint in getObservable and the action label each row
 * shows. init reads the arguments and starts the first load right away, and tapping a row's avatar
 * opens that user's profile.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.common_easy_list_view)
public class DynamicUserFragment extends ListFragment<List<PeopleBean>> {

    /**
     * ZX_DIANZAN sends zixun_id, ZX_ZHUANFA and the DT_ types send dongtai_id, and both VIDEO_
     * types send video_id, each to its own endpoint.
     */
    public enum Type {
        ZX_DIANZAN,
        ZX_ZHUANFA,
        DT_DIANZAN,
        DT_ZHUANFA,
        VIDEO_DIANZAN,
        VIDEO_DIANZAN_JIJIN;
    }

    private Type type = Type.DT_DIANZAN;

    private String id;


    public static DynamicUserFragment newInstance(Type type, String id) {
        DynamicUserFragment fragment = new DynamicUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getArguments();
        if (null != bundle) {
            id = bundle.getString("id");
            type = (Type) bundle.getSerializable("type");
        }
        // The first load starts only after id and type are read, since getObservable depends on
        // both.
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    public class Holder extends BaseViewHolder<PeopleBean> {
        @ViewInject(R.id.userPicture)
        ImageView userPicture;
        @ViewInject(R.id.userLevel)
        ImageView userLevel;
        @ViewInject(R.id.iv_is_auth)
        ImageView isAuth;
        @ViewInject(R.id.headTime)
        TimeFormatTextView headTime;
        @ViewInject(R.id.headInfo)
        TextView headInfo;
        @ViewInject(R.id.headNickName)
        TextView headNickName;

        public Holder(ViewGroup parent) {
            super(parent, R.layout.dynamic_detail_user);
            x.view().inject(this, itemView);
        }


        @Override
        public void setData(final PeopleBean bean) {
            // This uses the same badge rule as the comment rows: the badge is visible only for
            // status "1" with auth_type "1" or "2", and visibility is reset on every bind.
            String authText = bean.auth_type;
            if ("0".equals(authText) || !("1".equals(bean.user_auth_status))) {
                isAuth.setVisibility(View.GONE);
            } else if ("1".equals(authText)) {
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
            } else if ("2".equals(authText)) {
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_start);
            } else {
                isAuth.setVisibility(View.GONE);
            }
            // The listener is set again on each bind so a recycled row opens the profile of the
            // user it now shows.
            userPicture.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                intent.putExtra("token", bean.user_token);
                getContext().startActivity(intent);
            });
            // Each endpoint may fill either the plain nickname and avatar or the replyer_ fields.
            // The plain fields win when non-empty, and name and picture are checked separately.
            if (!TextUtils.isEmpty(bean.nickname)) {
                headNickName.setText(bean.nickname);
            } else {
                headNickName.setText(bean.replyer_nickname);
            }
            if (!TextUtils.isEmpty(bean.avatar)) {
                Glide.with(getContext()).load(Config.getImageUrl(bean.avatar)).into(userPicture);
            } else {
                Glide.with(getContext()).load(Config.getImageUrl(bean.replyer_avatar)).into(userPicture);
            }

            // Together the two chains give the like label for ZX_DIANZAN and DT_DIANZAN and the
            // repost label for both ZHUANFA types; the VIDEO types set no text here.
            if (Type.ZX_DIANZAN == type) {
                headInfo.setText("点赞动态");
            } else if (Type.ZX_ZHUANFA == type) {
                headInfo.setText("转发动态");
            }

            if (Type.DT_ZHUANFA == type || Type.ZX_ZHUANFA == type) {
                headInfo.setText("转发动态");
            } else if (Type.DT_DIANZAN == type) {
                headInfo.setText("点赞动态");
            }
            headTime.setFormatText(bean.createtime);
        }

    }

    @Override
    public Observable<HttpResponse<List<PeopleBean>>> getObservable(Map<String, Object> params) {
        // Both repost types call the same endpoint with dongtai_id and type "1", while likes use
        // one endpoint per target kind. If type matches none of the branches, null is returned.
        params.put("token", UserManager.getInstance().getToken());
        if (Type.ZX_DIANZAN == type) {
            params.put("zixun_id", id);
            return Api.services.getZiXunZanList(params);
        } else if (Type.ZX_ZHUANFA == type) {
            params.put("dongtai_id", id);
            params.put("type","1");
            return Api.services.dongTaiZhuanFaUserList(params);
        } else if (Type.DT_DIANZAN == type) {
            params.put("dongtai_id", id);
            return Api.services.getDongTaiZanList(params);
        } else if (Type.DT_ZHUANFA == type) {
            params.put("dongtai_id", id);
            params.put("type","1");
            return Api.services.dongTaiZhuanFaUserList(params);
        } else if (Type.VIDEO_DIANZAN == type) {
            params.put("video_id", id);
            return Api.services.teachVideoZanList(params);
        }else if (Type.VIDEO_DIANZAN_JIJIN == type) {
            params.put("video_id", id);
            return Api.services.getVideoZanList(params);
        }
        return null;
    }
}
