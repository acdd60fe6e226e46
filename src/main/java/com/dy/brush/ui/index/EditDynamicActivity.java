/*
 * Screen for composing and publishing a short post with text, an optional title, up to nine
 * pictures or a single video, a community and a topic. It starts empty, or is filled from a draft
 * bean passed in the intent. Publishing fetches an upload token, uploads each local media file,
 * and collects the returned keys. It then posts them with the text, ids and last known location.
 * localFileArrays is shared by the picture and video paths, and a non-empty localVideoPath
 * switches the whole flow into video mode. Pressing back with non-empty text offers to save
 * everything into a draft bean.
 */
package com.dy.brush.ui.index;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.api.Api;
import com.dy.brush.api.Callback;
import com.dy.brush.bean.EditArticleBean;
import com.dy.brush.bean.EditDynamicBean;
import com.dy.brush.bean.PeopleBean;
import com.dy.brush.bean.TopListBean;
import com.dy.brush.ui.index.help.DynamicDraftHelp;
import com.dy.brush.ui.mine.V2MyAttentionActivity;
import com.dy.brush.ui.phase3.activity.ChoiceCommunityActivity;
import com.dy.brush.ui.phase3.activity.EditPostActivity;
import com.dy.brush.ui.phase3.viselog.ViseLog;
import com.dy.brush.ui.top.SelectTopListActivity;
import com.dy.brush.ui.video.qiniu.VideoRecordActivity;
import com.dy.brush.util.BaiDuUtil;
import com.dy.brush.util.BitmapUtil;
import com.dy.brush.util.ChoosePhoneUtil;
import com.dy.brush.util.FileUtils;
import com.dy.brush.util.GlideLoadEngine;
import com.dy.brush.util.TextUtil;
import com.dy.brush.util.UserManager;
import com.dy.brush.util.qiniu.QiNiuCall;
import com.dy.brush.util.qiniu.QiNiuUtil;
import com.dy.brush.widget.mention.MentionEditText;
import com.dy.brush.window.CustomPopup;
import com.dy.dylib.base.BaseActivity;
import com.dy.dylib.util.CLogger;
import com.dy.dylib.util.DateUtil;
import com.dy.dylib.util.PrefUtils;
import com.dy.dylib.util.SoftKeyBoardListener;
import com.dy.dylib.util.SystemUtil;
import com.dy.dylib.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.qiniu.android.http.ResponseInfo;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Views are injected through the xUtils annotations on the fields and the layout annotation here.
 * Clicks on the bar buttons and the two selectors reach onViewClicked through its Event
 * annotation.
 */
@ContentView(R.layout.activity_edit_dynamic)
public class EditDynamicActivity extends BaseActivity {
    /**
     * Request code for the in-app video picker opened by openVideoSelector; its result is turned
     * into a file path and shown as the video cover.
     */
    public static final int REQUEST_CODE_CHOOSE = 23;
    @ViewInject(R.id.action_bar_right)
    TextView actionBarRight;
    @ViewInject(R.id.appendMedia)
    RelativeLayout appendMedia;
    @ViewInject(R.id.editDynamicContent)
    MentionEditText editDynamicContent;
    @ViewInject(R.id.editDynamicContentCount)
    TextView editDynamicContentCount;
    @ViewInject(R.id.editDynamicMediaContent)
    LinearLayout editDynamicMediaContent;
    @ViewInject(R.id.startToAiTe)
    ImageView mIvoAiTe;
    @ViewInject(R.id.root_view)
    LinearLayout rootView;
    @ViewInject(R.id.action_bar_left)
    ImageView actionBarLeft;
    @ViewInject(R.id.dynamic_title_edit)
    EditText dynamicTitleEdit;
    @ViewInject(R.id.choice_community_tv)
    TextView choiceCommunityTv;
    @ViewInject(R.id.choice_topic_tv)
    TextView topNameTv;
    @ViewInject(R.id.iv_face_normal)
    ImageView mIvFace;
    @ViewInject(R.id.emojicon_menu_container)
    FrameLayout mFlEmojiContainer;
    EmojIconActions emojIcon;
    @ViewInject(R.id.startToAiTeRoot)
    LinearLayout startToAiTe;
    private static final int REQUEST_VIDEO = 2457;

