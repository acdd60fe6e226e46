/*
 * Shows a list of message entries whose kind comes from the "messageType" argument, which is read
 * in init and passed to the base list's init. The list reloads each time the fragment resumes or
 * its visibility hint turns true. A tapped entry opens one of three list screens if it is a header
 * entry, or a chat screen otherwise. Header entries are ones with neither time nor content, like
 * those createHeadData builds from a nickname and placeholder avatar alone.
 */
package com.dy.brush.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.dy.brush.R;
import com.dy.brush.bean.EntireMessageBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.bean.NotLookCount;
import com.dy.brush.ui.communicate.ChatActivity;
import com.dy.brush.ui.mine.AtMeListActivity;
import com.dy.brush.ui.mine.MyCommentListActivity;
import com.dy.brush.ui.mine.PraiseListActivity;
import com.dy.brush.ui.mine.adapter.MessageHolder;
import com.dy.brush.ui.mine.msgbase.ListFragment;
import com.dy.brush.util.UserManager;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;

@ContentView(R.layout.common_easy_list_view)
public class MessageFragment extends ListFragment<List<EntireMessageBean>> implements RecyclerArrayAdapter.OnItemClickListener {
    /**
     * Stays 0 when the fragment was created without an arguments bundle.
     */
    private int messageType = 0;

    /**
     * The type goes into the arguments Bundle rather than a field, because Android restores
     * fragment arguments when it recreates the fragment, and init reads the type back from there.
     */
    public static MessageFragment newInstance(int messageType) {
        MessageFragment
                messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("messageType", messageType);
        messageFragment.setArguments(bundle);
        return messageFragment;
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.messageType = bundle.getInt("messageType");
        }
        // The click listener is attached only after the base init has run with the type.
        super.init(messageType);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the hint turns true.
        if (isVisibleToUser)
            onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both this and the visibility hint call onRefresh, so showing the fragment can trigger
        // more than one reload.
        onRefresh();
    }

    @Override
    public Observable<HttpResponse<List<EntireMessageBean>>> getObservable(Map<String, Object> params) {
        return null;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(parent);
    }

    @Override
    public void onNotCollection(List<EntireMessageBean> entireMessageBeans) {

    }

    // Header entries (no time and no content) open their list screens, other entries open the chat
    @Override
    public void onItemClick(int position) {
        EntireMessageBean messageBean = (EntireMessageBean) adapter.getItem(position);
        if (messageBean.create_time == null && messageBean.content == null) {
            // The local unread count is zeroed for any header entry, including one whose nickname
            // matches no case below.
            messageBean.unreadMsgCount = 0;
            MemberInfo memberInfoBean = UserManager.getInstance().getMemberInfoBean();
            // not_look_count may be null, so each case checks it before clearing its own counter.
            NotLookCount memberLookCount = memberInfoBean.not_look_count;
            // Matches the exact nicknames createHeadData assigns; any other nickname opens
            // nothing.
            switch (messageBean.nickname) {
                case "@我的":
                    if (memberLookCount != null) {
                        memberLookCount.setNet_look_count_friends(0);
                    }
                    startActivity(new Intent(getContext(), AtMeListActivity.class));
                    break;
                case "评论":
                    if (memberLookCount != null) {
                        memberLookCount.setNot_look_count_reply(0);
                    }
                    startActivity(new Intent(getContext(), MyCommentListActivity.class));
                    break;
                case "赞":
                    if (memberLookCount != null) {
                        memberLookCount.setNot_look_count_zan(0);
                    }
                    startActivity(new Intent(getContext(), PraiseListActivity.class));
                    break;
            }
        } else {
            // The chat screen receives the entry's nickname, its id as "userId", and its avatar.
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("nickName", messageBean.nickname);
            intent.putExtra("userId", messageBean.id);
            intent.putExtra("avatar", messageBean.avatar);
            startActivity(intent);
        }
    }

    /**
     * Builds the three header entries in a fixed order, each named after one of the onItemClick
     * cases and all sharing the R.mipmap.launch placeholder.
     */
    private ArrayList<EntireMessageBean> createHeadData() {
        ArrayList<EntireMessageBean> beans = new ArrayList<>();
        EntireMessageBean messageBean = createEntireMessage("@我的", R.mipmap.launch);
        beans.add(messageBean);
        EntireMessageBean messageBean2 = createEntireMessage("评论", R.mipmap.launch);
        beans.add(messageBean2);
        EntireMessageBean messageBean3 = createEntireMessage("赞", R.mipmap.launch);
        beans.add(messageBean3);
        return beans;
    }

    private EntireMessageBean createEntireMessage(String nickName, int placeholdImage) {
        EntireMessageBean messageBean = new EntireMessageBean();
        // The avatar field holds the drawable resource id as a decimal string, not an image URL.
        messageBean.avatar = placeholdImage + "";
        messageBean.nickname = nickName;
        return messageBean;
    }
}
