package com.dy.brush.ui.mine.msgbase;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.base.IListAction;
import com.dy.brush.bean.EntireMessageBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.bean.NotLookCount;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.ui.mine.bean.GetFavoritesList;
import com.dy.brush.util.UserManager;
import com.dy.dylib.base.BaseFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.event.EventBusBean;
import com.hyphenate.easeui.model.event.EventMsgBean;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;

/**
 * @description : 消息列表 Fragment; rows come from the chat conversations, not from a server page.
 * Type 1 lists the chats with followed users after the @我的/评论/赞 rows, type 0 the chats with
 * everyone else. Each refresh posts the tab's unread count (EventBusBean code 5).
 */
public abstract class ListFragment<T> extends BaseFragment implements IListAction<T> {

    @ViewInject(R.id.easyRecycler)
    protected EasyRecyclerView easyRecycler;

    protected RecyclerArrayAdapter adapter;

    private int messageType;

    /**
     * init runs on every onCreateView with the same views, so the list is set up once.
     */
    protected void init(int messageType) {
        this.messageType = messageType;
        if (adapter != null) {
            return;
        }
        if (easyRecycler == null) {
            easyRecycler = rootView.findViewById(R.id.easyRecycler);
        }
        adapter = new RecyclerArrayAdapter(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return onCreateHolder(parent, viewType);
            }

            @Override
            public int getViewType(int position) {
                return ListFragment.this.getViewType(position);
            }
        };
        easyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        easyRecycler.setAdapterWithProgress(adapter);
        easyRecycler.setRefreshListener(this::onRefresh);
    }

    /**
     * Reloads the rows; does nothing before the list is set up. The followed users are fetched
     * first, as they decide which tab a chat belongs to.
     */
    @Override
    public void onRefresh() {
        if (adapter == null) {
            return;
        }
        Api.getFavoritesList(activity(), Api.newParams(), new Callback<GetFavoritesList>() {
            @Override
            public void onSuccess(GetFavoritesList result) {
                // The @我的/评论/赞 counts come from the member info, so it is reloaded first.
                UserManager.getInstance().httpUpdateMemberInfo(info -> showRows(result == null
                        || result.favorites_list == null ? new ArrayList<>() : result.favorites_list));
            }

            @Override
            public void onError(Throwable t) {
                Callback.super.onError(t);
                easyRecycler.showError();
            }
        });
    }

    /**
     * One page holds every row.
     */
    @Override
    public void onMore() {
    }

    @Override
    public int getViewType(int viewType) {
        return 0;
    }

    private void showRows(List<PeopleBean> favorites) {
        Map<String, PeopleBean> followed = new HashMap<>();
        for (PeopleBean people : favorites) {
            followed.put(people.id, people);
        }
        List<EntireMessageBean> chats = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            EMMessage last = conversation.getLastMessage();
            PeopleBean people = followed.get(conversation.conversationId());
            boolean isFollowed = people != null;
            if (last == null || isFollowed != (messageType == 1)) {
                continue;
            }
            chats.add(createChatRow(conversation, last, people));
        }
        // Newest chat first; create_time sorts as text.
        Collections.sort(chats, (a, b) -> b.create_time.compareTo(a.create_time));

        List<EntireMessageBean> rows = new ArrayList<>();
        if (messageType == 1) {
            rows.addAll(createHeadRows());
        }
        rows.addAll(chats);
        int unread = 0;
        for (EntireMessageBean row : rows) {
            unread += row.unreadMsgCount;
        }
        adapter.clear();
        adapter.addAll(rows);
        EventBus.getDefault().post(new EventBusBean(5, new EventMsgBean(messageType, unread)));
    }

    /**
     * A followed user is shown as the follow list has them; anyone else by the name and avatar
     * their messages carry (ChatActivity sends them), else by user id.
     */
    private EntireMessageBean createChatRow(EMConversation conversation, EMMessage last, PeopleBean people) {
        EntireMessageBean bean = new EntireMessageBean();
        bean.id = conversation.conversationId();
        bean.message = last;
        bean.unreadMsgCount = conversation.getUnreadMsgCount();
        bean.create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(last.getMsgTime()));
        if (people != null) {
            bean.nickname = people.nickname;
            bean.avatar = people.avatar;
            bean.auth_type = people.auth_type;
            bean.user_auth_status = people.user_auth_status;
        } else {
            EMMessage received = null;
            for (EMMessage message : conversation.getAllMessages()) {
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    received = message;
                }
            }
            bean.nickname = received == null ? bean.id : received.getStringAttribute("nickname", bean.id);
            bean.avatar = received == null ? null : received.getStringAttribute("avatar", null);
        }
        return bean;
    }

    /**
     * The @我的/评论/赞 rows: no content and no time, counts from the member's unread counters.
     */
    private List<EntireMessageBean> createHeadRows() {
        MemberInfo memberInfo = UserManager.getInstance().getMemberInfoBean();
        NotLookCount count = memberInfo.not_look_count;
        List<EntireMessageBean> rows = new ArrayList<>();
        rows.add(createHeadRow("@我的", count == null ? 0 : count.getNet_look_count_friends()));
        rows.add(createHeadRow("评论", count == null ? 0 : count.getNot_look_count_reply()));
        rows.add(createHeadRow("赞", count == null ? 0 : count.getNot_look_count_zan()));
        return rows;
    }

    private EntireMessageBean createHeadRow(String nickname, int unread) {
        EntireMessageBean bean = new EntireMessageBean();
        bean.nickname = nickname;
        bean.unreadMsgCount = unread;
        return bean;
    }
}
