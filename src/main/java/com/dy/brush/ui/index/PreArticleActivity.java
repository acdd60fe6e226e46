/*
 * Previews an article built by EditArticleActivity and lets the user pick its cover before
 * continuing. It reads the EditArticleBean and optional TopListBean from the intent, shows the
 * title fields, the current date and time, and the cover, then renders the body one second later.
 * The right button needs a cover and starts EditArticleContentActivity for request 121, whose
 * result replaces the bean and topic. Back returns the current bean and topic with result 123 to
 * the editing screen.
 */
package com.dy.brush.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.EditArticleBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.util.ChoosePhoneUtil;
import com.dy.brush.util.StringUtils;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.DateUtil;
import com.dy.dylib.util.ToastUtil;
import com.sendtion.xrichtext.ItemPhotoData;
import com.sendtion.xrichtext.RichTextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_previse_artic)
public class PreArticleActivity extends BaseActivity {

    @ViewInject(R.id.cover)
    ImageView cover;
    @ViewInject(R.id.date)
    TextView date;
    @ViewInject(R.id.time)
    TextView time;
    @ViewInject(R.id.title)
    TextView title;
    @ViewInject(R.id.originate)
    TextView originate;
    @ViewInject(R.id.tv_note_content)
    RichTextView richTextView;
    @ViewInject(R.id.action_bar_left)
    TextView actionBarLeft;
    @ViewInject(R.id.action_bar_right)
    TextView actionBarRight;
    @ViewInject(R.id.action_bar_title)
    TextView actionBarTitle;
    private EditArticleBean bean;
    private ChoosePhoneUtil choosePhoneUtil = new ChoosePhoneUtil();
    /**
     * Passed through unchanged so that the same topic travels on to EditArticleContentActivity and
     * back to the editor.
     */
    private TopListBean topListBean = null;

    @Override
    protected void init() {
        bean = (EditArticleBean) getIntent().getSerializableExtra("bean");
        if (getIntent().getSerializableExtra("topicBean") != null
                && getIntent().getSerializableExtra("topicBean") instanceof TopListBean) {
            topListBean = (TopListBean) getIntent().getSerializableExtra("topicBean");
        }
        initView();
    }

    private void initView() {
        // The title and source views are made visible only when their text is non-empty.
        if (!TextUtils.isEmpty(bean.title)) {
            title.setText(bean.title);
            title.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.originate)) {
            originate.setText(bean.originate);
            originate.setVisibility(View.VISIBLE);
        }
        // The current month-day-hour-minute string is split at a space: the part before the first
        // space fills date and the next part fills time.
        final String[] split = DateUtil.getCurrentMDHM().split(" ");
        date.setText(split[0]);
        time.setText(split[1]);
        // Shows the cover chosen in the editor, which may be null if no cover was set and no image
        // decoded.
        setCoverPicture(bean.coverPath);
        // The body is rendered after a 1000 ms delay rather than straight away in init.
        new Handler().postDelayed(() -> {
            addEditArticleContent();
        }, 1000);
    }

    @Event({R.id.action_bar_right, R.id.selReplaceCover, R.id.action_bar_left})
    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.action_bar_right:
                // Continuing is blocked until a cover exists, either from the editor or picked
                // here.
                if (bean.coverPath == null) {
                    ToastUtil.show(context, "封面不能为空");
                    return;
                }
                final Intent intent = new Intent(this, EditArticleContentActivity.class);
                intent.putExtra("bean", bean);
                intent.putExtra("topicBean", topListBean);
                startActivityForResult(intent, 121);
                break;
            case R.id.selReplaceCover:
                // Opens the album with argument 1; the result is handled in onActivityResult.
                choosePhoneUtil.startToAlbum(1);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result carries the possibly updated bean, including any new cover, and the topic.
        // EditArticleActivity receives it through its request 120 with result code 123.
        Intent intent = new Intent();
        intent.setClass(this, EditArticleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("topicBean", topListBean);
        intent.putExtras(bundle);
        this.setResult(123, intent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 121 is EditArticleContentActivity. Any returned data replaces the bean, and the
        // topic is replaced only when it is a TopListBean. Other requests go to the album helper.
        if (requestCode == 121 && data != null) {
            bean = (EditArticleBean) data.getSerializableExtra("bean");
            if (data.getSerializableExtra("topicBean") != null
                    && data.getSerializableExtra("topicBean") instanceof TopListBean) {
                topListBean = (TopListBean) data.getSerializableExtra("topicBean");
            }
        } else if (choosePhoneUtil != null) {
            choosePhoneUtil.onActivityResult(requestCode, resultCode, data, pictures -> {
                if (pictures != null && pictures.size() != 0) {
                    // Only the first picked picture is used, and it becomes the new cover.
                    setCoverPicture(pictures.get(0));
                }
            });
        }
    }

    /**
     * The path is written into bean so that the cover travels with it to the next screen and back
     * to the editor.
     */
    private void setCoverPicture(String path) {
        bean.coverPath = path;
        Glide.with(this).load(path).into(cover);
    }

    /**
     * Uses the same image-tag split as the editor. Tag segments become image views built from the
     * parsed photo data, and the rest become text views, each placed at the segment's index.
     */
    private void addEditArticleContent() {
        if (bean.articleDes != null) {
            final List<String> strings = StringUtils.cutStringByImgTag(bean.articleDes);
            if (strings != null) {
                for (int i = 0; i < strings.size(); i++) {
                    String text = strings.get(i);
                    if (text.contains("<img://")) {
                        final ItemPhotoData itemPhotoData = StringUtils.getItemPhotoData(text);
                        richTextView.addImageViewAtIndex(i, itemPhotoData);
                    } else {
                        richTextView.addTextViewAtIndex(i, text);
                    }
                }
            }
        }
    }
}
