/*
 * Provides the second step of writing an article post: the user edits the body text, @-mentions
 * someone they follow, picks a board and a topic, and then publishes. init reads the draft from
 * the "bean" intent extra, fills the views and keeps a tab indent, sized from the title, at the
 * start of the text. Picks made in other screens come back through onActivityResult and update
 * both bean and the labels. Sending checks bean, posts it through Api.createDongTai, and on
 * success may send one @ request for the picked user.
 */
package com.dy.brush.ui.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.bean.EditArticleBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.mine.V2MyAttentionActivity;
import com.dy.brush.ui.phase3.activity.ChoiceCommunityActivity;
import com.dy.brush.ui.phase3.viselog.ViseLog;
import com.dy.brush.ui.top.SelectTopListActivity;
import com.dy.brush.util.BaiDuUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ActivityManager;
import com.dy.dylib.util.DateUtil;
import com.dy.dylib.util.PrefUtils;
import com.dy.dylib.util.SoftKeyBoardListener;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_edit_article_content)
public class EditArticleContentActivity extends BaseActivity {


    @ViewInject(R.id.root_view)
    LinearLayout rootView;
    @ViewInject(R.id.inputContent)
    EmojiconEditText inputContent;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.topNameTv)
    TextView topNameTv;
    @ViewInject(R.id.commitAiTe)
    ImageView mIvoAiTe;
    @ViewInject(R.id.choice_community_post_tv)
    TextView communityTv;
    @ViewInject(R.id.emojicon_menu_container)
    FrameLayout mFlEmojiContainer;
    @ViewInject(R.id.action_bar_title)
    TextView actionBarTitle;
    @ViewInject(R.id.action_bar_left)
    TextView actionBarLeft;
    @ViewInject(R.id.action_bar_right)
    TextView actionBarRight;
    @ViewInject(R.id.iv_face_normal)
    ImageView mIvFace;
    @ViewInject(R.id.bottomFunction)
    LinearLayout startToAiTe;
    @ViewInject(R.id.sv)
    ScrollView sv;

    /**
     * The draft from the intent extra "bean"; board and topic picks overwrite its fields, and
     * sending reads them back.
     */
    private EditArticleBean bean;
    EmojIconActions emojIcon;
    /**
     * Set after a scroll of sv and cleared on each touch-down, so a drag that scrolled does not
     * open the keyboard on release.
     */
    private boolean isScroll = false;

    /**
     * Only the most recently picked @ user is kept, so only that user gets the @ request after
     * publishing.
     */
    private PeopleBean peopleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseDefaultBackPress(false);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {

        bean = (EditArticleBean) getIntent().getSerializableExtra("bean");
        // The cover is sent as its key: the file host Config gives is stripped. The empty check
        // before sending applies to this stripped value.
        bean.coverPath = bean.coverPath.replace(Config.getServerUrl() + "file/", "");
        if (!TextUtils.isEmpty(bean.topic_name)) {
            topNameTv.setText(bean.topic_name);
            topNameTv.setTextColor(Color.parseColor("#FF9401"));
        }
        if (!TextUtils.isEmpty(bean.data_name)) {
            communityTv.setText(bean.data_name);
            communityTv.setTextColor(Color.parseColor("#FF9401"));
        }

        title.setText(bean.title);

        //设置首行缩进
        startSpace = new StringBuilder();
        // Each character of the title adds indent: ideographs in the 19968 to 40869 range (the CJK
        // block) add two tabs, others one, and four more follow. For example, a title of "AB" plus
        // one ideograph gives 1+1+2+4 = 8 tabs.
        for (char c : bean.title.toCharArray()) {
            if (c >= 19968 && c <= 40869) {

                startSpace.append("\t\t");
            } else {
                startSpace.append("\t");
            }
        }
        startSpace.append("\t\t\t\t");
        inputContent.setText(startSpace.toString() + (bean.content != null ? bean.content : ""));
        //最开始隐藏首行缩进的东西,通过输入数据 光标随着文字的变化而变化
        inputContent.setSelection(startSpace.toString().length());
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    //以防用户其他地方操作删除缩进
                    String content = s.toString();
                    // The text must always start with the indent. If an edit breaks it, every tab
                    // in the text is removed, the indent is put back in front, and the cursor
                    // moves to just after the changed text.
                    if (!content.startsWith(startSpace.toString())) {
                        // Cursor = indent length + the non-tab characters up to the end of the
                        // change. For example, with a 4-tab indent, deleting the fourth tab of
                        // "\t\t\t\tabc" gives start 3 and count 0, so the cursor is 4 + 0 = 4 and
                        // the text becomes "\t\t\t\tabc" again. Tabs the user typed in the body
                        // are dropped as well.
                        int cursor = startSpace.length() + content.substring(0, start + count).replaceAll("\t", "").length();
                        content = content.replaceAll("\t", "");
                        content = startSpace.toString() + content;
                        // This setText fires the listener again, but the new text starts with the
                        // indent, so the repair does not repeat.
                        inputContent.setText(content);
                        inputContent.setSelection(cursor);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


//        选择要 @ 的用户
        mIvoAiTe.setOnClickListener(v -> {
            // The result returns as EDIT_PUBLISH_REQUEST_CODE and is handled in onActivityResult,
            // which inserts the @ text.
            Intent intent = new Intent(this, V2MyAttentionActivity.class);
            intent.putExtra("fromSource", V2MyAttentionActivity.FROM_EDIT_PUBLISH);
            intent.putExtra("fromTitle", "发动态");
            startActivityForResult(intent, V2MyAttentionActivity.EDIT_PUBLISH_REQUEST_CODE);
        });

//        表情
        emojIcon = new EmojIconActions(this, rootView, inputContent, mIvFace);
        emojIcon.ShowEmojIcon();
        emojIcon.setIconsIds(R.drawable.ic_action_keyboard, R.drawable.smiley);
        emojIcon.setKeyboardListener(new EmojIconActions.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {
                Log.e(TAG, "Keyboard opened!");
            }

            @Override
            public void onKeyboardClose() {
                Log.e(TAG, "Keyboard closed");
            }
        });

        //监听软件盘弹出和隐藏
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                // A shown keyboard closes the emoji panel and brings up the bottom bar; a hidden
                // keyboard hides both.
                mIvFace.setImageDrawable(getResources().getDrawable(R.drawable.ease_chatting_biaoqing_btn_normal));
                mFlEmojiContainer.setVisibility(View.GONE);
                startToAiTe.setVisibility(View.VISIBLE);
            }

            /**
             * 键盘隐藏
             * @param height 键盘高度
             */
            @Override
            public void keyBoardHide(int height) {
                mIvFace.setImageDrawable(getResources().getDrawable(R.drawable.ease_chatting_biaoqing_btn_normal));
                mFlEmojiContainer.setVisibility(View.GONE);
                startToAiTe.setVisibility(View.GONE);
            }
        });

