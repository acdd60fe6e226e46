package com.dy.brush.ui.mine.adapter;

import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.EntireMessageBean;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.TimeFormatTextView;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * One layout holds two row styles. type1 is a fixed category row and type2 is a conversation or
 * notice row, and setData shows exactly one of them.
 */
public class MessageHolder extends BaseViewHolder<EntireMessageBean> {
    @ViewInject(R.id.picture)
    ImageView picture;
    @ViewInject(R.id.title1)
    TextView title1;
    @ViewInject(R.id.title2)
    TextView title2;
    @ViewInject(R.id.description)
    TextView description;
    @ViewInject(R.id.time)
    TimeFormatTextView time;
    @ViewInject(R.id.new_msg1)
    View newMsg1;
    @ViewInject(R.id.new_msg2)
    View newMsg2;
    @ViewInject(R.id.new_msg_num1)
    TextView newMsgNum1;
    @ViewInject(R.id.new_msg_num2)
    TextView newMsgNum2;
    @ViewInject(R.id.type1)
    RelativeLayout type1;
    @ViewInject(R.id.type2)
    RelativeLayout type2;

    @ViewInject(R.id.iv_is_auth)
    ImageView isAuth;

    public MessageHolder(ViewGroup parent) {
        super(parent, R.layout.message_item);
        x.view().inject(this, itemView);
    }

    @Override
    public void setData(EntireMessageBean data) {
        super.setData(data);
        String auth_type=data.auth_type;
        String user_auth_status=data.user_auth_status;
        // The badge shows only when user_auth_status is "1" and auth_type is "1" or "2", each with
        // its own icon. "0", null or any other auth_type hides it.
        if ("0".equals(auth_type)||!"1".equals(user_auth_status)){
            isAuth.setVisibility(View.GONE);
        }else if ("1".equals(auth_type)){
            isAuth.setVisibility(View.VISIBLE);
            isAuth.setImageResource(R.mipmap.ic_shuashua_talent);
        }else if ("2".equals(auth_type)){
            isAuth.setVisibility(View.VISIBLE);
            isAuth.setImageResource(R.mipmap.ic_shuashua_start);
        }else {
            isAuth.setVisibility(View.GONE);
        }

        // Rows with neither content nor create_time are treated as the fixed category rows. Their
        // icon is chosen by matching the nickname text exactly.
        if (data.content == null && data.create_time == null) {
            switch (data.nickname) {
                case "@我的":
                    Glide.with(getContext()).load(R.mipmap.ic_alte).into(picture);
                    break;
                case "评论":
                    Glide.with(getContext()).load(R.mipmap.ic_pinglun).into(picture);
                    break;
                case "赞":
                    Glide.with(getContext()).load(R.mipmap.ic_zan).into(picture);
                    // Nicknames other than the three cases load no image here, so the picture
                    // keeps whatever it held before.
                    break;
            }
            type1.setVisibility(View.VISIBLE);
            type2.setVisibility(View.GONE);
            // A count of zero or less hides the first badge instead of showing "0".
            if (data.unreadMsgCount > 0) {
                newMsg1.setVisibility(View.VISIBLE);
                newMsgNum1.setText(String.valueOf(data.unreadMsgCount));
            } else {
                newMsg1.setVisibility(View.GONE);
            }
            title1.setText(data.nickname);
        } else {
            Glide.with(getContext()).load(Config.getImageUrl(data.avatar)).into(picture);
            type1.setVisibility(View.GONE);
            type2.setVisibility(View.VISIBLE);
            title2.setText(data.nickname);
            time.setFormatText(data.create_time);
            // A non-null message marks a chat row. Its preview goes through EaseUI's digest and
            // emoji spans, and only these rows update the second unread badge.
            if (data.message != null) {
                Spannable span = EaseSmileUtils.getSmiledText(getContext(),
                        EaseCommonUtils.getMessageDigest(data.message, getContext()));
                description.setText(span, TextView.BufferType.SPANNABLE);
                if (data.unreadMsgCount > 0) {
                    newMsg2.setVisibility(View.VISIBLE);
                    newMsgNum2.setText(String.valueOf(data.unreadMsgCount));
                } else {
                    newMsg2.setVisibility(View.GONE);
                }
            } else {
                // Non-chat rows show the plain content text and leave newMsg2 as it is.
                description.setText(data.content);
            }
        }
    }
}
