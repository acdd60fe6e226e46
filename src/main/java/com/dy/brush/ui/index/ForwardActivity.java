/*
 * Forwards a shared post, with an optional comment, to the server. The post comes from the static
 * IntentBean.listToForward, which is read before super.onCreate and cleared only once the activity
 * is finishing. init prefills the comment with any earlier forward chain and shows a preview of
 * the original post. The send button calls Api.zhuanDongTai, then posts an EventBus event and
 * closes the screen.
 */
package com.dy.brush.ui.index;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.IntentBean;
import com.dy.brush.util.TextUtil;
import com.dy.brush.widget.mention.MentionEditText;
import com.dy.brush.widget.mention.MentionTextView;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ToastUtil;
import com.dy.dylib.weight.ArcImageView;
import com.hyphenate.easeui.model.event.EventBusBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_forward)
public class ForwardActivity extends BaseActivity {

    @ViewInject(R.id.editDynamicContent)
    MentionEditText editDynamicContent;
    @ViewInject(R.id.forwardPicture)
    ArcImageView forwardPicture;
    @ViewInject(R.id.forwardTitle)
    MentionTextView forwardTitle;
    @ViewInject(R.id.forwardContent)
    TextView forwardContent;
    @ViewInject(R.id.forwardGroup)
    ViewGroup forwardGroup;
    private EntireDynamicBean bean;

    @ViewInject(R.id.action_bar_right)
    TextView actionBarRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static field is read rather than an intent extra. It stays set until onDestroy runs
        // while finishing, so a recreated instance can read it again.
        bean = IntentBean.listToForward;
        super.onCreate(savedInstanceState);
        actionBarRight.setText("发送");
        setToolbarTitle("转发");
        actionBarRight.setEnabled(true);
        actionBarRight.setOnClickListener(v -> {
            httpToZhuanFa();
        });
    }

    @Override
    protected void init() {
        // When the post already carries zhuan_content, the comment is prefilled as "//@nickname :"
        // followed by that content. The cursor is moved to the start 500 ms later so that new text
        // goes before the quoted chain.
        if (!TextUtils.isEmpty(bean.zhuan_content)) {
            editDynamicContent.setText("//@" + bean.user_info.nickname + " :" + bean.zhuan_content);
            new Handler().postDelayed(() -> {
                editDynamicContent.setSelection(0);
            }, 500);
        }

        String imagePath = null;
        try {
            // The preview image is the first entry of pic_urls for type "1", or the first element
            // of video_url for type "2" when it holds a JSON array. Type "3" and all other types
            // have no image. Parse errors leave imagePath null.
            switch (bean.dongtai_type) {
                case "1":
                    imagePath = JSONArray.parseArray(bean.pic_urls, String.class).get(0);
                    break;
                case "2":
                    if (bean.video_url.contains("[")) {
                        imagePath = (String) JSONArray.parseArray(bean.video_url).get(0);
                    }
                    break;
                case "3":
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without an image the whole preview group is hidden, and the title and content below are
        // not filled in.
        if (imagePath == null) {
            forwardGroup.setVisibility(View.GONE);
            return;
        }
        // imagePath is relative and is prefixed with the media base address before Glide loads it.
        Glide.with(context).load("http://media.example/" + imagePath).into(forwardPicture);
        forwardTitle.setFormatText(bean.user_info != null ? "@" + bean.user_info.nickname : "标题");
        forwardContent.setText(bean.content);
    }

    private void httpToZhuanFa() {
        String relayContent = editDynamicContent.getText().toString();
        // An empty comment is replaced by a default forward text, so the request always has
        // content.
        if (TextUtil.checkEmpty(relayContent)) {
            relayContent = "转发动态";
        }
        Map<String, Object> map = Api.newParams();
        // When the post has a relay_id, that id is sent instead of the post's own id.
        if (!TextUtils.isEmpty(bean.relay_id)) {
            map.put("dongtai_id", bean.relay_id);
        } else {
            map.put("dongtai_id", bean.id);
        }
        map.put("content", relayContent);
        Api.zhuanDongTai(context, map, response -> {
            ToastUtil.show(context, "转发成功");
            // On success, an EventBusBean carrying 0 and the post id is posted, and the screen
            // closes.
            EventBus.getDefault().post(new EventBusBean(0, bean.id));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only on a real finish, not on a configuration-change destroy.
        if (isFinishing()) {
            IntentBean.listToForward = null;
        }
    }
}