    /**
     * Local paths of every attached file: several pictures, or the one video path. Its size limits
     * how many more pictures the album may return (9 minus size). It is also the number of upload
     * callbacks that httpFileToQiNiu waits for.
     */
    List<String> localFileArrays = new ArrayList<>();
    /**
     * Counts finished uploads, not only successful ones, because onFail increments it too; a round
     * ends when it reaches localFileArrays.size().
     */
    int phoneUrlUploadSuccessSize = 0;
    int phoneUrlUploadFailSize = 0;
    /**
     * Set by httpGetToken just before uploading; the image or video token is chosen by whether a
     * video is attached.
     */
    private String qiNiuToken;
    /**
     * Keys returned by the upload service, in completion order; cleared at the start of each
     * upload round.
     */
    JSONArray phoneUploadKeys = new JSONArray();
    /**
     * Draft passed in as the "bean" extra, null for a new post. createDynamicBean writes into this
     * same object, so saving again updates the existing draft.
     */
    private EditDynamicBean dynamicBean;
    private String topicId;
    private String topicName;

    private ImageView videoCover;
    private View attachFunContainer;

    /**
     * Non-empty means video mode: uploads use the video token and the post sends video_url instead
     * of pic_urls.
     */
    private String localVideoPath;
    private ChoosePhoneUtil choosePhoneUtil;
    /**
     * Only the most recently mentioned user is kept; after publishing, only that user gets the
     * mention request.
     */
    private PeopleBean peopleBean;

    private String communityName;
    /**
     * Starts as empty strings so the post parameters have a value even if no community is picked.
     */
    private String communityId = "";
    private String sectionType = "";

    @Override
    protected void init() {
        // The right bar button acts as the publish button and is routed to httpGetToken in
        // onViewClicked.
        actionBarRight.setEnabled(true);
        actionBarRight.setText("发布");
        setToolbarTitle("发动态");
        // Location is requested here so that sendDynamic can later read the last known location
        // for the lat, lng and city parameters.
        BaiDuUtil.get().obtainLocation(EditDynamicActivity.this);

        dynamicBean = (EditDynamicBean) getIntent().getSerializableExtra("bean");

        // A new post takes the community, topic and section from separate intent extras; a draft
        // takes them from the bean.
        if (dynamicBean == null) {
            communityId = (String) getIntent().getSerializableExtra("data_id");
            communityName = (String) getIntent().getSerializableExtra("data_name");
            topicId = (String) getIntent().getSerializableExtra("topic_id");
            topicName = (String) getIntent().getSerializableExtra("topic_name");
            sectionType = (String) getIntent().getSerializableExtra("section_type");
        } else {
            communityId = dynamicBean.data_id;
            communityName = dynamicBean.data_name;
            topicId = dynamicBean.topic_id;
            topicName = dynamicBean.topic_name;
            sectionType = dynamicBean.section_type;
        }

        // Selected values are shown in the highlight color; the reset branches in onActivityResult
        // switch back to the default dark color.
        if (!TextUtils.isEmpty(topicName)) {
            topNameTv.setText(topicName);
            topNameTv.setTextColor(Color.parseColor("#FF9401"));
        }

        if (!TextUtils.isEmpty(communityName)) {
            choiceCommunityTv.setText(communityName);
            choiceCommunityTv.setTextColor(Color.parseColor("#FF9401"));
        }

        // Order matters: the add tile must exist before restoreDataToView, which may hide it when
        // nine pictures are restored, or replace it with the video view.
        registerContentCountListener();
        addChildAddImageToMediaContainer();
        restoreDataToView();

        // The mention button opens the followed-users list; the chosen user returns under
        // EDIT_PUBLISH_REQUEST_CODE.
        mIvoAiTe.setOnClickListener(v -> {
            Intent intent = new Intent(EditDynamicActivity.this, V2MyAttentionActivity.class);
            intent.putExtra("fromSource", V2MyAttentionActivity.FROM_EDIT_PUBLISH);
            intent.putExtra("fromTitle", "发动态");
            startActivityForResult(intent, V2MyAttentionActivity.EDIT_PUBLISH_REQUEST_CODE);
        });

        // The emoji panel is bound to the root view, the content field and the face icon; the
        // keyboard listener only logs.
        emojIcon = new EmojIconActions(this, rootView, editDynamicContent, mIvFace);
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
    }

