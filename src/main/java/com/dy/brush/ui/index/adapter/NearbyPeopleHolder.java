/*
 * Fills one row of a people list from a PeopleBean: avatar, nickname, sign, level, a gender badge,
 * a distance line and an auth icon. The row opens HomePageActivity when tapped. setData ends by
 * calling holderView, which does nothing here, so a subclass can adjust the row after the standard
 * binding is done.
 */
package com.dy.brush.ui.index.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.LevelTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NearbyPeopleHolder extends BaseViewHolder<PeopleBean> {

    @ViewInject(R.id.nearbyPeoplePicture)
    ImageView nearbyPeoplePicture;

    @ViewInject(R.id.nearbyPeoplePictureContainer)
    RelativeLayout nearbyPeoplePictureContainer;

    @ViewInject(R.id.nearbyPeopleNickName)
    public TextView nearbyPeopleNickName;

    @ViewInject(R.id.nearbyPeopleSign)
    TextView nearbyPeopleSign;

    @ViewInject(R.id.nearbyPeopleLevel)
    LevelTextView nearbyPeopleLevel;

    @ViewInject(R.id.nearbyPeopleDistance)
    TextView nearbyPeopleDistance;

    @ViewInject(R.id.nearbyPeopleSex)
    TextView nearbyPeopleSex;

    @ViewInject(R.id.headCheckIn)
    public CheckBox headCheckIn;

    @ViewInject(R.id.iv_is_auth)
    ImageView isAuth;

    /**
     * The superclass inflates the row layout into itemView, so the fields can only be injected
     * after the super call.
     */
    public NearbyPeopleHolder(ViewGroup parent) {
        super(parent, R.layout.nearby_people_item);
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(final PeopleBean data) {

        // The default avatar shows while the image loads.
        Glide.with(getContext()).load(Config.getImageUrl(data.avatar)).placeholder(R.mipmap.icon_def_avator).into(nearbyPeoplePicture);
        nearbyPeopleNickName.setText(data.nickname);
        nearbyPeopleSign.setText(data.sign);
        nearbyPeopleLevel.setLevel(data.levels);
        // Only a gender of 0 gets the sex_nv badge; every other value, such as 1, gets sex_nan.
        nearbyPeopleSex.setBackgroundResource(data.gender == 0 ? R.mipmap.sex_nv : R.mipmap.sex_nan);
        // When distance is empty, the text is cleared.
        if (!TextUtils.isEmpty(data.distance)) {
            // For a distance of "500" the text reads 距离500m以内.
            nearbyPeopleDistance.setText("距离" + data.distance + "m以内");
        } else {
            nearbyPeopleDistance.setText("");
        }
        // A new listener replaces the old one on each bind, so a recycled row opens the page of
        // the bean it now shows. user_token is passed when it is non-empty; otherwise token is
        // passed under the same "token" key.
        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), HomePageActivity.class);
            if (!TextUtils.isEmpty(data.user_token)) {
                intent.putExtra("token", data.user_token);
            } else {
                intent.putExtra("token", data.token);
            }
            getContext().startActivity(intent);
        });

        String auth_type = data.auth_type;
        // The icon is hidden unless user_auth_status is "1" and auth_type is "1" or "2". For
        // example, auth_type "2" with status "1" shows ic_shuashua_start, while a null auth_type
        // with status "1" reaches the last else and stays hidden.
        if ("0".equals(auth_type) || !"1".equals(data.user_auth_status)) {
            isAuth.setVisibility(View.GONE);
        } else {
            if ("1".equals(auth_type)) {
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
            } else if ("2".equals(auth_type)) {
                isAuth.setVisibility(View.VISIBLE);
                isAuth.setImageResource(R.mipmap.ic_shuashua_start);
            } else {
                isAuth.setVisibility(View.GONE);
            }
        }
        // This call comes last, so an override sees the row after all standard binding.
        holderView(itemView, data);
    }

    /**
     * This is an empty hook here; subclasses override it to add their own per-row changes.
     */
    public void holderView(View item, PeopleBean data) {
    }
}
