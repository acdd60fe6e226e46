/*
 * Shows one comment, taken from the shared IntentBean.commentBean, as a list header with its
 * replies below it, and lets the user reply, copy text or file a complaint on either. The reply
 * target is kept in mFrom, mReplyId and mReplyName, which the item dialogs and the input field
 * set. commentHeader is handed simpleObsever, which posts the typed text to the endpoint chosen by
 * type. Each successful post or reload writes the new replies into the shared bean and runs init
 * again, rebuilding the adapter. onResume either reopens the input or reloads; onDestroy clears
 * the shared bean when finishing.
 */
package com.dy.brush.ui.index;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.dy.brush.AppApplication;
import com.dy.brush.R;
import com.dy.brush.adapter.RecyclerAdapterHeader;
import com.dy.brush.api.Api;
import com.dy.brush.bean.CommentBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.common.CommKeyWordHead;
import com.dy.brush.ui.index.fragment.DynamicCommentFragment.Type;
import com.dy.brush.ui.mine.ComplaintActivity;
import com.dy.brush.util.LikeUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.brush.widget.mention.MentionTextView;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.core.SimpleObsever;
import com.dy.dylib.util.SystemUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 评论详情页，显示一条评论及其回复
 */

@ContentView(R.layout.activity_comment_details)
public class CommentDetailsActivity extends BaseActivity {

    @ViewInject(R.id.easyRecycler)
    EasyRecyclerView easyRecyclerView;
    @ViewInject(R.id.et_comment)
    EditText etComment;
    private RecyclerArrayAdapter<CommentBean> adapter;
    private CommentBean commentBean;

    /**
     * Overwritten in init from the "type" intent extra; if that extra is absent it becomes null,
     * and then neither posting nor reloading matches a branch, so no request is sent.
     */
    private Type type = Type.DYNAMIC;
    private int typeCode = 1;

    /**
     * 0 targets the main comment (reply_level 2, text sent as typed); 1 targets a reply
     * (reply_level 3, text prefixed with that reply's author).
     */
    private int mFrom = 0;
    private String mReplyName = "";
    private String mReplyId = "";
    private CommKeyWordHead commentHeader = new CommKeyWordHead();
    private SimpleObsever simpleObsever;