    /**
     * Puts the draft's text, media and title back into the views; it does nothing for a new post.
     */
    private void restoreDataToView() {
        if (dynamicBean == null) return;
        editDynamicContent.setText(dynamicBean.content);
        sectionType = dynamicBean.section_type;
        // A draft with no video path is treated as a picture draft; its pictures are added as
        // thumbnails, which also refills localFileArrays.
        if (TextUtils.isEmpty(dynamicBean.videoPath)) {
            addChildImageToMediaContainer(dynamicBean.pictures);
            if (localFileArrays.size() >= 9) {
                imageAddContainer.setVisibility(View.GONE);

            }
        } else {
            // Video drafts swap the add tile for the video view; showVideoCover then also puts the
            // path back into localFileArrays.
            addVideoInfoToMediaContainer();
            showVideoCover(dynamicBean.videoPath);
        }
        dynamicTitleEdit.setText(dynamicBean.title);


        // The community is re-applied only when the draft has one, so an empty draft value keeps
        // the one set in init.
        if (!TextUtils.isEmpty(dynamicBean.data_id)) {
            communityId = dynamicBean.data_id;
            choiceCommunityTv.setText(dynamicBean.data_name);
        }
    }

    /**
     * Replaces everything in the media row, including any picture thumbnails and the add tile,
     * with a single video slot. It keeps references to the cover and the overlay controls for
     * later updates.
     */
    private void addVideoInfoToMediaContainer() {
        editDynamicMediaContent.removeAllViews();
        View childImageView = LayoutInflater.from(this)
                .inflate(R.layout.edit_dynamic_public_video, editDynamicMediaContent, false);
        editDynamicMediaContent.addView(childImageView);
        videoCover = childImageView.findViewById(R.id.editVideoCover);
        attachFunContainer = childImageView.findViewById(R.id.attachFunContainer);

        // Deleting removes the path from the list and clears video mode. The slot stays in place
        // showing the add placeholder, so the user can pick again from it.
        childImageView.findViewById(R.id.editVideoDel).setOnClickListener(v -> {
            localFileArrays.remove(localVideoPath);
            localVideoPath = null;
            attachFunContainer.setVisibility(View.GONE);
            videoCover.setImageResource(R.mipmap.add_attachment);
        });

        // An empty slot offers the picture-or-video choice again; a filled one plays the local
        // file through PictureSelector's external video player.
        videoCover.setOnClickListener(v -> {
            if (localVideoPath == null) choiceType();
            else PictureSelector.create(EditDynamicActivity.this).externalPictureVideo(localVideoPath);
        });
    }