//        滚动时不弹出软键盘,只有点击才弹出
        inputContent.setOnTouchListener((v, event) -> {
            // Each new touch resets the scroll flag and closes the emoji panel, so a plain tap
            // ends with the keyboard shown.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isScroll = false;
                mIvFace.setImageDrawable(getResources().getDrawable(R.drawable.ease_chatting_biaoqing_btn_normal));
                mFlEmojiContainer.setVisibility(View.GONE);
                startToAiTe.setVisibility(View.VISIBLE);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isScroll) {
                    inputContent.requestFocus();
                    // The keyboard opens 100 ms after release, once the field has taken focus.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        isScroll = false;
                        SystemUtil.showSoftInputWindow(this, inputContent);

                    }, 100);
                }
            }
            // Returning false leaves the touch to the EditText as well, so it still places the
            // cursor.
            return false;
        });

        sv.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // After two 100 ms delays a scroll marks isScroll and hides the keyboard, so
                // reading by scrolling keeps the keyboard closed.
                new Handler().postDelayed(() -> {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {

                        isScroll = true;
                        SystemUtil.hideSoftKeyboard(EditArticleContentActivity.this, inputContent);
                    }, 100);
                }, 100);


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Event({R.id.action_bar_left, R.id.action_bar_right, R.id.choice_community_post_tv
            , R.id.topNameTv, R.id.commitAiTe})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topNameTv:
                Intent intent = new Intent(this, SelectTopListActivity.class);
                intent.putExtra("needBack", true);
                startActivityForResult(intent, SelectTopListActivity.CHOICE_TOPIC_REQUEST_CODE);
                break;
            case R.id.commitAiTe:
                intent = new Intent(this, V2MyAttentionActivity.class);
                intent.putExtra("fromSource", 1);
                startActivity(intent);
                break;
            case R.id.action_bar_left:
                finish();
                break;
            case R.id.action_bar_right:
                // Both a board type and a board id are needed, and a cover must also be set,
                // before anything is sent.
                if (TextUtils.isEmpty(bean.section_type) || TextUtils.isEmpty(bean.data_id)) {
                    ToastUtil.show(this, "请选择版块");
                    return;
                }

                if (TextUtils.isEmpty(bean.coverPath)) {
                    ToastUtil.show(this, "请选择封面");
                    return;
                }
                httpSendArticleWithTopic();
                break;
            case R.id.choice_community_post_tv:
                startActivityForResult(new Intent(this, ChoiceCommunityActivity.class), 1);
                break;
            default:
                break;

        }
    }



    private void httpSendArticleWithTopic() {
        // With no last location, lat, lng and city are sent as empty strings.
        BDLocation bdLocation = BaiDuUtil.get().getLastLocation();
        Map map = Api.newParams();
        map.put("lat", bdLocation == null ? "" : String.valueOf(bdLocation.getLatitude()));
        map.put("lng", bdLocation == null ? "" : String.valueOf(bdLocation.getLongitude()));
        map.put("city_name", bdLocation == null ? "" : bdLocation.getCity());
        map.put("dongtai_type", "4");
        map.put("content", getInputContent());
        map.put("article_title", bean.title);
        map.put("article_remark", bean.originate);
        map.put("article_backgroud", bean.coverPath);
        try {

            ViseLog.d(bean.articleDes);
            // A '%' not followed by two hex digits becomes "%25", so URLDecoder does not throw on
            // it. For example, "50%off %41" becomes "50%25off %41" and decodes to "50%off A".
            // URLDecoder also turns '+' into a space.
            String articleDes = bean.articleDes.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // This works on a local copy, so bean.articleDes keeps its original text for a
            // second tap on send.
            articleDes = URLDecoder.decode(articleDes, "utf-8");
            articleDes = articleDes.replace("%u", "\\u");
            ViseLog.d(articleDes);
            // The description goes out URL-encoded. If decoding or encoding throws, article_des is
            // left out of the request and the other fields are still sent.
            map.put("article_des", URLEncoder.encode(articleDes, "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty topic_id means no topic was picked, because onActivityResult clears it to "".
        map.put("data_id", bean.data_id);
        map.put("section_type", bean.section_type);
        map.put("topic_id", bean.topic_id);
        Api.createDongTai(context, map, result -> {
            ToastUtil.show(context, "贴子发布成功");
            JSONObject objs = JSON.parseObject(result);
            // The server reply must hold dongtai_id; it becomes the post id for the @ request.
            String dongtai_id = objs.getString("dongtai_id");
            if (peopleBean != null) {
                // The @ request uses the body as it is now, with the indent removed.
                httpAiTe(getInputContent(), dongtai_id);
            }
            PrefUtils.save(this, "is_publish_refresh_home", true);
            ActivityManager.getInstance().finishNoCurrentActivity(MainActivity.class);
        });
    }


    private void httpAiTe(String mTagContent, String mTextContent) {
        Map map = Api.newParams();
        map.put("from_token", UserManager.getInstance().getToken());
        // from_token is the current user's token and token is the picked user's token. The second
        // parameter carries the new post's id, despite its name.
        map.put("token", peopleBean.user_token);
        map.put("dongtai_id", mTextContent);
        //This is my content.
        map.put("content", mTagContent);
        Api.replyATDongTai(context, map, result -> {
            //@就不发请求提示了
        });
    }

    private String getInputContent() {
        // Every copy of the indent string is removed, not only the leading one, and trim then
        // drops spaces and tabs left at the ends.
        return inputContent.getText().toString().replace(startSpace.toString(), "").trim();
    }

    /**
     * Built in init; the text listener and getInputContent depend on it and must not run before
     * then.
     */
    private StringBuilder startSpace;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or an empty result changes nothing, so the current board and topic stay.
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case V2MyAttentionActivity.EDIT_PUBLISH_REQUEST_CODE:
                    Serializable serializableExtra = data.getSerializableExtra("editPublishData");
                    if (serializableExtra instanceof PeopleBean) {
                        peopleBean = (PeopleBean) serializableExtra;
                        // " @nickname " is inserted at the cursor position and becomes part of the
                        // sent content.
                        inputContent.getText().insert(inputContent.getSelectionStart(),
                                " @" + peopleBean.nickname + " ");
                    }
                    break;

                // Request code 1 is the board picker started from choice_community_post_tv. An
                // empty data_id clears the board, so sending is blocked until a new board is
                // chosen.
                case 1:
                    String data_id = data.getStringExtra("data_id");
                    if (TextUtils.isEmpty(data_id)) {
                        bean.data_id = "";
                        bean.data_name = "";
                        bean.section_type = "";
                        communityTv.setText("选择版块");
                        communityTv.setTextColor(Color.parseColor("#333333"));
                    } else {
                        bean.data_id = data_id;
                        bean.data_name = data.getStringExtra("data_name");
                        bean.section_type = data.getStringExtra("section_type");
                        communityTv.setText(bean.data_name);
                        communityTv.setTextColor(Color.parseColor("#FF9401"));
                    }
                    break;
                case SelectTopListActivity.CHOICE_TOPIC_REQUEST_CODE:
                    // A null or String extra means "no topic" and clears topic_id and topic_name.
                    if (data.getSerializableExtra("bean") == null || data.getSerializableExtra("bean") instanceof String) {
                        bean.topic_id = "";
                        bean.topic_name = "";
                        topNameTv.setText("参与话题");
                        topNameTv.setTextColor(Color.parseColor("#333333"));
                    } else {
                        TopListBean serializableExtra1 = (TopListBean) data.getSerializableExtra("bean");
                        bean.topic_id = serializableExtra1.getId();
                        bean.topic_name = serializableExtra1.getName();
                        topNameTv.setText(serializableExtra1.getName());
                        topNameTv.setTextColor(Color.parseColor("#FF9401"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds a new draft: the title is taken from the view, the other fields are copied from bean,
     * the draft is stamped with the current time and given type 4, the same value sent as
     * dongtai_type.
     */
    private EditArticleBean createEditArticleBean() {
        EditArticleBean editArticleBean = new EditArticleBean();
        editArticleBean.title = title.getText().toString();
        editArticleBean.originate = bean.originate;
        editArticleBean.articleDes = bean.articleDes;
        editArticleBean.create_time = DateUtil.getCurrentYMDHMS();
        editArticleBean.coverPath = bean.coverPath;
        editArticleBean.type = 4;
        editArticleBean.data_id = bean.data_id;
        editArticleBean.data_name = bean.data_name;
        editArticleBean.topic_id = bean.topic_id;
        editArticleBean.topic_name = bean.topic_name;
        editArticleBean.section_type = bean.section_type;
        return editArticleBean;
    }

}
