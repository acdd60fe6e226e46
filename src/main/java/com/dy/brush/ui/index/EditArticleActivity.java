/*
 * Edits a rich-text article (title, source line, and mixed text and images) and hands it to
 * PreArticleActivity for preview. init restores a draft passed in as "bean" into the
 * RichTextEditor, and it looks up the draft's topic among the saved topic drafts by create_time.
 * getEditData turns the editor back into one string with image tags, and createEditArticleBean
 * wraps that string with the title fields. The next-step button validates the input and starts the
 * preview for request 120; the preview's result replaces the held bean and topic. Back always
 * opens a popup that can save both drafts, leave without saving, or cancel.
 */
package com.dy.brush.ui.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dy.brush.R;
import com.dy.brush.bean.EditArticleBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.index.fragment.IndexFragment;
import com.dy.brush.ui.index.help.DynamicDraftHelp;
import com.dy.brush.util.ChoosePhoneUtil;
import com.dy.brush.util.StringUtils;
import com.dy.brush.util.TextUtil;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.ActivityManager;
import com.dy.dylib.util.DateUtil;
import com.dy.dylib.util.SoftKeyBoardListener;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;
import com.sendtion.xrichtext.ItemPhotoData;
import com.sendtion.xrichtext.RichTextEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_edit_article)
public class EditArticleActivity extends BaseActivity {
    @ViewInject(R.id.sv)
    ScrollView sv;
    @ViewInject(R.id.title)
    EditText title;
    @ViewInject(R.id.originate)
    EditText originate;
    @ViewInject(R.id.content_edit)
    RichTextEditor et_new_content;
    @ViewInject(R.id.bottomFunction)
    LinearLayout bottomFunction;
    @ViewInject(R.id.action_bar_left)
    TextView actionBarLeft;
    @ViewInject(R.id.action_bar_right)
    TextView actionBarRight;
    @ViewInject(R.id.action_bar_title)
    TextView actionBarTitle;
    @ViewInject(R.id.commitTu)
    ImageView commitTu;
    @ViewInject(R.id.articleFullView)
    ViewGroup articleFullView;
    @ViewInject(R.id.action_bar_right1)
    TextView actionBarRight1;
    private EditArticleBean editArticleBean;
    /**
     * Used twice: to open the album picker, and in onActivityResult to turn the picker's result
     * into a list of picture paths.
     */
    private ChoosePhoneUtil choosePhoneUtil = new ChoosePhoneUtil();
    /**
     * Path of the chosen cover image. It is set from an image's cover action and cleared when that
     * image is deleted. If it is still null when getEditData runs, it falls back to the first
     * decodable image.
     */
    private String coverPhotoPath;
    /**
     * Set on ACTION_UP and read by the delayed runnable, which uses it to decide whether to show
     * or hide the keyboard.
     */
    private boolean isScroll = false;
    float clickY = 0;//点击时的Y坐标

    /**
     * Topic attached to this article. It can come from the intent, from a saved topic draft, or
     * from the preview screen's result.
     */
    private TopListBean topListBean = null;