    /**
     * The positive button goes to the picture album and the negative one to the video flow.
     */
    private void choiceType() {
        try {
            new AlertDialog.Builder(EditDynamicActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("请选择类型")
                    .setPositiveButton("图片", (dialog, which) -> pickImage())
                    .setNegativeButton("视频", (dialog, which) -> pickVideo())
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "Yes" picks an existing video and needs storage permission. "No" records a new one and also
     * needs camera and audio permission; the recorder returns under request code 501. Nothing
     * starts when the base class requestPermissions returns false.
     */
    private void pickVideo() {
        try {
            new AlertDialog.Builder(EditDynamicActivity.this)
                    .setTitle("温馨提示")
                    .setMessage("是否选择本地视频")
                    .setPositiveButton("是", (dialog, which) -> {
                        if (requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            selectVideo();
                        }
                    })
                    .setNegativeButton("否", (dialog, which) -> {
                        if (requestPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            startActivityForResult(new Intent(EditDynamicActivity.this, VideoRecordActivity.class), 501);
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the system video picker (result code 1245) when some app can handle the intent,
     * otherwise falls back to the in-app picker.
     */
    private void selectVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        if (context != null && intent.resolveActivity(getPackageManager()) != null){
            startActivityForResult(intent, 1245);
        }else {
            openVideoSelector();
        }
    }

    /**
     * Single portrait video, videos only; the result arrives under REQUEST_CODE_CHOOSE.
     */
    private void openVideoSelector() {
        Matisse.from(EditDynamicActivity.this)
                .choose(MimeType.ofVideo())
                .showSingleMediaType(true)
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideLoadEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Entry point for every video source: builds the video slot, sets the media row to 120dp,
     * records the path in video mode, and loads the first frame as the cover.
     */
    private void showVideoCover(String videoPath) {
        addVideoInfoToMediaContainer();
        updateAppendMediaParams(120);
        localVideoPath = videoPath;
        localFileArrays.add(localVideoPath);
        Glide.with(EditDynamicActivity.this).load(videoPath).into(videoCover);
        attachFunContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The trailing "add" tile; hidden once nine files are attached and shown again when one is
     * deleted.
     */
    private View imageAddContainer;

    /**
     * Resets the media row to just the add tile. Taps go straight to the album when pictures are
     * already attached and no video is set, so pictures and video are not mixed. Otherwise the
     * type dialog opens.
     */
    private void addChildAddImageToMediaContainer() {
        editDynamicMediaContent.removeAllViews();
        imageAddContainer = LayoutInflater.from(this)
                .inflate(R.layout.edit_dynamic_public_image_add, editDynamicMediaContent, false);
        editDynamicMediaContent.addView(imageAddContainer);
        imageAddContainer.setOnClickListener(v -> {
            if (localFileArrays.size() > 0 && TextUtils.isEmpty(localVideoPath)) pickImage();
            else choiceType();
        });
    }

    /**
     * The picker is created lazily on first use. Example: with 3 pictures already attached, the
     * album is opened allowing 6 more.
     */
    private void pickImage() {
        if (choosePhoneUtil == null) choosePhoneUtil = new ChoosePhoneUtil();
        choosePhoneUtil.startToAlbum(9 - localFileArrays.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 501:
                    showVideoCover(data.getStringExtra("path"));
                    break;
                case 1245:
                    Uri uri = data.getData();
                    // The system picker returns a content Uri; its _data column is read to get the
                    // on-disk path needed for upload.
                    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            showVideoCover(cursor.getString(cursor.getColumnIndexOrThrow("_data")));  //文件磁盘路径
                        }
                        cursor.close();
                    }
                    break;
                // An empty data_id from the community screen clears the selection back to the
                // placeholder text and default color.
                case 1://选择版块
                    if (!TextUtils.isEmpty(data.getStringExtra("data_id"))) {
                        communityId = data.getStringExtra("data_id");
                        communityName = data.getStringExtra("data_name");
                        sectionType = data.getStringExtra("section_type");
                        choiceCommunityTv.setText(communityName);
                        choiceCommunityTv.setTextColor(Color.parseColor("#FF9401"));
                    } else {
                        communityId = "";
                        communityName = "";
                        sectionType = "";
                        choiceCommunityTv.setText("选择版块");
                        choiceCommunityTv.setTextColor(Color.parseColor("#333333"));
                    }
                    break;
                case REQUEST_CODE_CHOOSE:
                    // Only the first selected video is used, which matches maxSelectable(1) in
                    // openVideoSelector.
                    List<Uri> mSelected = Matisse.obtainResult(data);
                    if (mSelected != null && !mSelected.isEmpty()) {
                        String path = FileUtils.getPath(this, mSelected.get(0));
                        showVideoCover(path);
                    }
                    Log.d("Matisse", "mSelected: " + mSelected);

                    break;
                case SelectTopListActivity.CHOICE_TOPIC_REQUEST_CODE://选择话题
                    // A non-String bean means a topic was chosen; anything else, including a
                    // String, clears the topic.
                    if (data.getSerializableExtra("bean") != null && !(data.getSerializableExtra("bean") instanceof String)) {
                        TopListBean topListBean = (TopListBean) data.getSerializableExtra("bean");
                        topicId = topListBean.getId();
                        topicName = topListBean.getName();
                        topNameTv.setText(topListBean.getName());
                        topNameTv.setTextColor(Color.parseColor("#FF9401"));
                    } else {
                        topicId = "";
                        topicName = "";
                        topNameTv.setText("参与话题");
                        topNameTv.setTextColor(Color.parseColor("#333333"));
                    }
                    break;
                case V2MyAttentionActivity.EDIT_PUBLISH_REQUEST_CODE:
                    Serializable serializableExtra = data.getSerializableExtra("editPublishData");
                    if (serializableExtra instanceof PeopleBean) {
                        peopleBean = (PeopleBean) serializableExtra;
                        // The mention text is inserted at the cursor, wrapped in spaces, as "
                        // @nickname ".
                        editDynamicContent.getText().insert(editDynamicContent.getSelectionStart(), " @" + peopleBean.nickname + " ");
                    }
                    break;
                // Every request code not listed above is passed to the album picker, which returns
                // the chosen picture paths.
                default://开启相册返回
                    choosePhoneUtil.onActivityResult(requestCode, resultCode, data, list -> {
                        // Picture mode uses a 58dp media row, against 120dp for the video slot.
                        updateAppendMediaParams(58);
                        addChildImageToMediaContainer(list);
                        if (localFileArrays.size() >= 9) {
                            imageAddContainer.setVisibility(View.GONE);
                        }
                    });
            }
        }
    }

    /**
     * Adds one thumbnail per path and appends the paths to localFileArrays. The guard compares the
     * row's child count, which includes the add tile, with nine.
     */
    private void addChildImageToMediaContainer(List<String> list) {
        if (editDynamicMediaContent.getChildCount() > 9) {
            ToastUtil.show(this, "最多添加9条");
            return;
        }
        localFileArrays.addAll(list);
        for (String localPath : list) {
            View childImageView = LayoutInflater.from(this)
                    .inflate(R.layout.edit_dynamic_public_image, editDynamicMediaContent, false);
            // Each thumbnail is inserted at index 0, so the add tile stays last and newer picks
            // appear first.
            editDynamicMediaContent.addView(childImageView, 0);
            ImageView imageContent = childImageView.findViewById(R.id.editDynamicImage);
            ImageView editDynamicImageDel = childImageView.findViewById(R.id.editDynamicImageDel);
            Glide.with(EditDynamicActivity.this).load(localPath).into(imageContent);
            editDynamicImageDel.setOnClickListener(v -> {
                // Removal is by value: List.remove(Object) drops the first equal path, so a
                // duplicate path leaves one copy behind.
                localFileArrays.remove(localPath);
                editDynamicMediaContent.removeView(childImageView);
                // The add tile comes back once the picture count drops below 9.
                if (localFileArrays.size() < 9) {
                    imageAddContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Height is given in dp and converted to pixels. Example: 58 on a 3x density screen becomes
     * 174px.
     */
    private void updateAppendMediaParams(int height) {
        ViewGroup.LayoutParams layoutParams = appendMedia.getLayoutParams();
        layoutParams.height = SystemUtil.dp2px(EditDynamicActivity.this, height);
        appendMedia.setLayoutParams(layoutParams);
    }

    private void registerContentCountListener() {
        // Keyboard showing resets the face icon, hides the emoji panel and shows the mention row;
        // keyboard hiding hides that row again.
        SoftKeyBoardListener.setListener(EditDynamicActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mIvFace.setImageDrawable(getResources().getDrawable(R.drawable.ease_chatting_biaoqing_btn_normal));
                mFlEmojiContainer.setVisibility(View.GONE);
                startToAiTe.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                startToAiTe.setVisibility(View.GONE);
            }
        });

        editDynamicContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null == s) {
                    return;
                }

                int length = s.length();
                // More than 800 characters is not allowed in a short post. The dialog offers
                // moving the text to the long-post editor, and this screen is closed if the user
                // accepts.
                if (length > 800) {
                    new androidx.appcompat.app.AlertDialog.Builder(EditDynamicActivity.this)
                            .setTitle("提示")
                            .setMessage("内容已超过800字，建议发布贴子哦")
                            .setPositiveButton("发布贴子", (dialog, which) -> {
                                dialog.dismiss();
                                EditArticleBean bean = new EditArticleBean();
                                // The text is read when the button is pressed, after the
                                // truncation below, so the long-post editor receives the cut text.
                                bean.articleDes = editDynamicContent.getText().toString();
                                Intent intent = new Intent(EditDynamicActivity.this, EditPostActivity.class);
                                intent.putExtra("bean", bean);
                                startActivity(intent);
                                finish();
                            })
                            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .show();
                    // Cuts the text back to what came before the change. Example: 795 characters
                    // plus a 10-character paste at position 795 gives 805, which is reset to the
                    // first 795. setText triggers this method again with the shorter text, and
                    // that pass updates the counter.
                    CharSequence charSequence = s.subSequence(0, start);
                    editDynamicContent.setText(charSequence);
                }else {
                    editDynamicContentCount.setText(length + "/800");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Event({R.id.action_bar_left, R.id.action_bar_right, R.id.choice_community_tv, R.id.choice_topic_tv})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left:
                onBackPressed();
                break;
            case R.id.action_bar_right:
                // Publishing always starts with the token request; the content check happens later
                // in httpFileToQiNiu.
                httpGetToken();
                break;
            case R.id.choice_community_tv:
                Intent intent = new Intent(this, ChoiceCommunityActivity.class);
                // Request code 1 is handled as the community result in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.choice_topic_tv:
                startActivityForResult(new Intent(this, SelectTopListActivity.class), SelectTopListActivity.CHOICE_TOPIC_REQUEST_CODE);
                break;
        }
    }

    /**
     * 处理返回
     */
    @Override
    public void onBackPressed() {
        // When the draft popup is shown, the back press is held; the popup's buttons finish it.
        if (!showSaveDraftPopupWindow()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns false, so back works normally, when the content is empty and no draft bean can be
     * built. Otherwise it shows save, discard and cancel choices and returns true.
     */
    private boolean showSaveDraftPopupWindow() {
        EditDynamicBean loadDraft = createDynamicBean();
        if (loadDraft == null) {
            return false;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_is_save_draft, null);
        CustomPopup window = new CustomPopup(contentView);

        contentView.findViewById(R.id.save).setOnClickListener(v -> {
            // The draft is stored under the "edit_dynamic" key. super.onBackPressed skips this
            // override, so the popup is not shown a second time.
            DynamicDraftHelp.getInstance().saveBeanToDraft(context, "edit_dynamic", loadDraft);
            window.dismiss();
            super.onBackPressed();
        });
        contentView.findViewById(R.id.noSave).setOnClickListener(v -> {
            window.dismiss();
            super.onBackPressed();
        });
        contentView.findViewById(R.id.cancel).setOnClickListener(v -> window.dismiss());
        window.showAtLocation(actionBarLeft, Gravity.BOTTOM, 0, 0);
        return true;
    }

    /**
     * Builds the draft from the current views, or returns null when the content is empty, even if
     * a title or media are set.
     */
    private EditDynamicBean createDynamicBean() {
        String content = editDynamicContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // The passed-in draft is reused, so only a new draft gets a fresh create time.
        EditDynamicBean bean = dynamicBean;
        if (bean == null) {
            bean = new EditDynamicBean();
            bean.create_time = DateUtil.getCurrentYMDHMS();
        }
        // An empty title field leaves the bean's earlier title unchanged instead of clearing it.
        if (!TextUtils.isEmpty(dynamicTitleEdit.getText())) {
            bean.title = dynamicTitleEdit.getText().toString();
        }
        bean.content = content;
        // The same list object is stored, not a copy, and in video mode it holds the video path as
        // well.
        bean.pictures = localFileArrays;
        bean.videoPath = localVideoPath;
        bean.type = 1;
        bean.data_name = communityName;
        bean.data_id = communityId;
        bean.topic_id = topicId;
        bean.topic_name = topicName;
        bean.section_type = sectionType;

        return bean;
    }

    private void httpGetToken() {
        // Picture mode and video mode ask for different tokens. Both callbacks store the token and
        // then start the upload.
        if (TextUtils.isEmpty(localVideoPath)) {
            QiNiuUtil.getInstance().getUploadToken(new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    qiNiuToken = result;
                    httpFileToQiNiu();
                }
            });
        } else {
            QiNiuUtil.getInstance().getVideoUploadToken(new Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    qiNiuToken = result;
                    httpFileToQiNiu();
                }
            });
        }
    }

    private void httpFileToQiNiu() {
        // Empty or blank content stops publishing after the token has been fetched, and nothing is
        // uploaded.
        if (TextUtil.checkEmpty(editDynamicContent.getText().toString())) {
            ToastUtil.show(context, "内容不能为空");
            return;
        }
        // With no attachments the post is sent at once, with an empty key array.
        if (localFileArrays.size() == 0) {
            sendDynamic();
        } else {
            // 每次上传前清空上一次的计数和结果
            phoneUrlUploadSuccessSize = 0;
            phoneUrlUploadFailSize = 0;
            phoneUploadKeys.clear();
            //读取文件
            showWaitPopup();
            QiNiuCall qiNiuCall = new QiNiuCall() {
                        @Override
                        public void progress(double percent) {
                            setProgress(percent);
                        }

                        @Override
                        public void onSuccess(ResponseInfo result) {
                            try {
                                phoneUrlUploadSuccessSize++;
                                String key = result.response.getString("key");
                                phoneUploadKeys.add(key);

                                // The round ends when the finished count reaches the number of
                                // files. Example: 3 pictures where the second fails gives counts
                                // 1, then 2 (1 failed), then 3, so the retry dialog opens.
                                if (phoneUrlUploadSuccessSize == localFileArrays.size()) {
                                    dismissWaitDialog();
                                    if (phoneUrlUploadFailSize == 0) sendDynamic();
                                    else showFailContinueHttp();
                                }
                            } catch (JSONException e) {
                                CLogger.w(e);
                            }
                        }

                        @Override
                        public void onFail() {
                            // A failure counts as a finished upload too, so the round still ends.
                            // If the last file to finish is a failed one, this branch opens the
                            // retry dialog.
                            phoneUrlUploadSuccessSize++;
                            phoneUrlUploadFailSize++;
                            ToastUtil.show(EditDynamicActivity.this, "上传资源失败" + phoneUrlUploadFailSize + "个");
                            if (phoneUrlUploadSuccessSize == localFileArrays.size()) {
                                dismissWaitDialog();
                                showFailContinueHttp();
                            }
                        }
                    };
            // A video is uploaded as its file. Pictures are each compressed to a Bitmap on the io
            // scheduler, and the uploads are then started on the main thread, one per bitmap, with
            // the same token.
            if (!TextUtils.isEmpty(localVideoPath)) {
                // Video mode uploads only the video file; localFileArrays holds just that path, so
                // one callback ends the round.
                QiNiuUtil.getInstance().upload(localVideoPath, qiNiuToken, qiNiuCall);
                return;
            }
            // Compression runs off the main thread; the resulting bitmaps are uploaded in list
            // order, but keys are stored in completion order.
            Observable.just(localFileArrays).map(images -> {
                List<Bitmap> imageList = new ArrayList<>();
                images.forEach(path -> imageList.add(BitmapUtil.compressImage(path)));
                return imageList;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imageList -> imageList.forEach(bitmap -> QiNiuUtil.getInstance().upload(bitmap, qiNiuToken, qiNiuCall)));
        }
    }

    /**
     * Not cancellable, so the user must choose. "Continue" posts only the keys that succeeded.
     * "Retry" runs httpFileToQiNiu again with the same token, which resets the counters and
     * uploads every file again.
     */
    final void showFailContinueHttp() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("有" + phoneUrlUploadFailSize + "个上传失败,是否继续发布动态?")
                .setCancelable(false)
                .setPositiveButton("继续", (dialog, which) -> sendDynamic())
                .setNegativeButton("重来", (dialog, which) -> httpFileToQiNiu())
                .show();
    }

    final void sendDynamic() {
        final String content = editDynamicContent.getText().toString();
        // Without a known location, lat, lng and city are sent as empty strings.
        BDLocation lastLocation = BaiDuUtil.get().getLastLocation();
        Map<String, Object> params = Api.newParams();
        params.put("lat", lastLocation == null ? "" : lastLocation.getLatitude() + "");
        params.put("lng", lastLocation == null ? "" : lastLocation.getLongitude() + "");
        params.put("city_name", lastLocation == null ? "" : lastLocation.getCity());
        params.put("dongtai_type", String.valueOf(1));
        params.put("content", content.trim());
        params.put("data_id", communityId);
        params.put("topic_id", topicId);
        params.put("section_type", sectionType);
        // Pictures are sent as a JSON array of keys; a video is sent as the first key alone.
        if (TextUtils.isEmpty(localVideoPath)) params.put("pic_urls", phoneUploadKeys.toJSONString());
        else params.put("video_url", phoneUploadKeys.get(0));
        params.put("article_title", dynamicTitleEdit.getText().toString());
        ViseLog.d(params);
        // On success the new post id is read from the response, used for the mention request if
        // someone was mentioned, and a preference flag is set to refresh the home list before this
        // screen closes.
        Api.createDongTai(context, params, response -> {
            String dynamicId = JSON.parseObject(response).getString("dongtai_id");
            ToastUtil.show(context, "发布成功");
            if (peopleBean != null) {
                httpAiTe(content, dynamicId);
            }
            PrefUtils.save(EditDynamicActivity.this, "is_publish_refresh_home", true);
            finish();
        });
    }

    /**
     * Sends the mention for the post from the current user to the chosen user; no callback is
     * given, so the result is not handled.
     */
    private void httpAiTe(String content, String dynamicId1) {
        Map<String, Object> params = Api.newParams();
        params.put("from_token", UserManager.getInstance().getToken());
        params.put("token", peopleBean.user_token);
        params.put("dongtai_id", dynamicId1);
        params.put("content", content.trim());

        Api.replyATDongTai(context, params, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client started in init.
        BaiDuUtil.get().onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife is bound in addition to the xUtils injection used by the annotated fields.
        ButterKnife.bind(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // pickVideo is reopened only when request code 1001 returns with every permission granted.
        // Any denial, any other request code, or an empty result shows the permission toast
        // instead.
        if (requestCode == 1001 && grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(context, "请打开权限");
                    return;
                }
            }
            pickVideo();
        } else {
            ToastUtil.show(context, "请打开权限");
        }
    }
}
