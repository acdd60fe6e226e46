/*
 * Binds one followed user from a letter-sorted list into a row: a letter header on the first row
 * of each letter group, then avatar, name or alias, sign, level, gender icon, distance, badge and
 * follow label. setData finds the group start by scanning the adapter's whole data list, so
 * setAdapter must be called before any binding. Taps on the checkbox and on the content area are
 * passed, with the bound item, to the listener from setOnItemClickListener, which may be null.
 */
package com.dy.brush.ui.index;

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
import com.dy.brush.bean.SortModel;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.LevelTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class V2MyAttentionHolder extends BaseViewHolder<PeopleBean> {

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
    @ViewInject(R.id.nearbyPeopleSex)
    TextView nearbyPeopleSex;
    @ViewInject(R.id.nearbyPeopleDistance)
    TextView nearbyPeopleDistance;

    @ViewInject(R.id.tag)
    TextView tagTv;
    @ViewInject(R.id.ivIsAuth)
    ImageView isAuth;

    @ViewInject(R.id.headCheckIn)
    public CheckBox headCheckIn;
    @ViewInject(R.id.rl_content_container)
    RelativeLayout contentRl;

    /**
     * Read when a tap happens rather than when the row is bound, so it can be set or replaced
     * after binding; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Raw-typed source of the full list; its items are cast to PeopleBean while searching for the
     * first row of a letter group.
     */
    private RecyclerArrayAdapter adapter;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onCheckInClick(View v, PeopleBean item);

        void onItemClick(View v, PeopleBean item);
    }

    public void setAdapter(RecyclerArrayAdapter adapter) {
        this.adapter = adapter;
    }

    public V2MyAttentionHolder(ViewGroup parent) {
        super(parent, R.layout.v2_my_attention_item);
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(PeopleBean item) {
        // Example with letters A, A, B: the item at index 1 has section 65, the scan finds index 0
        // first, and 1 differs, so its header is hidden; indexes 0 and 2 show theirs. The scan
        // uppercases each list item's first letter, but this section keeps its case.
        int section = getSectionForPosition(item);
        if (adapter.getAllData().indexOf(item) == getPositionForSection(section)) {
            tagTv.setVisibility(View.VISIBLE);
            tagTv.setText(item.getLetters());
        } else {
            tagTv.setVisibility(View.GONE);
        }
        Glide.with(getContext())
                .load(Config.getImageUrl(item.avatar))
                .placeholder(R.mipmap.icon_def_avator)
                .into(nearbyPeoplePicture);
        nearbyPeopleNickName.setText(item.nickname);
        nearbyPeopleSign.setText(item.sign);

        nearbyPeopleLevel.setLevel(item.levels);
        nearbyPeopleSex.setBackgroundResource(item.gender == 0 ? R.mipmap.sex_nv : R.mipmap.sex_nan);
        // Rows are recycled, so a null or empty distance clears the label instead of leaving the
        // previous row's text.
        if (!TextUtils.isEmpty(item.distance))
            nearbyPeopleDistance.setText("距离" + item.distance + "m以内");
        else
            nearbyPeopleDistance.setText("");

        // Only "1" and "2" show a badge, each with its own image; "0", null or any other value
        // hides it, which also resets a recycled row.
        String auth_type = item.auth_type;
        if("0".equals(auth_type)){
            isAuth.setVisibility(View.GONE);
        }else if("1".equals(auth_type)){
            isAuth.setVisibility(View.VISIBLE);
            isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
        }else if("2".equals(auth_type)){
            isAuth.setVisibility(View.VISIBLE);
            isAuth.setImageResource(R.mipmap.ic_shuashua_start);
        }else{
            isAuth.setVisibility(View.GONE);
        }

        if ("2".equals(item.is_guanzhu)) {
            headCheckIn.setText("互相关注");
        } else {
            headCheckIn.setText("已关注");
        }
        headCheckIn.setVisibility(View.VISIBLE);

        // Overrides the nickname set above: a non-empty alias that is not the literal string
        // "false" wins, otherwise the nickname stays.
        if (!TextUtils.isEmpty(item.alias_name) && !"false".equals(item.alias_name)) {
            nearbyPeopleNickName.setText(item.alias_name);
        } else {
            nearbyPeopleNickName.setText(item.nickname);
        }

        // Listeners are set again on every bind, so each lambda captures the item now shown in
        // this recycled row.
        headCheckIn.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onCheckInClick(v, item);
            }
        });
        contentRl.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, item);
            }
        });
    }

    /**
     * 获取首字母asscill码
     */
    public int getSectionForPosition(SortModel item) {
        // A null model, null letters or empty letters all give -1; otherwise the result is the
        // first character's code, e.g. "B" gives 66.
        if (item != null && item.getLetters() != null && item.getLetters().toCharArray() != null && item.getLetters().toCharArray().length >= 1) {
            return item.getLetters().charAt(0);
        }
        return -1;
    }

    /**
     * 获取首字母第一次出现的位置
     */
    public int getPositionForSection(int section) {
        // Returns the first index whose uppercased first letter equals section; the scan stops
        // with -1 at the first null entry or entry with missing or empty letters, even if a later
        // entry would match.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getAllData().get(i) == null) {
                return -1;
            }
            PeopleBean item = (PeopleBean) adapter.getAllData().get(i);
            if (item != null && item.getLetters() != null && item.getLetters().toCharArray() != null && item.getLetters().toCharArray().length >= 1) {
                char firstChar = item.getLetters().toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            } else {
                return -1;
            }
        }
        return -1;
    }
}