    @Override
    protected void init() {
        setToolbarTitle("评论");
        // Must already be set by the opening screen, or reading its id throws
        // NullPointerException; init runs again after every reload, so this re-reads the refreshed
        // bean.
        commentBean = IntentBean.commentBean;
        mReplyId = commentBean.id;
        type = (Type) getIntent().getSerializableExtra("type");
        simpleObsever = new SimpleObsever() {
            @Override
            public void onSuccess(String content) {
                // Built fresh on each send from the current target fields, so the last dialog
                // choice or input tap decides where the text goes.
                Map<String, Object> params = Api.newParams();
                params.put("reply_id", mReplyId);
                if (mFrom == 1) {
                    // For example, with mReplyName "Tom" and typed text "hi", the sent content is
                    // "回复@Tom :hi".
                    params.put("content", "回复@" + mReplyName + " :" + content);
                } else {
                    params.put("content", content);
                }
                // Any mFrom other than 0 or 1 sends no reply_level at all.
                if (mFrom == 0)
                    params.put("reply_level", 2);
                else if (mFrom == 1)
                    params.put("reply_level", 3);
                // Each branch adds the parent id its endpoint expects; after success the keyboard
                // is closed and the replies are fetched again.
                if (type == Type.DYNAMIC) {
                    params.put("dongtai_id", commentBean.dongtai_id);
                    Api.replyDongTai(context, params, result -> {
                        SystemUtil.closeSoftInputWindow(context);
                        getReplyList();
                    });
                } else if (type == Type.ZIXUN) {
                    params.put("zixun_id", commentBean.zixun_id);
                    Api.replyZiXun(context, params, result -> {
                        SystemUtil.closeSoftInputWindow(context);
                        getReplyList();
                    });
                } else if (type == Type.VIDEO) {
                    params.put("video_id", commentBean.video_id);
                    // Only the video endpoint also receives type 1.
                    params.put("type", 1);
                    Api.videoCommentReply(context, params, result -> {
                        SystemUtil.closeSoftInputWindow(context);
                        getReplyList();
                    });
                }
            }
        };
        // Registered again in replyDongTaiComment, so the sender is attached each time a target is
        // chosen.
        commentHeader.commentHeader1(simpleObsever);
        // A new adapter, header and click handlers are created on every init call, including those
        // made after a reload.
        adapter = new RecyclerArrayAdapter<CommentBean>(AppApplication.get().getCurrentContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return onCreateHolder(parent, viewType);
            }
        };
        // position is used directly as an index into commentBean.reply, the same list added to the
        // adapter below.
        adapter.setOnItemClickListener(position -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(commentBean.reply.get(position).replyer_nickname + ":" + commentBean.reply.get(position).content)
                    .setItems(new String[]{"回复", "复制","投诉", "取消"}, (dialog, which) -> {
                // which indexes the four labels in order: reply, copy, complain, cancel.
                switch (which) {
                    case 0:
                        dialog.dismiss();
                        // Targets the tapped reply with mFrom 1, so the posted text names that
                        // reply's author.
                        mReplyId = commentBean.reply.get(position).id;
                        mFrom = 1;
                        replyDongTaiComment(1, commentBean.reply.get(position).replyer_nickname, commentBean.reply.get(position).id);
                        break;
                    case 1:
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Only the reply's content is copied, without the nickname shown in the
                        // title.
                        ClipData mClipData = ClipData.newPlainText("Label", commentBean.reply.get(position).content);
                        cm.setPrimaryClip(mClipData);
                        break;
                    case 2:
                        // Opens the complaint screen with kind "comment" and the tapped reply's
                        // id.
                        ComplaintActivity.newIntent(context, "comment", "", "",commentBean.reply.get(position).id);
                        break;
                    case 3:
                        dialog.dismiss();
                        break;
                }
            });
            builder.show();
        });
        adapter.clear();
        adapter.addAll(commentBean.reply);
        // The header renders the main comment with the same binding as reply rows.
        adapter.addHeader(new RecyclerAdapterHeader() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View header = LayoutInflater.from(context).inflate(R.layout.item_comment_header, null);
                return header;
            }

            @Override
            public void onMyBindView(View headerView) {
                headerView.setOnClickListener(v -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context)
                            .setTitle(commentBean.replyer_nickname + ":" + commentBean.content)
                            .setItems(new String[]{"回复", "复制","投诉", "取消"}, (dialog, which) -> {
                        switch (which) {
                            case 0:
                                // Resets the target to the main comment with mFrom 0, so the next
                                // send is plain text at reply_level 2.
                                mReplyId = commentBean.id;
                                mFrom = 0;
                                replyDongTaiComment(0, commentBean.replyer_nickname, commentBean.id);
                                dialog.dismiss();
                                break;
                            case 1:
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("Label", commentBean.content);
                                cm.setPrimaryClip(mClipData);
                                break;
                            case 2:
                                ComplaintActivity.newIntent(context, "comment", "", "",commentBean.id);
                                break;
                            case 3:
                                dialog.dismiss();
                                break;
                        }
                    });
                    builder.show();
                });
                processItemCommentView(headerView, commentBean);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppApplication.get().getCurrentContext());
        easyRecyclerView.setLayoutManager(linearLayoutManager);
        easyRecyclerView.setAdapterWithProgress(adapter);
        easyRecyclerView.showRecycler();
        // Tapping the field also falls back to the main comment, undoing an earlier choice to
        // reply to a reply.
        etComment.setOnClickListener(v -> {
            mFrom = 0;
            mReplyId = commentBean.id;
            mReplyName = commentBean.replyer_nickname;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When commentHeader reports isToAiTeActivity, the input is reopened after 300 ms with the
        // previous target instead of reloading; otherwise the replies are fetched, which also
        // happens on first display.
        if (commentHeader != null && commentHeader.isToAiTeActivity()) {
            etComment.postDelayed(() -> {
                replyDongTaiComment(mFrom, mReplyName, mReplyId);
            }, 300);
        } else {
            getReplyList();
        }
    }

    /**
     * Queries by the main comment's id; only the ZIXUN request adds a parent id. Each callback
     * stores the result in the shared bean and reruns init, which reads it back.
     */
    private void getReplyList() {
        Map<String, Object> params = Api.newParams();
        params.put("token", UserManager.getInstance().getToken());
        params.put("reply_id", commentBean.id);
        if (type == Type.DYNAMIC) {
            Api.getDongTaiReplyerList(context, params, result -> {
                IntentBean.commentBean.reply = result;
                init();
            });
        } else if (type == Type.ZIXUN) {
            params.put("zixun_id", commentBean.zixun_id);
            Api.getZiXunReplyerList(context, params, result -> {
                IntentBean.commentBean.reply = result;
                init();
            });
        } else if (type == Type.VIDEO) {
            Api.teachVideoReplyerList(context, params, result -> {
                IntentBean.commentBean.reply = result;
                init();
            });
        }
    }

    /**
     * Every view type gets a CommentHolder.
     */
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(parent);
    }

    /**
     * @param from     0:回复主评论, 1:回复楼中回复
     */
    private void replyDongTaiComment(int from, String replyName, String replyId) {
        // The target is stored before the sender is registered, and the keyboard for etComment is
        // shown 300 ms later.
        mFrom = from;
        this.mReplyId = replyId;
        this.mReplyName = replyName;
        commentHeader.commentHeader1(simpleObsever);
        new Handler().postDelayed(() -> SystemUtil.showSoftInputWindow(CommentDetailsActivity.this, etComment), 300);
    }

    private void processItemCommentView(View itemView, CommentBean commentBean) {
        ImageView headPicture = (ImageView) itemView.findViewById(R.id.headPicture);
        TextView nickName = (TextView) itemView.findViewById(R.id.nickName);
        TimeFormatTextView time = (TimeFormatTextView) itemView.findViewById(R.id.time);
        // like and tvLike are the same view (R.id.like), cast both ways because CheckBox extends
        // TextView, so the like count is the checkbox's own text.
        CheckBox like = (CheckBox) itemView.findViewById(R.id.like);
        TextView tvLike = (TextView) itemView.findViewById(R.id.like);
        MentionTextView content = (MentionTextView) itemView.findViewById(R.id.content);

        Glide.with(context).load(Config.getImageUrl(commentBean.replyer_avatar)).into(headPicture);
        nickName.setText(commentBean.replyer_nickname);
        time.setFormatText(commentBean.create_time);
        like.setChecked(commentBean.is_zan);
        content.setFormatText(commentBean.content);
        tvLike.setText(commentBean.love_count + "");
        // LikeUtil receives the state from before the click; the local flag is flipped afterwards,
        // so the next click sends the new state.
        like.setOnClickListener(v -> {
            LikeUtil.commentLike(commentBean.id, commentBean.is_zan, tvLike);
            commentBean.is_zan = !commentBean.is_zan;
        });
    }

    /**
     * Reply rows inflate item_comment and bind through processItemCommentView, the same method the
     * header uses.
     */
    public class CommentHolder extends BaseViewHolder<CommentBean> {
        public CommentHolder(ViewGroup itemView) {
            super(itemView, R.layout.item_comment);
        }

        @Override
        public void setData(CommentBean commentBean) {
            processItemCommentView(itemView, commentBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared bean is cleared only when the activity is really finishing, so a recreated
        // instance can still read it; the commentHeader unbind runs in every case.
        if (isFinishing()) {
            IntentBean.commentBean = null;
        }
        commentHeader.unBinder();
    }
}
