/*
 * Binds one saved draft in the draft box list. Types 1 and 2 are EditDynamicBean and types 4 are
 * EditArticleBean: type 1 adds a picture grid or a video, type 4 adds an article card, and type 2
 * shows text only. The avatar and name always come from the signed-in member captured at
 * construction, not from the draft. A static delete-mode flag, flipped by updateEditMode, decides
 * on each bind whether the delete button is shown. Confirming a delete hands the draft back to
 * DraftBoxActivity.
 */
package com.dy.brush.ui.mine.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.dy.brush.R;
import com.dy.brush.bean.EditArticleBean;
import com.dy.brush.bean.EditDynamicBean;
import com.dy.brush.bean.EditWzBean;
import com.dy.brush.bean.EntireDynamicBean;
import com.dy.brush.bean.MemberInfo;
import com.dy.brush.ui.index.adapter.DynamicAttachPicture;
import com.dy.brush.ui.mine.DraftBoxActivity;
import com.dy.brush.util.UserManager;
import com.dy.brush.variable.Config;
import com.dy.brush.widget.ArcLayout;
import com.dy.brush.widget.AutoHeightGridView;
import com.dy.brush.widget.Folder3TextView;
import com.dy.brush.widget.LevelTextView;
import com.dy.brush.widget.TimeFormatTextView;
import com.dy.dylib.weight.CircleImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class DraftBoxHolder extends BaseViewHolder<EditWzBean> {
    /**
     * Static, so every holder shares it: one toggle switches delete mode for all rows at once, and
     * the value persists while the process lives.
     */
    private static boolean isDeleteModel = false;
    @ViewInject(R.id.functionGroup) public LinearLayout functionGroup;
    @ViewInject(R.id.headLevel) public LevelTextView headLevel;
    @ViewInject(R.id.headTime) public TimeFormatTextView headTime;
    @ViewInject(R.id.headCheckIn) public TextView headCheckIn;
    @ViewInject(R.id.speakContent) public Folder3TextView speakContent;
    @ViewInject(R.id.funSpaceLine) public View funBottomSpaceLine;
    @ViewInject(R.id.videoPlayerView) public JzvdStd videoPlayerView;
    @ViewInject(R.id.mineHeadSex) public TextView headSex;
    @ViewInject(R.id.headPicture) ImageView headPicture;
    @ViewInject(R.id.headNickName) TextView headNickName;
    @ViewInject(R.id.deleteBtn) ImageView deleteBtn;


    @ViewInject(R.id.view_sp) View viewSp;
    @ViewInject(R.id.attachImageContainer) LinearLayout attachImageContainer;
    @ViewInject(R.id.dynamicPicture) AutoHeightGridView autoHeightGridView;
    @ViewInject(R.id.attachVideoContainer) ArcLayout attachVideoContainer;
    @ViewInject(R.id.attachArticleContainer) RelativeLayout attachArticleContainer;


    @ViewInject(R.id.articleBg) ImageView articleBg;
    @ViewInject(R.id.articleTitle) TextView articleTitle;
    @ViewInject(R.id.articleType) TextView articleType;
    @ViewInject(R.id.articleHeadPicture) CircleImageView articleHeadPicture;
    @ViewInject(R.id.articleNickName) TextView articleNickName;
    /**
     * Read once in the constructor, so a holder keeps showing the member info it was created with.
     */
    private MemberInfo memberInfoBean;
    private DraftBoxActivity draftBoxActivity;

    public DraftBoxHolder(ViewGroup parent, DraftBoxActivity draftBoxActivity) {
        super(parent, R.layout.dynamic_content_draft);
        this.draftBoxActivity = draftBoxActivity;
        // Injection must run before setData touches any of the fields above.
        x.view().inject(this, itemView);
        memberInfoBean = UserManager.getInstance().getMemberInfoBean();
    }

    /**
     * Flips the shared flag, then asks the activity's adapter to rebind every row so each setData
     * shows or hides its delete button.
     */
    public void updateEditMode() {
        isDeleteModel = !isDeleteModel;
        draftBoxActivity.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setData(EditWzBean editBean) {
        // The hook runs before any view is changed, with the same bean.
        beforeSetData(editBean, itemView);
        int type = editBean.type;
        String textContent = null;
        // Only types 1, 2 and 4 yield text; for any other type speakContent gets null.
        if (type == 1 || editBean.type == 2) {
            textContent = ((EditDynamicBean) editBean).content;
        } else if (editBean.type == 4) {
            textContent = ((EditArticleBean) editBean).content;
        }
        // Every attachment container is hidden first because rows are recycled; the type branch
        // below reopens at most one.
        viewSp.setVisibility(View.GONE);
        attachImageContainer.setVisibility(View.GONE);
        attachVideoContainer.setVisibility(View.GONE);
        attachArticleContainer.setVisibility(View.GONE);

        // Header avatar and name come from the signed-in member, not from the draft.
        Glide.with(getContext()).load(Config.getImageUrl(memberInfoBean.avatar)).into(headPicture);
        headNickName.setText(memberInfoBean.nickname);
        headLevel.setVisibility(View.GONE);
        // Shows create_time after a fixed prefix as is, with no formatting here.
        headTime.setText("上次编辑时间: " + editBean.create_time);
        speakContent.setText(textContent);
        headSex.setBackgroundResource(memberInfoBean.gender == 0 ? R.mipmap.sex_nv : R.mipmap.sex_nan);
        headSex.setVisibility(View.GONE);
        functionGroup.setVisibility(View.GONE);
        funBottomSpaceLine.setVisibility(View.GONE);

        if (1 == type) {
            // Any exception in the type-1 branch is only printed; the delete-mode handling below
            // still runs.
            try {
                EditDynamicBean editDynamicBean = (EditDynamicBean) editBean;
                // An empty or null videoPath means a picture draft; otherwise the video branch is
                // used.
                if (TextUtils.isEmpty(editDynamicBean.videoPath)) {
                    attachImageContainer.setVisibility(View.VISIBLE);
                    // One picture gives one column, while two or more, or none, give three; the
                    // count is passed to both the grid and its adapter.
                    int numColumns = 3;
                    if (editDynamicBean.pictures.size() == 1) {
                        numColumns = 1;
                    }
                    autoHeightGridView.setNumColumns(numColumns);
                    DynamicAttachPicture dynamicAttachPicture = new DynamicAttachPicture(getContext(), editDynamicBean.pictures);
                    dynamicAttachPicture.setGridNumColumns(numColumns);
                    autoHeightGridView.setAdapter(dynamicAttachPicture);
                } else {
                    attachVideoContainer.setVisibility(View.VISIBLE);
                    // The stored path serves both as the player source and as the Glide source for
                    // the thumbnail.
                    videoPlayerView.setUp(editDynamicBean.videoPath, "", 0);
                    videoPlayerView.fullscreenButton.setVisibility(View.GONE);
                    Glide.with(getContext()).load(editDynamicBean.videoPath).into(videoPlayerView.thumbImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (4 == type) {
            EditArticleBean editArticleBean = ((EditArticleBean) editBean);

            attachArticleContainer.setVisibility(View.VISIBLE);
            // override(100, 100) asks Glide to load the cover at a 100×100 size.
            Glide.with(getContext()).load(Config.getImageUrl(editArticleBean.coverPath))
                    .override(100, 100)
                    .into(articleBg);
            articleTitle.setText(editArticleBean.title);
            articleType.setText("帖子");
            articleNickName.setText(memberInfoBean.nickname);
            Glide.with(getContext()).load(Config.getImageUrl(memberInfoBean.avatar))
                    .override(100, 100)
                    .into(articleHeadPicture);
        }


        // Checked on every bind, so a rebind after updateEditMode shows or hides the button.
        if (DraftBoxHolder.isDeleteModel) {
            deleteBtn.setVisibility(View.VISIBLE);
            deleteBtn.setOnClickListener(v -> new AlertDialog.Builder(draftBoxActivity)
                    .setTitle("提示")
                    .setMessage("是否删除该数据")
                    .setPositiveButton("删除", (dialog, which) -> {
                        // The type captured from this bind picks the removal: 1 or 2 goes to
                        // removeDynamic, and every other type goes to removeArticle.
                        if (1 == type || 2 == type) {
                            draftBoxActivity.removeDynamic((EditDynamicBean) editBean);
                        } else {
                            draftBoxActivity.removeArticle((EditArticleBean) editBean);
                        }
                    })
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .show());
        } else {
            deleteBtn.setVisibility(View.GONE);
        }
    }

    private void processViewClick(EntireDynamicBean dataObj) {

    }

    /**
     * Empty hook called first in setData, with the draft and this row's itemView.
     */
    public void beforeSetData(EditWzBean editBean, View itemView) {

    }
}
