/*
 * Shows the paged comment list under a post, a news item or a video; from each row the user can
 * open the commenter's profile, share, like, reply and open the full reply thread. The Type and id
 * passed to newInstance pick the server endpoint in getObservable, and typeCode further splits
 * video comments between two endpoints. The list is reloaded on every resume, and after a refresh
 * a comment named by a hosting DynamicDetailActivity is moved to the top. Reply and popup actions
 * are handed to whichever of three known host activities contains the fragment, and the chosen
 * comment reaches other screens through the static IntentBean.commentBean.
 */
package com.dy.brush.ui.index.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.base.ListFragment;
import com.dy.brush.bean.CommentBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.bean.ShareBean;
import com.dy.brush.ui.DynamicDetailActivity;
import com.dy.brush.ui.index.CommentDetailsActivity;
import com.dy.brush.ui.mine.HomePageActivity;
import com.dy.brush.ui.race.VideoActionActivity;
import com.dy.brush.ui.race.ZxDetailActivity;
import com.dy.brush.util.LikeUtil;
import com.dy.brush.util.ShareUmUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.variable.Constant;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.brush.widget.mention.MentionTextView;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.mvp.http.HttpResponse;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.common_easy_list_view)
public class DynamicCommentFragment extends ListFragment<List<CommentBean>> implements RecyclerArrayAdapter.OnItemClickListener {
    /**
     * These fields are filled from the arguments in init. typeCode only matters for VIDEO, where 5
     * selects one endpoint and any other value, including the default 2, selects the other.
     */
    private Type type = Type.DYNAMIC;
    private String id;
    /**
     * Id of the comment or reply to bring to the top. It is set only when the host is
     * DynamicDetailActivity; otherwise it stays null and the jump step returns at once.
     */
    private String jumpId;
    private int typeCode = 2;

    public enum Type {
        DYNAMIC,
        ZIXUN,
        VIDEO,
    }