    @Override
    protected void init() {
        // A "bean" extra means an existing draft is being reopened; the title and source fields
        // are filled from it.
        if (getIntent().getSerializableExtra("bean") != null) {
            editArticleBean = (EditArticleBean) getIntent().getSerializableExtra("bean");
            title.setText(editArticleBean.title);
            originate.setText(editArticleBean.originate);
        }
        if (getIntent().getSerializableExtra("topicBean") != null
                && getIntent().getSerializableExtra("topicBean") instanceof TopListBean) {
            topListBean = (TopListBean) getIntent().getSerializableExtra("topicBean");
        }
        // Topic drafts are linked to article drafts by an equal create_time. The whole list is
        // scanned, so the last match wins and replaces any topic from the intent. Nothing matches
        // when no draft bean was passed.
        final List<TopListBean> topList = DynamicDraftHelp.getInstance().getAllBeanFromDraft(context, "edit_dynamic_topic", TopListBean.class);
        List<TopListBean> list = topList == null ? new ArrayList<TopListBean>() : topList;
        for (int i = 0; i < list.size(); i++) {
            if (editArticleBean != null && editArticleBean.create_time.equals(list.get(i).getCreate_time())) {
                topListBean = list.get(i);
            }
        }
        // Must run after editArticleBean is assigned, because restoreSavedDraft reads it.
        addPictureGroupToContent();

        // The formatting toolbar belongs to the body editor only, so focusing the title or source
        // field hides it.
        title.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                bottomFunction.setVisibility(View.GONE);
            }
        });
        originate.setOnFocusChangeListener((view, b) -> {
            if (b) {
                bottomFunction.setVisibility(View.GONE);
            }
        });
        // The toolbar is shown only when the body editor gains focus while the soft keyboard is
        // already up; every other case hides it.
        et_new_content.setOnRichTextEditorFocusChangeListener((view, b) -> {
            if (b && SystemUtil.isSoftShowing(this)) {
                bottomFunction.setVisibility(View.VISIBLE);
            } else {
                bottomFunction.setVisibility(View.GONE);
            }
        });
        // Covers keyboard changes that arrive after the focus change: the toolbar reappears if the
        // body still has focus, and always hides with the keyboard.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (et_new_content.hasFocus()) {
                    bottomFunction.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                bottomFunction.setVisibility(View.GONE);
            }
        });

        title.requestFocus();
        // A short touch on the scroll area counts as a tap into the body; a longer drag counts as
        // a scroll.
        sv.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isScroll = false;//只要按下一瞬间为false
                clickY = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Example: down at y=200 and up at y=215 gives 15, which is under 30, so it is a
                // tap and the keyboard opens. Up at y=260 gives 60, which is a scroll, so the
                // keyboard is hidden.
                if (Math.abs(clickY - event.getY()) < 30) {
                    isScroll = false;
                } else {
                    isScroll = true;
                }
                // Focus goes to the last text block, which is the trailing empty one added in
                // addPictureGroupToContent.
                et_new_content.getLastEdit().requestFocus();
                // The 100 ms delay lets the focus change settle before the keyboard is shown or
                // hidden on that block.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!isScroll) {
                        SystemUtil.showSoftInputWindow(this, et_new_content.getLastEdit());
                    } else {
                        SystemUtil.hideSoftKeyboard(this, et_new_content.getLastEdit());
                    }
                }, 100);
            }
            // Returning false leaves the event unconsumed, so the ScrollView still scrolls
            // normally.
            return false;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 120 is the preview screen. It returns data with any result code
        // (PreArticleActivity uses 123), and here only the held bean and topic are replaced; the
        // editor content is not rebuilt.
        if (requestCode == 120 && data != null) {
            //通过Intent对象返回结果，判断调用activity
            editArticleBean = (EditArticleBean) data.getSerializableExtra("bean");
            if (data.getSerializableExtra("topicBean") != null
                    && data.getSerializableExtra("topicBean") instanceof TopListBean) {
                topListBean = (TopListBean) data.getSerializableExtra("topicBean");
            }
        } else if (choosePhoneUtil != null) {
            // Every other request is treated as an album pick. Each returned path is inserted as
            // an image sized to the editor's measured width, and an empty result is ignored.
            choosePhoneUtil.onActivityResult(requestCode, resultCode, data, pictures -> {
                if (pictures != null && pictures.size() != 0) {
                    onResultShowPicture(pictures);
                }
            });
        }
    }

    private void addPictureGroupToContent() {
        // Clearing first means the restored segments are placed starting at index 0.
        et_new_content.clearAllLayout();
        restoreSavedDraft();
        // Appends an empty text block after the restored content so there is always a place to
        // type at the end.
        et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), "");
        // Deleting the image that was chosen as cover drops the cover, so getEditData will fall
        // back to the first image.
        et_new_content.setOnRtImageDeleteListener(imagePath -> {
            if (!TextUtils.isEmpty(imagePath)) {
                if (imagePath.equals(coverPhotoPath)) {
                    coverPhotoPath = null;
                }
                ToastUtil.show(context, "删除成功");
            }
        });
        et_new_content.setOnRtImageToSiteCover((v, imagePath) -> {
            coverPhotoPath = imagePath;
            ToastUtil.show(context, "封面设置成功");
        });
    }

    /**
     * Splits the stored body at image tags. Each segment goes to the same index: an image view
     * plus its saved photo data for tag segments, and a text block otherwise. Segments whose photo
     * data cannot be parsed are skipped.
     */
    private void restoreSavedDraft() {
        if (editArticleBean != null && editArticleBean.articleDes != null) {
            List<String> editDatas = StringUtils.cutStringByImgTag(editArticleBean.articleDes);
            if (editDatas != null) {
                for (int i = 0; i < editDatas.size(); i++) {
                    String text = editDatas.get(i);
                    if (text.contains("<img://")) {
                        ItemPhotoData photoData = StringUtils.getItemPhotoData(text);
                        if (photoData != null) {
                            et_new_content.addImageViewAtIndex(i, photoData.src);
                            et_new_content.updateItemPhotoToView(i, photoData);
                        }
                    } else {
                        et_new_content.addEditTextAtIndex(i, text);
                    }
                }
            }
        }
    }

    private void onResultShowPicture(List<String> pictures) {
        if (pictures != null) {
            for (String picture : pictures) {
                et_new_content.insertImage(picture, et_new_content.getMeasuredWidth());
            }
        }
    }

    /**
     * The next-step button is bound to both right-hand action bar views.
     */
    @Event({R.id.action_bar_left, R.id.action_bar_right, R.id.action_bar_right1, R.id.commitTu})
    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.commitTu:
                choosePhoneUtil.startToAlbum(3);
                break;
            case R.id.action_bar_left:
                onBackPressed();
                break;
            case R.id.action_bar_right:
            case R.id.action_bar_right1:
                // Validation failure returns before the preview starts, so nothing is sent on.
                if (!checkIsAllowNextStep()) {
                    return;
                }
                Intent intent = new Intent(this, PreArticleActivity.class);
                intent.putExtra("bean", createEditArticleBean());
                intent.putExtra("topicBean", topListBean);
                startActivityForResult(intent, 120);
                break;
        }
    }

    /**
     * Requires a non-empty title and a body that is not empty according to TextUtil.checkEmpty.
     * Each failure shows a toast and returns false.
     */
    private boolean checkIsAllowNextStep() {
        if (TextUtils.isEmpty(title.getText().toString())) {
            ToastUtil.show(this, "标题不能为空");
            return false;
        }
        if (TextUtil.checkEmpty(getEditData())) {
            ToastUtil.show(this, "正文不能为空");
            return false;
        }
        return true;
    }

    /**
     * create_time is the current time on every call, so each save or preview gets a new stamp. The
     * topic draft is later given the same stamp to link the two.
     */
    private EditArticleBean createEditArticleBean() {
        EditArticleBean bean = new EditArticleBean();
        bean.title = title.getText().toString();
        bean.originate = originate.getText().toString();
        bean.articleDes = getEditData();
        // type is set to the fixed value 3 for articles built here.
        bean.create_time = DateUtil.getCurrentYMDHMS();
        bean.coverPath = coverPhotoPath;
        bean.type = 3;
        return bean;
    }

    /**
     * Text blocks are appended as they are. Each image becomes a tag built from its description,
     * its decoded width and height, and its path.
     */
    private String getEditData() {
        StringBuilder newStr = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
            String imgPath;
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    newStr.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    imgPath = itemData.imagePath;
                    // The bitmap is decoded only to read its size and is recycled right after.
                    // Files that fail to decode are left out of the body completely.
                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                    if (bitmap == null) {
                        continue;
                    }
                    // Side effect: with no explicit cover, the first image that decodes becomes
                    // the cover.
                    if (coverPhotoPath == null) {
                        coverPhotoPath = imgPath;
                    }
                    newStr.append(StringUtils.createContentToImgTag(itemData.imageDescription, bitmap.getWidth(), bitmap.getHeight(), itemData.imagePath));
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is swallowed, and whatever was built up to that point is returned.
            e.printStackTrace();
        }
        return newStr.toString();
    }

    @Override
    public void onBackPressed() {
        // showSaveDraftPopupWindow returns true after showing the popup, so back never leaves
        // directly; the popup buttons decide.
        if (!showSaveDraftPopupWindow()) {
            super.onBackPressed();
        }
    }

    private boolean showSaveDraftPopupWindow() {
        EditArticleBean editArticleBean = createEditArticleBean();
        if (editArticleBean == null) {
            return false;
        }

        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.pop_is_save_draft, null);
        CustomPopup popup = new CustomPopup(popupWindowView);
        popupWindowView.findViewById(R.id.save).setOnClickListener(view -> {
            // The article draft is saved under "edit_article". When a topic exists, it is saved
            // under "edit_dynamic_topic" with the same create_time, which is the link init uses to
            // find it again.
            editArticleBean.content = "";
            DynamicDraftHelp.getInstance().saveBeanToDraft(context, "edit_article", editArticleBean);
            if (topListBean != null) {
                topListBean.setCreate_time(editArticleBean.create_time);
                DynamicDraftHelp.getInstance().saveBeanToDraft(context, "edit_dynamic_topic", topListBean);
            }
            popup.dismiss();
            // After saving, ActivityManager.finishNoCurrentActivity is called with MainActivity,
            // and IndexFragment's class is posted on EventBus.
            ActivityManager.getInstance().finishNoCurrentActivity(MainActivity.class);
            EventBus.getDefault().post(IndexFragment.class);
        });
        popupWindowView.findViewById(R.id.noSave).setOnClickListener(view -> {
            popup.dismiss();
            // Calls the superclass directly, skipping this class's override, so the popup is not
            // shown again.
            super.onBackPressed();
        });
        popupWindowView.findViewById(R.id.cancel).setOnClickListener(view -> {
            popup.dismiss();
        });
        popup.showAtLocation(actionBarLeft, Gravity.BOTTOM, 0, 0);
        return true;
    }
}