    /**
     * The arguments go into a Bundle so they survive recreation of the fragment; init reads them
     * back under the same keys.
     */
    public static DynamicCommentFragment newInstance(Type type, int typeCode, String id) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type_code", typeCode);
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void init() {
        super.init();
        setDefaultPageNo(0);
        Bundle bundle = getArguments();
        if (null != bundle) {
            id = bundle.getString("id");
            type = (Type) bundle.getSerializable("type");
            typeCode = bundle.getInt("type_code", 2);
        }
        // Row taps go to onItemClick, which opens the host's comment popup.
        adapter.setOnItemClickListener(this);
        if (getActivity() instanceof DynamicDetailActivity) {
            jumpId = ((DynamicDetailActivity) getActivity()).getJumpReplyId();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getListHelper() != null) {
            // Runs after refreshed data is in the adapter. The outer loop picks the top-level
            // comment whose own id, or the id of one of its replies, equals jumpId; if several
            // match, the last one wins. That comment is taken out of the copy and put at index 0,
            // and the adapter is refilled. Example: items A, B, C with jumpId equal to a reply
            // inside B give B, A, C.
            getListHelper().setOnRefreshJumpDataListener(() -> {
                if (TextUtils.isEmpty(jumpId)) {
                    return;
                }
                List<CommentBean> jumpList = new ArrayList<>();
                List<CommentBean> currentDataList = getListHelper().getAdapter().getAllData();
                CommentBean jumpCommentBean = null;
                for (int i = 0; i < currentDataList.size(); i++) {
                    if (jumpId.equals(currentDataList.get(i).id)) {
                        jumpCommentBean = currentDataList.get(i);
                    }
                    List<CommentBean> replyCommentBeanList = currentDataList.get(i).reply;
                    if (replyCommentBeanList != null) {
                        for (int j = 0; j < replyCommentBeanList.size(); j++) {
                            if (jumpId.equals(replyCommentBeanList.get(j).id)) {
                                jumpCommentBean = currentDataList.get(i);
                            }
                        }
                    }
                    jumpList.add(currentDataList.get(i));
                }
                //需要作为第一条数据的jumpCommentBean找不到则return
                if (jumpCommentBean == null) {
                    return;
                }
                jumpList.remove(jumpCommentBean);
                jumpList.add(0, jumpCommentBean);
                // Clear followed by addAll replaces the adapter contents with the reordered copy
                // in one pass.
                getListHelper().getAdapter().clear();
                getListHelper().getAdapter().addAll(jumpList);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up comments and replies added on other screens, such as
        // CommentDetailsActivity, before the user sees the list again.
        onRefresh();
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    /**
     * Row view for one top-level comment with up to two inline reply previews. xUtils injects the
     * fields in the constructor, so each id must exist in the dynamic_comment layout.
     */
    public class Holder extends BaseViewHolder<CommentBean> {
        @ViewInject(R.id.headPicture)
        ImageView headPicture;
        @ViewInject(R.id.headNickName)
        TextView headNickName;
        @ViewInject(R.id.iv_is_auth)
        ImageView isAuth;
        @ViewInject(R.id.headTime)
        TimeFormatTextView headTime;
        @ViewInject(R.id.commitContent)
        MentionTextView commitContent;
        @ViewInject(R.id.share)
        ImageView share;
        @ViewInject(R.id.commitLayout)
        LinearLayout commitLayout;
        @ViewInject(R.id.like)
        CheckBox like;
        @ViewInject(R.id.likeCount)
        TextView likeCount;
        @ViewInject(R.id.commitContentReplyContainer)
        LinearLayout commitContentReplyContainer;
        @ViewInject(R.id.commitMessage1)
        TextView commitMessage1;
        @ViewInject(R.id.commitMessage2)
        TextView commitMessage2;
        @ViewInject(R.id.child_comment_count)
        TextView childCommetCount;
        @ViewInject(R.id.commitMessageMore)
        TextView commitMessageMore;

        public Holder(ViewGroup parent) {
            super(parent, R.layout.dynamic_comment);
            x.view().inject(this, itemView);
        }

        /**
         * Called from every setData, so a recycled row rebinds all its listeners to the bean it
         * now shows.
         */
        private void onClickView(final CommentBean bean) {

            headPicture.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), HomePageActivity.class);
                intent.putExtra("token", bean.replyer_token);
                getContext().startActivity(intent);
            });

            // The shared text uses the commenter's nickname, while the link is built from the
            // fragment's id, not the comment's id.
            share.setOnClickListener(v -> {
                ShareBean shareBean = new ShareBean();
                if (null != bean) {
                    shareBean.setContent(bean.replyer_nickname + "在刷刷轮滑APP发了一条超棒的动态");
                    shareBean.setImg(null);
                    shareBean.setTitle("刷刷轮滑");
                    // The link leads to what the comments are on: the post, or the news item.
                    shareBean.setUrl(type == Type.ZIXUN ? Constant.getShareUrl("real-time-info", "zixun_id", id)
                            : Constant.getShareUrl("dynamic", "dongtai_id", id));
                }
                ShareUmUtil shareUmUtil = new ShareUmUtil();
                shareUmUtil.showPlatform(v, shareBean);
            });

            commitLayout.setOnClickListener(v -> {
                // Only the three known host activities get the reply request, with 1 and the
                // comment id; any other host ignores the tap.
                BaseActivity baseActivity = activity();
                if (baseActivity instanceof DynamicDetailActivity) {
                    ((DynamicDetailActivity) baseActivity).preClickSimpleButton(1, bean.id);
                } else if (baseActivity instanceof ZxDetailActivity) {
                    ((ZxDetailActivity) baseActivity).preClickSimpleButton(1, bean.id);
                } else if (baseActivity instanceof VideoActionActivity) {
                    ((VideoActionActivity) baseActivity).preClickSimpleButton(1, bean.id);
                }
            });


            like.setOnClickListener(v -> {
                // LikeUtil receives the state from before the tap, plus the count view. Flipping
                // is_zan afterwards means the next tap sends the opposite request. love_count on
                // the bean is left unchanged here.
                LikeUtil.commentLike(bean.id, bean.is_zan, likeCount);
                bean.is_zan = !bean.is_zan;
            });

            commitMessageMore.setOnClickListener((View v) -> {
                // The static field must be set before startActivity, because
                // CommentDetailsActivity gets the comment from it and not from the intent; only
                // the Type travels as an extra.
                IntentBean.commentBean = bean;
                Intent intent = new Intent(getContext(), CommentDetailsActivity.class);
                intent.putExtra("type", type);
                getContext().startActivity(intent);
            });

            commitContentReplyContainer.setOnClickListener((View v) -> {
                IntentBean.commentBean = bean;
                Intent intent = new Intent(getContext(), CommentDetailsActivity.class);
                intent.putExtra("type", type);
                getContext().startActivity(intent);
            });
        }


        @Override
        public void setData(final CommentBean bean) {
            super.setData(bean);
            onClickView(bean);
            String authText = bean.auth_type;
            // The badge shows only when user_auth_status is "1" and auth_type is "1" or "2". For
            // example, auth_type "2" with status "0" hides it. Every branch sets visibility
            // because holders are reused.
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

            // Config.getImageUrl turns the stored avatar path into the URL that Glide loads.
            Glide.with(getContext()).load(Config.getImageUrl(bean.replyer_avatar)).into(headPicture);
            headNickName.setText(bean.replyer_nickname);
            headTime.setFormatText(bean.create_time);
            commitContent.setFormatText(bean.content);
            // A count of zero or less shows an empty label instead of 0.
            if (bean.love_count > 0) {
                likeCount.setText(bean.love_count + "");
            } else {
                likeCount.setText("");
            }
            // comment_count is a string here, so null, empty and "0" all clear the label.
            if (!TextUtils.isEmpty(bean.comment_count) && !bean.comment_count.equals("0")) {
                childCommetCount.setText(bean.comment_count);
            } else {
                childCommetCount.setText("");
            }
            like.setChecked(bean.is_zan);

            // Up to two replies are previewed inline. Above two, the more link shows the total:
            // five replies show the first two plus a total of 5. Visibility is set on each bind so
            // a recycled row does not keep views from its previous comment.
            if (bean.reply != null && bean.reply.size() > 0) {
                commitContentReplyContainer.setVisibility(View.VISIBLE);
                if (bean.reply.size() >= 1) {
                    commitMessage1.setVisibility(View.VISIBLE);
                    additionalComment(bean.reply.get(0), commitMessage1);
                }
                if (bean.reply.size() >= 2) {
                    commitMessage2.setVisibility(View.VISIBLE);
                    additionalComment(bean.reply.get(1), commitMessage2);
                }
                if (bean.reply.size() > 2) {
                    commitMessageMore.setVisibility(View.VISIBLE);
                    commitMessageMore.setText("共" + bean.reply.size() + "条回复>");
                } else {
                    commitMessageMore.setVisibility(View.GONE);
                }
                // For a single reply, this block hides the second preview after the blocks above
                // have shown the first.
                if (bean.reply.size() == 0) {
                    commitMessage1.setVisibility(View.GONE);
                    commitMessage2.setVisibility(View.GONE);
                } else if (bean.reply.size() == 1) {
                    commitMessage1.setVisibility(View.VISIBLE);
                    commitMessage2.setVisibility(View.GONE);
                } else {
                    int replySize = bean.reply.size();
                    commitMessage1.setVisibility(View.VISIBLE);
                    commitMessage2.setVisibility(View.VISIBLE);
                }
            } else {
                commitContentReplyContainer.setVisibility(View.GONE);
            }

        }

        /**
         * Builds "nickname: content" and makes only the nickname and colon clickable. With the
         * nickname Ann, the span covers offsets 0 to 4 and the space stays plain. A click opens
         * that replier's profile.
         */
        private void additionalComment(CommentBean replyCommentBean, TextView textView) {
            SpannableStringBuilder replySpannableStringBuilder = new SpannableStringBuilder();
            String fromText = replyCommentBean.replyer_nickname + ":";
            replySpannableStringBuilder.append(fromText);
            replySpannableStringBuilder.append(" ");
            replySpannableStringBuilder.append(replyCommentBean.content);
            replySpannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), HomePageActivity.class);
                    intent.putExtra("token", replyCommentBean.replyer_token);
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, 0, fromText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            replySpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), 0, fromText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(replySpannableStringBuilder);
        }
    }


    @Override
    public Observable<HttpResponse<List<CommentBean>>> getObservable(Map<String, Object> params) {
        params.put("token", UserManager.getInstance().getToken());
        if (type == Type.DYNAMIC) {
            params.put("dongtai_id", id);
            return Api.services.getDongTaiReplyList(params);
        } else if (type == Type.ZIXUN) {
            params.put("zixun_id", id);
            return Api.services.getZiXunReplyList(params);
        } else if (type == Type.VIDEO) {
            params.put("video_id", id);
            if (typeCode == 5) {
                params.put("type", 2);
                return Api.services.getVideoReplyList(params);
            } else {
                params.put("type", 1);
                return Api.services.teachVideoCommentList(params);
            }
        }
        return null;
    }

    @Override
    public void onItemClick(int position) {
        // Stores the tapped comment in the static field and passes the same object to the host's
        // popup; hosts other than the three listed show no popup.
        IntentBean.commentBean = (CommentBean) adapter.getItem(position);
        BaseActivity baseActivity=activity();
        if(baseActivity instanceof DynamicDetailActivity){
            ((DynamicDetailActivity)baseActivity).showCommentPopupWindow(IntentBean.commentBean);
        }else if(baseActivity instanceof ZxDetailActivity){
            ((ZxDetailActivity)baseActivity).showCommentPopupWindow(IntentBean.commentBean);
        }else if(baseActivity instanceof VideoActionActivity){
            ((VideoActionActivity)baseActivity).showCommentPopupWindow(IntentBean.commentBean);
        }
    }
}
